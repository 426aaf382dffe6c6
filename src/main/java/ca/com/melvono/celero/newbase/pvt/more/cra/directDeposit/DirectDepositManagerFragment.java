/*
 * Runs the direct-deposit transaction flow on top of NewBaseTransactionManagerFragment. It lists
 * the pages in the order they are shown, builds the confirmation details and share shortcuts, and
 * turns each workflow action (execute with or without credentials, add to or edit cart, store and
 * forward) into a call on the direct-deposit presenter. Each action reads the workflow presenter's
 * transaction input, stamps it with the component tag and other values, writes it back, and sends
 * it. Results return through onCRADirectDepositSuccess and onCRADirectDepositFailed. These go to
 * the simulation listener while isSimulation is set, and otherwise to the ResponseManagerResult
 * saved by the last action.
 */
package ca.com.melvono.celero.newbase.pvt.more.cra.directDeposit;

import androidx.annotation.NonNull;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.bottomMenu.objects.EmailOperationObject;
import ca.com.melvono.celero.interfaces.ProductChooserInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep3Fragment;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.newbase.components.floatingButton.EbkMenuFloatingActionButton;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager;
import ca.com.melvono.celero.pvt.coreDate.CoreDatePresenter;
import ca.com.melvono.celero.pvt.coreDate.CoreDateView;
import ca.com.melvono.celero.pvt.payments.bills.ObjectDetailValuesWithHeader;
import ca.com.melvono.celero.utils.CeleroConstants.TransactionIDs;

