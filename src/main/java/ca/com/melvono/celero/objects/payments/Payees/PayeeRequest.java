package ca.com.melvono.celero.objects.payments.Payees;

import json.JsonFieldName;

import java.io.Serializable;

/**
 * Payee sent to the server. There are no getters, so only the mapper reads these fields.
 */
public class PayeeRequest implements Serializable{

        @JsonFieldName("PayeeId")
        private String payeeId;

        @JsonFieldName("PayeeName")
        private String payName;

        @JsonFieldName("PayeeAccountNumber")
        private String payeeAccountNumber;

        @JsonFieldName("DisplayPayeeAccountNumber")
        private String displayPayeeAccountNumber;

        /**
         * The display account number is left null here, and whether the key is then sent as null
         * or left out depends on the mapper.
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
