/*
 * Shows favourites as widget rows with a name and id, and lets the user reorder them by dragging a
 * handle and remove them through the ItemTouchHelperAdapter callbacks. Turning edit mode on swaps
 * the bound list for a copy built by updateEditableItems. Later moves and removals then change
 * that copy rather than the list given to the constructor. Touching the handle in edit mode and
 * removing an item both set hasDataChanged, which callers read and reset. Row clicks and swaps are
 * reported to the OnItemActionPerformedInterface.
 */
package ca.com.melvono.celero.adapters.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.utils.draggablerecyclerviewhelper.ItemTouchHelperAdapter;
import ca.com.melvono.celero.utils.draggablerecyclerviewhelper.ItemTouchHelperViewHolder;
import ca.com.melvono.celero.utils.draggablerecyclerviewhelper.OnStartDragListener;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FavouritesWidgetListAdapter extends RecyclerView.Adapter<FavouritesWidgetListAdapter.ItemViewHolder>
        implements ItemTouchHelperAdapter {
    private List<Favourite> mItems = new ArrayList<>();
    private ArrayList<Favourite> mEditableData = new ArrayList<>();

    /**
     * Both flags are static, so every instance of this adapter shares them. The constructor resets
     * isInEditMode to false but leaves hasDataChanged as it was.
     */
    private static boolean isInEditMode;
    private static boolean hasDataChanged;
    private final OnStartDragListener mDragStartListener;
    private FavouritesWidgetListAdapter.OnItemActionPerformedInterface onItemClickListener;


    public FavouritesWidgetListAdapter(Context context, OnStartDragListener dragStartListener, List<Favourite> items, FavouritesWidgetListAdapter.OnItemActionPerformedInterface onFavouritesWidgetListener) {
        mDragStartListener = dragStartListener;
        mItems = items;
        onItemClickListener = onFavouritesWidgetListener;
        isInEditMode = false;
        updateEditableItems();
    }

    /**
     * used to update data in editMode
     */
    private void updateEditableItems() {
        // A non-empty copy is replaced by a new list instead of being cleared. mItems may still
        // point to the old copy, and clearing it would leave addAll nothing to copy. The first
        // call fills the initial empty list.
        if(mEditableData.size() > 0){
            mEditableData = new ArrayList<>();
        }
        //add the data used on bind holder
        mEditableData.addAll(mItems);
    }

    //keeps the item enabled and fully opaque
    private void disableBottomEmptyFields(FavouritesWidgetListAdapter.ItemViewHolder holder, int position) {
        holder.item.setEnabled(true);
        holder.item.setAlpha(1f);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Returns the live bound list, not a copy, so its order reflects the drags done so far.
     */
    public List<Favourite> getItems() {
        return mItems;
    }

    public boolean hasDataChanged() {
        return hasDataChanged;
    }

    @Override
    public void onBindViewHolder(final FavouritesWidgetListAdapter.ItemViewHolder holder, final int position) {
        Favourite item = mItems.get(position);

        disableBottomEmptyFields(holder, position);

        holder.position = holder.getAdapterPosition();
        holder.accountNameTv.setText(item.getName());
        holder.accountIdTv.setText(item.getiD());

        //drag action listener
        holder.handleViewLl.setOnTouchListener((v, event) -> {
            // In edit mode, a finger down on the handle starts the drag at once and marks the data
            // changed, even if the item ends where it started. Returning false leaves the touch
            // unconsumed, so other handling of it still runs.
            if (isInEditMode && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mDragStartListener.onStartDrag(holder);
                hasDataChanged = true;
            }
            return false;
        });
    }

    @Override
    public FavouritesWidgetListAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_widget_favourite_item, parent, false);
        return new FavouritesWidgetListAdapter.ItemViewHolder(view, onItemClickListener);
    }

    /**
     * used to inform the item from then widget that was dismissed from the list
     */
    @Override
    public void onItemDismiss(int position) {
        // Outside edit mode, mItems is the constructor's list, so this removal changes the
        // caller's list as well.
        mItems.remove(position);
        hasDataChanged = true;
        notifyItemRemoved(position);
    }

    /**
     * invoked when two items from the list change position
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps exactly the two positions: with [A, B, C], a move from 0 to 1 gives [B, A, C]. The
        // listener is told only after the adapter has been notified.
        Collections.swap(mItems, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);

        if (onItemClickListener != null) {
            onItemClickListener.onItemMoved(fromPosition, toPosition);
        }

        return true;
    }

    public boolean getIsInEditMode() {
        return isInEditMode;
    }

    public void setHasDataChanged(boolean hasChanged) {
        hasDataChanged = hasChanged;
    }

    public void setIsInEditMode(boolean editMode) {
        // Turning edit mode on rebuilds the copy from the current items and binds it. Turning it
        // off keeps whatever list is bound, edits included. Both paths rebind every row.
        isInEditMode = editMode;
        if (isInEditMode) {
            updateEditableItems();
            mItems = mEditableData;
        }
        notifyDataSetChanged();
    }

    public interface OnItemActionPerformedInterface {
        void onItemMoved(int fromPosition, int toPosition);

        void onClick(View view, int position);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder, View.OnClickListener {

        private final TextView accountNameTv;
        private final TextView accountIdTv;
        private final ImageView handleView;
        private final LinearLayout handleViewLl;
        private final LinearLayout item;
        private final ImageView chevron;
        private final ImageView openIV;
        public int position;

        private FavouritesWidgetListAdapter.OnItemActionPerformedInterface onItemClickListener;

        ItemViewHolder(View itemView, FavouritesWidgetListAdapter.OnItemActionPerformedInterface onFavouritesWidgetListener) {
            super(itemView);
            // Clicks on the row, the arrow image and the details layout all go to the same
            // onClick. It passes on the clicked view, so the listener can tell them apart.
            itemView.setOnClickListener(this);

            onItemClickListener = onFavouritesWidgetListener;

            accountNameTv = itemView.findViewById(R.id.product_name);
            accountIdTv = itemView.findViewById(R.id.product_id);
            handleView = itemView.findViewById(R.id.widget_settings_sort_button);
            handleViewLl = itemView.findViewById(R.id.widget_settings_sort_ll);
            openIV = itemView.findViewById(R.id.arrow);
            openIV.setOnClickListener(this);
            item = itemView.findViewById(R.id.widget_name_details_arrow_ll);
            item.setOnClickListener(this);
            chevron = item.findViewById(R.id.arrow_right);

            // When the details layout contains the right arrow, the arrow's parent is made
            // visible.
            if (chevron != null) {
                View parent = (View) chevron.getParent();
                parent.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                try {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has
                    // no current position. Any exception the listener throws is caught and logged
                    // at verbose level.
                    onItemClickListener.onClick(v, getAdapterPosition());
                } catch (Exception e) {
                    LogUtils.v("FavWidgetListAdapter", e.toString());
                }
            }
        }
    }
}
