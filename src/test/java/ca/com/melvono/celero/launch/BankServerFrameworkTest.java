package ca.com.melvono.celero.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.login.LoginPresenterInput;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.testsupport.MainThread;
import com.obledor.android.core.testsupport.TestCoreApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import bankserver.BankServer;
import ca.com.melvono.celero.BuildConfig;
import core.CultureSettingsModel;
import core.LoginModel;
import core.ProductsModel;
import retrofit2.Response;

/**
 * The framework's models reach the bank server stand-in at the app's own endpoint (a host name,
 * over TLS, through the settings only) and hear its answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestCoreApplication.class)
// The same sandbox as LauncherTest (native graphics for its screenshots): the app's native keys
// library can be loaded by one sandbox of the JVM only.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BankServerFrameworkTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = BankServer.start().useAsHttpsProxy();
        SessionInformation.getSingleton().setDefaultLanguageRegionDefinition(new LanguageRegionDefinition("en", "CA"));
        SessionInformation.getSingleton().setProjectEndpoint(BuildConfig.END_POINT_NAME);
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static class Login implements LoginModel.LoginListener {
        final CountDownLatch answered = new CountDownLatch(1);
        volatile Response<ResponseLogin> response;
        volatile ErrorObj error;

        @Override
        public void onLoginSuccess(Response<ResponseLogin> response) {
            this.response = response;
            answered.countDown();
        }

        @Override
        public void onLoginFailed(String errorMessage, ErrorObj errorObj) {
            error = errorObj;
            answered.countDown();
        }
    }

    private static Login login(String user, String password) throws InterruptedException {
        Login listener = new Login();
        List<AuthCredential> credentials = new ArrayList<>();
        credentials.add(new AuthCredential(password, null, false, 1));
        new LoginModel(listener).login(new LoginPresenterInput(3, null, user, null, credentials));
        MainThread.await(listener.answered);
        return listener;
    }

    @Test
    public void startUpLoginAndProductsGoThroughTheServer() throws Exception {
        boolean[] settings = new boolean[1];
        CountDownLatch settled = new CountDownLatch(1);
        new CultureSettingsModel(isSuccess -> {
            settings[0] = isSuccess;
            settled.countDown();
        }).loadCultureSettings(new BaseInput(7, null));
        MainThread.await(settled);
        assertTrue("culture and currency settings", settings[0]);

        Login login = login("ann.lee", "Maple#2026");
        assertNull(login.error);
        assertEquals("C-10017", login.response.body().getResult().getCustomerId());

        CountDownLatch listed = new CountDownLatch(1);
        List<Response<ResponseCustomerProducts>> products = new ArrayList<>();
        new ProductsModel(new ProductsModel.ProductsListener() {
            @Override
            public void onGetProductsSuccess(Response<ResponseCustomerProducts> response) {
                products.add(response);
                listed.countDown();
            }

            @Override
            public void onGetProductsFailed(String code, ErrorObj error) {
                listed.countDown();
            }
        }).getProducts(false, new ProductsInput(8, null, new ArrayList<>(), null, true, 0));
        MainThread.await(listed);
        assertEquals("the session cookie of the login opens the private area", 1, products.size());
        assertEquals("2450.75", products.get(0).body().getResult().getListCustomerProducts().get(0).getBalance());

        assertEquals(List.of("POST /public/cultureSettings", "POST /public/currenciesSettings", "POST /public/login",
                "POST /private/customer/getCustomerProducts"), server.received());
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        Login login = login("ann.lee", "maple#2026");

        assertNull(login.response);
        assertEquals("LOG:12", login.error.getCode());
    }
}
