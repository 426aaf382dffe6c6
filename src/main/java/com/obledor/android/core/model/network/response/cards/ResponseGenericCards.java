/*
 * Models a paged reply listing the user's cards. The inner ResponseCurrentAccountsListResult holds
 * the "Cards" array along with "Count" and "HasMorePages". The outer class wraps that result in
 * the shared ResponseObject envelope, and the paging fields tell the caller whether more cards
 * remain to be requested.
 */
package com.obledor.android.core.model.network.response.cards;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseGenericCards extends ResponseObject {

    private static final long serialVersionUID = 2781259414627051038L;

    @SerializedName("Result")
    private ResponseCurrentAccountsListResult result;

    public ResponseGenericCards(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj meta_info, String message, ResponseCurrentAccountsListResult result) {
        super(error, messages, success, meta_info, message);
        this.result = result;
    }

    public ResponseCurrentAccountsListResult getResult() {
        return result;
    }

    public void setResult(ResponseCurrentAccountsListResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseGenericCards{" +
                "result=" + result +
                '}';
    }

    /**
     * The name is used as it stands. The class holds Card entries, and as a non-static inner class
     * it needs an enclosing ResponseGenericCards instance when built with new.
     */
    public class ResponseCurrentAccountsListResult extends ResponseResultObject {

        /**
         * Carries the same number as the outer class. Each class has its own serialization
         * identity, so the two values do not interact.
         */
        private static final long serialVersionUID = 2781259414627051038L;

        @SerializedName("HasMorePages")
        private Boolean hasMorePages;

        @SerializedName("Count")
        private Integer count;

        /**
         * Typed as the concrete ArrayList. The constructor replaces this empty list with its
         * argument, so null stays null.
         */
        @SerializedName("Cards")
        private ArrayList<Card> cards = new ArrayList<>();

        /**
         * The arguments come in the order hasMorePages, count, cards, the same order the card
         * transactions result uses.
         */
        public ResponseCurrentAccountsListResult(List<ExtendedPropertie> extendedProperties, Boolean hasMorePages, Integer count, ArrayList<Card> cards) {
            super(extendedProperties);
            this.hasMorePages = hasMorePages;
            this.count = count;
            this.cards = cards;
        }

        /**
         * Returns the stored list itself, so callers that sort or filter it change this response.
         */
        public ArrayList<Card> getCards() {
            return cards;
        }

        public Integer getCount() {
            return count;
        }

        /**
         * Boxed Boolean that is null when "HasMorePages" is missing, so unboxing it directly
         * throws NullPointerException.
         */
        public Boolean getHasMorePages() {
            return hasMorePages;
        }

        public void setCards(ArrayList<Card> cards) {
            this.cards = cards;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setHasMorePages(Boolean hasMorePages) {
            this.hasMorePages = hasMorePages;
        }

        @Override
        public String toString() {
            return "ResponseCurrentAccountsListResult{" +
                    "hasMorePages=" + hasMorePages +
                    ", count=" + count +
                    ", cards=" + cards +
                    '}';
        }
    }
}
