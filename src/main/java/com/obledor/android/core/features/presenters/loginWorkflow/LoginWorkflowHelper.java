/*
 * Static queries over the login session that the workflow uses to decide which credentials to
 * offer, what authentication level an input reaches, which screen comes next and which keystore
 * key applies. Nothing is cached: each call reads SessionInformation's singleton, CustomLogin or
 * the keystore again, so answers follow whatever the session holds at that moment. The credential
 * lists depend on the alias credentials already being in the session; without them every list
 * comes back empty. The level split in isSecondLevel and getCredentialTypes is shared by the level
 * check and both credential lists, so changing it changes all three.
 */
package com.obledor.android.core.features.presenters.loginWorkflow;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.constants.LoginWorkflowScreenType;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.loginWorkflow.LoginAuthenticationInput;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.objects.login.CredentialDescription;
import com.obledor.android.core.model.network.objects.login.GroupCredential;
import com.obledor.android.core.model.network.objects.login.PendingTasks;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.output.login.AliasAvailableCredentialsOutput;
import com.obledor.android.core.model.output.loginWorkflow.LoginWorkflowCredentialType;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.NewKeyStoreHelper;

import core.BiometricModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import biometric.BiometricHelper;

/**
 * What the login workflow reads from the session between its steps: the alias credential groups
 * (level 1 = login, level 2 = second factor), the login result (pending tasks, profiles), the
 * stored custom login and the biometric keys.
 */
class LoginWorkflowHelper {

    /**
     * The screens after authentication, in the order the workflow walks them.
     */
    private static final List<LoginWorkflowScreenType> STEPS_ORDER = Arrays.asList(
            LoginWorkflowScreenType.AUTHENTICATION,
            LoginWorkflowScreenType.REGISTRATION,
            LoginWorkflowScreenType.SECURITY_QUESTIONS,
            LoginWorkflowScreenType.CONSENTS,
            LoginWorkflowScreenType.SELECT_PROFILE,
            LoginWorkflowScreenType.DASHBOARD);

    /**
     * Only static members; no instances are made.
     */
    private LoginWorkflowHelper() {
    }

    static boolean isOAuthAuthentication() {
        return SessionInformation.getSingleton().isOauthEnable();
    }

    static boolean hasCustomLogin() {
        // TextUtils.isEmpty treats null and an empty value alike, so either means no returning
        // user.
        return !TextUtils.isEmpty(CustomLogin.getValue());
    }

    static String getCustomLogin() {
        return CustomLogin.getValue();
    }

    static Bitmap getUserProfilePicture() {
        return CustomLogin.getPicture();
    }

    /**
     * The username typed in this step, else the stored custom login of the returning user.
     */
    static String getUsernameForAuthentication(LoginAuthenticationInput input) {
        // A null input or a blank username falls through to the stored value, which may itself be
        // absent.
        if (input != null && !TextUtils.isEmpty(input.getUsername())) {
            return input.getUsername();
        }
        return CustomLogin.getValue();
    }

    /**
     * 0: only a username, its available credentials are asked for; 1: first-level credentials, a
     * login; 2: second-level credentials after a login, the second factor; -1: nothing to do.
     */
    static int getAuthenticationLevelForCustomLogin(LoginAuthenticationInput input) {
        // The input must not be null; it is dereferenced here. With no credentials, the username
        // alone decides: a typed username gives 0, a blank one gives -1.
        if (input.getAuthCredentials() == null || input.getAuthCredentials().isEmpty()) {
            return TextUtils.isEmpty(input.getUsername()) ? -1 : 0;
        }
        // Level 2 needs both a logged-in session and every given credential being second-level.
        // For example, a logged-in user sending only FINGERPRINT, where FINGERPRINT is a level-2
        // type in some group, gets 2. The same input while logged out, or mixed with PASSWORD at
        // level 1, gets 1.
        if (SessionInformation.getSingleton().isUserLogged() && areSecondLevelCredentials(input.getAuthCredentials())) {
            return 2;
        }
        return 1;
    }

    /**
     * One entry per credential group: the login (level 1) credentials the user can choose.
     */
    static List<LoginWorkflowCredentialType> getListCredentialsFirstLevel() {
        // Groups are walked in session order, and each with at least one valid first-level type
        // adds one entry, always marked mandatory. Example: group A holds PASSWORD at level 1 and
        // FINGERPRINT at level 2, group B only FINGERPRINT at level 2; the result is a single
        // entry [PASSWORD].
        List<LoginWorkflowCredentialType> result = new ArrayList<>();
        for (GroupCredential groupCredential : getGroupCredentials()) {
            List<CredentialType> types = getCredentialTypes(groupCredential, false);
            if (!types.isEmpty()) {
                result.add(buildCredentialType(types, true));
            }
        }
        return result;
    }

