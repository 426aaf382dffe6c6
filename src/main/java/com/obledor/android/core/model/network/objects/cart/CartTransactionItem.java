/*
 * Holds one transaction placed in a cart, read from JSON by Gson. It carries ids, names and
 * descriptions, account fields, a BigDecimal value with its currency, created and modified times
 * as Strings, a channel code and description, a status, and a list of CartTransactionItemValues.
 * The values list links this class to CartTransactionItemValues: getValues and setValues share the
 * same list reference, and toString prints each entry through that class's own toString. Fields
 * such as currencySymbolAndValue and createdOnlyDate are stored as received, not derived here from
 * transactionValue or created.
 */
package com.obledor.android.core.model.network.objects.cart;

import com.google.gson.annotations.SerializedName;

import app.network.api.StringAppender;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

/**
 * No serialVersionUID is declared, so Java computes one from the fields. Changing any field's name
 * or type makes earlier serialized copies fail to load.
 */
public class CartTransactionItem implements Serializable {

	/**
	 * transactionId is an Integer here, so Gson rejects a JSON value with a fraction, such as 1.5,
	 * or one past the int range, such as 2147483648. A missing key leaves null.
	 */
	@SerializedName("TransactionId")
	private Integer transactionId;
	@SerializedName("TransactionName")
	private String transactionName;
	@SerializedName("TransactionTitle")
	private String transactionTitle;
	@SerializedName("TransactionDescription")
	private String transactionDescription;
	@SerializedName("AccountId")
	private String accountId;
	@SerializedName("SourceAccount")
	private String sourceAccount;
	/**
	 * BigDecimal keeps the exact digits and scale from the JSON, so 10.50 stays 10.50. It is
	 * unequal to 10.5 under equals, so use compareTo to compare amounts.
	 */
	@SerializedName("TransactionValue")
	private BigDecimal transactionValue;
	@SerializedName("TransactionCurrency")
	private String transactionCurrency;
	/**
	 * created and modified are plain Strings, so no date parsing or time-zone handling happens in
	 * this class.
	 */
	@SerializedName("Created")
	private String created;
	@SerializedName("Modified")
	private String modified;
	/**
	 * The channel code and channelDescription are read as separate keys, and nothing here checks
	 * that they agree.
	 */
	@SerializedName("Channel")
	private Integer channel;
	@SerializedName("ChannelDescription")
	private String channelDescription;
	/**
	 * Gson fills this from a JSON array, building each element as a CartTransactionItemValues. The
	 * field stays null when the key is absent, so check for null before iterating.
	 */
	@SerializedName("Values")
	private List<CartTransactionItemValues> values;

	/**
	 * This and operationId are UUIDs read from their standard text form, and malformed text fails
	 * the whole parse.
	 */
	@SerializedName("CartTransactionItemId")
	private UUID cartTransactionItemId;
	@SerializedName("TransactionAssembly")
	private String transactionAssembly;
	@SerializedName("OperationId")
	private UUID operationId;

	@SerializedName("Status")
	private String status;
	@SerializedName("CurrencySymbolAndValue")
	private String currencySymbolAndValue;
	@SerializedName("CreatedOnlyDate")
	private String createdOnlyDate;

	/**
	 * The nineteen parameters follow field declaration order, and many neighbours share a type.
	 * For example, transactionName and transactionTitle swapped compile and store silently. The
	 * values list is kept by reference, not copied.
	 */
	public CartTransactionItem(Integer transactionId, String transactionName, String transactionTitle, String transactionDescription, String accountId, String sourceAccount, BigDecimal transactionValue, String transactionCurrency, String created, String modified, Integer channel, String channelDescription, List<CartTransactionItemValues> values, UUID cartTransactionItemId, String transactionAssembly, UUID operationId, String status, String currencySymbolAndValue, String createdOnlyDate) {
		this.transactionId = transactionId;
		this.transactionName = transactionName;
		this.transactionTitle = transactionTitle;
		this.transactionDescription = transactionDescription;
		this.accountId = accountId;
		this.sourceAccount = sourceAccount;
		this.transactionValue = transactionValue;
		this.transactionCurrency = transactionCurrency;
		this.created = created;
		this.modified = modified;
		this.channel = channel;
		this.channelDescription = channelDescription;
		this.values = values;
		this.cartTransactionItemId = cartTransactionItemId;
		this.transactionAssembly = transactionAssembly;
		this.operationId = operationId;
		this.status = status;
		this.currencySymbolAndValue = currencySymbolAndValue;
		this.createdOnlyDate = createdOnlyDate;
	}

