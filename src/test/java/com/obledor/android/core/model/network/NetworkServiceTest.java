/*
 * Drives ContactsModel end to end against a LocalServer and checks which ErrorObj code the
 * listener gets in three cases: the device has no network, the server answers with an HTTP error,
 * or a 200 body lacks Status. Each such test goes through request(), which starts a server and
 * points the SessionInformation endpoint at it. It then fires getContacts and runs the main looper
 * until one listener callback has run. A last test checks that NetworkService's static cookie jar
 * scopes a saved cookie to its host. tearDown stops the server and empties the jar so nothing
 * carries into the next test.
 */
package com.obledor.android.core.model.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.testsupport.LocalServer;
import com.obledor.android.core.testsupport.MainThread;
import com.obledor.android.core.testsupport.TestCoreApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import core.ContactsModel;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import retrofit2.Response;

/**
 * The failures NetworkService and BaseModel turn into an ErrorObj for the model's listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestCoreApplication.class)
public class NetworkServiceTest {

    private LocalServer server;

    /**
     * One callback is expected per request, so a latch of one is enough; success and failure each
     * store what they got and count it down.
     */
    static class Listener implements ContactsModel.ContactsListener {
        final CountDownLatch answered = new CountDownLatch(1);
        volatile Response<ResponseContentGroup> response;
        volatile ErrorObj error;

        @Override
        public void onGetContactsSuccess(Response<ResponseContentGroup> response) {
            this.response = response;
            answered.countDown();
        }

        @Override
        public void onGetContactsFailed(String message, ErrorObj errorObj) {
            this.error = errorObj;
            answered.countDown();
        }
    }

    @Before
    public void setUp() {
        // SessionInformation is new for every test (TestCoreApplication clears it), so the default
        // language is set again before each one.
        SessionInformation.getSingleton().setDefaultLanguageRegionDefinition(new LanguageRegionDefinition("en", "CA"));
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.close();
        }
        // The cookie jar is static, so without this a cookie saved in one test would still be sent
        // in the next.
        NetworkService.cleanCookies();
    }

    /**
     * The server is kept in a field so tearDown can close it and tests can inspect what it
     * received.
     */
    private Listener request(int status, String body) throws Exception {
        server = new LocalServer(status, body);
        SessionInformation.getSingleton().setProjectEndpoint(server.url());
        Listener listener = new Listener();
        new ContactsModel(listener).getContacts(new BaseInput(11, null));
        // Fails the test if neither callback has run within MainThread.await's time limit.
        MainThread.await(listener.answered);
        return listener;
    }

    @Test
    public void withoutNetworkTheRequestFailsWithNoConnectionCode() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the framework must report no connection; the server is still
        // started so the test can prove nothing reached it.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Listener listener = request(200, "{\"Status\":\"Ok\",\"RefreshAccounts\":false,\"Result\":{}}");

        assertNotNull(listener.error);
        // The failure carries code 1009, and the next assert shows it comes before any request is
        // sent.
        assertEquals("1009", listener.error.getCode());
        assertTrue("nothing may reach the server", server.received.isEmpty());
    }

    @Test
    public void httpErrorBecomesItsStatusCode() throws Exception {
        // A null body makes LocalServer reply with no content, so only the 503 status is left for
        // the framework to turn into the error code.
        Listener listener = request(503, null);

        assertEquals("503", listener.error.getCode());
    }

    @Test
    public void answerWithoutStatusIsAnError() throws Exception {
        // A 200 answer whose JSON lacks Status still fails, with code 8 rather than an HTTP
        // status.
        Listener listener = request(200, "{\"RefreshAccounts\":false,\"Result\":{}}");

        assertEquals("8", listener.error.getCode());
    }

    @Test
    public void theBanksSessionCookieGoesOnlyToTheBank() {
        HttpUrl bank = HttpUrl.get("https://bank.example/api/login");
        // The cookie goes straight into the jar with no server involved, for the first host and
        // path /.
        NetworkService.cookieJar.saveFromResponse(bank, Collections.singletonList(Cookie.parse(bank, "session=abc; Path=/")));

        // A different path on the same host gets the cookie back, while another host gets none.
        assertEquals(1, NetworkService.cookieJar.loadForRequest(HttpUrl.get("https://bank.example/api/accounts")).size());
        assertTrue(NetworkService.cookieJar.loadForRequest(HttpUrl.get("https://maps.example/branches")).isEmpty());
    }
}
