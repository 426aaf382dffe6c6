/*
 * Carries the content for a custom no-access screen: an icon drawable, a title, a description, and
 * up to two button labels with click listeners. NoAccessFragment reads these values only in its
 * CUSTOM_TYPE branch, once they arrive inside NoAccessPageArgs. The class and several getters are
 * package-private, so only code in the noaccess package can build or read it.
 */
package ca.com.melvono.celero.newbase.genericfragment.noaccess;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

class NoAccessCustom {


    /**
     * Each value is stored exactly as given and any of them may be null. A null button text makes
     * NoAccessFragment leave that button as inflated. A null second listener, when the second text
     * is set, makes that button fall back to navigating to the root page.
     */
    public NoAccessCustom(Drawable icon, String descriptionTitle, String description, String button1Text, String button2Text, View.OnClickListener button1ClickListener, View.OnClickListener button2ClickListener) {
        this.icon = icon;
        this.descriptionTitle = descriptionTitle;
        this.description = description;
        this.button1Text = button1Text;
        this.button2Text = button2Text;
        this.button1ClickListener = button1ClickListener;
        this.button2ClickListener = button2ClickListener;
    }

    private Drawable icon;
    private String descriptionTitle;
    private String description;
    /**
     * Each label also decides whether NoAccessFragment applies its button at all, so a listener
     * whose label is null is never attached.
     */
    private String button1Text;
    private String button2Text;
    /**
     * The first listener is attached as given, even if null. The second listener is replaced by
     * root navigation when it is null.
     */
    private View.OnClickListener button1ClickListener;
    private View.OnClickListener button2ClickListener;

    View.OnClickListener getButton1ClickListener() {
        return button1ClickListener;
    }

    String getButton1Text() {
        return button1Text;
    }

    View.OnClickListener getButton2ClickListener() {
        return button2ClickListener;
    }

    String getButton2Text() {
        return button2Text;
    }

    public String getDescription() {
        return description;
    }

    String getDescriptionTitle() {
        return descriptionTitle;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setButton1ClickListener(View.OnClickListener button1ClickListener) {
        this.button1ClickListener = button1ClickListener;
    }

    public void setButton1Text(String button1Text) {
        this.button1Text = button1Text;
    }

    public void setButton2ClickListener(View.OnClickListener button2ClickListener) {
        this.button2ClickListener = button2ClickListener;
    }

    public void setButton2Text(String button2Text) {
        this.button2Text = button2Text;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionTitle(String descriptionTitle) {
        this.descriptionTitle = descriptionTitle;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    /**
     * Drawables and listeners have no custom text here, so they print through their own toString.
     */
    @NonNull
    @Override
    public String toString() {
        return "NoAccessCustom{" +
                "icon=" + icon +
                ", descriptionTitle='" + descriptionTitle + '\'' +
                ", description='" + description + '\'' +
                ", button1Text='" + button1Text + '\'' +
                ", button2Text='" + button2Text + '\'' +
                ", button1ClickListener=" + button1ClickListener +
                ", button2ClickListener=" + button2ClickListener +
                '}';
    }
}
