/*
 * Runs the auto-deposit list screen inside a parent fragment that manages the add and edit flow.
 * When the view is created, the screen loads remote content, then checks the e-Transfer profile.
 * If a profile exists, it fetches the auto-deposit list and shows either the RecyclerView or an
 * empty layout. Before each move to the add or edit page, the parent receives the content, the
 * selected entry and the edit flag. Tapping a row's icon opens an action sheet; delete asks for
 * confirmation, calls the presenter and reloads the list on success, while the toolbar add action
 * depends on how many entries are active or pending.
 */
package ca.com.melvono.celero.pvt.etransfers.autoDeposit.list;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import alert.AlertButtonObject;
import alert.AlertDialogFragment;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.bottomSheet.EbkBottomSheetDialog;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.interfaces.OnItemByIconClickListener;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep1Fragment;
import ca.com.melvono.celero.pvt.etransfers.ETransfersBaseFragment;
import ca.com.melvono.celero.pvt.etransfers.ETransfersBaseManager;
import ca.com.melvono.celero.pvt.etransfers.ETransfersProfileDto;
import ca.com.melvono.celero.pvt.etransfers.autoDeposit.AutoDepositPresenter;
import ca.com.melvono.celero.pvt.etransfers.autoDeposit.AutoDepositView;
import ca.com.melvono.celero.pvt.etransfers.autoDeposit.add.ETransfersAutoDepositAddManager;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileSessionInformation;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