import com.obledor.android.addons.crapayments.OutParametersCollection;
import com.obledor.android.addons.crapayments.presenters.craPayments.EBMKCRADirectDepositPresenter;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRADirectDepositInput;
import com.obledor.android.addons.crapayments.response.craPayments.EBMKCRADirectDepositResponse;
import com.obledor.android.addons.crapayments.views.craPayments.EBMKCRADirectDepositView;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.utils.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class DirectDepositManagerFragment extends NewBaseTransactionManagerFragment implements CoreDateView, EBMKCRADirectDepositView, ProductChooserInterface {

    /**
     * Segment codes. Only BUSINESS is read here, by isSmallBusinessUser.
     */
    public final static int INDIVIDUAL = 1;
    public final static int BUSINESS = 2;
    /**
     * Hash of the Class object, so it stays the same for the life of the process, but it is not a
     * constant across runs.
     */
    public static int COMPONENT_TAG = DirectDepositManagerFragment.class.hashCode();
    /**
     * Receives simulation results only. It is set by callServiceSimulation, and it must be set
     * before any simulation response arrives.
     */
    private OnCRADirectDepositInterface craDirectDepositInterface;
    private int segmentCode;
    /**
     * Stays true from executeCRADirectDepositSimulation until the first success or failure
     * callback, which clears it and routes that result to craDirectDepositInterface.
     */
    private boolean isSimulation;
    private CoreDateInterface coreDateInterface;
    /**
     * Returned as-is by getHashMapForSmsToken. It is empty unless setHashMapForSMSToken replaces
     * it.
     */
    private HashMap<String, String> hashMapForSMSToken = new HashMap<>();
    /**
     * Overwritten by every execute, cart and store-and-forward call, so only the latest action
     * receives a non-simulation result.
     */
    private ResponseManagerResult<Object> executeTransactionResult;
    private ProductChooserInterface productChooserInterface;

    @InjectPresenter
    CoreDatePresenter coreDatePresenter;

    @InjectPresenter
    EBMKCRADirectDepositPresenter ebmkcraDirectDepositPresenter;

    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> floatingButtonSubActions = new ArrayList<>();
        floatingButtonSubActions.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
        floatingButtonSubActions.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);

        // Shares and emails are keyed by the operation id of the transaction output already held
        // by the workflow presenter.
        String operationId = getTransactionWorkflowPresenter().getTransactionOutput().getOperationId();

        EmailOperationObject emailOperationObject = new EmailOperationObject(null, operationId);

        FloatingActionShortcutsManager.GeneralShortcutsPageArgs generalShortcutsPageArgs = new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(floatingButtonSubActions,
                EbkMenuFloatingActionButton.MainButtonRotationType.Degress90,
                FloatingActionShortcutsManager.BottomBarPDFType.OperationPDF,
                FloatingActionShortcutsManager.BottomBarEmailType.OperationEmail,
                operationId, null, null,
                emailOperationObject, null, null);
        return FloatingActionShortcutsManager.newInstance(generalShortcutsPageArgs, R.drawable.ic_sc_float_main_details);
    }

    @Override
    public List<Class<? extends NewBaseFragment>> getPages() {
        // The order here is the page order. NewBaseTransactionStep3Fragment sits fourth, between
        // the second and fourth direct-deposit steps.
        List<Class<? extends NewBaseFragment>> pages = new ArrayList<>();
        pages.add(DirectDepositInformationPageFragment.class);
        pages.add(CRADirectDepositStep01Fragment.class);
        pages.add(CRADirectDepositStep02Fragment.class);
        pages.add(NewBaseTransactionStep3Fragment.class);
        pages.add(CRADirectDepositStep04Fragment.class);
        return pages;
    }

    /**
     * Collects the visible, non-empty output parameters under a single header. With no parameters,
     * the result is still one entry, a header with an empty detail list.
     */
    protected ArrayList<Object> generateConfirmationDetailsList(List<OutParametersCollection> outParameters) {
        ArrayList<Object> confirmationDetails = new ArrayList<>();
        List<ObjectDetailValue> detailValueList = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(outParameters)) {
            for (OutParametersCollection param : outParameters) {
                // Skips hidden entries as well as null or empty values. For example, a visible
                // parameter with value "" is left out, while one with "A" is kept together with
                // its translated label.
                if (param.getIsVisible() && param.getValue() != null && !param.getValue().isEmpty())
                    detailValueList.add(new ObjectDetailValue(param.getTranslatedLabel(), param.getValue()));
            }
        }

        confirmationDetails.add(new ObjectDetailValuesWithHeader(getString(R.string.cra_direct_deposit_confirmation_header), detailValueList));
        return confirmationDetails;
    }

    @Override
    public String getConfirmationTopMessage() {
        return getString(R.string.cra_direct_deposit_confirmation_message);
    }

    @Override
    public String getTransactionTag() {
        // No transaction tag is supplied for this flow.
        return null;
    }

    @Override
    public int getTransactionId() {
        return TransactionIDs.CRA_DIRECT_DEPOSIT_EXECUTION;
    }

    @Override
    public void showLoading() {
        // baseView may be null, so loading changes are ignored until it is set.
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

    @Override
    public void onGetCoreDateSuccess(String coreDate) {
        // Forwards to the listener from setCoreDateInterface, which must be set before
        // callCoreDate.
        coreDateInterface.onCoreDateSuccess(coreDate);
    }

    @Override
    public void onGetCoreDateFailed(String errMessage, ErrorObj errCode) {
        coreDateInterface.onCoreDateFailed(errMessage, errCode);
    }

    public boolean isSmallBusinessUser() {
        // equals boxes BUSINESS (2) to an Integer, so the result is true only when the segment id
        // is an Integer equal to 2.
        return SessionInformation.getSingleton().getUserProfileSelected().getSegmentId().equals(BUSINESS);
    }

    public void callCoreDate() {
        coreDatePresenter.getCoreDate();
    }

    @Override
    public void setTransactionInput(List<ContactDetailValue> contactDetailValueList) {
    }

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        // The presenter builds the authentication map from its own copy of the input, so the
        // current workflow input is pushed to it first.
        ebmkcraDirectDepositPresenter.setEBMKCRADirectDepositInput((EBMKCRADirectDepositInput) getTransactionWorkflowPresenter().getTransactionInput());
        return ebmkcraDirectDepositPresenter.buildCRADirectDepositTransactionAuthenticationHashMap();
    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        // Updates the presenter's input as a side effect. The map returned is the stored one, not
        // one built from that input.
        ebmkcraDirectDepositPresenter.setEBMKCRADirectDepositInput((EBMKCRADirectDepositInput) getTransactionWorkflowPresenter().getTransactionInput());
        return getHashMapForSMSToken();
    }

    @Override
    public void executeTransactionWithoutCredentials(Integer componentTaq, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult resultForInterface) {
        executeTransactionResult = resultForInterface;
        // The inherited flag is false for this path. Only addToCart and editCart set it to true.
        isAddOrEditCartTransaction = false;

        EBMKCRADirectDepositInput EBMKCRADirectDepositInput = (EBMKCRADirectDepositInput) getTransactionWorkflowPresenter().getTransactionInput();
        EBMKCRADirectDepositInput.setComponentTag(componentTaq);
        EBMKCRADirectDepositInput.setFavoriteId(transactionWorkflowObject.getFavoriteId());
        setEBMKCRADirectDepositInput(EBMKCRADirectDepositInput);
        // Passes false, while executeCRADirectDepositSimulation passes true for the same call.
        // isSimulation stays as it is, so the result goes to executeTransactionResult unless a
        // simulation is still pending.
        ebmkcraDirectDepositPresenter.makeCRADirectDepositWithoutCredentials(EBMKCRADirectDepositInput, false);
    }

    @Override
    public void executeTransactionWithCredentials(Integer componentTaq, String credentialType, String tokenValue, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult resultForInterface) {
        executeTransactionResult = resultForInterface;
        isAddOrEditCartTransaction = false;

        EBMKCRADirectDepositInput EBMKCRADirectDepositInput = (EBMKCRADirectDepositInput) getTransactionWorkflowPresenter().getTransactionInput();
        EBMKCRADirectDepositInput.setComponentTag(componentTaq);
        // Unlike the path without credentials, the input also carries the chosen credential type
        // and the token value before it is sent.
        EBMKCRADirectDepositInput.setCredentialType(credentialType);
        EBMKCRADirectDepositInput.setTokenValue(tokenValue);
        EBMKCRADirectDepositInput.setFavoriteId(transactionWorkflowObject.getFavoriteId());
        setEBMKCRADirectDepositInput(EBMKCRADirectDepositInput);
        ebmkcraDirectDepositPresenter.makeCRADirectDepositWithCredentials(EBMKCRADirectDepositInput, false);
    }

    @Override
    public void addToCart(Integer componentTaq, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult resultForInterface) {
        executeTransactionResult = resultForInterface;
        // Marks the pending result as a cart operation. No favorite id is copied here, unlike the
        // two execute paths.
        isAddOrEditCartTransaction = true;

        EBMKCRADirectDepositInput EBMKCRADirectDepositInput = (EBMKCRADirectDepositInput) getTransactionWorkflowPresenter().getTransactionInput();
        EBMKCRADirectDepositInput.setComponentTag(componentTaq);
        setEBMKCRADirectDepositInput(EBMKCRADirectDepositInput);
        ebmkcraDirectDepositPresenter.addToCart(EBMKCRADirectDepositInput);
    }

    @Override
    public void editCart(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult resultForInterface) {
        executeTransactionResult = resultForInterface;
        isAddOrEditCartTransaction = true;

        EBMKCRADirectDepositInput EBMKCRADirectDepositInput = (EBMKCRADirectDepositInput) getTransactionWorkflowPresenter().getTransactionInput();
        EBMKCRADirectDepositInput.setComponentTag(componentTag);
        // The edit targets the cart entry from getCartId, so the input carries which item to
        // replace.
        EBMKCRADirectDepositInput.setEditCartId(getCartId());
        setEBMKCRADirectDepositInput(EBMKCRADirectDepositInput);
        ebmkcraDirectDepositPresenter.editCart(EBMKCRADirectDepositInput);
    }

    @Override
    public void addToStoreAndForward(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, Date scheduleTime, @NonNull ResponseManagerResult resultForInterface) {
        executeTransactionResult = resultForInterface;
        isAddOrEditCartTransaction = false;

        EBMKCRADirectDepositInput EBMKCRADirectDepositInput = (EBMKCRADirectDepositInput) getTransactionWorkflowPresenter().getTransactionInput();
        EBMKCRADirectDepositInput.setComponentTag(componentTag);
        // Store and forward reuses the workflow's operation id and adds the time at which the
        // transaction is scheduled to run.
        EBMKCRADirectDepositInput.setOperationId(transactionWorkflowObject.getOperationId());
        EBMKCRADirectDepositInput.setStoreAndForwardDate(scheduleTime);
        setEBMKCRADirectDepositInput(EBMKCRADirectDepositInput);
        ebmkcraDirectDepositPresenter.addToStoreAndForward(EBMKCRADirectDepositInput);
    }

    @Override
    public void onCRADirectDepositFailed(String errMessage, ErrorObj errCode) {
        // Clearing the flag before notifying means the next response goes to
        // executeTransactionResult unless a new simulation starts.
        if (isSimulation) {
            isSimulation = false;
            craDirectDepositInterface.OnEBMKCRADirectDepositSimulationInterfaceFail(errMessage, errCode);
        } else {
            // With no action started yet, a non-simulation failure is dropped.
            if (executeTransactionResult != null) {
                executeTransactionResult.onInterfaceResultFailed(errMessage, errCode);
            }
        }
    }

    @Override
    public void onCRADirectDepositSuccess(EBMKCRADirectDepositResponse response) {
        if (isSimulation) {
            isSimulation = false;

            // A simulation can return normally but still report failure in its result. In that
            // case the result's message is passed as a failure with a null ErrorObj.
            if (response.getResult().getSuccess()) {
                craDirectDepositInterface.OnEBMKCRADirectDepositSimulationInterfaceSuccess(response);
            } else {
                craDirectDepositInterface.OnEBMKCRADirectDepositSimulationInterfaceFail(response.getResult().getMessage(), null);
            }
        } else {
            if (executeTransactionResult != null) {
                // Wraps the presenter response in the generic output type that the workflow result
                // expects.
                BaseTransactionOutput transactionOutput = new BaseTransactionOutput(response);
                executeTransactionResult.onInterfaceResultSuccess(transactionOutput);
            }
        }
    }

    public void callServiceSimulation(OnCRADirectDepositInterface craDirectDepositInterface) {
        // The listener is stored before the call starts, so it is in place when the presenter
        // answers.
        this.craDirectDepositInterface = craDirectDepositInterface;
        executeCRADirectDepositSimulation();
    }

    public void executeCRADirectDepositSimulation() {
        // Set before the presenter call, so both callbacks take the simulation branch.
        isSimulation = true;

        EBMKCRADirectDepositInput EBMKCRADirectDepositInput = (EBMKCRADirectDepositInput) getTransactionWorkflowPresenter().getTransactionInput();
        ebmkcraDirectDepositPresenter.makeCRADirectDepositWithoutCredentials(EBMKCRADirectDepositInput, true);
    }

    public void setEBMKCRADirectDepositInput(EBMKCRADirectDepositInput input) {
        // Writes through to the workflow presenter, which is where every action method reads the
        // input back from.
        getTransactionWorkflowPresenter().setTransactionInput(input);
    }

    public void setProductChooserInterface(@NonNull ProductChooserInterface productInterface) {
        productChooserInterface = productInterface;
    }

    @Override
    public void onProductSelected(Object item) {
        // Selections are dropped until a listener is registered with setProductChooserInterface.
        if (productChooserInterface != null) {
            productChooserInterface.onProductSelected(item);
        }
    }

    public void setCoreDateInterface(CoreDateInterface coreDateInterface) {
        this.coreDateInterface = coreDateInterface;
    }

    /**
     * Implemented by whoever calls callServiceSimulation. Exactly one of its two methods is called
     * per simulation response.
     */
    public interface OnCRADirectDepositInterface {

        void OnEBMKCRADirectDepositSimulationInterfaceSuccess(EBMKCRADirectDepositResponse response);

        void OnEBMKCRADirectDepositSimulationInterfaceFail(String errMessage, ErrorObj errCode);
    }

    public HashMap<String, String> getHashMapForSMSToken() {
        return hashMapForSMSToken;
    }

    /**
     * Replaces the map that getHashMapForSmsToken returns.
     */
    public void setHashMapForSMSToken(HashMap<String, String> hashMapForSMSToken) {
        this.hashMapForSMSToken = hashMapForSMSToken;
    }
}
