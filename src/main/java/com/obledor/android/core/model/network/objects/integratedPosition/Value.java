/*
 * Holds one valued item of a position response: an amount and currency, a percentage with a
 * round-up flag, descriptive and account identifiers, a type, two flags and a list of messages.
 * Gson fills the annotated fields from the keys shown. Product's first constructor reads the type,
 * description, value, currency and both flags from it. The class implements Serializable, so every
 * field type here must stay serializable for Java serialization of the object to work.
 */
package com.obledor.android.core.model.network.objects.integratedPosition;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Value implements Serializable {
    @SerializedName("Percentage")
    private BigDecimal percentage;

    /**
     * This is a primitive boolean, so it is false, never null, when it has not been set.
     */
    @SerializedName("PercentageRoundUp")
    private boolean percentageRoundUp;

    @SerializedName("Value")
    private BigDecimal value;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("IsBalance")
    private Boolean isBalance;

    @SerializedName("Description")
    private String description;

    @SerializedName("IndexKey")
    private String indexKey;

    @SerializedName("BalanceType")
    private String balanceType;

    @SerializedName("TTRConsult")
    private String tTRConsult;

    @SerializedName("Class")
    private String _class;

    /**
     * The JSON key is lowercase "accountGroup", unlike the capitalized keys around it, and Gson
     * matches keys by exact case.
     */
    @SerializedName("accountGroup")
    private String accountGroup;

    @SerializedName("AccountNumber")
    private String AccountNumber;

    @SerializedName("TypeCode")
    private String typeCode;

    @SerializedName("Type")
    private Integer type;

    @SerializedName("IsPositive")
    private Boolean isPositive;

    /**
     * The constructor replaces this empty list with its argument, so passing null for messages
     * leaves this field null.
     */
    @SerializedName("Messages")
    private List<String> messages = new ArrayList<>();

    private BigDecimal totalValuePercentageFromGroup;

    private BigDecimal totalValuePercentageFromParent;

    /**
     * Takes every field except accountGroup, AccountNumber and the two percentage totals, so those
     * stay null unless JSON or a setter fills them. No argument is checked or copied, so a list
     * passed in is shared with the caller.
     */
    public Value(BigDecimal percentage, boolean percentageRoundUp, BigDecimal value, String currency, Boolean isBalance, String description, String indexKey, String balanceType, String tTRConsult, String _class, String typeCode, Integer type, Boolean isPositive, List<String> messages) {
        this.percentage = percentage;
        this.percentageRoundUp = percentageRoundUp;
        this.value = value;
        this.currency = currency;
        this.isBalance = isBalance;
        this.description = description;
        this.indexKey = indexKey;
        this.balanceType = balanceType;
        this.tTRConsult = tTRConsult;
        this._class = _class;
        this.typeCode = typeCode;
        this.type = type;
        this.isPositive = isPositive;
        this.messages = messages;
    }

    public String getAccountGroup() {
        return accountGroup;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public String getIndexKey() {
        return indexKey;
    }

    public Boolean getIsBalance() {
        return isBalance;
    }

    public Boolean getIsPositive() {
        return isPositive;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<String> getMessages() {
        return messages;
    }

    /**
     * Replaces a null percentage with BigDecimal.ZERO and stores it, so this getter never returns
     * null but does change state. For example, an object parsed without Percentage prints
     * percentage=null in toString before the first call and percentage=0 after it.
     */
    public BigDecimal getPercentage() {
        if (percentage == null) {
            percentage = BigDecimal.ZERO;
        }
        return percentage;
    }

    public BigDecimal getTotalValuePercentageFromGroup() {
        return totalValuePercentageFromGroup;
    }

    public BigDecimal getTotalValuePercentageFromParent() {
        return totalValuePercentageFromParent;
    }

    public Integer getType() {
        return type;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public BigDecimal getValue() {
        return value;
    }

    public String get_class() {
        return _class;
    }

    public String gettTRConsult() {
        return tTRConsult;
    }

    /**
     * Only reports the stored flag, and nothing in this class applies rounding to percentage.
     */
    public boolean isPercentageRoundUp() {
        return percentageRoundUp;
    }

    public void setAccountGroup(String accountGroup) {
        this.accountGroup = accountGroup;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIndexKey(String indexKey) {
        this.indexKey = indexKey;
    }

    public void setIsBalance(Boolean isBalance) {
        this.isBalance = isBalance;
    }

    public void setIsPositive(Boolean isPositive) {
        this.isPositive = isPositive;
    }

    public void setMessages(List<String> messages) {
        this.messages = messages;
    }

    /**
     * Null may be stored here, and the next getPercentage call turns it into zero.
     */
    public void setPercentage(BigDecimal percentage) {
        this.percentage = percentage;
    }

    public void setPercentageRoundUp(boolean percentageRoundUp) {
        this.percentageRoundUp = percentageRoundUp;
    }

    public void setTotalValuePercentageFromGroup(BigDecimal totalValuePercentageFromGroup) {
        this.totalValuePercentageFromGroup = totalValuePercentageFromGroup;
    }

    public void setTotalValuePercentageFromParent(BigDecimal totalValuePercentageFromParent) {
        this.totalValuePercentageFromParent = totalValuePercentageFromParent;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public void settTRConsult(String tTRConsult) {
        this.tTRConsult = tTRConsult;
    }

    @Override
    public String toString() {
        return "Value{" +
                "percentage=" + percentage +
                ", percentageRoundUp=" + percentageRoundUp +
                ", value=" + value +
                ", currency='" + currency + '\'' +
                ", isBalance=" + isBalance +
                ", description='" + description + '\'' +
                ", indexKey='" + indexKey + '\'' +
                ", balanceType='" + balanceType + '\'' +
                ", tTRConsult='" + tTRConsult + '\'' +
                ", _class='" + _class + '\'' +
                ", accountGroup='" + accountGroup + '\'' +
                ", AccountNumber='" + AccountNumber + '\'' +
                ", typeCode='" + typeCode + '\'' +
                ", type=" + type +
                ", isPositive=" + isPositive +
                ", messages=" + messages +
                '}';
    }
}