public class ETransfersAutoDepositListFragment extends ETransfersBaseFragment
        implements OnItemByIconClickListener, AutoDepositView, ContentGroupView,
        ETransfersBaseManager.OnGetETransfersProfileInterface {

    /**
     * Compared with exact case before Edit is offered, unlike the adapter's constants, which the
     * count compares ignoring case.
     */
    public static String STATUS_ACTIVE = "ACTIVE";
    /**
     * Parent fragment, set in onCreate; later steps use it directly, so this screen must be hosted
     * inside that parent.
     */
    private ETransfersAutoDepositAddManager eTransferAutoDepositAddManager;
    private SuperRelativeLayout rootView;
    /**
     * Content values keyed by content id, built in onGetContentGroupSuccess; the field stays null
     * if content failed or came back empty, and is then passed on as null to the add and edit
     * flow.
     */
    private HashMap<String, String> umbracoContent;
    /**
     * The same list instance the adapter shows, so positions from row taps index it directly.
     */
    private List<ResponseListContact> mResponseListContacts;
    @InjectPresenter
    AutoDepositPresenter autoDepositPresenter;
    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;
    /**
     * Stays false until the first checkHideLoading call; see that method for how it times the
     * loading view.
     */
    private boolean toHideLoadingView = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getParentFragment is null when this fragment has no parent fragment; a parent of another
        // type makes the cast throw ClassCastException.
        eTransferAutoDepositAddManager = ((ETransfersAutoDepositAddManager) getParentFragment());
        if(eTransferAutoDepositAddManager != null) {
            eTransferAutoDepositAddManager.setBaseView(this);
        }
        // Keeps this fragment instance, with its loaded list and content, across configuration
        // changes.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.etransfer_auto_deposit, container, false);
        // The empty layout starts hidden, so it appears only after an empty or failed list load.
        rootView.findViewById(R.id.empty_layout_auto_deposit).setVisibility(View.GONE);
        // Starts the load chain: content first, then the profile check, then the list.
        callUmbracoContent();
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    private View.OnClickListener addToolbarAction(){
        return new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // A null entry and edit set to false prepare the next page for a new entry instead
                // of an edit.
                eTransferAutoDepositAddManager.setAutoDepositInformation(null);
                eTransferAutoDepositAddManager.setEditAutoDeposit(false);
                eTransferAutoDepositAddManager.setUmbracoContent(umbracoContent);
                eTransferAutoDepositAddManager.nextPage();
            }
        };
    }

    @Override
    public void onResume() {
        showInteracLogo();
        eTransferAutoDepositAddManager.setCustomTitle(getString(R.string.etransfer_autodeposit_title));
        // hasInteracProfile returns a Boolean that may be null, so it is tested for null before
        // being unboxed.
        if(MobileSessionInformation.getSingleton().hasInteracProfile() != null && MobileSessionInformation.getSingleton().hasInteracProfile()){
            // With no loaded entries the add action is always offered; with entries, the count
            // limit decides.
            if(CollectionUtils.isNotEmpty(mResponseListContacts)){
                manageToolbarAddIcon(mResponseListContacts);
            } else {
                showAddOption(addToolbarAction());
            }
        } else {
            hideAddOption();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        hideInteracLogo();
        hideAddOption();
        super.onDestroy();
    }

    private void callUmbracoContent(){
        contentGroupPresenter.getContentGroup(UmbracoUtils.createGroupContentInput(NewBaseTransactionStep1Fragment.COMPONENT_TAG, UmbracoEnum.E_TRANSFERS));
    }

    @Override
    protected void fillEtransferWithData(BaseTransactionInput baseTransactionInput) {

    }

    @Override
    public void formatSchedulingFragment(List<GenericItem> genericItems) {}

    /**
     * Routes taps by view id; only the icon opens the action sheet.
     */
    @Override
    public void onItemClickByType(int position, int viewId) {
        if(viewId == R.id.auto_deposit_item){
            System.out.println("VIEW");
        } else if(viewId == R.id.auto_deposit_item_icon){
            showOperationActionsDialog(position);
        }
    }

    @Override
    protected void buildView() {
        // Without a profile no list is requested; the loading view is hidden and the add action is
        // removed.
        if(validateHasInteracProfile(rootView, eTransferAutoDepositAddManager)){
            getListContacts();
        } else {
            checkHideLoading();
            hideAddOption();
        }
    }

    protected void getListContacts(){
        // Shown here and hidden by the checkHideLoading call in either list callback.
        rootView.showLoadingView();
        autoDepositPresenter.getListAutoDeposit(NewBaseTransactionStep1Fragment.COMPONENT_TAG);
    }

    @Override
    public void onContactListAutoDepositFailed(String error, ErrorObj errorObj) {
        checkHideLoading();
        // The add action is still offered after a failed load, with the empty layout shown in
        // place of the list.
        showAddOption(addToolbarAction());
        setUpEmptyLayout();
        showDialogTopErrorMessageNoTitle(error, null);
    }

    @Override
    public void onContactListAutoDepositSuccess(List<ResponseListContact> response) {
        checkHideLoading();
        // response must not be null here, since isEmpty is called on it.
        if(response.isEmpty()){
            setUpEmptyLayout();
            showAddOption(addToolbarAction());
        } else {
            setUpList(response);
        }
    }

    @Override
    public void showLoading() {
        if(rootView != null) rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        if(rootView != null) rootView.hideLoadingView();
    }

    @Override
    public void onDeleteReceivedFailed(String errorMessage, ErrorObj errorObj) {
        rootView.hideLoadingView();
        showDialogTopErrorMessageNoTitle(errorMessage, errorObj);
    }

    @Override
    public void onDeleteReceivedSuccess(ResponseObjectResultDefault response) {
        showDialogTopSuccessMessageNoTitle(getString(R.string.etransfer_autodeposit_deleted_success));
        // Loading stays up while the list reloads; the reload's callback hides it and builds a new
        // adapter with the fresh list.
        rootView.showLoadingView();
        getListContacts();
    }

    @Override
    public void onGetContentGroupFailed(String error, ErrorObj errorObj) {
        checkHideLoading();
        // A failed content request does not stop the screen; it goes on to the profile check with
        // no header or footer text.
        rootView.showLoadingView();
        validateETransfersProfile(eTransferAutoDepositAddManager, rootView, this, NewBaseTransactionStep1Fragment.COMPONENT_TAG);
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup response) {
        checkHideLoading();
        // If content is missing or empty, the content steps below are skipped, but the profile
        // check and the list fetch still start.
        if(response != null && response.getResult()!=null && CollectionUtils.isNotEmpty(response.getResult().getContent())){
            // Only entries with non-empty text and one of four ids are kept, and the stored value
            // is the HTML form even though the text form is what gets tested. For example, an
            // add-page entry with blank text is dropped.
            umbracoContent = new HashMap<>();
            for (ResponseContent.ResponseContentResult result: response.getResult().getContent()) {

                if(StringUtils2.isNotEmpty(result.getValueAsText()) &&
                        (UmbracoEnum.E_TRANSFERS_AUTODEPOSIT_VIEW.getTagName().equals(result.getContentId()) ||
                                UmbracoEnum.E_TRANSFERS_AUTODEPOSIT_ADD.getTagName().equals(result.getContentId()) ||
                                UmbracoEnum.E_TRANSFERS_AUTODEPOSIT_EDIT.getTagName().equals(result.getContentId()) ||
                                UmbracoEnum.E_TRANSFERS_LOGO_DISCLAIMER.getTagName().equals(result.getContentId()))) {
                    umbracoContent.put(result.getContentId(), result.getValueAsHtml());
                }
            }
            eTransferAutoDepositAddManager.setUmbracoGroupContent(response.getResult().getContent());
            // The header and footer views stay hidden unless their value passes the non-empty
            // check in the setters.
            setHeaderUmbracoText(umbracoContent.get(UmbracoEnum.E_TRANSFERS_AUTODEPOSIT_VIEW.getTagName()));
            setBottomUmbracoText(umbracoContent.get(UmbracoEnum.E_TRANSFERS_LOGO_DISCLAIMER.getTagName()));

            // The disclaimer is read back through the parent's stored content group, not from
            // umbracoContent.
            if(eTransferAutoDepositAddManager.getContentWithID(UmbracoEnum.E_TRANSFERS_LOGO_DISCLAIMER) != null && StringUtils2.isNotEmpty(eTransferAutoDepositAddManager.getContentWithID(UmbracoEnum.E_TRANSFERS_LOGO_DISCLAIMER).getValueAsHtml())) {
                eTransferAutoDepositAddManager.setLogoDisclaimer(eTransferAutoDepositAddManager.getContentWithID(UmbracoEnum.E_TRANSFERS_LOGO_DISCLAIMER).getValueAsHtml());
            }
        }
        // checkHideLoading above may have hidden the loading view, so it is shown again for the
        // profile request.
        rootView.showLoadingView();
        validateETransfersProfile(eTransferAutoDepositAddManager, rootView, this, NewBaseTransactionStep1Fragment.COMPONENT_TAG);
    }

    @Override
    public void onGetETransfersProfileSuccess(ResponseObjectResult<ETransfersProfileDto> response) {
        rootView.hideLoadingView();
        // Success and failure both go on to buildView, which decides from
        // validateHasInteracProfile whether to load the list.
        buildView();
    }

    @Override
    public void onGetETransfersProfileFailed(String errorMessage, ErrorObj errorObj) {
        rootView.hideLoadingView();
        buildView();
    }

    public void setHeaderUmbracoText(String data){
        if(StringUtils2.isNotEmpty(data)){
            TextView textView = (TextView) rootView.findViewById(R.id.header_content_tv);
            textView.setVisibility(View.VISIBLE);
            textView.setText(FormatterUtils.getHTMLText(data));
            // Link movement makes links in the HTML tappable; text without links only scrolls.
            textView.setMovementMethod(FormatterUtils.hasLinksInString(data) ? LinkMovementMethod.getInstance() : ScrollingMovementMethod.getInstance());
        }
    }

    public void setBottomUmbracoText(String data){
        if(StringUtils2.isNotEmpty(data)){
            // Same steps as the header, applied to the footer view.
            rootView.findViewById(R.id.bottom_content_tv).setVisibility(View.VISIBLE);
            ((TextView)rootView.findViewById(R.id.bottom_content_tv)).setText(FormatterUtils.getHTMLText(data));
            ((TextView)rootView.findViewById(R.id.bottom_content_tv)).setMovementMethod(FormatterUtils.hasLinksInString(data) ?
                    LinkMovementMethod.getInstance() : ScrollingMovementMethod.getInstance());
        }
    }

    public void setUpEmptyLayout(){
        // Hides the list and shows the fixed empty title and message.
        rootView.findViewById(R.id.empty_layout_auto_deposit).setVisibility(View.VISIBLE);
        ((TextView)rootView.findViewById(R.id.acu_empty_view_title)).setText(getString(R.string.etransfers_autodeposit_list_empty_view_title));
        ((TextView)rootView.findViewById(R.id.acu_empty_view_description)).setText(getString(R.string.etransfers_autodeposit_list_empty_view_message));
        rootView.findViewById(R.id.auto_deposit_list).setVisibility(View.GONE);
    }

    public void setUpList(List<ResponseListContact> responseListContacts){
        mResponseListContacts = responseListContacts;
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.auto_deposit_list);

        rootView.findViewById(R.id.empty_layout_auto_deposit).setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        // A new adapter is created on each load and shares the given list instead of copying it.
        AutoDepositItemAdapter adapter = new AutoDepositItemAdapter(responseListContacts, this);
        recyclerView.setAdapter(adapter);
        manageToolbarAddIcon(responseListContacts);
    }

    private void manageToolbarAddIcon(List<ResponseListContact> responseListContacts) {
        // Counts entries whose status is ACTIVE or PENDING in any letter case; each status must be
        // non-null here. For example, four ACTIVE and one PENDING give 5, which is more than 4, so
        // add is hidden; four ACTIVE plus any entries with other statuses give 4, so add stays.
        int counter = 0;
        for (ResponseListContact contact: responseListContacts) {
            if(contact.getStatus().equalsIgnoreCase(AutoDepositItemAdapter.STATUS_ACTIVE) || contact.getStatus().equalsIgnoreCase(AutoDepositItemAdapter.STATUS_PENDING)){
                counter++;
            }
        }

        if(counter > 4){
            hideAddOption();
        } else {
            showAddOption(addToolbarAction());
        }
    }

    protected void showOperationActionsDialog(int position){
        final EbkBottomSheetDialog dialog = new EbkBottomSheetDialog();
        List<EbkBottomSheetDialog.BottomSheetItemObject> items = new ArrayList<>();
        // position comes from the adapter and indexes the same list, so it matches the tapped row.
        ResponseListContact listContact = mResponseListContacts.get(position);
        // Only an exact ACTIVE status gets Edit; Delete and Cancel are added for every entry.
        if(listContact.getStatus().equals(STATUS_ACTIVE)) {
            items.add(new EbkBottomSheetDialog.BottomSheetItemObject(getString(R.string.general_edit), v -> {
                dialog.dismiss();
                eTransferAutoDepositAddManager.setAutoDepositInformation(mResponseListContacts.get(position));
                eTransferAutoDepositAddManager.setEditAutoDeposit(true);
                eTransferAutoDepositAddManager.setUmbracoContent(umbracoContent);
                eTransferAutoDepositAddManager.nextPage();
            }));
        }
            items.add(new EbkBottomSheetDialog.BottomSheetItemObject(getString(R.string.general_delete), v -> {
                // Loading is shown before the confirm alert, and choosing cancel in that alert
                // hides it again.
                showLoading();
                deleteAutoDeposit(position);
                dialog.dismiss();
            }));
            items.add(new EbkBottomSheetDialog.BottomSheetItemObject(getString(R.string.celero_cancel), v -> dialog.dismiss()));


        dialog.setSheetItemObjects(items);

        dialog.show(getChildFragmentManager(), null);
    }

    private void deleteAutoDeposit(int position){
        AlertButtonObject deleteButton = new AlertButtonObject(getString(R.string.etransfer_autodeposit_dialog_delete_button_text), () -> {
            rootView.showLoadingView();
            // The id is read when confirm is pressed, using the position captured when the sheet
            // was opened.
            autoDepositPresenter.deleteAutoDeposit(mResponseListContacts.get(position).getId());
        });
        deleteButton.setButtonLayoutDrawable(R.drawable.selector_main_button);
        deleteButton.setTextColor(R.color.white);

                showAlertWithTwoButtons(getString(R.string.etransfer_autodeposit_title_dialog_delete), null, deleteButton,
                new AlertButtonObject(getString(R.string.etransfer_autodeposit_dialog_cancel_button_text),
                        () -> {
                            rootView.hideLoadingView();
                        })
                ,AlertDialogFragment.AlertType.OTHER.getValue(), false, R.style.AlertTitleOnly);
    }

    private void checkHideLoading(){
        // The first call only sets the flag and leaves the loading view up; each later call hides
        // it. In a normal load, content success makes the first call and the list callback the
        // second, so the loader stays up from content through the profile check to the list.
        if(toHideLoadingView){
            rootView.hideLoadingView();
        } else {
            toHideLoadingView = true;
        }
    }
}
