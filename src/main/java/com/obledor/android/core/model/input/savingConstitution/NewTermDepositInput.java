/*
 * Gathers the terms of a new term deposit on top of the transaction context kept by
 * BaseTransactionInput: product, amount, lenght and its type, maturity type, renewal and
 * capitalisation flags, begin date, interest rate and monthly reinforcement value. Currency and
 * source account are not stored in fields here; the constructors hand them to the inherited
 * setCurrency and setAccountNumber, and the currentAccountNumber accessors read and write that
 * same inherited value. Three constructors cover a full context, a schedule-only context, and a
 * contact-detail start that leaves every deposit field null.
 */
package com.obledor.android.core.model.input.savingConstitution;

import androidx.annotation.NonNull;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class NewTermDepositInput extends BaseTransactionInput {


    private String termDepositProductId;

    private String termDepositProductDescription;

    /**
     * Amount, interest rate and monthly reinforcement value are kept as strings exactly as given.
     * This class does no parsing or range check on them.
     */
    private String amount;

    private Integer lenght;

    private String lenghtTypeId;

    private String maturityTypeId;

    private Boolean autoRenewal;

    /**
     * Kept as a string, so its format is whatever the caller supplies. No Date conversion is done
     * here, unlike the currentDate handed to the base class.
     */
    private String beginDate;

    private Boolean capitalizeInterest;

    private String interestRate;

    private String monthlyReinforcementValue;

    /**
     * The first ten arguments go to BaseTransactionInput and the rest describe the deposit.
     * currentAccountNumber and currencyId sit among the deposit arguments but end up in base-class
     * state, not in fields of this class.
     */
    public NewTermDepositInput(Integer custId, List<ExtendedPropertie> extendedProperties, HashMap<String, String> permissions, String token, String externalCustomerId, ScheduleInput schedule, String language, String currencySymbol, String currencyCode, Date currentDate,
                               String termDepositProductId,
                               String termDepositProductDescription,
                               String currentAccountNumber,
                               String amount,
                               String currencyId,
                               Integer lenght,
                               String lenghtTypeId,
                               String maturityTypeId,
                               Boolean autoRenewal,
                               String beginDate,
                               Boolean capitalizeInterest,
                               String interestRate,
                               String monthlyReinforcementValue) {

        super(custId, extendedProperties, permissions, token, externalCustomerId, schedule, language, currencySymbol, currencyCode, currentDate);

        // Currency and account are stored through inherited setters after super returns, so a
        // later getCurrentAccountNumber returns exactly this value.
        this.setCurrency(currencyId);
        this.setAccountNumber(currentAccountNumber);

        this.termDepositProductId = termDepositProductId;
        this.termDepositProductDescription = termDepositProductDescription;
        this.amount = amount;
        this.lenght = lenght;
        this.lenghtTypeId = lenghtTypeId;
        this.maturityTypeId = maturityTypeId;
        this.autoRenewal = autoRenewal;
        this.beginDate = beginDate;
        this.capitalizeInterest = capitalizeInterest;
        this.interestRate = interestRate;
        this.monthlyReinforcementValue = monthlyReinforcementValue;
    }


    /**
     * The base class receives only the schedule, so customer id, permissions, token and the other
     * context values are not passed in by this constructor. The deposit fields are assigned the
     * same way as in the full constructor.
     */
    public NewTermDepositInput(String termDepositProductId,
                               String termDepositProductDescription,
                               String currentAccountNumber,
                               String amount,
                               String currencyId,
                               Integer lenght,
                               String lenghtTypeId,
                               String maturityTypeId,
                               Boolean autoRenewal,
                               String beginDate,
                               Boolean capitalizeInterest,
                               String interestRate,
                               String monthlyReinforcementValue, ScheduleInput schedule) {

        super(schedule);

        this.setCurrency(currencyId);
        this.setAccountNumber(currentAccountNumber);

        this.termDepositProductId = termDepositProductId;
        this.termDepositProductDescription = termDepositProductDescription;
        this.amount = amount;
        this.lenght = lenght;
        this.lenghtTypeId = lenghtTypeId;
        this.maturityTypeId = maturityTypeId;
        this.autoRenewal = autoRenewal;
        this.beginDate = beginDate;
        this.capitalizeInterest = capitalizeInterest;
        this.interestRate = interestRate;
        this.monthlyReinforcementValue = monthlyReinforcementValue;
    }

    public NewTermDepositInput(@NonNull List<ContactDetailValue> contactDetailValues) {
        super(contactDetailValues);
    }

    public String getAmount() {
        return amount;
    }

    public Boolean getAutoRenewal() {
        return autoRenewal;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public Boolean getCapitalizeInterest() {
        return capitalizeInterest;
    }

    /**
     * Delegates to the inherited account number, so this getter and getAccountNumber return the
     * same value.
     */
    public String getCurrentAccountNumber() {
        return this.getAccountNumber();
    }

    public String getInterestRate() {
        return interestRate;
    }

    public Integer getLenght() {
        return lenght;
    }

    public String getLenghtTypeId() {
        return lenghtTypeId;
    }

    public String getMaturityTypeId() {
        return maturityTypeId;
    }

    public String getMonthlyReinforcementValue() {
        return monthlyReinforcementValue;
    }

    public String getTermDepositProductDescription() {
        return termDepositProductDescription;
    }

    public String getTermDepositProductId() {
        return termDepositProductId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAutoRenewal(Boolean autoRenewal) {
        this.autoRenewal = autoRenewal;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setCapitalizeInterest(Boolean capitalizeInterest) {
        this.capitalizeInterest = capitalizeInterest;
    }

    /**
     * Writes through to the inherited account number rather than a field of this class, so it also
     * changes what getAccountNumber returns.
     */
    public void setCurrentAccountNumber(String currentAccountNumber) {
        this.setAccountNumber(currentAccountNumber);
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public void setLenght(Integer lenght) {
        this.lenght = lenght;
    }

    public void setLenghtTypeId(String lenghtTypeId) {
        this.lenghtTypeId = lenghtTypeId;
    }

    public void setMaturityTypeId(String maturityTypeId) {
        this.maturityTypeId = maturityTypeId;
    }

    public void setMonthlyReinforcementValue(String monthlyReinforcementValue) {
        this.monthlyReinforcementValue = monthlyReinforcementValue;
    }

    public void setTermDepositProductDescription(String termDepositProductDescription) {
        this.termDepositProductDescription = termDepositProductDescription;
    }

    public void setTermDepositProductId(String termDepositProductId) {
        this.termDepositProductId = termDepositProductId;
    }

    @Override
    public String toString() {
        // Only this class's deposit fields are printed; currency, account number and all
        // BaseTransactionInput context are left out. String fields appear in single quotes, so a
        // null one shows as 'null'.
        return "NewTermDepositInput{" +
                "termDepositProductId='" + termDepositProductId + '\'' +
                ", termDepositProductDescription='" + termDepositProductDescription + '\'' +
                ", amount='" + amount + '\'' +
                ", lenght=" + lenght +
                ", lenghtTypeId='" + lenghtTypeId + '\'' +
                ", maturityTypeId='" + maturityTypeId + '\'' +
                ", autoRenewal=" + autoRenewal +
                ", beginDate='" + beginDate + '\'' +
                ", capitalizeInterest=" + capitalizeInterest +
                ", interestRate='" + interestRate + '\'' +
                ", monthlyReinforcementValue='" + monthlyReinforcementValue + '\'' +
                '}';
    }
}
