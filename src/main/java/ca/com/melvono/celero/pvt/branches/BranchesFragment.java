/*
 * Shows bank branches and ATMs on a map and in a searchable, type-filtered list, with tabs and
 * toolbar icons to switch between them. On first creation it asks ListAtmsPresenter for ATMs and
 * then, whatever that answer, for branches. Both answers are merged into allListOfBranchsAtms,
 * while currentListToShow holds the subset the filter keeps. AddMarkerToMapAsynctask draws a
 * marker per shown item and records it in markerDetailMap, which marker taps, list taps and popups
 * use to match markers and items. Toolbar search narrows the list, a device location reorders it,
 * and a marker popup offers call, email and directions.
 */
package ca.com.melvono.celero.pvt.branches;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.obledor.com.uicomponents.selectionTabsView.SelectionTabsButtonBinder;
import android.obledor.com.uicomponents.selectionTabsView.SelectionTabsButtonClickInterface;
import android.ebankit.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.graphics.Point;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import alert.AlertButtonClickListener;
import alert.AlertButtonObject;
import alert.AlertDialogFragment;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.branches.BranchesListViewAdapter;
import ca.com.melvono.celero.components.SimpleDividerItemDecoration;
import ca.com.melvono.celero.components.bottomMenu.objects.CeleroTabsIconButtonObject;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.controller.TabFragmentControllerPhone;
import ca.com.melvono.celero.interfaces.BranchClickInterface;
import ca.com.melvono.celero.interfaces.BranchesFilterInterface;
import ca.com.melvono.celero.interfaces.tabFragment.OnTabSelectedListener;
import ca.com.melvono.celero.pvt.branches.object.AtmBranchMV;
import ca.com.melvono.celero.utils.MapClusterOptionsProvider;
import ca.com.melvono.celero.utils.PermissionsUtils;
import ca.com.melvono.celero.utils.UnitConverterClass;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.permissions.ValidatePermissions;
import com.obledor.android.core.utils.LogUtils;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moxy.presenter.InjectPresenter;

import com.androidmapsextensions.ClusteringSettings;
import com.androidmapsextensions.GoogleMap;
import com.androidmapsextensions.Marker;
import com.androidmapsextensions.MarkerOptions;
import com.androidmapsextensions.SupportMapFragment;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import org.apache.commons.lang3.StringUtils;

