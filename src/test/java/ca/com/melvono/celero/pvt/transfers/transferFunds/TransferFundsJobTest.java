package ca.com.melvono.celero.pvt.transfers.transferFunds;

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
import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;
import core.LoginModel;
import retrofit2.Response;

/**
 * Transfer between own accounts: the transfer model of the transfer page reaches the bank server
 * stand-in in a logged-in session and passes on its confirmation, or its refusal of an amount over
 * the balance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestCoreApplication.class)
// The same sandbox as the launcher tests: the app's native keys library loads in one sandbox only.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransferFundsJobTest {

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

    private static class Answer {
        final CountDownLatch answered = new CountDownLatch(1);
        ResponseObjectResultCredentials result;
        ErrorObj error;
    }

    private static Answer transfer(String amount) throws InterruptedException {
        TransferFundsDto transfer = new TransferFundsDto();
        transfer.setTransferType(1);
        transfer.setFromAccount("000123450001");
        transfer.setToAccount("000123450002");
        transfer.setAmount(amount);
        transfer.setMemo("Savings");
        Answer answer = new Answer();
        new TransferFundsModel(new TransferFundsModel.TransferFundsModelListener() {
            @Override
            public void onTransferFundsSuccess(ResponseObjectResultCredentials response) {
                answer.result = response;
                answer.answered.countDown();
            }

            @Override
            public void onTransferFundsFailed(String errorMessage, ErrorObj errorObj) {
                answer.error = errorObj;
                answer.answered.countDown();
            }
        }).makeCustomTransfer(41, false, null, transfer);
        assertTrue("no answer to the transfer", await(answer.answered));
        return answer;
    }

    @Test
    public void moneyMovesBetweenOwnAccounts() throws Exception {
        Answer done = transfer("100.00");

        assertNull(done.error);
        assertTrue(done.result.getResult().getMessage().startsWith("Transfer of 100.00 done."));
    }

    @Test
    public void anAmountOverTheBalanceIsRefused() throws Exception {
        Answer done = transfer("9999.00");

        assertNull(done.result);
        assertEquals("TRF:3", done.error.getCode());
    }
}
