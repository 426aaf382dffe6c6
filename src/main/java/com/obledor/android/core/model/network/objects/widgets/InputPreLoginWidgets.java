/*
 * Flattens a PreLoginWidgets entry into a request body: the widget's own fields are copied as they
 * are, while accountNumber, isPercentage and valueForPercentage are lifted out of its nested
 * WidgetAccount. The parent RequestObject receives the extended properties list, or null from the
 * no-argument and one-argument constructors. The SerializedName keys match those of
 * PreLoginWidgets and WidgetAccount, so the same names appear in the flat form. Account name,
 * balance, percentage, currency and the removed flag are not carried over.
 */
package com.obledor.android.core.model.network.objects.widgets;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class InputPreLoginWidgets extends RequestObject {

    /**
     * Pins the Java serialization version id so that editing the class does not by itself stop
     * instances written earlier from being read.
     */
    private static final long serialVersionUID = 5666486807916613588L;

    @SerializedName("Id")
    private Integer id;

    @SerializedName("Name")
    private String name;

    @SerializedName("Type")
    private Integer type;

    @SerializedName("Order")
    private Integer order;

    @SerializedName("IsVisibleInSystemWidget")
    private Boolean isVisibleInSystemWidget;

    @SerializedName("AccountNumber")
    private String accountNumber;

    @SerializedName("IsPercentage")
    private Boolean isPercentage;

    @SerializedName("ValueForPercentage")
    private Double valueForPercentage;

    @SerializedName("IsVisibleInPreLogin")
    private Boolean isVisibleInPreLogin;

    @SerializedName("Image")
    private String image;

    /**
     * Leaves every field null and passes null extended properties; values then come from the
     * setters or from Gson.
     */
    public InputPreLoginWidgets() {
        super(null);
    }

    /**
     * Copies from item with null extended properties; item and its WidgetAccount must both be
     * non-null, or the first dereference throws NullPointerException. getWidgetAccount is called
     * three times, so it has to return the same account each time for the three values to match.
     */
    public InputPreLoginWidgets(PreLoginWidgets item) {
        super(null);
        this.id = item.getId();
        this.name = item.getName();
        this.type = item.getType();
        this.order = item.getOrder();
        this.isVisibleInSystemWidget = item.getVisibleInSystemWidget();
        this.accountNumber = item.getWidgetAccount().getAccountNumber();
        this.isPercentage = item.getWidgetAccount().getPercentage();
        this.valueForPercentage = item.getWidgetAccount().getValueForPercentage();
        this.isVisibleInPreLogin = item.getVisibleInPreLogin();
        this.image = item.getImage();
    }

    /**
     * Same copying as the constructor above, but hands extendedProperties to RequestObject; the
     * two bodies repeat each other and have to be changed together.
     */
    public InputPreLoginWidgets(PreLoginWidgets item, List<ExtendedPropertie> extendedProperties) {
        super(extendedProperties);
        this.id = item.getId();
        this.name = item.getName();
        this.type = item.getType();
        this.order = item.getOrder();
        this.isVisibleInSystemWidget = item.getVisibleInSystemWidget();
        this.accountNumber = item.getWidgetAccount().getAccountNumber();
        this.isPercentage = item.getWidgetAccount().getPercentage();
        this.valueForPercentage = item.getWidgetAccount().getValueForPercentage();
        this.isVisibleInPreLogin = item.getVisibleInPreLogin();
        this.image = item.getImage();
    }

    /**
     * Takes every value directly, with no PreLoginWidgets or WidgetAccount needed; the argument
     * order (isVisibleInSystemWidget, isVisibleInPreLogin, then accountNumber) differs from the
     * field order, and the adjacent Boolean parameters are easy to swap at a call site.
     */
    public InputPreLoginWidgets(List<ExtendedPropertie> extendedProperties, Integer id, String name, Integer type, Integer order, Boolean isVisibleInSystemWidget, Boolean isVisibleInPreLogin, String accountNumber, Boolean isPercentage, Double valueForPercentage, String image) {
        super(extendedProperties);
        this.id = id;
        this.name = name;
        this.type = type;
        this.order = order;
        this.isVisibleInSystemWidget = isVisibleInSystemWidget;
        this.isVisibleInPreLogin = isVisibleInPreLogin;
        this.accountNumber = accountNumber;
        this.isPercentage = isPercentage;
        this.valueForPercentage = valueForPercentage;
        this.image = image;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public Integer getOrder() {
        return order;
    }

    /**
     * Getter and setter names drop the is prefix of the field, matching the same accessors in
     * PreLoginWidgets and WidgetAccount.
     */
    public Boolean getPercentage() {
        return isPercentage;
    }

    public Integer getType() {
        return type;
    }

    public Double getValueForPercentage() {
        return valueForPercentage;
    }

    public Boolean getVisibleInPreLogin() {
        return isVisibleInPreLogin;
    }

    public Boolean getVisibleInSystemWidget() {
        return isVisibleInSystemWidget;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setPercentage(Boolean percentage) {
        isPercentage = percentage;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setValueForPercentage(Double valueForPercentage) {
        this.valueForPercentage = valueForPercentage;
    }

    public void setVisibleInPreLogin(Boolean visibleInPreLogin) {
        isVisibleInPreLogin = visibleInPreLogin;
    }

    public void setVisibleInSystemWidget(Boolean visibleInSystemWidget) {
        isVisibleInSystemWidget = visibleInSystemWidget;
    }

    @Override
    public String toString() {
        // Fields print in constructor argument order, and the extended properties held by the
        // parent are not included.
        return "InputPreLoginWidgets{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", order=" + order +
                ", isVisibleInSystemWidget=" + isVisibleInSystemWidget +
                ", isVisibleInPreLogin=" + isVisibleInPreLogin +
                ", accountNumber='" + accountNumber + '\'' +
                ", isPercentage=" + isPercentage +
                ", valueForPercentage=" + valueForPercentage +
                ", image='" + image + '\'' +
                '}';
    }
}
