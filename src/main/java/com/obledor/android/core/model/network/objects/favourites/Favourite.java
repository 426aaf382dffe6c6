/*
 * Models a saved favourite operation as an object that both Gson and Java serialization can
 * handle, with each field bound to the JSON key in its annotation. The items list holds the
 * FavouriteItem label/value pairs that belong to the favourite. The full constructor sets every
 * field at once, while getters and setters read or edit one field at a time. toString prints every
 * field and, through the list's own toString, each item in turn.
 */
package com.obledor.android.core.model.network.objects.favourites;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Favourite implements Serializable {

    /**
     * Static constants are skipped by both Gson and Java serialization, so these tag strings never
     * appear in the JSON or in the serialized form.
     */
    public static final String FAVOURITE_TAG = "favourite";
    public static final String FAVOURITE_LIST_TAG = "favouriteList";
    public static final String FAVOURITE_DIALOG_TAG = "favouriteDialog";

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * field changes. Changing the number makes existing serialized data fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -1593679406715405674L;

    /**
     * iD, operationId and favoritId are separate String fields with separate keys; nothing in this
     * class links them or checks them against each other.
     */
    @SerializedName("ID")
    private String iD;

    @SerializedName("Name")
    private String name;

    /**
     * channel, operationType and type are raw Integer codes; no enum or range check constrains
     * them here.
     */
    @SerializedName("Channel")
    private Integer channel;

    @SerializedName("OperationType")
    private Integer operationType;

    @SerializedName("Type")
    private Integer type;

    @SerializedName("OperationId")
    private String operationId;

    /**
     * All flag fields are Boolean wrappers rather than primitives, so they can be null, for
     * example when the constructor receives null. Unboxing such a null into a boolean throws
     * NullPointerException.
     */
    @SerializedName("Status")
    private Boolean status;

    @SerializedName("IsPreferential")
    private Boolean isPreferential;

    /**
     * amount is kept as a String next to its currency, so no parsing, rounding or currency check
     * happens in this class.
     */
    @SerializedName("Amount")
    private String amount;

    @SerializedName("Currency")
    private String currency;

    /**
     * This empty list is only a starting value, because the constructor overwrites it with its
     * argument; passing null there leaves items null.
     */
    @SerializedName("Items")
    private List<FavouriteItem> items = new ArrayList<>();

    @SerializedName("IsNumberAccount")
    private Boolean isNumberAccount;

    @SerializedName("IsOwnAccount")
    private Boolean isOwnAccount;

    @SerializedName("FavoritId")
    private String favoritId;

    @SerializedName("Image")
    private String image;

    @SerializedName("Destin")
    private String destin;

    @SerializedName("IsVisible")
    private Boolean isVisible;

    @SerializedName("Order")
    private Integer order;

    @SerializedName("SourceAccountNumber")
    private String sourceAccountNumber;

    /**
     * Key spellings must match the JSON exactly, including FavouritOwner and the lowercase
     * isShared and isOwner below. Correcting a spelling in an annotation would stop Gson reading
     * the existing key.
     */
    @SerializedName("FavouritOwner")
    private String favouritOwner;

    @SerializedName("isShared")
    private Boolean isShared;

    @SerializedName("isOwner")
    private Boolean isOwner;

    @SerializedName("OwnerName")
    private String ownerName;

    /**
     * Parameters follow the field order, and many neighbours share a type, such as several
     * Strings, Booleans or Integers in a row. Swapped arguments therefore compile silently, so
     * callers must match positions with care.
     */
    public Favourite(String iD, String name, Integer channel, Integer operationType, Integer type, String operationId, Boolean status, Boolean isPreferential, String amount,
                     String currency, List<FavouriteItem> items, Boolean isNumberAccount, Boolean isOwnAccount, String favoritId, String image, String destin, Boolean isVisible,
                     Integer order, String sourceAccountNumber, String favouritOwner, Boolean isShared, Boolean isOwner, String ownerName) {
        super();
        this.iD = iD;
        this.name = name;
        this.channel = channel;
        this.operationType = operationType;
        this.type = type;
        this.operationId = operationId;
        this.status = status;
        this.isPreferential = isPreferential;
        this.amount = amount;
        this.currency = currency;
        // Stores the caller's list reference itself, so later changes the caller makes to that
        // list show up in this favourite.
        this.items = items;
        this.isNumberAccount = isNumberAccount;
        this.isOwnAccount = isOwnAccount;
        this.favoritId = favoritId;
        this.image = image;
        this.destin = destin;
        this.isVisible = isVisible;
        this.order = order;
        this.sourceAccountNumber = sourceAccountNumber;
        this.favouritOwner = favouritOwner;
        this.isShared = isShared;
        this.isOwner = isOwner;
        this.ownerName = ownerName;
    }


    public String getAmount() {
        return amount;
    }
    public Integer getChannel() {
        return channel;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDestin() {
        return destin;
    }

    public String getFavoritId() {
        return favoritId;
    }

    public String getFavouritOwner() {
        return favouritOwner;
    }


    public String getImage() {
        return image;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this favourite.
     */
    public List<FavouriteItem> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    /**
     * The Boolean getters drop the "is" prefix of their field and return the wrapper, which may be
     * null.
     */
    public Boolean getNumberAccount() {
        return isNumberAccount;
    }

    public String getOperationId() {
        return operationId;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public Integer getOrder() {
        return order;
    }

    public Boolean getOwnAccount() {
        return isOwnAccount;
    }

    public Boolean getOwner() {
        return isOwner;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public Boolean getPreferential() {
        return isPreferential;
    }

    public Boolean getShared() {
        return isShared;
    }

    public String getSourceAccountNumber() {
        return sourceAccountNumber;
    }

    public Boolean getStatus() {
        return status;
    }


    public Integer getType() {
        return type;
    }

    public Boolean getVisible() {
        return isVisible;
    }

    public String getiD() {
        return iD;
    }


    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDestin(String destin) {
        this.destin = destin;
    }

    public void setFavoritId(String favoritId) {
        this.favoritId = favoritId;
    }

    public void setFavouritOwner(String favouritOwner) {
        this.favouritOwner = favouritOwner;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Replaces the list reference outright; a null argument leaves items null and getItems then
     * returns null.
     */
    public void setItems(List<FavouriteItem> items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberAccount(Boolean numberAccount) {
        isNumberAccount = numberAccount;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setOwnAccount(Boolean ownAccount) {
        isOwnAccount = ownAccount;
    }

    public void setOwner(Boolean owner) {
        isOwner = owner;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPreferential(Boolean preferential) {
        isPreferential = preferential;
    }

    public void setShared(Boolean shared) {
        isShared = shared;
    }

    public void setSourceAccountNumber(String sourceAccountNumber) {
        this.sourceAccountNumber = sourceAccountNumber;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setVisible(Boolean visible) {
        isVisible = visible;
    }

    public void setiD(String iD) {
        this.iD = iD;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes while numbers, flags and the item list are not.
        // items expands through FavouriteItem.toString, giving text such as
        // items=[FavouriteItem{labelId=1, value='x'}], and a null list prints as items=null.
        StringBuilder builder = new StringBuilder();
        builder.append("Favourite{");
        builder.append("iD='");
        builder.append(iD);
        builder.append('\'');
        builder.append(", name='");
        builder.append(name);
        builder.append('\'');
        builder.append(", channel=");
        builder.append(channel);
        builder.append(", operationType=");
        builder.append(operationType);
        builder.append(", type=");
        builder.append(type);
        builder.append(", operationId='");
        builder.append(operationId);
        builder.append('\'');
        builder.append(", status=");
        builder.append(status);
        builder.append(", isPreferential=");
        builder.append(isPreferential);
        builder.append(", amount='");
        builder.append(amount);
        builder.append('\'');
        builder.append(", currency='");
        builder.append(currency);
        builder.append('\'');
        builder.append(", items=");
        builder.append(items);
        builder.append(", isNumberAccount=");
        builder.append(isNumberAccount);
        builder.append(", isOwnAccount=");
        builder.append(isOwnAccount);
        builder.append(", favoritId='");
        builder.append(favoritId);
        builder.append('\'');
        builder.append(", image='");
        builder.append(image);
        builder.append('\'');
        builder.append(", destin='");
        builder.append(destin);
        builder.append('\'');
        builder.append(", isVisible=");
        builder.append(isVisible);
        builder.append(", order=");
        builder.append(order);
        builder.append(", sourceAccountNumber='");
        builder.append(sourceAccountNumber);
        builder.append('\'');
        builder.append(", favouritOwner='");
        builder.append(favouritOwner);
        builder.append('\'');
        builder.append(", isShared=");
        builder.append(isShared);
        builder.append(", isOwner=");
        builder.append(isOwner);
        builder.append(", ownerName='");
        builder.append(ownerName);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
