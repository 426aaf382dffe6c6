/*
 * A full-screen dialog lets the user pick entries from a flat list, from titled groups, or from a
 * caller-supplied adapter, optionally narrowed by a search box, and hands the result to a
 * callback. The static factories pack the settings into the argument bundle. onCreate unpacks them
 * into fields, and onCreateView inflates the layout and calls setDialogUI to build the adapter,
 * search watcher and buttons from those fields. Selection state lives in whichever adapter is
 * active, and selection changes re-evaluate which bulk buttons are enabled. In single mode a tap
 * on a list item delivers the choice and dismisses; in multi mode a confirm button delivers it.
 */
package android.ebankit.com.uicomponents.pickerView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.pickerView.adapters.BaseListAdapter;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionAdapter;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionGroup;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionPickerAdapter;
import android.ebankit.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.obledor.com.uicomponents.utils.FragmentUtils;
import android.obledor.com.uicomponents.utils.WindowCallbackWrapper;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import textutils.StringUtils2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Views, the context and the watcher are transient, so Java serialization skips them; the callback
 * type extends Serializable so it can be serialized with the fragment.
 */
public class PickerDialogFragment extends DialogFragment implements Serializable {

    public transient EditText searchEditText;
    public transient TextView topLabelView;
    private transient View rootView;
    private transient Context context;
    /**
     * These buttons are public and are only assigned in setDialogUI, so they stay null until
     * onCreateView has run.
     */
    public EbkButton selectAllButton, clearAllButton, confirmSelectionButton;
    /**
     * After getBundleArguments or setListItems, this list is never null; a missing list becomes an
     * empty one.
     */
    private ArrayList<SelectionItem> listItems;
    private ArrayList<SelectionGroup> listGroupItems;
    /**
     * setDialogUI creates at most one of these two built-in adapters, and neither when a custom
     * adapter is supplied, so many methods below simply test all three in turn.
     */
    private SelectionPickerAdapter pickerAdapter;
    private SelectionAdapter pickerGroupAdapter;
    private BaseListAdapter customAdapter;
    private String toolbarTitle, topLabelText;
    private String editTextHint;
    private PickerDialogCallback pickerDialogInterface;
    private boolean showSearchBar;
    private boolean showSelectAllButton;
    private String buttonText;
    /**
     * The default is overwritten in getBundleArguments by the bundled value, which both factories
     * always supply. With 0, even an empty field counts as a search and matches every item.
     */
    private int minSearchBarThreshold = 3;
    /**
     * Group instances do not bundle a type, so this first resolves to singleOption and is then
     * forced to multiOption in setDialogUI.
     */
    private PickerType pickerType;

    /**
     * Bundle keys shared by the factories and getBundleArguments; a key written in one place must
     * be read with the same constant in the other.
     */
    private static String pickerTypeTag = "PICKER_TYPE_TAG";

    private static String buttonTextTag = "BUTTON_TEXT_TAG";
    private static String itemsArrayListTag = "ITEMS_ARRAY_LIST_TAG";
    private static String groupItemsArrayListTag = "GROUP_ITEMS_ARRAY_LIST_TAG";
    private static String toolbarTitleTag = "TOOLBAR_TITLE_TAG";
    private static String editTextHintTag = "EDIT_TEXT_HINT_TAG";
    private static String topLabelTag = "TOP_LABEL_TAG";
    private static String customAdapterTag = "CUSTOM_ADAPTER_TAG";
    private static String showSearchBarTag = "SHOW_SEARCH_BAR_TAG";
    private static String minSearchBarThresholdTag = "MIN_SEARCH_BAR_THRESHOLD_CHARS_TAG";
    private static String showSelectAllButtonTag = "SHOW_SELECT_ALL_BUTTON_TAG";


    private transient TextWatcher searchTextWatcher;

    /**
     * What the list holds depends on the active adapter: its getItemList result for the flat and
     * custom adapters, or the group adapter's checked items.
     */
    public interface PickerDialogCallback extends Serializable {

