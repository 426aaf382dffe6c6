/*
 * Holds one account widget's display data for the pre-login pager, plus a static cache of widget
 * bitmaps keyed by image type. PreLoginFragment builds instances from the server's widget list.
 * The image cache is shared by every instance and caller for the life of the process.
 */
package ca.com.melvono.celero.pbc.preLogin;

import android.graphics.Bitmap;

import java.util.HashMap;

public class PreLoginWidget {
    /**
     * Static, so one map serves all widgets; getWidgetImages hands out this same map, so changes
     * made through it change the cache, and setWidgetImages swaps the whole map.
     */
    private static HashMap<String, Bitmap> widgetImages = new HashMap<>();
    private String name;
    private Double balance;
    private String currency;
    private Integer type;
    private String accountNumber;
    private boolean isPercentage;
    private Double valueForPercentage;

    /**
     * isPercentage must not be null: it is unboxed into the primitive field, and a null throws
     * NullPointerException.
     */
    public PreLoginWidget(String name, Double balance, String currency, Integer type, String accountNumber, Boolean isPercentage, Double valueForPercentage) {
        this.name = name;
        this.balance = balance;
        this.currency = currency;
        this.type = type;
        this.accountNumber = accountNumber;
        this.isPercentage = isPercentage;
        this.valueForPercentage = valueForPercentage;
    }

    /**
     * Returns null when no bitmap is stored for imageType.
     */
    public static Bitmap getBitmapFromImage(String imageType) {
        return widgetImages.get(imageType);
    }

    public static HashMap<String, Bitmap> getWidgetImages() {
        return widgetImages;
    }

    /**
     * A second put under the same key replaces the earlier bitmap.
     */
    public static void setBitmapFromImage(String imageType, Bitmap bitmap) {
        widgetImages.put(imageType, bitmap);
    }

    public static void setWidgetImages(HashMap<String, Bitmap> widgetImages) {
        PreLoginWidget.widgetImages = widgetImages;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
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

    /**
     * For example, name A, balance 12.5 and currency USD give PreLoginWidget{name='A',
     * balance=12.5, currency='USD', ...}; null fields print as null.
     */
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
                '}';
    }
}
