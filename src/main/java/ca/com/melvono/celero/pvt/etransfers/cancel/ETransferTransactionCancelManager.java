/*
 * Drives the screens for cancelling a pending e-transfer. A payment id is read from the page's
 * extra data under "ETRANSFER_DL", and pending transactions are requested through the transaction
 * presenter. The result callback then picks the transaction whose id matches and passes it to the
 * parent manager and to the caller's callback. callDetailsOperation must run before the result
 * arrives, because it stores both the payment id and that callback. The class also supplies the
 * four-step page list and loads the content group used by the first step.
 */
package ca.com.melvono.celero.pvt.etransfers.cancel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep2Fragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep3Fragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep4Fragment;
import ca.com.melvono.celero.objects.etransfer.TransactionResponse;
import ca.com.melvono.celero.pvt.etransfers.ETransfersBaseManager;
import ca.com.melvono.celero.pvt.etransfers.accept.ETransfersAcceptManager;
import ca.com.melvono.celero.pvt.etransfers.transaction.ETransferTransactionManager;
import ca.com.melvono.celero.pvt.etransfers.transaction.ETransferTransactionStep1CancelFragment;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferCancelPresenter;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferTransactionPresenter;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferTransactionSwitchEnum;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.MobileSessionInformation;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class ETransferTransactionCancelManager extends ETransferTransactionManager implements ContentGroupView {

    @InjectPresenter
    ETransferCancelPresenter eTransferCancelPresenter;

    @InjectPresenter
    ContentGroupPresenter contentGroup;

    /**
     * The class's identity hash is taken once, so every instance in one process uses the same tag
     * when it requests transactions.
     */
    private final static Integer COMPONENT_TAG = ETransfersBaseManager.class.hashCode();

    @InjectPresenter
    ETransferTransactionPresenter eTransferTransactionPresenter;

    /**
     * Set only from the page's extra data in callDetailsOperation and compared case-insensitively
     * against transaction ids.
     */
    private String paymentId;
    private TransactionResponse transactionResponseSelected;
    private ArrayList<Class<? extends NewBaseFragment>> pages;
    /**
     * Saved in callDetailsOperation and used when a matching transaction is found.
     */
    private ETransfersAcceptManager.OnReceiveETransferInterface onReceivETransferInterface;
    /**
     * Fixed to PENDING, so the request only asks for transactions in that state.
     */
    private final ETransferTransactionSwitchEnum eTransferTransactionSwitchEnum = ETransferTransactionSwitchEnum.PENDING;


    @Override
    public void validateETransfersProfile(ETransfersBaseManager manager, View view, final ETransfersBaseManager.OnGetETransfersProfileInterface callback, int operationKey) {
        // The callback is registered before any fetch, so a profile result obtained by
        // getETransfersProfile can reach it.
        manager.setETransfersProfileInterface(callback);
        // A null result means the session has not yet learned whether an Interac profile exists,
        // so the profile is fetched. Any other value goes straight to validation.
        if (MobileSessionInformation.getSingleton().hasInteracProfile() == null) {
            manager.getETransfersProfile(operationKey);
        } else {
            ETransferTransactionCancelManager.this.validateHasInteracProfile(view, manager);
        }
    }

    @Override
    public void callDetailsOperation(int position, ETransfersAcceptManager.OnReceiveETransferInterface onReceiveETransferInterface) {
        this.onReceivETransferInterface = onReceiveETransferInterface;

        // Both the key check and the null check are needed: a key mapped to null would otherwise
        // be cast and used as the payment id.
        if (applicationPage.getPageData().getOtherData().containsKey("ETRANSFER_DL") &&
                applicationPage.getPageData().getOtherData().get("ETRANSFER_DL")!=null){

            paymentId = (String) applicationPage.getPageData().getOtherData().get("ETRANSFER_DL");

            // Loading is shown after the request starts. The success and failure callbacks below
            // hide it again.
            eTransferTransactionPresenter.ETransferTransaction(COMPONENT_TAG, eTransferTransactionSwitchEnum);
            showLoading();
        } else{
            // Without a payment id no request is made, and the error goes to the caller's callback
            // instead of a dialog.
            onReceivETransferInterface.ShowPopUpError(getString(R.string.error_generic_server_error_message), null);
        }
    }

    @Override
    public void onGetETransferTransactionSuccess(List<TransactionResponse> transactionResponsesList) {

        transactionResponseSelected = null;
        if (CollectionUtils.isNotEmpty(transactionResponsesList)) {
            // The loop does not stop at the first match. If two entries share the payment id, each
            // one is selected and reported in turn, and the last one is kept.
            for (TransactionResponse transactionResponse : transactionResponsesList) {
                if (transactionResponse.getId().equalsIgnoreCase(paymentId)){
                    transactionResponseSelected = transactionResponse;
                    super.setTransactionResponseSelected(transactionResponse);
                    // Empty strings and false are passed as the details, so the callback is only
                    // told that details are ready.
                    onReceivETransferInterface.setDetailsUI("","","", false);
                    hideLoading();
                }
            }
        }

        // The error is shown when the list is null, empty or has no matching id. Loading is
        // hidden on this path too. The selection is cleared at the start of each call.
        if(transactionResponseSelected == null) {
            hideLoading();
            showDialogTopErrorMessageNoTitle(getString(R.string.error_generic_server_error_message), null);
        }

    }

    @Override
    public void onGetETransferTransactionFailed(String errorMessage, ErrorObj error) {
        hideLoading();
        showDialogTopErrorMessageNoTitle(errorMessage, error);
    }


    @Override
    public List<Class<? extends NewBaseFragment>> getPages() {
        // The list is built lazily and rebuilt if it is empty. Its order, the cancel step 1 and
        // then base steps 2 to 4, is the step order.
        if (this.pages == null || this.pages.isEmpty()) {
            pages = new ArrayList<>();
            pages.add(ETransferTransactionStep1CancelFragment.class);
            pages.add(NewBaseTransactionStep2Fragment.class);
            pages.add(NewBaseTransactionStep3Fragment.class);
            pages.add(NewBaseTransactionStep4Fragment.class);
        }
        return pages;
    }

    public void getUmbracoContent() {
        // The request is keyed by the step 1 fragment class's hash, so the content is grouped
        // under that fragment for the e-transfers section.
        contentGroup.getContentGroup(UmbracoUtils.createGroupContentInput(ETransferTransactionStep1CancelFragment.class.hashCode(),
                UmbracoEnum.E_TRANSFERS));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup) {
        // A null response, a null result or empty content is ignored silently, and the previously
        // set content stays in place.
        if (responseContentGroup != null && responseContentGroup.getResult() != null && CollectionUtils.isNotEmpty(responseContentGroup.getResult().getContent())) {
            super.setUmbracoGroupContent(responseContentGroup.getResult().getContent());
        }
    }

    @Override
    public void onGetContentGroupFailed(String errorMessage, ErrorObj error) {
        showDialogTopErrorMessageNoTitle(errorMessage, error);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The Interac logo is hidden after the parent's teardown, so it does not remain visible
        // once this view is gone.
        hideInteracLogo();
    }
}
