package ca.com.melvono.celero.pvt.etransfers.eTransfersContacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.AddContactModel;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.AddContactRequest;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.ContactsResponse;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.ContactsResponseCollection;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.DeleteContactModel;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.ManageContactsModel;
import core.LoginModel;
import retrofit2.Response;

/**
 * e-Transfer contacts: the list, add and delete models of the contacts pages reach the bank server
 * stand-in in a logged-in session; a contact without an e-mail or a mobile number is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestCoreApplication.class)
// The same sandbox as the launcher tests: the app's native keys library loads in one sandbox only.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ETransferContactsJobTest {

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
        ContactsResponseCollection contacts;
        ErrorObj error;
    }

    private static Answer add(String name, String mail) throws InterruptedException {
        Answer answer = new Answer();
        new AddContactModel(new AddContactModel.AddContactModelListener() {
            @Override
            public void onAddETransferContactSuccess(ResponseObjectResultCredentials result) {
                answer.result = result;
                answer.answered.countDown();
            }

            @Override
            public void onAddETransferContactFailed(String message, ErrorObj errorObj) {
                answer.error = errorObj;
                answer.answered.countDown();
            }
        }).addETransferContact(61, null, new AddContactRequest(null, name, mail, null, "en", 0, "Pet?", "rex"), false);
        assertTrue("no answer to the add", await(answer.answered));
        return answer;
    }

    private static Answer delete(String contactId) throws InterruptedException {
        Answer answer = new Answer();
        new DeleteContactModel(new DeleteContactModel.DeleteContactModelListener() {
            @Override
            public void onDeleteETransferContactSuccess(ResponseObjectResultCredentials response) {
                answer.result = response;
                answer.answered.countDown();
            }

            @Override
            public void onDeleteETransferContactFailed(String message, ErrorObj errorObj) {
                answer.error = errorObj;
                answer.answered.countDown();
            }
        }).deleteETransferContact(62, null, contactId);
        assertTrue("no answer to the delete", await(answer.answered));
        return answer;
    }

    private static List<String> names() throws InterruptedException {
        Answer answer = new Answer();
        new ManageContactsModel(new ManageContactsModel.Response() {
            @Override
            public void onGetETransfersContactsListSuccess(Integer componentTag, ContactsResponseCollection result) {
                answer.contacts = result;
                answer.answered.countDown();
            }

            @Override
            public void onGetETransfersContactsListFailed(Integer componentTag, String message, ErrorObj errorObj) {
                answer.error = errorObj;
                answer.answered.countDown();
            }
        }).getETransfersContacts(63, 1, 20);
        assertTrue("no answer to the list", await(answer.answered));
        assertNull(answer.error);
        List<String> names = new ArrayList<>();
        for (ContactsResponse contact : answer.contacts.getContactsResponses()) {
            names.add(contact.getName());
        }
        return names;
    }

    @Test
    public void anAddedContactIsListed() throws Exception {
        Answer added = add("Dana Fox", "dana.fox@mail.example");
        assertNull(added.error);
        assertEquals("Dana Fox was saved.", added.result.getResult().getMessage());

        Answer refused = add("Eli Moss", null);
        assertNull(refused.result);
        assertEquals("ETR:1", refused.error.getCode());

        assertEquals(List.of("Bob Martin", "Carla Diaz", "Dana Fox"), names());
    }

    @Test
    public void aDeletedContactLeavesTheList() throws Exception {
        Answer deleted = delete("E-2");
        assertNull(deleted.error);

        assertFalse(names().contains("Carla Diaz"));
    }
}
