/*
 * Holds the account number for a loan payments plan request, with the request id and extended
 * properties handed to BaseInput and, in the second constructor, access-token headers too. It
 * matches LoansAccountsDetailsInput field for field, yet the two are separate types, so one cannot
 * be passed where the other is expected.
 */
package com.obledor.android.core.model.input.loansPaymentsPlan;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class LoansPaymentsPlanInput extends BaseInput {
        private String accountNumber;

        public LoansPaymentsPlanInput(Integer requestId, List<ExtendedPropertie> extendedProperties, String accountNumber) {
                super(requestId, extendedProperties);
                this.accountNumber = accountNumber;
        }

        public LoansPaymentsPlanInput(Integer requestId, List<ExtendedPropertie> extendedProperties, HashMap<String, String> accessTokenRequestHeaders, String accountNumber) {
                super(requestId, extendedProperties, accessTokenRequestHeaders);
                this.accountNumber = accountNumber;
        }

        public String getAccountNumber() {
                return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
                this.accountNumber = accountNumber;
        }

        /**
         * Output covers the account number only; nothing from BaseInput is included.
         */
        @Override
        public String toString() {
                return "LoansPaymentsPlanInput{" +
                        "accountNumber='" + accountNumber + '\'' +
                        '}';
        }
}