public class BranchesFragment extends BranchesBaseFragment implements ListAtmsBranchsView,
        OnTabSelectedListener, BranchClickInterface, BranchesFilterInterface {

    private static final String TAG = BranchesFragment.class.getSimpleName();

    /**
     * Every ATM and branch received from both requests; filtering and searching read from it, and
     * it is never cleared, though sortBranchList may reorder it in place.
     */
    protected List<AtmBranchMV> allListOfBranchsAtms = new ArrayList<>();
    private TextWatcher textWatcher;
    private SuperRelativeLayout rootView;
    /**
     * Set by a marker tap and reset by showPopup, so the popup opens once per tap even though both
     * goToOffsetCenter and focusCameraOnBranch check it.
     */
    private boolean showPopup = false;
    /**
     * True only after getDeviceLocation found a position; while false, formatListView keeps the
     * list hidden in map mode.
     */
    private boolean isLocationActive = false;
    /**
     * Type filter state, handed to the filter dialog and updated by onFilterClose; both start true
     * so everything is shown.
     */
    private boolean isBranchsToShow = true;
    private boolean isAtmsToShow = true;
    /**
     * Remembers an ATM request failure so onListBranchsFailed can tell a partial failure from a
     * total one.
     */
    private boolean isListAtmFailed = false;

    @InjectPresenter
    ListAtmsPresenter listAtmsBranchsPresenter;

    /**
     * Items currently shown on the map and list after the type filter; null until
     * onActivityCreated starts the first request, which is how a recreated view avoids requesting
     * again.
     */
    protected List<AtmBranchMV> currentListToShow;

    /**
     * Device position set by getDeviceLocation; when non-null, lists are ordered by
     * sortByDeviceLocation instead of the natural order.
     */
    LatLng currentLatLng;

    /**
     * Links each drawn marker to its item; filled by drawMarker, created lazily by the marker
     * task, and read by marker taps, list taps and the popup. A marker that failed to build is
     * stored under the null key.
     */
    protected Map<Marker, AtmBranchMV> markerDetailMap;

    // Box layouts containing all information about branches
    private SuperRecyclerView listViewBranches;
    /**
     * Holds the list in list mode and has its own loading view, which hideLoading also hides.
     */
    private SuperRelativeLayout branchesFragmentListViewContainerRl;
    protected AutoCompleteTextView editTextSearch;

    /**
     * Scratch result shared by onFilterClose and updateBranchesListView; each call overwrites it.
     */
    private List<AtmBranchMV> updatedBranchList;

    /**
     * Tab indexes: they follow the order of the titles and icons in formatTabController and index
     * into tabFragment.getViews().
     */
    private static final int MAP_TAG = 0;
    private static final int BRANCHES_LIST_TAG = 1;

    /**
     * Starts in map mode; as a fragment field it outlives a recreated view, which is why
     * onCreateView checks it.
     */
    private boolean isTabMapSelected = true;

    /**
     * Created in formatTabController; onTabSelected uses it to highlight the chosen tab.
     */
    private TabFragmentControllerPhone tabFragment;

    /**
     * Detaches the watcher while emptying the field so setText does not fire afterTextChanged,
     * which would call clearSearch again and rebuild the list; the icon goes back to the search
     * drawable.
     */
    private void clearSearch() {
        editTextSearch.removeTextChangedListener(textWatcher);
        editTextSearch.setText("");
        rootView.findViewById(R.id.search_image).setBackgroundResource(R.drawable.other_search);
        editTextSearch.addTextChangedListener(textWatcher);
    }

    /**
     * Adds one button per contact option the item has: call needs a non-empty phone, email a
     * non-empty address, directions both coordinates. When no button was added, including for a
     * null item, the menu and its divider are hidden.
     */
    private void createBottomOptions(AtmBranchMV selectedBranch, View rootView) {
        LinearLayout menu = rootView.findViewById(R.id.bottom_menu_actions);
        menu.setVisibility(View.VISIBLE);
        View branchDivider = rootView.findViewById(R.id.branch_divider_view);
        branchDivider.setVisibility(View.VISIBLE);
        if (selectedBranch != null) {
            if (selectedBranch.getPhoneNumber() != null && !selectedBranch.getPhoneNumber().isEmpty()) {
                menu.addView(createButton(selectedBranch, getResources().getString(R.string.branches_call),
                        R.drawable.map_call));
            }
            if (selectedBranch.getEmail() != null && !selectedBranch.getEmail().isEmpty()) {
                menu.addView(createButton(selectedBranch, getResources().getString(R.string.branches_email),
                        R.drawable.map_email));
            }
            if (selectedBranch.getLatitude() != null && selectedBranch.getLongitude() != null) {
                menu.addView(createButton(selectedBranch, getResources().getString(R.string.branches_directions),
                        R.drawable.map_directions));
            }
        }
        if (menu.getChildCount() == 0) {
            menu.setVisibility(View.GONE);
            branchDivider.setVisibility(View.GONE);
        }
    }

    /**
     * The drawable resource picks both the icon and the action: map_call calls, map_directions
     * gets directions, map_email sends mail. Each button gets weight 1, so the buttons share the
     * menu width equally.
     */
    private Button createButton(final AtmBranchMV selectedBranch, String name, int resource) {
        Button button = (Button) getLayoutInflater().inflate(R.layout.template_white_tabs_bottom_button, null);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1);
        button.setLayoutParams(params);

        final SelectionTabsButtonClickInterface anonymousClickInterface = new SelectionTabsButtonClickInterface() {
            @Override
            public void buttonClicked() {
                switch (resource) {
                    case R.drawable.map_call:
                        makeCall(selectedBranch);
                        break;
                    case R.drawable.map_directions:
                        getDirections(selectedBranch);
                        break;
                    case R.drawable.map_email:
                        sendEmail(selectedBranch);
                        break;
                }
            }
        };

        final CeleroTabsIconButtonObject buttonObject =
                new CeleroTabsIconButtonObject(name, anonymousClickInterface,
                        resource, ResourcesCompat.getFont(getContext(), R.font.open_sans_regular));
        SelectionTabsButtonBinder.bindButton(buttonObject, button, getContext());
        // The button's own click is routed through the object's interface so the action chosen
        // above runs.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonObject.getSelectionTabsButtonClickInterface().buttonClicked();
            }
        });
        return button;
    }

    public static BranchesFragment newInstance() {
        return new BranchesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_branches, container, false);
        listViewBranches = rootView.findViewById(R.id.listview_branches);
        branchesFragmentListViewContainerRl = rootView.findViewById(R.id.branches_fragment_listview_container_srl);
        listViewBranches.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The divider is added here only when the view is recreated while list mode is active; on
        // first creation the map tab is selected.
        if (!isTabMapSelected) {
            listViewBranches.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        }
        // The tab controller must exist before onTabSelected runs, since that calls
        // tabFragment.selectView.
        formatTabController();

        ImageView filterButton = rootView.findViewById(R.id.filter_branches_button);
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog starts with the current type filter and reports the choice back
                // through onFilterClose.
                final CeleroMapFilterDialog celeroMapFilterDialog = CeleroMapFilterDialog.newInstance(isBranchsToShow, isAtmsToShow, BranchesFragment.this);
                celeroMapFilterDialog.show(getFragmentManager(), "DIALOGTAG");

            }
        });

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        formatToolbarIcons();

        setActionBarTitle(getTitleCurrentPage());

        formatSearchEdittext();

        // Requests data once per fragment instance: the empty list created here marks the load as
        // started and is the list branches are appended to if the ATM request fails.
        if (listAtmsBranchsPresenter != null && currentListToShow == null) {
            currentListToShow = new ArrayList<>();
            listAtmsBranchsPresenter.getListAtms(new ListAtmsRequest());
        }

    }

    /**
     * Adds a marker at the item's coordinates with its name as title and street as snippet. A null
     * coordinate fails when unboxed into LatLng; that and any other map error are logged and null
     * is returned, so callers must allow a null marker.
     */
    protected Marker buildBranchMarker(AtmBranchMV branch, int resourceDrawable) {
        Marker marker = null;
        String title = branch.getName();
        String snippet = branch.getStreetName();
        try {
            Double latitude = branch.getLatitude();
            Double longitude = branch.getLongitude();
            marker = map.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude))
                    .title(title)
                    .snippet(snippet)
                    .icon(BitmapDescriptorFactory
                            .fromResource(resourceDrawable)));
        } catch (Exception ex) {
            LogUtils.e(TAG, "Invalid Longitude/Latitude");
        }
        return marker;
    }

    public void buildMarkersOnMap() {

        // Play services availability is checked before any marker is added.
        int errorCode = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(getActivity().getApplicationContext());

        // 0 means the Google Play services are available
        if (errorCode == 0) {
            // Markers are added through the task so each item is published and drawn separately on
            // the main thread.
            AddMarkerToMapAsynctask task = new AddMarkerToMapAsynctask();
            task.execute();
        } else {
            // Otherwise Play services shows its own error dialog and no markers are drawn.
            GooglePlayServicesUtil.showErrorDialogFragment(errorCode, getActivity(), 1);
        }

    }

    /**
     * Formats the search edittext from the action toolbar to
     * only search for the branches
     * Add listener for clear button
     */
    private void formatSearchEdittext() {
        // The search field belongs to the activity toolbar, not to this fragment's layout.
        editTextSearch = getActivity().findViewById(R.id.current_access_key);
        rootView.findViewById(R.id.search_image).setBackgroundResource(R.drawable.other_search);
        rootView.findViewById(R.id.search_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the icon only acts when there is text: it empties the field and restores
                // the full list.
                if (editTextSearch.getText() != null && !editTextSearch.getText().toString().isEmpty()) {
                    // the edit text was searched then cleared, we have to make sure the listAtms are hiden
                    clearSearch();
                    if (isTabMapSelected) {
                        listViewBranches.setVisibility(View.GONE);
                    }
                    updateBranchesListView("");
                }
            }
        });
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // While text is present the icon becomes a close button, and in map mode the
                // result list is shown over the map.
                rootView.findViewById(R.id.search_image).setBackgroundResource(R.drawable.ic_close);
                if (isTabMapSelected) {
                    listViewBranches.setVisibility(View.VISIBLE);
                }
                if (s.toString().isEmpty()) {
                    // the edit text is empty, we have to make sure the listAtms are hiden
                    clearSearch();
                    if (isTabMapSelected) {
                        listViewBranches.setVisibility(View.GONE);
                    }
                }
                // Runs for empty text too, so clearing the field shows the full list again.
                updateBranchesListView(s.toString());
            }
        };
        editTextSearch.addTextChangedListener(textWatcher);
    }

    /**
     * Formats the TabFragmentController containing the map and list tabs
     */
    private void formatTabController() {
        ArrayList<Integer> textViewIds = new ArrayList<>();
        textViewIds.add(R.string.branches_map);
        textViewIds.add(R.string.branches_branches);

        ArrayList<Integer> imageViewIds = new ArrayList<>();
        imageViewIds.add(R.drawable.navbar_view_map);
        imageViewIds.add(R.drawable.navbar_view_list_dark);
        // This fragment is passed as the listener, so tab taps arrive in onTabSelected.
        tabFragment = TabFragmentControllerPhone.newInstance(imageViewIds, textViewIds, this, false, 0);

        // The controller is placed with the activity's fragment manager, replacing whatever the
        // container held.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.branches_tab_fragment_fl, tabFragment).commit();
    }

    @Override
    public void onTabSelected(int typeItem) {
        if (typeItem == MAP_TAG) {
            // The flag is set before updateBranchesListView so the rebuilt adapter and decoration
            // use the new mode.
            isTabMapSelected = true;
            clearSearch();
            // update the list as a map to remove the list decoration
            updateBranchesListView("");

            // In map mode the list starts hidden and only appears while searching.
            listViewBranches.setVisibility(View.GONE);
            tabFragment.selectView(tabFragment.getViews().get(MAP_TAG));
            rootView.findViewById(R.id.map_container).setVisibility(View.VISIBLE);
            branchesFragmentListViewContainerRl.setVisibility(View.GONE);
        } else if (typeItem == BRANCHES_LIST_TAG) {
            isTabMapSelected = false;
            // update the list as a list to add the list decoration
            clearSearch();
            updateBranchesListView("");

            listViewBranches.setVisibility(View.VISIBLE);
            tabFragment.selectView(tabFragment.getViews().get(BRANCHES_LIST_TAG));
            rootView.findViewById(R.id.map_container).setVisibility(View.GONE);
            branchesFragmentListViewContainerRl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sorts the branches and sets them on the list view
     * The list format changes whether it is in map or list mode
     */
    private void formatListView() {

        // Sorts currentListToShow in place by the items' natural order before handing it to a new
        // adapter built for the current mode.
        currentListToShow = sortBranchList(currentListToShow);
        final BranchesListViewAdapter listViewAdapter = new BranchesListViewAdapter(currentListToShow, isTabMapSelected, this);
        listViewBranches.setAdapter(listViewAdapter);

        // Without a device location the list is not shown over the map.
        if (isTabMapSelected && !isLocationActive) {
            listViewBranches.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setUpMap() {
        // Marker and info-window handlers are set before any marker is drawn; the map's own
        // location button is turned off.
        setClusteringAndInfoWindows(map);
        map.getUiSettings().setZoomControlsEnabled(true);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        if (ValidatePermissions.permissionsAreAllowed(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)) {
            map.setMyLocationEnabled(true);
            // The device location is fetched only after the map has loaded, since
            // getDeviceLocation moves the camera and selects the map tab.
            map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    getDeviceLocation();
                }
            });
        } else {
            isLocationActive = false;
            map.setMyLocationEnabled(false);
            // Without location permission the my-location layer stays off and both location
            // permissions are requested.
            PermissionsUtils.requestMultiplePermissionsIfNeeded(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 55);
        }
    }

    protected void setClusteringAndInfoWindows(final GoogleMap googleMap) {
        LogUtils.d(TAG, "LocationsFragment setClusteringAndInfoWindows");
        // Clustering is configured but disabled, so markers are shown one by one.
        googleMap.setClustering(new ClusteringSettings()
                .enabled(false)
                .clusterOptionsProvider(new MapClusterOptionsProvider(getResources()))
                .addMarkersDynamically(true));
        googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                LogUtils.d(TAG, "LocationsFragment onInfoWindowClick  clicked");
                // For a cluster, the camera is fitted to the bounds of all markers it contains,
                // padded by branches_cluster_padding pixels.
                if (marker.isCluster()) {
                    List<Marker> positionMarkers = marker.getMarkers();
                    LatLngBounds.Builder builder = LatLngBounds.builder();
                    for (Marker containedMarker : positionMarkers) {
                        builder.include(containedMarker.getPosition());
                    }
                    LatLngBounds bounds = builder.build();
                    googleMap.animateCamera(
                            CameraUpdateFactory.newLatLngBounds(
                                    bounds,
                                    getResources().getDimensionPixelSize(R.dimen.branches_cluster_padding)));
                }
            }
        });

        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                // Returning true consumes the tap so the map's default handling does not run; the
                // flag asks the camera move to also open the popup.
                showPopup = true;
                focusCameraOnBranch(marker);
                return true;
            }
        });
    }

    /**
     * Looks up the tapped marker's item, then scans for the marker registered for an equal item,
     * which is the first match in the map's iteration order. Markers without an item are ignored.
     */
    protected void focusCameraOnBranch(Marker marker) {
        AtmBranchMV location = markerDetailMap.get(marker);
        if (location == null) {
            return;
        }
        final Marker itemMarker = getMarkerForBranch(location);
        if (itemMarker != null) {
            moveCameraToPosition(itemMarker);
            if (showPopup) {
                showPopup(marker);
            }
        }
    }

    /**
     * Keeps the marker horizontally centred and shifts the centre by the pixel value of -50 dp, so
     * the marker sits below the screen centre, leaving room above it.
     */
    protected void moveCameraToPosition(Marker marker) {
        int horizontalShift = 0;
        int topShift = UnitConverterClass.convertDpToPx(-50, getActivity());
        zoomToOffsetCenter(marker, horizontalShift, topShift);
    }

    /**
     * Fills the popup from the item: title and address are parsed as HTML, and the address shows
     * street and city on two lines.
     */
    private void showPopup(final Marker marker) {
        View popupView = getLayoutInflater().inflate(R.layout.adapter_branches_marker_popup, null);
        AtmBranchMV atmBranchMV = markerDetailMap.get(marker);
        TextView title = popupView.findViewById(R.id.branch_marker_popup_name_tv);
        title.setText(Html.fromHtml(atmBranchMV.getName()));
        TextView address = popupView.findViewById(R.id.branch_marker_popup_address_tv);
        address.setText(String.format("%s\n%s", Html.fromHtml(atmBranchMV.getStreetName()), Html.fromHtml(atmBranchMV.getCity())));
        TextView schedule = popupView.findViewById(R.id.branch_marker_popup_working_period_tv);
        // Schedule text: closed items say closed; branches with a short schedule say open now; an
        // ATM with a complete schedule says open with it; anything else, such as a branch without
        // a short schedule, hides the line.
        if (atmBranchMV.isClosed()) {
            final String closedString = getString(R.string.branches_closed);
            schedule.setText(closedString);
        } else if (atmBranchMV.getType() == AtmBranchMV.BRANCH_TYPE && atmBranchMV.getScheduleShort() != null) {
            final String shortScheduleString = getString(R.string.branches_open_now, atmBranchMV.getScheduleShort());
            schedule.setText(shortScheduleString);
        } else if (atmBranchMV.getType() != AtmBranchMV.ATM_TYPE || atmBranchMV.getScheduleComplete() == null) {
            schedule.setVisibility(View.GONE);
        } else {
            final String scheduleString = getString(R.string.branches_open,
                    atmBranchMV.getScheduleComplete());
            schedule.setText(scheduleString);
        }
        createBottomOptions(atmBranchMV, popupView);

        final PopupWindow popupWindow = new PopupWindow(getContext());
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        popupWindow.setWidth(UnitConverterClass.convertDpToPx(291, getContext()));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(popupView);
        // The popup is shown 1.5 s later, after the camera has moved, and placed from the marker's
        // screen point at that moment: its left edge 140 dp left of the marker and its top 235 dp
        // above it, converted to pixels.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Point p = map.getProjection().toScreenLocation(marker.getPosition());
                int x = p.x - UnitConverterClass.convertDpToPx(140, getContext());
                int y = p.y - UnitConverterClass.convertDpToPx(235, getContext());
                popupWindow.showAtLocation(getView(), Gravity.NO_GRAVITY, x, y);
            }
        }, 1500);
        // Cleared at once so focusCameraOnBranch, which checks the flag after the camera move,
        // does not open a second popup.
        showPopup = false;
    }

    protected void goToOffsetCenter(Marker marker, int offsetX, int offsetY) {
        if (marker == null) {
            return;
        }
        // The new screen centre is the marker's point with x minus offsetX and y plus offsetY.
        // Example: marker at (500, 800) with offsets (0, -150) gives centre (500, 650), which is
        // converted back to a LatLng and animated to.
        Point markerPoint = map.getProjection().toScreenLocation(marker.getPosition());
        Point targetPoint = new Point(offsetX, offsetY);
        Point targetCenterPoint =
                new Point(markerPoint.x - targetPoint.x,
                        markerPoint.y + targetPoint.y);
        LatLng targetCenterLatLng = map.getProjection().fromScreenLocation(targetCenterPoint);

        map.animateCamera(CameraUpdateFactory.newLatLng(targetCenterLatLng), new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onCancel() {

            }
        });
        // For a tapped marker the popup is requested here, right after the animation starts.
        if (showPopup) {
            showPopup(marker);
        }
    }

    protected void zoomToOffsetCenter(Marker marker, int offsetX, int offsetY) {
        if (marker == null || map == null) {
            return;
        }

        // A cluster is only zoomed in one step. Otherwise zoom 15 is set first with moveCamera,
        // which applies at once, so the projection used by goToOffsetCenter already reflects the
        // new zoom.
        if (marker.isCluster()) {
            map.moveCamera(CameraUpdateFactory.zoomIn());
        } else {
            map.moveCamera(CameraUpdateFactory.zoomTo(15));
            goToOffsetCenter(marker, offsetX, offsetY);
        }
    }

    /**
     * Linear scan that skips null markers and null items and returns the first marker whose item
     * equals the given one, or null when nothing matches or the map is empty.
     */
    protected Marker getMarkerForBranch(AtmBranchMV branch) {
        Marker foundMarker = null;
        if (branch != null && markerDetailMap != null && !markerDetailMap.keySet().isEmpty()) {
            for (Marker key : markerDetailMap.keySet()) {
                if (key == null || markerDetailMap.get(key) == null) {
                    continue;
                }

                if (markerDetailMap.get(key).equals(branch)) {
                    foundMarker = key;
                    break;
                }
            }
        }
        return foundMarker;
    }

    @Override
    protected SupportMapFragment createMapFragment() {
        // Supplies the maps extensions' SupportMapFragment.
        return SupportMapFragment.newInstance();
    }


    /**
     * Launches the upper icons corresponding to Map and list view
     */
    @Override
    public void formatToolbarIcons() {
        super.formatToolbarIcons();
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The screen starts in map mode, so only the icon for switching to the list is visible.
        activity.findViewById(R.id.toolbar_map_ll).setVisibility(View.GONE);
        activity.findViewById(R.id.toolbar_list_ll).setVisibility(View.VISIBLE);
        setupTollbarViewsModes();
    }

    /**
     * Sets the click listeners of the map and list icons in the toolbar
     */
    private void setupTollbarViewsModes() {
        if (getActivity() != null) {
            getActivity().findViewById(R.id.toolbar_list_ll).setOnClickListener(getViewModesListener(R.id.toolbar_list_ll));
            getActivity().findViewById(R.id.toolbar_map_ll).setOnClickListener(getViewModesListener(R.id.toolbar_map_ll));
        }
    }

    /**
     * Each toolbar icon hides itself, shows the other one, closes the keyboard and selects the
     * matching tab; the listener does nothing once the fragment has no activity.
     */
    private View.OnClickListener getViewModesListener(final int toolbarId) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (toolbarId) {
                    case R.id.toolbar_list_ll:
                        if (getActivity() != null) {
                            hideKeyboard();

                            getActivity().findViewById(toolbarId).setVisibility(View.GONE);
                            getActivity().findViewById(R.id.toolbar_map_ll).setVisibility(View.VISIBLE);
                            onTabSelected(BRANCHES_LIST_TAG);
                        }
                        break;
                    case R.id.toolbar_map_ll:
                        if (getActivity() != null) {
                            hideKeyboard();

                            getActivity().findViewById(toolbarId).setVisibility(View.GONE);
                            getActivity().findViewById(R.id.toolbar_list_ll).setVisibility(View.VISIBLE);
                            onTabSelected(MAP_TAG);
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void onListAtmsSuccess(ResponseListAtms listAtms) {
        // Converts the ATM response to items, makes them the shown list and copies them into the
        // full list; branches are requested next, so the branch callbacks finish the screen.
        ManageListAtmsBranchs manageListAtmsBranchs = new ManageListAtmsBranchs();
        List<AtmBranchMV> listMarkerView = manageListAtmsBranchs.manageResponseAtms(listAtms);
        currentListToShow = (ArrayList<AtmBranchMV>) listMarkerView;
        allListOfBranchsAtms.addAll((ArrayList<AtmBranchMV>) listMarkerView);
        listAtmsBranchsPresenter.getListBranchs();
    }

    @Override
    public void onListAtmsFailed(String errorMessage, ErrorObj errorObj) {
        // Branches are still requested; the flag tells the branch callbacks that only branches, or
        // nothing at all, can be shown.
        listAtmsBranchsPresenter.getListBranchs();
        isListAtmFailed = true;
    }

    @Override
    public void onListBranchsSuccess(ResponseListBranchs listBranchs) {
        ManageListAtmsBranchs manageListAtmsBranchs = new ManageListAtmsBranchs();
        List<AtmBranchMV> listMarkerView = manageListAtmsBranchs.manageResponseBranchs(listBranchs);
        // currentListToShow is the ATM list or, after an ATM failure, the empty list from
        // onActivityCreated.
        currentListToShow.addAll(listMarkerView);
        // Only the branches are added here; the ATMs were already added in onListAtmsSuccess.
        allListOfBranchsAtms.addAll(listMarkerView);
        // Markers and list are built only once both requests have answered.
        buildMarkersOnMap();
        formatListView();
    }

    @Override
    public void onListBranchsFailed(String errorMessage, ErrorObj errorObj) {
        // If only branches failed, the ATMs already loaded are shown. If both failed, an error
        // alert offers retry, which restarts from the ATM request, or back, which leaves the
        // screen.
        if (!isListAtmFailed) {
            buildMarkersOnMap();
            formatListView();
        } else {
            AlertButtonClickListener goBackListener = new AlertButtonClickListener() {
                @Override
                public void buttonClicked() {
                    requireActivity().onBackPressed();
                }
            };
            showAlertWithTwoButtons(
                    null,
                    errorMessage,
                    new AlertButtonObject(
                            getResources().getString(R.string.error_retry),
                            new AlertButtonClickListener() {
                                @Override
                                public void buttonClicked() {
                                    listAtmsBranchsPresenter.getListAtms(new ListAtmsRequest());
                                }
                            }),
                    new AlertButtonObject(
                            getResources().getString(R.string.general_back),
                            goBackListener),
                    AlertDialogFragment.AlertType.ERROR.getValue(), true);
        }
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
        // The list container may be missing before the view exists, hence the null check.
        if (branchesFragmentListViewContainerRl != null) {
            branchesFragmentListViewContainerRl.hideLoadingView();
        }
    }

    @Override
    public void onBranchListItemClick(AtmBranchMV branch) {
        if (branch == null) {
            return;
        }

        // In map mode a tap hides the results and moves the camera to the item's marker; if no
        // marker was drawn for it, zoomToOffsetCenter ignores the null.
        if (isTabMapSelected) {
            listViewBranches.setVisibility(View.GONE);
            hideKeyboard();
            final Marker marker = getMarkerForBranch(branch);
            moveCameraToPosition(marker);
        } else {
            // In list mode the item's fields are passed to BranchesDetailsActivity as extras.
            Intent branchDetailsActivity = new Intent(getContext(), BranchesDetailsActivity.class);

            // ATMs use the translated ATM label, every other type the fixed text "Branch".
            final String branchTypeText = branch.getType() == AtmBranchMV.ATM_TYPE ?
                    getResources().getString(R.string.filter_account_search_atm) :
                    "Branch";
            branchDetailsActivity.putExtra("branchType", branchTypeText);
            branchDetailsActivity.putExtra("branchTitle", branch.getName());
            branchDetailsActivity.putExtra("branchAddress", branch.getStreetName());
            branchDetailsActivity.putExtra("branchZipCode", branch.getPostalCode());
            branchDetailsActivity.putExtra("branchCity", branch.getCity());
            branchDetailsActivity.putExtra("branchProvince", branch.getProvince());
            branchDetailsActivity.putExtra("branchHours", branch.getScheduleComplete());
            branchDetailsActivity.putExtra("branchPhone", branch.getPhoneNumber());
            branchDetailsActivity.putExtra("branchEmail", branch.getEmail());
            branchDetailsActivity.putExtra("branchServices", branch.getTextForServices());
            branchDetailsActivity.putExtra("branchDriveThrough", branch.isDriveThrough());

            startActivity(branchDetailsActivity);
        }
    }

    /**
     * Draws markers for currentListToShow: onPreExecute clears the map and creates markerDetailMap
     * if needed, doInBackground publishes each item, and onProgressUpdate draws it on the main
     * thread.
     */
    public class AddMarkerToMapAsynctask extends AsyncTask<Void, AtmBranchMV, Boolean> {

        /**
         * The size is read when the task is created, so items added later are not drawn; if the
         * list shrinks meanwhile, the index error ends the loop and is only logged.
         */
        private int numLocations = currentListToShow.size();

        @Override
        protected void onPreExecute() {
            if (map != null) {
                map.clear();
            }
            if (markerDetailMap == null) {
                markerDetailMap = new HashMap<>();
            }
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                for (int i = 0; i < numLocations; i++) {
                    publishProgress(currentListToShow.get(i));
                }
            } catch (IndexOutOfBoundsException e) {
                Log.d(TAG, e.getMessage());
            }
            return true;
        }

        @Override
        protected void onProgressUpdate(AtmBranchMV... values) {
            drawMarker(values[0]);
        }

        @Override
        protected void onPostExecute(Boolean result) {
        }
    }

    /**
     * Picks the pin by type, the ATM pin for ATMs and the branch pin otherwise. A null marker from
     * buildBranchMarker is still stored, under the null key.
     */
    private void drawMarker(AtmBranchMV atmBranch) {
        Marker marker;
        try {
            if (atmBranch.getType() == AtmBranchMV.ATM_TYPE) {
                marker = buildBranchMarker(atmBranch, R.drawable.map_atm_pin);
            } else {
                marker = buildBranchMarker(atmBranch, R.drawable.map_branch_pin);
            }
            markerDetailMap.put(marker, atmBranch);
        } catch (NullPointerException e) {
            LogUtils.e("", e.getLocalizedMessage());
        }
    }

    /**
     * Asks the fused location provider for the last known location. On success it selects the map
     * tab; with a location it records currentLatLng, shows the list icon and centres the camera at
     * zoom 15, and with none it turns the my-location layer off. A SecurityException is logged.
     */
    private void getDeviceLocation() {

        try {
            final Task<Location> location = LocationServices.getFusedLocationProviderClient(getActivity()).getLastLocation();
            location.addOnCompleteListener(new OnCompleteListener<Location>() {
                @Override
                public void onComplete(@NonNull Task<Location> task) {
                    if (task.isSuccessful()) {
                        // Set the map's camera position to the current location of the device.
                        Location currentUserLocation = task.getResult();
                        // The map tab is selected on every successful lookup, even when no
                        // location was returned.
                        onTabSelected(MAP_TAG);

                        if (currentUserLocation != null) {
                            isLocationActive = true;
                            getActivity().findViewById(R.id.toolbar_map_ll).setVisibility(View.GONE);
                            getActivity().findViewById(R.id.toolbar_list_ll).setVisibility(View.VISIBLE);

                            currentLatLng = new LatLng(currentUserLocation.getLatitude(),
                                    currentUserLocation.getLongitude());
                            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(currentLatLng, 15);
                            map.moveCamera(update);
                        } else {
                            // no location available - disable the my-location layer
                            isLocationActive = false;
                            map.setMyLocationEnabled(false);
                        }
                    }
                }
            });
        } catch (SecurityException e) {
            LogUtils.e("Exception: %s", e.getMessage());
        }
    }

    /**
     * Opens a chooser for a send intent addressed to the item's email; nothing happens when the
     * email is null.
     */
    private void sendEmail(AtmBranchMV atmBranch) {
        if (atmBranch.getEmail() != null) {
            Intent branchEmail = new Intent(Intent.ACTION_SEND);
            branchEmail.setType("plain/text");
            branchEmail.putExtra(Intent.EXTRA_EMAIL, new String[]{atmBranch.getEmail()});
            startActivity(Intent.createChooser(branchEmail, "Send mail..."));
        }
    }

    private void getDirections(AtmBranchMV atmBranch) {
        if (atmBranch.getStreetName() != null) {
            // Spaces become '+' in each part. Example: street "12 Main St", city "New Town",
            // postal code "A1B 2C3" give "12+Main+St, New+Town, A1B+2C3", used as the query of a
            // geo:0,0 URI.
            final String destination = String.format("%s, %s, %s",
                    atmBranch.getStreetName().replace(" ", "+"),
                    atmBranch.getCity().replace(" ", "+"),
                    atmBranch.getPostalCode().replace(" ", "+"));
            Intent intent = new Intent(
                    android.content.Intent.ACTION_VIEW,
                    Uri.parse(String.format("geo:0,0?q=%s", destination)));
            startActivity(Intent.createChooser(intent, "Get directions"));
        }
    }

    @SuppressLint("MissingPermission")
    private void makeCall(AtmBranchMV atmBranch) {
        if (atmBranch.getPhoneNumber() != null) {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + atmBranch.getPhoneNumber()));
            if (ValidatePermissions.permissionsAreAllowed(Manifest.permission.CALL_PHONE)) {
                getContext().startActivity(callIntent);
            } else {
                PermissionsUtils.requestMultiplePermissionsIfNeeded(this, new String[]{Manifest.permission.CALL_PHONE}, 55);
            }

        }
    }

    @Override
    public void onFilterClose(boolean branchsToShow, boolean atmsToShow) {

        Log.d("BRANCHS&ATM", " IS BRANCHES TO SHOW : " + branchsToShow + " AND IS ATMS TO SHOW : " + atmsToShow);
        isAtmsToShow = atmsToShow;
        isBranchsToShow = branchsToShow;
        // Rebuilds the shown list from the full list by type: only ATMs, only branches, or both;
        // with both unchecked it stays empty. Clearing here leaves allListOfBranchsAtms intact,
        // since that list was filled by copying.
        currentListToShow.clear();

        ManageListAtmsBranchs manageToFilterAtmsAndBranchs = new ManageListAtmsBranchs();
        if (isAtmsToShow && !isBranchsToShow) {
            currentListToShow = manageToFilterAtmsAndBranchs.filterListByAtms(allListOfBranchsAtms);
        } else if (!isAtmsToShow && isBranchsToShow) {
            currentListToShow = manageToFilterAtmsAndBranchs.filterListByBranchs(allListOfBranchsAtms);
        } else if (isAtmsToShow && isBranchsToShow) {
            currentListToShow.addAll(allListOfBranchsAtms);
        }
        // The filtered list is ordered by proximity when a device location is known, else by
        // natural order.
        if (currentLatLng != null) {
            updatedBranchList = sortByDeviceLocation(currentListToShow);
        } else {
            updatedBranchList = sortBranchList(currentListToShow);
        }
        // sortBranchList sorts in place and returns the same list, which must not be cleared
        if (updatedBranchList != currentListToShow) {
            currentListToShow.clear();
            currentListToShow.addAll(updatedBranchList);
        }
        // Markers are redrawn for the filtered list.
        buildMarkersOnMap();
        // In list mode this also adds the divider; its adapter is then replaced by formatListView,
        // which shows the filtered list.
        if (!isTabMapSelected) {
            updateBranchesListView("");
        }
        formatListView();
    }

    /**
     * An empty query shows every item from the full list, ignoring the type filter, ordered by
     * proximity or sorted in place. Otherwise it keeps the shown items matching the query and
     * sorts them.
     */
    private void updateBranchesListView(String filterSearch) {
        updatedBranchList = new ArrayList<>();

        if (filterSearch.isEmpty()) {
            if (currentLatLng != null) {
                updatedBranchList = sortByDeviceLocation(allListOfBranchsAtms);
            } else {
                updatedBranchList = sortBranchList(allListOfBranchsAtms);
            }
        } else {
            if (currentListToShow != null) {
                for (AtmBranchMV branch : currentListToShow) {
                    // Five fields are checked in order; the first match adds the item once.
                    if (searchBranch(branch.getName(), filterSearch)
                            || searchBranch(branch.getPostalCode(), filterSearch)
                            || searchBranch(branch.getCity(), filterSearch)
                            || searchBranch(branch.getProvince(), filterSearch)
                            || searchBranch(branch.getStreetName(), filterSearch)) {
                        updatedBranchList.add(branch);
                    }
                }
                updatedBranchList = sortBranchList(updatedBranchList);
            }
        }

        // A new adapter is built on every call, so the list shows updatedBranchList as it is now.
        final BranchesListViewAdapter listAdapter = new BranchesListViewAdapter(updatedBranchList, isTabMapSelected, this);
        listViewBranches.setAdapter(listAdapter);
        if (isTabMapSelected) {
            listViewBranches.removeItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        } else {
            listViewBranches.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        }
    }

    /**
     * Sorts the given list in place by AtmBranchMV's natural order and returns that same list;
     * null is returned unchanged.
     */
    private List<AtmBranchMV> sortBranchList(List<AtmBranchMV> branchList) {
        if (branchList != null) {
            Collections.sort(branchList);
        }
        return branchList;
    }

    /**
     * Puts first the branches whose coordinates start like the device's coordinates
     */
    private List<AtmBranchMV> sortByDeviceLocation(List<AtmBranchMV> unsortedListOfBranches) {

        final List<AtmBranchMV> firstItemList = new ArrayList<>();
        final List<AtmBranchMV> restItemList = new ArrayList<>();

        String currentLatitude = Double.toString(currentLatLng.latitude).substring(0, 3);
        String currentLongitude = Double.toString(currentLatLng.longitude).substring(0, 3);

        for (AtmBranchMV branch : unsortedListOfBranches) {
            // A null coordinate becomes the text "null", which never matches, so such items go to
            // the rest.
            String branchLatitude = String.valueOf(branch.getLatitude());
            String branchLongitude = String.valueOf(branch.getLongitude());
            String startLatitudeChars = branchLatitude;
            String startLongitudeChars = branchLongitude;
            if (StringUtils.startsWithIgnoreCase(startLatitudeChars, currentLatitude)
                    && StringUtils.startsWithIgnoreCase(startLongitudeChars, currentLongitude)) {
                firstItemList.add(branch);
            } else {
                restItemList.add(branch);
            }
        }

        // Near items come first, then the rest, each group in input order; a new list is returned
        // and the input is not reordered.
        firstItemList.addAll(restItemList);

        List<AtmBranchMV> sortedList = firstItemList;

        return sortedList;
    }

    /**
     * True when the text contains the query, ignoring case, which also covers a prefix match; a
     * null field gives false through StringUtils' null handling.
     */
    private boolean searchBranch(String stringToSearch, String searchedString) {
        return StringUtils.startsWithIgnoreCase(stringToSearch, searchedString) || StringUtils.containsIgnoreCase(stringToSearch, searchedString);
    }

}
