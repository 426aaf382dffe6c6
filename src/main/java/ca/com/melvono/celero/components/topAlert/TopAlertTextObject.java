/*
 * Mutable holder for one text of a top alert: the content plus optional overrides for appearance
 * style, colour, typeface, maximum lines, style and size. The constructor sets only the content,
 * and the setters fill the rest before the alert's view is built. TopAlertView passes these
 * objects, title and message, to TopAlertUtils.setTextUISettings.
 */
package ca.com.melvono.celero.components.topAlert;

import android.graphics.Typeface;

/**
 * The message of a top alert and how it is drawn; any attribute left null keeps the view's own.
 */
public class TopAlertTextObject {

    private String textContent;
    /**
     * Boxed types let each override stay null until a setter is called, which tells an unset value
     * apart from 0.
     */
    private Integer textAppearanceStyle;
    private Integer textColor;
    private Typeface textFont;
    private Integer textMaxLines;
    private Integer textStyle;
    private Float textSize;

    public TopAlertTextObject(String textContent) {
        this.textContent = textContent;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public Integer getTextAppearanceStyle() {
        return textAppearanceStyle;
    }

    public void setTextAppearanceStyle(Integer textAppearanceStyle) {
        this.textAppearanceStyle = textAppearanceStyle;
    }

    public Integer getTextColor() {
        return textColor;
    }

    public void setTextColor(Integer textColor) {
        this.textColor = textColor;
    }

    public Typeface getTextFont() {
        return textFont;
    }

    public void setTextFont(Typeface textFont) {
        this.textFont = textFont;
    }

    public Integer getTextMaxLines() {
        return textMaxLines;
    }

    public void setTextMaxLines(Integer textMaxLines) {
        this.textMaxLines = textMaxLines;
    }

    public Integer getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(Integer textStyle) {
        this.textStyle = textStyle;
    }

    public Float getTextSize() {
        return textSize;
    }

    public void setTextSize(Float textSize) {
        this.textSize = textSize;
    }
}
