/*
 * Builds a horizontal row of equal-width tabs from parcelable tab items passed in the fragment
 * arguments, and keeps one of them highlighted. A newInstance overload packs the items, a flag and
 * a starting index into the Bundle and sets the listeners directly on the instance. onCreate reads
 * the Bundle back, and onViewCreated inflates one view per item, wires its click handler and
 * highlights the tab at the stored index. selectView and unSelectViews share viewsArrayList, so
 * they act on whatever tab views the last build produced.
 */
package ca.com.melvono.celero.newbase.controller;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.interfaces.tabFragment.OnTabClickListener;
import ca.com.melvono.celero.newbase.interfaces.tabFragment.OnTabSelectedListener;

import java.util.ArrayList;

/**
 * Fragment that draws one equal-width tab per TabFragmentItem and highlights the selected one.
 * Tabs come from the arguments bundle; the listeners are held per instance and are not restored
 * from the bundle.
 */
public class TabFragmentControllerPhone extends Fragment {

    public static final String TAG = "TabFragmentControllerPhone";
    /**
     * Bundle keys written by the newInstance overloads and read back in onCreate, so both sides
     * must use the same constant.
     */
    private static final String TABS_ITEMS = "tabsItems";
    private static final String IS_DASHBOARD_TAB_FRAGMENT = "isDashboardTabFragment";
    private static final String SELECTED_CONTAINER_INDEX_TAG = "selectedContainerIndex";

    /**
     * Set by newInstance rather than put in the bundle, so an instance recreated by the system
     * has none.
     */
    private OnTabSelectedListener onTabSelectedListener;
    /**
     * When non-null, tabs are built in click mode: a tap only forwards the tab view and changes
     * neither the highlight nor the stored index.
     */
    private OnTabClickListener onTabClickListener;

    private View fragmentView;
    /**
     * onViewCreated loops over this list directly, so the fragment must be created through an
     * overload that supplies items before its view is built.
     */
    private ArrayList<TabFragmentItem> tabFragmentItems;
    /**
     * Holds the current tab views in item order, so the view at position i is also the view whose
     * id is i.
     */
    private ArrayList<View> viewsArrayList;

    private boolean isDashboardTabFragment;
    /**
     * Index highlighted when the views are built; it defaults to 0 when the Bundle lacks the key,
     * and taps in selection mode overwrite it.
     */
    private int selectedContainerIndex;

    /**
     * Returns an instance with no arguments and no listeners; the other overloads start from it.
     */
    public static TabFragmentControllerPhone newInstance() {
        TabFragmentControllerPhone tabFragmentController = new TabFragmentControllerPhone();

        return tabFragmentController;
    }

    public static TabFragmentControllerPhone newInstance(ArrayList<TabFragmentItem> tabFragmentItems, OnTabSelectedListener onTabSelectedListener, boolean isDashboardTabFragment, int selectedContainerIndex) {
        TabFragmentControllerPhone tabFragmentController = newInstance();

        Bundle args = new Bundle();
        args.putParcelableArrayList(TABS_ITEMS, tabFragmentItems);
        args.putBoolean(IS_DASHBOARD_TAB_FRAGMENT, isDashboardTabFragment);
        args.putInt(SELECTED_CONTAINER_INDEX_TAG, selectedContainerIndex);

        // Left null so that onViewCreated stays in selection mode.
        tabFragmentController.onTabClickListener = null;
        tabFragmentController.onTabSelectedListener = onTabSelectedListener;

        tabFragmentController.setArguments(args);

        return tabFragmentController;
    }

