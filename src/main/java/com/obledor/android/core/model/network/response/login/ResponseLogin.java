/*
 * Models the login response: the shared ResponseObject envelope plus a Result object that Gson
 * binds from the "Result" key. The nested ResponseLoginResult carries the data returned at
 * sign-in, such as session id, token, customer id, user type, profiles, menus, pending tasks and
 * several status flags, each mapped from the JSON key in its annotation. Both classes expose plain
 * getters and setters with no checks, and toString on the outer class embeds the result's own
 * toString, which lists every field.
 */
package com.obledor.android.core.model.network.response.login;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.MobileMenu;
import com.obledor.android.core.model.network.objects.login.AccessCodeTypes;
import com.obledor.android.core.model.network.objects.login.PendingTasks;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.objects.login.UserType;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.io.Serializable;
import java.util.List;

public class ResponseLogin extends ResponseObject {
    /**
     * A fixed serialVersionUID keeps Java serialization's class check stable across edits;
     * changing it makes streams written with the old value fail with InvalidClassException when
     * read.
     */
    private static final long serialVersionUID = 2509015583903397239L;
    @SerializedName("Result")
    private ResponseLoginResult result;

    public ResponseLogin(ErrorObj error, List<ApiMessages> warnings, Boolean hasWarning, MetaInfoObj metaInfo, String responseId, ResponseLoginResult result) {
        // Goes through the five-argument ResponseObject constructor; only the result is stored in
        // this class.
        super(error, warnings, hasWarning, metaInfo, responseId);
        this.result = result;
    }

    public ResponseLoginResult getResult() {
        return result;
    }

