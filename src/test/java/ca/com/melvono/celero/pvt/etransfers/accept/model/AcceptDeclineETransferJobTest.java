package ca.com.melvono.celero.pvt.etransfers.accept.model;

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
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import bankserver.BankServer;
import ca.com.melvono.celero.BuildConfig;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.pvt.etransfers.accept.model.request.AcceptETransferRequest;
import ca.com.melvono.celero.pvt.etransfers.accept.model.request.DeclineETransferRequest;
import ca.com.melvono.celero.pvt.etransfers.accept.model.request.ReceiveETransferRequest;
import ca.com.melvono.celero.pvt.etransfers.accept.model.result.ReceiveETransferResult;
import core.LoginModel;
import retrofit2.Response;

/**
 * Accept or decline an incoming e-Transfer: the accept model deposits the seeded e-Transfer to an
 * account at the bank server stand-in, the transfer then reads as deposited, and declining it
 * afterwards is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestCoreApplication.class)
// The same sandbox as the launcher tests: the app's native keys library loads in one sandbox only.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AcceptDeclineETransferJobTest {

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

    private static final String TRANSFER = "CA1MRt7Kp2Qz";

    private static ReceiveETransferResult receive() throws InterruptedException {
        Answer<ReceiveETransferResult> answer = new Answer<>();
        new ETransferAcceptIncomingModel().receiveTransfer(1, new ReceiveETransferRequest(TRANSFER),
                new ETransferAcceptIncomingModel.ReceiveListener() {
                    @Override
                    public void onReceiveSuccess(ReceiveETransferResult result) {
                        answer.ok(result);
                    }

                    @Override
                    public void onReceiveFailed(String error, ErrorObj errorObj) {
                        answer.failed(errorObj);
                    }
                });
        assertTrue("no answer to the receive", await(answer.answered));
        assertNull(answer.error);
        return answer.result;
    }

    private static ETransferAcceptIncomingModel.DefaultResultListener into(Answer<ResponseObjectResultDefault> answer) {
        return new ETransferAcceptIncomingModel.DefaultResultListener() {
            @Override
            public void onSuccess(ResponseObjectResultDefault result) {
                answer.ok(result);
            }

            @Override
            public void onFailed(String error, ErrorObj errorObj) {
                answer.failed(errorObj);
            }
        };
    }

    @Test
    public void aDepositedTransferCannotBeDeclined() throws Exception {
        ReceiveETransferResult incoming = receive();
        assertEquals("Pending", incoming.getStatus());
        assertEquals(60.0, incoming.getAmount(), 0.001);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("ITSAPP-ISSIMULATION", "false");
        Answer<ResponseObjectResultDefault> accepted = new Answer<>();
        new ETransferAcceptIncomingModel().acceptTransfer(2, headers, new AcceptETransferRequest(TRANSFER, "Ben Ortiz", 60.0,
                "000123450002", "High Interest Savings", null, null), into(accepted));
        assertTrue("no answer to the accept", await(accepted.answered));
        assertNull(accepted.error);
        assertTrue(accepted.result.getResult().isSuccess());
        assertEquals("Deposited", receive().getStatus());

        Answer<ResponseObjectResultDefault> declined = new Answer<>();
        new ETransferAcceptIncomingModel().declineTransfer(3, new DeclineETransferRequest(TRANSFER, "Not expected", 60.0, "Ben Ortiz"),
                into(declined));
        assertTrue("no answer to the decline", await(declined.answered));
        assertNull(declined.result);
        assertNotNull(declined.error);
        assertEquals("ETR:11", declined.error.getCode());
    }
}
