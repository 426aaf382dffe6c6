/*
 * Builds a row of equal-width tabs, one per title string resource, each with an icon from a
 * matching list of drawable resources. newInstance saves the titles, icons, dashboard flag and
 * starting index in the arguments bundle, and onCreate reads them back. onViewCreated inflates one
 * element per tab and selects the tab at the starting index. A tab click either reports the tab
 * index and selects that tab, or passes the raw tab view to a click listener, depending on which
 * listener was given. selectView and unSelectViews keep exactly one tab marked selected.
 */
package ca.com.melvono.celero.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.interfaces.tabFragment.OnTabClickListener;
import ca.com.melvono.celero.interfaces.tabFragment.OnTabSelectedListener;

import java.util.ArrayList;

public class TabFragmentControllerPhone extends Fragment {
    /**
     * Index of the tab selected when the views are next built; it comes from the arguments or from
     * setSelectedView.
     */
    private int selectedContainerIndex = 0;
    private static final String IS_DASHBOARD_TAB_FRAGMENT = "isDashboardTabFragment";
    private static final String ICONS_SELECTOR_TAG = "iconsSelector";
    private static final String SELECTED_CONTAINER_INDEX_TAG = "selectedContainerIndex";
    private static final String TITLES_TAG = "titles";
    public static final String TAG = "TabFragmentControllerPhone";
    private View fragmentView;
    private ArrayList<Integer> iconsSelector;
    private ArrayList<Integer> titles;
    /**
     * Tab views in order; a tab's position here equals its view id and its index in titles.
     */
    private ArrayList<View> viewsArrayList;
    private boolean isDashboardTabFragment;
    /**
     * Listeners are held per instance and set by newInstance; they are not stored in the arguments
     * bundle, so an instance recreated by the system has none.
     */
    private OnTabSelectedListener onTabSelectedListener;
    private OnTabClickListener onTabClickListener;

