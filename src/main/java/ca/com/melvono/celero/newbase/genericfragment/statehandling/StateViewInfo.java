/*
 * Holds the data for one state screen: an icon; a title and a description, each given as a string
 * resource id or as plain text; a bigger-text flag; a button label; a click mode; and an optional
 * click listener. The constructors cover different combinations and use -1 to mark a missing
 * resource id or margin. getTitle and getDescription turn an id into text through the application
 * context, and return the stored string when the id is -1. The object can travel as a Serializable
 * or through a Parcel, where the protected constructor reads fields in the same order that
 * writeToParcel writes them.
 */
package ca.com.melvono.celero.newbase.genericfragment.statehandling;

import android.os.Parcel;
import android.os.Parcelable;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.genericfragment.IconInfo;

import java.io.Serializable;

public class StateViewInfo implements Serializable, Parcelable {
    private IconInfo icon;
    /**
     * -1 means no resource id, and getTitle and getDescription then return the plain strings
     * instead.
     */
    private int titleId, descriptionId;
    private String title;
    private String description;
    private boolean isToShowBiggerText;

    /**
     * In most constructors buttonTextId starts as generic_tryAgain and both margins start at -1.
     */
    private int buttonTextId, titleMarginTop, descriptionMarginTop;
    private StateClickListener stateClickListener;
    /**
     * true makes the button the tap target; false makes the whole screen the target when a
     * listener is set.
     */
    private boolean clickOnButton;

    public StateViewInfo(IconInfo stateIconInfo, int titleId, int descriptionId) {
        this.icon = stateIconInfo;
        this.titleId = titleId;

        this.descriptionId = descriptionId;

        this.isToShowBiggerText = false;

        this.buttonTextId = R.string.generic_tryAgain;
        this.clickOnButton = true;

        this.titleMarginTop = -1;
        this.descriptionMarginTop = -1;
    }

    public StateViewInfo(IconInfo stateIconInfo, int titleId, int descriptionId, boolean isToShowBiggerText) {
        this.icon = stateIconInfo;
        this.titleId = titleId;

        this.descriptionId = descriptionId;

        this.isToShowBiggerText = isToShowBiggerText;

        this.buttonTextId = R.string.generic_tryAgain;
        this.clickOnButton = true;

        this.titleMarginTop = -1;
        this.descriptionMarginTop = -1;
    }

    /**
     * Adding or reordering a field here without the same change in writeToParcel shifts every
     * later value.
     */
    protected StateViewInfo(Parcel in) {
        icon = (IconInfo) in.readSerializable();
        titleId = in.readInt();
        title = in.readString();
        descriptionId = in.readInt();
        isToShowBiggerText = in.readByte() != 0;
        buttonTextId = in.readInt();
        stateClickListener = (StateClickListener) in.readSerializable();
        clickOnButton = in.readByte() != 0;
        titleMarginTop = in.readInt();
        descriptionMarginTop = in.readInt();
    }

    public StateViewInfo(IconInfo stateIconInfo, int titleId, int descriptionId, int buttonTextId, boolean isToShowBiggerText) {
        this.icon = stateIconInfo;
        this.titleId = titleId;

        this.descriptionId = descriptionId;

        this.isToShowBiggerText = isToShowBiggerText;
        this.buttonTextId = buttonTextId;
        this.clickOnButton = true;

        this.titleMarginTop = -1;
        this.descriptionMarginTop = -1;
    }

    /**
     * descriptionId is fixed at -1, so the fragment hides the description.
     */
    public StateViewInfo(IconInfo stateIconInfo, int titleId, boolean isToShowBiggerText, int titleMarginTop) {
        this.icon = stateIconInfo;
        this.titleId = titleId;

        this.descriptionId = -1;

        this.isToShowBiggerText = isToShowBiggerText;

        this.buttonTextId = R.string.generic_tryAgain;
        this.clickOnButton = true;

        this.titleMarginTop = titleMarginTop;

        this.descriptionMarginTop = -1;
    }

    /**
     * Unlike the other public constructors, this one sets neither buttonTextId nor clickOnButton,
     * so they keep the Java defaults 0 and false. With a listener attached, the fragment therefore
     * uses the whole-screen tap mode.
     */
    public StateViewInfo(IconInfo stateIconInfo, int titleId, String description, boolean isToShowBiggerText, int titleMarginTop, int descriptionMarginTop) {
        this.icon = stateIconInfo;

        this.titleId = titleId;
        this.description = description;
        this.descriptionId = -1;

        this.isToShowBiggerText = isToShowBiggerText;

        this.titleMarginTop = titleMarginTop;
        this.descriptionMarginTop = descriptionMarginTop;
    }