    public void setResult(ResponseLoginResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseLogin{" +
                "result=" + result +
                '}';
    }

    /**
     * Implements Serializable itself and does not extend ResponseResultObject, so it keeps its own
     * extendedProperties list. As a non-static inner class, each instance holds a reference to its
     * enclosing ResponseLogin, which Java serialization writes as well, so writing succeeds only
     * if that enclosing object is serializable too.
     */
    public class ResponseLoginResult implements Serializable {
        private static final long serialVersionUID = -7656822165287247292L;
        /**
         * Nothing here substitutes an empty list for a null one, so code that iterates this or the
         * other lists has to handle null.
         */
        @SerializedName("AccessCodeTypes")
        private List<AccessCodeTypes> accessCodeTypes;
        @SerializedName("SessionId")
        private String sessionId;
        @SerializedName("CustomerId")
        private String customerId;
        @SerializedName("LastSignInData")
        private String lastSignInData;
        @SerializedName("Name")
        private String name;
        /**
         * These flags are boxed Booleans and may be null; a condition such as if
         * (getNeedApproval()) throws NullPointerException on null, while
         * Boolean.TRUE.equals(getNeedApproval()) treats null as false.
         */
        @SerializedName("NeedApproval")
        private Boolean needApproval;
        @SerializedName("NeedsActivation")
        private Boolean needsActivation;
        @SerializedName("Token")
        private String token;
        @SerializedName("UserType")
        private UserType userType;
        @SerializedName("WasMigrated")
        private Boolean wasMigrated;
        @SerializedName("HasSecurityQuestions")
        private Boolean hasSecurityQuestions;
        @SerializedName("UserProfiles")
        private List<UserProfile> userProfiles;
        @SerializedName("Menus")
        private List<MobileMenu> menus;
        @SerializedName("PendingTasks")
        private PendingTasks pendingTasks;
        /**
         * The element type is ExtendedProperty, not the ExtendedPropertie type that the
         * ResponseResultObject subclasses in this package take.
         */
        @SerializedName("ExtendedProperties")
        private List<ExtendedProperty> extendedProperties;

        /**
         * Assigns all fifteen fields in declaration order with no copying or null checks, so the
         * lists passed in are the same ones the getters later return.
         */
        public ResponseLoginResult(List<AccessCodeTypes> accessCodeTypes, String sessionId, String customerId, String lastSignInData, String name, Boolean needApproval, Boolean needsActivation, String token, UserType userType, Boolean wasMigrated, Boolean hasSecurityQuestions, List<UserProfile> userProfiles, List<MobileMenu> menus, PendingTasks pendingTasks, List<ExtendedProperty> extendedProperties) {
            this.accessCodeTypes = accessCodeTypes;
            this.sessionId = sessionId;
            this.customerId = customerId;
            this.lastSignInData = lastSignInData;
            this.name = name;
            this.needApproval = needApproval;
            this.needsActivation = needsActivation;
            this.token = token;
            this.userType = userType;
            this.wasMigrated = wasMigrated;
            this.hasSecurityQuestions = hasSecurityQuestions;
            this.userProfiles = userProfiles;
            this.menus = menus;
            this.pendingTasks = pendingTasks;
            this.extendedProperties = extendedProperties;
        }

        /**
         * Getters hand back the stored references, so a caller that changes a returned list
         * changes this object's state.
         */
        public List<AccessCodeTypes> getAccessCodeTypes() {
            return accessCodeTypes;
        }

        public String getCustomerId() {
            return customerId;
        }

        public List<ExtendedProperty> getExtendedProperties() {
            return extendedProperties;
        }

        public Boolean getHasSecurityQuestions() {
            return hasSecurityQuestions;
        }

        public String getLastSignInData() {
            return lastSignInData;
        }

        public List<MobileMenu> getMenus() {
            return menus;
        }

        public String getName() {
            return name;
        }

        public Boolean getNeedApproval() {
            return needApproval;
        }

        public Boolean getNeedsActivation() {
            return needsActivation;
        }

        public PendingTasks getPendingTasks() {
            return pendingTasks;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getToken() {
            return token;
        }

        public List<UserProfile> getUserProfiles() {
            return userProfiles;
        }

        public UserType getUserType() {
            return userType;
        }

        public Boolean getWasMigrated() {
            return wasMigrated;
        }


        /**
         * Setters replace a field outright with no validation, and null is accepted for every
         * field.
         */
        public void setAccessCodeTypes(List<AccessCodeTypes> accessCodeTypes) {
            this.accessCodeTypes = accessCodeTypes;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setExtendedProperties(List<ExtendedProperty> extendedProperties) {
            this.extendedProperties = extendedProperties;
        }

        public void setHasSecurityQuestions(Boolean hasSecurityQuestions) {
            this.hasSecurityQuestions = hasSecurityQuestions;
        }

        public void setLastSignInData(String lastSignInData) {
            this.lastSignInData = lastSignInData;
        }

        public void setMenus(List<MobileMenu> menus) {
            this.menus = menus;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNeedApproval(Boolean needApproval) {
            this.needApproval = needApproval;
        }

        public void setNeedsActivation(Boolean needsActivation) {
            this.needsActivation = needsActivation;
        }

        public void setPendingTasks(PendingTasks pendingTasks) {
            this.pendingTasks = pendingTasks;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserProfiles(List<UserProfile> userProfiles) {
            this.userProfiles = userProfiles;
        }

        public void setUserType(UserType userType) {
            this.userType = userType;
        }

        public void setWasMigrated(Boolean wasMigrated) {
            this.wasMigrated = wasMigrated;
        }

        @Override
        public String toString() {
            // Fields are appended in declaration order with strings quoted and other values not,
            // so a null name prints name='null' while a null flag prints needApproval=null.
            final StringBuilder sb = new StringBuilder("ResponseLoginResult{");
            sb.append("accessCodeTypes=").append(accessCodeTypes);
            sb.append(", sessionId='").append(sessionId).append('\'');
            sb.append(", customerId='").append(customerId).append('\'');
            sb.append(", lastSignInData='").append(lastSignInData).append('\'');
            sb.append(", name='").append(name).append('\'');
            sb.append(", needApproval=").append(needApproval);
            sb.append(", needsActivation=").append(needsActivation);
            sb.append(", token='").append(token).append('\'');
            sb.append(", userType=").append(userType);
            sb.append(", wasMigrated=").append(wasMigrated);
            sb.append(", hasSecurityQuestions=").append(hasSecurityQuestions);
            sb.append(", userProfiles=").append(userProfiles);
            sb.append(", menus=").append(menus);
            sb.append(", pendingTasks=").append(pendingTasks);
            sb.append(", extendedProperties=").append(extendedProperties);
            sb.append('}');
            return sb.toString();
        }
    }
}
