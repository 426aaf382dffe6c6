package ca.com.melvono.celero.pvt.chequeDeposit.service;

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
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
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
import core.LoginModel;
import retrofit2.Response;

/**
 * Mobile cheque deposit: the deposit model lists the accounts a cheque may go to, has the cheque read
 * and confirms the deposit against the bank server stand-in; a deposit is confirmed once only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestCoreApplication.class)
// The same sandbox as the launcher tests: the app's native keys library loads in one sandbox only.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChequeDepositJobTest {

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

    private static CoreProductCollection accounts() throws InterruptedException {
        Answer<CoreProductCollection> answer = new Answer<>();
        new ChequeDepositMDCModel().getMDCAccounts(43, new ChequeDepositMDCModel.CustomerProductsMDCListener() {
            @Override
            public void onGetCustomerProductsMDCSuccess(CoreProductCollection result) {
                answer.ok(result);
            }

            @Override
            public void onGetCustomerProductsMDCFailed(String error, ErrorObj errorObj) {
                answer.failed(errorObj);
            }
        });
        assertTrue("no answer to the accounts", await(answer.answered));
        assertNull(answer.error);
        return answer.result;
    }

    private static Answer<ResponseObjectResult<ConfirmMDCResponse>> confirm(ConfirmMDCRequest request) throws InterruptedException {
        Answer<ResponseObjectResult<ConfirmMDCResponse>> answer = new Answer<>();
        new ChequeDepositMDCModel().confirmMDC(45, request, new ChequeDepositMDCModel.ConfirmMDCListener() {
            @Override
            public void onConfirmMDCSuccess(ResponseObjectResult<ConfirmMDCResponse> result) {
                answer.ok(result);
            }

            @Override
            public void onConfirmMDCFailed(String error, ErrorObj errorObj) {
                answer.failed(errorObj);
            }
        });
        assertTrue("no answer to the confirmation", await(answer.answered));
        return answer;
    }

    private static String balanceOf(CoreProductCollection products, String id) {
        for (CustomerProduct product : products.getCustomerProductList()) {
            if (id.equals(product.getId())) {
                return product.getBalance();
            }
        }
        return null;
    }

    @Test
    public void aReadChequeIsDepositedOnceOnly() throws Exception {
        CoreProductCollection before = accounts();
        // The chequing and savings accounts take cheques; the credit card does not.
        assertEquals(2, before.getCustomerProductList().size());
        assertNull(balanceOf(before, "A-3"));

        Answer<ResponseObjectResult<PreProcessMDCResponse>> read = new Answer<>();
        new ChequeDepositMDCModel().preProcessMDC(44, new PreProcessMDCRequest("device-1", "A-1", 125.0, "RlJPTlQ=", "QkFDSw=="),
                new ChequeDepositMDCModel.PreProcessMDCListener() {
                    @Override
                    public void onPreProcessMDCSuccess(ResponseObjectResult<PreProcessMDCResponse> result) {
                        read.ok(result);
                    }

                    @Override
                    public void onPreProcessMDCFailed(String error, ErrorObj errorObj) {
                        read.failed(errorObj);
                    }
                });
        assertTrue("no answer to the reading", await(read.answered));
        assertNull(read.error);
        PreProcessMDCResponse cheque = read.result.getResult();
        assertNotNull(cheque.getDepositId());
        assertEquals(125.0, cheque.getReadAmount(), 0.001);

        ConfirmMDCRequest request = new ConfirmMDCRequest("device-1", "A-1", cheque.getDepositId(), cheque.getReferenceNumber(),
                125.0, cheque.getReadAmount(), cheque.getCurrencyCode());
        Answer<ResponseObjectResult<ConfirmMDCResponse>> confirmed = confirm(request);
        assertNull(confirmed.error);
        assertEquals("Accepted", confirmed.result.getResult().getResultCode());
        assertNotNull(confirmed.result.getResult().getConfirmationNumber());
        assertEquals(2450.75 + 125.0, Double.parseDouble(balanceOf(accounts(), "A-1")), 0.001);

        Answer<ResponseObjectResult<ConfirmMDCResponse>> again = confirm(request);
        assertNull(again.result);
        assertNotNull(again.error);
        assertEquals("MDC:3", again.error.getCode());
    }
}
