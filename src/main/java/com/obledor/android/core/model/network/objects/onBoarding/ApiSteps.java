/*
 * Carries the settings for one onboarding step as a response object that Gson fills from JSON,
 * each field bound to a PascalCase key by @SerializedName. The step fields sit on top of
 * ResponseResultObject, to which the constructor hands the extended-property list. Every field is
 * a boxed type or a String, so a key missing from the JSON leaves its field null rather than false
 * or 0, and the getters pass that null straight through. Plain getters and setters expose each
 * field, and toString renders them for logging.
 */
package com.obledor.android.core.model.network.objects.onBoarding;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ApiSteps extends ResponseResultObject {
    /**
     * AllowBack is the only one of the four Allow flags typed as Boolean, so Gson maps a JSON true
     * or false here. The other three Allow keys are kept as strings, so their text is returned
     * unchanged and any reading of it happens outside this class.
     */
    @SerializedName("AllowBack")
    private Boolean allowBack;

    public Boolean getAllowBack() {
        return allowBack;
    }

    public String getAllowCancel() {
        return allowCancel;
    }

    public String getAllowContinue() {
        return allowContinue;
    }

    public String getAllowSaveForLater() {
        return allowSaveForLater;
    }

    public Integer getApplicationId() {
        return applicationId;
    }

    public String getBackExecutionCode() {
        return backExecutionCode;
    }

    public String getExecutionCode() {
        return executionCode;
    }

    public String getForm() {
        return form;
    }

    /**
     * This numeric value sits beside the GroupByIcon and GroupByTitle strings and is returned
     * exactly as read; it is null when the key is absent.
     */
    public Integer getGroupBy() {
        return groupBy;
    }

    public String getGroupByIcon() {
        return groupByIcon;
    }

    public String getGroupByTitle() {
        return groupByTitle;
    }

    /**
     * The type is Integer, not int, so a step without an Order key yields null, and unboxing it in
     * a comparison or in arithmetic would throw a NullPointerException.
     */
    public Integer getOrder() {
        return order;
    }

    public String getStep() {
        return step;
    }

    public void setAllowBack(Boolean allowBack) {
        this.allowBack = allowBack;
    }

    public void setAllowCancel(String allowCancel) {
        this.allowCancel = allowCancel;
    }

    public void setAllowContinue(String allowContinue) {
        this.allowContinue = allowContinue;
    }

    public void setAllowSaveForLater(String allowSaveForLater) {
        this.allowSaveForLater = allowSaveForLater;
    }

    public void setApplicationId(Integer applicationId) {
        this.applicationId = applicationId;
    }

    public void setBackExecutionCode(String backExecutionCode) {
        this.backExecutionCode = backExecutionCode;
    }

    public void setExecutionCode(String executionCode) {
        this.executionCode = executionCode;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public void setGroupBy(Integer groupBy) {
        this.groupBy = groupBy;
    }

    public void setGroupByIcon(String groupByIcon) {
        this.groupByIcon = groupByIcon;
    }

    public void setGroupByTitle(String groupByTitle) {
        this.groupByTitle = groupByTitle;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setStep(String step) {
        this.step = step;
    }

    /**
     * The field declarations come after the accessors. Their placement has no effect on Gson,
     * which binds by annotation and field, not by the order in which they are declared.
     */
    @SerializedName("AllowCancel")
    private String allowCancel;

    @SerializedName("AllowContinue")
    private String allowContinue;

    @SerializedName("AllowSaveForLater")
    private String allowSaveForLater;

    @SerializedName("ApplicationId")
    private Integer applicationId;

    @SerializedName("BackExecutionCode")
    private String backExecutionCode;

    @SerializedName("ExecutionCode")
    private String executionCode;

    @SerializedName("Form")
    private String form;

    @SerializedName("GroupBy")
    private Integer groupBy;

    @SerializedName("GroupByIcon")
    private String groupByIcon;

    @SerializedName("GroupByTitle")
    private String groupByTitle;

    @SerializedName("Order")
    private Integer order;

    @SerializedName("Step")
    private String step;

    /**
     * This is a fixed version id for Java serialization. Changing it stops instances written with
     * the old id from being read back.
     */
    private static final long serialVersionUID = 3475076997645351353L;

    /**
     * The constructor stores each argument directly, with no checks, so nulls are kept as given.
     * extendedProperties is passed to the superclass and is not read back by this class.
     */
    public ApiSteps(List<ExtendedPropertie> extendedProperties,
                    Boolean allowBack, String allowCancel, String allowContinue, String allowSaveForLater, Integer applicationId,
                    String backExecutionCode, String executionCode, String form, Integer groupBy, String groupByIcon,
                    String groupByTitle, Integer order, String step) {
        super(extendedProperties);
        this.allowBack = allowBack;
        this.allowCancel = allowCancel;
        this.allowContinue = allowContinue;
        this.allowSaveForLater = allowSaveForLater;
        this.applicationId = applicationId;
        this.backExecutionCode = backExecutionCode;
        this.executionCode = executionCode;
        this.form = form;
        this.groupBy = groupBy;
        this.groupByIcon = groupByIcon;
        this.groupByTitle = groupByTitle;
        this.order = order;
        this.step = step;
    }

    @Override
    public String toString() {
        // Concatenates every field into one line for logging. Null fields print as the text null,
        // and the extended properties held by the superclass are left out. For example, with
        // allowBack=true the text begins ApiSteps{allowBack='true'.
        return "ApiSteps{" +
                "allowBack='" + allowBack + '\'' +
                ", allowCancel='" + allowCancel + '\'' +
                ", allowContinue='" + allowContinue + '\'' +
                ", allowSaveForLater='" + allowSaveForLater + '\'' +
                ", applicationId='" + applicationId + '\'' +
                ", backExecutionCode='" + backExecutionCode + '\'' +
                ", executionCode='" + executionCode + '\'' +
                ", form='" + form + '\'' +
                ", groupBy='" + groupBy + '\'' +
                ", groupByIcon=" + groupByIcon + '\'' +
                ", groupByTitle=" + groupByTitle + '\'' +
                ", order=" + order + '\'' +
                ", step=" + step +
                '}';
    }


}
