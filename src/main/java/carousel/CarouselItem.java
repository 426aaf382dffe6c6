/*
 * An immutable value for one list or carousel entry. The constructor sets every field once and the
 * getters return them unchanged, with no check on the mode or the resource id.
 */
package carousel;

import android.graphics.Bitmap;

/**
 * One entry of a carousel or searchable list: an image (bitmap, else a drawable resource) and a
 * text. Display mode: 0 image only, 1 text only, 2 image and text. A text size or color of 0 keeps
 * the layout's value.
 */
public class CarouselItem {

    private final int id;
    private final int imageResource;
    private final String text;
    private final float textSize;
    /**
     * Nothing here limits the value to 0, 1 or 2.
     */
    private final int displayMode;
    private final int textColor;
    /**
     * The field holds a reference, so the caller's bitmap is shared, not copied.
     */
    private final Bitmap bitmap;

    public CarouselItem(int id, int imageResource, String text, float textSize, int displayMode, int textColor, Bitmap bitmap) {
        this.id = id;
        this.imageResource = imageResource;
        this.text = text;
        this.textSize = textSize;
        this.displayMode = displayMode;
        this.textColor = textColor;
        this.bitmap = bitmap;
    }

    public int getId() {
        return id;
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getText() {
        return text;
    }

    /**
     * The item's name is its text.
     */
    public String getName() {
        // This reads the same field as getText, so the two always agree.
        return text;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public int getTextColor() {
        return textColor;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
