package ca.com.melvono.celero.pvt.etransfers.sendMoney;

import static org.junit.Assert.assertEquals;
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
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import bankserver.BankServer;
import ca.com.melvono.celero.BuildConfig;
import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.pvt.etransfers.request.ETransfersResponse;
import ca.com.melvono.celero.pvt.etransfers.sendMoney.model.SendMoneyModel;
import ca.com.melvono.celero.pvt.etransfers.sendMoney.model.objects.SendMoneyRequest;
import core.LoginModel;
import retrofit2.Response;

/**
 * Send an e-Transfer: the send model of the send-money page reaches the bank server stand-in in a
 * logged-in session and passes on its confirmation, or its refusal of an amount over the balance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestCoreApplication.class)
// The same sandbox as the launcher tests: the app's native keys library loads in one sandbox only.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SendMoneyJobTest {

    static {
        // Retrofit hands the answers to the main thread only on "Dalvik", as on a phone.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private static final String CHEQUING = "000123450001";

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

    private static class Answer {
        final CountDownLatch answered = new CountDownLatch(1);
        int componentTag;
        ResponseObjectResult<ETransfersResponse> result;
        ErrorObj error;
    }

    private static Answer send(double amount) throws InterruptedException {
        Answer answer = new Answer();
        SendMoneyRequest request = new SendMoneyRequest(CHEQUING, "E-1", "Bob Martin", "bob.martin@mail.example", null,
                amount, "Dinner", null, false, null, "Bob Martin");
        new SendMoneyModel(new SendMoneyModel.SendMoneyModelListener() {
            @Override
            public void onSendMoneySuccess(int componentTag, ResponseObjectResult<ETransfersResponse> responseObject) {
                answer.componentTag = componentTag;
                answer.result = responseObject;
                answer.answered.countDown();
            }

            @Override
            public void onSendMoneyFailed(int componentTag, String message, ErrorObj errorObj) {
                answer.componentTag = componentTag;
                answer.error = errorObj;
                answer.answered.countDown();
            }
        }).sendMoney(31, null, request);
        assertTrue("no answer to the send", await(answer.answered));
        return answer;
    }

    @Test
    public void moneyIsSentToAContact() throws Exception {
        Answer sent = send(50.00);

        assertNull(sent.error);
        assertEquals(31, sent.componentTag);
        assertTrue(sent.result.getResult().getConfirmationNumber().startsWith("ET"));
        assertEquals("Money sent.", sent.result.getResult().getMessage());
    }

    @Test
    public void anAmountOverTheBalanceIsRefused() throws Exception {
        Answer sent = send(5000.00);

        assertNull(sent.result);
        assertEquals(31, sent.componentTag);
        assertEquals("TRF:3", sent.error.getCode());
    }
}