        void applySelectedItems(ArrayList<?> selectedItems);
    }

    public enum PickerType {

        singleOption(0),
        multiOption(1);

        private int mValue;

        PickerType(int value) {
            mValue = value;
        }

        /**
         * Linear scan over the constants; an unmatched value such as 5 falls back to singleOption
         * instead of failing.
         */
        public static PickerType fromValue(int value) {
            for (PickerType type : values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return singleOption;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * The enable and disable helpers act only in multi mode. In single mode the bulk buttons are
     * hidden, so calls from shared paths are harmless no-ops.
     */
    private void enableClearAllButton() {
        if (pickerType == PickerType.multiOption) {
            clearAllButton.enable();
        }
    }

    private void enableSelectAllButton() {
        if (pickerType == PickerType.multiOption) {
            selectAllButton.enable();
        }
    }

    /**
     * Called from onStart, so it is reapplied every time the dialog becomes visible. The
     * transparent background and zero dim leave only the inflated layout visible.
     */
    private void configureDialogWindow(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER_HORIZONTAL);
            window.setDimAmount(0.0f);

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.y = 1;
            window.setAttributes(layoutParams);

            // Keep the status bar visible
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    // Checks every item; bound to the select-all button
    private void clearSelections() {
        // Does nothing in single mode, where checking every item would break the one-choice rule.
        if (pickerType == PickerType.multiOption) {
            if (customAdapter != null) {
                List<?> items = customAdapter.getItems();
                for (int i = 0; i < items.size(); i++) {
                    customAdapter.onItemSelected(items.get(i));
                }
                customAdapter.notifyDataSetChanged();
            }

            if (pickerAdapter != null) {
                for (SelectionItem item : pickerAdapter.getItems()) {
                    pickerAdapter.onItemSelected(item);
                }
                pickerAdapter.notifyDataSetChanged();
            }

            if (pickerGroupAdapter != null) {
                pickerGroupAdapter.selectAll();
                pickerGroupAdapter.notifyDataSetChanged();
            }

            // Once everything is checked, only clearing makes sense, so clear-all is turned on and
            // select-all is turned off.
            enableClearAllButton();
            disableSelectAllButton();
        }
    }

    // Unchecks every item; bound to the clear-all button
    private void selectAllItems() {
        // Has no mode guard, because the single-mode paths in selectItemAt and selectGroupItemAt
        // use it to wipe all checks before marking the one chosen entry.
        if (customAdapter != null) {
            List<?> items = customAdapter.getItems();
            for (int i = 0; i < items.size(); i++) {
                customAdapter.onItemDeselected(items.get(i));
            }
            customAdapter.notifyDataSetChanged();
        }

        if (pickerAdapter != null) {
            for (SelectionItem item : pickerAdapter.getItems()) {
                pickerAdapter.onItemDeselected(item);
            }
            pickerAdapter.notifyDataSetChanged();
        }

        if (pickerGroupAdapter != null) {
            pickerGroupAdapter.deselectAll();
            pickerGroupAdapter.notifyDataSetChanged();
        }

        disableClearAllButton();
        enableSelectAllButton();
    }

    /**
     * A null position is ignored and an out-of-range one is silently skipped. In single mode
     * everything is unchecked first, so at most one entry ends up checked: for position 2 of 5
     * items, all 5 are cleared and then item 2 is selected.
     */
    private void selectItemAt(Integer itemPosition) {
        if (itemPosition == null) return;

        if (pickerType == PickerType.multiOption) {
            if (customAdapter != null &&
                    itemPosition >= 0 & itemPosition < customAdapter.getItems().size()) {
                customAdapter.onItemSelected(customAdapter.getItems().get(itemPosition));
            }

            if (pickerAdapter != null &&
                    itemPosition >= 0 & itemPosition < pickerAdapter.getItems().size()) {
                pickerAdapter.onItemSelected(pickerAdapter.getItems().get(itemPosition));
            }
        } else if (pickerType == PickerType.singleOption) {
            if (customAdapter != null &&
                    itemPosition >= 0 & itemPosition < customAdapter.getItems().size()) {
                selectAllItems();
                customAdapter.onItemSelected(customAdapter.getItems().get(itemPosition));
            }

            if (pickerAdapter != null &&
                    itemPosition >= 0 & itemPosition < pickerAdapter.getItems().size()) {
                selectAllItems();
                pickerAdapter.onItemSelected(pickerAdapter.getItems().get(itemPosition));
            }
        }
    }

    /**
     * A null sub-item position is ignored. In single mode all groups are cleared before the chosen
     * sub-item is checked.
     */
    private void selectGroupItemAt(Integer groupPosition, Integer subItemPosition) {
        if (subItemPosition == null) return;

        if (pickerType == PickerType.multiOption) {
            if (pickerGroupAdapter != null &&
                    subItemPosition >= 0 & groupPosition < pickerGroupAdapter.getGroupCount()) {
                pickerGroupAdapter.selectItem(groupPosition, subItemPosition);
            }
        } else if (pickerType == PickerType.singleOption) {
            if (pickerGroupAdapter != null &&
                    subItemPosition >= 0 & groupPosition < pickerGroupAdapter.getGroupCount()) {
                selectAllItems();
                pickerGroupAdapter.selectItem(groupPosition, subItemPosition);
            }
        }
    }

    /**
     * Serves both the flat adapter and the group adapter's item rows. Single mode marks only the
     * tapped item, delivers and closes; multi mode toggles the tapped item and refreshes the
     * button state.
     */
    private BaseListAdapter.ItemClickListener<SelectionItem> createItemClickListener() {
    return new BaseListAdapter.ItemClickListener<SelectionItem>() {
        @Override
        public void onItemClick(View view, int position, SelectionItem item) {
            if (pickerType == PickerType.singleOption) {
                for (SelectionItem it : pickerAdapter.getItems()) {
                    // Matching relies on SelectionItem.equals. The clicked reference is rebound to
                    // the instance held in the adapter's list, so that instance is the one
                    // flagged.
                    if (it.equals(item)) {
                        it.isChecked = true;
                        item = it;
                    } else {
                        it.isChecked = false;
                    }
                }
                // The callback fires before dismiss, so it sees the adapter's list with exactly
                // one item flagged.
                pickerDialogInterface.applySelectedItems(pickerAdapter.getItemList());
                dismiss();
            } else {
                // The toggle direction follows the item's current flag: checked items are
                // deselected, unchecked ones are selected, in whichever adapter exists.
                if (item.isChecked) {
                    if (pickerAdapter != null) {
                        pickerAdapter.onItemDeselected(item);
                        pickerAdapter.notifyDataSetChanged();
                    }

                    if (pickerGroupAdapter != null) {
                        pickerGroupAdapter.uncheckItem(item);
                        pickerGroupAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (pickerAdapter != null) {
                        pickerAdapter.onItemSelected(item);
                        pickerAdapter.notifyDataSetChanged();
                    }

                    if (pickerGroupAdapter != null) {
                        pickerGroupAdapter.checkItem(item);
                        pickerGroupAdapter.notifyDataSetChanged();
                    }
                }

                updateSelectAllState();
            }
        }
    };
}

    /**
     * Tapping a group header toggles the whole group according to its own isChecked flag. This
     * only acts in multi mode, which setDialogUI always forces when groups are shown.
     */
    private BaseListAdapter.ItemClickListener<SelectionGroup> createGroupClickListener() {
        return new BaseListAdapter.ItemClickListener<SelectionGroup>() {
            @Override
            public void onItemClick(View view, int position, SelectionGroup group) {
                if (pickerType == PickerType.multiOption) {
                    if (pickerGroupAdapter != null) {
                        if (group.isChecked) {
                            pickerGroupAdapter.deselectGroup(group);
                        } else {
                            pickerGroupAdapter.selectGroup(group);
                        }
                        pickerGroupAdapter.notifyDataSetChanged();
                    }
                    updateSelectAllState();
                }
            }
        };
    }

    /**
     * The pickerType argument is a PickerType value code. The callback is stored only on this
     * instance through the setter, not in the arguments bundle.
     */
    public static PickerDialogFragment newInstance(
            ArrayList<SelectionItem> itemArrayList,
            String toolbarTitle,
            String topLabelText,
            String editTextHint,
            BaseListAdapter customAdapter,
            boolean showSearchBar,
            int minSearchBarThreshold,
            boolean showSelectAllButton,
            String buttonText,
            @NonNull Integer pickerType,
            @NonNull PickerDialogCallback pickerDialogCallback
    ) {
        Bundle args = new Bundle();
        PickerDialogFragment fragment = new PickerDialogFragment();
        args.putSerializable(itemsArrayListTag, itemArrayList);
        args.putString(toolbarTitleTag, toolbarTitle);
        args.putString(topLabelTag, topLabelText);
        args.putSerializable(customAdapterTag, customAdapter);
        args.putBoolean(showSearchBarTag, showSearchBar);
        args.putInt(minSearchBarThresholdTag, minSearchBarThreshold);
        args.putBoolean(showSelectAllButtonTag, showSelectAllButton);
        args.putInt(pickerTypeTag, pickerType);
        args.putString(editTextHintTag, editTextHint);
        args.putString(buttonTextTag, buttonText);
        fragment.setArguments(args);
        fragment.setPickerDialogInterface(pickerDialogCallback);
        return fragment;
    }

    /**
     * Omits the custom adapter and the picker type. The type therefore reads back as singleOption
     * until setDialogUI switches group pickers to multiOption.
     */
    public static PickerDialogFragment newGroupInstance(
            ArrayList<SelectionGroup> groupItemsArrayList,
            String toolbarTitle,
            String topLabelText,
            String editTextHint,
            boolean showSearchBar,
            int minSearchBarThreshold,
            boolean showSelectAllButton,
            String buttonText,
            @NonNull PickerDialogCallback pickerDialogCallback
    ) {
        Bundle args = new Bundle();
        PickerDialogFragment fragment = new PickerDialogFragment();
        args.putSerializable(groupItemsArrayListTag, groupItemsArrayList);
        args.putString(toolbarTitleTag, toolbarTitle);
        args.putString(topLabelTag, topLabelText);
        args.putBoolean(showSearchBarTag, showSearchBar);
        args.putInt(minSearchBarThresholdTag, minSearchBarThreshold);
        args.putBoolean(showSelectAllButtonTag, showSelectAllButton);
        args.putString(editTextHintTag, editTextHint);
        args.putString(buttonTextTag, buttonText);
        fragment.setArguments(args);
        fragment.setPickerDialogInterface(pickerDialogCallback);
        return fragment;
    }

    /**
     * Filters the caller's group objects in place. The first pass snapshots each group's full
     * items into originalItems only once, so later keystrokes filter from the complete list rather
     * than from an already narrowed one.
     */
    private ArrayList<SelectionGroup> filterGroups(Editable editable, ArrayList<SelectionGroup> groupList) {
        for (SelectionGroup group : groupList) {
            if (group.originalItems == null) {
                group.originalItems = group.items;
            }
        }

        ArrayList<SelectionGroup> filteredGroups = new ArrayList<>();

        for (SelectionGroup group : groupList) {
            // A title match keeps the whole group with all its items. Otherwise items are filtered
            // by description, and the group stays enabled only if every item matched. For example,
            // a group of 4 items where 2 match is kept with 2 items and disabled; if 0 match, the
            // group is dropped.
            if (group.title != null && group.title.toLowerCase().contains(editable.toString().toLowerCase())) {
                group.isEnabled = true;
                group.items = group.originalItems;
                filteredGroups.add(group);
            }
            else {
                ArrayList<SelectionItem> filteredItems = filterItems(editable, group.originalItems);

                group.isEnabled = filteredItems.size() == group.originalItems.size();

                group.items = filteredItems;

                if (!filteredItems.isEmpty()) {
                    filteredGroups.add(group);
                }
            }
        }

        return filteredGroups;
    }

    /**
     * Undoes filterGroups by putting each full list back and clearing the snapshot, so the next
     * search takes a fresh one. Groups never filtered have no snapshot and are left as they are.
     */
    private void restoreGroupItems() {
        if (listGroupItems != null) {
            for (SelectionGroup group : listGroupItems) {
                List<SelectionItem> originalItems = group.originalItems;
                if (originalItems != null) {
                    group.items = originalItems;
                    group.isEnabled = true;
                    group.originalItems = null;
                }
            }
        }
    }

    /**
     * Matches by case-insensitive substring of the description and keeps the input order. Items
     * with a null description never match, and the input list is not changed.
     */
    private ArrayList<SelectionItem> filterItems(Editable editable, List<SelectionItem> itemList) {

        ArrayList<SelectionItem> list = new ArrayList<>();

        for (SelectionItem item : itemList) {
            if (item.description != null) {
                if (item.description.toLowerCase().contains(editable.toString().toLowerCase())) {
                    list.add(item);
                }
            }
        }

        return list;
    }

    private void setPickerDialogInterface(PickerDialogCallback pickerDialogInterface) {
        this.pickerDialogInterface = pickerDialogInterface;
    }

    /**
     * A watcher set through setSearchTextWatcher replaces the built-in filtering entirely. Because
     * setDialogUI calls this during onCreateView, the watcher has to be set before the view is
     * created.
     */
    private void addSearchTextWatcher() {

        if (this.searchTextWatcher != null) {
            this.searchEditText.addTextChangedListener(this.searchTextWatcher);
        } else {
            this.searchEditText.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    // With a threshold of 3, typing "vi" keeps or restores the full list and "vis"
                    // filters it. The flat list is checked first, and a custom adapter's content
                    // is not filtered here.
                    if (editable.length() >= minSearchBarThreshold) {
                        if (pickerAdapter != null && listItems != null && !listItems.isEmpty()) {
                            ArrayList<SelectionItem> filteredList = filterItems(editable, listItems);
                            pickerAdapter.setItems(filteredList);
                            pickerAdapter.notifyDataSetChanged();
                        } else if (listGroupItems != null && !listGroupItems.isEmpty()) {
                            ArrayList<SelectionGroup> filteredGroups = filterGroups(editable, listGroupItems);
                            pickerGroupAdapter.setGroups(filteredGroups);
                            pickerGroupAdapter.notifyDataSetChanged();
                        }
                    }
                    else {
                        if (pickerAdapter != null && listItems != null && !listItems.isEmpty()) {
                            pickerAdapter.setItems(listItems);
                            pickerAdapter.notifyDataSetChanged();
                        } else if (listGroupItems != null && !listGroupItems.isEmpty()) {
                            // Same restoration as restoreGroupItems, done inline before the full
                            // groups are handed back to the adapter.
                            for (SelectionGroup group : listGroupItems) {
                                List<SelectionItem> originalItems = group.originalItems;
                                if (originalItems != null) {
                                    group.items = originalItems;
                                    group.isEnabled = true;
                                    group.originalItems = null; // Clean up
                                }
                            }

                            pickerGroupAdapter.setGroups(listGroupItems);
                            pickerGroupAdapter.notifyDataSetChanged();
                        }
                    }

                    // The visible set has just changed, so whether everything counts as selected
                    // may have changed with it.
                    updateSelectAllState();
                }
            });
        }
    }

