/*
 * Drives the phone-side watch service with hand-built watch messages and checks what it sends back
 * through ShadowWearable, while a LocalServer answers the bank calls. Each test sets up the shared
 * SessionInformation singleton and sends one request through onMessageReceived. It then polls with
 * awaitAnswer, running the main looper, until the service has pushed a reply. The reply is checked
 * for the node and path it went to and for its JSON payload, and LocalServer's received list shows
 * which HTTP calls, if any, were made. ShadowWearable.sentToWatch is static, so setUp clears it;
 * otherwise awaitAnswer could pick up a reply left by an earlier test.
 */
package ca.com.melvono.celero.wearModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.android.gms.wearable.MessageEvent;
import com.google.gson.Gson;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.testsupport.LocalServer;
import com.obledor.android.core.testsupport.ShadowWearable;
import com.obledor.android.core.testsupport.TestCoreApplication;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * A watch asks the phone over /message_path; the phone service fetches what it asks for and
 * answers on the same path. The watch end is ShadowWearable, which records what the phone sends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestCoreApplication.class)
public class PhoneReceiverServiceTest {

    private LocalServer server;
    private PhoneReceiverService service;

    @Before
    public void setUp() throws Exception {
        ShadowWearable.sentToWatch.clear();
        // Every request to the server gets this one 200 body: two products in the Ok/Result
        // envelope. The first product is the default, and its AvaibleBalance differs from its
        // Balance, so the test can tell which field the service maps.
        server = new LocalServer(200, "{\"Status\":\"Ok\",\"RefreshAccounts\":false,\"Result\":{\"CustomerProducts\":["
                + "{\"Number\":\"CHQ-001\",\"Name\":\"Chequing\",\"Balance\":\"1500.25\",\"AvaibleBalance\":\"1400.00\",\"Currency\":\"CAD\",\"Type\":1,\"IsVisible\":true,\"IsDefault\":true},"
                + "{\"Number\":\"SAV-002\",\"Name\":\"Savings\",\"Balance\":\"20.00\",\"AvaibleBalance\":\"20.00\",\"Currency\":\"CAD\",\"Type\":1,\"IsVisible\":true,\"IsDefault\":false}]}}");
        SessionInformation.getSingleton().setDefaultLanguageRegionDefinition(new LanguageRegionDefinition("en", "CA"));
        // The service's HTTP calls reach the local server because the endpoint is read from this
        // singleton.
        SessionInformation.getSingleton().setProjectEndpoint(server.url());
        ConfigData.setWatchEnabled(true);
        CustomLogin.addNewUser("C-100", "watch user", null, null);
        // create() runs the service's onCreate, so the service is ready before any test sends a
        // message.
        service = Robolectric.buildService(PhoneReceiverService.class).create().get();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void watchAskingForProductsGetsTheAccountsFromTheServer() throws Exception {
        // A login result is set here and set to null in the next test. That is the difference
        // between a request that reaches the server and one answered with the not-logged-in id.
        SessionInformation.getSingleton().setLoginResult(new Gson().fromJson("{\"SessionId\":\"s1\"}", ResponseLogin.ResponseLoginResult.class));
        SessionInformation.getSingleton().setUserProfiles(new ArrayList<>());
        service.onMessageReceived(watchMessage("{\"request_id\":\"" + CommunicationModule.REQUEST_CURRENT_PRODUCTS + "\"}"));

        JSONObject answer = awaitAnswer();
        // get(0) is the first call the server saw, so the products request must be the service's
        // first HTTP call.
        assertEquals("/private/customer/getCustomerProducts", server.received.get(0).path);
        assertEquals(CommunicationModule.REQUEST_CURRENT_PRODUCTS, answer.getString("request_id"));
        // request_data holds a JSON string, not a nested object, so it is parsed a second time
        // before result is read.
        JSONArray accounts = new JSONObject(answer.getString("request_data")).getJSONArray("result");
        assertEquals(2, accounts.length());
        assertEquals("CHQ-001", accounts.getJSONObject(0).getString("accountNumber"));
        // The watch gets AvaibleBalance (1400.00), not Balance (1500.25), under
        // accountAvaibleBalance.
        assertEquals("1400.00", accounts.getJSONObject(0).getString("accountAvaibleBalance"));
        assertTrue(accounts.getJSONObject(0).getBoolean("accountIsDefault"));
    }

    @Test
    public void watchAskingBeforeLoginIsToldTheUserIsNotLoggedIn() throws Exception {
        SessionInformation.getSingleton().setLoginResult(null);
        service.onMessageReceived(watchMessage("{\"request_id\":\"" + CommunicationModule.REQUEST_CURRENT_PRODUCTS + "\"}"));

        JSONObject answer = awaitAnswer();
        // The reply does not echo the request's id; it carries the not-logged-in id instead.
        assertEquals(CommunicationModule.REQUEST_USER_STATUS_NOT_LOGGED_IN, answer.getString("request_id"));
        assertTrue("nothing may reach the server", server.received.isEmpty());
    }

    /**
     * Polls for up to 20 seconds. Each pass runs the main looper's pending tasks, then sleeps 10
     * ms so background work can progress, and returns the first message sent. Each recorded entry
     * holds node, path and payload, in that order.
     */
    private static JSONObject awaitAnswer() throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (!ShadowWearable.sentToWatch.isEmpty()) {
                String[] sent = ShadowWearable.sentToWatch.get(0);
                // The reply must go back to the node the request came from, which watchMessage
                // sets to watch-1.
                assertEquals("watch-1", sent[0]);
                assertEquals("/message_path", sent[1]);
                return new JSONObject(sent[2]);
            }
            Thread.sleep(10);
        }
        // fail always throws, so the null return is never reached.
        fail("nothing was sent to the watch");
        return null;
    }

    /**
     * Builds a MessageEvent from node watch-1 on /message_path with the JSON as UTF-8 bytes; its
     * request id is fixed at 1.
     */
    private static MessageEvent watchMessage(String json) {
        return new MessageEvent() {
            @Override
            public int getRequestId() {
                return 1;
            }

            @Override
            public String getPath() {
                return "/message_path";
            }

            @Override
            public byte[] getData() {
                return json.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getSourceNodeId() {
                return "watch-1";
            }
        };
    }
}
