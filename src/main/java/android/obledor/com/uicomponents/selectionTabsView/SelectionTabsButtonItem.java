/*
 * Holds the content and optional styling of one tab button, which SelectionTabsButtonBinder
 * applies to a Button. Text, click callback and icon come through a constructor. Every other
 * styling field is an Integer or Typeface where null means "leave the button's own setting". Items
 * can travel as Serializable or as Parcelable; writeToParcel and the Parcel constructor must
 * handle fields in the same order, with each nullable Integer preceded by a 0 or 1 presence byte.
 */
package android.obledor.com.uicomponents.selectionTabsView;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class SelectionTabsButtonItem implements Serializable, Parcelable {

    // region Private Members
    @NonNull
    private String textContent;
    /**
     * Not written to a Parcel, so an item rebuilt from a Parcel has a null callback.
     */
    @NonNull
    private SelectionTabsButtonClickInterface selectionTabsButtonClickInterface;
    /**
     * Drawable resource id; the binder unboxes it when setting the compound drawable.
     */
    @NonNull
    private Integer iconDrawable;
    /**
     * Colour resource id, resolved through the resources when bound.
     */
    private Integer textColor;
    /**
     * Applied in dp units by the binder.
     */
    private Integer textSize;
    /**
     * Typeface style constant, such as bold, applied to the default typeface.
     */
    private Integer textStyle;
    private Integer textMaxLines;
    /**
     * Not written to a Parcel, so it is lost after a Parcel round trip.
     */
    private Typeface textFont;
    /**
     * Style resource id passed to setTextAppearance.
     */
    private Integer textAppearanceStyle;
    private Integer buttonBackgroundColor;
    /**
     * Background drawable resource id, applied after buttonBackgroundColor, so it wins when both
     * are set.
     */
    private Integer buttonLayoutDrawable;
    private boolean buttonTextAllCaps = false;
    /**
     * Holds an IconPosition int value; the default is top, and the binder also treats null as top.
     */
    private Integer iconPosition = IconPosition.ICON_POSITION_TOP.getValue();
    /**
     * Set only through its setter; the binder uses it only when textContent is empty.
     */
    private String contentDescription;
    // endregion

    // region Constructor
    public SelectionTabsButtonItem(@NonNull String textContent,
                                   @NonNull SelectionTabsButtonClickInterface selectionTabsButtonClickInterface,
                                   @NonNull Integer iconDrawable) {
        // Leaves every styling field null, allCaps false and iconPosition at top.
        this.textContent = textContent;
        this.selectionTabsButtonClickInterface = selectionTabsButtonClickInterface;
        this.iconDrawable = iconDrawable;
    }

    public SelectionTabsButtonItem(@NonNull String textContent,
                                   @NonNull SelectionTabsButtonClickInterface selectionTabsButtonClickInterface,
                                   @NonNull Integer iconDrawable,
                                   Integer textColor,
                                   Integer textSize,
                                   Integer textStyle,
                                   Integer textMaxLines,
                                   Typeface textFont,
                                   Integer textAppearanceStyle,
                                   Integer buttonBackgroundColor,
                                   Integer buttonLayoutDrawable,
                                   boolean buttonTextAllCaps,
                                   Integer iconPosition) {
        // A null iconPosition here replaces the top default, and the binder still treats it as
        // top; contentDescription stays null.
        this.textContent = textContent;
        this.selectionTabsButtonClickInterface = selectionTabsButtonClickInterface;
        this.iconDrawable = iconDrawable;
        this.textColor = textColor;
        this.textSize = textSize;
        this.textStyle = textStyle;
        this.textMaxLines = textMaxLines;
        this.textFont = textFont;
        this.textAppearanceStyle = textAppearanceStyle;
        this.buttonBackgroundColor = buttonBackgroundColor;
        this.buttonLayoutDrawable = buttonLayoutDrawable;
        this.buttonTextAllCaps = buttonTextAllCaps;
        this.iconPosition = iconPosition;
    }

    public String getContentDescription() {
        return contentDescription;
    }
    // endregion
    // region Getters/Setters

    @NonNull
    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(@NonNull String textContent) {
        this.textContent = textContent;
    }

    @NonNull
    public SelectionTabsButtonClickInterface getSelectionTabsButtonClickInterface() {
        return selectionTabsButtonClickInterface;
    }

    public void setSelectionTabsButtonClickInterface(@NonNull SelectionTabsButtonClickInterface selectionTabsButtonClickInterface) {
        this.selectionTabsButtonClickInterface = selectionTabsButtonClickInterface;
    }

    @NonNull
    public Integer getIconDrawable() {
        return iconDrawable;
    }

    public void setIconDrawable(@NonNull Integer iconDrawable) {
        this.iconDrawable = iconDrawable;
    }

    /**
     * Reads in the exact order writeToParcel writes: text, eight nullable Integers, the allCaps
     * byte, iconPosition, then contentDescription. For example, a null textColor was written as a
     * single 0 byte with no int, so the reader must skip readInt for it.
     */
    protected SelectionTabsButtonItem(Parcel in) {
        textContent = in.readString();
        // Checking the presence byte first matters, because reading an int that was never written
        // would consume the next field's bytes and shift every later field.
        if (in.readByte() == 0) {
            iconDrawable = null;
        } else {
            iconDrawable = in.readInt();
        }
        if (in.readByte() == 0) {
            textColor = null;
        } else {
            textColor = in.readInt();
        }
        if (in.readByte() == 0) {
            textSize = null;
        } else {
            textSize = in.readInt();
        }
        if (in.readByte() == 0) {
            textStyle = null;
        } else {
            textStyle = in.readInt();
        }
        if (in.readByte() == 0) {
            textMaxLines = null;
        } else {
            textMaxLines = in.readInt();
        }
        if (in.readByte() == 0) {
            textAppearanceStyle = null;
        } else {
            textAppearanceStyle = in.readInt();
        }
        if (in.readByte() == 0) {
            buttonBackgroundColor = null;
        } else {
            buttonBackgroundColor = in.readInt();
        }
        if (in.readByte() == 0) {
            buttonLayoutDrawable = null;
        } else {
            buttonLayoutDrawable = in.readInt();
        }
        // allCaps takes a single byte with no presence flag, since a primitive boolean cannot be
        // null.
        buttonTextAllCaps = in.readByte() != 0;
        if (in.readByte() == 0) {
            iconPosition = null;
        } else {
            iconPosition = in.readInt();
        }
        contentDescription = in.readString();
    }

    /**
     * Android uses this to rebuild items and typed arrays from a Parcel.
     */
    public static final Creator<SelectionTabsButtonItem> CREATOR = new Creator<SelectionTabsButtonItem>() {
        @Override
        public SelectionTabsButtonItem createFromParcel(Parcel in) {
            return new SelectionTabsButtonItem(in);
        }

        @Override
        public SelectionTabsButtonItem[] newArray(int size) {
            return new SelectionTabsButtonItem[size];
        }
    };

    public Integer getTextColor() {
        return textColor;
    }

    public Integer getTextSize() {
        return textSize;
    }

    public Integer getTextStyle() {
        return textStyle;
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

    public Integer getButtonBackgroundColor() {
        return buttonBackgroundColor;
    }

    public Integer getButtonLayoutDrawable() {
        return buttonLayoutDrawable;
    }

    public boolean isButtonTextAllCaps() {
        return buttonTextAllCaps;
    }

    public Integer getIconPosition() {
        return iconPosition;
    }

    public void setTextColor(Integer textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(Integer textSize) {
        this.textSize = textSize;
    }

    public void setTextStyle(Integer textStyle) {
        this.textStyle = textStyle;
    }

    public void setTextFont(Typeface textFont) {
        this.textFont = textFont;
    }

    public void setTextAppearanceStyle(Integer textAppearanceStyle) {
        this.textAppearanceStyle = textAppearanceStyle;
    }

    public void setButtonTextAllCaps(boolean buttonTextAllCaps) {
        this.buttonTextAllCaps = buttonTextAllCaps;
    }

    public void setButtonBackgroundColor(Integer buttonBackgroundColor) {
        this.buttonBackgroundColor = buttonBackgroundColor;
    }

    public void setButtonLayoutDrawable(Integer buttonLayoutDrawable) {
        this.buttonLayoutDrawable = buttonLayoutDrawable;
    }

    public void setIconPosition(Integer iconPosition) {
        this.iconPosition = iconPosition;
    }

    public void setTextMaxLines(Integer textMaxLines) {
        this.textMaxLines = textMaxLines;
    }

    // endregion

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    // region Object Methods

    @Override
    public String toString() {
        // The label differs from the class name, and contentDescription is left out.
        return "SelectionTabsIconButtonObject{" +
                "textContent='" + textContent + '\'' +
                ", selectionTabsButtonClickInterface=" + selectionTabsButtonClickInterface +
                ", iconDrawable=" + iconDrawable +
                ", textColor=" + textColor +
                ", textSize=" + textSize +
                ", textStyle=" + textStyle +
                ", textMaxLines=" + textMaxLines +
                ", textFont=" + textFont +
                ", textAppearanceStyle=" + textAppearanceStyle +
                ", buttonBackgroundColor=" + buttonBackgroundColor +
                ", buttonLayoutDrawable=" + buttonLayoutDrawable +
                ", buttonTextAllCaps=" + buttonTextAllCaps +
                ", iconPosition=" + iconPosition +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 because the item holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeString accepts null, and readString returns it as null.
        parcel.writeString(textContent);
        // Writes 0 alone for null, or 1 followed by the value; the same pattern is used for every
        // nullable Integer below.
        if (iconDrawable == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(iconDrawable);
        }
        if (textColor == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(textColor);
        }
        if (textSize == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(textSize);
        }
        if (textStyle == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(textStyle);
        }
        if (textMaxLines == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(textMaxLines);
        }
        if (textAppearanceStyle == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(textAppearanceStyle);
        }
        if (buttonBackgroundColor == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(buttonBackgroundColor);
        }
        if (buttonLayoutDrawable == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(buttonLayoutDrawable);
        }
        // A boolean is written as 1 or 0 with no presence byte.
        parcel.writeByte((byte) (buttonTextAllCaps ? 1 : 0));
        if (iconPosition == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(iconPosition);
        }
        // Written last, so it must also be read last.
        parcel.writeString(contentDescription);
    }

    // endregion
}
