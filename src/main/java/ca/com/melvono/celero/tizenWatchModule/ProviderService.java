/*
 * Connects a paired watch to the phone's banking presenters. The service checks a watch peer
 * against this app's signing key, accepts its socket, logs in silently, selects a profile, and
 * then answers text requests from the watch with JSON replies. Incoming bytes reach
 * ServiceConnection.onReceive, which parses a KEY or KEY:argument string and calls one request
 * method; each builds an input tagged with COMPONENT_TAG and hands it to an injected presenter.
 * The presenter calls back through one of the view interfaces, and that callback turns the result
 * into a JSON object with a msgId field and sends it through sendDataToWatch. mConnectionHandler
 * is the shared state: it is set when a connection succeeds and cleared when it is lost, and sends
 * are dropped while it is null. onCreate must run before any request, so that the spice manager is
 * started and the MVP delegate has injected the presenters.
 */
package ca.com.melvono.celero.tizenWatchModule;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import ca.com.melvono.celero.tizenWatchModule.spiceModule.CacheableSpringAndroidSpiceService;
import ca.com.melvono.celero.utils.MobileCredentialsUtils;
import ca.com.melvono.celero.utils.MobileSessionInformation;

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
import com.obledor.android.core.model.database.CustomLogin;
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
import com.octo.android.robospice.SpiceManager;
import com.samsung.android.sdk.accessory.SA;
import com.samsung.android.sdk.accessory.SAAgent;
import com.samsung.android.sdk.accessory.SAAuthenticationToken;
import com.samsung.android.sdk.accessory.SAPeerAgent;
import com.samsung.android.sdk.accessory.SASocket;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import moxy.MvpDelegate;
import moxy.presenter.InjectPresenter;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One service object implements all eight view interfaces, so every presenter callback for the
 * watch lands here, and the watch only ever sees the JSON this class builds.
 */
