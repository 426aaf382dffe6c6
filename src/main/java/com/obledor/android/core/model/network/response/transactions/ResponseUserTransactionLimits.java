/*
 * Models the user's transaction limits. The outer object passes the wider envelope, including
 * requestId, responseId and a ProgressObj, to ResponseObject, and its Result key maps to a
 * LimitCollection holding a TotalCount and a Limits list of PairLimitTimeUnit entries. Each entry
 * pairs a time unit with a limit value, an effected value and a limit type id. Unlike the other
 * responses, the result does not extend ResponseResultObject, so it carries no extended
 * properties.
 */
package com.obledor.android.core.model.network.response.transactions;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.io.Serializable;
import java.util.List;

public class ResponseUserTransactionLimits extends ResponseObject {
    @SerializedName("Result")
    private LimitCollection result;

    /**
     * Takes success after progress, unlike the five-argument envelope in the sibling responses
     * where it follows messages; the eight envelope values reach the superclass in the order
     * received.
     */
    public ResponseUserTransactionLimits(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String requestId,
                                         String responseId, ProgressObj progress, Boolean success, String eventCode, LimitCollection result) {
        super(error, messages, metaInfo, requestId, responseId, progress, success, eventCode);
        this.result = result;
    }

    public LimitCollection getResult() {
        return result;
    }

    public void setResult(LimitCollection result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseUserTransactionLimits{" +
                "result=" + result +
                '}';
    }

    /**
     * Static and Serializable on its own rather than extending ResponseResultObject, so it can be
     * built without an enclosing response.
     */
    public static class LimitCollection implements Serializable {

        @SerializedName("TotalCount")
        private Integer totalCount;
        @SerializedName("Limits")
        private List<PairLimitTimeUnit> pairLimitTimeUnitList;

        public LimitCollection(Integer totalCount, List<PairLimitTimeUnit> pairLimitTimeUnitList) {
            this.totalCount = totalCount;
            this.pairLimitTimeUnitList = pairLimitTimeUnitList;
        }

        public List<PairLimitTimeUnit> getPairLimitTimeUnitList() {
            return pairLimitTimeUnitList;
        }

        public Integer getTotalCount() {
            return totalCount;
        }

        public void setPairLimitTimeUnitList(List<PairLimitTimeUnit> pairLimitTimeUnitList) {
            this.pairLimitTimeUnitList = pairLimitTimeUnitList;
        }

        public void setTotalCount(Integer totalCount) {
            this.totalCount = totalCount;
        }

        @Override
        public String toString() {
            return "LimitCollection{" +
                    "totalCount=" + totalCount +
                    ", pairLimitTimeUnitList=" + pairLimitTimeUnitList +
                    '}';
        }
    }

    /**
     * One limit entry, and static, so it can be created on its own. For example, new
     * PairLimitTimeUnit(unit, 500f, 120f, 1) gives getLimitValue() 500.0 and getEffectedValue()
     * 120.0.
     */
    public static class PairLimitTimeUnit implements Serializable {
        @SerializedName("TimeUnit")
        private String timeUnit;
        /**
         * These two are primitive floats and can never be null, while LimitTypeId is boxed and may
         * be.
         */
        @SerializedName("LimitValue")
        private float limitValue;
        @SerializedName("EffectedValue")
        private float effectedValue;
        @SerializedName("LimitTypeId")
        private Integer limitTypeId;

        public PairLimitTimeUnit(String timeUnit, float limitValue, float effectedValue, Integer limitTypeId) {
            this.timeUnit = timeUnit;
            this.limitValue = limitValue;
            this.effectedValue = effectedValue;
            this.limitTypeId = limitTypeId;
        }

        public float getEffectedValue() {
            return effectedValue;
        }

        public Integer getLimitTypeId() {
            return limitTypeId;
        }

        public float getLimitValue() {
            return limitValue;
        }

        public String getTimeUnit() {
            return timeUnit;
        }

        public void setEffectedValue(float effectedValue) {
            this.effectedValue = effectedValue;
        }

        public void setLimitTypeId(Integer limitTypeId) {
            this.limitTypeId = limitTypeId;
        }

        public void setLimitValue(float limitValue) {
            this.limitValue = limitValue;
        }

        public void setTimeUnit(String timeUnit) {
            this.timeUnit = timeUnit;
        }

        @Override
        public String toString() {
            return "PairLimitTimeUnit{" +
                    "timeUnit='" + timeUnit + '\'' +
                    ", limitValue=" + limitValue +
                    ", effectedValue=" + effectedValue +
                    ", limitTypeId=" + limitTypeId +
                    '}';
        }
    }
}
