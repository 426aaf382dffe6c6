/*
 * Runs the open-account flow as a multi-page transaction, hosted by
 * NewBaseTransactionManagerFragment. getPages supplies five page classes. Choosing a major type
 * through setAccountMajorTypeEnum swaps the page at index 1 for the form that fits that product.
 * The step fragments share state kept on this manager: the input, detail maps, interest rates,
 * registered plans, selected types and messages. When the transaction runs without credentials,
 * the manager keeps the result callback and asks OpenAccountPresenter to open the account. The
 * presenter's success or failure then comes back here and goes to that stored callback, so the
 * execute call must come first.
 */
package ca.com.melvono.celero.pvt.accounts.open;

import androidx.annotation.NonNull;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.bottomMenu.objects.EmailOperationObject;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.interfaces.ProductChooserInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep2Fragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep3Fragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep4Fragment;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.newbase.components.floatingButton.EbkMenuFloatingActionButton;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager;
import ca.com.melvono.celero.objects.accounts.open.OpenAccountInput;
import ca.com.melvono.celero.pvt.accounts.open.interestRate.SelectInterestRateInterface;
import ca.com.melvono.celero.pvt.accounts.termDeposit.InterestRate;
import ca.com.melvono.celero.pvt.accounts.termDeposit.RegisteredPlan;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.products.ProductsView;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

public class OpenAccountManager extends NewBaseTransactionManagerFragment implements ProductChooserInterface, OpenAccountView, ProductsView {

    /**
     * Page 0 is the grouping step, and index 1 holds the type-specific form that
     * setAccountMajorTypeEnum swaps.
     */
    private static final int PAGE_OPENACCOUNT_POSITION = 1;
    @InjectPresenter
    OpenAccountPresenter openAccountPresenter;
    private ProductChooserInterface productChooserInterface;
    private ArrayList<Class<? extends NewBaseFragment>> pages;
    private int mTransactionId;
    /**
     * Set by executeTransactionWithoutCredentials and used by onOpenAccountSuccess and
     * onOpenAccountFailed; it stays null until the first execution.
     */
    private ResponseManagerResult executeTransactionResult;
    private OpenAccountInput openAccountInput;
    /**
     * A LinkedHashMap, so details come back in the order they were put in.
     */
    private LinkedHashMap<String, String> detailsList;

    private ArrayList<Object> detailsListToShow;

    private SelectInterestRateInterface selectInterestRateInterface;
    private List<InterestRate> interestRates;
    private AccountMajorTypeEnum accountMajorTypeEnum;
    private List<RegisteredPlan> registeredPlans;
    private String selectedMajorType;
    private String selectedMinorType;
    private String selectedminorTypeDescription;
    private String successMessage;
    private String confirmationTopMessage;

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public void setTransactionId(int transactionId) {
        mTransactionId = transactionId;
    }

    public String getSelectedminorTypeDescription() {
        return selectedminorTypeDescription;
    }

    public void setSelectedminorTypeDescription(String selectedminorTypeDescription) {
        this.selectedminorTypeDescription = selectedminorTypeDescription;
    }

    public List<RegisteredPlan> getRegisteredPlans() {
        return registeredPlans;
    }

    public void setRegisteredPlans(List<RegisteredPlan> registeredPlans) {
        this.registeredPlans = registeredPlans;
    }

    @Override
    public String getConfirmationTopMessage() {
        return confirmationTopMessage;
    }

    public void setConfirmationTopMessage(String confirmationTopMessage) {
        this.confirmationTopMessage = confirmationTopMessage;
    }

    public String getSelectedMinorType() {
        return selectedMinorType;
    }

    public void setSelectedMinorType(String selectedMinorType) {
        this.selectedMinorType = selectedMinorType;
    }

    public AccountMajorTypeEnum getAccountMajorTypeEnum() {
        return accountMajorTypeEnum;
    }

