/*
 * Holds one loyalty card's data as a mutable bean that can go through Java serialization: barcode
 * and its format, name, front and back photo strings, expiry date and reminder settings, category,
 * a favourite flag and a pre-login flag. Each instance gets a random UUID when it is created. The
 * all-fields constructor keeps that UUID, while copyOfLoyaltyCard carries the original's UUID over
 * to the copy, so both objects refer to the same card. Nothing is validated or computed; fields
 * change only through the accessors.
 */
package com.obledor.android.core.model.network.objects.loyaltyCards;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

public class LoyaltyCard implements Serializable {

    /**
     * Runs before every constructor body, so each new card starts with its own random UUID,
     * including the empty one built inside copyOfLoyaltyCard. There is no setter, so the value
     * changes only where copyOfLoyaltyCard overwrites it in the new instance.
     */
    private UUID loyaltyCardUUID = UUID.randomUUID();
    private String barcode;
    private String barcodeFormat;
    private String name;
    private String frontPhoto;
    private String backPhoto;
    private Date expiryDate;
    private String number;
    private UUID categoryId;
    private boolean expiryNotification;
    private Date dateExpiryNotification;
    private boolean isFavourite;
    /**
     * Boxed, unlike isFavourite. It is null on a card made with the empty constructor or given
     * null, and unboxing the result of isShowPreLogin then throws NullPointerException.
     */
    private Boolean showPreLogin;

    /**
     * Leaves every field at null or false except the random UUID.
     */
    public LoyaltyCard() {
    }

    /**
     * Loyalty Card Constructor
     */
    public LoyaltyCard(String barcode, String barcodeFormat, String name, String frontPhoto, String backPhoto,
                       Date expiryDate, String number, UUID categoryId, boolean expiryNotification,
                       Date dateExpiryNotification, boolean isFavourite, Boolean showPreLogin) {
        // Takes every field except the UUID. Two cards built from identical arguments therefore
        // still have different identities.
        this.barcode = barcode;
        this.barcodeFormat = barcodeFormat;
        this.name = name;
        this.frontPhoto = frontPhoto;
        this.backPhoto = backPhoto;
        this.expiryDate = expiryDate;
        this.number = number;
        this.categoryId = categoryId;
        this.expiryNotification = expiryNotification;
        this.dateExpiryNotification = dateExpiryNotification;
        this.isFavourite = isFavourite;
        this.showPreLogin = showPreLogin;
    }

    /**
     * Class Methods
     */
    public LoyaltyCard copyOfLoyaltyCard(){
        // Built empty so that the fresh UUID from the initializer can be replaced on the next
        // line; without that step the copy would count as a different card.
        final LoyaltyCard card = new LoyaltyCard();
        card.loyaltyCardUUID = this.loyaltyCardUUID;
        card.barcode = this.barcode;
        card.barcodeFormat = this.barcodeFormat;
        card.name = this.name;
        card.frontPhoto = this.frontPhoto;
        card.backPhoto = this.backPhoto;
        // The copy is shallow. Both cards share the same Date objects, so calling setTime on a
        // returned Date changes both, while calling setExpiryDate changes only one.
        card.expiryDate = this.expiryDate;
        card.number = this.number;
        card.categoryId = this.categoryId;
        card.expiryNotification = this.expiryNotification;
        card.dateExpiryNotification = this.dateExpiryNotification;
        card.isFavourite = this.isFavourite;
        card.showPreLogin = this.showPreLogin;
        return card;
    }
    /**
     * Getters and Setters
     */
    public String getBackPhoto() {
        return backPhoto;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getBarcodeFormat() {
        return barcodeFormat;
    }

    public UUID getCategoryId() {
        return categoryId;
    }

    public Date getDateExpiryNotification() {
        return dateExpiryNotification;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public String getFrontPhoto() {
        return frontPhoto;
    }

    public UUID getLoyaltyCardUUID() {
        return loyaltyCardUUID;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public boolean isExpiryNotification() {
        return expiryNotification;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public Boolean isShowPreLogin() {
        return showPreLogin;
    }

    public void setBackPhoto(String backPhoto) {
        this.backPhoto = backPhoto;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setBarcodeFormat(String barcodeFormat) {
        this.barcodeFormat = barcodeFormat;
    }

    public void setCategoryId(UUID categoryId) {
        this.categoryId = categoryId;
    }

    public void setDateExpiryNotification(Date dateExpiryNotification) {
        this.dateExpiryNotification = dateExpiryNotification;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setExpiryNotification(boolean expiryNotification) {
        this.expiryNotification = expiryNotification;
    }

    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    public void setFrontPhoto(String frontPhoto) {
        this.frontPhoto = frontPhoto;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Takes a primitive that autoboxes, so this setter can never put null back; only the
     * constructor can.
     */
    public void setShowPreLogin(boolean showPreLogin) {
        this.showPreLogin = showPreLogin;
    }

    /**
     * toString
     */
    @Override
    public String toString() {
        // Null fields print as "null", and dates use Date.toString.
        return "LoyaltyCard{" +
                "loyaltyCardUUID=" + loyaltyCardUUID +
                ", barcode='" + barcode + '\'' +
                ", barcodeFormat='" + barcodeFormat + '\'' +
                ", name='" + name + '\'' +
                ", frontPhoto='" + frontPhoto + '\'' +
                ", backPhoto='" + backPhoto + '\'' +
                ", expiryDate=" + expiryDate +
                ", number='" + number + '\'' +
                ", categoryId=" + categoryId +
                ", expiryNotification=" + expiryNotification +
                ", dateExpiryNotification=" + dateExpiryNotification +
                ", isFavourite=" + isFavourite +
                ", showPreLogin=" + showPreLogin +
                '}';
    }
}
