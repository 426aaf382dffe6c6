/*
 * Drives ContactsPresenter end to end. Each test starts a LocalServer that answers with a fixed
 * status and JSON body, points the session's project endpoint at it, attaches a RecordingView and
 * calls getContacts. The test thread waits on the view's latch until a success or failure callback
 * arrives, then checks the order of the view calls and what the server received. The session
 * language is set before each test because the request is expected to carry it as a header, and
 * the server is closed after each test.
 */
package com.obledor.android.core.features.presenters.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obledor.android.core.features.views.contacts.ContactsView;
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
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * A presenter's request goes through its model and NetworkService to a local server, and the
 * answer comes back to the view through Moxy's view state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestCoreApplication.class)
public class ContactsPresenterTest {

    /**
     * Set by requestContacts and kept in a field so tearDown can close it even when an assertion
     * fails.
     */
    private LocalServer server;

    /**
     * Records every callback in arrival order. The copy-on-write list and the volatile fields let
     * the test thread read values written by whichever thread delivers the callbacks.
     */
    static class RecordingView implements ContactsView {
        final List<String> calls = new CopyOnWriteArrayList<>();
        /**
         * Counts down once on either outcome, so one await covers both success and failure.
         */
        final CountDownLatch answered = new CountDownLatch(1);
        volatile ResponseContentGroup contacts;
        volatile String errorMessage;
        volatile ErrorObj error;

        @Override
        public void showLoading() {
            calls.add("showLoading");
        }

        @Override
        public void hideLoading() {
            calls.add("hideLoading");
        }

        @Override
        public void onGetContactsSuccess(ResponseContentGroup response) {
            contacts = response;
            calls.add("onGetContactsSuccess");
            answered.countDown();
        }

        @Override
        public void onGetContactsFailed(String errorMessage, ErrorObj error) {
            this.errorMessage = errorMessage;
            this.error = error;
            calls.add("onGetContactsFailed");
            answered.countDown();
        }
    }

    @Before
    public void setUp() {
        // The en-CA default is what the request is expected to send as its language header.
        SessionInformation.getSingleton().setDefaultLanguageRegionDefinition(new LanguageRegionDefinition("en", "CA"));
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.close();
        }
    }

    /**
     * Replaces the shared endpoint with this server's url before the presenter is created and the
     * request is made, so each test talks only to its own server.
     */
    private RecordingView requestContacts(int status, String body) throws Exception {
        server = new LocalServer(status, body);
        SessionInformation.getSingleton().setProjectEndpoint(server.url());

        ContactsPresenter<ContactsView> presenter = new ContactsPresenter<>();
        RecordingView view = new RecordingView();
        presenter.attachView(view);
        presenter.getContacts(new BaseInput(7, null));

        // Blocks until one of the two result callbacks counts the latch down.
        MainThread.await(view.answered);
        return view;
    }

    @Test
    public void contactsFromTheServerReachTheView() throws Exception {
        RecordingView view = requestContacts(200, "{\"Status\":\"Ok\",\"RefreshAccounts\":false,"
                + "\"Result\":{\"Content\":[{\"ContentId\":\"c1\",\"Title\":\"Call us\"}]}}");

        // Loading is shown, then hidden, and only then does the result arrive.
        assertEquals(Arrays.asList("showLoading", "hideLoading", "onGetContactsSuccess"), view.calls);
        assertEquals("Call us", view.contacts.getResult().getContent().get(0).getTitle());
        // The request is checked on the server side: a POST to /public/contacts with the language
        // header taken from the session's default region.
        assertEquals("POST", server.received.get(0).method);
        assertEquals("/public/contacts", server.received.get(0).path);
        assertEquals("en-CA", server.received.get(0).languageHeader);
    }

    @Test
    public void serverErrorReachesTheViewWithItsMessage() throws Exception {
        // The HTTP status is 200, but the JSON Status is Error, so the failure must come from the
        // body and not from the status code.
        RecordingView view = requestContacts(200, "{\"Status\":\"Error\",\"RefreshAccounts\":false,"
                + "\"Error\":{\"Code\":\"APP:7\",\"Message\":\"Contacts are not available\",\"VisibleToHuman\":true}}");

        assertEquals(Arrays.asList("showLoading", "hideLoading", "onGetContactsFailed"), view.calls);
        assertEquals("Contacts are not available", view.errorMessage);
        assertEquals("APP:7", view.error.getCode());
        // No success callback ran, so contacts was never set.
        assertNull(view.contacts);
    }
}
