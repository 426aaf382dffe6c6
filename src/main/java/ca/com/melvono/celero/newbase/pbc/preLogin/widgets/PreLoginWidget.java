/*
 * Holds the data that one pre-login widget card displays. PreLoginWidgetsViewPagerAdapter reads it
 * to choose between a removed notice, a percentage of valueForPercentage, or a balance with
 * currency. A static name-to-Bitmap map, shared across all instances, keeps widget images by name.
 */
package ca.com.melvono.celero.newbase.pbc.preLogin.widgets;

import android.graphics.Bitmap;

import java.util.HashMap;

public class PreLoginWidget {

    private Double balance;
    private String name, accountNumber, currency;
    /**
     * The adapter treats 2 as a card and any other non-null value as an account; null leaves the
     * layout's default thumbnail.
     */
    private Integer type;

    private boolean isPercentage, isRemoved;
    /**
     * Divisor for percentage mode: the adapter shows balance / valueForPercentage * 100, capped at
     * 100; both must be non-null when isPercentage is true, as they are unboxed.
     */
    private Double valueForPercentage;

    /**
     * Static, so the map outlives any single widget and is shared by every caller in the process.
     */
    private static HashMap<String, Bitmap> widgetImages = new HashMap<>();

    public PreLoginWidget(String name,  Double balance, String currency, Integer type, String accountNumber, boolean isPercentage, Double valueForPercentage, boolean isRemoved) {
        this.name = name;
        this.balance = balance;
        this.currency = currency;
        this.type = type;
        this.accountNumber = accountNumber;
        this.isPercentage = isPercentage;
        this.valueForPercentage = valueForPercentage;
        this.isRemoved = isRemoved;
    }

    /**
     * Returns the live map, not a copy; changes made through it affect every later lookup.
     */
    public static HashMap<String, Bitmap> getWidgetImages() {
        return widgetImages;
    }

    /**
     * Returns null when no image was stored under that name.
     */
    public static Bitmap getBitmapFromImage(String name) {
        return widgetImages.get(name);
    }

    /**
     * Replaces the whole map; later puts and gets use the new one, so a null argument makes them
     * throw.
     */
    public static void setWidgetImages(HashMap<String, Bitmap> mWidgetImages) {
        widgetImages = mWidgetImages;
    }

    /**
     * A second put with the same name overwrites the earlier bitmap.
     */
    public static void setBitmapFromImage(String name, Bitmap widgetImageIcon) {
        widgetImages.put(name, widgetImageIcon);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getName() {
        return name;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public Integer getType() {
        return type;
    }

    public boolean isPercentage() {
        return isPercentage;
    }

    public void setPercentage(boolean percentage) {
        isPercentage = percentage;
    }

    public Double getValueForPercentage() {
        return valueForPercentage;
    }

    public void setValueForPercentage(Double valueForPercentage) {
        this.valueForPercentage = valueForPercentage;
    }

    public boolean isRemoved() {
        return isRemoved;
    }

    public void setRemoved(boolean removed) {
        isRemoved = removed;
    }

    @Override
    public String toString() {
        return "PreLoginWidget{" +
                "name='" + name + '\'' +
                ", balance=" + balance +
                ", currency='" + currency + '\'' +
                ", type=" + type +
                ", accountNumber='" + accountNumber + '\'' +
                ", isPercentage=" + isPercentage +
                ", valueForPercentage=" + valueForPercentage +
                ", isRemoved=" + isRemoved +
                '}';
    }
}
