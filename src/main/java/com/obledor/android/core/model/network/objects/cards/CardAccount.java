/*
 * Carries one card account as Gson reads it from JSON: limits, balances, payment and closing
 * figures, branch data and several account identifiers, each bound to a fixed key by
 * @SerializedName. Monetary values and dates stay as text, and codes such as manageType and nature
 * stay nullable Integer objects, so nothing here parses, validates or derives a value. Three
 * amount strings have companion Boolean IsPositive fields, and nothing here keeps those flags in
 * step with the text. Instances are Serializable, accessors only read and replace single fields,
 * and toString lists every field in declaration order.
 */
package com.obledor.android.core.model.network.objects.cards;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Inherits identity-based equals and hashCode from Object, so two accounts parsed from the same
 * JSON are not equal. Matching accounts requires comparing a field such as number explicitly.
 */
public class CardAccount implements Serializable {

    /**
     * Version tag for Java serialization; altering it makes earlier serialized accounts
     * unreadable. Every field here is a String, Boolean or Integer, and all of these are
     * serializable themselves.
     */
    private static final long serialVersionUID = -4998983239759610414L;

    /**
     * Key strings must match the JSON exactly, including case and spellings such as MinimValue.
     * Gson does not report a mismatch; it simply leaves the field null.
     */
    @SerializedName("Limit")
    private String limit;
    @SerializedName("AvailableBalance")
    private String availableBalance;
    /**
     * Each IsPositive flag is stored separately from the amount string beside it. Setting an
     * amount never updates its flag, so code that changes one must also change the other.
     */
    @SerializedName("AvailableBalanceIsPositive")
    private Boolean availableBalanceIsPositive;
    /**
     * Dates are plain strings in whatever format the JSON used. Nothing here parses them or checks
     * their order against each other.
     */
    @SerializedName("LastMonthCloseDate")
    private String lastMonthCloseDate;
    @SerializedName("LastExtractDate")
    private String lastExtractDate;
    @SerializedName("Branch")
    private String branch;
    /**
     * Branch, CoreBranch and BranchName arrive as independent keys, and nothing in this class ties
     * one to another.
     */
    @SerializedName("CoreBranch")
    private String coreBranch;
    @SerializedName("BranchName")
    private String branchName;
    /**
     * TemporaryLimit and LimitTemporaryDate are stored independently of Limit. This class never
     * chooses between them, so whichever code reads them decides which one applies.
     */
    @SerializedName("TemporaryLimit")
    private String temporaryLimit;
    @SerializedName("LimitTemporaryDate")
    private String limitTemporaryDate;
    @SerializedName("PendingOperation")
    private String pendingOperation;
    @SerializedName("PendingOperationIsPositive")
    private Boolean pendingOperationIsPositive;
    @SerializedName("InterestRate")
    private String interestRate;
    @SerializedName("MinimValue")
    private String minimValue;
    @SerializedName("PaymentDate")
    private String paymentDate;
    @SerializedName("LastPaymentValue")
    private String lastPaymentValue;
    @SerializedName("LastPaymentDate")
    private String lastPaymentDate;
    @SerializedName("MonthValue")
    private String monthValue;
    @SerializedName("PaymentOptionForMonth")
    private String paymentOptionForMonth;
    @SerializedName("LastMonthlyClose")
    private String lastMonthlyClose;
    @SerializedName("DayToClose")
    private String dayToClose;
    /**
     * ManageType, Sequence, Nature and ProductType are boxed Integer codes with no meaning defined
     * in this class. Any of them is null when its key is absent, and unboxing that null throws
     * NullPointerException.
     */
    @SerializedName("ManageType")
    private Integer manageType;
    @SerializedName("AssociatedCurrentAccount")
    private String associatedCurrentAccount;
    @SerializedName("Number")
    private String number;
    @SerializedName("Name")
    private String name;
    @SerializedName("Group")
    private String group;
    @SerializedName("Currency")
    private String currency;
    @SerializedName("Balance")
    private String balance;
    @SerializedName("Sequence")
    private Integer sequence;
    @SerializedName("Nature")
    private Integer nature;
    @SerializedName("BalanceIsPositive")
    private Boolean balanceIsPositive;
    /**
     * The field is named isDefault but exposed through getDefault and setDefault. Gson reads the
     * field directly, so the JSON key IsDefault is what matters when parsing, not the accessor
     * names.
     */
    @SerializedName("IsDefault")
    private Boolean isDefault;
    @SerializedName("CoreDisplayAccountNumber")
    private String coreDisplayAccountNumber;
    @SerializedName("CoreAccountType")
    private String coreAccountType;
    @SerializedName("ProductType")
    private Integer productType;
    /**
     * The number, display number, number with check digit and suffix are held side by side. None
     * is derived from another, and no check digit is computed or verified here, so each has to be
     * set on its own.
     */
    @SerializedName("CoreAccountNumericWithCheckDigit")
    private String coreAccountNumericWithCheckDigit;
    @SerializedName("CoreDateAccountOpened")
    private String coreDateAccountOpened;
    @SerializedName("CoreAccountSuffix")
    private String coreAccountSuffix;

