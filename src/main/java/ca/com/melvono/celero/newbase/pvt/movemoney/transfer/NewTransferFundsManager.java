/*
 * Runs a four-page funds-transfer flow and sends the transfer through TransferFundsPresenter in
 * two phases. A simulation started by callService reports to OnTransferFundsInterface, and the
 * real execution started by the base workflow reports to ResponseManagerResult. The
 * isTransferFundsSimulation flag is shared state that routes each presenter callback, so it is set
 * before every presenter call. transferFundsDto supplies the accounts, amount and currency for the
 * authentication map, the SMS token map and the favourites shortcut. transactionID decides between
 * intra and inter for the icon, the description and the transfer type.
 */
package ca.com.melvono.celero.newbase.pvt.movemoney.transfer;

import androidx.annotation.NonNull;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.bottomMenu.objects.EmailOperationObject;
import ca.com.melvono.celero.components.bottomMenu.objects.InsertFavouriteObject;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;
import ca.com.melvono.celero.interfaces.BeneficiaryAccountChooserInterface;
import ca.com.melvono.celero.interfaces.ProductChooserInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep2Fragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep3Fragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep4Fragment;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.newbase.components.floatingButton.EbkMenuFloatingActionButton;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager;
import ca.com.melvono.celero.objects.PageData;
import ca.com.melvono.celero.pvt.transfers.transferFunds.TransferFundsDto;
import ca.com.melvono.celero.pvt.transfers.transferFunds.TransferFundsPresenter;
import ca.com.melvono.celero.pvt.transfers.transferFunds.TransferFundsView;
import ca.com.melvono.celero.utils.CeleroConstants;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.utils.GlobalizationAmountUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class NewTransferFundsManager extends NewBaseTransactionManagerFragment implements TransferFundsView, ProductChooserInterface, BeneficiaryAccountChooserInterface {

    /**
     * Keys for the SMS token map built in getHashMapForSmsToken.
     */
    public static final String AMOUNT_TAG = "17";
    public static final String TO_ACCOUNT_TAG = "34";
    public static final int TRANSFER_TYPE_INTRA = 0;
    /**
     * Schedule type values. mScheduleId starts at 0, which is SCHEDULE_TYPE_IMMEDIATE, and
     * setScheduleId stores any int without checking it.
     */
    public static final int SCHEDULE_TYPE_IMMEDIATE = 0;
    public static final int SCHEDULE_TYPE_SCHEDULED = 1;
    public static final int SCHEDULE_TYPE_RECURRING = 2;
    public static final int TRANSFER_TYPE_INTER = 1;
    /**
     * When true, the next presenter response is treated as the simulation answer. It starts true.
     */
    private boolean isTransferFundsSimulation;
    private TransferFundsDto transferFundsDto;
    private int mScheduleId;
    private ProductChooserInterface productChooserInterface;
    private BeneficiaryAccountChooserInterface beneficiaryAccountChooserInterface;
    private int transactionID;

    /**
     * Set by callService. The simulation branches of both callbacks use it without a null check,
     * so callService must run before a simulation response arrives.
     */
    private OnTransferFundsInterface onTransferFundsInterface;
    /**
     * Set only by the two execute methods. The non-simulation callback branches dereference it, so
     * an execute call must come before any real-transfer response.
     */
    private ResponseManagerResult<BaseTransactionOutput> executeTransactionResult;

    @InjectPresenter
    TransferFundsPresenter transferFundsPresenter;

    /**
     * Defaults are an intra transfer, schedule 0, an empty dto and simulation mode.
     */
    public NewTransferFundsManager() {
        transactionID = CeleroConstants.TransactionIDs.INTRA_TRANSFERS_ID;
        mScheduleId = 0;
        transferFundsDto = new TransferFundsDto();
        isTransferFundsSimulation = true;

    }

    @Override
    public String getTransactionTag() {
        return null;
    }

    @Override
    public List<Class<? extends NewBaseFragment>> getPages() {

        // The list order is the step order: the custom first step, then the shared base steps 2 to
        // 4.
        List<Class<? extends NewBaseFragment>> list = new ArrayList<>();
        list.add(NewTransferFundsStep1.class);
        list.add(NewBaseTransactionStep2Fragment.class);
        list.add(NewBaseTransactionStep3Fragment.class);
        list.add(NewBaseTransactionStep4Fragment.class);
        return list;
    }

    @Override
    public int getTransactionId() {
        return transactionID;
    }

    public void setTransactionId(int transactionId) {
        this.transactionID = transactionId;
    }

    @Override
    public void setTransactionInput(List<ContactDetailValue> transactionInput) {

    }

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        // Values are read from the dto at call time, so it must be filled before authentication is
        // requested.
        HashMap<String, String> transactionAuthArgs = new HashMap<>();

        transactionAuthArgs.put("AccountNumber", transferFundsDto.getFromAccount());
        transactionAuthArgs.put("DestinationAccountNumber", transferFundsDto.getToAccount());
        transactionAuthArgs.put("Amount", transferFundsDto.getAmount());
        transactionAuthArgs.put("Currency", transferFundsDto.getCurrency());

        return transactionAuthArgs;
    }

    @Override
    public String getConfirmationTopMessage() {
        return getString(R.string.transfer_funds_confirmation_message);
    }

    @Override
    public int getTransactionIcon() {

        // Any transaction id other than INTRA_TRANSFERS_ID is treated as an other-bank transfer.
        if (isIntraTransaction()) {
            return R.drawable.ic_transfer_own_accounts;
        } else {
            return R.drawable.tr_transfer_other_bank;
        }
    }

    public String getTransactionDescription() {
        if (isIntraTransaction()) {
            return getResources().getString(R.string.transfer_type_intra);
        }
        return getResources().getString(R.string.transfer_type_inter);
    }

    @Override
    public void onBeneficiaryAccountSelected(Object beneficiaryAccount) {
        // Forwards without a null check, so setBeneficiaryAccountChooserInterface must be called
        // first.
        beneficiaryAccountChooserInterface.onBeneficiaryAccountSelected(beneficiaryAccount);
    }

    @Override
    public void onProductSelected(Object obj) {
        // Unlike the beneficiary forward, a selection with no listener is dropped.
        if (productChooserInterface != null) {
            productChooserInterface.onProductSelected(obj);
        }
    }

    /**
     * Forces simulation mode and stores the listener before the request, then passes step 1's
     * COMPONENT_TAG as the id argument.
     */
    public void callService(TransactionWorkflowObject transactionWorkflowObject, OnTransferFundsInterface onTransferFundsInterface) {
        setTransferFundsSimulation(true);
        this.onTransferFundsInterface = onTransferFundsInterface;
        executeTransferFundsSimulation(NewTransferFundsStep1.COMPONENT_TAG);
    }

    public void executeTransferFundsSimulation(Integer transactionId) {
        // The current flag value is sent with the request, so the presenter knows whether this is
        // a simulation.
        transferFundsPresenter.makeTransferFundsWithoutCredentials(transactionId, transferFundsDto, isTransferFundsSimulation);
    }

    @Override
    public void onTransferFundsFailed(String message, ErrorObj error) {
        // The flag routes a failure to the simulation listener or to the workflow result.
        if (isTransferFundsSimulation) {
            onTransferFundsInterface.OnTransferFundsInterfaceFail(true, message, error);
        } else {
            executeTransactionResult.onInterfaceResultFailed(message, error);
        }
    }

    @Override
    public void onTransferFundsSuccess(ResponseObjectResultCredentials obj) {
        // A successful simulation clears the flag before notifying, so the next response goes to
        // executeTransactionResult. A response whose result is not a success is reported as a
        // simulation failure with no ErrorObj.
        if (isTransferFundsSimulation) {
            if (obj.getResult().isSuccess()) {
                setTransferFundsSimulation(false);
                onTransferFundsInterface.OnTransferFundsInterfaceSuccess(obj);
            } else {
                onTransferFundsInterface.OnTransferFundsInterfaceFail(true, obj.getResult().getMessage(), null);
            }
        } else {
            // In the real-execution branch, the raw response is wrapped as a BaseTransactionOutput
            // for the workflow.
            BaseTransactionOutput baseTransactionOutput = new BaseTransactionOutput(obj);
            executeTransactionResult.onInterfaceResultSuccess(baseTransactionOutput);
        }
    }

    @Override
    public void executeTransactionWithoutCredentials(Integer functionalityId,
                                                     TransactionWorkflowObject transactionWorkflowObject,
                                                     @NonNull ResponseManagerResult<BaseTransactionOutput> executeTransactionResult) {
        // The result callback is stored and simulation mode is left before calling the presenter,
        // because the callbacks read both when the response arrives.
        this.executeTransactionResult = executeTransactionResult;
        isAddOrEditCartTransaction = false;
        setTransferFundsSimulation(false);
        transferFundsPresenter.makeTransferFundsWithoutCredentials(functionalityId, transferFundsDto, isTransferFundsSimulation);
    }

    @Override
    public void executeTransactionWithCredentials(Integer functionalityId, String username, String pass,
                                                  TransactionWorkflowObject transactionWorkflowObject,
                                                  @NonNull ResponseManagerResult<BaseTransactionOutput> executeTransactionResult) {
        // Uses the same ordering as the variant without credentials; here the presenter receives
        // the username and password together with the dto.
        this.executeTransactionResult = executeTransactionResult;
        isAddOrEditCartTransaction = false;
        setTransferFundsSimulation(false);
        transferFundsPresenter.makeTransferFundsWithCredentials(username, pass, transferFundsDto, isTransferFundsSimulation);
    }

    public boolean isIntraTransaction() {
        return transactionID == CeleroConstants.TransactionIDs.INTRA_TRANSFERS_ID;
    }

    @Override
    public void addToStoreAndForward(Integer functionalityId, TransactionWorkflowObject transactionWorkflowObject, Date expiryDate, @NonNull ResponseManagerResult<BaseTransactionOutput> addToSfResult) {
    }

    @Override
    public void addToCart(Integer functionalityId, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> addToCartResult) {
    }

    @Override
    public void editCart(Integer functionalityId, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> editCartResult) {
    }

    @Override
    public void showLoading() {
        // Loading requests are dropped while baseView is null.
        if (baseView != null) {
            baseView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (baseView != null) {
            baseView.hideLoading();
        }
    }

    public void setTransferFundsDto(TransferFundsDto transferFundsDto) {
        this.transferFundsDto = transferFundsDto;
    }

    public void setTransferFundsSimulation(boolean transferFundsSimulation) {
        isTransferFundsSimulation = transferFundsSimulation;
    }

    public void setBeneficiaryAccountChooserInterface(BeneficiaryAccountChooserInterface beneficiaryAccountChooserInterface) {
        this.beneficiaryAccountChooserInterface = beneficiaryAccountChooserInterface;
    }

    public void setProductChooserInterface(@NonNull ProductChooserInterface productChooserInterface) {
        this.productChooserInterface = productChooserInterface;
    }


    public int getScheduleType() {
        return mScheduleId;
    }

    public void setScheduleId(int mScheduleId) {
        this.mScheduleId = mScheduleId;
    }

    public int getTransferType() {
        return isIntraTransaction() ? TRANSFER_TYPE_INTRA : TRANSFER_TYPE_INTER;
    }

    @Override
    public void onDestroy() {
        // Page data is cleared on applicationPage before the base class runs its own destroy.
        applicationPage.setPageData(null);
        super.onDestroy();
    }

    @Override
    public PageData getPageData() {
        return applicationPage.getPageData();
    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        HashMap<String, String> tokenSmsArgs = new HashMap<>();
        // Only inter transfers get token arguments; for any other id the map is empty. The amount
        // is formatted with the decimal format for the dto's currency.
        if (getTransactionId() == CeleroConstants.TransactionIDs.INTER_TRANSFERS_ID) {
            tokenSmsArgs.put(TO_ACCOUNT_TAG, transferFundsDto.getToAccount());
            tokenSmsArgs.put(AMOUNT_TAG, MobileCurrencyUtils.formatAmountWithDecimalFormat(transferFundsDto.getAmount(),
                    GlobalizationAmountUtils.getDecimalFormat(transferFundsDto.getCurrency(), true), true));
        }
        return tokenSmsArgs;
    }


    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> bottomBarButtons = new ArrayList<>();
        bottomBarButtons.add(FloatingActionShortcutsManager.BottomBarButtonType.AddFavourite);
        bottomBarButtons.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
        bottomBarButtons.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);

        // The destination account is used as the favourite's name.
        String beneficiaryName = transferFundsDto.getToAccount();

        // Reads the operation id from the workflow presenter's transaction output, so this method
        // needs a completed transaction output to exist.
        String operationId = getTransactionWorkflowPresenter().getTransactionOutput().getOperationId();


        InsertFavouriteObject insertFavouriteObject = new InsertFavouriteObject(operationId, true, false, beneficiaryName);
        EmailOperationObject emailOperationObject = new EmailOperationObject(null, operationId);
        FloatingActionShortcutsManager.GeneralShortcutsPageArgs config = new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(
                bottomBarButtons,
                EbkMenuFloatingActionButton.MainButtonRotationType.Degress90,
                FloatingActionShortcutsManager.BottomBarPDFType.OperationPDF,
                FloatingActionShortcutsManager.BottomBarEmailType.OperationEmail,
                operationId,
                null,
                null,
                emailOperationObject,
                null,
                insertFavouriteObject);
        return FloatingActionShortcutsManager.newInstance(config, R.drawable.ic_sc_float_main_details);
    }

    /**
     * Receives the simulation outcome. Every call made from this class passes true for
     * isSimulationMethod.
     */
    public interface OnTransferFundsInterface {
        void OnTransferFundsInterfaceFail(boolean isSimulationMethod, String error, ErrorObj errorObj);

        void OnTransferFundsInterfaceSuccess(ResponseObjectResultCredentials obj);
    }
}
