/*
 * Maps an operation outcome from JSON through Gson: a success flag, a message, and a list of Item_
 * entries. It is a plain holder with accessors and toString.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Result_ implements Serializable {

    private static final long serialVersionUID = -8884229727053400479L;

    @SerializedName(value = "Success")
    private Boolean success;
    @SerializedName(value = "Message")
    private String message;
    /**
     * The default empty list is replaced by the constructor argument, so a null passed there
     * leaves items null.
     */
    @SerializedName(value = "Items")
    private List<Item_> items = new ArrayList<>();

    public Result_(Boolean success, String message, List<Item_> items) {
        this.success = success;
        this.message = message;
        this.items = items;
    }

    public List<Item_> getItems() {
        return items;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the boxed value, which is null when "Success" was absent. Using it directly in a
     * condition would unbox it and throw.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setItems(List<Item_> items) {
        this.items = items;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return "Result_{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", items=" + items +
                '}';
    }
}
