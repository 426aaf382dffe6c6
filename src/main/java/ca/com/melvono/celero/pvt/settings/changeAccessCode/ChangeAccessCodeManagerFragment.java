/*
 * Runs a four-page change-access-code flow in two rounds that share one presenter. Step 1 calls
 * executeSimulation, which sends the input to the presenter in simulation mode. When that
 * simulation succeeds, onChangeAccessCodeSuccess clears isSimulation, stores the workflow object
 * and input with the workflow presenter, and advances a page. A later call to either execute
 * method reads that input back from the workflow presenter and sends it with isSimulation false.
 * The success callback then wraps the response in a BaseTransactionOutput and passes it to the
 * stored result callback; isSimulation, the input and the result callback are the state carried
 * between these calls.
 */
package ca.com.melvono.celero.pvt.settings.changeAccessCode;

import androidx.annotation.NonNull;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.bottomMenu.objects.EmailOperationObject;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep2Fragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep3Fragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep4Fragment;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.newbase.components.floatingButton.EbkMenuFloatingActionButton;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager;
import ca.com.melvono.celero.pvt.settings.changeAccessCode.service.ChangeAccessCodeCustomInput;
import ca.com.melvono.celero.pvt.settings.changeAccessCode.service.ChangeAccessCodeCustomPresenter;
import ca.com.melvono.celero.pvt.settings.changeAccessCode.service.ChangeAccessCodeCustomView;
import ca.com.melvono.celero.utils.CeleroConstants.TransactionIDs;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class ChangeAccessCodeManagerFragment extends NewBaseTransactionManagerFragment implements ChangeAccessCodeCustomView {

    /**
     * Assigned by the Moxy binder, which creates a new ChangeAccessCodeCustomPresenter; it is
     * package-visible so the binder can set it directly.
     */
    @InjectPresenter
    ChangeAccessCodeCustomPresenter customPresenter;
    private ChangeAccessCodeCustomInput changeAccessCodeInput;
    private TransactionWorkflowObject transactionWorkflowObject;
    /**
     * Starts true so the first presenter call is treated as a simulation; the first success sets
     * it false, and executeSimulation sets it back to true.
     */
    private boolean isSimulation = true;
    /**
     * Set by both execute methods and read only in the non-simulation branch of
     * onChangeAccessCodeSuccess.
     */
    private ResponseManagerResult<BaseTransactionOutput> transactionManagerResult;

    @Override
    public String getTransactionTag() {
        return "changePassword";
    }

    @Override
    public int getTransactionId() {
        return TransactionIDs.CHANGE_PASS_ID;
    }

    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> otherOptions = new ArrayList<>();
        otherOptions.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);
        // The operation id from the workflow presenter's current output feeds the PDF, email and
        // share shortcuts, so this needs an output to be present.
        String operationId = getTransactionWorkflowPresenter().getTransactionOutput().getOperationId();
        EmailOperationObject emailObj = new EmailOperationObject(null, operationId);
        return FloatingActionShortcutsManager.newInstance(new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(otherOptions, EbkMenuFloatingActionButton.MainButtonRotationType.Degress90, FloatingActionShortcutsManager.BottomBarPDFType.OperationPDF, FloatingActionShortcutsManager.BottomBarEmailType.OperationEmail, operationId, null, null, emailObj, null, null), R.drawable.ic_sc_float_main_details);
    }

    @Override
    public String getConfirmationTopMessage() {
        return getString(R.string.general_please_confirm_password);
    }

    @Override
    public String getConclusionTopMessage() {
        return getString(R.string.settings_private_change_password_change_successful);
    }

    @Override
    public List<Class<? extends NewBaseFragment>> getPages() {
        // Order matters: the custom first page comes before the shared pages 2 to 4, and nextPage
        // after the simulation moves from index 0 to the shared page 2.
        List<Class<? extends NewBaseFragment>> list = new ArrayList<>();
        list.add(ChangeAccessCodeStep1Fragment.class);
        list.add(NewBaseTransactionStep2Fragment.class);
        list.add(NewBaseTransactionStep3Fragment.class);
        list.add(NewBaseTransactionStep4Fragment.class);
        return list;
    }

    @Override
    public void setTransactionInput(List<ContactDetailValue> detailsList) {

    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        return null;
    }

    /**
     * Reads changeAccessCodeInput, so it needs executeSimulation or an execute method to have set
     * that field first; the numeric access code type is sent as its decimal string.
     */
    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        HashMap<String, String> params = new HashMap<>();
        params.put("Alias", ConfigData.getConfigUsername());
        params.put("OldAcessCode", changeAccessCodeInput.getOldAccessCode());
        params.put("NewAcessCode", changeAccessCodeInput.getNewAccessCode());
        params.put("AccessCodeTypeId", String.valueOf(changeAccessCodeInput.getAccessCodeId()));

        return params;
    }

    @Override
    public void executeTransactionWithCredentials(Integer componentTag, String username, String password, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> transactionManagerResult) {
        this.transactionManagerResult = transactionManagerResult;
        // The chained assignment updates the field and the local together; the cast relies on
        // setChangeAccessCodeInput having stored a ChangeAccessCodeCustomInput after the
        // simulation.
        ChangeAccessCodeCustomInput changePasswordInput = changeAccessCodeInput = (ChangeAccessCodeCustomInput) getTransactionWorkflowPresenter().getTransactionInput();
        changePasswordInput.setComponentTag(componentTag);
        changePasswordInput.setFavoriteId(transactionWorkflowObject.getFavoriteId());
        // Writes the input, now carrying the component tag and favorite id, back to the workflow
        // presenter.
        setChangeAccessCodeInput(changePasswordInput);
        // isSimulation is false here after a successful simulation, so this submits the real
        // change using the supplied credentials.
        customPresenter.changeAccessCode(changePasswordInput, isSimulation, username, password);
    }

    @Override
    public void executeTransactionWithoutCredentials(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> transactionManagerResult) {
        ChangeAccessCodeCustomInput changePasswordInput = changeAccessCodeInput = (ChangeAccessCodeCustomInput) getTransactionWorkflowPresenter().getTransactionInput();
        this.transactionManagerResult = transactionManagerResult;
        changePasswordInput.setComponentTag(componentTag);
        changePasswordInput.setFavoriteId(transactionWorkflowObject.getFavoriteId());
        setChangeAccessCodeInput(changePasswordInput);
        // Same as the credentialed path, but with null username and password.
        customPresenter.changeAccessCode(changePasswordInput, isSimulation, null, null);
    }

    public void setChangeAccessCodeInput(ChangeAccessCodeCustomInput changePasswordInput) {
        getTransactionWorkflowPresenter().setTransactionInput(changePasswordInput);
    }

    /**
     * Entry point from the first page; it keeps the workflow object and input so the success
     * callback can hand them to the workflow presenter.
     */
    public void executeSimulation(ChangeAccessCodeCustomInput changePasswordInput, TransactionWorkflowObject transactionWorkflowObject) {
        this.transactionWorkflowObject = transactionWorkflowObject;
        changeAccessCodeInput = changePasswordInput;
        isSimulation = true;
        customPresenter.changeAccessCode(changePasswordInput, true, null, null);
    }

    @Override
    public void addToStoreAndForward(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, Date sendDate, @NonNull ResponseManagerResult<BaseTransactionOutput> transactionManagerResult) {

    }

    @Override
    public void addToCart(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> transactionManagerResult) {

    }

    @Override
    public void editCart(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> transactionManagerResult) {

    }

    @Override
    public void onChangeAccessCodeSuccess(ResponseObjectResultCredentials response) {
        // Example: a simulation success sets the flag false, stores state and shows page 2; the
        // next success, from an execute method, reaches the else branch and completes the
        // transaction.
        if (isSimulation) {
            isSimulation = false;
            setTransactionWorkflowObject(transactionWorkflowObject);
            setChangeAccessCodeInput(changeAccessCodeInput);
            nextPage();
        } else {
            BaseTransactionOutput transactionOutput = new BaseTransactionOutput(response);
            transactionManagerResult.onInterfaceResultSuccess(transactionOutput);
        }
    }

    @Override
    public void onChangeAccessCodeFailed(String errorMsg, ErrorObj errorObj) {
        // A message equal to "Ok", in any letter case, is not shown; any other message opens a top
        // error dialog.
        if (!"Ok".equalsIgnoreCase(errorMsg)) {
            showDialogTopErrorMessageNoTitle(errorMsg, errorObj);
        }
    }
}
