/*
 * Generic RecyclerView adapter base for picker lists: it holds the item list and click listener,
 * leaves view creation and binding to subclasses through createItemView and bindItem, and wraps
 * each row in a BaseViewHolder. The holder, an inner class, forwards row clicks to the adapter's
 * listener with the clicked position and item, and caches child views looked up by id.
 */
package android.obledor.com.uicomponents.pickerView.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The base adapter for picker lists
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseListAdapter.BaseViewHolder> implements Serializable {

    //region Members
    private transient Context context;
    /**
     * Shared by every holder this adapter creates; a null listener means rows get no click
     * handler.
     */
    private ItemClickListener<T> listener;
    private List<T> items;

    //endregion

    //region Constructors
    public BaseListAdapter(Context context, ItemClickListener<T> listener) {
        this.context = context;
        this.listener = listener;

        // Starts empty so getItemCount returns 0 before setItems is called.
        this.items = new ArrayList<>();
    }
    //endregion

    //region Getters and Setters
    public Context getContext() {
        return context;
    }

    public T getItem(int position) {
        // A position at or beyond the list size, or a null list, yields null instead of throwing;
        // negative positions are not checked here.
        return this.items == null || position >= this.items.size() ? null : this.items.get(position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an item's id changes when it moves.
        return position;
    }

    public List<T> getItems() {
        return this.items;
    }

    public abstract ArrayList<T> getItemList();

    public void setItems(List<T> items) {
        // Keeps the given list reference and calls no notify method, so the caller must refresh
        // the RecyclerView.
        this.items = items;
    }

    //endregion

    //region Overrides
    @Override
    public void onBindViewHolder(BaseListAdapter.BaseViewHolder viewHolder, int position) {
        bindItem(getItem(position), viewHolder);
    }

    @Override
    public BaseListAdapter<T>.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener passed here only decides whether a click handler is attached; onClick reads
        // the adapter's listener field.
        return new BaseViewHolder(createItemView(context, parent, viewType), listener);
    }

    public abstract void onItemSelected(T item);

    public abstract void onItemDeselected(T item);

    //endregion

    //region Methods
    protected abstract View createItemView(Context context, ViewGroup parent, int viewType);

    protected abstract void bindItem(T item, BaseViewHolder viewHolder);
    //endregion

    //region InnerClasses
    public interface ItemClickListener<T> extends Serializable {
        void onItemClick(View v, int position, T item);
    }

    //endregion

    //region InnerClasses
    public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, Serializable {

        //region Members
        private Map<Integer, View> views = new HashMap<>();
        //endregion

        //region Constructors
        public BaseViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView);

            // The root view is cached under key 0, so getItemView returns it without a lookup.
            this.views.put(0, itemView);

            if (itemClickListener != null)
                itemView.setOnClickListener(this);
        }
        //endregion

        //region Getters and Setters
        public View getItemView() {
            return getView(0);
        }
        //endregion

        //region OverriddenMethods
        @Override
        public void onClick(View v) {
            // getAdapterPosition can be NO_POSITION (-1) during layout changes; such clicks are
            // ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION)
                return;
            if (listener != null)
                listener.onItemClick(v, position, getItem(position));
        }
        //endregion

        //region Methods
        public View getView(int resourceId) {
            // Lookups are cached lazily; an id that is not found is never stored, so each later
            // call searches again and returns null.
            if (!this.views.containsKey(resourceId))
                cacheView(resourceId);

            return this.views.get(resourceId);
        }

        public void cacheView(int resourceId) {
            View view = getItemView() != null ? getItemView().findViewById(resourceId) : null;
            if (view != null)
                this.views.put(resourceId, view);
        }

        //endregion
    }
    //endregion
}