    /**
     * Fills the fields from the arguments. A missing item list becomes empty and a missing title
     * becomes an empty string; other strings may stay null, and absent booleans and ints read as
     * false and 0.
     */
    private void getBundleArguments(Bundle args) {
        this.listItems = args.getSerializable(itemsArrayListTag) != null ? (ArrayList<SelectionItem>) args.getSerializable(itemsArrayListTag) : new ArrayList<>();
        if (args.getSerializable(groupItemsArrayListTag) != null) {
            this.listGroupItems = (ArrayList<SelectionGroup>) args.getSerializable(groupItemsArrayListTag);
        }
        this.toolbarTitle = args.getString(toolbarTitleTag) != null ? args.getString(toolbarTitleTag) : "";
        this.topLabelText =  args.getString(topLabelTag);

        if (args.getSerializable(customAdapterTag) != null) {
            this.customAdapter = (BaseListAdapter) args.getSerializable(customAdapterTag);
        }
        this.editTextHint = args.getString(editTextHintTag);
        this.showSearchBar = args.getBoolean(showSearchBarTag);
        this.minSearchBarThreshold = args.getInt(minSearchBarThresholdTag);
        this.showSelectAllButton = args.getBoolean(showSelectAllButtonTag);
        this.buttonText = args.getString(buttonTextTag);
        this.pickerType = PickerType.fromValue(args.getInt(pickerTypeTag));
    }