    /**
     * The second-factor (level 2) credentials of the group the user logged in with (the first
     * group when none was selected); empty when that group has none. They are optional only when
     * the server marks every one of them as needing no challenge.
     */
    static List<LoginWorkflowCredentialType> getListCredentialsSecondLevel(LoginWorkflowCredentialType selected) {
        List<LoginWorkflowCredentialType> result = new ArrayList<>();
        for (GroupCredential groupCredential : getGroupCredentials()) {
            // Groups match by set equality of their first-level types, ignoring order and
            // duplicates, so a selection of [FINGERPRINT, PASSWORD] matches a group listing
            // PASSWORD then FINGERPRINT. A null selection, or one with null types, takes the first
            // group.
            if (selected != null && selected.getCredentialTypes() != null
                    && !new HashSet<>(getCredentialTypes(groupCredential, false)).equals(new HashSet<>(selected.getCredentialTypes()))) {
                continue;
            }
            List<CredentialType> types = getCredentialTypes(groupCredential, true);
            if (!types.isEmpty()) {
                boolean mandatory = false;
                for (CredentialDescription description : groupCredential.getListCredentials()) {
                    // Reached only with a non-empty type list, so the description list is non-null
                    // here. Any level-2 description whose requiresChallenge is not explicitly
                    // false makes the entry mandatory, and a null flag counts as required.
                    // Descriptions skipped as invalid by getCredentialTypes are still checked
                    // here.
                    if (isSecondLevel(description) && !Boolean.FALSE.equals(description.getRequiresChallenge())) {
                        mandatory = true;
                    }
                }
                result.add(buildCredentialType(types, mandatory));
            }
            // Only the first matching group is used: if it has no second-level types the result
            // stays empty and later groups are never tried.
            break;
        }
        return result;
    }

    /**
     * The screen after the given one: registration while activation or a credential update is
     * pending, then security questions and consents when the login asks for them, then the
     * profile choice when the login returned profiles, else the dashboard. ERROR when nobody is
     * logged in or the screen is not part of the walk.
     */
    static LoginWorkflowScreenType getNextStepOfAuthentication(LoginWorkflowScreenType screenType) {
        // A screen outside STEPS_ORDER, such as ERROR itself, yields ERROR. The walk starts just
        // after the given screen. Example: from AUTHENTICATION with no pending tasks and no
        // profiles, every check fails until DASHBOARD; from CONSENTS with two profiles, the result
        // is SELECT_PROFILE.
        int current = STEPS_ORDER.indexOf(screenType);
        if (current < 0 || !SessionInformation.getSingleton().isUserLogged()) {
            return LoginWorkflowScreenType.ERROR;
        }
        ResponseLogin.ResponseLoginResult loginResult = SessionInformation.getSingleton().getLoginResult();
        PendingTasks pendingTasks = loginResult != null ? loginResult.getPendingTasks() : null;
        for (int i = current + 1; i < STEPS_ORDER.size(); i++) {
            LoginWorkflowScreenType step = STEPS_ORDER.get(i);
            switch (step) {
                case REGISTRATION:
                    // getLoginPendingTasks reads the login result again and is non-null only when
                    // activation or a credential update is pending.
                    if (getLoginPendingTasks() != null) {
                        return step;
                    }
                    break;
                case SECURITY_QUESTIONS:
                    if (pendingTasks != null && Boolean.TRUE.equals(pendingTasks.getRequiresSecurityQuestionsDefinition())) {
                        return step;
                    }
                    break;
                case CONSENTS:
                    if (pendingTasks != null && Boolean.TRUE.equals(pendingTasks.getRequiresConsentsApproval())) {
                        return step;
                    }
                    break;
                case SELECT_PROFILE:
                    // Any non-empty profile list leads to SELECT_PROFILE, including a list of
                    // exactly one profile.
                    if (getMultiProfileData() != null && !getMultiProfileData().isEmpty()) {
                        return step;
                    }
                    break;
                // The walk never reaches AUTHENTICATION, so only DASHBOARD lands here.
                default:
                    return step;
            }
        }
        // Reached only when the given screen is DASHBOARD, the last entry, so the loop never runs.
        return LoginWorkflowScreenType.DASHBOARD;
    }

