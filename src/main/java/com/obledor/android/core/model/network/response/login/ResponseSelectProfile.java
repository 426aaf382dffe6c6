/*
 * Holds a decoded JSON reply made of the ResponseObject envelope plus a Result payload, with keys
 * mapped to fields by Gson's SerializedName annotations. The outer object adds only the payload
 * reference. The inner ResponseSelectProfileResult carries strings, boxed counters and flags,
 * lists and nested objects. Both classes are plain holders: every getter returns the stored
 * reference and every setter replaces it, with no validation or copying. The inner class is
 * non-static, so each payload instance is tied to an enclosing ResponseSelectProfile.
 */
package com.obledor.android.core.model.network.response.login;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.SubscriptionObject;
import com.obledor.android.core.model.network.objects.generic.TransactionPermissions;
import com.obledor.android.core.model.network.objects.kyc.Kyc;
import com.obledor.android.core.model.network.objects.login.AccessCodeTypes;
import com.obledor.android.core.model.network.objects.login.LoginAccounts;
import com.obledor.android.core.model.network.objects.login.UserType;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The envelope fields passed to super (error, messages, success flag, meta info, module) are kept
 * by ResponseObject; this subclass adds only the Result payload.
 */
public class ResponseSelectProfile extends ResponseObject {

    /**
     * Filled from the JSON key Result; the constructor and setter store whatever they are given,
     * null included, so callers should check it before reading the payload.
     */
    @SerializedName("Result")
    private ResponseSelectProfileResult result;

    /**
     * Uses the five-argument ResponseObject constructor, whose order is error, messages, success,
     * meta info, module; other responses use an eight-argument form with a different order, so the
     * call must match the superclass signature chosen.
     */
    public ResponseSelectProfile(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String module,
                                 ResponseSelectProfileResult result) {
        super(error, apiMessages, success, metaInfo, module);
        this.result = result;
    }

    public ResponseSelectProfileResult getResult() {
        return result;
    }

    public void setResult(ResponseSelectProfileResult result) {
        this.result = result;
    }