    /**
     * Requires rootView to be inflated already. The adapter is chosen before the buttons are
     * configured, because the button state is read from the adapters.
     */
    private void setDialogUI() {
        LinearLayout llSearchTextLayout = rootView.findViewById(R.id.search_layout_ll);
        searchEditText = rootView.findViewById(R.id.search_edit_text);
        selectAllButton = rootView.findViewById(R.id.picker_dialog_select_all_button);
        clearAllButton = rootView.findViewById(R.id.picker_dialog_clear_all_button);
        confirmSelectionButton = rootView.findViewById(R.id.picker_dialog_select_button);

        SuperRecyclerView pickerRecyclerView = rootView.findViewById(R.id.picker_dialog_super_recycler_view);
        pickerRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Falls back to the generic search string when no hint was supplied.
        this.searchEditText.setHint(StringUtils2.isNotEmpty(this.editTextHint) ? this.editTextHint : getString(R.string.general_search));

        if (this.showSearchBar) {
            llSearchTextLayout.setVisibility(View.VISIBLE);
            addSearchTextWatcher();
        } else {
            llSearchTextLayout.setVisibility(View.GONE);
        }

        // A custom adapter takes precedence: when one is present, neither built-in adapter is
        // created and any group list is ignored.
        RecyclerView.Adapter adapter = this.customAdapter;

        if (adapter == null) {
            if (listGroupItems != null) {
                // Group pickers always run in multi mode, whatever type the arguments gave.
                pickerType = PickerType.multiOption;
                pickerGroupAdapter = new SelectionAdapter(createGroupClickListener(), createItemClickListener());
                pickerGroupAdapter.setGroups(listGroupItems);
                pickerGroupAdapter.refreshGroupStates();
                adapter = pickerGroupAdapter;
            } else {
                pickerAdapter = new SelectionPickerAdapter(context, createItemClickListener());
                pickerAdapter.setHasStableIds(true);
                pickerAdapter.setItems(listItems);
                adapter = pickerAdapter;
            }
        }
        pickerRecyclerView.setAdapter(adapter);

        // Single mode hides all three buttons, because a tap on an item delivers the selection
        // itself.
        if (pickerType.equals(PickerType.singleOption)) {
            selectAllButton.setVisibility(View.GONE);
            clearAllButton.setVisibility(View.GONE);
            confirmSelectionButton.setVisibility(View.GONE);
        } else {
            if (this.showSelectAllButton) {
                selectAllButton.setVisibility(View.VISIBLE);
                selectAllButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clearSelections();
                    }
                });

