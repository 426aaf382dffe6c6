/*
 * Holds the widgets shown before login. ResponseObject keeps the five-value envelope. The inner
 * result maps the JSON "Widgets" array to PreLoginWidgets objects and "Count" to an Integer. The
 * count is stored apart from the list, so code should not assume that count equals widgets.size().
 */
package com.obledor.android.core.model.network.response.widgets;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponsePreLoginWidgets extends ResponseObject {

    private static final long serialVersionUID = 3921726086156412474L;

    @SerializedName("Result")
    private ResponsePreLoginWidgetsResult result;

    /**
     * The parameter is spelled metainfo here, and it is passed to ResponseObject in the same
     * position as metaInfo in the other responses.
     */
    public ResponsePreLoginWidgets(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metainfo, String TokenId, ResponsePreLoginWidgetsResult result) {
        super(error, messages, success, metainfo, TokenId);
        this.result = result;
    }

    public ResponsePreLoginWidgetsResult getResult() {
        return result;
    }

    public void setResult(ResponsePreLoginWidgetsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponsePreLoginWidgets{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so each instance keeps a reference to its enclosing
     * response, and Java serialization would write that reference out along with it.
     */
    public class ResponsePreLoginWidgetsResult extends ResponseResultObject {

        private static final long serialVersionUID = 2587466022342146620L;
        /**
         * The empty ArrayList is replaced by the constructor argument, so a null argument leaves
         * widgets null despite the initializer.
         */
        @SerializedName(value = "Widgets")
        private List<PreLoginWidgets> widgets = new ArrayList<>();
        /**
         * Boxed Integer, so a missing "Count" leaves it null, and unboxing it without a check
         * throws NullPointerException.
         */
        @SerializedName(value = "Count")
        private Integer count;

        public ResponsePreLoginWidgetsResult(List<ExtendedPropertie> extendedProperties, List<PreLoginWidgets> widgets, Integer count) {
            super(extendedProperties);
            this.widgets = widgets;
            this.count = count;
        }

        public Integer getCount() {
            return count;
        }

        public List<PreLoginWidgets> getWidgets() {
            return widgets;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setWidgets(List<PreLoginWidgets> widgets) {
            this.widgets = widgets;
        }

        @Override
        public String toString() {
            return "ResponsePreLoginWidgetsResult{" +
                    "widgets=" + widgets +
                    ", count=" + count +
                    '}';
        }
    }
}
