/*
 * Shows pre-login widgets as rows with a name and id, and supports handle dragging and removal
 * through the ItemTouchHelperAdapter callbacks, with the same edit-mode copy and static flags as
 * the favourites widget adapter. It also keeps mInitialData, a snapshot taken in the constructor
 * and each time edit mode is turned on, so undoChanges can bind that earlier order again.
 * updateData swaps in a new list. Row clicks report the widget id read back from the row's id text
 * rather than the adapter position.
 */
package ca.com.melvono.celero.adapters.widgets;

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

import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductsWidgetListAdapter extends RecyclerView.Adapter<ProductsWidgetListAdapter.ItemViewHolder>
        implements ItemTouchHelperAdapter {

    private List<PreLoginWidgets> mItems = new ArrayList<>();
    private ArrayList<PreLoginWidgets> mInitialData = new ArrayList<>();

    private ArrayList<PreLoginWidgets> mEditableData = new ArrayList<>();
    private final OnStartDragListener mDragStartListener;
    private ProductsWidgetListAdapter.OnItemActionPerformedInterface onItemClickListener;

    /**
     * Static, so every instance shares them; the constructor resets only isInEditMode.
     */
    private static boolean isInEditMode;
    private static boolean hasDataChanged;


    public ProductsWidgetListAdapter(OnStartDragListener dragStartListener, List<PreLoginWidgets> items, ProductsWidgetListAdapter.OnItemActionPerformedInterface onProductsWidgetListener) {
        mDragStartListener = dragStartListener;
        mItems = items;
        // The snapshot is a copy, so later swaps and removals on the bound list leave it
        // unchanged.
        mInitialData = new ArrayList<>(mItems);
        onItemClickListener = onProductsWidgetListener;
        isInEditMode = false;
        updateEditableItems();
    }

    /**
     * used to update data in editMode
     */
    private void updateEditableItems() {
        // Builds a new list rather than clearing, since mItems may still be the previous copy and
        // clearing it would leave addAll nothing to copy.
        if (mEditableData.size() > 0) {
            mEditableData = new ArrayList<>();
        }
        //add the data used on bind holder
        mEditableData.addAll(mItems);
    }

    //keeps the item enabled and fully opaque
    private void disableBottomEmptyFields(ItemViewHolder holder, int position) {
        holder.item.setEnabled(true);
        holder.item.setAlpha(1f);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public List<PreLoginWidgets> getItems() {
        return mItems;
    }

    public boolean hasDataChanged() {
        return hasDataChanged;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        PreLoginWidgets item = mItems.get(position);

        disableBottomEmptyFields(holder, position);

        holder.position = holder.getAdapterPosition();
        holder.accountNameTv.setText(item.getName());
        // The id is shown through toString and parsed back into an int when the row is clicked.
        holder.accountIdTv.setText(item.getId().toString());

        //drag action listener
        holder.handleViewLl.setOnTouchListener((v, event) -> {
            // In edit mode, a finger down on the handle starts a drag and marks the data changed,
            // even if nothing moves. Returning false leaves the touch unconsumed.
            if (isInEditMode && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mDragStartListener.onStartDrag(holder);
                hasDataChanged = true;
            }
            return false;
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_widget_favourite_item, parent, false);
        return new ItemViewHolder(view, onItemClickListener);
    }

    /**
     * used to inform the item from then widget that was dismissed from the list
     */
    @Override
    public void onItemDismiss(int position) {
        // Removes from whichever list is bound at the time. Outside edit mode, that is the list
        // passed to the constructor or to updateData.
        mItems.remove(position);
        hasDataChanged = true;
        notifyItemRemoved(position);
    }

    /**
     * invoked when two items from the list change position
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // With [A, B, C], a move from 1 to 2 gives [A, C, B]. The listener hears of the move only
        // after the adapter is notified.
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
        isInEditMode = editMode;
        if (isInEditMode) {
            // The snapshot is taken before the editable copy is bound, so undoChanges returns to
            // the order shown when edit mode began.
            mInitialData = new ArrayList<>(mItems);
            updateEditableItems();
            mItems = mEditableData;
        }
        notifyDataSetChanged();
    }

    public void undoChanges() {
        // Binds the snapshot list itself, not a copy, and leaves both edit mode and hasDataChanged
        // as they are.
        mItems = mInitialData;
        notifyDataSetChanged();
    }

    public void updateData(List<PreLoginWidgets> items) {
        // Replaces the bound list with the given one without copying it. mInitialData and the
        // editable copy are not updated.
        mItems = items;
        notifyDataSetChanged();
    }

    public interface OnItemActionPerformedInterface {
        void onItemMoved(int fromPosition, int toPosition);

        void onClick(View view, int position);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder, View.OnClickListener {

        final TextView accountNameTv;
        final TextView accountIdTv;
        final ImageView handleView;
        final LinearLayout handleViewLl;
        final LinearLayout item;
        final ImageView chevron;
        public int position;
        private ProductsWidgetListAdapter.OnItemActionPerformedInterface onItemClickListener;

        ItemViewHolder(View itemView, ProductsWidgetListAdapter.OnItemActionPerformedInterface onProductsWidgetListener) {
            super(itemView);
            // Both the row and the details layout send their clicks to onClick below.
            itemView.setOnClickListener(this);

            onItemClickListener = onProductsWidgetListener;

            accountNameTv = itemView.findViewById(R.id.product_name);
            accountIdTv = itemView.findViewById(R.id.product_id);
            handleView = itemView.findViewById(R.id.widget_settings_sort_button);
            handleViewLl = itemView.findViewById(R.id.widget_settings_sort_ll);

            item = itemView.findViewById(R.id.widget_name_details_arrow_ll);
            item.setOnClickListener(this);
            chevron = item.findViewById(R.id.arrow_right);
            // The right arrow's parent is made visible only when the details layout contains that
            // arrow.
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
                    // findViewById searches the clicked view and its children for the id text,
                    // which is parsed and passed on as the position. For a row showing id 17, the
                    // listener gets 17 whatever the row's place in the list. When that text view
                    // is missing or its text is not an integer, or the listener throws, the
                    // exception is caught and logged at verbose level.
                    TextView productId = v.findViewById(R.id.product_id);
                    int position = Integer.parseInt(productId.getText().toString());

                    onItemClickListener.onClick(v, position);
                } catch (Exception e) {
                    LogUtils.v("ProdWidgetListAdapter", e.toString());
                }
            }
        }
    }
}