    /**
     * Takes all 38 fields as positional arguments in declaration order and assigns each as given,
     * with no defaults, null checks or conversion. Adjacent parameters often share a type (String,
     * Boolean), so a swapped pair compiles and only shows up as misplaced values.
     */
    public CardAccount(String limit, String availableBalance, Boolean availableBalanceIsPositive, String lastMonthCloseDate, String lastExtractDate,
    String branch, String coreBranch, String branchName, String temporaryLimit, String limitTemporaryDate, String pendingOperation,
    Boolean pendingOperationIsPositive, String interestRate, String minimValue, String paymentDate, String lastPaymentValue, String lastPaymentDate,
    String monthValue, String paymentOptionForMonth, String lastMonthlyClose, String dayToClose, Integer manageType,
    String associatedCurrentAccount, String number, String name, String group, String currency, String balance, Integer sequence, Integer nature,
    Boolean balanceIsPositive, Boolean isDefault, String coreDisplayAccountNumber, String coreAccountType, Integer productType,
    String coreAccountNumericWithCheckDigit, String coreDateAccountOpened, String coreAccountSuffix) {
        this.limit = limit;
        this.availableBalance = availableBalance;
        this.availableBalanceIsPositive = availableBalanceIsPositive;
        this.lastMonthCloseDate = lastMonthCloseDate;
        this.lastExtractDate = lastExtractDate;
        this.branch = branch;
        this.coreBranch = coreBranch;
        this.branchName = branchName;
        this.temporaryLimit = temporaryLimit;
        this.limitTemporaryDate = limitTemporaryDate;
        this.pendingOperation = pendingOperation;
        this.pendingOperationIsPositive = pendingOperationIsPositive;
        this.interestRate = interestRate;
        this.minimValue = minimValue;
        this.paymentDate = paymentDate;
        this.lastPaymentValue = lastPaymentValue;
        this.lastPaymentDate = lastPaymentDate;
        this.monthValue = monthValue;
        this.paymentOptionForMonth = paymentOptionForMonth;
        this.lastMonthlyClose = lastMonthlyClose;
        this.dayToClose = dayToClose;
        this.manageType = manageType;
        this.associatedCurrentAccount = associatedCurrentAccount;
        this.number = number;
        this.name = name;
        this.group = group;
        this.currency = currency;
        this.balance = balance;
        this.sequence = sequence;
        this.nature = nature;
        this.balanceIsPositive = balanceIsPositive;
        this.isDefault = isDefault;
        this.coreDisplayAccountNumber = coreDisplayAccountNumber;
        this.coreAccountType = coreAccountType;
        this.productType = productType;
        this.coreAccountNumericWithCheckDigit = coreAccountNumericWithCheckDigit;
        this.coreDateAccountOpened = coreDateAccountOpened;
        this.coreAccountSuffix = coreAccountSuffix;
    }


