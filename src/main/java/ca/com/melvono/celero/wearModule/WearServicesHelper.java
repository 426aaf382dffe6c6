/*
 * Runs as a Wear OS listener service that stands in as the Moxy view for eight presenters and
 * relays their results to a paired watch. Public request methods such as doLogin or getContacts
 * build an input tagged with COMPONENT_TAG and call a presenter. The presenter answers through the
 * view callbacks, which turn the response into JSON and start a SendThread that sends it to every
 * connected node on datapath. Most failure callbacks send REQUEST_FAILED with the error text,
 * while the logout and two-factor callbacks and several others are empty. onCreate must create and
 * attach the MvpDelegate before any request method runs, since that is what fills the presenter
 * fields. A broadcast with action SHOW_ERROR_MESSAGE_SERVICE_NO_SESSION starts a logout and tells
 * the watch the user is not logged in.
 */
package ca.com.melvono.celero.wearModule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ca.com.melvono.celero.pvt.settings.watch.WatchSettingsFragment;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.branches.BranchesPresenter;
import com.obledor.android.core.features.presenters.contacts.ContactsPresenter;
import com.obledor.android.core.features.presenters.currentAccounts.CurrentAccountsTransactionsPresenter;
import com.obledor.android.core.features.presenters.login.LoginPresenter;
import com.obledor.android.core.features.presenters.login.SelectProfilePresenter;
import com.obledor.android.core.features.presenters.logout.LogoutPresenter;
import com.obledor.android.core.features.presenters.operation.OperationHistoricPresenter;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.core.features.views.branches.BranchesView;
import com.obledor.android.core.features.views.contacts.ContactsView;
import com.obledor.android.core.features.views.currentAccounts.CurrentAccountsTransactionsView;
import com.obledor.android.core.features.views.login.LoginView;
import com.obledor.android.core.features.views.login.SelectProfileView;
import com.obledor.android.core.features.views.logout.LogoutView;
import com.obledor.android.core.features.views.operation.OperationHistoricView;
import com.obledor.android.core.features.views.products.ProductsView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.currentAccounts.CurrentAccountTransactionsInput;
import com.obledor.android.core.model.input.login.LoginPresenterInput;
import com.obledor.android.core.model.input.login.SelectProfileInput;
import com.obledor.android.core.model.input.operation.OperationDetailsInput;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.objects.accounts.AccountTransaction;
import com.obledor.android.core.model.network.objects.branches.Branch;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.request.customerProducts.RequestCustomerProducts;
import com.obledor.android.core.model.network.response.branches.ResponseBranches;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;
import com.obledor.android.core.model.network.response.logout.ResponseLogout;
import com.obledor.android.core.model.network.response.operations.ResponseLastOperations;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.operations.ResponseOperationStatusIn;
import com.obledor.android.core.model.network.response.operations.ResponseOperationsList;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendOtpToken;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;
import com.obledor.android.core.model.output.generic.ChallengeOutput;
import com.obledor.android.core.model.output.login.AliasAvailableCredentialsOutput;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.LocaleUtils;
import com.obledor.android.core.utils.LogUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

