/*
 * Pairs a list of Item entries with one Result_ object, read by Gson from the keys Items and
 * Result. The class is Serializable.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Filters implements Serializable{


	private static final long serialVersionUID = -8884229727053400479L;
	/**
	 * The constructor replaces this empty default with whatever list it receives, null included.
	 */
	@SerializedName("Items")
    private List<Item> items = new ArrayList<Item>();
    @SerializedName("Result")
    private Result_ result;

    public Filters(List<Item> items, Result_ result) {
        this.items = items;
        this.result = result;
    }

    /**
     * @return The items
     */
    public List<Item> getItems() {
        return items;
    }

    /**
     * @param items The Items
     */
    public void setItems(List<Item> items) {
        this.items = items;
    }

    /**
     * @return The result
     */
    public Result_ getResult() {
        return result;
    }

    /**
     * @param result The Result
     */
    public void setResult(Result_ result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Items print through List.toString, so each Item appears in its own toString form.
        return "Filters{" +
                "items=" + items +
                ", result=" + result +
                '}';
    }
}
