/*
 * Carries the request for one current account's details, adding only the account number to the
 * tag, extended properties and optional header that BaseInput takes.
 */
package com.obledor.android.core.model.input.currentAccounts;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class CurrentAccountsDetailsInput extends BaseInput {

    /**
     * Stored as given by either constructor; null is not rejected.
     */
    private String accountNumber;

    public CurrentAccountsDetailsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String accountNumber) {
        super(componentTag, extendedProperties);
        this.accountNumber = accountNumber;
    }

    /**
     * Same as the three-argument form, plus a header map passed on to BaseInput.
     */
    public CurrentAccountsDetailsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> header, String accountNumber) {
        super(componentTag, extendedProperties, header);
        this.accountNumber = accountNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    /**
     * Prints the account number alone, in quotes.
     */
    @Override
    public String toString() {
        return "CurrentAccountsDetailsInput{" +
                "accountNumber='" + accountNumber + '\'' +
                '}';
    }
}
