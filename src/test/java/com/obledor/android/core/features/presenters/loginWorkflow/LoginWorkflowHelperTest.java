/*
 * Tests LoginWorkflowHelper's static rules, which the test feeds only through the
 * SessionInformation singleton. logIn fills the session as a login answer would, and the alias
 * credentials output is set on it directly. The first test walks the step that follows each
 * screen, based on the pending tasks and the profile count. The second builds two credential
 * groups and checks the first and second levels, and the level that a given login input reaches.
 * Because the session is a singleton, each check depends on what the calls before it set.
 */
package com.obledor.android.core.features.presenters.loginWorkflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.constants.LoginWorkflowScreenType;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.loginWorkflow.LoginAuthenticationInput;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.objects.login.CredentialDescription;
import com.obledor.android.core.model.network.objects.login.GroupCredential;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.output.login.AliasAvailableCredentialsOutput;
import com.obledor.android.core.model.output.loginWorkflow.LoginWorkflowCredentialType;
import com.obledor.android.core.testsupport.TestCoreApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The login workflow's walk after authentication and its credential levels, read from what the
 * login and alias answers left in the session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestCoreApplication.class)
public class LoginWorkflowHelperTest {

    /**
     * Parses a login answer built from the given pending-tasks JSON and profile count through
     * Gson. It then stores the result, a copy of the profile list and the logged-in flag in the
     * session.
     */
    private static void logIn(String pendingTasks, int profiles) {
        StringBuilder userProfiles = new StringBuilder();
        for (int i = 0; i < profiles; i++) {
            // Profiles are named c0, c1 and so on, with a comma before every entry but the first;
            // 2 profiles give {"CustomerDataId":"c0"},{"CustomerDataId":"c1"}.
            userProfiles.append(i == 0 ? "" : ",").append("{\"CustomerDataId\":\"c").append(i).append("\"}");
        }
        ResponseLogin response = new Gson().fromJson("{\"Status\":\"Ok\",\"Result\":{\"PendingTasks\":" + pendingTasks
                + ",\"UserProfiles\":[" + userProfiles + "]}}", ResponseLogin.class);
        SessionInformation.getSingleton().setLoginResult(response.getResult());
        SessionInformation.getSingleton().setUserProfiles(new java.util.ArrayList<>(response.getResult().getUserProfiles()));
        SessionInformation.getSingleton().setIsUserLogged(true);
    }

    private static CredentialDescription credential(CredentialType type, int level) {
        // Only the credential type id and the level vary; the other arguments are fixed at null or
        // true.
        return new CredentialDescription(null, type.getTypeId(), null, null, null, null, null, level, true, true);
    }

    @Test
    public void stepsAfterAuthenticationFollowThePendingTasks() {
        // Activation and consents are pending and there are two profiles, so the walk after
        // authentication is registration, then consents, then profile selection.
        logIn("{\"RequiresActivation\":true,\"RequiresConsentsApproval\":true}", 2);

        assertEquals(LoginWorkflowScreenType.REGISTRATION, LoginWorkflowHelper.getNextStepOfAuthentication(LoginWorkflowScreenType.AUTHENTICATION));
        assertEquals(LoginWorkflowScreenType.CONSENTS, LoginWorkflowHelper.getNextStepOfAuthentication(LoginWorkflowScreenType.REGISTRATION));
        assertEquals(LoginWorkflowScreenType.SELECT_PROFILE, LoginWorkflowHelper.getNextStepOfAuthentication(LoginWorkflowScreenType.CONSENTS));
        // RequiresCredentialUpdate is absent from the JSON, yet the expected value is FALSE rather
        // than null.
        assertEquals(Boolean.FALSE, LoginWorkflowHelper.getLoginPendingTasks().getRequiresCredentialUpdate());

        // With nothing pending and a single profile, authentication still leads to profile
        // selection.
        logIn("{\"RequiresActivation\":false}", 1);
        assertEquals(LoginWorkflowScreenType.SELECT_PROFILE, LoginWorkflowHelper.getNextStepOfAuthentication(LoginWorkflowScreenType.AUTHENTICATION));
        assertTrue(LoginWorkflowHelper.isSingleProfile());

        // Once the session is no longer logged in, the same screen leads to ERROR.
        SessionInformation.getSingleton().setIsUserLogged(false);
        assertEquals(LoginWorkflowScreenType.ERROR, LoginWorkflowHelper.getNextStepOfAuthentication(LoginWorkflowScreenType.AUTHENTICATION));
    }

    @Test
    public void credentialGroupsGiveTheLoginAndSecondFactorLevels() {
        // The first group has a password at level 1 and an OTP at level 2; the second group has
        // only a PIN at level 1.
        GroupCredential passwordThenOtp = new GroupCredential(null, Arrays.asList(credential(CredentialType.PASSWORD, 1), credential(CredentialType.OTP, 2)));
        GroupCredential pin = new GroupCredential(null, Collections.singletonList(credential(CredentialType.PIN, 1)));
        SessionInformation.getSingleton().setAliasAvailableCredentialsOutput(
                new AliasAvailableCredentialsOutput(null, null, null, null, Arrays.asList(passwordThenOtp, pin)));

        // One entry per group, each holding that group's level-1 credential types.
        List<LoginWorkflowCredentialType> firstLevel = LoginWorkflowHelper.getListCredentialsFirstLevel();
        assertEquals(2, firstLevel.size());
        assertEquals(Collections.singletonList(CredentialType.PASSWORD), firstLevel.get(0).getCredentialTypes());
        // The password group's second level is its OTP, which is expected to be mandatory. The PIN
        // group has no second level, so its list is empty rather than null.
        List<LoginWorkflowCredentialType> secondLevel = LoginWorkflowHelper.getListCredentialsSecondLevel(firstLevel.get(0));
        assertEquals(Collections.singletonList(CredentialType.OTP), secondLevel.get(0).getCredentialTypes());
        assertTrue(secondLevel.get(0).isMandatory());
        assertTrue(LoginWorkflowHelper.getListCredentialsSecondLevel(firstLevel.get(1)).isEmpty());

        List<AuthCredential> password = Collections.singletonList(new AuthCredential("secret", null, false, CredentialType.PASSWORD));
        List<AuthCredential> otp = Collections.singletonList(new AuthCredential("123456", null, false, CredentialType.OTP));
        // For a custom login, a user name alone gives level 0, a missing user name gives -1, and a
        // password chosen from the first level gives 1.
        assertEquals(0, LoginWorkflowHelper.getAuthenticationLevelForCustomLogin(new LoginAuthenticationInput("jdoe", null, null, false, false)));
        assertEquals(-1, LoginWorkflowHelper.getAuthenticationLevelForCustomLogin(new LoginAuthenticationInput(null, null, null, false, false)));
        assertEquals(1, LoginWorkflowHelper.getAuthenticationLevelForCustomLogin(new LoginAuthenticationInput("jdoe", password, firstLevel.get(0), false, false)));
        // The session is marked logged in before the OTP check, which is expected to give level 2.
        SessionInformation.getSingleton().setIsUserLogged(true);
        assertEquals(2, LoginWorkflowHelper.getAuthenticationLevelForCustomLogin(new LoginAuthenticationInput("jdoe", otp, firstLevel.get(0), false, false)));
    }
}
