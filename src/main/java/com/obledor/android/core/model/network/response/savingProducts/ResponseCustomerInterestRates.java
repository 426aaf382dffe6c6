/*
 * Holds the decoded reply listing a customer's saving interest rates. The envelope fields go to
 * ResponseObject, and the "Result" object maps onto the inner result class by its @SerializedName
 * keys. That result holds the rate list, a rate count, a more-pages flag, a message list and a
 * pagination key. Values are stored as received; nothing here requests further pages or checks the
 * values against each other.
 */
package com.obledor.android.core.model.network.response.savingProducts;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.savingProducts.SavingInterestRate;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseCustomerInterestRates extends ResponseObject {
    /**
     * Fixed id for Java serialization; changing it breaks reading instances serialized under the
     * old value.
     */
    private static final long serialVersionUID = -1859366646588568670L;

    @SerializedName("Result")
    private ResponseCustomerInterestRatesResult result;

    public ResponseCustomerInterestRates(ErrorObj errorObj, List<ApiMessages> apiMessages, Boolean operationSuccess, MetaInfoObj metaInfo, String actionVersion, ResponseCustomerInterestRatesResult result) {
        super(errorObj, apiMessages, operationSuccess, metaInfo, actionVersion);
        this.result = result;
    }

    public ResponseCustomerInterestRatesResult getResult() {
        return result;
    }

    public void setResult(ResponseCustomerInterestRatesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCustomerInterestRates{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing
     * ResponseCustomerInterestRates and must be created through one.
     */
    public class ResponseCustomerInterestRatesResult extends ResponseResultObject {
        private static final long serialVersionUID = -5228079610139728908L;

        /**
         * The constructor overwrites this empty-list initializer with its argument. An instance
         * built through the constructor therefore holds exactly the list passed, which may be
         * null.
         */
        @SerializedName("Interests")
        private List<SavingInterestRate> interests = new ArrayList<>();

        /**
         * Reported separately from interests; nothing here checks that it equals interests.size().
         */
        @SerializedName("RatesCount")
        private Integer ratesCount;

        /**
         * This is a Boolean wrapper that is null when absent, so unboxing it directly can throw
         * NullPointerException.
         */
        @SerializedName("HasMorePages")
        private Boolean hasMorePages;

        @SerializedName("Messages")
        private List<String> messages;

        /**
         * Kept as opaque text; this class only stores it and sends nothing.
         */
        @SerializedName("PaginationKey")
        private String paginationKey;

        public ResponseCustomerInterestRatesResult(List<ExtendedPropertie> extendedProperties, Integer ratesCount, Boolean hasMorePages, List<SavingInterestRate> interests, List<String> messages, String paginationKey) {
            super(extendedProperties);
            this.ratesCount = ratesCount;
            this.hasMorePages = hasMorePages;
            this.interests = interests;
            this.messages = messages;
            this.paginationKey = paginationKey;
        }

        public Boolean getHasMorePages() {
            return hasMorePages;
        }

        public List<SavingInterestRate> getInterests() {
            return interests;
        }

        public List<String> getMessages() {
            return messages;
        }

        public String getPaginationKey() {
            return paginationKey;
        }

        public Integer getRatesCount() {
            return ratesCount;
        }

        public void setHasMorePages(Boolean hasMorePages) {
            this.hasMorePages = hasMorePages;
        }

        public void setInterests(List<SavingInterestRate> interests) {
            this.interests = interests;
        }

        public void setMessages(List<String> messages) {
            this.messages = messages;
        }

        public void setPaginationKey(String paginationKey) {
            this.paginationKey = paginationKey;
        }

        public void setRatesCount(Integer ratesCount) {
            this.ratesCount = ratesCount;
        }

        @Override
        public String toString() {
            // Only paginationKey is quoted, and the lists print through their own toString. For
            // example, an empty page shows interests=[].
            return "ResponseCustomerInterestRatesResult{" +
                    "ratesCount=" + ratesCount +
                    ", hasMorePages=" + hasMorePages +
                    ", interests=" + interests +
                    ", messages=" + messages +
                    ", paginationKey='" + paginationKey + '\'' +
                    '}';
        }
    }

}
