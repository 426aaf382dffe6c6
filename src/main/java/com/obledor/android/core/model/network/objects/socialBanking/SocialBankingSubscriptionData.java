/*
 * Describes whether a subscription is available, the reason when it is not, and the existing
 * subscription entries, as Gson reads them from the JSON keys in the annotations. The reason
 * arrives as a plain Integer. It becomes a NoAccessCode only when getNoAvailableReason is called,
 * through the enum's linear lookup. Each entry is a nested SubscriptionValues record. Both classes
 * are Java-serializable, so the whole tree can be serialized together.
 */
package com.obledor.android.core.model.network.objects.socialBanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SocialBankingSubscriptionData implements Serializable {

    /**
     * Maps the numeric reason codes 1 to 4 onto named constants; the lookup compares these
     * numbers, not the ordinal positions, so reordering the constants does not change any mapping.
     */
    public enum NoAccessCode {

        IS_CORPORATE(1),
        IS_ADHERENT(2),
        NO_CONTACT(3),
        MODULE_DISABLED(4);

        /**
         * The number matched against incoming values, e.g. 3 resolves to NO_CONTACT, while 0 or 5
         * match nothing.
         */
        private int code;

        NoAccessCode(int code) {
            this.code = code;
        }

        /**
         * Returns null for any value with no matching code, including a null value.
         */
        public static NoAccessCode getCodeFromInt(Integer value) {
            for (NoAccessCode code : values()) {
                // The null check comes first because comparing code.code with a null Integer would
                // unbox it and throw a NullPointerException.
                if (value != null && code.code == value) {
                    return code;
                }
            }
            return null;
        }

    }


    public SocialBankingSubscriptionData(Boolean availableForSubscribe, Integer noAvailableReason, List<SubscriptionValues> values) {
        this.availableForSubscribe = availableForSubscribe;
        this.noAvailableReason = noAvailableReason;
        this.values = values;
    }

    public Boolean getAvailableForSubscribe() {
        return availableForSubscribe;
    }

    /**
     * Converts the stored Integer on each call, so a missing reason code returns null.
     */
    public NoAccessCode getNoAvailableReason() {
        return NoAccessCode.getCodeFromInt(noAvailableReason);
    }

    public List<SubscriptionValues> getValues() {
        return values;
    }

    public void setAvailableForSubscribe(Boolean availableForSubscribe) {
        this.availableForSubscribe = availableForSubscribe;
    }



    public void setValues(List<SubscriptionValues> values) {
        this.values = values;
    }

    @SerializedName("AvailableForSubscribe")
    private Boolean availableForSubscribe;
    /**
     * Kept as the raw Integer, so an unknown number survives deserialization and turns into null
     * only when read through getNoAvailableReason.
     */
    @SerializedName("noAvailableReason")
    private Integer noAvailableReason;
    @SerializedName("SocialBankingSubscriptionValues")
    private List<SubscriptionValues> values;


    /**
     * One subscription entry; the JSON key "SubscriptionDate" fills the field named date.
     */
    public static class SubscriptionValues implements Serializable {

        @SerializedName("CustomerDataID")
        private String customerDataId;
        @SerializedName("Account")
        private String account;
        @SerializedName("AuthorizeSensibleData")
        private Boolean authorizeSensibleData;
        @SerializedName("ContactNumber")
        private String contactNumber;
        @SerializedName("SubscriptionDate")
        private String date;

        /**
         * The shorter form leaves contactNumber and date null.
         */
        public SubscriptionValues(String customerDataId, String account, Boolean authorizeSensibleData) {
            this.customerDataId = customerDataId;
            this.account = account;
            this.authorizeSensibleData = authorizeSensibleData;
        }

        /**
         * Mind the argument order: contactNumber comes first, and date sits between account and
         * authorizeSensibleData.
         */
        public SubscriptionValues(String contactNumber, String customerDataId, String account, String date, Boolean authorizeSensibleData) {
            this.contactNumber = contactNumber;
            this.customerDataId = customerDataId;
            this.account = account;
            this.date = date;
            this.authorizeSensibleData = authorizeSensibleData;
        }

        public String getAccount() {
            return account;
        }

        public Boolean getAuthorizeSensibleData() {
            return authorizeSensibleData;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public String getCustomerDataId() {
            return customerDataId;
        }

        public String getDate() {
            return date;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setAuthorizeSensibleData(Boolean authorizeSensibleData) {
            this.authorizeSensibleData = authorizeSensibleData;
        }

        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }

        public void setCustomerDataId(String customerDataId) {
            this.customerDataId = customerDataId;
        }

        public void setDate(String date) {
            this.date = date;
        }

    }

}
