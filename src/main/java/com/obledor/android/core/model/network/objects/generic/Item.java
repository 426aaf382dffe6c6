/*
 * Holds an integer ID and a name read from the JSON keys ID and Name; Filters uses it as the
 * element type of its item list.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, Java derives one from the class shape, so any member change
 * breaks older serialized forms.
 */
public class Item implements Serializable {
    /**
     * Boxed Integer, so a missing ID stays null, and assigning getiD() to an int then throws
     * NullPointerException.
     */
    @SerializedName("ID")
    private Integer iD;
    @SerializedName("Name")
    private String name;

    public Item(Integer iD, String name) {
        this.iD = iD;
        this.name = name;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @return
     *     The iD
     */
    public Integer getiD() {
        return iD;
    }

    /**
     * 
     * @param name
     *     The Name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @param iD
     *     The ID
     */
    public void setiD(Integer iD) {
        this.iD = iD;
    }

    @Override
    public String toString() {
        return "Item{" +
                "iD=" + iD +
                ", name='" + name + '\'' +
                '}';
    }
}
