/*
 * Handles messages that arrive from a paired watch on one message path and answers them from the
 * phone. Each message body is parsed as JSON, and its request_id is matched against the
 * CommunicationModule codes. Before any request is served, the watch setting and a stored login
 * are checked, and a status reply is sent instead if either is missing. Data requests also need an
 * active session: when there is one, they go to loader methods inherited from WearServicesHelper;
 * otherwise a not-logged-in status is sent. Status replies go out on a new SendThread, and
 * messages on other paths go to the parent class.
 */
package ca.com.melvono.celero.wearModule;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import ca.com.melvono.celero.R;

import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.LogUtils;
import com.google.android.gms.wearable.MessageEvent;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneReceiverService extends WearServicesHelper {

    public static final String TAG = PhoneReceiverService.class.getSimpleName();
    private static final Integer COMPONENT_TAG = PhoneReceiverService.class.hashCode();

    /**
     * Only messages on this path are handled here, and every reply is sent back on the same path.
     */
    String datapath = "/message_path";

    /**
     * The toast is posted through this handler instead of being shown directly from
     * onMessageReceived.
     */
    Handler mHandler = new Handler();

    private void showToast() {
        final String androidWearConnected = getResources().getString(R.string.warning_android_wear_connected);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getBaseContext(), androidWearConnected, Toast.LENGTH_SHORT).show();
                Log.d(TAG, androidWearConnected);
            }
        });
    }

    /**
     * A session counts as missing if either the login result or the user profiles are absent.
     */
    private boolean userNotLogged() {
        return SessionInformation.getSingleton().getLoginResult() == null || SessionInformation.getSingleton().getUserProfiles() == null;
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {

        if (messageEvent.getPath().equals(datapath)) {
            // The bytes are decoded with the platform default charset.
            String msg = new String(messageEvent.getData());

            try {
                JSONObject jsonObject = new JSONObject(msg);
                // A missing request_id throws JSONException; the catch below only prints the stack
                // trace, so the watch gets no reply.
                String requestId = jsonObject.getString("request_id");
                // Every branch that reaches start() assigns sendThread. Branches that hand the
                // work to a loader method return early.
                Thread sendThread;

                // The checks run in a fixed order: watch disabled first, then no stored login, and
                // only then the request itself.
                if (!ConfigData.isWatchEnabled()) {
                    sendThread = new SendThread(datapath, CommunicationModule.REQUEST_USER_STATUS_WATCH_NOT_ACTIVE, "", this.getApplicationContext());
                } else if (TextUtils.isEmpty(CustomLogin.getValue())) {
                    sendThread = new SendThread(datapath, CommunicationModule.REQUEST_USER_STATUS_NO_USER, "", this.getApplicationContext());
                } else {
                    switch (requestId) {
                        case CommunicationModule.REQUEST_SEEK_MASTER_NODE:
                            LogUtils.e(TAG, "REQUEST_SEEK_MASTER_NODE");
                            // Replies at once with the configured language as the payload and
                            // shows the toast. It needs no active session, only a stored login.
                            new SendThread(datapath, CommunicationModule.REQUEST_SEEK_MASTER_NODE, ConfigData.getLanguage(), this.getApplicationContext()).start();
                            showToast();
                            return;
                        case CommunicationModule.REQUEST_PHONE_LOGIN:
                            LogUtils.e(TAG, "REQUEST_PHONE_LOGIN");
                            // doLogin is responsible for its own reply, hence the early return.
                            doLogin();
                            return;
                        case CommunicationModule.REQUEST_CURRENT_PRODUCTS:
                            LogUtils.e(TAG, "REQUEST_CURRENT_PRODUCTS");
                            // break leaves the switch with the not-logged-in reply, which is
                            // started after the switch.
                            if (userNotLogged()) {
                                sendThread = new SendThread(datapath, CommunicationModule.REQUEST_USER_STATUS_NOT_LOGGED_IN, "", this.getApplicationContext());
                                break;
                            }
                            getCostumerProducts(true);
                            return;
                        case CommunicationModule.REQUEST_CURRENT_ACCOUNT_TRANSACTIONS:
                            LogUtils.e(TAG, "REQUEST_CURRENT_ACCOUNT_TRANSACTIONS");
                            if (userNotLogged()) {
                                sendThread = new SendThread(datapath, CommunicationModule.REQUEST_USER_STATUS_NOT_LOGGED_IN, "", this.getApplicationContext());
                                break;
                            }
                            // request_data is a JSON string nested inside the message, so it is
                            // parsed a second time to read the account number.
                            JSONObject requestData = new JSONObject(jsonObject.getString("request_data"));
                            String accountNumber = requestData.getString("account_number");

                            // The range runs from six months before now up to now, both formatted
                            // for the server; 1 and 10 are passed as fixed arguments.
                            DateTime now = new DateTime();
                            String dateTo = DateUtils.getDateStringToServer(now);
                            String dateFrom = DateUtils.getDateStringToServer(now.minusMonths(6));

                            getCurrentAccountTransactions(accountNumber, dateFrom, dateTo, 1, 10);
                            return;
                        case CommunicationModule.REQUEST_OPERATIONS_HISTORY_DATA:
                            LogUtils.e(TAG, "REQUEST_OPERATIONS_HISTORY_DATA");
                            if (userNotLogged()) {
                                sendThread = new SendThread(datapath, CommunicationModule.REQUEST_USER_STATUS_NOT_LOGGED_IN, "", this.getApplicationContext());
                                break;
                            }
                            getLastOperations();
                            return;
                        case CommunicationModule.REQUEST_OPERATIONS_DETAIL_DATA:
                            LogUtils.e(TAG, "REQUEST_OPERATIONS_DETAIL_DATA");
                            if (userNotLogged()) {
                                sendThread = new SendThread(datapath, CommunicationModule.REQUEST_USER_STATUS_NOT_LOGGED_IN, "", this.getApplicationContext());
                                break;
                            }
                            // The operation id also comes from the nested request_data string.
                            JSONObject operation = new JSONObject(jsonObject.getString("request_data"));
                            String operationId = operation.getString("operationId");
                            getOperationDetail(operationId);
                            return;
                        case CommunicationModule.REQUEST_BRANCHES_DATA:
                            LogUtils.e(TAG, "REQUEST_BRANCHES_DATA");
                            if (userNotLogged()) {
                                sendThread = new SendThread(datapath, CommunicationModule.REQUEST_USER_STATUS_NOT_LOGGED_IN, "", this.getApplicationContext());
                                break;
                            }
                            getBranchesList();
                            return;
                        case CommunicationModule.REQUEST_CONTACTS:
                            LogUtils.e(TAG, "REQUEST_CONTACTS");
                            if (userNotLogged()) {
                                sendThread = new SendThread(datapath, CommunicationModule.REQUEST_USER_STATUS_NOT_LOGGED_IN, "", this.getApplicationContext());
                                break;
                            }
                            getContacts();
                            return;
                        // Status codes received from the watch are echoed back unchanged.
                        case CommunicationModule.REQUEST_USER_STATUS_UNKNOWN:
                            sendThread = new SendThread(datapath, CommunicationModule.REQUEST_USER_STATUS_UNKNOWN, "", this.getApplicationContext());
                            break;
                        case CommunicationModule.REQUEST_USER_STATUS_NO_USER:
                            sendThread = new SendThread(datapath, CommunicationModule.REQUEST_USER_STATUS_NO_USER, "", this.getApplicationContext());
                            break;
                        case CommunicationModule.REQUEST_USER_STATUS_WATCH_NOT_ACTIVE:
                            sendThread = new SendThread(datapath, CommunicationModule.REQUEST_USER_STATUS_WATCH_NOT_ACTIVE, "", this.getApplicationContext());
                            break;
                        case CommunicationModule.REQUEST_USER_STATUS_NOT_LOGGED_IN:
                            sendThread = new SendThread(datapath, CommunicationModule.REQUEST_USER_STATUS_NOT_LOGGED_IN, "", this.getApplicationContext());
                            break;
                        // Unknown request ids are ignored and no reply is sent.
                        default:
                            return;
                    }
                }
                sendThread.start();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Messages on any other path are left to the parent class.
            super.onMessageReceived(messageEvent);
        }
    }
}
