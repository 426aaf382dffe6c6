/*
 * Maps the pager's positions onto itemList through getRealPosition from InfinitePagerAdapter, and
 * reports the list size as the real page count. instantiateItem asks the subclass to inflate a
 * view and then bind it for the real index, adds it to the container and returns the view itself
 * as the page key. isViewFromObject and destroyItem depend on that identity.
 */
package ca.com.melvono.celero.newbase.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of an auto-scrolling carousel built from a list of items; subclasses inflate and bind the
 * view of each item, and the pages repeat without end.
 */
public abstract class InfiniteAutoScrollPagerAdapter<T> extends InfinitePagerAdapter {

    /**
     * The only page type this class passes to inflateView and bindView.
     */
    protected static final int PAGE_TYPE_DEFAULT = 0;

    protected final Context context;
    protected final List<T> itemList;
    protected final boolean isDashboard;

    public InfiniteAutoScrollPagerAdapter(Context context, List<T> itemList, boolean isDashboard) {
        this.context = context;
        // A null list becomes an empty one, so getRealCount returns 0 instead of throwing.
        this.itemList = itemList != null ? itemList : new ArrayList<>();
        this.isDashboard = isDashboard;
    }

    protected abstract View inflateView(int position, ViewGroup parent, int pageType);

    protected abstract void bindView(View view, int position, int pageType);

    @Override
    public int getRealCount() {
        return itemList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Several pager positions share one real index, so each repeat gets its own freshly
        // inflated and bound view.
        int realPosition = getRealPosition(position);
        View view = inflateView(realPosition, container, PAGE_TYPE_DEFAULT);
        bindView(view, realPosition, PAGE_TYPE_DEFAULT);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key returned by instantiateItem is the view itself, so the cast is valid here.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
