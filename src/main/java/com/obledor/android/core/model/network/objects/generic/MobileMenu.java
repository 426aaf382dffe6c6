/*
 * Represents one menu entry with its child entries in subMenus, so a full menu is a tree rooted at
 * one entry. Gson fills it from JSON, and it can be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle fields in the same order.
 * Because children are written as a list of MobileMenu, the whole subtree travels with its root.
 */
package com.obledor.android.core.model.network.objects.generic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MobileMenu implements Serializable, Parcelable {

    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "parentId")
    private String parentId;
    @SerializedName(value = "mtype")
    private String mtype;
    /**
     * Boxed types so that a value absent from the JSON stays null instead of becoming 0 or false.
     */
    @SerializedName(value = "order")
    private Integer order;
    @SerializedName(value = "isEnabled")
    private Boolean isEnabled;
    @SerializedName(value = "isVisible")
    private Boolean isVisible;
    @SerializedName(value = "url")
    private String url;
    @SerializedName(value = "icon")
    private String icon;
    @SerializedName(value = "description")
    private String description;
    /**
     * The ten-argument constructor overwrites this default with its argument, so passing null
     * there leaves the field null.
     */
    @SerializedName(value = "subMenus")
    private List<MobileMenu> subMenus = new ArrayList<>();

    public MobileMenu(String id, String parentId, String mtype, Integer order, Boolean isEnabled, Boolean isVisible, String url, String icon, String description, List<MobileMenu> subMenus) {
        this.id = id;
        this.parentId = parentId;
        this.mtype = mtype;
        this.order = order;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.url = url;
        this.icon = icon;
        this.description = description;
        this.subMenus = subMenus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getMtype() {
        return mtype;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    /**
     * The accessor names drop the "is" prefix of the field names. Gson maps by field through
     * SerializedName, so renaming accessors does not change JSON mapping.
     */
    public Boolean getEnabled() {
        return isEnabled;
    }

    public void setEnabled(Boolean enabled) {
        isEnabled = enabled;
    }

    public Boolean getVisible() {
        return isVisible;
    }

    public void setVisible(Boolean visible) {
        isVisible = visible;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<MobileMenu> getSubMenus() {
        return subMenus;
    }

    public void setSubMenus(List<MobileMenu> subMenus) {
        this.subMenus = subMenus;
    }

    @Override
    public String toString() {
        return "MobileMenu{" +
                "id='" + id + '\'' +
                ", parentId='" + parentId + '\'' +
                ", mtype='" + mtype + '\'' +
                ", order=" + order +
                ", isEnabled=" + isEnabled +
                ", isVisible=" + isVisible +
                ", url='" + url + '\'' +
                ", icon='" + icon + '\'' +
                ", description='" + description + '\'' +
                ", subMenus=" + subMenus +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.parentId);
        dest.writeString(this.mtype);
        // writeValue stores a type tag before each value, so a null Integer or Boolean is written
        // and later read back as null.
        dest.writeValue(this.order);
        dest.writeValue(this.isEnabled);
        dest.writeValue(this.isVisible);
        dest.writeString(this.url);
        dest.writeString(this.icon);
        dest.writeString(this.description);
        // writeList writes each child with writeValue, which for a Parcelable child records its
        // class and calls its writeToParcel. That makes this recursive over the menu tree.
        dest.writeList(this.subMenus);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. A change to one method needs the
     * same change in the other.
     */
    public MobileMenu(Parcel in) {
        this.subMenus = new ArrayList<MobileMenu>();
        this.id = in.readString();
        this.parentId = in.readString();
        this.mtype = in.readString();
        // readValue returns whatever writeValue stored for this slot, including null, so the casts
        // match the boxed types written above.
        this.order = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isVisible = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.url = in.readString();
        this.icon = in.readString();
        this.description = in.readString();
        // readList appends into the list it is given, so a fresh list is created first.
        // MobileMenu's class loader lets each child be rebuilt as a MobileMenu.
        this.subMenus = new ArrayList<MobileMenu>();
        in.readList(this.subMenus, MobileMenu.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild a menu and, through readList, each of its children.
     */
    public static final Parcelable.Creator<MobileMenu> CREATOR = new Parcelable.Creator<MobileMenu>() {
        @Override
        public MobileMenu createFromParcel(Parcel source) {
            return new MobileMenu(source);
        }

        @Override
        public MobileMenu[] newArray(int size) {
            return new MobileMenu[size];
        }
    };
}
