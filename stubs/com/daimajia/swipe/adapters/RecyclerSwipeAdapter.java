// Stand-in for AndroidSwipeLayout's RecyclerSwipeAdapter (com.daimajia.swipe; the served
// com.daimajia.swipelayout:library:1.2.0 is built on the old support library, android.support.v7,
// which this AndroidX build lacks): a list adapter whose rows hold a SwipeLayout, found by the id the
// subclass gives.
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Unlike the library's adapter, this one keeps no record of which rows are open.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract int getSwipeLayoutResourceId(int position);
}
