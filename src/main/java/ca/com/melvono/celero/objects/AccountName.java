/*
 * Serializable holder for a customer, account name and number with a changed flag; fields are set
 * by the constructor or setters, with no checks.
 */
package ca.com.melvono.celero.objects;

import java.io.Serializable;

public class AccountName implements Serializable {

    /**
     * Fixed so streams written earlier still deserialize; changing it makes those reads fail.
     */
    private static final long serialVersionUID = -1714574377668542880L;
    private String Customer;
    private String Name;
    private String AccountNumber;
    private Boolean Changed;

    public AccountName(String customer, String name, String accountNumber, Boolean changed) {
        Customer = customer;
        Name = name;
        this.AccountNumber = accountNumber;
        Changed = changed;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public String getCustomer() {
        return Customer;
    }

    public String getName() {
        return Name;
    }

    /**
     * Returns the boxed flag, which may be null; unboxing null in a condition throws
     * NullPointerException.
     */
    public Boolean isChanged() {
        return Changed;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public void setChanged(Boolean changed) {
        Changed = changed;
    }

    public void setCustomer(String customer) {
        Customer = customer;
    }

    public void setName(String name) {
        Name = name;
    }
}