public class ProviderService extends SAAgent implements LoginView, SelectProfileView, CurrentAccountsTransactionsView,
        ProductsView, OperationHistoricView, ContactsView, LogoutView, BranchesView {

    public static final String TAG = "ProviderService";
    /**
     * Identity hash of the class object, which stays stable for the life of the process. It is the
     * first argument of every presenter input built in this class.
     */
    private static final Integer COMPONENT_TAG = ProviderService.class.hashCode();
    /**
     * Channel id passed to every socket write in sendDataToWatch.
     */
    private static final int HELLOACCESSORY_CHANNEL_ID = 199;
    /**
     * Tells the accessory agent which SASocket subclass to create for a connection. That is why
     * the socket received in onServiceConnectionResponse can be cast to ServiceConnection.
     */
    private static final Class<ServiceConnection> SASOCKET_CLASS = ServiceConnection.class;
    private final IBinder mBinder = new LocalBinder();
    /**
     * The connected socket, or null when no watch is connected. It is written on connect and on
     * loss, and read by onReceive and sendDataToWatch.
     */
    private ServiceConnection mConnectionHandler = null;
    /**
     * Created on the thread that constructs the service, so runnables posted to it, such as the
     * disconnect toast, run on that thread's looper.
     */
    Handler mHandler = new Handler();
    /**
     * Request manager backed by the caching spice service; started in onCreate and asked to stop
     * in onDestroy.
     */
    private SpiceManager spiceManager;

    /**
     * These presenter fields are filled when onCreate calls the MVP delegate. Each request method
     * below uses one of them, and each presenter reports back through the matching view interface
     * this service implements.
     */
    @InjectPresenter
    LoginPresenter loginPresenter;

    @InjectPresenter
    SelectProfilePresenter selectProfilePresenter;

    @InjectPresenter
    ProductsPresenter productsPresenter;

    @InjectPresenter
    OperationHistoricPresenter operationHistoricPresenter;

    @InjectPresenter
    ContactsPresenter contactsPresenter;

    @InjectPresenter
    LogoutPresenter logoutPresenter;

    @InjectPresenter
    BranchesPresenter branchesPresenter;

    @InjectPresenter
    CurrentAccountsTransactionsPresenter currentAccountsTransactionsPresenter;

    /**
     * Created lazily by getMvpDelegate with this service as the view it manages, so onCreate and
     * onAttach both act on one delegate.
     */
    private MvpDelegate<? extends ProviderService> mMvpDelegate;

    /**
     * Passes the log tag and the socket class that the agent creates for each connection.
     */
    public ProviderService() {
        super(TAG, SASOCKET_CLASS);
    }

    private MvpDelegate getMvpDelegate() {
        if (mMvpDelegate == null) {
            mMvpDelegate = new MvpDelegate<>(this);
        }
        return mMvpDelegate;
    }

    /**
     * Socket for one watch connection. As an inner class it reaches the service's connection
     * field, handler and request methods directly.
     */
    public class ServiceConnection extends SASocket {
        public ServiceConnection() {
            super(ServiceConnection.class.getName());
        }

        /**
         * Channel errors get no handling here; losing the connection is dealt with in
         * onServiceConnectionLost.
         */
        @Override
        public void onError(int channelId, String errorString, int error) {
        }

        /**
         * Decodes one watch request and dispatches it. Nothing is answered here directly: the
         * request methods start presenter calls, and their callbacks send the JSON reply later.
         */
        @Override
        public void onReceive(int channelId, byte[] data) {
            // A message that arrives after the connection was cleared has nowhere to send a reply,
            // so it is dropped.
            if (mConnectionHandler == null) {
                return;
            }
            // Messages arrive as "KEY" or "KEY:argument"
            String fullMessage = new String(data, StandardCharsets.UTF_8);
            // Stays empty when the text has no colon, so a request that needs an argument then
            // receives an empty string.
            String message = "";
            String key = fullMessage;
            // For example, "REQUEST_OPERATION_DETAIL:42" gives key "REQUEST_OPERATION_DETAIL" and
            // message "42", while "REQUEST_PRODUCTS" keeps the whole text as the key.
            if (fullMessage.contains(":")) {
                String[] result = fullMessage.split(":");
                key = result[0];
                message = result[1];
            }
            // The two status gates run before the switch. While the watch feature is off, or no
            // stored login exists, every key, known or not, gets only that status reply and no
            // presenter is called.
            if (!ConfigData.isWatchEnabled()) {
                sendDirectToWatchFromStatic(ProviderService.this, "REQUEST_USER_STATUS_WATCH_NOT_ACTIVE");
                return;
            }
            if (TextUtils.isEmpty(CustomLogin.getValue())) {
                sendDirectToWatchFromStatic(ProviderService.this, "REQUEST_USER_STATUS_NO_USER");
                return;
            }
            // Data keys start a presenter request. Status keys are echoed back as a JSON object
            // whose msgId is the same status name the watch sent.
            switch (key) {
                // Requests every product type with currency conversion on; the reply is built in
                // onGetProductsSuccess.
                case "REQUEST_PRODUCTS":
                    getCostumerProducts(true);
                    break;
                case "REQUEST_LAST_OPERATIONS":
                    getLastOperations();
                    break;
                // The text after the colon is used as the operation id.
                case "REQUEST_OPERATION_DETAIL":
                    getOperationDetail(message);
                    break;
                // The argument is the product number. The date window runs from six months before
                // now up to now, both formatted for the server, and only the first page of ten
                // entries is requested.
                case "REQUEST_ACCOUNT_TRANSACTION":
                    LogUtils.e(TAG, "REQUEST_ACCOUNT_TRANSACTION");
                    DateTime to = new DateTime();
                    String tod = DateUtils.getDateStringToServer(to);
                    DateTime from = to.minusMonths(6);
                    String fromd = DateUtils.getDateStringToServer(from);
                    int page = 1;
                    int pageSize = 10;
                    getCurrentAccountTransactions(message, fromd, tod, page, pageSize);
                    break;
                case "REQUEST_CONTACTS":
                    getContacts();
                    break;
                case "REQUEST_LOGOUT":
                    doLogout();
                    break;
                case "REQUEST_NEAR_ME":
                    getBranchesList();
                    break;
                case "REQUEST_CARDS":
                    // Cards are not handled
                    break;
                case "REQUEST_USER_STATUS_NO_USER":
                    sendDirectToWatchFromStatic(ProviderService.this, "REQUEST_USER_STATUS_NO_USER");
                    break;
                case "REQUEST_USER_STATUS_HAS_USER":
                    sendDirectToWatchFromStatic(ProviderService.this, "REQUEST_USER_STATUS_HAS_USER");
                    break;
                case "REQUEST_USER_STATUS_LOGGED_IN":
                    sendDirectToWatchFromStatic(ProviderService.this, "REQUEST_USER_STATUS_LOGGED_IN");
                    break;
                case "REQUEST_USER_STATUS_NOT_LOGGED_IN":
                    sendDirectToWatchFromStatic(ProviderService.this, "REQUEST_USER_STATUS_NOT_LOGGED_IN");
                    break;
                case "REQUEST_USER_STATUS_WATCH_NOT_ACTIVE":
                    sendDirectToWatchFromStatic(ProviderService.this, "REQUEST_USER_STATUS_WATCH_NOT_ACTIVE");
                    break;
                case "REQUEST_USER_STATUS_UNKNOWN":
                    sendDirectToWatchFromStatic(ProviderService.this, "REQUEST_USER_STATUS_UNKNOWN");
                    break;
                // Unknown keys get this plain text rather than a JSON object with a msgId, unlike
                // the status replies above.
                default:
                    sendDataToWatchFromStatic(ProviderService.this, "Not mapped option!");
                    break;
            }
        }

        /**
         * Clearing the handler makes later incoming messages and sends do nothing until a new
         * connection is accepted. The toast goes through mHandler, so it shows on the looper of
         * the thread that built the service.
         */
        @Override
        protected void onServiceConnectionLost(int errorCode) {
            mConnectionHandler = null;
            mHandler.post(new Runnable() {
                public void run() {
                    Toast.makeText(getBaseContext(), "Disconnected", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Lets a client in the same process get this service instance directly after binding.
     */
    public class LocalBinder extends Binder {
        public ProviderService getService() {
            return ProviderService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns the same LocalBinder for every bind.
        return mBinder;
    }

    /**
     * Forwarders that ServiceConnection calls with ProviderService.this. This one sends the given
     * text as it is.
     */
    static void sendDataToWatchFromStatic(ProviderService service, String message) {
        service.sendDataToWatch(message);
    }

    /**
     * Wraps the given status name as a msgId object before sending it.
     */
    static void sendDirectToWatchFromStatic(ProviderService service, String name) {
        service.sendToWatchDirectly(name);
    }

    /**
     * Order matters here. The spice manager starts first, then the accessory framework is
     * initialized, and only then is the MVP delegate created and attached, which injects the
     * presenters the request methods use.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        spiceManager = new SpiceManager(CacheableSpringAndroidSpiceService.class);
        spiceManager.start(this);

        SA mAccessory = new SA();
        try {
            mAccessory.initialize(this);
        } catch (Exception e) {
            // If initialization throws, the stack trace is printed and onCreate returns here, so
            // the delegate setup below does not run.
            if (processUnsupportedException(e)) {
                return;
            }
        }

        getMvpDelegate().onCreate();
        getMvpDelegate().onAttach();
    }

    /**
     * Each step has its own try, so a failure stopping the spice manager does not keep
     * super.onDestroy from running, and an exception from super is logged instead of thrown.
     */
    @Override
    public void onDestroy() {
        if (null != spiceManager) {
            try {
                spiceManager.shouldStop();
            } catch (Exception e) {
                Log.e(TAG, "Couldn't stop spiceManager" + e);
            }
        }
        try {
            super.onDestroy();
        } catch (Exception e) {
            Log.e(TAG, "Error calling super on destroy");
        }
    }

    @Override
    protected void onServiceConnectionRequested(SAPeerAgent peerAgent) {
        // A null peer is ignored. For any other peer, authentication starts, and whether to
        // connect is decided in onAuthenticationResponse.
        Log.d(TAG, "onServiceConnectionRequested ");
        if (peerAgent != null) {
            authenticatePeerAgent(peerAgent);
        }
    }

    @Override
    protected void onFindPeerAgentResponse(SAPeerAgent arg0, int arg1) {
        Log.d(TAG, "onFindPeerAgentResponse : result =" + arg1);
    }

    @Override
    protected void onServiceConnectionResponse(SASocket socket, int result) {
        super.onServiceConnectionResponse(socket, result);
    }

    @Override
    protected void onServiceConnectionResponse(SAPeerAgent peerAgent, SASocket socket,
                                               int result) {

        // Locale definitions are applied before the login starts on a new connection.
        LocaleUtils.applyLocaleDefinitionsContext();

        // 0: connection established, 1029: connection already exists
        if (result == CONNECTION_SUCCESS) {
            if (socket != null) {
                this.mConnectionHandler = (ServiceConnection) socket;
                doLogin();
            }
        } else if (result == 1029) {
            Log.e(TAG, "onServiceConnectionResponse, CONNECTION_ALREADY_EXIST");
        }
    }

    @Override
    protected void onAuthenticationResponse(SAPeerAgent peerAgent,
                                            SAAuthenticationToken authToken, int error) {
        // Only a peer signed with this app's certificate is connected.
        byte[] applicationKey = getApplicationKey();
        // On a match the peer is connected and a toast is shown. A null token, an unreadable app
        // key or a key mismatch leaves the request unaccepted.
        if (authToken != null && applicationKey != null && Arrays.equals(authToken.getKey(), applicationKey)) {
            Toast.makeText(getBaseContext(), "Connected", Toast.LENGTH_SHORT).show();
            acceptServiceConnectionRequest(peerAgent);
        }
    }

    /**
     * Reads the package signatures, parses the first one as an X.509 certificate and returns its
     * encoded public key. It returns null when there is no signature, the package is not found or
     * the certificate cannot be parsed. The annotation covers the deprecated GET_SIGNATURES flag.
     */
    @SuppressWarnings("deprecation")
    private byte[] getApplicationKey() {
        try {
            Signature[] signatures = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            return CertificateFactory.getInstance("X.509").generateCertificate(
                    new ByteArrayInputStream(signatures[0].toByteArray())).getPublicKey().getEncoded();
        } catch (PackageManager.NameNotFoundException | CertificateException e) {
            return null;
        }
    }

    @Override
    protected void onError(SAPeerAgent peerAgent, String errorMessage,
                           int errorCode) {
        super.onError(peerAgent, errorMessage, errorCode);
    }


    /**
     * Prints the trace and returns true, which onCreate takes as the signal to stop its setup.
     */
    private boolean processUnsupportedException(Exception e) {
        e.printStackTrace();
        return true;
    }

    /**
     * Builds a single device-authentication credential with its other values null and asks for a
     * silent watch login. Success goes on to onLoginSuccess and then to profile selection.
     */
    private void doLogin() {
        ArrayList<AuthCredential> credentials = new ArrayList<>();
        AuthCredential credential = new AuthCredential(null, null, false, CredentialType.DEVICE_AUTHENTICATION);
        credentials.add(credential);
        loginPresenter.doLoginInSilentModeForWatch(new LoginPresenterInput(COMPONENT_TAG, null, null, credentials));
    }

    /**
     * The service has no screen, so loading signals from presenters are ignored.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onLoginSuccess(ResponseLogin responseLogin) {
        // Login on its own is not reported to the watch. The profile is selected first, and the
        // watch hears of success only from onSelectProfileSuccess.
        selectProfile();
    }

    /**
     * Failures share one reply shape: msgId REQUEST_FAILED with the presenter's message as result.
     * A JSONException while building it is printed and nothing is sent.
     */
    @Override
    public void onLoginFailed(String message, ErrorObj errorObj) {
        Log.e(TAG, "ENTROU NO onLoginFailed");
        JSONObject resp = new JSONObject();
        try {
            resp.put("msgId", "REQUEST_FAILED");
            resp.put("result", message);
            sendDataToWatch(resp.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks the watch path does not use are left empty, so those presenter results produce no
     * reply.
     */
    @Override
    public void onGetAliasAvailableCredentialsSuccess(AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput) {

    }

    @Override
    public void onGetAliasAvailableCredentialsFailed(String message, ErrorObj errorObj) {

    }

    @Override
    public void onGetDefaultBiometricLoginCredentialSuccess(CredentialType credentialType) {

    }

    @Override
    public void onGetDefaultBiometricLoginCredentialFailed(String message, ErrorObj errorObj) {

    }

    @Override
    public void onMandatoryPermissionsSuccess(CredentialType credentialType) {

    }

    /**
     * Sends the same REQUEST_FAILED reply as a failed login. The list of permissions is not
     * forwarded.
     */
    @Override
    public void onMandatoryPermissionsFailed(String message, ErrorObj errorObj, List<String> list) {
        Log.e(TAG, "ENTROU NO onMandatoryPermissionsFailed");
        JSONObject resp = new JSONObject();
        try {
            resp.put("msgId", "REQUEST_FAILED");
            resp.put("result", message);
            sendDataToWatch(resp.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void userInvalidateMandatoryPermission(String message, ErrorObj errorObj, List<String> list) {

    }

    /**
     * Sends the same REQUEST_FAILED reply as a failed login.
     */
    @Override
    public void onBiometricValidationFailed(String message, ErrorObj errorObj) {
        Log.e(TAG, "ENTROU NO onBiometricValidationFailed");
        JSONObject resp = new JSONObject();
        try {
            resp.put("msgId", "REQUEST_FAILED");
            resp.put("result", message);
            sendDataToWatch(resp.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the party id taken from the selected profile's extended properties in the mobile
     * session singleton, then sends REQUEST_LOGGED_IN with the configured language.
     */
    @Override
    public void onSelectProfileSuccess(ResponseSelectProfile responseSelectProfile) {
        Log.e(TAG, "ENTROU NO onLoginSuccess");
        MobileSessionInformation.getSingleton().setPartyID(MobileCredentialsUtils.getPartyIdFromExtendedProperties(responseSelectProfile.getResult().getExtendedProperties()));
        JSONObject resp = new JSONObject();
        try {
            resp.put("msgId", "REQUEST_LOGGED_IN");
            Log.d("DEBUG", ">>>>> LANGUAGE: " + ConfigData.getLanguage());
            resp.put("language", ConfigData.getLanguage());
            sendDataToWatch(resp.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSelectProfileFailed(String message, ErrorObj errorObj) {
        Log.e(TAG, "ENTROU NO onSelectProfileFailed");
        JSONObject resp = new JSONObject();
        try {
            resp.put("msgId", "REQUEST_FAILED");
            resp.put("result", message);
            sendDataToWatch(resp.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A positive count gives one JSON entry per transaction, with both dates converted for display
     * and fixed icon and map image paths. A null response or result, a missing count, or a count
     * of zero still gets a REQUEST_ACCOUNT_TRANSACTION reply with an empty result array.
     */
    @Override
    public void onCurrentAccountTransactionsSuccess(ResponseGenericTransactions responseGenericTransactions) {
        if (responseGenericTransactions != null && responseGenericTransactions.getResult() != null && responseGenericTransactions.getResult().getCount() != null && responseGenericTransactions.getResult().getCount() > 0) {
            ArrayList<AccountTransaction> products = (ArrayList<AccountTransaction>) responseGenericTransactions.getResult().getAccountTransactions();
            JSONObject resp = new JSONObject();
            try {
                resp.put("msgId", "REQUEST_ACCOUNT_TRANSACTION");
                JSONArray jsonArray = new JSONArray();
                for (AccountTransaction op : products) {
                    // An entry that throws while being built is logged and left out, so one bad
                    // transaction does not stop the rest of the list.
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("transactionId", op.getAccountTransactionId());
                        obj.put("productNumber", op.getTransactionalAccountNumber());
                        obj.put("date", DateUtils.convertServerDateToDisplayDateTime(op.getDateTime()));
                        obj.put("transactionTypeLabel", op.getDescription());
                        obj.put("transactionValue", op.getValue());
                        obj.put("availableBalance", op.getBalance());
                        obj.put("currency", op.getCurrency());
                        obj.put("dateTransaction", DateUtils.convertServerDateToDisplayDateTime(op.getValueDateTime()));
                        obj.put("icon", "images/ic_op_payment_services.png");
                        obj.put("map", "images/map.png");

                        jsonArray.put(obj);
                    } catch (Exception e) {
                        LogUtils.e(TAG, e.getMessage());
                    }
                }
                resp.put("result", jsonArray);
                sendDataToWatch(resp.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Sending an empty array here means every transaction request gets an answer, even
            // when there is nothing to show.
            JSONObject resp = new JSONObject();
            try {
                resp.put("msgId", "REQUEST_ACCOUNT_TRANSACTION");
                JSONArray jsonArray = new JSONArray();
                resp.put("result", jsonArray);
                sendDataToWatch(resp.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onCurrentAccountTransactionsFailed(String message, ErrorObj errorObj) {
        Log.e(TAG, "ENTROU NO onAccountTransactionsFailed");
        JSONObject resp = new JSONObject();
        try {
            resp.put("msgId", "REQUEST_FAILED");
            resp.put("result", message);
            sendDataToWatch(resp.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other list handlers, an empty product list still sends a reply with an empty
     * array; only a missing response, result or list sends nothing. The reply also carries the
     * send time in epoch milliseconds as timestamp.
     */
    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts responseCustomerProducts) {
        if (responseCustomerProducts != null && responseCustomerProducts.getResult() != null && responseCustomerProducts.getResult().getListCustomerProducts() != null) {
            List<CustomerProduct> products = responseCustomerProducts.getResult().getListCustomerProducts();
            JSONObject resp = new JSONObject();
            try {
                resp.put("timestamp", new Date().getTime());
                resp.put("msgId", "REQUEST_PRODUCTS");
                JSONArray jsonArray = new JSONArray();
                for (CustomerProduct op : products) {
                    try {
                        // The JSON keys here make up the reply format, so renaming one changes
                        // what the watch receives.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("type", 3523);
                        jsonObject.put("accountNumber", op.getNumber());
                        jsonObject.put("accountName", op.getName());
                        jsonObject.put("accountBalance", op.getBalance());
                        jsonObject.put("accountAvaibleBalance", op.getAvaibleBalance());
                        jsonObject.put("accountCurrency", op.getCurrency());
                        jsonObject.put("accountIsDefault", op.getDefault());
                        jsonArray.put(jsonObject);
                    } catch (Exception e) {
                        LogUtils.e(TAG, e.getMessage());
                    }
                }
                resp.put("result", jsonArray);
                sendDataToWatch(resp.toString());
            } catch (JSONException e) {
                LogUtils.e(TAG, e.getMessage());
            }
        }
    }

    @Override
    public void onGetProductsFailed(String message, ErrorObj errorObj) {
        Log.e(TAG, "ENTROU NO onGetProductsFailed");
        JSONObject resp = new JSONObject();
        try {
            resp.put("msgId", "REQUEST_FAILED");
            resp.put("result", message);
            sendDataToWatch(resp.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing or empty operation list sends no reply at all.
     */
    @Override
    public void onGetLastOperationsSuccess(ResponseLastOperations responseLastOperations) {
        if (responseLastOperations != null && responseLastOperations.getResult() != null && responseLastOperations.getResult().getOperationList() != null && responseLastOperations.getResult().getOperationList().size() > 0) {
            List<Operation> operationList = responseLastOperations.getResult().getOperationList();
            JSONObject resp = new JSONObject();
            try {
                resp.put("msgId", "REQUEST_LAST_OPERATIONS");
                JSONArray jsonArray = new JSONArray();
                for (Operation op : operationList) {
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("operationId", op.getOperationId());
                        obj.put("transactionDescription", op.getTransactionDescription());
                        obj.put("operationDate", DateUtils.convertServerDateToDisplayDateTime(op.getCreationDate()));
                        obj.put("transactionValue", op.getTransactionValue());
                        obj.put("transactionCurrency", op.getTransactionCurrency());
                        obj.put("accountNumber", op.getAccountNumber());
                        // transactionId is converted with toString, so an operation whose
                        // transaction id is null throws here and is skipped by the catch below.
                        obj.put("transactionId", op.getTransactionId().toString());
                        jsonArray.put(obj);
                    } catch (Exception e) {
                        LogUtils.e(TAG, e.getMessage());
                    }
                }
                resp.put("result", jsonArray);
                Log.e(TAG, "resp: " + resp);
                sendDataToWatch(resp.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onGetLastOperationsFailed(String message, ErrorObj errorObj) {
        Log.e(TAG, "ENTROU NO onGetLastOperationsFailed");
        JSONObject resp = new JSONObject();
        try {
            resp.put("msgId", "REQUEST_FAILED");
            resp.put("result", message);
            sendDataToWatch(resp.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetOperationsFilterSuccess(ResponseOperationsList responseOperationsList) {

    }

    @Override
    public void onGetOperationsFilterFailed(String message, ErrorObj errorObj) {

    }

    /**
     * Each contact detail value becomes a pair of label description and label value. A null
     * response or result sends nothing.
     */
    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail responseGetOperationDetail) {
        if (responseGetOperationDetail != null && responseGetOperationDetail.getResult() != null) {
            List<ContactDetailValue> operationDetails = responseGetOperationDetail.getResult().getContactDetailValues();
            JSONObject resp = new JSONObject();
            try {
                resp.put("msgId", "REQUEST_OPERATION_DETAIL");
                JSONArray jsonArray = new JSONArray();
                for (ContactDetailValue op : operationDetails) {
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("transactionLabelDescription", op.getTransactionLabelDescription());
                        obj.put("labelValue", op.getLabelValue());
                        jsonArray.put(obj);
                    } catch (Exception e) {
                        LogUtils.e(TAG, e.getMessage());
                    }
                }
                resp.put("result", jsonArray);
                Log.e(TAG, "resp: " + resp);
                sendDataToWatch(resp.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onGetOperationDetailsFailed(String message, ErrorObj errorObj) {
        Log.e(TAG, "ENTROU NO onGetOperationDetailsFailed");
        JSONObject resp = new JSONObject();
        try {
            resp.put("msgId", "REQUEST_FAILED");
            resp.put("result", message);
            sendDataToWatch(resp.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetOperationStatusInSuccess(ResponseOperationStatusIn responseOperationStatusIn) {

    }

    @Override
    public void onGetOperationStatusInFailed(String message, ErrorObj errorObj) {

    }

    /**
     * Each content entry becomes a description and its text value. A missing or empty content list
     * sends nothing.
     */
    @Override
    public void onGetContactsSuccess(ResponseContentGroup responseContentGroup) {
        if (responseContentGroup != null && responseContentGroup.getResult() != null && responseContentGroup.getResult().getContent() != null && responseContentGroup.getResult().getContent().size() > 0) {
            List<ResponseContent.ResponseContentResult> contactsList = responseContentGroup.getResult().getContent();
            JSONObject resp = new JSONObject();
            try {
                resp.put("msgId", "REQUEST_CONTACTS");
                JSONArray jsonArray = new JSONArray();
                for (ResponseContent.ResponseContentResult op : contactsList) {
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("description", op.getDescription());
                        obj.put("valueAsText", op.getValueAsText());
                        jsonArray.put(obj);
                    } catch (Exception e) {
                        LogUtils.e(TAG, e.getMessage());
                    }
                }
                resp.put("result", jsonArray);
                Log.e(TAG, "resp: " + resp);
                sendDataToWatch(resp.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onGetContactsFailed(String message, ErrorObj errorObj) {
        Log.e(TAG, "ENTROU NO onGetContactsFailed");
        JSONObject resp = new JSONObject();
        try {
            resp.put("msgId", "REQUEST_FAILED");
            resp.put("result", message);
            sendDataToWatch(resp.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirms the logout with msgId REQUEST_LOGOUT and an empty string as result.
     */
    @Override
    public void onLogoutSuccess(ResponseLogout responseLogout) {
        Log.e(TAG, "ENTROU NO onLogoutSuccess");
        JSONObject resp = new JSONObject();
        try {
            resp.put("msgId", "REQUEST_LOGOUT");
            resp.put("result", "");
            sendDataToWatch(resp.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLogoutFailed(String message, ErrorObj errorObj) {
        Log.e(TAG, "ENTROU NO onLogoutFailed");
        JSONObject resp = new JSONObject();
        try {
            resp.put("msgId", "REQUEST_FAILED");
            resp.put("result", message);
            sendDataToWatch(resp.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing or empty branch list sends nothing. Otherwise each branch becomes one entry with
     * name, address, coordinates, contacts and working period.
     */
    @Override
    public void onBranchesSuccess(ResponseBranches responseBranches) {
        if (responseBranches != null && responseBranches.getResult() != null && responseBranches.getResult().getListBranches() != null && responseBranches.getResult().getListBranches().size() > 0) {
            JSONObject resp = new JSONObject();
            try {
                resp.put("msgId", "REQUEST_NEAR_ME");
                JSONArray jsonArray = new JSONArray();
                for (Branch op : responseBranches.getResult().getListBranches()) {
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("name", op.getName());
                        // Joins street and city with a comma: street "Main St" and city "Porto"
                        // give "Main St, Porto". A branch without an address or coordinates throws
                        // and is dropped by the catch below.
                        obj.put("address", op.getAddress().getStreet() + ", " + op.getAddress().getCity());
                        obj.put("latitude", op.getCoordinates().getLatitude());
                        obj.put("longitude", op.getCoordinates().getLongitude());
                        // Branches without contacts get "N/A" for both phone and email instead of
                        // being dropped.
                        obj.put("phoneNumber", op.getContacts() != null ? op.getContacts().getPhone() : "N/A");
                        obj.put("email", op.getContacts() != null ? op.getContacts().getEmail() : "N/A");
                        obj.put("openningHoursDesc", op.getWorkingPeriod());
                        jsonArray.put(obj);
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                }
                resp.put("result", jsonArray);
                sendDataToWatch(resp.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBranchesFailed(String message, ErrorObj errorObj) {
        Log.e(TAG, "ENTROU NO onBranchesFailed");
        JSONObject resp = new JSONObject();
        try {
            resp.put("msgId", "REQUEST_FAILED");
            resp.put("result", message);
            sendDataToWatch(resp.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Two-factor, OTP and challenge steps are not handled on the watch path, so these results
     * produce no reply.
     */
    @Override
    public void onTwoFactorAuthenticationSuccess(ResponseGeneric responseGeneric) {

    }

    @Override
    public void onTwoFactorAuthenticationFailed(String message, ErrorObj errorObj) {

    }

    @Override
    public void onSendOtpTokenSuccess(ResponseSendOtpToken responseSendOtpToken) {

    }

    @Override
    public void onSendOtpTokenFailed(String message, ErrorObj errorObj) {

    }

    public void onChallengeSuccess(ChallengeOutput challengeOutput) {

    }

    public void onChallengeFailed(String message, ErrorObj errorObj) {

    }

    /**
     * Selects the profile currently held in the shared session singleton; onSelectProfileSuccess
     * or onSelectProfileFailed then sends the reply.
     */
    private void selectProfile() {
        selectProfilePresenter.doSelectProfile(new SelectProfileInput(COMPONENT_TAG, null, SessionInformation.getSingleton().getUserProfileSelected()));
    }

    /**
     * Answered through onLogoutSuccess or onLogoutFailed.
     */
    public void doLogout() {
        logoutPresenter.doLogout(new BaseInput(COMPONENT_TAG, null));
    }

    /**
     * These requests need only the component tag. The reply is built in the matching success or
     * failure callback.
     */
    public void getBranchesList() {
        BaseInput baseInput = new BaseInput(
                COMPONENT_TAG,
                null);
        branchesPresenter.getBranches(baseInput);
    }

    public void getContacts() {
        BaseInput baseInput = new BaseInput(
                COMPONENT_TAG,
                null);
        contactsPresenter.getContacts(baseInput);
    }

    public void getLastOperations() {
        BaseInput baseInput = new BaseInput(
                COMPONENT_TAG,
                null);
        operationHistoricPresenter.getLastOperations(baseInput);
    }

    /**
     * operationId is the raw text after the colon, passed unchanged. It is an empty string when
     * the watch sent no argument.
     */
    public void getOperationDetail(String operationId) {
        OperationDetailsInput operationDetailsInput = new OperationDetailsInput(
                COMPONENT_TAG,
                null,
                operationId);
        operationHistoricPresenter.getOperationDetails(operationDetailsInput);
    }

    /**
     * Asks for all product types, and passes the flag as the input's currency-conversion option;
     * onReceive passes true.
     */
    public void getCostumerProducts(boolean isCurrencyConversionEnabled) {
        ProductsInput productsInput = new ProductsInput(
                COMPONENT_TAG,
                null,
                RequestCustomerProducts.ALL_TYPES_OF_PRODUCTS,
                null,
                isCurrencyConversionEnabled,
                null);
        productsPresenter.getProducts(productsInput);
    }

    /**
     * The dates arrive already formatted for the server, and onReceive's int page values are
     * autoboxed into the Integer parameters.
     */
    public void getCurrentAccountTransactions(String productNumber, String dateFrom, String dateTo, Integer page, Integer pageSize) {
            CurrentAccountTransactionsInput currentAccountTransactionsInput = new CurrentAccountTransactionsInput(
                    COMPONENT_TAG,
                    null,
                    productNumber,
                    dateFrom,
                    dateTo,
                    page,
                    pageSize);
        currentAccountsTransactionsPresenter.getAccountTransactions(currentAccountTransactionsInput);
    }

    /**
     * The null check runs on the caller's thread. The socket write then runs on a new thread, so
     * the presenter callback that called it does not wait on socket I/O. An IOException there is
     * printed and the message is lost.
     */
    private void sendDataToWatch(String message) {
        if (mConnectionHandler == null) {
            return;
        }
        new Thread(new Runnable() {
            public void run() {
                try {
                    mConnectionHandler.send(HELLOACCESSORY_CHANNEL_ID, message.getBytes());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Wraps the id as a single msgId field. If the put throws, the error is logged and the empty
     * object "{}" is sent instead.
     */
    private void sendToWatchDirectly(String messageId) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("msgId", messageId);
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
        sendDataToWatch(obj.toString());
    }

    /**
     * True when the session singleton lacks the login result or the user profile list.
     */
    private boolean userNotLogged() {
        return SessionInformation.getSingleton().getLoginResult() == null || SessionInformation.getSingleton().getUserProfiles() == null;
    }
}
