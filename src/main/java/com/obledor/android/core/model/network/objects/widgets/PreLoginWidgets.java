/*
 * Holds one widget as Gson reads it, including a nested WidgetAccount, and sorts by its order
 * value through compareTo. InputPreLoginWidgets copies these fields, plus three values from the
 * account, into a flat request object.
 */
package com.obledor.android.core.model.network.objects.widgets;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PreLoginWidgets implements Serializable, Comparable<PreLoginWidgets> {
    /**
     * Pins the Java serialization version id so a class edit alone does not stop earlier
     * serialized widgets from being read.
     */
    private static final long serialVersionUID = -370021718284224191L;

    @SerializedName("Id")
    private Integer id;

    @SerializedName("IsVisibleInSystemWidget")
    private Boolean isVisibleInSystemWidget;

    @SerializedName("Name")
    private String name;

    @SerializedName("Order")
    private Integer order;

    @SerializedName("Type")
    private Integer type;

    /**
     * Parsed from the WidgetAccount key and null if it is missing; the copying constructors of
     * InputPreLoginWidgets dereference it and throw NullPointerException on null.
     */
    @SerializedName("WidgetAccount")
    private WidgetAccount widgetAccount;

    @SerializedName("IsVisibleInPreLogin")
    private Boolean isVisibleInPreLogin;

    @SerializedName("Image")
    private String image;

    /**
     * Lets a widget be built empty and filled through the setters.
     */
    public PreLoginWidgets() {
    }

    public PreLoginWidgets(Integer id, Boolean isVisibleInSystemWidget, Boolean isVisibleInPreLogin, String name, Integer order, Integer type, WidgetAccount widgetAccount, String image) {
        this.id = id;
        this.isVisibleInSystemWidget = isVisibleInSystemWidget;
        this.name = name;
        this.order = order;
        this.type = type;
        this.widgetAccount = widgetAccount;
        this.isVisibleInPreLogin = isVisibleInPreLogin;
        this.image = image;
    }

    /**
     * Sorts ascending by order: a widget with order 2 compared to one with order 5 gives -1, so
     * Collections.sort puts it first. Both orders are unboxed, so a null order on either side
     * throws NullPointerException; equal orders give 0, and the stable sort of Collections.sort
     * keeps their list order.
     */
    @Override
    public int compareTo(PreLoginWidgets o) {
        if (o.getOrder() > getOrder()) {
            return -1;
        } else if (o.getOrder() < getOrder()) {
            return 1;
        } else {
            return 0;
        }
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

    public Integer getType() {
        return type;
    }

    public Boolean getVisibleInPreLogin() {
        return isVisibleInPreLogin;
    }

    public Boolean getVisibleInSystemWidget() {
        return isVisibleInSystemWidget;
    }

    public WidgetAccount getWidgetAccount() {
        return widgetAccount;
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

    public void setType(Integer type) {
        this.type = type;
    }

    public void setVisibleInPreLogin(Boolean visibleInPreLogin) {
        isVisibleInPreLogin = visibleInPreLogin;
    }

    public void setVisibleInSystemWidget(Boolean visibleInSystemWidget) {
        isVisibleInSystemWidget = visibleInSystemWidget;
    }

    public void setWidgetAccount(WidgetAccount widgetAccount) {
        this.widgetAccount = widgetAccount;
    }
}