    public void setAccountMajorTypeEnum(AccountMajorTypeEnum accountMajorTypeEnum) {
        this.accountMajorTypeEnum = accountMajorTypeEnum;
        // A null enum throws NullPointerException at the switch, and any constant not listed
        // leaves index 1 unchanged. For example, SAVING_ACCOUNT turns the default list into
        // grouping, saving form, step 2, step 3 and step 4. getPages is called first, so an
        // unbuilt list is created before the set.
        switch (accountMajorTypeEnum) {
            case CHEQUING:
                getPages().set(PAGE_OPENACCOUNT_POSITION, OpenAccountStep1ChequingFragment.class);
                break;
            case SAVING_ACCOUNT:
                getPages().set(PAGE_OPENACCOUNT_POSITION, OpenAccountStep1SavingFragment.class);
                break;
            case TERM_DEPOSIT:
                getPages().set(PAGE_OPENACCOUNT_POSITION, OpenAccountStep1TermDepositFragment.class);
                break;
            case TERM_DEPOSIT_TFST:
                getPages().set(PAGE_OPENACCOUNT_POSITION, OpenAccountStep1TermDepositTFSAFragment.class);
                break;
            case TERM_DEPOSIT_RSPT:
                getPages().set(PAGE_OPENACCOUNT_POSITION, OpenAccountStep1TermDepositRRSPFragment.class);
                break;
        }

    }

    public List<InterestRate> getInterestRates() {
        return interestRates;
    }

    public void setInterestRates(List<InterestRate> interestRates) {
        this.interestRates = interestRates;
    }

    public SelectInterestRateInterface getSelectInterestRateInterface() {
        return selectInterestRateInterface;
    }

    public void setSelectInterestRateInterface(SelectInterestRateInterface selectInterestRateInterface) {
        this.selectInterestRateInterface = selectInterestRateInterface;
    }

    public ArrayList<Object> getDetailsListToShow() {
        return detailsListToShow;
    }

    public void setDetailsListToShow(ArrayList<Object> detailsListToShow) {
        this.detailsListToShow = detailsListToShow;
    }
    public void setDetailsList(LinkedHashMap<String, String> detailsList) {
        this.detailsList = detailsList;
    }
    public LinkedHashMap<String, String> getDetailsList() {
        // Created lazily, so callers never get null, and a setDetailsList(null) yields a fresh
        // empty map on the next get.
        if(detailsList == null)
            detailsList = new LinkedHashMap<>();
        return detailsList;
    }

    public OpenAccountInput getOpenAccountInput() {
        return openAccountInput;
    }

    public void setOpenAccountInput(OpenAccountInput openAccountInput) {
        this.openAccountInput = openAccountInput;
    }

    public void setProductChooserInterface(@NonNull ProductChooserInterface interfaceProductChooser) {
        productChooserInterface = interfaceProductChooser;
    }

    @Override
    public List<Class<? extends NewBaseFragment>> getPages() {
        // The list is rebuilt only when it is null or empty, so a page swapped by
        // setAccountMajorTypeEnum stays in place. Until a type is chosen, index 1 is the generic
        // OpenAccountStep1Fragment.
        if (pages == null || pages.isEmpty()) {
            pages = new ArrayList<>();
            pages.add(OpenAccountGroupingStep0Fragment.class);
            pages.add(OpenAccountStep1Fragment.class);
            pages.add(NewBaseTransactionStep2Fragment.class);
            pages.add(NewBaseTransactionStep3Fragment.class);
            pages.add(NewBaseTransactionStep4Fragment.class);
        }
        return pages;
    }

    @Override
    public boolean onBackPressed() {
        // The title is reset before the superclass handles the back press, and only while
        // pageIndex holds a single entry.
        if (pageIndex.size() == 1)
            setActionBarTitle(getString(R.string.open_account_title));
        return super.onBackPressed();
    }

    @Override
    public void onProductSelected(Object responseAccount) {

        // Selections are dropped when no chooser has been set.
        if (productChooserInterface != null) {
            productChooserInterface.onProductSelected(responseAccount);
        }
    }

    @Override
    public void setTransactionInput(List<ContactDetailValue> transactionDetails) {

    }

    @Override
    public void addToCart(Integer idTransaction, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> result) {
    }

