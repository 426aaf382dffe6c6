/*
 * Carries the text of one dialog line plus optional style overrides, where each null field means
 * the layout's default is kept. The class is Serializable so it can travel in a Bundle. The
 * Typeface is transient, so after deserialization it comes back null and the default font is used.
 */
package alert;

import android.graphics.Typeface;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * Text of an alert dialog line with optional styling. A null field leaves the layout's default.
 */
public class DialogMessage implements Serializable {

    @NonNull
    private String textContent;
    /**
     * A color resource id, resolved when bound.
     */
    private Integer textColor;
    private Integer textSize;
    private Integer textStyle;
    private Integer textMaxLines;
    /**
     * Typeface is not Serializable, hence transient. It does not survive being saved and restored.
     */
    private transient Typeface textFont;
    private Integer textAppearanceStyle;
    private Integer gravity;

    /**
     * Only the text is set here; every style field starts as null.
     */
    public DialogMessage(@NonNull String textContent) {
        this.textContent = textContent;
    }

    @NonNull
    public String getTextContent() {
        return textContent;
    }

    public Integer getTextColor() {
        return textColor;
    }

    public void setTextColor(Integer textColor) {
        this.textColor = textColor;
    }

    public Integer getTextSize() {
        return textSize;
    }

    public Integer getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(Integer textStyle) {
        this.textStyle = textStyle;
    }

    public Integer getTextMaxLines() {
        return textMaxLines;
    }

    public Typeface getTextFont() {
        return textFont;
    }

    public Integer getTextAppearanceStyle() {
        return textAppearanceStyle;
    }

    public Integer getGravity() {
        return gravity;
    }

    public void setGravity(Integer gravity) {
        this.gravity = gravity;
    }
}
