/*
 * Describes one loan product offered to the user: whether collateral is required, its currency and
 * type ids, and min/max bounds for amount, duration, grace period, initial payment and balloon
 * payment. Gson fills the fields through @SerializedName keys, while six display fields (link,
 * HTML and text values, title, description and image) have no annotation and map by their own
 * capitalised names. The constructor sets only the product fields, so the display fields stay null
 * until Gson or a setter fills them. Nothing here checks or combines values; the getters hand back
 * what was stored.
 */
package com.obledor.android.core.model.network.objects.loans;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ContentImage;

import java.io.Serializable;

public class LoanProduct implements Serializable {

    /**
     * Changing this value breaks loading of LoanProduct objects serialized earlier. Gson ignores
     * it because it is static.
     */
    private static final long serialVersionUID = 6907222211927007379L;

    private String Link;
    private String ValueAsHtml;
    private String ValueAsText;
    private String Title;
    private String Description;
    /**
     * The field shares its name with its type, and inside this class a bare ContentImage in an
     * expression means the field, not the class. Referring to a static member of the ContentImage
     * class by that simple name here would therefore fail to compile.
     */
    private ContentImage ContentImage;

    /**
     * The two boolean fields are primitives, so a missing JSON key leaves them false, unlike the
     * boxed numeric fields below.
     */
    @SerializedName("CollateralRequired")
    private boolean collateralRequired;
    @SerializedName("CurrencyId")
    private String currencyId;
    /**
     * Boxed types let a missing bound stay null instead of becoming 0. Unboxing the result of a
     * getter into int or float throws NullPointerException when the product did not send that
     * bound, so callers must check for null first.
     */
    @SerializedName("LoanAmountMax")
    private Integer loanAmountMax;
    @SerializedName("LoanAmountMin")
    private Integer loanAmountMin;
    /**
     * The fixed balloon bounds are Float, while the fixed initial-payment bounds are Integer. A
     * decimal JSON value such as 12.5 therefore fits here, but it would not fit into an Integer
     * field, where Gson fails to parse it.
     */
    @SerializedName("LoanBalloonPaymentFixedMax")
    private Float loanBalloonPaymentFixedMax;
    @SerializedName("LoanBalloonPaymentFixedMin")
    private Float loanBalloonPaymentFixedMin;
    @SerializedName("LoanBalloonPaymentVariableMax")
    private Float loanBalloonPaymentVariableMax;
    @SerializedName("LoanBalloonPaymentVariableMin")
    private Float loanBalloonPaymentVariableMin;
    @SerializedName("LoanDurationMax")
    private Integer loanDurationMax;
    @SerializedName("LoanDurationMin")
    private Integer loanDurationMin;
    /**
     * Defaults to false whenever the key is missing, and nothing in this class links it to how
     * loanDurationMin and loanDurationMax are read.
     */
    @SerializedName("LoanDurationYears")
    private boolean loanDurationYears;
    @SerializedName("LoanGracePeriodMax")
    private Integer loanGracePeriodMax;
    @SerializedName("LoanGracePeriodMin")
    private Integer loanGracePeriodMin;
    @SerializedName("LoanInitialPaymentFixedMax")
    private Integer loanInitialPaymentFixedMax;
    @SerializedName("LoanInitialPaymentFixedMin")
    private Integer loanInitialPaymentFixedMin;
    @SerializedName("LoanInitialPaymentVariableMax")
    private Float loanInitialPaymentVariableMax;
    @SerializedName("LoanInitialPaymentVariableMin")
    private Float loanInitialPaymentVariableMin;
    @SerializedName("LoanTypeId")
    private String loanTypeId;
    @SerializedName("PaymentFrequencyGridId")
    private String paymentFrequencyGridId;
    @SerializedName("ProductDescription")
    private String productDescription;
    @SerializedName("ProductId")
    private String productId;

