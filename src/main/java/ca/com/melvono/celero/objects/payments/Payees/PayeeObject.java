/*
 * Describes one payee, as listed in PayeeResponse: id, name, category, account number, a separate
 * display form of that number, and minimum days to pay. Every value is a string that Gson maps
 * through its annotation. toString returns only the payee name, so anything that renders items
 * through toString shows just the names.
 */
package ca.com.melvono.celero.objects.payments.Payees;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayeeObject implements Serializable {

        /**
         * Most fields start with a capital letter, which is why their setters assign without this.
         * The JSON keys come from the annotations, not from these names.
         */
        @SerializedName("MinimumDaysToPay")
        private String MinimumDaysToPay;

        @SerializedName("PayeeAccountNumber")
        private String PayeeAccountNumber;

        @SerializedName("PayeeCategory")
        private String PayeeCategory;

        @SerializedName("PayeeId")
        private String PayeeId;

        @SerializedName("PayeeName")
        private String PayeeName;

        /**
         * Kept apart from PayeeAccountNumber because the two come from separate keys and may
         * differ.
         */
        @SerializedName("DisplayPayeeAccountNumber")
        private String displayPayeeAccountNumber;

        public String getDisplayPayeeAccountNumber() {
                return displayPayeeAccountNumber;
        }

        /**
         * Returned as a string, so a caller must parse it before doing any arithmetic, and must
         * allow for null or non-numeric text.
         */
        public String getMinimumDaysToPay() {
                return MinimumDaysToPay;
        }

        public String getPayeeAccountNumber() {
                return PayeeAccountNumber;
        }

        public String getPayeeCategory() {
                return PayeeCategory;
        }

        public String getPayeeId() {
                return PayeeId;
        }

        public String getPayeeName() {
                return PayeeName;
        }

        public void setDisplayPayeeAccountNumber(String displayPayeeAccountNumber) {
                this.displayPayeeAccountNumber = displayPayeeAccountNumber;
        }

        public void setMinimumDaysToPay(String minimumDaysToPay) {
                MinimumDaysToPay = minimumDaysToPay;
        }

        public void setPayeeAccountNumber(String payeeAccountNumber) {
                PayeeAccountNumber = payeeAccountNumber;
        }

        public void setPayeeCategory(String payeeCategory) {
                PayeeCategory = payeeCategory;
        }

        public void setPayeeId(String payeeId) {
                PayeeId = payeeId;
        }

        public void setPayeeName(String payeeName) {
                PayeeName = payeeName;
        }


        /**
         * Returns the name unchanged, so it gives null when the name is unset, and string
         * concatenation then shows null.
         */
        @Override
        public String toString() {
                return PayeeName;
        }
}
