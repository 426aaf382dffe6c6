/*
 * Runs the authentication step of LoginWorkflowPresenter against a LocalServer that answers with
 * status 200 and a given JSON body. authenticate points the session endpoint at that server and
 * attaches a RecordingView. It then executes a LoginWorkflowInput whose body is a
 * LoginAuthenticationInput serialized with Gson, and waits until the view reports success or
 * failure. A successful login with two profiles is expected back as the SELECT_PROFILE screen with
 * the profiles in its JSON body. An Error status is expected back as the server's error.
 */
package com.obledor.android.core.features.presenters.loginWorkflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.constants.LoginWorkflowScreenType;
import com.obledor.android.core.features.views.loginWorkflow.LoginWorkflowView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.loginWorkflow.LoginAuthenticationInput;
import com.obledor.android.core.model.input.loginWorkflow.LoginWorkflowInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.output.loginWorkflow.LoginSelectProfileOutput;
import com.obledor.android.core.model.output.loginWorkflow.LoginWorkflowOutput;
import com.obledor.android.core.testsupport.LocalServer;
import com.obledor.android.core.testsupport.MainThread;
import com.obledor.android.core.testsupport.TestCoreApplication;

import net.openid.appauth.AuthorizationException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;

/**
 * The login job through the workflow presenter: the authentication step logs in against a local
 * server and the view gets the next screen, or the server's refusal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestCoreApplication.class)
public class LoginWorkflowPresenterTest {

    private LocalServer server;

    /**
     * Keeps only the outcome; unlike the contacts test, the loading callbacks are not recorded
     * here.
     */
    static class RecordingView implements LoginWorkflowView {
        /**
         * Either outcome counts down once, so the test never waits for a second callback.
         */
        final CountDownLatch answered = new CountDownLatch(1);
        volatile LoginWorkflowOutput output;
        volatile String errorMessage;
        volatile ErrorObj error;

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void onExecuteSuccess(LoginWorkflowOutput output) {
            this.output = output;
            answered.countDown();
        }

        /**
         * The AuthorizationException argument is not kept, because these tests check only the
         * server's error.
         */
        @Override
        public void onExecuteFailed(String message, ErrorObj error, AuthorizationException authorizationException) {
            this.errorMessage = message;
            this.error = error;
            answered.countDown();
        }
    }

    @Before
    public void setUp() {
        // Gives the session a language region before any request is built, as the contacts test
        // does.
        SessionInformation.getSingleton().setDefaultLanguageRegionDefinition(new LanguageRegionDefinition("en", "CA"));
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.close();
        }
    }

    private RecordingView authenticate(String answer) throws Exception {
        server = new LocalServer(200, answer);
        SessionInformation.getSingleton().setProjectEndpoint(server.url());
        LoginWorkflowPresenter<LoginWorkflowView> presenter = new LoginWorkflowPresenter<>();
        RecordingView view = new RecordingView();
        presenter.attachView(view);

        // The workflow input carries this object as JSON text, so the presenter receives the
        // credentials as a string.
        LoginAuthenticationInput input = new LoginAuthenticationInput("ann",
                Collections.singletonList(new AuthCredential("secret", null, false, CredentialType.PASSWORD)), null, true, false);
        // With AUTHENTICATION as the screen type, the request is expected to go to /public/login.
        presenter.execute(new LoginWorkflowInput(4, null, null, new Gson().toJson(input), LoginWorkflowScreenType.AUTHENTICATION));
        MainThread.await(view.answered);
        return view;
    }

    @Test
    public void loginWithSeveralProfilesAsksForTheProfile() throws Exception {
        RecordingView view = authenticate("{\"Status\":\"Ok\",\"RefreshAccounts\":false,\"Result\":{\"CustomerId\":\"C-17\","
                + "\"Name\":\"Ann Lee\",\"AccessCodeTypes\":[],\"UserProfiles\":[{\"CustomerDataId\":\"p1\",\"Name\":\"Personal\"},"
                + "{\"CustomerDataId\":\"p2\",\"Name\":\"Business\"}]}}");

        // The server received one login request, and its JSON body carries the user name.
        assertEquals("/public/login", server.received.get(0).path);
        assertTrue(server.received.get(0).body.contains("\"ann\""));
        // Two profiles make profile selection the next screen, which matches the helper's walk in
        // LoginWorkflowHelperTest.
        assertEquals(LoginWorkflowScreenType.SELECT_PROFILE, view.output.getLoginWorkflowScreenType());
        // The output body is JSON text, so it is parsed back to read the profiles in the order the
        // server sent them.
        LoginSelectProfileOutput profiles = new Gson().fromJson(view.output.getBody(), LoginSelectProfileOutput.class);
        assertEquals(2, profiles.getUserProfiles().size());
        assertEquals("p2", profiles.getUserProfiles().get(1).getCustomerDataId());
    }

    @Test
    public void refusedLoginReachesTheViewWithTheServerMessage() throws Exception {
        // The HTTP status is 200 but the JSON Status is Error, so the failure comes from the body.
        RecordingView view = authenticate("{\"Status\":\"Error\",\"RefreshAccounts\":false,"
                + "\"Error\":{\"Code\":\"LOG:1\",\"Message\":\"Wrong password\",\"VisibleToHuman\":true}}");

        // No success callback ran, so output stays null, and the view gets the server's code and
        // message unchanged.
        assertNull(view.output);
        assertEquals("LOG:1", view.error.getCode());
        assertEquals("Wrong password", view.error.getMessage());
    }
}