    /**
     * The login's pending registration tasks (activation, credential update), both flags set;
     * null when neither is pending.
     */
    static PendingTasks getLoginPendingTasks() {
        ResponseLogin.ResponseLoginResult loginResult = SessionInformation.getSingleton().getLoginResult();
        PendingTasks pendingTasks = loginResult != null ? loginResult.getPendingTasks() : null;
        // Null flags count as false, so the copy below is made only when at least one of the two
        // registration flags is true.
        if (pendingTasks == null || !(Boolean.TRUE.equals(pendingTasks.getRequiresActivation())
                || Boolean.TRUE.equals(pendingTasks.getRequiresCredentialUpdate()))) {
            return null;
        }
        // The two registration flags are turned from possibly null Booleans into true or false;
        // the other three are passed through as they are, nulls included.
        return new PendingTasks(Boolean.TRUE.equals(pendingTasks.getRequiresActivation()),
                pendingTasks.getRequiresApproval(),
                pendingTasks.getRequiresSecurityQuestionsDefinition(),
                Boolean.TRUE.equals(pendingTasks.getRequiresCredentialUpdate()),
                pendingTasks.getRequiresConsentsApproval());
    }

    /**
     * The password the user logged in with for the default credential type (password when none is
     * set); else the first password given.
     */
    static String getPasswordForDefaultCredentialType(List<AuthCredential> credentials) {
        CredentialType defaultType = SessionInformation.getSingleton().getDefaultLoginCredentialType();
        // With no default type set in the session, the password credential type id is the one
        // matched.
        int typeId = defaultType != null ? defaultType.getTypeId() : CredentialType.PASSWORD.getTypeId();
        String firstPassword = null;
        if (credentials != null) {
            for (AuthCredential credential : credentials) {
                // The first credential of the matching type wins at once, even if its password is
                // null.
                if (credential.getAccessCodeTypeId() != null && credential.getAccessCodeTypeId() == typeId) {
                    return credential.getPassword();
                }
                // Otherwise the first non-null password is kept. Example: with a PASSWORD default,
                // [fingerprint credential "a", password credential "b"] returns "b", while
                // [fingerprint credential "a"] alone returns "a"; a null or empty list returns
                // null.
                if (firstPassword == null) {
                    firstPassword = credential.getPassword();
                }
            }
        }
        return firstPassword;
    }

    /**
     * True for exactly one profile only; a null list gives false.
     */
    static boolean isSingleProfile() {
        ArrayList<UserProfile> userProfiles = SessionInformation.getSingleton().getUserProfiles();
        return userProfiles != null && userProfiles.size() == 1;
    }

    static UserProfile getSingleProfileData() {
        ArrayList<UserProfile> userProfiles = SessionInformation.getSingleton().getUserProfiles();
        // Returns the first profile even when there are several.
        return userProfiles != null && !userProfiles.isEmpty() ? userProfiles.get(0) : null;
    }

    static List<UserProfile> getMultiProfileData() {
        // May be null; the screen walk checks for null before using it.
        return SessionInformation.getSingleton().getUserProfiles();
    }

