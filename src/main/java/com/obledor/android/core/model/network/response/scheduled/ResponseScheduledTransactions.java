/*
 * Holds the decoded reply that lists scheduled transactions. The envelope fields go to
 * ResponseObject, and the "Result" object maps onto the inner result class. That result holds a
 * more-pages flag, a count, an index string and the list of ScheduledItem entries. All are stored
 * as received; nothing here fetches further pages or checks the count against the list.
 */
package com.obledor.android.core.model.network.response.scheduled;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.scheduled.ScheduledItem;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so the Java serialization id follows the class's structure and
 * changes whenever its members change.
 */
public class ResponseScheduledTransactions extends ResponseObject {

    @SerializedName("Result")
    private ResponseScheduledTransactionsResult result;

    public ResponseScheduledTransactions(ErrorObj errorObj, List<ApiMessages> apiMessages, Boolean operationSuccess, MetaInfoObj metaInfo, String actionVersion, ResponseScheduledTransactionsResult result) {
        super(errorObj, apiMessages, operationSuccess, metaInfo, actionVersion);
        this.result = result;
    }

    public ResponseScheduledTransactionsResult getResult() {
        return result;
    }

    public void setResult(ResponseScheduledTransactionsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseScheduledTransactions{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so it must be created through an enclosing
     * ResponseScheduledTransactions instance.
     */
    public class ResponseScheduledTransactionsResult extends ResponseResultObject {

        /**
         * A Boolean wrapper that is null when absent; unboxing it in a condition can throw
         * NullPointerException.
         */
        @SerializedName("HasMorePages")
        private Boolean hasMorePages;

        /**
         * Reported by the reply and not derived from scheduledItems, so it can differ from
         * scheduledItems.size().
         */
        @SerializedName("Count")
        private Integer count;

        /**
         * Kept as opaque text; this class neither parses it nor uses it.
         */
        @SerializedName("Index")
        private String index;

        /**
         * The constructor replaces this empty list with its argument, so an instance built through
         * it holds exactly the list passed, null included.
         */
        @SerializedName("ScheduledItems")
        private List<ScheduledItem> scheduledItems = new ArrayList<>();

        public ResponseScheduledTransactionsResult(List<ExtendedPropertie> extendedProperties, Boolean hasMorePages, Integer count, String index, List<ScheduledItem> scheduledItems) {
            super(extendedProperties);
            this.hasMorePages = hasMorePages;
            this.count = count;
            this.index = index;
            this.scheduledItems = scheduledItems;
        }

        public Integer getCount() {
            return count;
        }

        public Boolean getHasMorePages() {
            return hasMorePages;
        }

        public String getIndex() {
            return index;
        }

        public List<ScheduledItem> getScheduledItems() {
            return scheduledItems;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setHasMorePages(Boolean hasMorePages) {
            this.hasMorePages = hasMorePages;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setScheduledItems(List<ScheduledItem> scheduledItems) {
            this.scheduledItems = scheduledItems;
        }

        @Override
        public String toString() {
            // Only index is quoted, and scheduledItems prints through the list's toString, which
            // calls toString on each ScheduledItem.
            return "ResponseScheduledTransactionsResult{" +
                    "hasMorePages=" + hasMorePages +
                    ", count=" + count +
                    ", index='" + index + '\'' +
                    ", scheduledItems=" + scheduledItems +
                    '}';
        }
    }
}