    public static TabFragmentControllerPhone newInstance() {
        TabFragmentControllerPhone fragment = new TabFragmentControllerPhone();
        return fragment;
    }
    /**
     * The click listener is supplied here. When it is non-null, tab clicks go only to it and this
     * fragment does not change the selection itself.
     */
    public static TabFragmentControllerPhone newInstance(ArrayList<Integer> iconsSelector, ArrayList<Integer> titles, OnTabSelectedListener onTabSelectedListener,OnTabClickListener onTabClickListener, boolean isDashboardTabFragment, int selectedContainerIndex) {
        TabFragmentControllerPhone fragment = TabFragmentControllerPhone.newInstance();
        Bundle args = new Bundle();
        args.putIntegerArrayList(ICONS_SELECTOR_TAG, iconsSelector);
        args.putIntegerArrayList(TITLES_TAG, titles);
        args.putBoolean(IS_DASHBOARD_TAB_FRAGMENT, isDashboardTabFragment);
        args.putInt(SELECTED_CONTAINER_INDEX_TAG, selectedContainerIndex);
        fragment.onTabSelectedListener = onTabSelectedListener;
        fragment.onTabClickListener = onTabClickListener;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without a click listener, a tab click reports its index to onTabSelectedListener and then
     * selects that tab.
     */
    public static TabFragmentControllerPhone newInstance(ArrayList<Integer> iconsSelector, ArrayList<Integer> titles, OnTabSelectedListener onTabSelectedListener, boolean isDashboardTabFragment, int selectedContainerIndex) {
        TabFragmentControllerPhone fragment = TabFragmentControllerPhone.newInstance();
        Bundle args = new Bundle();
        args.putIntegerArrayList(ICONS_SELECTOR_TAG, iconsSelector);
        args.putIntegerArrayList(TITLES_TAG, titles);
        args.putBoolean(IS_DASHBOARD_TAB_FRAGMENT, isDashboardTabFragment);
        args.putInt(SELECTED_CONTAINER_INDEX_TAG, selectedContainerIndex);
        fragment.onTabSelectedListener = onTabSelectedListener;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the live list, not a copy. It is empty between onCreate and onViewCreated, and null
     * before onCreate.
     */
    public ArrayList<View> getViews() {
        return viewsArrayList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            iconsSelector = getArguments().getIntegerArrayList(ICONS_SELECTOR_TAG);
            titles = getArguments().getIntegerArrayList(TITLES_TAG);
            isDashboardTabFragment = getArguments().getBoolean(IS_DASHBOARD_TAB_FRAGMENT, false);
            selectedContainerIndex = getArguments().getInt(SELECTED_CONTAINER_INDEX_TAG, 0);
        }

        // Created once per fragment instance and refilled each time the view is built.
        viewsArrayList = new ArrayList<>();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentView = inflater.inflate(R.layout.fragment_tab_controller_phone, container, false);
        return fragmentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        LinearLayout tabsContainer = fragmentView.findViewById(R.id.fragment_tab_controller_phone_ll);
        // The view can be rebuilt while this instance and its list survive; clearing stops tabs
        // from an earlier view from piling up and being touched by selectView.
        viewsArrayList.clear();
        tabsContainer.setWeightSum(viewsArrayList.size());
        LinearLayout.LayoutParams params;
        // icons must have at least as many entries as titles, since both are read at index i.
        for (int i = 0; i < titles.size(); ++i) {
            View tabElement = layoutInflater.inflate(R.layout.include_tab_element_phone, tabsContainer, false);
            // Width 0 with weight 1 gives every tab an equal share of the row.
            params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            tabElement.setLayoutParams(params);
            tabElement.setId(i);
            // The listener is chosen once, when the tabs are built. The id set just above is what
            // reaches onTabSelected, so the first tab reports 0. In the first branch, selection
            // happens only when onTabSelectedListener is non-null.
            tabElement.setOnClickListener(onTabClickListener == null ? new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (onTabSelectedListener != null) {
                        onTabSelectedListener.onTabSelected(tabElement.getId());
                        selectView(tabElement);
                    }

                }
            } : new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onTabClickListener != null) {
                        onTabClickListener.onTabClick(tabElement);
                    }
                }
            });

            viewsArrayList.add(tabElement);
            TextView titleTextView = tabElement.findViewById(R.id.tab_fragment_tv);
            titleTextView.setText(getString(titles.get(i)));
            // Dashboard tabs keep the text color from the element layout; the others use the
            // selector color list.
            if(!isDashboardTabFragment){
                titleTextView.setTextColor(getResources().getColorStateList(R.color.tab_fragment_selector_text));
            }

            ImageView iconImageView = tabElement.findViewById(R.id.tab_fragment_iv);
            iconImageView.setImageResource(iconsSelector.get(i));
            tabsContainer.addView(tabElement);
            // The same background color is set on the container on every pass, so it needs at
            // least one tab to be applied.
            if(isDashboardTabFragment){
                tabsContainer.setBackgroundColor(getResources().getColor(R.color.dashboard_tab_selector_background));
            }
            // Example: with three titles and an index of 1, the second tab starts selected; an
            // index outside 0 to 2 leaves no tab selected.
            if (i == selectedContainerIndex) {
                selectView(tabElement);
            }
        }
    }

    /**
     * Clears every tab first, so after this call only selectedView is selected and has the
     * colorTertiary background.
     */
    public void selectView(View selectedView) {
        unSelectViews(viewsArrayList);
        selectedView.setSelected(true);
        selectedView.setBackgroundColor(getResources().getColor(R.color.colorTertiary));
    }

    /**
     * Only stores the index; tabs already on screen are unchanged until onViewCreated runs again.
     */
    public void setSelectedView(int selectedIndex) {
        selectedContainerIndex = selectedIndex;
    }

    /**
     * Resets both the selected state and the background for each given view.
     */
    public void unSelectViews(ArrayList<View> viewsToUnselect) {
        for(int i = 0; i < viewsToUnselect.size(); i++){
            View v = viewsToUnselect.get(i);
            v.setSelected(false);
            v.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }
}