    /**
     * Link, ValueAsHtml, ValueAsText, Title, Description and ContentImage are not parameters, so
     * an instance built this way has them null until the matching setters run.
     */
    public LoanProduct(boolean collateralRequired, String currencyId, Integer loanAmountMax, Integer loanAmountMin, Float loanBalloonPaymentFixedMax,
                       Float loanBalloonPaymentFixedMin, Float loanBalloonPaymentVariableMax, Float loanBalloonPaymentVariableMin, Integer loanDurationMax,
                       Integer loanDurationMin, boolean loanDurationYears, Integer loanGracePeriodMax, Integer loanGracePeriodMin, Integer loanInitialPaymentFixedMax,
                       Integer loanInitialPaymentFixedMin, Float loanInitialPaymentVariableMax, Float loanInitialPaymentVariableMin, String loanTypeId,
                       String paymentFrequencyGridId, String productDescription, String productId) {
        this.collateralRequired = collateralRequired;
        this.currencyId = currencyId;
        this.loanAmountMax = loanAmountMax;
        this.loanAmountMin = loanAmountMin;
        this.loanBalloonPaymentFixedMax = loanBalloonPaymentFixedMax;
        this.loanBalloonPaymentFixedMin = loanBalloonPaymentFixedMin;
        this.loanBalloonPaymentVariableMax = loanBalloonPaymentVariableMax;
        this.loanBalloonPaymentVariableMin = loanBalloonPaymentVariableMin;
        this.loanDurationMax = loanDurationMax;
        this.loanDurationMin = loanDurationMin;
        this.loanDurationYears = loanDurationYears;
        this.loanGracePeriodMax = loanGracePeriodMax;
        this.loanGracePeriodMin = loanGracePeriodMin;
        this.loanInitialPaymentFixedMax = loanInitialPaymentFixedMax;
        this.loanInitialPaymentFixedMin = loanInitialPaymentFixedMin;
        this.loanInitialPaymentVariableMax = loanInitialPaymentVariableMax;
        this.loanInitialPaymentVariableMin = loanInitialPaymentVariableMin;
        this.loanTypeId = loanTypeId;
        this.paymentFrequencyGridId = paymentFrequencyGridId;
        this.productDescription = productDescription;
        this.productId = productId;
    }

