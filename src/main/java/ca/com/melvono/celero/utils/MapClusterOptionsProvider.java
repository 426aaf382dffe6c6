/*
 * Supplies map cluster icons that show the number of markers in a cluster, drawn in white centered
 * text over a pin bitmap. The constructor decodes one base bitmap per count band and prepares a
 * single Paint. getClusterOptions picks a band by count, draws the number on a mutable copy, and
 * caches the resulting descriptor by count. Every call sets the icon on the one ClusterOptions
 * built in the constructor, anchored at its center.
 */
package ca.com.melvono.celero.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.collection.LruCache;

import ca.com.melvono.celero.R;

import java.util.List;

import com.androidmapsextensions.ClusterOptions;
import com.androidmapsextensions.ClusterOptionsProvider;
import com.androidmapsextensions.Marker;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

public class MapClusterOptionsProvider implements ClusterOptionsProvider {

    /**
     * One drawable per count band in forCounts, index for index; both arrays must keep the same
     * length.
     */
    private static final int[] res = {
            R.drawable.map_branch_pin,
            R.drawable.map_branch_pin,
            R.drawable.map_branch_pin,
            R.drawable.map_branch_pin,
            R.drawable.map_branch_pin
    };

    /**
     * Exclusive upper bounds per band. The last band is Integer.MAX_VALUE, so any cluster size
     * falls into some band.
     */
    private static final int[] forCounts = {5, 15, 35, 50, Integer.MAX_VALUE};

    /**
     * Up to 128 descriptors keyed by exact marker count, so each count's bitmap is drawn once
     * until evicted.
     */
    private LruCache<Integer, BitmapDescriptor> cache = new LruCache<>(128);
    private Paint paint;
    private Rect bounds;
    private ClusterOptions clusterOptions;
    private Bitmap[] baseBitmaps;

    public MapClusterOptionsProvider(Resources r) {
        bounds = new Rect();
        clusterOptions = new ClusterOptions().anchor(0.5f, 0.5f);
        baseBitmaps = new Bitmap[res.length];

        for (int i = 0; i < res.length; i++) {
            baseBitmaps[i] = BitmapFactory.decodeResource(r, res[i]);
        }

        // prepare paint
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(r.getDimension(R.dimen.branches_cluster_text_size));
    }

    @Override
    public ClusterOptions getClusterOptions(List<Marker> markerList) {
        // For example, a count of 10 fails 10 < 5, passes 10 < 15, and stops at index 1.
        int count = markerList.size();

        BitmapDescriptor icon = cache.get(count);
        if (icon == null) {
            // we don't have an icon for current count, create it and put it into the cache
            Bitmap baseBitmap = null;

            for (int i = 0; i < baseBitmaps.length; i++) {
                baseBitmap = baseBitmaps[i];

                // The loop breaks at the first band whose bound exceeds the count, leaving that
                // band's bitmap in baseBitmap.
                if (count < forCounts[i]) {
                    break;
                }
            }

            // copy bitmap to set text on it
            Bitmap bitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);

            String text = String.valueOf(count);

            // calculate x and y position of the text
            paint.getTextBounds(text, 0, text.length(), bounds);
            float x = bitmap.getWidth() / 2f;
            // bounds.top is negative, since it is measured above the baseline. With a bitmap
            // height of 40 and text bounds from -20 to 0, y = (40 - 20) / 2 + 20 = 30, so the text
            // spans 10 to 30 and sits vertically centered.
            float y = (bitmap.getHeight() - bounds.height()) / 2f - bounds.top;

            // draw text to the Canvas center
            Canvas canvas = new Canvas(bitmap);
            canvas.drawText(text, x, y, paint);

            icon = BitmapDescriptorFactory.fromBitmap(bitmap);

            cache.put(count, icon);
        }

        // The same ClusterOptions object is updated on every call, so callers see only the most
        // recent icon on it.
        return clusterOptions.icon(icon);
    }
}
