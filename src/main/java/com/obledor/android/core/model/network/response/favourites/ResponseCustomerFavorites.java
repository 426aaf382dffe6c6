/*
 * Represents a customer's favourites response. The outer object sends the envelope values to the
 * five-argument ResponseObject constructor and keeps the "Result" payload. That payload holds the
 * "Items" array as Favourite entries, plus a second "Result" key of its own, bound to a ResultObj.
 * The JSON therefore nests one Result object inside another, and callers reach the inner status
 * with getResult().getResult().
 */
package com.obledor.android.core.model.network.response.favourites;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ResultObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseCustomerFavorites extends ResponseObject {

    /**
     * Fixed serialization version id. Altering it breaks loading of copies stored earlier through
     * Java serialization.
     */
    private static final long serialVersionUID = -3983622520016297486L;

    @SerializedName("Result")
    private ResponseCustomerFavoritesResult result;

    public ResponseCustomerFavorites(ErrorObj error, List<ApiMessages> messages, Boolean isCompleted,
                                     MetaInfoObj metaInfo, String timeStamp, ResponseCustomerFavoritesResult result) {
        super(error, messages, isCompleted, metaInfo, timeStamp);
        this.result = result;
    }

    public ResponseCustomerFavoritesResult getResult() {
        return result;
    }

    public void setResult(ResponseCustomerFavoritesResult result) {
        this.result = result;
    }

    /**
     * Only result is printed; the envelope fields are omitted.
     */
    @Override
    public String toString() {
        return "ResponseCustomerFavorites{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class, so creating one needs an enclosing ResponseCustomerFavorites, as in
     * outer.new ResponseCustomerFavoritesResult(props, list, status).
     */
    public class ResponseCustomerFavoritesResult extends ResponseResultObject {

        /**
         * Declared as ArrayList rather than List, so the constructor, getter and setter all demand
         * that concrete type. The constructor argument replaces the empty-list initializer and may
         * be null.
         */
        @SerializedName("Items")
        private ArrayList<Favourite> items = new ArrayList<>();

        /**
         * Uses the same "Result" key as the outer field but one level deeper. It is read from
         * inside the outer Result object, so the two never clash.
         */
        @SerializedName("Result")
        private ResultObj result;

        public ResponseCustomerFavoritesResult(List<ExtendedPropertie> extendedProperties, ArrayList<Favourite> items, ResultObj result) {
            super(extendedProperties);
            this.items = items;
            this.result = result;
        }

        public ArrayList<Favourite> getItems() {
            return items;
        }

        public ResultObj getResult() {
            return result;
        }

        public void setItems(ArrayList<Favourite> items) {
            this.items = items;
        }

        public void setResult(ResultObj result) {
            this.result = result;
        }

        @Override
        public String toString() {
            return "ResponseCustomerFavoritesResult{" +
                    "items=" + items +
                    ", result=" + result +
                    '}';
        }
    }
}