    /**
     * Passing a null onTabClickListener here gives the same selection mode as the overload above.
     */
    public static TabFragmentControllerPhone newInstance(ArrayList<TabFragmentItem> tabFragmentItems, OnTabSelectedListener onTabSelectedListener, OnTabClickListener onTabClickListener, boolean isDashboardTabFragment, int selectedContainerIndex) {
        TabFragmentControllerPhone tabFragmentController = newInstance();

        Bundle args = new Bundle();
        args.putParcelableArrayList(TABS_ITEMS, tabFragmentItems);
        args.putBoolean(IS_DASHBOARD_TAB_FRAGMENT, isDashboardTabFragment);
        args.putInt(SELECTED_CONTAINER_INDEX_TAG, selectedContainerIndex);

        tabFragmentController.onTabSelectedListener = onTabSelectedListener;
        tabFragmentController.onTabClickListener = onTabClickListener;

        tabFragmentController.setArguments(args);

        return tabFragmentController;
    }

    /**
     * Returns the live list rather than a copy; it is empty after onCreate until onViewCreated
     * fills it.
     */
    public ArrayList<View> getViews() {
        return viewsArrayList;
    }

    /**
     * Only stores the index for the next build; it does not redraw, so calling setSelectedView(2)
     * on a visible fragment leaves the current highlight as it is.
     */
    public void setSelectedView(int selectedContainerIndex) {
        this.selectedContainerIndex = selectedContainerIndex;
    }

    /**
     * Pairs a string resource id with a flag for the notification dot, and is Parcelable so a list
     * of items can travel in the arguments Bundle.
     */
    public static class TabFragmentItem implements Parcelable {

        private Integer titleId;
        private boolean showNotificationIcon;

        static boolean shouldShowNotificationIcon(TabFragmentItem tabFragmentItem) {
            return tabFragmentItem.showNotificationIcon;
        }

        /**
         * Resolves the text through the application context on each call, and needs a non-null
         * titleId because it is unboxed to an int.
         */
        public String getTitle() {
            return MobileApplicationClass.getInstance().getContext().getString(titleId);
        }

        public Integer getTitleId() {
            return titleId;
        }

        /**
         * Leaves showNotificationIcon false, so this tab shows no dot.
         */
        public TabFragmentItem(Integer titleId) {
            this.titleId = titleId;
        }

        public TabFragmentItem(Integer titleId, boolean showNotificationIcon) {
            this.titleId = titleId;
            this.showNotificationIcon = showNotificationIcon;
        }

        /**
         * Reads the value and then the byte, in the same order writeToParcel writes them; swapping
         * either side would corrupt both fields.
         */
        protected TabFragmentItem(Parcel in) {
            titleId = (Integer) in.readValue(Integer.class.getClassLoader());
            showNotificationIcon = in.readByte() != 0;
        }

