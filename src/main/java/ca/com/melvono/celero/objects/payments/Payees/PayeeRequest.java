/*
 * Request body that names one payee by id, name and account number, with an optional display form
 * of the number, using the same JSON keys that PayeeObject reads. There are no getters or setters,
 * so values are fixed at construction and leave the object only through serialization.
 */
package ca.com.melvono.celero.objects.payments.Payees;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayeeRequest implements Serializable{

        @SerializedName("PayeeId")
        private String payeeId;

        @SerializedName("PayeeName")
        private String payName;

        @SerializedName("PayeeAccountNumber")
        private String payeeAccountNumber;

        @SerializedName("DisplayPayeeAccountNumber")
        private String displayPayeeAccountNumber;

        /**
         * Leaves displayPayeeAccountNumber null, and Gson leaves a null field out of its output by
         * default.
         */
        public PayeeRequest(String payeeId, String payName, String payeeAccountNumber) {
                this.payeeId = payeeId;
                this.payName = payName;
                this.payeeAccountNumber = payeeAccountNumber;
        }

        public PayeeRequest(String payeeId, String payName, String payeeAccountNumber, String displayPayeeAccountNumber) {
                this.payeeId = payeeId;
                this.payName = payName;
                this.payeeAccountNumber = payeeAccountNumber;
                this.displayPayeeAccountNumber = displayPayeeAccountNumber;
        }
}
