/*
 * Mutable bundle of toolbar page settings: a title and an override title, an icon resource id, a
 * navigation bitmap, menu ids, a colour, text styles and several flags. Values come in through the
 * constructors or setters and are only read back through getters, with no validation. An instance
 * can be rebuilt from a Parcel, which reads a fixed sequence of fields. It can also travel by Java
 * serialization, where the transient bitmap goes as PNG bytes after the default fields and the
 * transient override title is dropped.
 */
package ca.com.melvono.celero.newbase.toolbar;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.util.List;

public class ToolbarPageConfigs implements Serializable {
    private Integer iconIdRes;
    private ToolbarTitleType toolbarTitleType;
    private String title;
    /**
     * Typed Object, but only ever assigned a String, another CharSequence or null, which is why
     * the getters' casts hold. Being transient, it is null after Java deserialization.
     */
    private transient Object customTitle;
    private boolean showTabs;
    /**
     * Transient because Bitmap is not Serializable; writeObject and readObject carry it as PNG
     * bytes instead.
     */
    private transient Bitmap customNavigationIcon;
    private List<Integer> listMenuIds;
    private boolean hasElevation;
    private boolean hideNavigationIcon;
    private Integer backgroundColor;
    private Integer titleStyle;
    private Integer subTitleStyle;
    private boolean hasCollapseAnimation;
    private String subTitle;

    /**
     * Reads in a fixed order: title, override title, flagged iconIdRes, bitmap, flagged
     * backgroundColor, flagged titleStyle, then three boolean bytes. A flag byte of 0 means null
     * with no int after it, so flag 1 then 5 gives 5. Fields not read here, such as the title
     * type, menu ids and subTitleStyle, keep Java defaults (null or false).
     */
    protected ToolbarPageConfigs(Parcel in) {
        title = in.readString();
        customTitle = in.readString();
        if (in.readByte() == 0) {
            iconIdRes = null;
        } else {
            iconIdRes = in.readInt();
        }
        customNavigationIcon = in.readParcelable(Bitmap.class.getClassLoader());
        if (in.readByte() == 0) {
            backgroundColor = null;
        } else {
            backgroundColor = in.readInt();
        }
        if (in.readByte() == 0) {
            titleStyle = null;
        } else {
            titleStyle = in.readInt();
        }
        // Booleans travel as bytes; any nonzero byte reads as true.
        showTabs = in.readByte() != 0;
        hasElevation = in.readByte() != 0;
        hideNavigationIcon = in.readByte() != 0;
    }

    /**
     * Shortest form: colour, styles and every flag keep Java defaults, and the override title and
     * subTitle are explicitly cleared.
     */
    public ToolbarPageConfigs(ToolbarTitleType toolbarTitleType, String title, Integer iconIdRes, Bitmap customNavigationIcon,
                              List<Integer> listMenuIds) {
        this.toolbarTitleType = toolbarTitleType;
        this.title = title;
        this.iconIdRes = iconIdRes;
        this.customNavigationIcon = customNavigationIcon;
        this.listMenuIds = listMenuIds;
        this.customTitle = null;
        this.hideNavigationIcon = false;
        this.subTitle = null;
    }

    /**
     * Same as the shortest form, plus showTabs and hasElevation.
     */
    public ToolbarPageConfigs(ToolbarTitleType toolbarTitleType, String title, Integer iconIdRes, Bitmap customNavigationIcon,
                              List<Integer> listMenuIds, boolean showTabs, boolean hasElevation) {
        this.toolbarTitleType = toolbarTitleType;
        this.title = title;
        this.iconIdRes = iconIdRes;
        this.customNavigationIcon = customNavigationIcon;
        this.listMenuIds = listMenuIds;
        this.customTitle = null;
        this.showTabs = showTabs;
        this.hasElevation = hasElevation;
        this.hideNavigationIcon = false;
        this.subTitle = null;
    }

    /**
     * Adds the override title, colour, title style and collapse animation; showTabs stays false
     * and subTitleStyle stays null.
     */
    public ToolbarPageConfigs(ToolbarTitleType toolbarTitleType, String title, String customTitle, Integer iconIdRes, Bitmap customNavigationIcon,
                              List<Integer> listMenuIds, Integer backgroundColor, Integer titleStyle, boolean hasElevation, boolean hasCollapseAnimation) {
        this.toolbarTitleType = toolbarTitleType;
        this.title = title;
        this.customTitle = customTitle;
        this.iconIdRes = iconIdRes;
        this.customNavigationIcon = customNavigationIcon;
        this.listMenuIds = listMenuIds;
        this.backgroundColor = backgroundColor;
        this.titleStyle = titleStyle;
        this.hasElevation = hasElevation;
        this.hideNavigationIcon = false;
        this.hasCollapseAnimation = hasCollapseAnimation;
        this.subTitle = null;
    }