    /**
     * Returns the stored reference, so changes made through it show up in this product.
     */
    public ContentImage getContentImage() {
        return ContentImage;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public String getDescription() {
        return Description;
    }

    public String getLink() {
        return Link;
    }

    /**
     * Each min/max pair is stored independently: nothing checks that min is at most max or that
     * both are present, so a product may carry only one bound or inverted bounds.
     */
    public Integer getLoanAmountMax() {
        return loanAmountMax;
    }

    public Integer getLoanAmountMin() {
        return loanAmountMin;
    }

    public Float getLoanBalloonPaymentFixedMax() {
        return loanBalloonPaymentFixedMax;
    }

    public Float getLoanBalloonPaymentFixedMin() {
        return loanBalloonPaymentFixedMin;
    }

    public Float getLoanBalloonPaymentVariableMax() {
        return loanBalloonPaymentVariableMax;
    }

    public Float getLoanBalloonPaymentVariableMin() {
        return loanBalloonPaymentVariableMin;
    }

    public Integer getLoanDurationMax() {
        return loanDurationMax;
    }

    public Integer getLoanDurationMin() {
        return loanDurationMin;
    }

    public Integer getLoanGracePeriodMax() {
        return loanGracePeriodMax;
    }

    public Integer getLoanGracePeriodMin() {
        return loanGracePeriodMin;
    }

    public Integer getLoanInitialPaymentFixedMax() {
        return loanInitialPaymentFixedMax;
    }

    public Integer getLoanInitialPaymentFixedMin() {
        return loanInitialPaymentFixedMin;
    }

    public Float getLoanInitialPaymentVariableMax() {
        return loanInitialPaymentVariableMax;
    }

    public Float getLoanInitialPaymentVariableMin() {
        return loanInitialPaymentVariableMin;
    }

    public String getLoanTypeId() {
        return loanTypeId;
    }

    public String getPaymentFrequencyGridId() {
        return paymentFrequencyGridId;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return Title;
    }

    public String getValueAsHtml() {
        return ValueAsHtml;
    }

    public String getValueAsText() {
        return ValueAsText;
    }

    public boolean isCollateralRequired() {
        return collateralRequired;
    }

    public boolean isLoanDurationYears() {
        return loanDurationYears;
    }

    public void setCollateralRequired(boolean collateralRequired) {
        this.collateralRequired = collateralRequired;
    }

    /**
     * The unqualified ContentImage here resolves to the field, as described above, so this line
     * assigns the field and does not touch the class.
     */
    public void setContentImage(ContentImage contentImage) {
        ContentImage = contentImage;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setLink(String link) {
        Link = link;
    }

    public void setLoanAmountMax(Integer loanAmountMax) {
        this.loanAmountMax = loanAmountMax;
    }

    public void setLoanAmountMin(Integer loanAmountMin) {
        this.loanAmountMin = loanAmountMin;
    }

    public void setLoanBalloonPaymentFixedMax(Float loanBalloonPaymentFixedMax) {
        this.loanBalloonPaymentFixedMax = loanBalloonPaymentFixedMax;
    }

    public void setLoanBalloonPaymentFixedMin(Float loanBalloonPaymentFixedMin) {
        this.loanBalloonPaymentFixedMin = loanBalloonPaymentFixedMin;
    }

    public void setLoanBalloonPaymentVariableMax(Float loanBalloonPaymentVariableMax) {
        this.loanBalloonPaymentVariableMax = loanBalloonPaymentVariableMax;
    }

    public void setLoanBalloonPaymentVariableMin(Float loanBalloonPaymentVariableMin) {
        this.loanBalloonPaymentVariableMin = loanBalloonPaymentVariableMin;
    }

    public void setLoanDurationMax(Integer loanDurationMax) {
        this.loanDurationMax = loanDurationMax;
    }

    public void setLoanDurationMin(Integer loanDurationMin) {
        this.loanDurationMin = loanDurationMin;
    }

    public void setLoanDurationYears(boolean loanDurationYears) {
        this.loanDurationYears = loanDurationYears;
    }

    public void setLoanGracePeriodMax(Integer loanGracePeriodMax) {
        this.loanGracePeriodMax = loanGracePeriodMax;
    }

    public void setLoanGracePeriodMin(Integer loanGracePeriodMin) {
        this.loanGracePeriodMin = loanGracePeriodMin;
    }

    public void setLoanInitialPaymentFixedMax(Integer loanInitialPaymentFixedMax) {
        this.loanInitialPaymentFixedMax = loanInitialPaymentFixedMax;
    }

    public void setLoanInitialPaymentFixedMin(Integer loanInitialPaymentFixedMin) {
        this.loanInitialPaymentFixedMin = loanInitialPaymentFixedMin;
    }

    public void setLoanInitialPaymentVariableMax(Float loanInitialPaymentVariableMax) {
        this.loanInitialPaymentVariableMax = loanInitialPaymentVariableMax;
    }

    public void setLoanInitialPaymentVariableMin(Float loanInitialPaymentVariableMin) {
        this.loanInitialPaymentVariableMin = loanInitialPaymentVariableMin;
    }

    public void setLoanTypeId(String loanTypeId) {
        this.loanTypeId = loanTypeId;
    }

    public void setPaymentFrequencyGridId(String paymentFrequencyGridId) {
        this.paymentFrequencyGridId = paymentFrequencyGridId;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setValueAsHtml(String valueAsHtml) {
        ValueAsHtml = valueAsHtml;
    }

    public void setValueAsText(String valueAsText) {
        ValueAsText = valueAsText;
    }

    /**
     * Product fields print first, in constructor order, and the six display fields follow. Strings
     * are quoted, while booleans and numbers are not, so a null Integer prints as null and a null
     * String as 'null'. Float values print through Float.toString: a balloon max of 0.25 becomes
     * loanBalloonPaymentFixedMax=0.25, and an Integer amount of 5000 becomes loanAmountMax=5000.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("LoanProduct{");
        sb.append("collateralRequired=").append(collateralRequired);
        sb.append(", currencyId='").append(currencyId).append('\'');
        sb.append(", loanAmountMax=").append(loanAmountMax);
        sb.append(", loanAmountMin=").append(loanAmountMin);
        sb.append(", loanBalloonPaymentFixedMax=").append(loanBalloonPaymentFixedMax);
        sb.append(", loanBalloonPaymentFixedMin=").append(loanBalloonPaymentFixedMin);
        sb.append(", loanBalloonPaymentVariableMax=").append(loanBalloonPaymentVariableMax);
        sb.append(", loanBalloonPaymentVariableMin=").append(loanBalloonPaymentVariableMin);
        sb.append(", loanDurationMax=").append(loanDurationMax);
        sb.append(", loanDurationMin=").append(loanDurationMin);
        sb.append(", loanDurationYears=").append(loanDurationYears);
        sb.append(", loanGracePeriodMax=").append(loanGracePeriodMax);
        sb.append(", loanGracePeriodMin=").append(loanGracePeriodMin);
        sb.append(", loanInitialPaymentFixedMax=").append(loanInitialPaymentFixedMax);
        sb.append(", loanInitialPaymentFixedMin=").append(loanInitialPaymentFixedMin);
        sb.append(", loanInitialPaymentVariableMax=").append(loanInitialPaymentVariableMax);
        sb.append(", loanInitialPaymentVariableMin=").append(loanInitialPaymentVariableMin);
        sb.append(", loanTypeId='").append(loanTypeId).append('\'');
        sb.append(", paymentFrequencyGridId='").append(paymentFrequencyGridId).append('\'');
        sb.append(", productDescription='").append(productDescription).append('\'');
        sb.append(", productId='").append(productId).append('\'');
        sb.append(", Link='").append(Link).append('\'');
        sb.append(", ValueAsHtml='").append(ValueAsHtml).append('\'');
        sb.append(", ValueAsText='").append(ValueAsText).append('\'');
        sb.append(", Title='").append(Title).append('\'');
        sb.append(", Description='").append(Description).append('\'');
        // The image prints through its own toString, or as null when none was set.
        sb.append(", ContentImage=").append(ContentImage);
        sb.append('}');
        return sb.toString();
    }
}