	public String getAccountId() {
		return accountId;
	}

	public UUID getCartTransactionItemId() {
		return cartTransactionItemId;
	}

	public Integer getChannel() {
		return channel;
	}

	public String getChannelDescription() {
		return channelDescription;
	}

	public String getCreated() {
		return created;
	}

	public String getCreatedOnlyDate() {
		return createdOnlyDate;
	}

	public String getCurrencySymbolAndValue() {
		return currencySymbolAndValue;
	}

	public String getModified() {
		return modified;
	}

	public UUID getOperationId() {
		return operationId;
	}

	public String getSourceAccount() {
		return sourceAccount;
	}

	public String getStatus() {
		return status;
	}

	public String getTransactionAssembly() {
		return transactionAssembly;
	}

	public String getTransactionCurrency() {
		return transactionCurrency;
	}

	public String getTransactionDescription() {
		return transactionDescription;
	}

	public Integer getTransactionId() {
		return transactionId;
	}

	public String getTransactionName() {
		return transactionName;
	}

	public String getTransactionTitle() {
		return transactionTitle;
	}

	public BigDecimal getTransactionValue() {
		return transactionValue;
	}

	/**
	 * This returns the stored list itself, so edits through the result change this item.
	 */
	public List<CartTransactionItemValues> getValues() {
		return values;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public void setCartTransactionItemId(UUID cartTransactionItemId) {
		this.cartTransactionItemId = cartTransactionItemId;
	}

	public void setChannel(Integer channel) {
		this.channel = channel;
	}

	public void setChannelDescription(String channelDescription) {
		this.channelDescription = channelDescription;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public void setCreatedOnlyDate(String createdOnlyDate) {
		this.createdOnlyDate = createdOnlyDate;
	}

	public void setCurrencySymbolAndValue(String currencySymbolAndValue) {
		this.currencySymbolAndValue = currencySymbolAndValue;
	}

	public void setModified(String modified) {
		this.modified = modified;
	}

	public void setOperationId(UUID operationId) {
		this.operationId = operationId;
	}

	public void setSourceAccount(String sourceAccount) {
		this.sourceAccount = sourceAccount;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTransactionAssembly(String transactionAssembly) {
		this.transactionAssembly = transactionAssembly;
	}

	public void setTransactionCurrency(String transactionCurrency) {
		this.transactionCurrency = transactionCurrency;
	}

	public void setTransactionDescription(String transactionDescription) {
		this.transactionDescription = transactionDescription;
	}

	public void setTransactionId(Integer transactionId) {
		this.transactionId = transactionId;
	}

	public void setTransactionName(String transactionName) {
		this.transactionName = transactionName;
	}

	public void setTransactionTitle(String transactionTitle) {
		this.transactionTitle = transactionTitle;
	}

	public void setTransactionValue(BigDecimal transactionValue) {
		this.transactionValue = transactionValue;
	}

	public void setValues(List<CartTransactionItemValues> values) {
		this.values = values;
	}

	@Override
	public String toString() {
		// BigDecimal.toString can print an exponent, so a value parsed from 1E+3 shows as
		// transactionValue=1E+3. For an ArrayList, such as Gson creates, values prints as
		// [CartTransactionItemValues{...}, ...] using each element's toString. A null list prints
		// as values=null.
		return StringAppender.appendStrings(new StringBuilder("CartTransactionItem{transactionId=").append(transactionId)
				.append(", transactionName='").append(transactionName)
				.append("', transactionTitle='").append(transactionTitle)
				.append("', transactionDescription='").append(transactionDescription)
				.append("', accountId='").append(accountId)
				.append("', sourceAccount='").append(sourceAccount)
				.append("', transactionValue=").append(transactionValue)
				.append(", transactionCurrency='").append(transactionCurrency)
				.append("', created='").append(created)
				.append("', modified='").append(modified)
				.append("', channel=").append(channel)
				.append(", channelDescription='").append(channelDescription)
				.append("', values=").append(values)
				.append(", cartTransactionItemId=").append(cartTransactionItemId)
				.append(", transactionAssembly='").append(transactionAssembly)
				.append("', operationId=").append(operationId)
				.append(", status='").append(status)
				.append("', currencySymbolAndValue='").append(currencySymbolAndValue)
				.append("', createdOnlyDate='"), createdOnlyDate, "'}");
	}
}
