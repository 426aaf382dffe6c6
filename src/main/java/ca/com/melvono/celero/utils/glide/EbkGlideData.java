/*
 * Holds the inputs for one URL-to-ImageView load, which EbkGlideHelper.loadImageFromUrl reads: the
 * URL, the target view, and the placeholder and error drawable resource ids. Both constructors
 * leave the two ids non-null and use 0 when none is given. Only the setters can store null, and a
 * null id makes loadImageFromUrl skip the load.
 */
package ca.com.melvono.celero.utils.glide;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class EbkGlideData implements Serializable {

    private String urlPath;
    private ImageView imageView;
    private Integer placeHolderResourceId;
    private Integer errorResourceId;


    public EbkGlideData(@NonNull String urlPath, @NonNull ImageView imageView, Integer placeHolderResourceId, Integer errorResourceId) {
        this.urlPath = urlPath;
        this.imageView = imageView;
        // Defaults are assigned first so that a null argument leaves 0; for example, passing (url,
        // view, null, 5) yields placeholder 0 and error 5.
        this.placeHolderResourceId = 0;
        this.errorResourceId = 0;
        if (placeHolderResourceId != null)
            this.placeHolderResourceId = placeHolderResourceId;
        if (errorResourceId != null)
            this.errorResourceId = errorResourceId;
    }

    public EbkGlideData(@NonNull String urlPath, @NonNull ImageView imageView) {
        this.urlPath = urlPath;
        this.imageView = imageView;
        this.placeHolderResourceId = 0;
        this.errorResourceId = 0;
    }

    public Integer getErrorResourceId() {
        return errorResourceId;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public Integer getPlaceHolderResourceId() {
        return placeHolderResourceId;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public void setErrorResourceId(Integer errorResourceId) {
        this.errorResourceId = errorResourceId;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setPlaceHolderResourceId(Integer placeHolderResourceId) {
        this.placeHolderResourceId = placeHolderResourceId;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }
}