    @Override
    public void addToStoreAndForward(Integer idTransaction, TransactionWorkflowObject transactionWorkflowObject, Date date, @NonNull ResponseManagerResult<BaseTransactionOutput> result) {
    }

    @Override
    public void editCart(Integer idTransaction, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> result) {
    }

    @Override
    public void executeTransactionWithCredentials(Integer idTransaction, String username, String password, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> result) {
    }

    @Override
    public void executeTransactionWithoutCredentials(Integer idTransaction, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult executeTransactionResult) {
        // The callback is stored before the request starts so the presenter's result can reach it.
        // The credentials path is not used, and the body sent is whatever getOpenAccountInput
        // holds at this moment.
        this.executeTransactionResult = executeTransactionResult;
        openAccountPresenter.openAccount(getOpenAccountInput());
    }

    @Override
    public int getTransactionId() {
        return mTransactionId;
    }

    @Override
    public String getTransactionTag() {
        return null;
    }

    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {

        // The shortcuts offer PDF sharing and system sharing. Both the PDF and the email object
        // use the operation id from the workflow presenter's transaction output, so this relies on
        // that output being present.
        ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> bottomBarButtonTypes = new ArrayList<>();
        bottomBarButtonTypes.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
        bottomBarButtonTypes.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);
        String operationId = getTransactionWorkflowPresenter().getTransactionOutput().getOperationId();
        EmailOperationObject emailOperationObject = new EmailOperationObject(null, operationId);
        return FloatingActionShortcutsManager.newInstance(
                new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(bottomBarButtonTypes
                        , EbkMenuFloatingActionButton.MainButtonRotationType.Degress90,
                        FloatingActionShortcutsManager.BottomBarPDFType.OperationPDF,
                        FloatingActionShortcutsManager.BottomBarEmailType.OperationEmail, operationId,
                        null, null,
                        emailOperationObject, null, null),
                R.drawable.ic_sc_float_main_details);
    }

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        return null;
    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        return null;
    }

    @Override
    public void onOpenAccountSuccess(ResponseObjectResultDefault responseObjectResultWithdrawal) {
        // Wraps the raw response in a BaseTransactionOutput, then hands it to the callback stored
        // by executeTransactionWithoutCredentials, which must already be set.
        BaseTransactionOutput informationObj = new BaseTransactionOutput(responseObjectResultWithdrawal);
        executeTransactionResult.onInterfaceResultSuccess(informationObj);
    }

    @Override
    public void onOpenAccountFailed(String tag, ErrorObj errorObj) {
        // Failures reach the same stored callback, with the tag and error unchanged.
        executeTransactionResult.onInterfaceResultFailed(tag, errorObj);
    }

    @Override
    public int getTransactionIcon() {
        int iconId;
        // A null enum throws NullPointerException at the switch, and constants not listed fall to
        // the generic opening icon. For example, TERM_DEPOSIT_TFST gives ic_open_investments.
        switch (getAccountMajorTypeEnum()) {
            case TERM_DEPOSIT:
                iconId = R.drawable.ic_open_term_deposit;
                break;
            case SAVING_ACCOUNT:
                iconId = R.drawable.ic_open_savings;
                break;
            case CHEQUING:
                iconId = R.drawable.tr_account_list;
                break;
            case TERM_DEPOSIT_TFST:
                iconId = R.drawable.ic_open_investments;
                break;
            case TERM_DEPOSIT_RSPT:
                iconId = R.drawable.ic_open_retirement;
                break;
            default:
                iconId = R.drawable.tr_opening_account;
        }
        return iconId;
    }

    @Override
    public String getTitleCurrentPage() {
        return getString(R.string.open_account_title);
    }

    @Override
    public String getSuccessMessage() {
        // Falls back to the superclass message when successMessage is null or empty, as
        // StringUtils2 judges it.
        return StringUtils2.isEmpty(successMessage) ? super.getSuccessMessage() : successMessage;
    }

    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts object) {
//        Nothing to do
    }

    @Override
    public void onGetProductsFailed(String tag, ErrorObj errorObj) {
        //        Nothing to do
    }
}
