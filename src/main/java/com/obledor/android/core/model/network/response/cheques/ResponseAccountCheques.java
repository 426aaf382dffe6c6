/*
 * Models a cheque book listing. The Result holder carries the books, a Count and a HasMorePages
 * flag, all mapped by Gson from those JSON keys. The outer object sends the five common response
 * values to its parent and keeps only the holder. A caller checks getResult() for null and then
 * reads the list, count and flag from it.
 */
package com.obledor.android.core.model.network.response.cheques;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.cheques.ChequeBook;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseAccountCheques extends ResponseObject {

    public class ResponseChequeBooksResult extends ResponseResultObject {

        /**
         * hasMorePages and count are boxed, so either can be null. Unbox them only after a null
         * check, or a NullPointerException follows.
         */
        @SerializedName("HasMorePages")
        private Boolean hasMorePages;

        @SerializedName("Count")
        private Integer count;

        /**
         * The empty list is set before the constructor body runs, but the constructor then
         * overwrites it with its argument. Passing null leaves the field null, and nothing here
         * ties count to the list's size.
         */
        @SerializedName("ChequeBooks")
        private List<ChequeBook> chequeBooks = new ArrayList<ChequeBook>();


        /**
         * Arguments after the extended properties go in the order flag, count, list. The class is
         * non-static, so calling this needs an enclosing ResponseAccountCheques.
         */
        public ResponseChequeBooksResult(List<ExtendedPropertie> extendedPropteries, Boolean hasMorePages, Integer count, List<ChequeBook> chequeBooks) {
            super(extendedPropteries);
            this.hasMorePages = hasMorePages;
            this.count = count;
            this.chequeBooks = chequeBooks;
        }
        /**
         * @return The chequeBooks
         */
        public List<ChequeBook> getChequeBooks() {
            return chequeBooks;
        }

        /**
         * @return The count
         */
        public Integer getCount() {
            return count;
        }

        /**
         * @return The hasMorePages
         */
        public Boolean getHasMorePages() {
            return hasMorePages;
        }

        /**
         * @param chequeBooks The chequeBooks
         */
        public void setChequeBooks(List<ChequeBook> chequeBooks) {
            // Keeps the caller's list itself, so later changes to that list are visible here.
            this.chequeBooks = chequeBooks;
        }

        /**
         * @param count The Count
         */
        public void setCount(Integer count) {
            this.count = count;
        }

        /**
         * @param hasMorePages The hasMorePages
         */
        public void setHasMorePages(Boolean hasMorePages) {
            this.hasMorePages = hasMorePages;
        }

        @Override
        public String toString() {
            return "ResponseChequeBooksResult{" +
                    "hasMorePages=" + hasMorePages +
                    ", count=" + count +
                    ", chequeBooks=" + chequeBooks +
                    '}';
        }
    }

    /**
     * Fixed version id for Java serialization. Changing it makes instances written with the old
     * value unreadable.
     */
    private static final long serialVersionUID = 3921726086156412474L;
    @SerializedName("Result")
    private ResponseChequeBooksResult result;

    public ResponseAccountCheques(ErrorObj errorsObj, List<ApiMessages> messagesObj, Boolean success, MetaInfoObj metaInfoObj, String sessionId, ResponseChequeBooksResult Result) {
        // Forwards five common values to the parent, with success placed before meta info, and
        // stores the holder as given.
        super(errorsObj, messagesObj, success, metaInfoObj, sessionId);
        this.result = Result;
    }

    public ResponseChequeBooksResult getResult() {
        return result;
    }

    public void setResult(ResponseChequeBooksResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints only the holder, which in turn prints every cheque book in the list. A long list
        // gives a long string.
        return "ResponseAccountCheques{" +
                "result=" + result +
                '}';
    }
}
