/*
 * Transaction manager that loads the e-transfer profile. A screen registers a listener with
 * setETransfersProfileInterface, and getETransfersProfile asks the injected presenter. The
 * presenter's view state then calls back onGetETransfersProfileSuccess or
 * onGetETransfersProfileFailed here. On success the Interac flag is first cached in
 * MobileSessionInformation, which lets ETransfersBaseFragment skip the fetch next time. Both
 * outcomes are then passed to the listener.
 */
package ca.com.melvono.celero.pvt.etransfers;

import androidx.annotation.NonNull;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager;
import ca.com.melvono.celero.pvt.etransfers.profile.ETransfersProfilePresenter;
import ca.com.melvono.celero.utils.MobileSessionInformation;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class ETransfersBaseManager extends NewBaseTransactionManagerFragment implements ETransfersProfileView {

  /**
   * Filled by Moxy through ETransfersBaseManager$$PresentersBinder, which writes it directly, so
   * the field must not be private. It is null until binding has run.
   */
  @InjectPresenter
  ETransfersProfilePresenter eTransfersProfilePresenter;

  /**
   * Holds one listener. A later set replaces the earlier one. It must be set before a response
   * arrives, because both get callbacks call it without a null check.
   */
  private ETransfersBaseManager.OnGetETransfersProfileInterface onGetETransfersProfileInterface;

  /**
   * Stored and returned exactly as given; nothing in this class reads it.
   */
  private String logoDisclaimer;

  @Override
  public List<Class<? extends NewBaseFragment>> getPages() {
    return null;
  }

  @Override
  public FloatingActionShortcutsManager getFloatingButtonOptions() {
    return null;
  }

  @Override
  public int getTransactionId() {
    return 1000051;
  }

  @Override
  public String getTransactionTag() {
    return null;
  }

  @Override
  public HashMap<String, String> getHashMapForSmsToken() {
    return null;
  }

  @Override
  public HashMap<String, String> getHashMapForTransactionAuthentication() {
    return null;
  }

  @Override
  public void executeTransactionWithCredentials(Integer transactionId, final String password, final String token, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> listener) {

  }

  @Override
  public void executeTransactionWithoutCredentials(Integer transactionId, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> listener) {

  }

  @Override
  public void editCart(Integer transactionId, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> listener) {

  }

  @Override
  public void addToCart(Integer transactionId, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> listener) {

  }

  @Override
  public void addToStoreAndForward(Integer transactionId, TransactionWorkflowObject transactionWorkflowObject, Date transactionDate, @NonNull ResponseManagerResult<BaseTransactionOutput> listener) {

  }

  @Override
  public void setTransactionInput(List<ContactDetailValue> contactDetailValues) {

  }

  /**
   * Nothing is returned; the outcome reaches this manager through the ETransfersProfileView
   * callbacks below.
   */
  public void getETransfersProfile(int transactionId) {
    eTransfersProfilePresenter.getETransfersProfile(transactionId);
  }

  @Override
  public void onGetETransfersProfileSuccess(ResponseObjectResult<ETransfersProfileDto> result) {
    // Both the wrapper and its result are checked. A success with no body leaves the cached flag
    // untouched but still notifies the listener. A profile whose flag is null passes null to the
    // session.
    if (result != null && result.getResult() != null) {
      MobileSessionInformation.getSingleton().setHasInteracProfile(result.getResult().getHasInteracProfile());
    }
    // Runs after the session update, so a listener that calls validateETransfersProfile again
    // already sees the new flag.
    onGetETransfersProfileInterface.onGetETransfersProfileSuccess(result);
  }

  @Override
  public void onGetETransfersProfileFailed(String message, ErrorObj errorObj) {
    onGetETransfersProfileInterface.onGetETransfersProfileFailed(message, errorObj);
  }

  @Override
  public void onUpdateETransfersProfileSuccess(ResponseObjectResultCredentials result) {

  }

  @Override
  public void onUpdateETransfersProfileFailed(String message, ErrorObj errorObj) {

  }

  /**
   * Implemented by whatever is passed to ETransfersBaseFragment.validateETransfersProfile. Success
   * receives the full wrapper, which may hold a null result.
   */
  public interface OnGetETransfersProfileInterface {

    void onGetETransfersProfileSuccess(ResponseObjectResult<ETransfersProfileDto> result);

    void onGetETransfersProfileFailed(String message, ErrorObj errorObj);

  }

  public void setETransfersProfileInterface(ETransfersBaseManager.OnGetETransfersProfileInterface onGetETransfersProfileInterface) {
    this.onGetETransfersProfileInterface = onGetETransfersProfileInterface;
  }

  public String getLogoDisclaimer() {
    return logoDisclaimer;
  }

  public void setLogoDisclaimer(String logoDisclaimer) {
    this.logoDisclaimer = logoDisclaimer;
  }

}