import moxy.MvpDelegate;
import moxy.presenter.InjectPresenter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WearServicesHelper extends WearableListenerService implements LoginView, SelectProfileView,
        CurrentAccountsTransactionsView, ProductsView, OperationHistoricView, ContactsView, LogoutView,
        BranchesView {
    /**
     * Public log tag, also used by SendThread and every callback below.
     */
    public static final String TAG = WearServicesHelper.class.getSimpleName();


    /**
     * The hash of the Class object stays the same for the life of the process, so every input
     * built here carries the same component tag.
     */
    private static final Integer COMPONENT_TAG = WearServicesHelper.class.hashCode();

    /**
     * Filled through WearServicesHelper$$PresentersBinder when the delegate's onCreate runs; it is
     * package-private so that binder can assign it, and it stays null before onCreate.
     */
    @InjectPresenter LoginPresenter loginPresenter;

    @InjectPresenter SelectProfilePresenter selectProfilePresenter;

    @InjectPresenter CurrentAccountsTransactionsPresenter currentAccountsTransactionsPresenter;

    @InjectPresenter ProductsPresenter productsPresenter;

    @InjectPresenter OperationHistoricPresenter operationHistoricPresenter;

    @InjectPresenter ContactsPresenter contactsPresenter;

    @InjectPresenter LogoutPresenter logoutPresenter;

    @InjectPresenter
    BranchesPresenter branchesPresenter;

    /**
     * Created on first use by getMvpDelegate and kept for the life of the service.
     */
    private MvpDelegate<? extends WearServicesHelper> mMvpDelegate;
    /**
     * Handler() binds to the looper of the thread that builds the service, so messages posted from
     * a SendThread are queued on that thread.
     */
    Handler mHandler = new Handler();

    /**
     * Action name matched by the receiver's IntentFilter; a sender has to use the same string.
     */
    private static final String SHOW_ERROR_MESSAGE_SERVICE_NO_SESSION = "showErrorMessageServiceNoSession";

    /**
     * Every message to the watch uses this path, so the watch side has to listen on the same one.
     */
    String datapath = "/message_path";

    /**
     * Built and registered in onCreate, unregistered in onDestroy; it is null until onCreate has
     * run.
     */
    private BroadcastReceiver errorServiceNoSessionBroadcastReceiver;

    /**
     * The lazy check keeps later calls from replacing the delegate that already holds the bound
     * presenters.
     */
    private MvpDelegate getMvpDelegate() {
        if (this.mMvpDelegate == null) {
            this.mMvpDelegate = new MvpDelegate<>(this);
        }

        return this.mMvpDelegate;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate injects the presenter fields, and onAttach attaches this service as their view
        // so callbacks reach the methods below; calling a request method before this throws
        // NullPointerException on the null presenter field.
        getMvpDelegate().onCreate();
        getMvpDelegate().onAttach();

        LocaleUtils.applyLocaleDefinitionsContext();

        // On a no-session broadcast it asks the logout presenter to log out and, without waiting
        // for the result, sends REQUEST_USER_STATUS_NOT_LOGGED_IN with empty data.
        errorServiceNoSessionBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtils.v("PhoneReceiverService", "onReceive BroadcastReceiver!!!!!");
                doLogout();
                new WearServicesHelper.SendThread(datapath, CommunicationModule.REQUEST_USER_STATUS_NOT_LOGGED_IN,
                        "", WearServicesHelper.this.getApplicationContext()).start();
            }
        };

        // From API 33 the receiver is registered on the context as not exported; below that it
        // goes through LocalBroadcastManager, so a sender must broadcast through the channel that
        // matches the API level, because neither channel delivers to the other.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            registerReceiver(errorServiceNoSessionBroadcastReceiver, new IntentFilter(SHOW_ERROR_MESSAGE_SERVICE_NO_SESSION), Context.RECEIVER_NOT_EXPORTED);
        }else{
            LocalBroadcastManager.getInstance(this).registerReceiver((errorServiceNoSessionBroadcastReceiver),
                    new IntentFilter(SHOW_ERROR_MESSAGE_SERVICE_NO_SESSION));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The branch mirrors onCreate so the receiver leaves the same registry it joined;
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            unregisterReceiver(errorServiceNoSessionBroadcastReceiver);
        }else{
            LocalBroadcastManager.getInstance(this).unregisterReceiver(errorServiceNoSessionBroadcastReceiver);
        }
    }

    /**
     * Puts the text in a Bundle under the key "logthis" with what and arg1 both 1, and posts it to
     * mHandler; SendThread uses it to report failed sends.
     */
    private void sendMessage(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("logthis", message);
        Message msg = mHandler.obtainMessage(); //create
        msg.setData(bundle);
        msg.arg1 = 1;
        msg.what = 1;
        mHandler.sendMessage(msg);
    }

    /**
     * Calls back asynchronously with the list of connected nodes. If the task failed, an empty
     * list is passed instead.
     */
    public void isAnyWearConnected(Context context, final WatchSettingsFragment.NodeConnectivityCheckInterface nodeConnectivityCheckInterface) {
        // GMS task listeners added without an executor run on the main thread, so the callback
        // gets either the node list or an empty list there.
        Wearable.getNodeClient(context).getConnectedNodes().addOnCompleteListener(new OnCompleteListener<List<Node>>() {
            @Override
            public void onComplete(@NonNull Task<List<Node>> task) {
                nodeConnectivityCheckInterface.onCompletedTask(task.isSuccessful() ? task.getResult() : new ArrayList<Node>());
            }
        });
    }

    // Sends the request id and data as JSON to every connected wear node
    class SendThread extends Thread {
        /**
         * Application context, used for the node client and the message client inside run.
         */
        Context context;
        String requestId;
        String requestData;
        String path;

        /**
         * The first parameter is the message path, which every caller here passes as datapath.
         */
        SendThread(String p, String requestId, String requestData, Context context) {
            path = p;
            this.requestId = requestId;
            this.requestData = requestData;
            this.context = context;
        }

        /**
         * run blocks on Tasks.await, so it must stay off the main thread, where Tasks.await throws
         * IllegalStateException; that is why callers start a new thread for each message.
         */
        public void run() {
            Task<List<Node>> nodeListTask = Wearable.getNodeClient(context).getConnectedNodes();

            try {
                // The envelope is {"request_id": requestId, "request_data": requestData}, and
                // requestData goes in as a string. A callback's JSON payload therefore arrives
                // nested as escaped text, for example "request_data":"{\"msgId\":...}".
                JSONObject messageObj = new JSONObject();
                try {
                    messageObj.put("request_id", requestId);
                    messageObj.put("request_data", requestData);
                } catch (JSONException e) {
                    // A failed put is only logged, and whatever the object holds is still sent.
                    e.printStackTrace();
                    Log.e(TAG, "Failed to build json with message: " + e);
                }

                // If the node list task fails, the outer catch handles it and no node gets the
                // message; with zero connected nodes the loop simply does nothing.
                for (Node eachNode : Tasks.await(nodeListTask)) {
                    Task<Integer> sendMessageTask =
                            Wearable.getMessageClient(context)
                                    .sendMessage(eachNode.getId(), path, messageObj.toString().getBytes());

                    try {
                        // Each node is awaited in turn, so one node's failure is reported and the
                        // loop goes on to the next node.
                        Tasks.await(sendMessageTask);

                        Log.v(TAG, "SendThread: message send to " + eachNode.getDisplayName());

                    } catch (ExecutionException exception) {
                        sendMessage("SendThread: message failed to" + eachNode.getDisplayName());
                        Log.e(TAG, "Send Task failed: " + exception);

                    } catch (InterruptedException exception) {
                        // The interrupt is logged and the loop continues with the next node.
                        Log.e(TAG, "Send Interrupt occurred: " + exception);
                    }
                }
            } catch (ExecutionException exception) {
                sendMessage("Node Task failed: " + exception);
                Log.e(TAG, "Node Task failed: " + exception);

            } catch (InterruptedException exception) {
                Log.e(TAG, "Node Interrupt occurred: " + exception);
            }
        }
    }

    public void doLogin() {

        // Logs in with a single device-authentication credential and no user or secret values; the
        // result arrives at onLoginSuccess or onLoginFailed.
        AuthCredential authCredential = new AuthCredential(null, null, false, CredentialType.DEVICE_AUTHENTICATION.getTypeId());

        ArrayList<AuthCredential> credentialList = new ArrayList<AuthCredential>();
        credentialList.add(authCredential);

        LoginPresenterInput input = new LoginPresenterInput(COMPONENT_TAG, null, null, credentialList);
        // A silent watch login; when it succeeds, onLoginSuccess chains into selectProfile.
        loginPresenter.doLoginInSilentModeForWatch(input);
    }

    public void selectProfile() {
        // Uses whatever profile the SessionInformation singleton currently holds as selected.
        SelectProfileInput input = new SelectProfileInput(COMPONENT_TAG, null, SessionInformation.getSingleton().getUserProfileSelected());
        selectProfilePresenter.doSelectProfile(input);
    }

    public void getCostumerProducts(boolean isDefault) {
        // Requests every product type, and isDefault is passed through unchanged; the result
        // arrives at onGetProductsSuccess.
        ProductsInput input = new ProductsInput(COMPONENT_TAG, null, RequestCustomerProducts.ALL_TYPES_OF_PRODUCTS,
                null, isDefault,null);
        productsPresenter.getProducts(input);
    }

    public void getLastOperations() {
        BaseInput input = new BaseInput(COMPONENT_TAG, null);
        operationHistoricPresenter.getLastOperations(input);
    }

    public void getOperationDetail(String path) {
        // path is passed to the presenter as the operation to look up; the answer arrives at
        // onGetOperationDetailsSuccess.
        OperationDetailsInput input = new OperationDetailsInput(COMPONENT_TAG, null, path);
        operationHistoricPresenter.getOperationDetails(input);
    }

    public void getContacts() {
        BaseInput input = new BaseInput(COMPONENT_TAG, null);
        contactsPresenter.getContacts(input);
    }

    public void doLogout() {
        BaseInput input = new BaseInput(COMPONENT_TAG, null);
        logoutPresenter.doLogout(input);
    }

    public void getCurrentAccountTransactions(String accountNumber, String dateFrom,
                                              String dateTo, Integer pageNumber, Integer pageSize) {
        // All paging and date arguments are passed through as given, with no checks here.
        CurrentAccountTransactionsInput input = new CurrentAccountTransactionsInput(COMPONENT_TAG, null, accountNumber, dateFrom, dateTo, pageNumber, pageSize);
        currentAccountsTransactionsPresenter.getAccountTransactions(input);
    }

    public void getBranchesList() {
        BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
        branchesPresenter.getBranches(baseInput);
    }


    /**
     * Separate the presentations from the loading method
     */

    @Override
    public void onLoginSuccess(ResponseLogin response) {
        Log.e(TAG, "ENTROU NO onLoginSuccess");

        // The watch hears nothing on login success itself; it is told REQUEST_LOGGED_IN only after
        // the profile selection that starts here succeeds.
        selectProfile();

    }

    @Override
    public void onLoginFailed(String errorMessage, ErrorObj error) {
        // The raw error message becomes request_data, so the watch gets plain text rather than
        // JSON on failure.
        new SendThread(datapath, CommunicationModule.REQUEST_FAILED, errorMessage, getApplicationContext()).start();
        Log.e(TAG, "ENTROU NO onLoginFailed");
        Log.e(TAG, "ENTROU NO onLoginFailed  -  " + errorMessage);
    }

    @Override
    public void onLogoutSuccess(ResponseLogout response) {
        // do nothing
    }

    @Override
    public void onLogoutFailed(String errorMessage, ErrorObj error) {
    }

    @Override
    public void onSelectProfileSuccess(ResponseSelectProfile response) {
        // Sends {"msgId": REQUEST_LOGGED_IN, "language": current language}; if a put throws,
        // nothing is sent.
        JSONObject objectJSON = new JSONObject();
        try {
            objectJSON.put("msgId", CommunicationModule.REQUEST_LOGGED_IN);
            Log.d("DEBUG", ">>>>> LANGUAGE: " + ConfigData.getLanguage());
            objectJSON.put("language", ConfigData.getLanguage());
            new SendThread(datapath, CommunicationModule.REQUEST_LOGGED_IN, objectJSON.toString(), getApplicationContext()).start();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSelectProfileFailed(String errorMessage, ErrorObj error) {
        new SendThread(datapath, CommunicationModule.REQUEST_FAILED, errorMessage, getApplicationContext()).start();
    }

    @Override
    public void onTwoFactorAuthenticationSuccess(ResponseGeneric responseGeneric) {

    }

    @Override
    public void onTwoFactorAuthenticationFailed(String errorMessage, ErrorObj error) {

    }

    @Override
    public void onCurrentAccountTransactionsSuccess(ResponseGenericTransactions response) {
        // Only a non-null count above zero produces a message. With a count of 0 or null the watch
        // receives neither a result nor REQUEST_FAILED.
        if (response != null && response.getResult() != null && response.getResult().getCount() != null
                && response.getResult().getCount() > 0) {

            // The cast needs the list to be an ArrayList at runtime.
            ArrayList<AccountTransaction> accountTransactions = (ArrayList<AccountTransaction>) response.getResult().getAccountTransactions();

            JSONObject jsonList = new JSONObject();
            try {
                jsonList.put("msgId", CommunicationModule.REQUEST_CURRENT_ACCOUNT_TRANSACTIONS);
                JSONArray objectArray = new JSONArray();
                for (AccountTransaction accountTransaction : accountTransactions) {
                    // Each item has its own try, so a transaction that throws, for example during
                    // date conversion, is logged and left out while the rest are still sent.
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("transactionId", accountTransaction.getAccountTransactionId());
                        obj.put("productNumber", accountTransaction.getTransactionalAccountNumber());
                        obj.put("date", DateUtils.convertServerDateToDisplayDateTime(accountTransaction.getDateTime()));
                        obj.put("transactionTypeLabel", accountTransaction.getDescription());
                        obj.put("transactionValue", accountTransaction.getValue());
                        obj.put("availableBalance", accountTransaction.getBalance());
                        obj.put("currency", accountTransaction.getCurrency());
                        obj.put("dateTransaction", DateUtils.convertServerDateToDisplayDateTime(accountTransaction.getValueDateTime()));

                        // The same two image paths are set on every transaction, whatever its
                        // type.
                        obj.put("icon", "images/ic_op_payment_services.png");
                        obj.put("map", "images/map.png");

                        objectArray.put(obj);
                    } catch (Exception e) {
                        LogUtils.e(TAG, e.getMessage());
                    }
                }
                jsonList.put("result", objectArray);
                new SendThread(datapath, CommunicationModule.REQUEST_CURRENT_ACCOUNT_TRANSACTIONS, jsonList.toString(), getApplicationContext()).start();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCurrentAccountTransactionsFailed(String errorMessage, ErrorObj error) {
        new SendThread(datapath, CommunicationModule.REQUEST_FAILED, errorMessage, getApplicationContext()).start();
    }

    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts response) {
        // Unlike the other success callbacks there is no size check, so an empty product list
        // still sends "result": [].
        if (response != null && response.getResult() != null && response.getResult().getListCustomerProducts() != null) {
            JSONObject jsonList = new JSONObject();

            try {
                // Milliseconds since the epoch at the moment the message is built on the phone.
                jsonList.put("timestamp", new Date().getTime());
                jsonList.put("msgId", CommunicationModule.REQUEST_CURRENT_PRODUCTS);
                JSONArray objectArray = new JSONArray();
                for (CustomerProduct productsResult : response.getResult().getListCustomerProducts()) {
                    try {
                        JSONObject obj = new JSONObject();
                        // Every product is labelled CHECKING_ACCOUNT, whatever its real type.
                        obj.put("type", CommunicationModule.CHECKING_ACCOUNT);
                        obj.put("accountNumber", productsResult.getNumber());
                        obj.put("accountName", productsResult.getName());
                        obj.put("accountBalance", productsResult.getBalance());
                        obj.put("accountAvaibleBalance", productsResult.getAvaibleBalance());
                        obj.put("accountCurrency", productsResult.getCurrency());
                        obj.put("accountIsDefault", productsResult.getDefault());

                        objectArray.put(obj);
                    } catch (Exception e) {
                        LogUtils.e(TAG, e.getMessage());
                    }
                }
                jsonList.put("result", objectArray);
                new SendThread(datapath, CommunicationModule.REQUEST_CURRENT_PRODUCTS, jsonList.toString(), getApplicationContext()).start();
            } catch (JSONException e) {
                LogUtils.e(TAG, e.getMessage());
            }
        }
    }

    @Override
    public void onGetProductsFailed(String errorMessage, ErrorObj error) {
        new SendThread(datapath, CommunicationModule.REQUEST_FAILED, errorMessage, getApplicationContext()).start();
    }

    @Override
    public void onGetLastOperationsSuccess(ResponseLastOperations response) {
        // An empty or missing operation list sends nothing to the watch.
        if (response != null && response.getResult() != null && response.getResult().getOperationList() != null
                && response.getResult().getOperationList().size() > 0) {
            JSONObject jsonList = new JSONObject();

            try {
                jsonList.put("timestamp", new Date().getTime());
                jsonList.put("msgId", CommunicationModule.REQUEST_OPERATIONS_HISTORY_DATA);
                JSONArray objectArray = new JSONArray();
                for (Operation operation : response.getResult().getOperationList()) {
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("operationId", operation.getOperationId());
                        obj.put("transactionDescription", operation.getTransactionDescription());
                        obj.put("operationDate", DateUtils.convertServerDateToDisplayDateTime(operation.getCreationDate()));
                        obj.put("transactionValue", operation.getTransactionValue());
                        obj.put("transactionCurrency", operation.getTransactionCurrency());
                        obj.put("accountNumber", operation.getAccountNumber());
                        // A null transaction id throws NullPointerException here, which the
                        // per-item catch logs before dropping that operation.
                        obj.put("transactionId", operation.getTransactionId().toString());

                        objectArray.put(obj);
                    } catch (Exception e) {
                        LogUtils.e(TAG, e.getMessage());
                    }
                }
                jsonList.put("result", objectArray);
                Log.d("DEBUG", ">>> send to watch REQUEST_OPERATIONS_HISTORY_DATA");
                new SendThread(datapath, CommunicationModule.REQUEST_OPERATIONS_HISTORY_DATA, jsonList.toString(), getApplicationContext()).start();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onGetLastOperationsFailed(String errorMessage, ErrorObj error) {
        new SendThread(datapath, CommunicationModule.REQUEST_FAILED, errorMessage, getApplicationContext()).start();
    }

    @Override
    public void onGetOperationsFilterSuccess(ResponseOperationsList response) {
    }

    @Override
    public void onGetOperationsFilterFailed(String errorMessage, ErrorObj error) {

    }

    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail response) {
        // Only a null response or result stops the send; the detail list itself may be empty.
        if (response != null && response.getResult() != null) {
            // A null list is treated as empty, so the watch still receives an empty result.
            List<ContactDetailValue> contactDetailValues = response.getResult().getContactDetailValues();

            JSONObject mainJSONObject = new JSONObject();
            try {
                mainJSONObject.put("msgId", CommunicationModule.REQUEST_OPERATIONS_DETAIL_DATA);
                JSONArray jsonArray = new JSONArray();
                for (ContactDetailValue contactDetailValue : contactDetailValues != null ? contactDetailValues : new ArrayList<ContactDetailValue>()) {
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("transactionLabelDescription", contactDetailValue.getTransactionLabelDescription());
                        obj.put("labelValue", contactDetailValue.getLabelValue());
                        jsonArray.put(obj);
                    } catch (Exception e) {
                        LogUtils.e(TAG, e.getMessage());
                    }
                }
                mainJSONObject.put("result", jsonArray);
                Log.e(TAG, "resp: " + mainJSONObject);
                new SendThread(datapath, CommunicationModule.REQUEST_OPERATIONS_DETAIL_DATA, mainJSONObject.toString(), getApplicationContext()).start();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onGetOperationDetailsFailed(String errorMessage, ErrorObj error) {
        new SendThread(datapath, CommunicationModule.REQUEST_FAILED, errorMessage, getApplicationContext()).start();
    }

    @Override
    public void onGetOperationStatusInSuccess(ResponseOperationStatusIn response) {

    }

    @Override
    public void onGetOperationStatusInFailed(String errorMessage, ErrorObj error) {

    }

    public void onChallengeSuccess(ChallengeOutput challengeOutput) {

    }

    public void onChallengeFailed(String errorMessage, ErrorObj error) {

    }

    @Override
    public void onBranchesSuccess(ResponseBranches response) {
        // Branch messages carry only a timestamp and the result array with no msgId field, so the
        // watch has to tell them apart by the REQUEST_BRANCHES_DATA request id in the envelope.
        if (response != null && response.getResult() != null && response.getResult().getListBranches() != null
                && response.getResult().getListBranches().size() > 0) {
            JSONObject jsonList = new JSONObject();

            try {
                jsonList.put("timestamp", new Date().getTime());

                JSONArray objectArray = new JSONArray();

                for (Branch branch : response.getResult().getListBranches()) {
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("name", branch.getName());
                        // A branch with a null address or coordinates throws here and is skipped
                        // by the catch below, while missing contacts fall back to "N/A" for both
                        // phone and email.
                        obj.put("address", branch.getAddress().getStreet() + ", " + branch.getAddress().getCity());
                        obj.put("latitude", branch.getCoordinates().getLatitude());
                        obj.put("longitude", branch.getCoordinates().getLongitude());
                        obj.put("phoneNumber", (branch.getContacts() != null) ? branch.getContacts().getPhone() : "N/A");
                        obj.put("email", (branch.getContacts() != null) ? branch.getContacts().getEmail() : "N/A");
                        obj.put("openningHoursDesc", branch.getWorkingPeriod());

                        objectArray.put(obj);
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                }

                jsonList.put("result", objectArray);
                new SendThread(datapath, CommunicationModule.REQUEST_BRANCHES_DATA, jsonList.toString(), getApplicationContext()).start();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBranchesFailed(String errorMessage, ErrorObj error) {
        new SendThread(datapath, CommunicationModule.REQUEST_FAILED, errorMessage, getApplicationContext()).start();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSendOtpTokenSuccess(ResponseSendOtpToken response) {

    }

    @Override
    public void onSendOtpTokenFailed(String errorMessage, ErrorObj error) {

    }

    @Override
    public void onMandatoryPermissionsSuccess(CredentialType credentialTypeOBJ) {

    }

    @Override
    public void onGetDefaultBiometricLoginCredentialSuccess(CredentialType credentialTypeOBJ) {

    }

    @Override
    public void onGetDefaultBiometricLoginCredentialFailed(String errorMessage, ErrorObj error) {

    }

    @Override
    public void onGetAliasAvailableCredentialsSuccess(AliasAvailableCredentialsOutput credentialTypeOBJ) {

    }

    @Override
    public void onGetAliasAvailableCredentialsFailed(String errorMessage, ErrorObj error) {

    }

    @Override
    public void onGetContactsSuccess(ResponseContentGroup response) {
        // An empty or missing content list sends nothing, the same as for transactions and
        // operations.
        if (response != null && response.getResult() != null && response.getResult().getContent() != null
                && response.getResult().getContent().size() > 0) {
            List<ResponseContent.ResponseContentResult> contentResultList = response.getResult().getContent();

            JSONObject mainJSONObject = new JSONObject();
            try {
                mainJSONObject.put("msgId", CommunicationModule.REQUEST_CONTACTS);
                JSONArray jsonArray = new JSONArray();
                for (ResponseContent.ResponseContentResult responseContentResult : contentResultList) {
                    try {
                        JSONObject obj = new JSONObject();
                        // Each entry keeps only the description and text value of a content
                        // result.
                        obj.put("description", responseContentResult.getDescription());
                        obj.put("valueAsText", responseContentResult.getValueAsText());

                        jsonArray.put(obj);
                    } catch (Exception e) {
                        LogUtils.e(TAG, e.getMessage());
                    }
                }
                mainJSONObject.put("result", jsonArray);
                Log.e(TAG, "resp: " + mainJSONObject);
                new SendThread(datapath, CommunicationModule.REQUEST_CONTACTS, mainJSONObject.toString(), getApplicationContext()).start();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onGetContactsFailed(String errorMessage, ErrorObj error) {
        new SendThread(datapath, CommunicationModule.REQUEST_FAILED, errorMessage, getApplicationContext()).start();
    }

    public void userInvalidateMandatoryPermission(String errorMessage, ErrorObj error, List<String> listOfPermissions) {

    }

    @Override
    public void onMandatoryPermissionsFailed(String errorMessage, ErrorObj error, List<String> listOfPermissions) {
        // Permission failures reach the watch as the same generic REQUEST_FAILED used for network
        // errors.
        new SendThread(datapath, CommunicationModule.REQUEST_FAILED, errorMessage, getApplicationContext()).start();
        Log.e(TAG, "ENTROU NO onMandatoryPermissionsFailed");
    }

    @Override
    public void onBiometricValidationFailed(String errorMessage, ErrorObj error) {
        // Biometric failures are also sent as REQUEST_FAILED with the message text as
        // request_data.
        new SendThread(datapath, CommunicationModule.REQUEST_FAILED, errorMessage, getApplicationContext()).start();
        Log.e(TAG, "ENTROU NO onBiometricValidationFailed");
    }
}