    static boolean hasFingerprintCredentials(List<AuthCredential> credentials) {
        // A null list counts as having no fingerprint credential.
        if (credentials != null) {
            for (AuthCredential credential : credentials) {
                if (credential.getAccessCodeTypeId() != null && credential.getAccessCodeTypeId() == CredentialType.FINGERPRINT.getTypeId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when the fingerprint the login relies on is gone: no sensor, or no enrolled finger.
     */
    static boolean validateFingerprintExistence() {
        // The non-short-circuit & still calls both checks. With hardware present but no enrolled
        // finger, the inner result is false, so the method returns true.
        return !(BiometricHelper.isFingerprintHardwareAvailable() & BiometricHelper.hasEnrolledFingerprints());
    }

    static void deleteInvalidFingerprintKey() {
        BiometricModel.resetBiometric(CredentialType.FINGERPRINT);
    }

    /**
     * The session's default login credential; password when that is a fingerprint that is gone.
     */
    static CredentialType getDefaultCredentialType() {
        CredentialType defaultType = SessionInformation.getSingleton().getDefaultLoginCredentialType();
        // A missing default, or a fingerprint default whose fingerprint is gone, falls back to
        // password.
        if (defaultType == null || (defaultType == CredentialType.FINGERPRINT && validateFingerprintExistence())) {
            return CredentialType.PASSWORD;
        }
        return defaultType;
    }

    /**
     * The credential's own key first, the shared authentication key when that one is missing; null
     * when neither exists or the type is neither fingerprint nor device authentication.
     */
    static KeyStoreType getFingerprintOrDeviceKeystoreType(NewKeyStoreHelper keyStoreHelper, Integer accessCodeTypeId) {
        KeyStoreType keyStoreType = null;
        boolean useDefaultKey = false;
        // At most one of the two type checks can match. Example: for FINGERPRINT with
        // FINGERPRINT_KEY missing but AUTHENTICATION_KEY present, the result is
        // AUTHENTICATION_KEY; with both missing it is null. Any other type id, or null, returns
        // null without a keystore lookup.
        if (accessCodeTypeId != null && accessCodeTypeId == CredentialType.FINGERPRINT.getTypeId()) {
            if (keyStoreHelper.keyExists(KeyStoreType.FINGERPRINT_KEY)) {
                keyStoreType = KeyStoreType.FINGERPRINT_KEY;
            } else {
                useDefaultKey = true;
            }
        }
        if (accessCodeTypeId != null && accessCodeTypeId == CredentialType.DEVICE_AUTHENTICATION.getTypeId()) {
            if (keyStoreHelper.keyExists(KeyStoreType.DEVICE_AUTHENTICATION_KEY)) {
                keyStoreType = KeyStoreType.DEVICE_AUTHENTICATION_KEY;
            } else {
                useDefaultKey = true;
            }
        }
        // The shared key is looked at only when the credential's own key was missing.
        if (useDefaultKey && keyStoreHelper.keyExists(KeyStoreType.AUTHENTICATION_KEY)) {
            keyStoreType = KeyStoreType.AUTHENTICATION_KEY;
        }
        return keyStoreType;
    }

    private static List<GroupCredential> getGroupCredentials() {
        AliasAvailableCredentialsOutput output = SessionInformation.getSingleton().getAliasAvailableCredentialsOutput();
        // A missing output or group list gives a new empty list, so callers' loops simply do
        // nothing.
        if (output == null || output.getGroupCredentials() == null) {
            return new ArrayList<>();
        }
        return output.getGroupCredentials();
    }

    private static boolean isSecondLevel(CredentialDescription description) {
        // A null level counts as first level.
        return description.getLevel() != null && description.getLevel() >= 2;
    }

    private static List<CredentialType> getCredentialTypes(GroupCredential groupCredential, boolean secondLevel) {
        List<CredentialType> types = new ArrayList<>();
        if (groupCredential.getListCredentials() == null) {
            return types;
        }
        for (CredentialDescription description : groupCredential.getListCredentials()) {
            // Skips descriptions of the other level, descriptions explicitly marked invalid (a
            // null valid flag counts as valid) and those without an access code type id.
            if (isSecondLevel(description) != secondLevel || Boolean.FALSE.equals(description.getValid())
                    || description.getAccessCodeTypeId() == null) {
                continue;
            }
            CredentialType type = CredentialType.getCredentialType(description.getAccessCodeTypeId());
            // Unknown type ids map to null and are dropped, and duplicates are dropped too,
            // keeping first-seen order.
            if (type != null && !types.contains(type)) {
                types.add(type);
            }
        }
        return types;
    }

    private static boolean areSecondLevelCredentials(List<AuthCredential> credentials) {
        // Collects the second-level types of every group, not only the group the user chose.
        List<CredentialType> secondLevelTypes = new ArrayList<>();
        for (GroupCredential groupCredential : getGroupCredentials()) {
            secondLevelTypes.addAll(getCredentialTypes(groupCredential, true));
        }
        // A credential with a null type id makes the whole list not second-level. An empty list
        // would return true, but the only caller reaches this with a non-empty list.
        for (AuthCredential credential : credentials) {
            if (credential.getAccessCodeTypeId() == null
                    || !secondLevelTypes.contains(CredentialType.getCredentialType(credential.getAccessCodeTypeId()))) {
                return false;
            }
        }
        return true;
    }

    private static LoginWorkflowCredentialType buildCredentialType(List<CredentialType> types, boolean mandatory) {
        // The types list is stored as given, without a copy.
        LoginWorkflowCredentialType credentialType = new LoginWorkflowCredentialType();
        credentialType.setCredentialTypes(types);
        credentialType.setMandatory(mandatory);
        return credentialType;
    }
}
