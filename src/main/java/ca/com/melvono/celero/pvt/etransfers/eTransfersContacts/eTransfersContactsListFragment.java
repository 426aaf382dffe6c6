/*
 * Shows the user's e-Transfer contacts in a paged list and uses the parent
 * eTransfersContactsManager fragment for loading, deleting, editing and moving to the next page.
 * Loading runs as a chain. Creating the view requests the content group, either content callback
 * then validates the profile, and either profile callback calls buildView, which loads page 0 only
 * when a profile exists. Each contacts response either replaces or extends mContacts, and
 * onMoreAsked asks for the next page while hasMorePages is true. A row's button opens a bottom
 * sheet with edit, delete and cancel; delete asks for confirmation and then reloads page 0.
 */
package ca.com.melvono.celero.pvt.etransfers.eTransfersContacts;

import android.ebankit.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.eTransfers.eTransfersContactsListAdapter;
import ca.com.melvono.celero.components.CeleroDialog;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.components.bottomSheet.EbkBottomSheetDialog;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;
import ca.com.melvono.celero.interfaces.eTransfersContactsListInterface;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep1Fragment;
import ca.com.melvono.celero.pvt.etransfers.ETransfersBaseFragment;
import ca.com.melvono.celero.pvt.etransfers.ETransfersBaseManager;
import ca.com.melvono.celero.pvt.etransfers.ETransfersProfileDto;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.ContactsResponse;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.ContactsResponseCollection;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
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
import java.util.List;

import listeners.ListActionsView;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

public class eTransfersContactsListFragment extends ETransfersBaseFragment implements eTransfersContactsListInterface, ContentGroupView, eTransfersContactsManager.ETransfersContactListInterface, eTransfersContactsManager.ETransfersContactListDeleteInterface, ListActionsView , ETransfersBaseManager.OnGetETransfersProfileInterface {

    /**
     * Number of contacts asked for in every contacts request, both the first load and each further
     * page.
     */
    private static final int PAGE_SIZE = 20;
    private SuperRelativeLayout rootView;
    /**
     * Set in onCreate from the parent fragment; every callback here uses it without a null check.
     */
    private eTransfersContactsManager eTransfersContactsManager;
    private SuperRecyclerView contactsListView;
    private TextView headerTv;
    private TextView footerTv;
    private View emptyView;
    /**
     * Null until the first contacts response arrives. onResume reads it to decide whether to show
     * the add action, and onManageContactSuccess reads it to choose between replacing and
     * appending.
     */
    private List<ContactsResponse> mContacts;
    /**
     * Starts false, so onMoreAsked sends no request before the first response, while pageIndex is
     * still null.
     */
    private Boolean hasMorePages = false;
    /**
     * Index of the last page received. It stays null until the first response, so it is read only
     * after hasMorePages has become true.
     */
    private Integer pageIndex;

    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;


    public static eTransfersContactsListFragment newInstance() {
        return new eTransfersContactsListFragment();
    }

