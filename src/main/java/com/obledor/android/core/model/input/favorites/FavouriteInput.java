/*
 * Implements Serializable and holds twenty-three favourite fields, built either field by field or
 * by copying a Favourite network object. The copy constructor reads each value through Favourite's
 * getters and turns each FavouriteItem into a FavouriteItemInput, so the list it holds is new and
 * separate from the source's. Every field is a String, boxed Integer, boxed Boolean or list, so
 * any of them can be null. The Boolean getters and setters drop the "is" prefix of their fields,
 * so getNumberAccount reads isNumberAccount. No value is validated, and every field has a setter.
 */
package com.obledor.android.core.model.input.favorites;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.favourites.FavouriteItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FavouriteInput implements Serializable {

    private String iD;
    private String name;
    /**
     * channel, operationType, type and order are boxed Integers, so unboxing one that holds null
     * throws NullPointerException.
     */
    private Integer channel;
    private Integer operationType;
    private Integer type;
    private String operationId;
    private Boolean status;
    private Boolean isPreferential;
    private String amount;
    private String currency;
    /**
     * Starts as an empty ArrayList so the copy constructor can append to it directly. The
     * field-by-field constructor and setItems replace it with whatever reference they receive,
     * including null.
     */
    private List<FavouriteItemInput> items = new ArrayList<>();
    private Boolean isNumberAccount;
    private Boolean isOwnAccount;
    private String favoritId;
    private String image;
    private String destin;
    private Boolean isVisible;
    private Integer order;
    private String sourceAccountNumber;
    private String favouritOwner;
    private Boolean isShared;
    private Boolean isOwner;
    private String ownerName;

    /**
     * Takes every field in declaration order and stores each reference as is; the items list is
     * not copied, so the caller and this object share it.
     */
    public FavouriteInput(String iD, String name, Integer channel, Integer operationType, Integer type, String operationId, Boolean status, Boolean isPreferential, String amount, String currency, List<FavouriteItemInput> items, Boolean isNumberAccount, Boolean isOwnAccount, String favoritId, String image, String destin, Boolean isVisible, Integer order, String sourceAccountNumber, String favouritOwner, Boolean isShared, Boolean isOwner, String ownerName) {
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

    /**
     * Dereferences favour at once, so a null argument throws NullPointerException. Each value is
     * copied through its getter, and Favourite's getPreferential, getNumberAccount, getOwnAccount,
     * getVisible, getShared and getOwner feed the matching is-prefixed fields.
     */
    public FavouriteInput(Favourite favour) {
        this.iD = favour.getiD();
        this.name = favour.getName();
        this.channel = favour.getChannel();
        this.operationType = favour.getOperationType();
        this.type = favour.getType();
        this.operationId = favour.getOperationId();
        this.status = favour.getStatus();
        this.isPreferential = favour.getPreferential();
        this.amount = favour.getAmount();
        this.currency = favour.getCurrency();
        // A null item collection leaves items as the empty list from the field initializer, so
        // right after this constructor getItems never returns null. For example, a Favourite with
        // three items yields three FavouriteItemInput entries, in the order the source iterates
        // them.
        if(favour.getItems() != null){
            for(FavouriteItem item : favour.getItems()){
                this.items.add(new FavouriteItemInput(item));
            }
        }
        this.isNumberAccount = favour.getNumberAccount();
        this.isOwnAccount = favour.getOwnAccount();
        this.favoritId = favour.getFavoritId();
        this.image = favour.getImage();
        this.destin = favour.getDestin();
        this.isVisible = favour.getVisible();
        this.order = favour.getOrder();
        this.sourceAccountNumber = favour.getSourceAccountNumber();
        this.favouritOwner = favour.getFavouritOwner();
        this.isShared = favour.getShared();
        this.isOwner = favour.getOwner();
        this.ownerName = favour.getOwnerName();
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
     * Returns the live list, not a copy, so changes the caller makes appear in this object and in
     * toString.
     */
    public List<FavouriteItemInput> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    /**
     * Reads isNumberAccount; like the other Boolean getters here, it returns null whenever null
     * was stored, for example when copied from a Favourite whose value was null.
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
     * Stores the reference without copying; passing null makes getItems return null.
     */
    public void setItems(List<FavouriteItemInput> items) {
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

    /**
     * Lists all twenty-three fields. items is appended by string concatenation, so a null list
     * prints as null, and otherwise the list's own toString formats the elements.
     */
    @Override
    public String toString() {
        return "FavouriteInput{" +
                "iD='" + iD + '\'' +
                ", name='" + name + '\'' +
                ", channel=" + channel +
                ", operationType=" + operationType +
                ", type=" + type +
                ", operationId='" + operationId + '\'' +
                ", status=" + status +
                ", isPreferential=" + isPreferential +
                ", amount='" + amount + '\'' +
                ", currency='" + currency + '\'' +
                ", items=" + items +
                ", isNumberAccount=" + isNumberAccount +
                ", isOwnAccount=" + isOwnAccount +
                ", favoritId='" + favoritId + '\'' +
                ", image='" + image + '\'' +
                ", destin='" + destin + '\'' +
                ", isVisible=" + isVisible +
                ", order=" + order +
                ", sourceAccountNumber='" + sourceAccountNumber + '\'' +
                ", favouritOwner='" + favouritOwner + '\'' +
                ", isShared=" + isShared +
                ", isOwner=" + isOwner +
                ", ownerName='" + ownerName + '\'' +
                '}';
    }
}
