// Stand-in for AndroidSwipeLayout's RecyclerSwipeAdapter (com.daimajia.swipe, not served): a list
// adapter whose rows hold a SwipeLayout, found by the id the subclass gives.
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract int getSwipeLayoutResourceId(int position);
}
