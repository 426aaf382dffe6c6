package ca.com.melvono.celero.pvt.payments.managePayees;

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
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import bankserver.BankServer;
import ca.com.melvono.celero.BuildConfig;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;
import ca.com.melvono.celero.objects.payments.Payees.PayeeObject;
import ca.com.melvono.celero.pvt.payments.managePayees.addPayee.AddPayeeMemberModel;
import ca.com.melvono.celero.pvt.payments.managePayees.deletePayee.DeletePayeeModel;
import core.LoginModel;
import retrofit2.Response;

/**
 * Manage payees: the add and remove models of the payee pages reach the bank server stand-in in a
 * logged-in session and pass on its answer, a refusal included.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestCoreApplication.class)
// The same sandbox as the launcher tests: the app's native keys library loads in one sandbox only.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManagePayeesJobTest {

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

    private static PayeeObject payee(String id, String name, String account) {
        PayeeObject payee = new PayeeObject();
        payee.setPayeeId(id);
        payee.setPayeeName(name);
        payee.setPayeeAccountNumber(account);
        return payee;
    }

    private static class Answer {
        final CountDownLatch answered = new CountDownLatch(1);
        ResponseObjectResultCredentials result;
        ErrorObj error;
    }

    private static Answer add(PayeeObject payee) throws InterruptedException {
        Answer answer = new Answer();
        new AddPayeeMemberModel(new AddPayeeMemberModel.AddPayeeMemberModelResponse() {
            @Override
            public void onAddPayeeMemberSuccess(ResponseObjectResultCredentials result) {
                answer.result = result;
                answer.answered.countDown();
            }

            @Override
            public void onAddPayeeMemberFailed(String currentRequestId, ErrorObj error) {
                answer.error = error;
                answer.answered.countDown();
            }
        }).executeAddPayeeMember(21, payee);
        assertTrue("no answer to the add", await(answer.answered));
        return answer;
    }

    private static Answer delete(PayeeObject payee) throws InterruptedException {
        Answer answer = new Answer();
        new DeletePayeeModel(new DeletePayeeModel.DeletePayeeModelResponse() {
            @Override
            public void onDeleteSuccess(ResponseObjectResultCredentials response) {
                answer.result = response;
                answer.answered.countDown();
            }

            @Override
            public void onDeleteFailed(String message, ErrorObj error) {
                answer.error = error;
                answer.answered.countDown();
            }
        }).deletePayee(22, payee);
        assertTrue("no answer to the delete", await(answer.answered));
        return answer;
    }

    @Test
    public void aPayeeIsAddedOnceOnly() throws Exception {
        Answer added = add(payee("GAS03", "Lakeside Gas", "40012345"));
        assertNull(added.error);
        assertEquals("Lakeside Gas was added.", added.result.getResult().getMessage());

        Answer again = add(payee("HYDRO01", "City Hydro", "7788001"));
        assertNull(again.result);
        assertNotNull(again.error);
        assertEquals("PAY:2", again.error.getCode());
    }

    @Test
    public void aPayeeIsRemovedOnceOnly() throws Exception {
        Answer removed = delete(payee("P-2", "North Telecom", "55512345"));
        assertNull(removed.error);
        assertEquals("The payee was removed.", removed.result.getResult().getMessage());

        Answer again = delete(payee("P-2", "North Telecom", "55512345"));
        assertNull(again.result);
        assertEquals("PAY:3", again.error.getCode());
    }
}
