package ca.com.melvono.celero.newbase.genericfragment;

import ca.com.melvono.celero.R;

import java.io.Serializable;

/**
 * Class to put useful information for state icons.
 */
public class IconInfo implements Serializable {

    /**
     * Int drawable for icon.
     */
    private int iconDrawable;

    /**
     * Json Name to use.
     */
    private String lottieJson;

    /**
     * Icon size, as dimension resource ids.
     */
    private int width, height;

    /**
     * Generic IconInfo using a generic size for empty/Error states icons.
     *
     * @param iconDrawable drawable id to use.
     */
    public IconInfo(int iconDrawable) {
        // Only the drawable is set, so hasAnimation() returns false for this icon.
        this.iconDrawable = iconDrawable;
        this.lottieJson = null;
        this.width = R.dimen.genericStateIconSize;
        this.height = R.dimen.genericStateIconSize;
    }

    /**
     * Generic IconInfo using a defined size for empty/Error states icons.
     *
     * @param iconDrawable drawable id to use.
     */
    public IconInfo(int iconDrawable, int width, int height) {
        this.iconDrawable = iconDrawable;
        this.lottieJson = null;
        this.width = width;
        this.height = height;
    }


    /**
     * Generic IconInfo using an Animation with the same size as empty/Error states icons.
     *
     * @param lottieJson animation file name to use.
     */
    public IconInfo(String lottieJson) {
        // -1 marks that no drawable is used; the animation name decides what is drawn.
        this.iconDrawable = -1;
        this.lottieJson = lottieJson;
        this.width = R.dimen.genericStateIconSize;
        this.height = R.dimen.genericStateIconSize;
    }

    /**
     * Generic IconInfo using an Animation with a defined size.
     *
     * @param lottieJson animation file name to use.
     */
    public IconInfo(String lottieJson, int width, int height) {
        // iconDrawable is not set here, so it keeps the int default of 0 rather than the -1 used
        // by the other animation constructor.
        this.lottieJson = lottieJson;
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Get the drawable id.
     *
     * @return {@link #iconDrawable}
     */
    public int getIconDrawable() {
        return iconDrawable;
    }

    /**
     * Get the animation file name.
     *
     * @return {@link #lottieJson}
     */
    public String getLottieJson() {
        return lottieJson;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Tells if this Icon uses an animation or not.
     *
     * @return true if exists animation.
     */
    public boolean hasAnimation() {
        // A non-null animation name is the only test, so any drawable that is set is ignored
        // whenever a name is present.
        return lottieJson != null;
    }
}
