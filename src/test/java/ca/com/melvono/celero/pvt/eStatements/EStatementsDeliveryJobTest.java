package ca.com.melvono.celero.pvt.eStatements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.login.LoginPresenterInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.testsupport.TestCoreApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import bankserver.BankServer;
import ca.com.melvono.celero.BuildConfig;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.pvt.eStatements.eStatementsDelivery.EStatementsDelivery;
import ca.com.melvono.celero.pvt.eStatements.eStatementsDelivery.UpdateAccountStatementsDeliveryRequest;
import ca.com.melvono.celero.pvt.settings.username.UsernameModel;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import core.LoginModel;
import retrofit2.Response;

/**
 * eStatement delivery and username: the settings models change an account's statement delivery and
 * read the customer's username at the bank server stand-in; an account the customer does not hold is
 * refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestCoreApplication.class)
// The same sandbox as the launcher tests: the app's native keys library loads in one sandbox only.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EStatementsDeliveryJobTest {

    static {
        // Retrofit hands the answers to the main thread only on "Dalvik", as on a phone.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private BankServer server;

    private static boolean await(CountDownLatch latch) throws InterruptedException {
        for (int i = 0; i < 400 && latch.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            latch.await(50, TimeUnit.MILLISECONDS);
        }
        return latch.getCount() == 0;
    }

    @Before
    public void setUp() throws Exception {
        server = BankServer.start().useAsHttpsProxy();
        SessionInformation.getSingleton().setDefaultLanguageRegionDefinition(new LanguageRegionDefinition("en", "CA"));
        SessionInformation.getSingleton().setProjectEndpoint(BuildConfig.END_POINT_NAME);

        CountDownLatch loggedIn = new CountDownLatch(1);
        List<AuthCredential> credentials = new ArrayList<>();
        credentials.add(new AuthCredential("Maple#2026", null, false, 3));
        new LoginModel(new LoginModel.LoginListener() {
            @Override
            public void onLoginSuccess(Response<ResponseLogin> response) {
                loggedIn.countDown();
            }

            @Override
            public void onLoginFailed(String errorMessage, ErrorObj errorObj) {
            }
        }).login(new LoginPresenterInput(3, null, "ann.lee", null, credentials));
        assertTrue("login", await(loggedIn));
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static class Answer<T> {
        final CountDownLatch answered = new CountDownLatch(1);
        T result;
        ErrorObj error;

        void ok(T value) {
            result = value;
            answered.countDown();
        }

        void failed(ErrorObj value) {
            error = value;
            answered.countDown();
        }
    }

    private static Answer<ResponseObjectResultDefault> update(EStatementsDelivery... accounts) throws InterruptedException {
        Answer<ResponseObjectResultDefault> answer = new Answer<>();
        new EStatementsModel().updateAccountStatementsDelivery(1, new UpdateAccountStatementsDeliveryRequest(Arrays.asList(accounts)),
                new EStatementsModel.UpdateAccountStatementsDeliveryListener() {
                    @Override
                    public void onUpdateAccountStatementsDeliverySuccess(ResponseObjectResultDefault response) {
                        answer.ok(response);
                    }

                    @Override
                    public void onUpdateAccountStatementsDeliveryFailed(String message, ErrorObj errorObj) {
                        answer.failed(errorObj);
                    }
                });
        assertTrue("no answer to the update", await(answer.answered));
        return answer;
    }

    @Test
    public void theDeliveryOfOwnAccountsOnlyChanges() throws Exception {
        Answer<ResponseObjectResultDefault> changed = update(new EStatementsDelivery("000123450001", "B-1", true));
        assertNull(changed.error);
        assertTrue(changed.result.getResult().isSuccess());

        Answer<ResponseObjectResultDefault> refused = update(new EStatementsDelivery("000123450002", "B-1", true),
                new EStatementsDelivery("999999999999", "B-1", true));
        assertNull(refused.result);
        assertNotNull(refused.error);
        assertEquals("STM:2", refused.error.getCode());
    }

    @Test
    public void theUsernameIsTheLoginName() throws Exception {
        Answer<ResponseBase64> answer = new Answer<>();
        new UsernameModel().getUsername(2, new UsernameModel.UsernameListener() {
            @Override
            public void onGetUsernameSuccess(ResponseBase64 response) {
                answer.ok(response);
            }

            @Override
            public void onGetUsernameFailed(String message, ErrorObj errorObj) {
                answer.failed(errorObj);
            }
        });
        assertTrue("no answer to the username", await(answer.answered));
        assertNull(answer.error);
        assertEquals("ann.lee", answer.result.getBase64Result());
    }
}
