/*
 * Holds the account number for a loan account details request, alongside the request id and
 * extended properties passed to BaseInput; the second constructor also passes access-token headers
 * up. The number is stored as given, with no check for null or blank.
 */
package com.obledor.android.core.model.input.loansAccounts;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class LoansAccountsDetailsInput extends BaseInput {
    private String accountNumber;

    public LoansAccountsDetailsInput(Integer requestId, List<ExtendedPropertie> extendedProperties, String accountNumber) {
        super(requestId, extendedProperties);
        this.accountNumber = accountNumber;
    }

    public LoansAccountsDetailsInput(Integer requestId, List<ExtendedPropertie> extendedProperties,
                                     HashMap<String, String> accessTokenRequestHeaders, String accountNumber) {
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
     * Prints only the account number; fields kept by BaseInput are left out of the output.
     */
    @Override
    public String toString() {
        return "LoansAccountsDetailsInput{" +
                "accountNumber='" + accountNumber + '\'' +
                '}';
    }
}
