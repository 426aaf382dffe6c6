/*
 * Serializable holder for one contact's name, e-mail addresses and phone numbers. The setters and
 * the constructor store the given lists by reference, and the phone list lives in the field
 * numbers behind the phone-number accessors.
 */
package ca.com.melvono.celero.pvt.phoneContactManager;

import java.io.Serializable;
import java.util.ArrayList;

public class PhoneContactObject implements Serializable {

    private String name;
    private ArrayList<String> numbers;
    private ArrayList<String> emails;

    public PhoneContactObject() {
    }

    /**
     * Argument order is name, phone numbers, then e-mails.
     */
    public PhoneContactObject(String name, ArrayList<String> phoneNumbers, ArrayList<String> emails) {
        this.name = name;
        this.numbers = phoneNumbers;
        this.emails = emails;
    }

    public ArrayList<String> getEmails() {
        return emails;
    }

    public String getName() {
        return name;
    }

    public ArrayList<String> getPhoneNumbers() {
        return numbers;
    }

    public void setEmails(ArrayList<String> emails) {
        this.emails = emails;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumbers(ArrayList<String> numbers) {
        this.numbers = numbers;
    }
}