                clearAllButton.setVisibility(View.VISIBLE);
                clearAllButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectAllItems();
                    }
                });

                // With nothing to select in either list, both bulk buttons start disabled;
                // otherwise their state is derived from the current selection.
                if ((pickerGroupAdapter == null || (listGroupItems.isEmpty())) && (listItems.isEmpty())) {
                    disableClearAllButton();
                    disableSelectAllButton();
                } else {
                    updateSelectAllState();
                }
            } else {
                selectAllButton.setVisibility(View.GONE);
                clearAllButton.setVisibility(View.GONE);
            }
            // Falls back to the default confirm label when no button text was given.
            this.confirmSelectionButton.setText(StringUtils2.isNotEmpty(this.buttonText) ? this.buttonText : getString(R.string.dataPickerOptions_confirmSelectionButton));
            this.confirmSelectionButton.setVisibility(View.VISIBLE);
            this.confirmSelectionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only one adapter is active, so only one of these branches delivers and
                    // dismisses. The group branch restores the full item lists first, so checked
                    // items hidden by a search are read from the unfiltered groups.
                    if (customAdapter != null) {
                        pickerDialogInterface.applySelectedItems(customAdapter.getItemList());
                        dismiss();
                    }

                    if (pickerAdapter != null) {
                        pickerDialogInterface.applySelectedItems(pickerAdapter.getItemList());
                        dismiss();
                    }

                    if (pickerGroupAdapter != null) {
                        restoreGroupItems();
                        pickerDialogInterface.applySelectedItems(pickerGroupAdapter.getCheckedItems());
                        dismiss();
                    }
                }
            });
        }
    }

    /**
     * Runs only when the bulk buttons are shown. When everything is selected, only clear is on;
     * when some items are selected, both are on; when none are, only select-all is on.
     */
    private void updateSelectAllState() {
        if (showSelectAllButton) {
            if (hasAllItemsSelected()) {
                enableClearAllButton();
                disableSelectAllButton();
            } else {
                if(hasAnyItemSelected()) {
                    enableClearAllButton();
                } else {
                    disableClearAllButton();
                }
                enableSelectAllButton();
            }
        }
    }

    /**
     * The custom adapter counts as all selected when the size of its getItemList equals the size
     * of listItems, for example 4 of 4. The built-in adapters answer through their own checks, and
     * any one true source is enough.
     */
    private boolean hasAllItemsSelected() {
        ArrayList<?> selectedItems = null;

        if (customAdapter != null) {
            selectedItems = customAdapter.getItemList();
        }

        boolean isAllPickerItemListSelected = false;
        if (pickerAdapter != null) {
            isAllPickerItemListSelected = pickerAdapter.isAllSelected();
        }

        boolean isAllPickerGroupItemListSelected = false;
        if (pickerGroupAdapter != null) {
            isAllPickerGroupItemListSelected = pickerGroupAdapter.areAllChecked();
        }

        return (selectedItems != null && selectedItems.size() == listItems.size())
                || (pickerAdapter != null
                && isAllPickerItemListSelected
        ) || (pickerGroupAdapter != null && isAllPickerGroupItemListSelected);
    }

    /**
     * Later assignments overwrite earlier ones, which is harmless because at most one adapter is
     * active.
     */
    private boolean hasAnyItemSelected() {
        ArrayList<?> selectedItems = null;

        if (customAdapter != null) {
            selectedItems = customAdapter.getItemList();
        }

        if (pickerAdapter != null) {
            selectedItems = pickerAdapter.getItemList();
        }

        if (pickerGroupAdapter != null) {
            selectedItems = pickerGroupAdapter.getCheckedItems();
        }

        return selectedItems != null && !selectedItems.isEmpty();
    }

    private void disableClearAllButton() {
        if (pickerType == PickerType.multiOption) {
            clearAllButton.disable();
        }
    }

    private void disableSelectAllButton() {
        if (pickerType == PickerType.multiOption) {
            selectAllButton.disable();
        }
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this fragment.
     */
    public ArrayList<SelectionItem> getItems() {
        return this.listItems;
    }

    /**
     * Returns null until setDialogUI has built or received an adapter.
     */
    public ArrayList<?> getSelectedItems() {

        ArrayList<?> list = null;

        if (customAdapter != null) {
            list = customAdapter.getItemList();
        }

        if (pickerAdapter != null) {
            list = pickerAdapter.getItemList();
        }

        if (pickerGroupAdapter != null) {
            list = pickerGroupAdapter.getCheckedItems();
        }

        return list;
    }

    public void selectItem(Integer itemPosition) {
        selectItemAt(itemPosition);
    }
    public void selectGroupItem(Integer groupPosition, Integer subItemPosition) {
        selectGroupItemAt(groupPosition, subItemPosition);
    }
    /**
     * Takes effect only if set before onCreateView, since addSearchTextWatcher reads it there.
     */
    public void setSearchTextWatcher(TextWatcher searchTextWatcher) {
        this.searchTextWatcher = searchTextWatcher;
    }

    /**
     * A non-null list replaces the stored groups. If the adapter already exists, it is refreshed
     * at once.
     */
    public void setListGroupItems(ArrayList<SelectionGroup> listGroupItems) {
        if (listGroupItems != null) {
            this.listGroupItems = listGroupItems;
        }
        if (pickerGroupAdapter != null) {
            pickerGroupAdapter.setGroups(listGroupItems);
            pickerGroupAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null argument is stored as an empty list, while the adapter receives the argument exactly
     * as passed.
     */
    public void setListItems(ArrayList<SelectionItem> listItems) {
        if (listItems != null) {
            this.listItems = listItems;
        } else {
            this.listItems = new ArrayList<>();
        }

        if (pickerAdapter != null) {
            pickerAdapter.setItems(listItems);
            pickerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Applies the slide-up animation and pan-style keyboard handling, then wraps the window's
     * existing callback together with the activity in a WindowCallbackWrapper.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Window window = getDialog().getWindow();
        if (window != null) {
                window.getAttributes().windowAnimations = R.style.DialogSlideUp;
                getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

                // Wrap the window callback
                Window.Callback currentCallback = window.getCallback();
                window.setCallback(new WindowCallbackWrapper(currentCallback, getActivity()));
        }
    }

    /**
     * This context is the one passed to the flat SelectionPickerAdapter in setDialogUI.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The arguments must be unpacked here, before onCreateView and setDialogUI read the fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            getBundleArguments(getArguments());
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.EbkPickerDialog);
        // The no-title feature must be requested before any content is added to the dialog's
        // window.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.picker_selection_dialog_view, container, false);
        TextView title = rootView.findViewById(R.id.toolbar_title_tv);
        if (this.toolbarTitle != null) {
            title.setText(this.toolbarTitle);
        }

        topLabelView = rootView.findViewById(R.id.picker_dialog_top_label_tv);

        // The top label is shown only for non-empty text; otherwise it takes no space.
        if (this.topLabelText != null && StringUtils2.isNotEmpty(this.topLabelText)) {
            topLabelView.setText(this.topLabelText);
            topLabelView.setVisibility(View.VISIBLE);
        } else {
            topLabelView.setVisibility(View.GONE);
        }

        View closeButton = rootView.findViewById(R.id.menu_close_rl);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setDialogUI();

        return rootView;
    }

    /**
     * Restores the caller's group objects so they are not left filtered after the dialog closes.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        restoreGroupItems();
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Each time the dialog starts, a duplicate of it opened by a repeated tap is dismissed.
        FragmentUtils.dismissDuplicateDialogs(getParentFragmentManager());

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Runs on every start, so the cancelable flag and the window setup are reapplied each
            // time the dialog is shown.
            dialog.setCancelable(true);
            configureDialogWindow(dialog);
        }
    }
}