    /**
     * Turns edit mode off before navigating, so the next page opens without the contact that was
     * last chosen for editing.
     */
    private View.OnClickListener addToolbarAddAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eTransfersContactsManager.setIsEditContact(false);
                eTransfersContactsManager.nextPage();
            }
        };
    }

    /**
     * Run after content has been applied; hides a header or footer whose text is still empty, for
     * example when no entry carried its tag.
     */
    private void checkUmbracoTextViews() {
        if (StringUtils2.isEmpty(headerTv.getText())) {
            headerTv.setVisibility(View.GONE);
        }

        if (StringUtils2.isEmpty(footerTv.getText())) {
            footerTv.setVisibility(View.GONE);
        }
    }

    /**
     * Changes the view only when the entry's id equals the tag and its HTML is non-empty. Because
     * it is called for every entry of the group, the last matching entry sets the text.
     */
    private void fillTextViewFromUmbraco(ResponseContent.ResponseContentResult result, String tabTag, TextView textView) {
        if (tabTag.equals(result.getContentId()) && StringUtils2.isNotEmpty(result.getValueAsHtml())) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(FormatterUtils.getHTMLText(result.getValueAsHtml()));
            // Link movement is turned on only when the parsed text holds links; otherwise any
            // movement method already set is cleared.
            textView.setMovementMethod(FormatterUtils.hasLinksInString(textView.getText()) ? LinkMovementMethod.getInstance() : null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent must be an eTransfersContactsManager: any other parent makes the cast throw,
        // and a null parent makes the next line throw.
        eTransfersContactsManager = (eTransfersContactsManager) getParentFragment();
        eTransfersContactsManager.setBaseView(this);

        setActionBarTitle(getString(R.string.etransfers_contacts_list_title));
        // The add action stays hidden until buildView confirms a profile or onResume finds
        // contacts already loaded.
        hideAddOption();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_etransfers_contacts_list, container, false);
        contactsListView = rootView.findViewById(R.id.contacts_list);
        contactsListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        contactsListView.setOnMoreListener(this);
        headerTv = rootView.findViewById(R.id.etransfers_contacts_header_tv);
        footerTv = rootView.findViewById(R.id.etransfers_contacts_footer_tv);
        emptyView = rootView.findViewById(R.id.empty_view);

        TextView title = rootView.findViewById(R.id.acu_empty_view_title);
        title.setText(getText(R.string.etransfers_contacts_list_empty_view_title));

        TextView description = rootView.findViewById(R.id.acu_empty_view_description);
        description.setText(getString(R.string.etransfers_contacts_list_empty_view_message));

        // Starts the loading chain; the contacts request is sent only after this content result
        // and then the profile check come back.
        contentGroupPresenter.getContentGroup(UmbracoUtils.createGroupContentInput(NewBaseTransactionStep1Fragment.COMPONENT_TAG, UmbracoEnum.E_TRANSFERS));
        // Hidden until a contacts success or failure decides between the list and the empty view.
        emptyView.setVisibility(View.GONE);

        return rootView;
    }

    @Override
    public void onResume() {
        getApplicationPage().getToolbarPageConfigs().setHideNavigationIcon(false);
        eTransfersContactsManager.setCustomTitle(getString(R.string.etransfers_contacts_list_title));
        showInteracLogo();
        hideAddContactOption();
        // When returning to this screen after contacts have loaded, restores the add action that
        // hideAddContactOption and onDestroy can remove; before the first load, buildView shows it
        // instead.
        if(mContacts != null){
            showAddOption(addToolbarAddAction());
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Removes the logo and add action this fragment put on the shared toolbar, so the next
        // screen does not inherit them.
        hideInteracLogo();
        hideAddOption();
        super.onDestroy();
    }

    /**
     * Builds a new adapter over the whole list on every response, so appended pages appear by
     * replacing the adapter. A null or empty list shows the empty view instead.
     */
    private void formatContactsListView() {
        if (CollectionUtils.isNotEmpty(mContacts)) {
            contactsListView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            eTransfersContactsListAdapter adapter = new eTransfersContactsListAdapter(mContacts, this);
            adapter.setHasStableIds(true);
            contactsListView.setAdapter(adapter);
        } else {
            contactsListView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    protected void fillEtransferWithData(BaseTransactionInput transactionInput) {

    }

    @Override
    protected void buildView() {
        // Reached from both profile callbacks, so this check alone decides. With a profile it
        // requests page 0 with PAGE_SIZE contacts; without one it hides the add action and loads
        // nothing.
        if(validateHasInteracProfile(rootView, eTransfersContactsManager)) {
            showAddOption(addToolbarAddAction());
            eTransfersContactsManager.getETransfersContacts(NewBaseTransactionStep1Fragment.COMPONENT_TAG, 0, PAGE_SIZE, this);
        }else{
            hideAddOption();
        }

    }

    @Override
    public void formatSchedulingFragment(List<GenericItem> applicableSchedulings) {
    }

    private void showDeleteDialog(ContactsResponse contactsResponse){
        CeleroDialogBuilder dialogBuilder = new CeleroDialogBuilder();

        dialogBuilder.setMessage(getString(R.string.etransfers_contacts_list_delete_dialog_message));

        // Deletes by the contact's id with this fragment as the callback, which leads to
        // onDeleteETransferContactSuccess or onDeleteETransferContactFailed.
        dialogBuilder.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eTransfersContactsManager.deleteListContact(NewBaseTransactionStep1Fragment.COMPONENT_TAG, contactsResponse.getId(), eTransfersContactsListFragment.this);
            }
        });
        dialogBuilder.setPositiveButtonText(getString(R.string.etransfers_contacts_list_delete_dialog_button));

        // The cancel listener does nothing itself.
        dialogBuilder.setNegativeListener((v) -> {
        });
        dialogBuilder.setNegativeButtonText(getResources().getString(R.string.celero_cancel));
        CeleroDialog addFavoriteDialog = dialogBuilder.build();
        addFavoriteDialog.show(getChildFragmentManager(), CeleroDialog.class.getSimpleName());
    }

    //region Interface Methods
    @Override
    public void onManageContactSuccess(ContactsResponseCollection responseObjectResult) {
        // A page is appended only when its index differs from the last one stored and is not 0;
        // a repeated index or page 0, such as the one requested after a delete, replaces the whole
        // list. pageIndex is null until the first response arrives, so mContacts must stay null
        // until then or this comparison throws.
        if(mContacts != null && !pageIndex.equals(responseObjectResult.getIndex()) && !Integer.valueOf(0).equals(responseObjectResult.getIndex())){
            // For example, with a stored index of 0, a response with index 1 is appended; a second
            // response with index 1 then replaces the list.
            mContacts.addAll(responseObjectResult.getContactsResponses());
        }else{
            mContacts = responseObjectResult.getContactsResponses();
        }
        // The adapter is rebuilt before the paging state is updated; onMoreAsked reads that state
        // only later.
        formatContactsListView();
        hasMorePages = responseObjectResult.hasMorePages();
        pageIndex = responseObjectResult.getIndex();
        // Ends the load-more state, so the list can ask for another page once the user scrolls
        // again.
        contactsListView.setLoadingMore(false);

        contactsListView.hideMoreProgress();
    }

    @Override
    public void onManageContactFailed(String str, ErrorObj result) {
        // Any failure, on the first page or a later one, hides the whole list and shows the empty
        // view.
        contactsListView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDeleteETransferContactSuccess(ResponseObjectResultCredentials r) {
        // A missing response, a missing result, or isSuccess false all show the generic server
        // error message.
        if (r != null
                && r.getResult() != null
                && r.getResult().isSuccess()) {

            showDialogTopSuccessMessageNoTitle(getString(R.string.etransfers_contacts_list_delete_success));
        } else {
            showDialogTopErrorMessageNoTitle(getString(R.string.error_generic_server_error_message), null);
        }
        // Reloads page 0 after either message; index 0 makes onManageContactSuccess replace the
        // list instead of appending.
        eTransfersContactsManager.getETransfersContacts(NewBaseTransactionStep1Fragment.COMPONENT_TAG, 0, PAGE_SIZE, this);
    }

    @Override
    public void onDeleteETransferContactFailed(String str, ErrorObj error) {
        showDialogTopErrorMessageNoTitle(str, error);
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseObjectResult) {
        // Content is applied only when the group has entries; it is also stored on the manager,
        // which serves the disclaimer lookup below.
        if (responseObjectResult != null
                && responseObjectResult.getResult() != null
                && CollectionUtils.isNotEmpty(responseObjectResult.getResult().getContent())) {

            eTransfersContactsManager.setUmbracoGroupContent(responseObjectResult.getResult().getContent());

            for (ResponseContent.ResponseContentResult result : responseObjectResult.getResult().getContent()) {
                fillTextViewFromUmbraco(result, UmbracoEnum.E_TRANSFERS_INTERAC_LIST_CONTACTS.getTagName(), headerTv);
                fillTextViewFromUmbraco(result, UmbracoEnum.E_TRANSFERS_LOGO_DISCLAIMER.getTagName(), footerTv);

            }
            // Looks up the disclaimer by id on the manager and saves its HTML there only when the
            // entry exists and the HTML is non-empty.
            if(eTransfersContactsManager.getContentWithID(UmbracoEnum.E_TRANSFERS_LOGO_DISCLAIMER)!= null && StringUtils2.isNotEmpty(eTransfersContactsManager.getContentWithID(UmbracoEnum.E_TRANSFERS_LOGO_DISCLAIMER).getValueAsHtml())){
                eTransfersContactsManager.setLogoDisclaimer(eTransfersContactsManager.getContentWithID(UmbracoEnum.E_TRANSFERS_LOGO_DISCLAIMER).getValueAsHtml());
            }

            checkUmbracoTextViews();
        }
        // The profile check runs whether or not the content result holds entries, so the list
        // can load.
        validateETransfersProfile(eTransfersContactsManager, rootView, this, NewBaseTransactionStep1Fragment.COMPONENT_TAG);
    }

    @Override
    public void onGetContentGroupFailed(String str, ErrorObj result) {
        // Without content both texts stay hidden, and the profile check still runs, so the list
        // still loads.
        headerTv.setVisibility(View.GONE);
        footerTv.setVisibility(View.GONE);
        validateETransfersProfile(eTransfersContactsManager, rootView, this, NewBaseTransactionStep1Fragment.COMPONENT_TAG);
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // For example, after page 2 with more pages left, this requests page 3 with 20 contacts.
        // With no pages left, it only hides the progress indicator.
        if (hasMorePages) {
            eTransfersContactsManager.getETransfersContacts(NewBaseTransactionStep1Fragment.COMPONENT_TAG, pageIndex +1, PAGE_SIZE, this);
        } else {
            contactsListView.hideMoreProgress();
        }
    }
    //endregion

    //region List interface methods
    @Override
    public void onClickButton(int position) {
        EbkBottomSheetDialog itemOptionsBottomSheet = new EbkBottomSheetDialog();

        List<EbkBottomSheetDialog.BottomSheetItemObject> mSheetItemObjects = new ArrayList<>();

        // Edit, delete and cancel are all added only with GOTO_PAY_BILLS general access; without
        // it the sheet opens with no items.
        if(getApplicationPageManager().hasGeneralAccess(ApplicationPageTag.GOTO_PAY_BILLS)) {
            mSheetItemObjects.add(new EbkBottomSheetDialog.BottomSheetItemObject(getString(R.string.etransfers_contacts_list_edit), v -> {
                eTransfersContactsManager.setIsEditContact(true);
                // Reads mContacts at the tapped position when the edit item is chosen. The manager
                // must hold the edit flag and the contact before nextPage, so the next screen can
                // read them.
                eTransfersContactsManager.setContactToEdit(mContacts.get(position));
                eTransfersContactsManager.nextPage();
                itemOptionsBottomSheet.dismiss();
            }));
            mSheetItemObjects.add(new EbkBottomSheetDialog.BottomSheetItemObject(getString(R.string.etransfers_contacts_list_delete), v -> {
                // The confirmation dialog comes up after the sheet closes, and the delete call
                // runs only on its positive button.
                showDeleteDialog(mContacts.get(position));
                itemOptionsBottomSheet.dismiss();
            }));
            mSheetItemObjects.add(new EbkBottomSheetDialog.BottomSheetItemObject(getString(R.string.etransfers_contacts_list_cancel), v -> itemOptionsBottomSheet.dismiss()));

        }

        itemOptionsBottomSheet.setSheetItemObjects(mSheetItemObjects);
        itemOptionsBottomSheet.show(getChildFragmentManager(), null);
    }

    @Override
    public void onGetETransfersProfileFailed(String str, ErrorObj error) {
        // Both profile outcomes lead to buildView, which runs its own profile check.
        buildView();
    }

    @Override
    public void onGetETransfersProfileSuccess(ResponseObjectResult<ETransfersProfileDto> responseObjectResult) {
        buildView();
    }
    //endregion
}
