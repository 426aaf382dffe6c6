/*
 * Adapts a list of SelectionItem rows for a picker, where each item's isChecked flag is its
 * selection state. onItemSelected and onItemDeselected only flip that flag. getItemList and
 * isAllSelected read the flag across all items, and bindItem draws one row from it, showing the
 * check image and changing the spoken description when the item is checked.
 */
package android.obledor.com.uicomponents.pickerView.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.ids.StringResources;

import java.util.ArrayList;

/**
 * SelectionPickerAdapter is an implementation of BaseListAdapter that provides
 * single or multiple selection functionality on the the initial list.
 * It has 1 View Type:
 * 1. the normal look for each row
 */
public class SelectionPickerAdapter extends BaseListAdapter<SelectionItem> {
    public SelectionPickerAdapter(Context context, BaseListAdapter.ItemClickListener<SelectionItem> onItemClickListener) {
        super(context, onItemClickListener);
    }

    @Override
    protected View createItemView(Context context, ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false, so the row comes back unattached while parent still supplies its
        // layout params.
        return inflater.inflate(LayoutIds.adapter_picker_selection_item, parent, false);
    }

    @Override
    public ArrayList<SelectionItem> getItemList() {

        // Builds a new list of the checked items only, in adapter order; with nothing checked the
        // result is empty, not null.
        ArrayList<SelectionItem> selectedItems = new ArrayList<>();

        for (SelectionItem item : getItems()) {
            if (item.isChecked) {
                selectedItems.add(item);
            }
        }

        return selectedItems;
    }


    /**
     * Stops at the first unchecked item; an empty list returns true because no item fails the
     * check.
     */
    public boolean isAllSelected() {
        boolean booleanValue = true;
        for (SelectionItem item : getItems()) {
            if (!item.isChecked) {
                booleanValue = false;
                break;
            }
        }

        return booleanValue;
    }

    @Override
    protected void bindItem(SelectionItem item, BaseListAdapter.BaseViewHolder holder) {
        // A null item leaves the row's views exactly as they were last bound.
        if (item == null) {
            return;
        }

        ImageView imgSelected = (ImageView) holder.getView(ResourceIds.item_selected_image_view);
        TextView descriptionTextView = (TextView) holder.getView(ResourceIds.item_description_text_view);
        View selectedView = holder.getView(ResourceIds.item_selected_view);

        descriptionTextView.setText(item.description);
        descriptionTextView.setContentDescription(item.contentDescription);
        if (item.isChecked) {
            imgSelected.setVisibility(View.VISIBLE);
            // Replaces the description set just above with the selected label, a line separator,
            // then the visible text.
            descriptionTextView.setContentDescription(getContext().getString(StringResources.accessibilityGeneral_selected) + System.lineSeparator() + descriptionTextView.getText());
        } else {
            // INVISIBLE rather than GONE keeps the image's space in the layout, so the row does
            // not reflow when selection changes.
            imgSelected.setVisibility(View.INVISIBLE);
        }
        // The activated state follows the flag, so a state-based background on this view can mark
        // selection.
        selectedView.setActivated(item.isChecked);
    }

    @Override
    public void onItemSelected(SelectionItem item) {
        // Only the flag changes here; the row shows it the next time bindItem runs.
        item.isChecked = true;
    }

    @Override
    public void onItemDeselected(SelectionItem item) {
        item.isChecked = false;
    }
}
