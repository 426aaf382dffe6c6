/*
 * Describes a subscribable product through its id, type ids and three boolean switches. Gson fills
 * each field from its annotated key, and the class is Serializable. Its ProcessTypeId key has the
 * same name as the one in FlowDefinition. Every value is boxed and may be null. No method here
 * combines or checks the switches; each one is read and written on its own through its getter and
 * setter.
 */
package com.obledor.android.core.model.network.objects.productSubscription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Product implements Serializable {
    @SerializedName("Id")
    private Integer id;
    /**
     * Only stored. Nothing in this class counts existing subscriptions or enforces the limit this
     * flag names.
     */
    @SerializedName("AllowMultiple")
    private Boolean allowMultiple;
    @SerializedName("RequireSession")
    private Boolean requireSession;
    @SerializedName("ProcessTypeId")
    private Integer processTypeId;
    @SerializedName("ProductTypeId")
    private Integer productTypeId;
    /**
     * A plain flag with no behavior attached here; whatever keeps or drops temporary data lives
     * outside this class.
     */
    @SerializedName("PersistTempData")
    private Boolean persistTempData;

    public Product(Integer id, Boolean allowMultiple, Boolean requireSession, Integer processTypeId, Integer productTypeId, Boolean persistTempData) {
        this.id = id;
        this.allowMultiple = allowMultiple;
        this.requireSession = requireSession;
        this.processTypeId = processTypeId;
        this.productTypeId = productTypeId;
        this.persistTempData = persistTempData;
    }

    public Boolean getAllowMultiple() {
        return allowMultiple;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getPersistTempData() {
        return persistTempData;
    }

    public Integer getProcessTypeId() {
        return processTypeId;
    }

    public Integer getProductTypeId() {
        return productTypeId;
    }

    public Boolean getRequireSession() {
        return requireSession;
    }

    public void setAllowMultiple(Boolean allowMultiple) {
        this.allowMultiple = allowMultiple;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPersistTempData(Boolean persistTempData) {
        this.persistTempData = persistTempData;
    }

    public void setProcessTypeId(Integer processTypeId) {
        this.processTypeId = processTypeId;
    }

    public void setProductTypeId(Integer productTypeId) {
        this.productTypeId = productTypeId;
    }

    public void setRequireSession(Boolean requireSession) {
        this.requireSession = requireSession;
    }

    @Override
    public String toString() {
        // Prints every field bare, with no quotes, since none of them is a String.
        return "Product{" +
                "id=" + id +
                ", allowMultiple=" + allowMultiple +
                ", requireSession=" + requireSession +
                ", processTypeId=" + processTypeId +
                ", productTypeId=" + productTypeId +
                ", persistTempData=" + persistTempData +
                '}';
    }
}