    /**
     * titleId is -1, so getTitle returns the given string without a resource lookup. For example,
     * a title of "Offline" comes back as "Offline".
     */
    public StateViewInfo(IconInfo stateIconInfo, String title, int descriptionId, int buttonTextId, boolean isToShowBiggerText, int titleMarginTop, int descriptionMarginTop) {
        this.icon = stateIconInfo;

        this.titleId = -1;
        this.title = title;

        this.descriptionId = descriptionId;

        this.isToShowBiggerText = isToShowBiggerText;
        this.buttonTextId = buttonTextId;
        this.clickOnButton = true;

        this.titleMarginTop = titleMarginTop;
        this.descriptionMarginTop = descriptionMarginTop;
    }

    public StateViewInfo(IconInfo stateIconInfo, String title, int descriptionId, boolean isToShowBiggerText) {
        this.icon = stateIconInfo;

        this.titleId = -1;
        this.title = title;

        this.descriptionId = descriptionId;

        this.isToShowBiggerText = isToShowBiggerText;

        this.buttonTextId = R.string.generic_tryAgain;
        this.clickOnButton = true;

        this.titleMarginTop = -1;
        this.descriptionMarginTop = -1;
    }

    public StateViewInfo(IconInfo stateIconInfo, int titleId, boolean isToShowBiggerText) {
        this.icon = stateIconInfo;

        this.titleId = titleId;
        this.descriptionId = -1;

        this.isToShowBiggerText = isToShowBiggerText;

        this.buttonTextId = R.string.generic_tryAgain;
        this.clickOnButton = true;

        this.titleMarginTop = -1;
        this.descriptionMarginTop = -1;
    }

    /**
     * The only public constructor that lets callers choose clickOnButton. title is null, so
     * getTitle returns null if titleId is -1.
     */
    public StateViewInfo(IconInfo stateIconInfo, int titleId, int descriptionId, boolean isToShowBiggerText, boolean isClickableOnButton) {
        this.icon = stateIconInfo;

        this.title = null;
        this.titleId = titleId;

        this.descriptionId = descriptionId;

        this.isToShowBiggerText = isToShowBiggerText;

        this.buttonTextId = R.string.generic_tryAgain;
        this.clickOnButton = isClickableOnButton;

        this.titleMarginTop = -1;
        this.descriptionMarginTop = -1;
    }

    /**
     * Parcelable needs this to rebuild instances; createFromParcel hands the work to the protected
     * constructor.
     */
    public static final Creator<StateViewInfo> CREATOR = new Creator<StateViewInfo>() {
        @Override
        public StateViewInfo createFromParcel(Parcel in) {
            return new StateViewInfo(in);
        }

        @Override
        public StateViewInfo[] newArray(int size) {
            return new StateViewInfo[size];
        }
    };

    public int getButtonTextId() {
        return buttonTextId;
    }

    /**
     * Resolves descriptionId through the application context when it is set, otherwise returns the
     * plain string. That string can be null: for example, the icon-titleId-flag-margin constructor
     * sets descriptionId to -1 and never sets a description.
     */
    public String getDescription() {
        if (descriptionId != -1) {
            return MobileApplicationClass.getInstance().getContext().getString(descriptionId);
        }

        return description;
    }

    public int getDescriptionId() {
        return descriptionId;
    }

    public int getDescriptionMarginTop() {
        return descriptionMarginTop;
    }

    public IconInfo getIcon() {
        return icon;
    }

    public StateClickListener getStateClickListener() {
        return stateClickListener;
    }

    /**
     * A titleId other than -1 always takes priority over the stored string. The fragment compares
     * this result with the no-messages title to pick which TextView shows it.
     */
    public String getTitle() {
        if (titleId != -1) {
            return MobileApplicationClass.getInstance().getContext().getString(titleId);
        }

        return title;
    }

    public int getTitleMarginTop() {
        return titleMarginTop;
    }

    public boolean isClickOnButton() {
        return clickOnButton;
    }

    public boolean isToShowBiggerText() {
        return isToShowBiggerText;
    }

    /**
     * Only the id changes. A plain description string is kept and is returned by getDescription
     * once the id is set to -1.
     */
    public void setDescriptionId(int descriptionId) {
        this.descriptionId = descriptionId;
    }

    public void setStateClickListener(StateClickListener stateClickListener) {
        this.stateClickListener = stateClickListener;
    }

    /**
     * 0 means the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The listener slot is still written, as null, so later fields stay in the positions the
     * reader expects, and a parcelled copy always comes back without a listener.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(icon);
        dest.writeInt(titleId);
        dest.writeString(title);
        dest.writeInt(descriptionId);
        dest.writeByte((byte) (isToShowBiggerText ? 1 : 0));
        dest.writeInt(buttonTextId);
        // The click listener is not parcelled
        dest.writeSerializable(null);
        dest.writeByte((byte) (clickOnButton ? 1 : 0));
        dest.writeInt(titleMarginTop);
        dest.writeInt(descriptionMarginTop);
    }
}