    /**
     * The only constructor that sets subTitleStyle; otherwise it matches the ten-argument form.
     */
    public ToolbarPageConfigs(ToolbarTitleType toolbarTitleType, String title, String customTitle, Integer iconIdRes, Bitmap customNavigationIcon,
                              List<Integer> listMenuIds, Integer backgroundColor, Integer titleStyle, Integer subTitleStyle, boolean hasElevation, boolean hasCollapseAnimation) {
        this.toolbarTitleType = toolbarTitleType;
        this.title = title;
        this.customTitle = customTitle;
        this.iconIdRes = iconIdRes;
        this.customNavigationIcon = customNavigationIcon;
        this.listMenuIds = listMenuIds;
        this.backgroundColor = backgroundColor;
        this.titleStyle = titleStyle;
        this.subTitleStyle = subTitleStyle;
        this.hasElevation = hasElevation;
        this.hideNavigationIcon = false;
        this.hasCollapseAnimation = hasCollapseAnimation;
        this.subTitle = null;
    }

    /**
     * The only constructor that takes hideNavigationIcon; subTitleStyle is left null.
     */
    public ToolbarPageConfigs(Integer iconIdRes, ToolbarTitleType toolbarTitleType, String title, String customTitle, Bitmap customNavigationIcon,
                              List<Integer> listMenuIds, Integer backgroundColor, Integer titleStyle, boolean showTabs, boolean hasElevation,
                              boolean hideNavigationIcon, boolean hasCollapseAnimation) {
        this.iconIdRes = iconIdRes;
        this.toolbarTitleType = toolbarTitleType;
        this.title = title;
        this.customTitle = customTitle;
        this.customNavigationIcon = customNavigationIcon;
        this.listMenuIds = listMenuIds;
        this.backgroundColor = backgroundColor;
        this.titleStyle = titleStyle;
        this.showTabs = showTabs;
        this.hasElevation = hasElevation;
        this.hideNavigationIcon = hideNavigationIcon;
        this.hasCollapseAnimation = hasCollapseAnimation;
        this.subTitle = null;
    }

    /**
     * Reads the default fields, then tries the PNG array. If writeObject appended nothing, the
     * read hits the end of custom data and throws OptionalDataException, caught to leave the icon
     * null. An empty array, or bytes decodeByteArray cannot decode, also leave it null.
     */
    private void readObject(ObjectInputStream inputStream)
            throws IOException, ClassNotFoundException {
        inputStream.defaultReadObject();

        try {
            byte[] image = (byte[]) inputStream.readObject();

            if (image != null && image.length > 0) {
                customNavigationIcon = BitmapFactory.decodeByteArray(image, 0, image.length);
            }

        } catch (OptionalDataException | ClassCastException e) {
            customNavigationIcon = null;
        }
    }

    /**
     * Writes the non-transient fields, then the icon as a PNG byte array only when it is non-null
     * and compress returns true. The override title is never written.
     */
    private void writeObject(ObjectOutputStream outputStream)
            throws IOException {
        outputStream.defaultWriteObject();
        if (customNavigationIcon != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            if (customNavigationIcon.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                outputStream.writeObject(stream.toByteArray());
            }
        }
    }

    public Integer getBackgroundColor() {
        return backgroundColor;
    }

    public Bitmap getCustomNavigationIcon() {
        return customNavigationIcon;
    }

    /**
     * Returns the override as stored, or null; the cast cannot fail given what customTitle can
     * hold.
     */
    public CharSequence getCustomTitle() {
        return customTitle instanceof String ? (String) customTitle : (CharSequence) customTitle;
    }

    public Integer getIconIdRes() {
        return iconIdRes;
    }

    public List<Integer> getListMenuIds() {
        return listMenuIds;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public Integer getSubTitleStyle() {
        return subTitleStyle;
    }

    /**
     * A non-null override wins and is flattened with toString, dropping any spans; otherwise title
     * is returned. Example: title Home with override Offers gives Offers, and with the override
     * null gives Home.
     */
    public String getTitle() {
        return customTitle != null ? customTitle instanceof String ? (String) customTitle : customTitle.toString() : title;
    }

    public Integer getTitleStyle() {
        return titleStyle;
    }

    public ToolbarTitleType getToolbarTitleType() {
        return toolbarTitleType;
    }

    public boolean hasCollapseAnimation() {
        return hasCollapseAnimation;
    }

    public boolean isHasElevation() {
        return hasElevation;
    }

    public boolean isHideNavigationIcon() {
        return hideNavigationIcon;
    }

    public boolean isShowTabs() {
        return showTabs;
    }

    public void setBackgroundColor(Integer backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setCustomNavigationIcon(Bitmap customNavigationIcon) {
        this.customNavigationIcon = customNavigationIcon;
    }

    /**
     * A String argument selects the String overload below; both store the value the same way.
     */
    public void setCustomTitle(CharSequence customTitle) {
        this.customTitle = customTitle;
    }

    public void setCustomTitle(String customTitle) {
        this.customTitle = customTitle;
    }

    public void setHasElevation(boolean hasElevation) {
        this.hasElevation = hasElevation;
    }

    public void setHideNavigationIcon(boolean hideNavigationIcon) {
        this.hideNavigationIcon = hideNavigationIcon;
    }

    public void setListMenuIds(List<Integer> listMenuIds) {
        this.listMenuIds = listMenuIds;
    }

    public void setShowTabs(boolean showTabs) {
        this.showTabs = showTabs;
    }

    /**
     * The only way to set subTitle, since every constructor clears it.
     */
    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setToolbarTitleType(ToolbarTitleType toolbarTitleType) {
        this.toolbarTitleType = toolbarTitleType;
    }
}
