/*
 * Shows step 2 of an e-Transfer transaction: a header, a key/value detail list, an optional
 * disclaimer and, for pending transfers, a floating menu offering edit, renotify and cancel. The
 * fragment finds the ETransferTransactionManager already in the activity's fragment manager and
 * reads all of its data from it: the selected TransactionResponse, the switch state and the
 * formatted detail rows. Three Moxy presenters carry out the network calls and call back into the
 * view methods; renotify results send the flow back to the first page, and an edit result opens
 * the request page with the transaction in its extras.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.transactions.GenericTransactionKeyValueAdapter;
import ca.com.melvono.celero.components.CeleroDialog;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep2Fragment;
import ca.com.melvono.celero.newbase.components.floatingButton.EbkMenuFloatingActionButton;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager;
import ca.com.melvono.celero.objects.PageData;
import ca.com.melvono.celero.objects.etransfer.TransactionDetailHistoryResponse;
import ca.com.melvono.celero.objects.etransfer.TransactionResponse;
import ca.com.melvono.celero.pvt.etransfers.ETransfersBaseManager;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferOutgoingRequestInput;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferOutgoingRequestOutput;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferOutgoingRequestPresenter;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferOutgoingRequestView;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferRenotifyPresenter;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferRenotifyRequest;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferRenotifyView;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferTransactionDetailPresenter;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferTransactionDetailView;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferTransactionSwitchEnum;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.InteracStatusUtil;
import ca.com.melvono.celero.utils.MobileDateUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.response.contents.ResponseContent;

import floatingmenu.FloatingShortcutItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

public class ETransferTransactionStep2Fragment extends NewBaseTransactionStep2Fragment implements ETransferTransactionDetailView, ETransferRenotifyView, ETransferOutgoingRequestView {

    @InjectPresenter
    ETransferTransactionDetailPresenter eTransferTransactionDetailPresenter;
    @InjectPresenter
    ETransferRenotifyPresenter renotifyPresenter;
    @InjectPresenter
    ETransferOutgoingRequestPresenter eTransferOutgoingRequestPresenter;

    /**
     * Shared workflow owner found in onCreate; almost every later method dereferences it, so it
     * must be set before onCreateView runs.
     */
    private ETransferTransactionManager manager;
    private View rootView;
    /**
     * Kept so dismissDialog can close the renotify confirmation opened by renotify.
     */
    CeleroDialog celeroDialog;
    private TextView umbracoBottom;

    /**
     * Static tag passed with every presenter call, so all instances of this fragment share the
     * same value.
     */
    private static final Integer COMPONENT_TAG = ETransfersBaseManager.class.hashCode();

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // Scans every fragment attached to the activity; if more than one
        // ETransferTransactionManager is present, the last one in the list wins.
        if (this.getActivity() != null) {
            List<Fragment> fragments = this.getActivity().getSupportFragmentManager().getFragments();
            for (Fragment mFrag : fragments) {
                if (mFrag instanceof ETransferTransactionManager) {
                    manager = (ETransferTransactionManager) mFrag;
                }
            }
        }

        // Registers this fragment as the manager's current view and takes over its workflow object
        // and page title.
        if (manager != null) {
            manager.setBaseView(this);
            this.transactionWorkflowObject = manager.getTransactionWorkflowObject();
            this.setActionBarTitle(manager.getTitleCurrentPage());
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_etransfer_transaction_step_2, container, false);
        this.setRootView(rootView);
        formatHeader();
        formatDetailsList();
        setImageTransactionField();
        setupHeader();
        showUmbracoBottom();
        // The floating action menu is only built for PENDING transfers; other states show details
        // alone.
        if(manager.geteTransferTransactionSwitchEnum() == ETransferTransactionSwitchEnum.PENDING){
            createFloatingBottomMenu();
        }
        return rootView;
    }




    public static ETransferTransactionStep2Fragment newInstance() {
        return new ETransferTransactionStep2Fragment();
    }


    @Override
    public void onResume() {
        super.onResume();
        showInteracLogo();
        // For non-pending transfers each resume requests the status history of the selected
        // transaction; the result arrives in onGetETransferTransactionDetailSuccess or
        // onGetETransferTransactionDetailFailed.
        if(manager.geteTransferTransactionSwitchEnum() != ETransferTransactionSwitchEnum.PENDING) {
            eTransferTransactionDetailPresenter.ETransferTransactionDetail(COMPONENT_TAG,manager.getTransactionResponseSelected().getId(),manager.getTransactionResponseSelected().getTypeEnum()  );
        }
        manager.setCustomTitle(manager.getTransactionResponseSelected().getType());
    }

    @Override
    public void showLoading() {
        SuperRelativeLayout rl = (SuperRelativeLayout) rootView
				.findViewById(R.id.operation_details_sr);
        rl.showLoadingView();
    }

    @Override
    public void hideLoading() {
        SuperRelativeLayout rl = (SuperRelativeLayout) rootView
				.findViewById(R.id.operation_details_sr);
        rl.hideLoadingView();
    }


    @Override
    public void formatToolbarIcons() {
        super.formatToolbarIcons();
        // hide the search bar
        if(this.getActivity() != null && this.getActivity().findViewById(R.id.toolbar_container_search) != null) {
            this.getActivity().findViewById(R.id.toolbar_container_search).setVisibility(View.GONE);
        }
    }

    @Override
    public void formatDetailsList() {
        // Rows are rebuilt from the manager each time, so this reflects whatever transaction is
        // currently selected.
        ArrayList<Object> detailsList = generateDetailsList();
        formatDetailsList((RecyclerView) rootView.findViewById(R.id.details_key_value_lv), detailsList);
    }

    /**
     * The layout manager is only set when the fragment is attached to an activity; the adapter is
     * set in either case.
     */
    private void formatDetailsList(RecyclerView recyclerView, ArrayList<Object> details) {
        if (this.getActivity() != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        }
        recyclerView.setAdapter(new GenericTransactionKeyValueAdapter(R.layout.adapter_key_value_list, details, true, 0));
    }

    /**
     * Shows the history label, then renders rows the manager already holds, so
     * setAdditionalDetails must be called first, as generateDetailsHistoryList does.
     */
    public void formatDetailsHistoryList() {
        ((TextView) rootView.findViewById(R.id.etransfer_transaction_detail_history_label)).setVisibility(View.VISIBLE);
        ArrayList<Object> detailsList = new ArrayList<>(manager.getAdditionalDetails());
        formatDetailsList((RecyclerView) rootView.findViewById(R.id.details_status_key_value_lv), detailsList);
    }

    /**
     * Each manager formatter appends its rows to the shared list, so the call order here is the
     * on-screen order: date, contact, account, amount, status, message, confirmation number.
     */
    private ArrayList<Object> generateDetailsList() {
        ArrayList<Object> detailsList = new ArrayList<>();
        manager.formatDetailDate(detailsList);
        manager.formatDetailContact(detailsList);
        manager.formatDetailAccountNumber(detailsList);
        manager.formatDetailAmount(detailsList);
        manager.formatDetailStatus(detailsList);
        manager.formatDetailMessage(detailsList,manager.getTransactionResponseSelected().getMessage());
        manager.formatDetailConfirmationNumber(detailsList);

        return detailsList;
    }

    @Override
    public void showBottomButtons() {
    }

    @Override
    public void onGetETransferTransactionDetailFailed(String message, ErrorObj error) {
        showDialogTopErrorMessageNoTitle(message, error);
    }

    @Override
    public void onGetETransferTransactionDetailSuccess(List<TransactionDetailHistoryResponse> transactionDetailHistoryResponse) {
        // An empty history list leaves the history section hidden instead of showing an empty
        // label.
        if(CollectionUtils.isNotEmpty(transactionDetailHistoryResponse)){
            generateDetailsHistoryList(transactionDetailHistoryResponse);
        }
    }

    private void generateDetailsHistoryList(List<TransactionDetailHistoryResponse> historyList) {
        ArrayList<Object> detailsList = new ArrayList<>();
        TransactionDetailHistoryResponse historyItem;

        // The add sits in the loop's update clause, so it runs after each next() assigns
        // historyItem; two history items yield two status/date rows in the same order, and an
        // empty list adds nothing.
        for (Iterator iterator = historyList.iterator(); iterator.hasNext(); detailsList.add(new ObjectDetailValue(historyItem.getStatus(), MobileDateUtils.formatStringDateToMediumFormat(historyItem.getDate())))) {
            historyItem = (TransactionDetailHistoryResponse) iterator.next();
        }

        // Stores the rows on the manager before formatDetailsHistoryList reads them back from it.
        manager.setAdditionalDetails(detailsList);
        formatDetailsHistoryList();
    }

    /**
     * Only shows the menu when options were built and the fragment is still attached to an
     * activity.
     */
    private void createFloatingBottomMenu() {
        FloatingActionShortcutsManager floatingActionShortcutsManager = getFloatingButtonOptions();
        if (floatingActionShortcutsManager != null) {
            if (getActivity() != null) {
                showFloatingActionButton(floatingActionShortcutsManager);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the floating button when the fragment is destroyed.
        cleanFloatingActionButton();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void edit() {
        // Asks the server for the outgoing request by transaction id; the answer arrives in
        // onETransferOutgoingRequestSuccess or onETransferOutgoingRequestFailed.
        ETransferOutgoingRequestInput eTransferOutgoingRequestInput = new ETransferOutgoingRequestInput(manager.getTransactionResponseSelected().getId());
        eTransferOutgoingRequestPresenter.getETransferOutgoingRequest(COMPONENT_TAG, eTransferOutgoingRequestInput);
    }

    private void renotify() {
        CeleroDialogBuilder builder = new CeleroDialogBuilder();
        builder.setMessage(getString(R.string.e_transfer_renotify_label));
        builder.setPositiveButtonText(getResources().getString(R.string.e_transfer_renotify_renotify));
        // Only the positive button sends the renotify call; the negative button just closes the
        // dialog.
        builder.setPositiveListener(view -> callRenotifyService());
        builder.setNegativeButtonText(getResources().getString(R.string.celero_cancel));
        builder.setNegativeListener(view -> dismissDialog());
        celeroDialog = builder.build();
        celeroDialog.show(getChildFragmentManager(), CeleroDialog.class.getSimpleName());

    }

    private void callRenotifyService() {
        // The request carries both the id and the type value of the selected transaction.
        ETransferRenotifyRequest eTransferRenotifyRequest = new ETransferRenotifyRequest(manager.getTransactionResponseSelected().getId(), manager.getTransactionResponseSelected().getTypeEnum());
        renotifyPresenter.postETransferRenotify(COMPONENT_TAG,eTransferRenotifyRequest);
        // Removes the floating button right after posting, before any result arrives.
        cleanFloatingActionButton();
    }

    private void dismissDialog() {
        // Checks visibility so a dialog that was never built or is already hidden is not
        // dismissed.
        if (celeroDialog != null && celeroDialog.isVisible()) {
            celeroDialog.dismiss();
        }
    }

    private void cancelTransaction() {
        // A null allowCancel is treated as not allowed, so the Boolean is never unboxed while
        // null; only an explicit true moves to the next page.
        if (manager != null && manager.getTransactionResponseSelected() != null && manager.getTransactionResponseSelected().getAllowCancel() != null && manager.getTransactionResponseSelected().getAllowCancel()) {
            manager.nextPage();
        } else {
            showDialogTopErrorMessage(getString(R.string.e_transfer_cancel_pending_approved_transaction_error), null);
        }
    }
    /**
     * Fills the icon, type text and coloured status at the top; with no selected transaction the
     * header stays as inflated.
     */
    private void setupHeader(){
        TransactionResponse t = manager.getTransactionResponseSelected();

        if (t == null) {
            return;
        } else {
            CircleImageView imgTrn = (CircleImageView) rootView.findViewById(R.id.transaction_detail_description_image);
            imgTrn.setImageResource(manager.getTransactionIcon());
            imgTrn.setVisibility(View.VISIBLE);
            TextView descrpiptionView = (TextView) rootView.findViewById(R.id.transaction_detail_description);
            descrpiptionView.setText(t.getType());
            descrpiptionView.setVisibility(View.VISIBLE);
            TextView status = (TextView) rootView.findViewById(R.id.etransfer_transaction_detail_status_tv);
            status.setText(t.getStatus());
            // The status colour comes from InteracStatusUtil using the same status text shown.
            status.setTextColor(InteracStatusUtil.getColorByStatus(this.getContext(), t.getStatus()));
            status.setVisibility(View.VISIBLE);
        }
    }

    private void showUmbracoBottom(){
        ResponseContent.ResponseContentResult content = manager.getContentWithID(UmbracoEnum.E_TRANSFERS_LOGO_DISCLAIMER);
        // The disclaimer stays hidden when the content item is missing or its text is blank.
        if (content == null || StringUtils2.isBlank(content.getValueAsText())) {
            return;
        }

        umbracoBottom = (TextView) rootView.findViewById(R.id.etransfer_transaction_step2_umbraco_bottom_tv);
        umbracoBottom.setVisibility(View.VISIBLE);
        // The HTML value, not the plain text checked above, is what gets rendered.
        umbracoBottom.setText(FormatterUtils.getHTMLText(content.getValueAsHtml()));
    }

    /**
     * Builds the menu items from the selected transaction's flags: for example allowEdit true and
     * allowReNotify false gives edit then cancel.
     */
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        TransactionResponse t = manager.getTransactionResponseSelected();
        List<FloatingShortcutItem> items = new ArrayList<>();
        if (t.getAllowEdit()) {
            items.add(new FloatingShortcutItem(R.drawable.bb_edit_active, R.string.general_edit, () -> edit()));
        }

        if (t.getAllowReNotify()) {
            items.add(new FloatingShortcutItem(R.drawable.bb_renotify_active, R.string.general_renotify, () -> renotify()));
        }

        // Cancel is always offered; cancelTransaction itself decides whether cancelling is
        // allowed.
        items.add(new FloatingShortcutItem(R.drawable.bb_cancel_active, R.string.celero_cancel, () -> cancelTransaction()));
        FloatingActionShortcutsManager.ListedShortcutsPageArgs listedShortcuts = new FloatingActionShortcutsManager.ListedShortcutsPageArgs(items, EbkMenuFloatingActionButton.MainButtonRotationType.Degress90);
        return FloatingActionShortcutsManager.newInstance(listedShortcuts, R.drawable.ic_sc_float_main_details);
    }


    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void onPostETransferRenotifySuccess(ResponseObjectResultDefault responseObjectResultDefault) {
        // Success and failure both end in renotifyGoBack; only the message and flag differ.
        renotifyGoBack(getString(R.string.e_transfer_renotify_success), true);
    }

    /**
     * Leaves the outcome on the manager so the first page can report it, then navigates there.
     */
    private void renotifyGoBack(String message, boolean success) {
        manager.setRenotifyMessage(message);
        manager.setRenotifySuccess(success);
        manager.goToFirstPage();
    }

    @Override
    public void onPostETransferRenotifyFailed(String message, ErrorObj error) {
        renotifyGoBack(message, false);
    }

    @Override
    public void onETransferOutgoingRequestSuccess(ETransferOutgoingRequestOutput etransferOutgoingRequestOutput) {
        // A missing output or result is reported as a generic server error instead of opening the
        // edit page.
        if(etransferOutgoingRequestOutput != null && etransferOutgoingRequestOutput.getResult() != null){
            editTransaction(etransferOutgoingRequestOutput.getResult());
        } else {
            showDialogTopErrorMessageNoTitle(getString(R.string.error_generic_server_error_message) , null);
        }
    }

    private void editTransaction(ETransferOutgoingRequestOutput.Result result){
        HashMap<String, Object> extras = new HashMap<>();
        // The request page receives the server result and the selected transaction under these two
        // extras keys.
        extras.put("etransfer_edit", result);
        extras.put("etransfer_transaction_selected", manager.getTransactionResponseSelected());
        PageData pageData = new PageData(null , null, null,null, extras);
        ((NewBaseActivity) getActivity()).goToFragment(ApplicationPageTag.GOTO_E_TRANSFERS_REQUEST, null, null,pageData);
    }

    @Override
    public void onETransferOutgoingRequestFailed(String message, ErrorObj error) {
        // Hides the loading view before showing the error dialog.
        hideLoading();
        showDialogTopErrorMessageNoTitle(message, error);
    }
}