        public static final Creator<TabFragmentItem> CREATOR = new Creator<TabFragmentItem>() {
            @Override
            public TabFragmentItem createFromParcel(Parcel in) {
                return new TabFragmentItem(in);
            }

            @Override
            public TabFragmentItem[] newArray(int size) {
                return new TabFragmentItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(titleId);
            // Stored as 1 or 0 because the Parcel constructor treats any nonzero byte as true.
            dest.writeByte((byte) (showNotificationIcon ? 1 : 0));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            tabFragmentItems = getArguments().getParcelableArrayList(TABS_ITEMS);
            isDashboardTabFragment = getArguments().getBoolean(IS_DASHBOARD_TAB_FRAGMENT, false);
            selectedContainerIndex = getArguments().getInt(SELECTED_CONTAINER_INDEX_TAG, 0);
        }

        // Created here rather than in onViewCreated, so it outlives the view. onViewCreated
        // empties it before adding the new tab views.
        viewsArrayList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here, since the fragment framework adds the returned view
        // itself; onViewCreated looks up the tab row through this field.
        fragmentView = inflater.inflate(R.layout.fragment_tab_controller_phone, container, false);

        return fragmentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        LinearLayout linearLayout = fragmentView.findViewById(R.id.fragment_tab_controller_phone_ll);

        viewsArrayList.clear();

        // The list was just emptied, so this sets weightSum to 0, which LinearLayout treats as
        // the sum of child weights.
        linearLayout.setWeightSum(viewsArrayList.size());

        // Each tab is added to viewsArrayList before the selection check below, so selectView
        // clears every tab built so far.
        for (int i = 0; i < tabFragmentItems.size(); i++) {
            View tabView = inflater.inflate(R.layout.include_new_tab_element_phone, linearLayout, false);
            // A width of 0 with weight 1 gives every tab an equal share, so with 4 items each tab
            // takes a quarter of the row.
            tabView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            // The position doubles as the view id, and the handlers below read it back as the
            // index they report.
            tabView.setId(i);

            View.OnClickListener onClickListener;

            // The mode is decided once per build from the listener field. A later newInstance call
            // does not rewire tabs that already exist.
            if (onTabClickListener == null) {
                // The lambda captures tabView, so each handler reports its own tab's index; with
                // no selection listener, a tap does nothing.
                onClickListener = clickedView -> {
                    if (onTabSelectedListener != null) {
                        selectedContainerIndex = tabView.getId();
                        onTabSelectedListener.onTabSelected(tabView.getId());
                        selectView(tabView);
                    }
                };
            } else {
                onClickListener = clickedView -> {
                    if (onTabClickListener != null) {
                        onTabClickListener.onTabClick(tabView);
                    }
                };
            }

            tabView.setOnClickListener(onClickListener);

            viewsArrayList.add(tabView);

            TabFragmentItem tabFragmentItem = tabFragmentItems.get(i);

            ImageView pendingExpiredCircleIv = tabView.findViewById(R.id.pending_expired_circle_iv);

            // The notification dot is hidden with GONE rather than INVISIBLE, so it takes no space
            // in the tab when off.
            if (TabFragmentItem.shouldShowNotificationIcon(tabFragmentItem)) {
                pendingExpiredCircleIv.setVisibility(View.VISIBLE);
            } else {
                pendingExpiredCircleIv.setVisibility(View.GONE);
            }

            TextView titleTextView = tabView.findViewById(R.id.tab_fragment_tv);
            // The dimension is truncated to whole pixels before being used as the minimum height.
            titleTextView.setMinHeight((int) getResources().getDimension(R.dimen.accessibilityMin));
            titleTextView.setText(tabFragmentItem.getTitle());
            linearLayout.addView(tabView);

            // An index outside 0 to size - 1, for example 5 with three tabs, matches no tab, so
            // nothing is highlighted.
            if (i == selectedContainerIndex) {
                selectView(tabView);
            }
        }
    }

    /**
     * Clears every tab in viewsArrayList first, so only the given tab ends up highlighted; the
     * null checks let it accept views that lack the selector or title child.
     */
    public void selectView(View tabView) {
        unSelectViews(viewsArrayList);

        tabView.setSelected(true);

        View view = tabView.findViewById(R.id.selectorView);

        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }

        TextView titleTextView = tabView.findViewById(R.id.tab_fragment_tv);

        if (titleTextView != null) {
            // getContext supplies the color, so this call needs the fragment to be attached.
            titleTextView.setTextColor(getContext().getColor(R.color.primaryColor));
        }
    }

    /**
     * Works on the list it is given rather than on the field, resetting each view's selected
     * state, hiding its selector and switching its title to the dark color.
     */
    public void unSelectViews(ArrayList<View> viewsArrayList) {
        for (int i = 0; i < viewsArrayList.size(); i++) {
            View view = viewsArrayList.get(i);
            view.setSelected(false);

            View view1 = view.findViewById(R.id.selectorView);

            if (view1 != null) {
                view1.setVisibility(View.GONE);
            }

            TextView titleTextView = view.findViewById(R.id.tab_fragment_tv);

            if (titleTextView != null) {
                titleTextView.setTextColor(getContext().getColor(R.color.colorBaseDark));
            }
        }
    }
}
