/*
 * Holds a file URI string and a BitmapLoadingListener as one mutable pair. The constructor sets
 * both and setters can replace either later, with no checks, so either may be null.
 */
package ca.com.melvono.celero.pbc.objects;

import ca.com.melvono.celero.utils.BitmapLoadingListener;

public class PendingImageLoader {
    private String fileUri;
    private BitmapLoadingListener bitmapLoadingListener;

    public PendingImageLoader(String fileUri, BitmapLoadingListener bitmapLoadingListener) {
        this.fileUri = fileUri;
        this.bitmapLoadingListener = bitmapLoadingListener;
    }

    public BitmapLoadingListener getBitmapLoadingListener() {
        return bitmapLoadingListener;
    }

    public String getFileUri() {
        return fileUri;
    }

    public void setBitmapLoadingListener(BitmapLoadingListener bitmapLoadingListener) {
        this.bitmapLoadingListener = bitmapLoadingListener;
    }

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }
}
