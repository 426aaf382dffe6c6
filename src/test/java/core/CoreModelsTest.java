/*
 * Runs the core models against an in-process HTTP server bound to a free local port, with the
 * session's project endpoint pointed at it. The server records each request's path and body in
 * arrival order and answers from the answers map by exact path, or with status 500 and no body
 * when the path has no answer. A test first puts its answers, then calls a model with a listener
 * whose callbacks count down the answered latch, and waits through await before asserting on the
 * recorded requests, the listener's result and the session or cache state the model wrote.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.log.LogModel;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.login.LoginPresenterInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.widgets.ResponsePreLoginWidgets;
import com.obledor.android.core.testsupport.MainThread;
import com.obledor.android.core.testsupport.TestCoreApplication;
import com.obledor.android.core.utils.FilesUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import retrofit2.Response;

/**
 * The framework models the app's login, widgets, favourites and culture settings rest on, each
 * talking through NetworkService to a local server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestCoreApplication.class)
public class CoreModelsTest {

    /**
     * Opens the response envelope up to Result; each answer appends its Result object plus one
     * more closing brace, which is why the bodies end in two.
     */
    private static final String OK = "{\"Status\":\"Ok\",\"RefreshAccounts\":false,\"Result\":";

    private HttpServer server;
    private final Map<String, String> answers = new HashMap<>();
    /**
     * Both lists are filled on the server's handler thread and read on the test thread, hence the
     * copy-on-write lists.
     */
    private final List<String> paths = new CopyOnWriteArrayList<>();
    private final List<String> bodies = new CopyOnWriteArrayList<>();
    /**
     * One count, because each test waits for a single callback, success or failure; JUnit builds a
     * new instance per test, so every test gets a fresh latch.
     */
    private final CountDownLatch answered = new CountDownLatch(1);

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port; the chosen one is read back below to build
        // the endpoint.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                bodies.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            String path = exchange.getRequestURI().getPath();
            paths.add(path);
            String answer = answers.get(path);
            // A path with no answer gets status 500, and a length of -1 tells the exchange that no
            // body follows, so nothing is written then.
            byte[] bytes = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(answer == null ? 500 : 200, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
            exchange.close();
        });
        server.start();
        // Language and endpoint are set before any model runs, because the models build their
        // requests from the session's endpoint.
        SessionInformation.getSingleton().setDefaultLanguageRegionDefinition(new LanguageRegionDefinition("en", "CA"));
        SessionInformation.getSingleton().setProjectEndpoint("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void await() throws InterruptedException {
        MainThread.await(answered);
    }

    /**
     * Counts down on failure too, so a refused login ends the wait instead of leaving it blocked;
     * response then stays null.
     */
    private class Login implements LoginModel.LoginListener {
        /**
         * volatile because the callback writes it on whichever thread the model uses, and the test
         * thread reads it after the wait.
         */
        volatile Response<ResponseLogin> response;

        @Override
        public void onLoginSuccess(Response<ResponseLogin> response) {
            this.response = response;
            answered.countDown();
        }

        @Override
        public void onLoginFailed(String errorMessage, ErrorObj errorObj) {
            answered.countDown();
        }
    }

    @Test
    public void loginKeepsTheCustomerInTheSession() throws Exception {
        answers.put("/public/login", OK + "{\"CustomerId\":\"C-17\",\"Name\":\"Ann Lee\",\"Token\":\"t0k\","
                + "\"AccessCodeTypes\":[{\"AccessCodeTypeId\":21}],\"UserProfiles\":[]}}");
        Login listener = new Login();

        new LoginModel(listener).login(new LoginPresenterInput(3, null, "ann", null));
        await();

        assertEquals("/public/login", paths.get(0));
        // The typed user name travels in the request body as a quoted JSON string.
        assertTrue(bodies.get(0).contains("\"ann\""));
        assertEquals("C-17", listener.response.body().getResult().getCustomerId());
        assertEquals("C-17", SessionInformation.getSingleton().getCustomerId());
        assertTrue(SessionInformation.getSingleton().isUserLogged());
        // The session keeps the typed user name as the omnichannel code, and the single access
        // code type in the answer sets the SMS flag but not the other one.
        assertEquals("ann", ConfigData.getOmnichannelCode());
        assertTrue(ConfigData.getAccessCodeTypeSms());
        assertFalse(ConfigData.getAccessCodeTypeMatriz());
    }

    @Test
    public void loginWithASavedProfileAndNoProfileListSucceeds() throws Exception {
        // A last profile is saved before login, while the answer has no UserProfiles key at all,
        // unlike the empty list in the previous test; a non-null response shows the login still
        // reached onLoginSuccess.
        SelectProfileModel.saveLastProfile(new Gson().fromJson("{\"CustomerDataId\":\"D-1\"}", UserProfile.class));
        answers.put("/public/login", OK + "{\"CustomerId\":\"C-18\",\"Name\":\"Bo Li\",\"Token\":\"t0k\",\"AccessCodeTypes\":[]}}");
        Login listener = new Login();

        new LoginModel(listener).login(new LoginPresenterInput(3, null, "bo", null));
        await();

        assertEquals("C-18", listener.response.body().getResult().getCustomerId());
    }

    @Test
    public void aLogTheServerDoesNotTakeIsKeptToBeSentAgain() throws Exception {
        SessionInformation.getSingleton().setWriteLogsToFile(true);
        LogModel.registerCrashLog("Crash", "The app stopped");

        // No listener here: 9 is the task tag, so the loop polls until a request has been recorded
        // and no task under tag 9 is pending, for at most 20 seconds.
        new LogModel().sendLogsToService(9);
        long end = System.currentTimeMillis() + 20000;
        while ((paths.isEmpty() || BaseModel.existPendingTasks(9)) && System.currentTimeMillis() < end) {
            // Idling the main looper lets callbacks posted to the main thread run between the 10
            // ms sleeps.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // Turned off before the asserts, so it is restored even when they fail.
        SessionInformation.getSingleton().setWriteLogsToFile(false);

        assertEquals("/public/LogRequest", paths.get(0));
        // No answer is registered for LogRequest, so the server returns 500, and the one file left
        // in LogFiles shows that the model kept the crash log.
        assertEquals(1, FilesUtils.getFilesInDirectory("LogFiles").length);
    }

    @Test
    public void publicWidgetsReachTheWidgetScreen() throws Exception {
        answers.put("/public/widgets/getWidgets", OK + "{\"Widgets\":[{\"Id\":4,\"Name\":\"Balance\",\"Order\":1,\"Type\":2}],\"Count\":1}}");
        List<Response<ResponsePreLoginWidgets>> got = new ArrayList<>();

        // Only the two network callbacks count the latch down; the database callbacks are left
        // empty.
        new WidgetsModel(new WidgetsModel.PublicWidgetsListener() {
            @Override
            public void onGetPublicWidgetsSuccess(Response<ResponsePreLoginWidgets> result) {
                got.add(result);
                answered.countDown();
            }

            @Override
            public void onGetPublicWidgetsFailed(String requestTag, ErrorObj error) {
                answered.countDown();
            }

            @Override
            public void onGetPublicFavouritesIdWidgetsFromDatabaseResult(ArrayList<String> listId) {
            }

            @Override
            public void onStoredPublicFavouritesIdWidgetsFromDatabaseResult(Boolean storeSuccess) {
            }

            @Override
            public void onGetPublicProductsIdWidgetsFromDatabaseResult(ArrayList<String> listId) {
            }

            @Override
            public void onStoredPublicProductsIdWidgetsFromDatabaseResult(Boolean storeSuccess) {
            }
        }).getPublicWidgets(null, new BaseInput(5, null));
        await();

        assertEquals("/public/widgets/getWidgets", paths.get(0));
        assertEquals(1, got.size());
        assertEquals("Balance", got.get(0).body().getResult().getWidgets().get(0).getName());
    }

    @Test
    public void favouritesAreListed() throws Exception {
        answers.put("/private/favorits/customerFavorits", OK + "{\"Items\":[{\"ID\":\"F1\",\"Name\":\"Rent\",\"OperationType\":3}]}}");
        List<Response<ResponseCustomerFavorites>> got = new ArrayList<>();

        new FavoritesModel(new FavoritesModel.FavoritesListener() {
            @Override
            public void onFavoritesSuccess(Response<ResponseCustomerFavorites> response) {
                got.add(response);
                answered.countDown();
            }

            @Override
            public void onFavoritesFailed(String message, ErrorObj errorObj) {
                answered.countDown();
            }
        }).getFavorites(false, new BaseInput(6, null));
        await();

        assertEquals("/private/favorits/customerFavorits", paths.get(0));
        assertEquals("Rent", got.get(0).body().getResult().getItems().get(0).getName());
    }

    /**
     * A single active default culture, en-CA, with its number and currency formatting.
     */
    private static final String CULTURES = OK + "{\"Cultures\":[{\"ISOCode\":\"en-CA\",\"Active\":true,\"Default\":true,"
            + "\"NumericDecimalSeparator\":\".\",\"NumericGroupSeparator\":\",\",\"CurrencyDecimalSeparator\":\".\","
            + "\"CurrencyGroupSeparator\":\",\",\"CurrencyDecimalDigits\":2,\"CurrencySymbol\":true,\"CurrencyToTheRight\":false}]}}";

    @Test
    public void cultureSettingsThenCurrencySettingsAreCached() throws Exception {
        answers.put("/public/cultureSettings", CULTURES);
        answers.put("/public/currenciesSettings", OK + "{\"Settings\":{\"CAD\":{\"Code\":\"CAD\",\"Name\":\"Canadian dollar\",\"Exponent\":2,\"Symbol\":\"$\"}}}}");
        // A one-element array, so the lambda can write the flag the test reads after the wait.
        boolean[] result = new boolean[1];

        new CultureSettingsModel(isSuccess -> {
            result[0] = isSuccess;
            answered.countDown();
        }).loadCultureSettings(new BaseInput(7, null));
        await();

        // Exactly two requests, in this order: loading the culture settings goes on to load the
        // currency settings.
        assertEquals(List.of("/public/cultureSettings", "/public/currenciesSettings"), paths);
        assertTrue(result[0]);
        assertEquals("en", SessionInformation.getSingleton().getLanguageRegionDefinition().getLanguage());
        assertEquals("CAD", DataCacheData.getCurrencySettings().get("CAD").getCode());
    }

    @Test
    public void currencySettingsFailureWithNothingCachedIsAFailure() throws Exception {
        // Both caches are emptied first, and the currency path has no answer, so it gets 500 with
        // nothing cached to fall back on.
        DataCacheData.storeObject("CultureSettings", new ArrayList<>());
        DataCacheData.storeObject("CurrencySettings", new HashMap<>());
        // Starts true, so a false after the wait can only come from the callback.
        boolean[] result = {true};

        new CultureSettingsModel(isSuccess -> {
            result[0] = isSuccess;
            answered.countDown();
        }).loadCurrencySettings(false, null, new BaseInput(8, null));
        await();

        assertEquals("/public/currenciesSettings", paths.get(0));
        assertFalse(result[0]);
    }
}
