/*
 * Holds the label, styling and tap callback for one alert dialog button. AlertViewUtils.bindButton
 * copies the styling onto a button, and AlertDialogFragment calls the callback when that button is
 * tapped. Each styling field left null keeps the button's layout default, because binding skips
 * null values.
 */
package alert;

import android.graphics.Typeface;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class AlertButtonObject implements Serializable {

    @NonNull
    private String textContent;
    /**
     * Color resource id, not a raw ARGB value; binding resolves it through the context's
     * resources.
     */
    private Integer textColor;
    /**
     * Size in dip; binding passes its int value to the button.
     */
    private Integer textSize;
    /**
     * Style flags; binding passes them with a null typeface to the button's setTypefaceWithStyle,
     * after any textFont has been applied.
     */
    private Integer textStyle;
    private Integer textMaxLines;
    private Typeface textFont;
    private Integer textAppearanceStyle;
    /**
     * Color resource id; a non-null buttonLayoutDrawable is applied later during binding and
     * replaces this background.
     */
    private Integer buttonBackgroundColor;
    private Integer buttonLayoutDrawable;
    @NonNull
    private AlertButtonClickListener ebkAlertButtonClickInterface;
    private boolean buttonTextAllCaps = false;

    /**
     * Only the label and the callback are required; every styling field starts null, so the button
     * keeps its defaults until a setter fills one in.
     */
    public AlertButtonObject(@NonNull String textContent, @NonNull AlertButtonClickListener ebkAlertButtonClickInterface) {
        this.textContent = textContent;
        this.ebkAlertButtonClickInterface = ebkAlertButtonClickInterface;
    }

    public Integer getButtonBackgroundColor() {
        return buttonBackgroundColor;
    }

    public Integer getButtonLayoutDrawable() {
        return buttonLayoutDrawable;
    }

    @NonNull
    public AlertButtonClickListener getEbkAlertButtonClickInterface() {
        return ebkAlertButtonClickInterface;
    }

    public Integer getTextAppearanceStyle() {
        return textAppearanceStyle;
    }

    public Integer getTextColor() {
        return textColor;
    }

    @NonNull
    public String getTextContent() {
        return textContent;
    }

    public Typeface getTextFont() {
        return textFont;
    }

    public Integer getTextMaxLines() {
        return textMaxLines;
    }

    public Integer getTextSize() {
        return textSize;
    }

    public Integer getTextStyle() {
        return textStyle;
    }

    public void setButtonLayoutDrawable(Integer buttonLayoutDrawable) {
        this.buttonLayoutDrawable = buttonLayoutDrawable;
    }

    public void setTextColor(Integer textColor) {
        this.textColor = textColor;
    }

    @Override
    public String toString() {
        return "EbkAlertButtonObject{" +
                "textContent='" + textContent + '\'' +
                ", textColor=" + textColor +
                ", textSize=" + textSize +
                ", textStyle=" + textStyle +
                ", textMaxLines=" + textMaxLines +
                ", textFont=" + textFont +
                ", textAppearanceStyle=" + textAppearanceStyle +
                ", ebkAlertButtonClickInterface=" + ebkAlertButtonClickInterface +
                ", buttonBackgroundColor=" + buttonBackgroundColor +
                ", buttonLayoutDrawable=" + buttonLayoutDrawable +
                ", buttonTextAllCaps=" + buttonTextAllCaps +
                '}';
    }


}
