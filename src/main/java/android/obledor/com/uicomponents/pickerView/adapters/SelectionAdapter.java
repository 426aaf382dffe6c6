package android.obledor.com.uicomponents.pickerView.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.LayoutIds;
import app.ids.ResourceIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Flattens groups into one list: each group has a header row followed by its items.
 */
public class SelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Used for when an item is clicked
    private BaseListAdapter.ItemClickListener<SelectionItem> itemListener;

    // Used for when a group is clicked
    private BaseListAdapter.ItemClickListener<SelectionGroup> groupListener;
    private List<SelectionGroup> groups;

    /**
     * Constructor
     */
    public SelectionAdapter(BaseListAdapter.ItemClickListener<SelectionGroup> groupListener, BaseListAdapter.ItemClickListener<SelectionItem> listener) {
        this.groupListener = groupListener;
        this.itemListener = listener;
    }


    /**
     * @function used for when we have an item DataField in a group --> we have to check if all of the items in the group are checked
     * @param field an item in the adapter
     * @return the groups it belongs to, or null if none
     */
    private List<SelectionGroup> findGroupsContaining(SelectionItem field){
        List<SelectionGroup> result = new ArrayList<>();

        for (SelectionGroup group : this.groups){
            for(SelectionItem iterator : group.items){
                // Compares by reference, so an equal but separate item does not count as a member.
                if (iterator == field)
                    result.add(group);
            }
        }

        // Returns null, not an empty list, when nothing matches.
        return (result.isEmpty()) ? null : result;
    }

    /**
     * @function getItemAt will be used to retrieve the item at the index
     * @param index the adapter position
     * @return the item at the index, or null if the index is a header
     */
    private SelectionItem getItemAt(int index) {

        // We have exactly one header at the very beginning of the list
        if (index == 0) {
            return null;
        }

        // Decrement the index to account for the cell of the first header
        index--;

        // Layout example with group sizes 2 and 3: 0 header, 1-2 items, 3 header, 4-6 items.
        for (SelectionGroup group : this.groups){

            if (index >= 0 && index < group.items.size()){
                return group.items.get(index);
            }

            // Shift the index to the next header
            index -= group.items.size() + 1;
        }

        // Also null for a header index that is not 0.
        return null;
    }

    /**
     * @function getGroupAt returns  the group associated with the header at index
     * @param index the adapter position
     * @return the group associated with the header at index
     */
    private SelectionGroup getGroupAt(int index) {

        if (index == 0) {
            return this.groups.get(0);
        }

        // Decrement the index to account for the cell of the first group
        index--;

        int groupIndex = 0;
        for (SelectionGroup group : this.groups){

            // An index equal to the group size is the header just after it; past the last group it
            // would read beyond the list.
            if (index == group.items.size()){

                // This is the header cell of the next group
                return this.groups.get(groupIndex + 1);
            }

            // Shift the index to the next header
            index -= group.items.size() + 1;
            groupIndex++;
        }

        return null;
    }

    /**
     * @function isGroupFullyChecked checks if the group is fully checked
     * @param group the group to be evaluated
     * @return true if the group is checked, or false if not
     */
    private boolean isGroupFullyChecked(SelectionGroup group){

        // A filtered view can show fewer items, so originalItems gives the full membership.
        if (group.originalItems != null) {
            for (SelectionItem field : group.originalItems){
                if (!field.isChecked)
                    return false;
            }
        }
        else {
            for (SelectionItem field : group.items){
                if (!field.isChecked)
                    return false;
            }

        }
        return true;
    }

    /**
     * @function updateGroupChecked after an item has been checked (or unchecked), look if the group is checked now
     * @param groups the group to update
     */
    private void updateGroupChecked(SelectionGroup groups){

        if (groups != null) {
            groups.isChecked = isGroupFullyChecked(groups);
        }
    }

    /**
     * @function updateGroupsFor updates the checked state of the groups the selection item belongs to
     * @param field the item that changed
     */
    private void updateGroupsFor(SelectionItem field){

        List<SelectionGroup> groups = findGroupsContaining(field);
        if (groups != null) {
            for (SelectionGroup group : groups) {
                updateGroupChecked(group);
            }
        }
    }

    /**
     * @function areAllChecked returns true if all of the items in all fo the groups are checked
     * @return true if all of the items in all fo the groups are checked, or false if any of them aren't
     */
    public boolean areAllChecked(){

        for (SelectionGroup group : this.groups){
            for (SelectionItem field : group.items){

                if (!field.isChecked){
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * @function getItemCount returns how many items there are in all of the groups and headers
     * @return size of all of the groups and headers
     */
    @Override
    public int getItemCount() {
        int count = 0;

        // Count all of the groups as well as all of the headers (a header for each group)
        for (SelectionGroup group : this.groups) {
            // Each group adds one header row, even when it has no items.
            count += group.items.size() + 1;
        }

        return count;
    }

    /**
     * @function getItemViewType returns the view type for the given index
     * @param position the adapter position
     * @return the view type - 1 for a group header, or 2 for an item
     */
    @Override
    public int getItemViewType(int position) {

        // We have exactly one header at the very beginning of the list
        if (position == 0){
            return 1;
        }

        for (SelectionGroup group : this.groups){

            // Check if we need to have a header here
            if (position == group.items.size() + 1) {
                return 1;
            }

            position -= (group.items.size() + 1);
        }

        return 2;
    }

    /**
     * @function getGroupCount returns the number of groups (no headers or items)
     * @return the number of groups (no headers or items)
     */
    public int getGroupCount() {
        return this.groups.size();
    }


    /**
     * gets all of the items that have been checked
     * @return a list of SelectionFields, where isChecked == true
     */
    public ArrayList<SelectionItem> getCheckedItems() {

        ArrayList<SelectionItem> checkedItems = new ArrayList<>();
        for (SelectionGroup group : this.groups){
            for (SelectionItem field : group.items) {
                if (field.isChecked)
                    checkedItems.add(field);
            }
        }
        return checkedItems;
    }

    /**
     * @function selectAll selects all groups and items
     */
    public void selectAll() {

        for (SelectionGroup group : this.groups){
            // Set now, then recalculated after the items are checked so it ends up matching them.
            group.isChecked = true;
            for (SelectionItem field : group.items){
                checkItem(field);
            }
            updateGroupChecked(group);
        }
    }

    /**
     * @function selectGroup selects all items in the group
     * @param group the group to be changed
     */
    public void selectGroup(SelectionGroup group) {

        group.isChecked = true;
        for (SelectionItem field : group.items) {
            checkItem(field);
        }
    }

    /**
     * @function selectItem selects the item. If all of the items in the group are selected, the group will also be selected
     * @param groupIndex the group index of the item
     * @param itemIndex the index of the item within the list
     */
    public void selectItem(int groupIndex, int itemIndex) {

        // Indexes are positions within groups, not adapter positions.
        SelectionItem item = groups.get(groupIndex).items.get(itemIndex);
        checkItem(item);
    }

    /**
     * @param viewHolder decides whether or not it's a group, then binds the data to the right view holder
     * @param index the index of the respective holder
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int index) {


        // Determine the view type for the given index and proceed to bindData the appropriate view type
        if (viewHolder.getItemViewType() == 1) {
            // The view type chooses the binding, so getItemViewType and getGroupAt must agree on
            // the header positions.
            SelectionGroup group = getGroupAt(index);
            GroupViewHolder headerHolder = (GroupViewHolder) viewHolder;
            headerHolder.bind(group, index);
        }
        else {
            SelectionItem item = getItemAt(index);
            ItemViewHolder itemHolder = (ItemViewHolder) viewHolder;
            itemHolder.bind(item, index);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int index) {

        RecyclerView.ViewHolder viewHolder = null;
        if (index == 1) {

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View headerView = inflater.inflate(LayoutIds.adapter_picker_selection_group_item, parent, false);
            GroupViewHolder headerHolder = new GroupViewHolder(headerView);
            viewHolder = headerHolder;
        }
        else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(LayoutIds.adapter_picker_selection_item, parent, false);
            ItemViewHolder holder = new ItemViewHolder(view);
            viewHolder = holder;

        }
        return viewHolder;
    }

    /**
     * @function checkItem checks every item with the same text and updates the groups they belong to
     * @param field the item to check
     */
    public void checkItem(SelectionItem field) {
        for (SelectionGroup group : this.groups){
            for (SelectionItem iterator : group.items){
                // Matching is by text, so every item with the same text in any group is checked
                // together; a null textToShow throws.
                if (iterator.textToShow.equals(field.textToShow)){
                    iterator.isChecked = true;
                    updateGroupsFor(iterator);
                }
            }
        }
    }

    public void setGroups(ArrayList<SelectionGroup> groups) {
        // Must be called before the adapter is used; every method reads groups without a null
        // check.
        this.groups = groups;
    }

    public void uncheckItem(SelectionItem field) {
        for (SelectionGroup group : this.groups){
            for (SelectionItem iterator : group.items){
                if (iterator.textToShow.equals(field.textToShow)){
                    iterator.isChecked = false;
                    updateGroupsFor(iterator);
                }
            }
        }
    }

    public void deselectAll() {
        for (SelectionGroup group : this.groups){
            group.isChecked = false;
            for (SelectionItem field : group.items){
                // deselectAll leaves groups unrecalculated; each uncheck also refreshes the group
                // states.
                uncheckItem(field);
            }
        }
    }

    public void deselectGroup(SelectionGroup group) {
        group.isChecked = false;
        for (SelectionItem field : group.items) {
            uncheckItem(field);
        }
    }

    /**
     * Useful after changing items directly, outside of these methods.
     */
    public void refreshGroupStates() {
        for (SelectionGroup group : this.groups){
            updateGroupChecked(group);
        }
    }

    /**
     * @class GroupViewHolder
     */
    private class GroupViewHolder extends RecyclerView.ViewHolder {

        ImageView selectedImage;
        TextView descriptionText;
        View itemView;

        public GroupViewHolder(View itemView) {
            super(itemView);

            this.itemView = itemView;
            selectedImage = itemView.findViewById(ResourceIds.item_selected_image_view);
            descriptionText = itemView.findViewById(ResourceIds.item_description_text_view);
        }


        // used to create the OnClick handler
        // Gets called on item click
        private View.OnClickListener createClickListener(int index, SelectionGroup group) {
            return v -> onGroupClick(index, group, v);
        }

        private void onGroupClick(int index, SelectionGroup group, View v) {
            if (groupListener != null) {
                groupListener.onItemClick(this.itemView, index, group);
            }
        }

        void bind(SelectionGroup group, int index) {
            this.itemView.setEnabled(group.isEnabled);
            this.itemView.setOnClickListener(this.createClickListener(index, group));
            this.descriptionText.setText(group.title);
            this.selectedImage.setVisibility(group.isChecked ? View.VISIBLE : View.INVISIBLE);
            this.itemView.setActivated(group.isChecked);
        }
    }

    /**
     * @class ItemViewHolder
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView selectedImage;
        TextView descriptionText;
        View itemView;

        public ItemViewHolder(View itemView) {
            super(itemView);

            this.itemView = itemView;
            selectedImage = itemView.findViewById(ResourceIds.item_selected_image_view);
            descriptionText = itemView.findViewById(ResourceIds.item_description_text_view);
        }

        // used to create the OnClick handler
        // Gets called on item click
        private View.OnClickListener createClickListener(int index, SelectionItem field) {
            return v -> onItemClick (index, field, v);
        }

        private void onItemClick(int index, SelectionItem field, View v) {
            if (itemListener != null) {
                itemListener.onItemClick(this.itemView, index, field);
            }
        }

        void bind(SelectionItem field, int position) {

            // The click handler is set before the null check, so even an empty row reports clicks,
            // with a null item.
            this.itemView.setOnClickListener(this.createClickListener(position, field));
            if (field == null) {
                return;
            }

            this.descriptionText.setText(field.description);
            this.descriptionText.setContentDescription(field.contentDescription);
            this.selectedImage.setVisibility(field.isChecked ? View.VISIBLE : View.INVISIBLE);
            this.itemView.setActivated(field.isChecked);
        }
    }

}