    public String getAssociatedCurrentAccount() {
        return associatedCurrentAccount;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    /**
     * Returns the boxed flag, which is null when the JSON lacked the key. Using it directly as an
     * if condition would then throw NullPointerException, while Boolean.TRUE.equals on the result
     * treats null as false.
     */
    public Boolean getAvailableBalanceIsPositive() {
        return availableBalanceIsPositive;
    }

    public String getBalance() {
        return balance;
    }

    public Boolean getBalanceIsPositive() {
        return balanceIsPositive;
    }

    public String getBranch() {
        return branch;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getCoreAccountNumericWithCheckDigit() {
        return coreAccountNumericWithCheckDigit;
    }

    public String getCoreAccountSuffix() {
        return coreAccountSuffix;
    }

    public String getCoreAccountType() {
        return coreAccountType;
    }

    public String getCoreBranch() {
        return coreBranch;
    }

    public String getCoreDateAccountOpened() {
        return coreDateAccountOpened;
    }

    public String getCoreDisplayAccountNumber() {
        return coreDisplayAccountNumber;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDayToClose() {
        return dayToClose;
    }

    /**
     * Reads isDefault under a name without the is prefix, so code that expects a method called
     * isDefault or getIsDefault will not find it.
     */
    public Boolean getDefault() {
        return isDefault;
    }

    public String getGroup() {
        return group;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public String getLastExtractDate() {
        return lastExtractDate;
    }

    public String getLastMonthCloseDate() {
        return lastMonthCloseDate;
    }

    public String getLastMonthlyClose() {
        return lastMonthlyClose;
    }

    public String getLastPaymentDate() {
        return lastPaymentDate;
    }

    public String getLastPaymentValue() {
        return lastPaymentValue;
    }

    public String getLimit() {
        return limit;
    }

    public String getLimitTemporaryDate() {
        return limitTemporaryDate;
    }

    /**
     * May return null when the key was absent, so check it before unboxing.
     */
    public Integer getManageType() {
        return manageType;
    }

    public String getMinimValue() {
        return minimValue;
    }

    public String getMonthValue() {
        return monthValue;
    }

    public String getName() {
        return name;
    }

    public Integer getNature() {
        return nature;
    }

    public String getNumber() {
        return number;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentOptionForMonth() {
        return paymentOptionForMonth;
    }

    public String getPendingOperation() {
        return pendingOperation;
    }

    public Boolean getPendingOperationIsPositive() {
        return pendingOperationIsPositive;
    }

    public Integer getProductType() {
        return productType;
    }

    /**
     * Returns the sequence exactly as parsed. This class neither sorts accounts nor enforces
     * uniqueness, so duplicates or null pass straight through.
     */
    public Integer getSequence() {
        return sequence;
    }

    public String getTemporaryLimit() {
        return temporaryLimit;
    }

    public void setAssociatedCurrentAccount(String associatedCurrentAccount) {
        this.associatedCurrentAccount = associatedCurrentAccount;
    }

    /**
     * Replaces the text only; availableBalanceIsPositive keeps its previous value until it is set
     * separately.
     */
    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setAvailableBalanceIsPositive(Boolean availableBalanceIsPositive) {
        this.availableBalanceIsPositive = availableBalanceIsPositive;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBalanceIsPositive(Boolean balanceIsPositive) {
        this.balanceIsPositive = balanceIsPositive;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setCoreAccountNumericWithCheckDigit(String coreAccountNumericWithCheckDigit) {
        this.coreAccountNumericWithCheckDigit = coreAccountNumericWithCheckDigit;
    }

    public void setCoreAccountSuffix(String coreAccountSuffix) {
        this.coreAccountSuffix = coreAccountSuffix;
    }

    public void setCoreAccountType(String coreAccountType) {
        this.coreAccountType = coreAccountType;
    }

    public void setCoreBranch(String coreBranch) {
        this.coreBranch = coreBranch;
    }

    public void setCoreDateAccountOpened(String coreDateAccountOpened) {
        this.coreDateAccountOpened = coreDateAccountOpened;
    }

    public void setCoreDisplayAccountNumber(String coreDisplayAccountNumber) {
        this.coreDisplayAccountNumber = coreDisplayAccountNumber;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDayToClose(String dayToClose) {
        this.dayToClose = dayToClose;
    }

    /**
     * The parameter is named aDefault, so the assignment needs no this prefix. A null argument is
     * accepted and later prints as isDefault=null.
     */
    public void setDefault(Boolean aDefault) {
        isDefault = aDefault;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public void setLastExtractDate(String lastExtractDate) {
        this.lastExtractDate = lastExtractDate;
    }

    public void setLastMonthCloseDate(String lastMonthCloseDate) {
        this.lastMonthCloseDate = lastMonthCloseDate;
    }

    public void setLastMonthlyClose(String lastMonthlyClose) {
        this.lastMonthlyClose = lastMonthlyClose;
    }

    public void setLastPaymentDate(String lastPaymentDate) {
        this.lastPaymentDate = lastPaymentDate;
    }

    public void setLastPaymentValue(String lastPaymentValue) {
        this.lastPaymentValue = lastPaymentValue;
    }

    /**
     * Changing the limit leaves temporaryLimit and availableBalance untouched, since nothing is
     * recomputed.
     */
    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setLimitTemporaryDate(String limitTemporaryDate) {
        this.limitTemporaryDate = limitTemporaryDate;
    }

    public void setManageType(Integer manageType) {
        this.manageType = manageType;
    }

    public void setMinimValue(String minimValue) {
        this.minimValue = minimValue;
    }

    public void setMonthValue(String monthValue) {
        this.monthValue = monthValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNature(Integer nature) {
        this.nature = nature;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentOptionForMonth(String paymentOptionForMonth) {
        this.paymentOptionForMonth = paymentOptionForMonth;
    }

    public void setPendingOperation(String pendingOperation) {
        this.pendingOperation = pendingOperation;
    }

    /**
     * Sets the flag for pendingOperation independently of that text.
     */
    public void setPendingOperationIsPositive(Boolean pendingOperationIsPositive) {
        this.pendingOperationIsPositive = pendingOperationIsPositive;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public void setTemporaryLimit(String temporaryLimit) {
        this.temporaryLimit = temporaryLimit;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order into one line. String values are wrapped
        // in single quotes, while Boolean and Integer values appear bare, so isDefault=null and
        // isDefault=false print differently.
        return
                "CardAccount{"
                +"limit='" + limit + '\''
                +", availableBalance='" + availableBalance + '\''
                +", availableBalanceIsPositive=" + availableBalanceIsPositive
                +", lastMonthCloseDate='" + lastMonthCloseDate + '\''
                +", lastExtractDate='" + lastExtractDate + '\''
                +", branch='" + branch + '\''
                +", coreBranch='" + coreBranch + '\''
                +", branchName='" + branchName + '\''
                +", temporaryLimit='" + temporaryLimit + '\''
                +", limitTemporaryDate='" + limitTemporaryDate + '\''
                +", pendingOperation='" + pendingOperation + '\''
                +", pendingOperationIsPositive=" + pendingOperationIsPositive
                +", interestRate='" + interestRate + '\''
                +", minimValue='" + minimValue + '\''
                +", paymentDate='" + paymentDate + '\''
                +", lastPaymentValue='" + lastPaymentValue + '\''
                +", lastPaymentDate='" + lastPaymentDate + '\''
                +", monthValue='" + monthValue + '\''
                +", paymentOptionForMonth='" + paymentOptionForMonth + '\''
                +", lastMonthlyClose='" + lastMonthlyClose + '\''
                +", dayToClose='" + dayToClose + '\''
                +", manageType=" + manageType
                +", associatedCurrentAccount='" + associatedCurrentAccount + '\''
                +", number='" + number + '\''
                +", name='" + name + '\''
                +", group='" + group + '\''
                +", currency='" + currency + '\''
                +", balance='" + balance + '\''
                +", sequence=" + sequence
                +", nature=" + nature
                +", balanceIsPositive=" + balanceIsPositive
                +", isDefault=" + isDefault
                +", coreDisplayAccountNumber='" + coreDisplayAccountNumber + '\''
                +", coreAccountType='" + coreAccountType + '\''
                +", productType=" + productType
                +", coreAccountNumericWithCheckDigit='" + coreAccountNumericWithCheckDigit + '\''
                +", coreDateAccountOpened='" + coreDateAccountOpened + '\''
                +", coreAccountSuffix='" + coreAccountSuffix + '\'' +
                '}';
    }
}
