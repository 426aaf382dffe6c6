/*
 * Groups detail rows under a label with its own Order and Visible flag, decoded by Gson from the
 * keys in its annotations. Groups sort by Order, and each group's DetailItemList rows can be
 * sorted separately by their own Order.
 */
package com.obledor.android.addons.crapayments.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ListGroup implements Serializable, Comparable<ListGroup> {


    @SerializedName(value = "DetailItemList")
    private List<DetailItemList> detailItemList = null;
    @SerializedName(value = "GroupLabel")
    private String groupLabel;
    @SerializedName(value = "Order")
    private Integer order;
    @SerializedName(value = "Visible")
    private Boolean visible;

    /**
     * A group with Order 2 sorts after one with Order 1; a null Order on either group throws
     * NullPointerException during sorting.
     */
    @Override
    public int compareTo(ListGroup listGroup) {
        return getOrder().compareTo(listGroup.getOrder());
    }

    public List<DetailItemList> getDetailItemList() {
        return detailItemList;
    }

    public String getGroupLabel() {
        return groupLabel;
    }

    public Integer getOrder() {
        return order;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setDetailItemList(List<DetailItemList> detailItemList) {
        this.detailItemList = detailItemList;
    }

    public void setGroupLabel(String groupLabel) {
        this.groupLabel = groupLabel;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }


}