    /**
     * Prints only the payload through its own toString, e.g. ResponseSelectProfile{result=null}
     * when none is set; the inherited envelope fields are not included.
     */
    @Override
    public String toString() {
        return "ResponseSelectProfile{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class: outside code needs an enclosing instance, as in outer.new
     * ResponseSelectProfileResult(...), and each instance keeps a hidden reference to it. It
     * implements Serializable directly instead of extending ResponseResultObject, so it keeps its
     * own extendedProperties list.
     */
    public class ResponseSelectProfileResult implements Serializable {

        /**
         * The empty-list default lasts only until the constructor runs, because the constructor
         * assigns its argument unconditionally; a null argument leaves the field null. The same
         * holds for configIds and operationsIds.
         */
        @SerializedName("AccessCodeTypes")
        private List<AccessCodeTypes> accessCodeTypes = new ArrayList<>();
        @SerializedName("Accounts")
        private LoginAccounts accounts;
        @SerializedName("ConfigIds")
        private List<Integer> configIds = new ArrayList<>();
        /**
         * The field name says transactions but the JSON key is TransactionPermissions; the
         * annotation, not the field name, decides the mapping. Unlike the lists above, it has no
         * empty default.
         */
        @SerializedName("TransactionPermissions")
        private List<TransactionPermissions> transactionsPermissions;
        @SerializedName("OperationsIds")
        private List<Integer> operationsIds = new ArrayList<>();
        @SerializedName("CorporateName")
        private String corporateName;
        @SerializedName("CustomerId")
        private String customerId;
        @SerializedName("DefaultAccount")
        private String defaultAccount;
        @SerializedName("DefaultAccountCurrency")
        private String defaultAccountCurrency;
        @SerializedName("InteractionId")
        private String interactionId;
        @SerializedName("LastSignonData")
        private String lastSignonData;
        @SerializedName("Name")
        private String name;
        @SerializedName("ShortName")
        private String shortName;
        @SerializedName("Token")
        private String token;
        /**
         * Boxed counts, so an unset value is null rather than 0; unboxing either into an int
         * without a null check throws NullPointerException.
         */
        @SerializedName("TotalMessages")
        private Integer totalMessages;
        @SerializedName("UnreadMessages")
        private Integer unreadMessages;
        @SerializedName("UserType")
        private UserType userType;
        /**
         * Boxed flag with three states: true, false, or null when unset.
         */
        @SerializedName("WasMigrated")
        private Boolean wasMigrated;
        @SerializedName("ProfileType")
        private String profileType;
        /**
         * Mapped from the JSON key ProductSubscriptions, which differs from the field and accessor
         * names.
         */
        @SerializedName("ProductSubscriptions")
        private List<SubscriptionObject> subscriptionObjects;
        @SerializedName("Kyc")
        private Kyc kyc;
        /**
         * Element type is ExtendedProperty, not the ExtendedPropertie type that
         * ResponseResultObject takes in the other two responses.
         */
        @SerializedName("ExtendedProperties")
        private List<ExtendedProperty> extendedProperties;

        /**
         * Takes all twenty-two fields in declaration order; only the first parameter is named
         * accessCodeType. Each argument is stored as is, with no null checks or copies, so the
         * caller and this object share the same list instances.
         */
        public ResponseSelectProfileResult(List<AccessCodeTypes> accessCodeType,
                                           LoginAccounts accounts, List<Integer> configIds,
                                           List<TransactionPermissions> transactionsPermissions,
                                           List<Integer> operationsIds, String corporateName, String customerId,
                                           String defaultAccount, String defaultAccountCurrency, String interactionId,
                                           String lastSignonData, String name, String shortName, String token,
                                           Integer totalMessages,
                                           Integer unreadMessages, UserType userType, Boolean wasMigrated,
                                           String profileType, List<SubscriptionObject> subscriptionObjects, Kyc kyc,
                                           List<ExtendedProperty> extendedProperties) {

            this.accessCodeTypes = accessCodeType;
            this.accounts = accounts;
            this.configIds = configIds;
            this.transactionsPermissions = transactionsPermissions;
            this.operationsIds = operationsIds;
            this.corporateName = corporateName;
            this.customerId = customerId;
            this.defaultAccount = defaultAccount;
            this.defaultAccountCurrency = defaultAccountCurrency;
            this.interactionId = interactionId;
            this.lastSignonData = lastSignonData;
            this.name = name;
            this.shortName = shortName;
            this.token = token;
            this.totalMessages = totalMessages;
            this.unreadMessages = unreadMessages;
            this.userType = userType;
            this.wasMigrated = wasMigrated;
            this.profileType = profileType;
            this.subscriptionObjects = subscriptionObjects;
            this.kyc = kyc;
            this.extendedProperties = extendedProperties;
        }

        /**
         * Returns the stored list itself, so adding to or removing from the result changes this
         * object; it can be null, as noted on the field.
         */
        public List<AccessCodeTypes> getAccessCodeTypes() {
            return accessCodeTypes;
        }

        public LoginAccounts getAccounts() {
            return accounts;
        }

        public List<Integer> getConfigIds() {
            return configIds;
        }

        public String getCorporateName() {
            return corporateName;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getDefaultAccount() {
            return defaultAccount;
        }

        public String getDefaultAccountCurrency() {
            return defaultAccountCurrency;
        }

        public List<ExtendedProperty> getExtendedProperties() {
            return extendedProperties;
        }

        public String getInteractionId() {
            return interactionId;
        }

        public Kyc getKyc() {
            return kyc;
        }

        public String getLastSignonData() {
            return lastSignonData;
        }

        public String getName() {
            return name;
        }

        public List<Integer> getOperationsIds() {
            return operationsIds;
        }

        public String getProfileType() {
            return profileType;
        }

        public String getShortName() {
            return shortName;
        }

        public List<SubscriptionObject> getSubscriptionObjects() {
            return subscriptionObjects;
        }

        public String getToken() {
            return token;
        }

        public Integer getTotalMessages() {
            return totalMessages;
        }

        public List<TransactionPermissions> getTransactionsPermissions() {
            return transactionsPermissions;
        }

        public Integer getUnreadMessages() {
            return unreadMessages;
        }

        public UserType getUserType() {
            return userType;
        }

        public Boolean getWasMigrated() {
            return wasMigrated;
        }

        /**
         * Setters replace references without copying; setting a list field to null drops any
         * empty-list default, after which its getter returns null.
         */
        public void setAccessCodeTypes(List<AccessCodeTypes> accessCodeTypes) {
            this.accessCodeTypes = accessCodeTypes;
        }

        public void setAccounts(LoginAccounts accounts) {
            this.accounts = accounts;
        }

        public void setConfigIds(List<Integer> configIds) {
            this.configIds = configIds;
        }

        public void setCorporateName(String corporateName) {
            this.corporateName = corporateName;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setDefaultAccount(String defaultAccount) {
            this.defaultAccount = defaultAccount;
        }

        public void setDefaultAccountCurrency(String defaultAccountCurrency) {
            this.defaultAccountCurrency = defaultAccountCurrency;
        }

        public void setExtendedProperties(List<ExtendedProperty> extendedProperties) {
            this.extendedProperties = extendedProperties;
        }

        public void setInteractionId(String interactionId) {
            this.interactionId = interactionId;
        }

        public void setKyc(Kyc kyc) {
            this.kyc = kyc;
        }

        public void setLastSignonData(String lastSignonData) {
            this.lastSignonData = lastSignonData;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOperationsIds(List<Integer> operationsIds) {
            this.operationsIds = operationsIds;
        }

        public void setProfileType(String profileType) {
            this.profileType = profileType;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setSubscriptionObjects(List<SubscriptionObject> subscriptionObjects) {
            this.subscriptionObjects = subscriptionObjects;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setTotalMessages(Integer totalMessages) {
            this.totalMessages = totalMessages;
        }

        public void setTransactionsPermissions(List<TransactionPermissions> transactionsPermissions) {
            this.transactionsPermissions = transactionsPermissions;
        }

        public void setUnreadMessages(Integer unreadMessages) {
            this.unreadMessages = unreadMessages;
        }

        public void setUserType(UserType userType) {
            this.userType = userType;
        }

        public void setWasMigrated(Boolean wasMigrated) {
            this.wasMigrated = wasMigrated;
        }

        /**
         * Lists and objects print through their own toString. String fields are wrapped in single
         * quotes and numbers, flags and objects are not, so customerId "42" prints
         * customerId='42', an unset one prints customerId='null', and an unset totalMessages
         * prints totalMessages=null.
         */
        @Override
        public String toString() {
            return "ResponseSelectProfileResult{" +
                    "accessCodeTypes=" + accessCodeTypes +
                    ", accounts=" + accounts +
                    ", configIds=" + configIds +
                    ", transactionsPermissions=" + transactionsPermissions +
                    ", operationsIds=" + operationsIds +
                    ", corporateName='" + corporateName + '\'' +
                    ", customerId='" + customerId + '\'' +
                    ", defaultAccount='" + defaultAccount + '\'' +
                    ", defaultAccountCurrency='" + defaultAccountCurrency + '\'' +
                    ", interactionId='" + interactionId + '\'' +
                    ", lastSignonData='" + lastSignonData + '\'' +
                    ", name='" + name + '\'' +
                    ", shortName='" + shortName + '\'' +
                    ", token='" + token + '\'' +
                    ", totalMessages=" + totalMessages +
                    ", unreadMessages=" + unreadMessages +
                    ", userType=" + userType +
                    ", wasMigrated=" + wasMigrated +
                    ", profileType='" + profileType + '\'' +
                    ", subscriptionObjects=" + subscriptionObjects +
                    ", kyc=" + kyc +
                    ", extendedProperties=" + extendedProperties +
                    '}';
        }


    }
}
