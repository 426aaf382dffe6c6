/*
 * Shows ATMs and branches either as markers on a Google map or as a searchable list, switched by a
 * two-tab controller, toolbar buttons or menu actions. The injected ListAtmsPresenter is asked for
 * ATMs when the view is built. Either ATM callback then asks for branches, and the branch
 * callbacks draw the markers and fill the list. allListOfBranchsAtms keeps everything received,
 * while currentListToShow holds what survives the filter dialog's type choice and the search text,
 * and it feeds both the markers and the list. The map arrives asynchronously on resume, and a
 * marker click recentres the camera and opens a delayed popup with contact shortcuts.
 */
package ca.com.melvono.celero.newbase.pbc.preLogin.branches;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.ebankit.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import alert.AlertButtonClickListener;
import alert.AlertButtonObject;
import alert.AlertDialogFragment;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.interfaces.BranchesFilterInterface;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.newbase.adapter.branches.BranchesListViewAdapter;
import ca.com.melvono.celero.newbase.controller.TabFragmentControllerPhone;
import ca.com.melvono.celero.newbase.interfaces.BranchClickInterface;
import ca.com.melvono.celero.newbase.interfaces.tabFragment.OnTabSelectedListener;
import ca.com.melvono.celero.newbase.pbc.preLogin.PreLoginManagerFragment;
import ca.com.melvono.celero.newbase.utils.BitmapUtils;
import ca.com.melvono.celero.pvt.branches.CeleroMapFilterDialog;
import ca.com.melvono.celero.pvt.branches.ListAtmsBranchsView;
import ca.com.melvono.celero.pvt.branches.ListAtmsPresenter;
import ca.com.melvono.celero.pvt.branches.ListAtmsRequest;
import ca.com.melvono.celero.pvt.branches.ManageListAtmsBranchs;
import ca.com.melvono.celero.pvt.branches.ResponseListAtms;
import ca.com.melvono.celero.pvt.branches.ResponseListBranchs;
import ca.com.melvono.celero.pvt.branches.object.AtmBranchMV;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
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
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import moxy.presenter.InjectPresenter;

import com.androidmapsextensions.ClusteringSettings;
import com.androidmapsextensions.GoogleMap;
import com.androidmapsextensions.Marker;
import com.androidmapsextensions.MarkerOptions;
import com.androidmapsextensions.SupportMapFragment;

import textutils.StringUtils2;


import ca.com.melvono.celero.components.SimpleDividerItemDecoration;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;

import com.google.android.gms.common.GoogleApiAvailability;

public class BranchesFragment extends NewBaseFragment implements ListAtmsBranchsView, OnTabSelectedListener, BranchClickInterface, BranchesFilterInterface {

    private static final String TAG = BranchesFragment.class.getSimpleName();
    private static final Integer COMPONENT_TAG = BranchesFragment.class.hashCode();

    protected GoogleMap map;
    /**
     * Holds the items now shown, after the type filter and the search. applyFilter and
     * updateBranchesListView rebuild it in place, and the marker task and the list adapters read
     * it. onListAtmsSuccess replaces it with a new list object.
     */
    protected List<AtmBranchMV> currentListToShow = new ArrayList<>();
    /**
     * Every ATM and branch received. Each filter pass in applyFilter starts again from this list,
     * so narrowing by type or by search can be undone later.
     */
    protected List<AtmBranchMV> allListOfBranchsAtms = new ArrayList<>();
    /**
     * Passed to ClusteringSettings. Because it is a final false, marker clustering stays switched
     * off.
     */
    private final boolean enableClustering = false;
    /**
     * Set by a marker click and cleared inside showPopup. Both focusCameraOnBranch and
     * goToOffsetCenter check it, so one click opens at most one popup.
     */
    private boolean showPopup = false;
    /**
     * True only after a last known location was found. While it is false, formatListView keeps the
     * search overlay list hidden on the map tab.
     */
    private boolean isLocationActive = false;
    /**
     * Remembers that the ATM request failed, so onListBranchsFailed can tell when both requests
     * failed and offer a retry.
     */
    private boolean isListAtmFailed = false;
    /**
     * Both type flags start true, so everything is shown until the filter dialog reports a choice
     * through onFilterClose.
     */
    private boolean isBranchsToShow = true;
    private boolean isAtmsToShow = true;
    /**
     * Decides whether the list acts as a search overlay over the map or as a full list, and what
     * an item click does.
     */
    private boolean isTabMapSelected = true;
    /**
     * Holds MAP_TAG or BRANCHES_LIST_TAG. onResume reapplies it to the toolbar icons through
     * formatToolbarIcons.
     */
    private int selectedTab = 0;
    /**
     * These values match the tab order built in formatTabController: item 0 is the map and item 1
     * is the list.
     */
    private static final int MAP_TAG = 0, BRANCHES_LIST_TAG = 1;
    private final boolean hasLocationPermission = false;
    /**
     * Null until getDeviceLocation gets a last known location. applyFilter uses the nearby-first
     * order only once it is set.
     */
    LatLng currentLatLng;
    /**
     * Scratch list. applyFilter fills it with the filtered and sorted items, and
     * updateBranchesListView may replace it with the search matches.
     */
    private List<AtmBranchMV> updatedBranchList = new ArrayList<>();
    /**
     * The list handed to the current adapter. Positions passed to onBranchListItemClick index into
     * it.
     */
    private List<AtmBranchMV> listViewBranchList = new ArrayList<>();
    private SuperRecyclerView listViewBranches;
    private AutoCompleteTextView branchSearcherACTV;
    /**
     * Kept in a field so clearSearch can detach and reattach the same watcher.
     */
    private TextWatcher textWatcher;
    private ImageButton searchIb, clearTextIb;
    private SupportMapFragment mapFragment;
    private ImageView filterBranchsAtms;
    private TabFragmentControllerPhone tabFragment;
    private PopupWindow popupWindow;
    /**
     * Created with the fragment. The delayed popup is posted here, so onDestroyView can cancel it.
     */
    private final Handler popupHandler = new Handler();
    /**
     * Maps each drawn marker to its item. It is null until the first marker task's onPreExecute
     * creates it, and it is kept across later runs.
     */
    private Map<Marker, AtmBranchMV> markerDetailMap;
    /**
     * Assigned through BranchesFragment$$PresentersBinder.bind with the ListAtmsPresenter that its
     * providePresenter creates.
     */
    @InjectPresenter
    ListAtmsPresenter listAtmsBranchsPresenter;
    private SuperRelativeLayout rootView, branchesFragmentListViewContainerRl;
    private PreLoginManagerFragment managerFragment;
    /**
     * Kept from onCreateView so showPopup can inflate the popup layout later.
     */
    protected LayoutInflater inflater;

    public static BranchesFragment newInstance() {
        return new BranchesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing parent leaves this null, and showLoading and hideLoading then do nothing. A
        // parent of another type throws ClassCastException.
        managerFragment = (PreLoginManagerFragment) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(ca.com.melvono.celero.R.layout.fragment_new_branches, container, false);
        rootView.hideLoadingView();
        branchSearcherACTV = rootView.findViewById(ca.com.melvono.celero.R.id.branch_searcher_actv);
        searchIb = rootView.findViewById(ca.com.melvono.celero.R.id.search_ib);
        clearTextIb = rootView.findViewById(ca.com.melvono.celero.R.id.clear_text_ib);
        // Runs after searchIb and clearTextIb are found, because the watcher it installs toggles
        // them. listViewBranches is assigned next, before any text can change.
        formatBranchSearcherACTV();
        listViewBranches = rootView.findViewById(ca.com.melvono.celero.R.id.listview_branches);
        // Setting empty text fires the watcher's afterTextChanged. That resets the buttons, hides
        // the overlay on the map tab and rebuilds the list.
        clearTextIb.setOnClickListener(v -> branchSearcherACTV.setText(""));
        branchesFragmentListViewContainerRl = rootView.findViewById(ca.com.melvono.celero.R.id.branches_fragment_listview_container_srl);
        this.inflater = inflater;
        listViewBranches.setLayoutManager(new LinearLayoutManager(requireActivity()));
        listViewBranches.addItemDecoration(new SimpleDividerItemDecoration(requireActivity()));
        // Adds the tab bar through the activity's fragment manager, replacing whatever sits in
        // that container.
        formatTabController();
        // The back toolbar icon is set only outside PrivateActivityWithNavigation, whose own
        // toolbar is configured through menu ids in formatSearchBarPrivate.
        if (requireActivity() != null && !(requireActivity() instanceof PrivateActivityWithNavigation)) {
            if (requireActivity() instanceof NewBaseActivity) {
                ((NewBaseActivity) requireActivity()).startToolbar(NewBaseActivity.ToolbarIcon.backBlack);
            }
        }
        if (requireActivity() != null) {
            Window window = requireActivity().getWindow();
            window.setStatusBarColor(requireActivity().getColor(ca.com.melvono.celero.R.color.appBackgroundColor));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Requests data only while nothing is shown. The field outlives the view, so a recreated
        // view with a filled list skips the call. The branch request follows from the ATM
        // callbacks.
        if (listAtmsBranchsPresenter != null && CollectionUtils.isEmpty(currentListToShow)) {
            listAtmsBranchsPresenter.getListAtms(new ListAtmsRequest());
        }
        filterBranchsAtms = rootView.findViewById(R.id.filter_branches_button);
        filterBranchsAtms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled so a second tap cannot open another dialog while one is open.
                // onFilterClose enables it again. The dialog receives the current flags and this
                // fragment as its listener.
                filterBranchsAtms.setEnabled(false);
                CeleroMapFilterDialog.newInstance(isBranchsToShow, isAtmsToShow, BranchesFragment.this).show(getFragmentManager(), "DIALOGTAG");
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map fragment has to exist before onResume, because setUpMapIfNeeded calls into
        // mapFragment.
        createMapFragmentIfNeeded();
    }

    private SupportMapFragment createMapFragment() {
        return SupportMapFragment.newInstance();
    }

    private void createMapFragmentIfNeeded() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        // A SupportMapFragment restored by the child FragmentManager is reused, so a second map is
        // not added on recreation. The map of an earlier view is dropped, so this view's map is
        // set up.
        mapFragment = (SupportMapFragment) childFragmentManager.findFragmentById(R.id.map_container);
        map = null;
        if (mapFragment == null) {
            mapFragment = createMapFragment();
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.add(R.id.map_container, mapFragment);
            transaction.commit();
        }
    }

    @Override
    public void showLoading() {
        if (managerFragment != null) {
            managerFragment.showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        if (managerFragment != null) {
            managerFragment.hideLoadingView();
        }
        if (branchesFragmentListViewContainerRl != null) {
            branchesFragmentListViewContainerRl.hideLoadingView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for the map first, then refreshes the toolbar icons and title for the stored tab.
        setUpMapIfNeeded();
        formatToolbarIcons();
        setActionBarTitle(getTitleCurrentPage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a queued popup and then closes one already on screen.
        popupHandler.removeCallbacksAndMessages(null);
        dismissPopup();
    }

    @Override
    public void onTabSelected(int selectedTab) {
        // Both tabs reset the search buttons and rebuild the list from the text still typed. The
        // map tab hides the list and shows the map container, and the list tab does the reverse.
        if (selectedTab == MAP_TAG) {
            isTabMapSelected = true;
            clearSearch();
            updateBranchesListView();
            listViewBranches.setVisibility(View.GONE);
            // Keeps the tab highlight in step when the switch came from the toolbar, a menu action
            // or the location callback rather than from a tab tap.
            tabFragment.selectView(tabFragment.getViews().get(0));
            rootView.findViewById(ca.com.melvono.celero.R.id.map_container).setVisibility(View.VISIBLE);
            branchesFragmentListViewContainerRl.setVisibility(View.GONE);
        } else if (selectedTab == BRANCHES_LIST_TAG) {
            isTabMapSelected = false;
            clearSearch();
            updateBranchesListView();
            listViewBranches.setVisibility(View.VISIBLE);
            tabFragment.selectView(tabFragment.getViews().get(1));
            rootView.findViewById(ca.com.melvono.celero.R.id.map_container).setVisibility(View.GONE);
            branchesFragmentListViewContainerRl.setVisibility(View.VISIBLE);
        }
        this.selectedTab = selectedTab;
        setupToolBarIconVisibility(selectedTab);
    }

    @Override
    public void handleBranchList() {
        getViewModesListener(BRANCHES_LIST_TAG);
    }

    @Override
    public void handleBranchMap() {
        getViewModesListener(MAP_TAG);
    }

    /**
     * Here the parameter TAG is a tab index (MAP_TAG or BRANCHES_LIST_TAG). It hides the class's
     * log TAG constant inside this method.
     */
    private void getViewModesListener(int TAG) {
        setupToolBarIconVisibility(TAG);
        onTabSelected(TAG);
    }

    /**
     * Resets the search buttons to their idle state without clearing the typed text. Removing the
     * watcher before adding it keeps it registered once, however often this runs, including from
     * inside the watcher itself.
     */
    private void clearSearch() {
        branchSearcherACTV.removeTextChangedListener(textWatcher);
        clearTextIb.setVisibility(View.GONE);
        searchIb.setVisibility(View.VISIBLE);
        branchSearcherACTV.addTextChangedListener(textWatcher);
    }

    /**
     * The order of the items sets the tab indices that onTabSelected compares with MAP_TAG and
     * BRANCHES_LIST_TAG.
     */
    private void formatTabController() {
        ArrayList<TabFragmentControllerPhone.TabFragmentItem> tabItems = new ArrayList<>();
        tabItems.add(new TabFragmentControllerPhone.TabFragmentItem(ca.com.melvono.celero.R.string.branches_map));
        tabItems.add(new TabFragmentControllerPhone.TabFragmentItem(ca.com.melvono.celero.R.string.branches_branches));

        tabFragment = TabFragmentControllerPhone.newInstance(tabItems, this,
                false, 0);
        requireActivity().getSupportFragmentManager().beginTransaction()
                .replace(ca.com.melvono.celero.R.id.branches_tab_fragment_fl, tabFragment)
                .commit();
    }

    /**
     * getLastLocation may succeed with a null location. On any successful task the map tab is
     * selected. A found location centres the camera at zoom 15, and a null one turns off the
     * my-location layer.
     */
    private void getDeviceLocation() {
        try {
            Task location = LocationServices.getFusedLocationProviderClient(requireActivity()).getLastLocation();
            location.addOnCompleteListener(new OnCompleteListener<Location>() {
                @Override
                public void onComplete(@NonNull Task<Location> task) {
                    if (task.isSuccessful()) {
                        Location currentLocation = task.getResult();
                        onTabSelected(MAP_TAG);
                        if (currentLocation != null) {
                            isLocationActive = true;
                            currentLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                            CameraUpdate camera = CameraUpdateFactory.newLatLngZoom(currentLatLng, 15f);
                            // map is already set here, because this runs from the map's loaded
                            // callback registered in setUpMap.
                            map.moveCamera(camera);
                        } else {
                            isLocationActive = false;
                            map.setMyLocationEnabled(false);
                        }
                    }
                }
            });
        } catch (SecurityException e) {
            // Thrown when location permission is not held at call time. The failure is only
            // logged, and the camera is not moved.
            LogUtils.e("Exception: %s", e.getMessage());

        }
    }

    private void setClusteringAndInfoWindows(final GoogleMap googleMap) {
        LogUtils.d(TAG, "LocationsFragment setClusteringAndInfoWindows");
        // setup Markers
        ClusteringSettings managerOptions = new ClusteringSettings()
                .enabled(enableClustering)
                .clusterOptionsProvider(new MapClusterOptionsProvider(getResources()))
                .addMarkersDynamically(true);
        googleMap.setClustering(managerOptions);
        // A click on a cluster's info window animates the camera so that all its markers fit, with
        // padding taken from a dimension resource.
        googleMap.setOnInfoWindowClickListener(clickedCluster -> {
            LogUtils.d(TAG, "LocationsFragment onInfoWindowClick  clicked");
            if (clickedCluster.isCluster()) {
                List<Marker> markers = clickedCluster.getMarkers();
                LatLngBounds.Builder builder = LatLngBounds.builder();
                for (Marker marker : markers) {
                    builder.include(marker.getPosition());
                }
                googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(),
                        getResources().getDimensionPixelSize(R.dimen.branches_cluster_padding)));
            }
        });
        // Returning true consumes the click, so the map's default behaviour (opening the info
        // window and centring on the marker) does not run. The custom popup is used instead.
        googleMap.setOnMarkerClickListener(marker -> {
            showPopup = true;
            focusCameraOnBranch(marker);
            return true;
        });
    }

    private void setUpMapIfNeeded() {
        // The map is set up only once per view, as createMapFragmentIfNeeded drops the map of an
        // earlier view. A later onResume does nothing after map is assigned.
        if (map == null) {
            mapFragment.getExtendedMapAsync(googleMap -> {
                if (googleMap != null) {
                    map = googleMap;
                    setUpMap();
                    buildMarkersOnMap();
                }
            });
        }
    }

    /**
     * Wires the listeners and zoom controls, then checks for location permission. With permission
     * it waits for the map to load before fetching the location. Without it, a request with code
     * 55 is made, and onRequestPermissionsResult calls this method again on a grant.
     */
    private void setUpMap() {
        setClusteringAndInfoWindows(map);
        map.getUiSettings().setZoomControlsEnabled(true);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        // Location permission
        boolean locationEnabled = ValidatePermissions.permissionsAreAllowed(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        if (locationEnabled) {
            // Enable location
            map.setMyLocationEnabled(true);
            map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    getDeviceLocation();
                }
            });
        } else {
            isLocationActive = false;
            map.setMyLocationEnabled(false);
            // Code 55 is checked in onRequestPermissionsResult.
            PermissionsUtils.requestMultiplePermissionsIfNeeded(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 55);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 55 is also used by makeCall's phone permission request, so a grant there reaches
        // this branch as well.
        if (requestCode == 55) {
            // an interrupted request delivers no results
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Rerunning setUpMap enables the location layer and registers the loaded callback
                // that centres on the device.
                setUpMap();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void focusCameraOnBranch(Marker marker) {
        // A marker that is not in markerDetailMap stops here, before the camera moves or a popup
        // opens.
        AtmBranchMV atmBranchMV = markerDetailMap.get(marker);
        if (atmBranchMV == null) {
            return;
        }
        // The marker found by an equal item may differ from the clicked one when equal items were
        // drawn twice. The camera follows the found marker, while the popup stays anchored to the
        // clicked one.
        Marker markerByBranch = getMarkerForBranch(atmBranchMV);
        if (markerByBranch == null) {
            return;
        }
        moveCameraToPosition(markerByBranch);
        // After a non-cluster marker, goToOffsetCenter has already shown the popup and cleared the
        // flag. This branch therefore opens it only for clusters.
        if (showPopup) {
            showPopup(marker);
        }
    }

    private void moveCameraToPosition(Marker marker) {
        // The -50 dp becomes the vertical offset. goToOffsetCenter adds it to the pin's screen y,
        // so the camera centres 50 dp above the pin and the pin sits lower on screen, leaving room
        // for the popup above it.
        int heightOffset = -50;
        zoomToOffsetCenter(marker, 0, UnitConverterClass.convertDpToPx(heightOffset, MobileApplicationClass.getInstance().getContext()));
    }

    private void zoomToOffsetCenter(Marker marker, int horizontalOffset, int verticalOffset) {
        if (marker == null || map == null) {
            return;
        }
        // A cluster only zooms in one step without recentring. A single marker zooms to 15 first,
        // with an instant move, so the projection used in goToOffsetCenter reflects the new zoom.
        if (marker.isCluster()) {
            CameraUpdate cu = CameraUpdateFactory.zoomIn();
            map.moveCamera(cu);
        } else {
            CameraUpdate cu = CameraUpdateFactory.zoomTo(15f);
            map.moveCamera(cu);
            goToOffsetCenter(marker, horizontalOffset, verticalOffset);
        }
    }

    private void goToOffsetCenter(Marker marker, int horizontalOffset, int verticalOffset) {
        if (marker == null) {
            return;
        }
        // Example: the pin is at screen (540, 900), the offsets are 0 and -150 px (-50 dp at 3x
        // density). The centre becomes (540, 750), so the pin shows 150 px below the screen
        // centre.
        Point displayedPinPosition = map.getProjection().toScreenLocation(marker.getPosition());
        Point mapCenter = new Point(horizontalOffset, verticalOffset);
        Point centralPoint = new Point(displayedPinPosition.x - mapCenter.x, displayedPinPosition.y + mapCenter.y);
        LatLng centralLatLng = map.getProjection().fromScreenLocation(centralPoint);
        CameraUpdate cu = CameraUpdateFactory.newLatLng(centralLatLng);
        map.animateCamera(cu, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                //Not implemented
            }

            @Override
            public void onCancel() {
                //Not implemented
            }
        });
        if (showPopup) {
            showPopup(marker);
        }
    }

    private void showPopup(Marker marker) {
        // Inflated without a parent because the view becomes the content of a PopupWindow.
        View popupView = inflater.inflate(ca.com.melvono.celero.R.layout.adapter_new_branches_marker_popup, null);
        AtmBranchMV atm = markerDetailMap.get(marker);
        // A marker with no item returns before showPopup is reset, so the flag stays set.
        if (atm == null) {
            return;
        }
        TextView branchName = popupView.findViewById(ca.com.melvono.celero.R.id.branch_marker_popup_name_tv);
        branchName.setText(FormatterUtils.getHTMLText(atm.getName()));
        TextView branchAddress = popupView.findViewById(ca.com.melvono.celero.R.id.branch_marker_popup_address_tv);
        String addressFormat = String.format("%s\n%s", FormatterUtils.getHTMLText(atm.getStreetName()), FormatterUtils.getHTMLText(atm.getCity()));
        branchAddress.setText(addressFormat);
        // Each of the email, call and directions shortcuts is made visible and clickable only when
        // its field is not empty.
        if (StringUtils2.isNotEmpty(atm.getEmail())) {
            View emailShortcut = popupView.findViewById(ca.com.melvono.celero.R.id.branch_email_shortcut_ll);
            emailShortcut.setVisibility(View.VISIBLE);
            emailShortcut.setOnClickListener(v -> sendEmail(atm));
        }
        if (StringUtils2.isNotEmpty(atm.getPhoneNumber())) {
            View callShortcut = popupView.findViewById(ca.com.melvono.celero.R.id.branch_call_shortcut_ll);
            callShortcut.setVisibility(View.VISIBLE);
            callShortcut.setOnClickListener(v -> makeCall(atm));
        }
        if (StringUtils2.isNotEmpty(atm.getStreetName())) {
            View directionShortcut = popupView.findViewById(ca.com.melvono.celero.R.id.branch_directions_shortcut_ll);
            directionShortcut.setVisibility(View.VISIBLE);
            directionShortcut.setOnClickListener(v -> getDirections(atm));
        }
        TextView workingHours = popupView.findViewById(ca.com.melvono.celero.R.id.branch_marker_popup_working_period_tv);
        // Closed takes priority. Otherwise a branch shows its short schedule and an ATM its
        // complete one, and with neither the hours line is hidden.
        if (atm.isClosed()) {
            String closedFormat = getString(ca.com.melvono.celero.R.string.branches_closed);
            workingHours.setText(closedFormat);
        } else if (atm.getType() == AtmBranchMV.BRANCH_TYPE && atm.getScheduleShort() != null) {
            String closedFormat = getString(ca.com.melvono.celero.R.string.branches_open_now, atm.getScheduleShort());
            workingHours.setText(closedFormat);
        } else if (atm.getType() == AtmBranchMV.ATM_TYPE && atm.getScheduleComplete() != null) {
            String closedFormat = getString(ca.com.melvono.celero.R.string.branches_open, atm.getScheduleComplete());
            workingHours.setText(closedFormat);
        } else {
            workingHours.setVisibility(View.GONE);
        }
        popupWindow = new PopupWindow(getContext());

        // The frame drawable only supplies the popup's width and height. The window's own
        // background is transparent.
        Drawable frame = getResources().getDrawable(ca.com.melvono.celero.R.drawable.shape_popup_branch_marker_background);
        Drawable background = getResources().getDrawable(ca.com.melvono.celero.R.color.transparent);
        popupWindow.setBackgroundDrawable(background);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(popupView);
        popupWindow.setHeight(frame.getIntrinsicHeight());
        popupWindow.setWidth(frame.getIntrinsicWidth());
        // There is a 1.5 s delay before the popup is shown, presumably so the camera animation can
        // settle. The marker's screen position is read after the delay. onDestroyView drops a popup
        // still waiting.
        popupHandler.postDelayed(() -> {
            Point markerPosition = map.getProjection().toScreenLocation(marker.getPosition());
            int xPopupPosWithoutPopupOffset = markerPosition.x;
            // Centres the popup horizontally on the marker and raises it 50 dp. Example: marker x
            // 540 px and popup width 300 px give x 390.
            int xPopupPos = xPopupPosWithoutPopupOffset - Math.round(getResources().getDimension(ca.com.melvono.celero.R.dimen.branchMarkerPopupWidth) / 2);
            int yPopupPosWithoutPopupOffset = markerPosition.y;
            int yPopupPos = yPopupPosWithoutPopupOffset - UnitConverterClass.convertDpToPx(50, getContext());
            // Gravity 0 is Gravity.NO_GRAVITY, so x and y are taken from the top-left of the
            // window holding the fragment's view.
            popupWindow.showAtLocation(getView(), 0, xPopupPos, yPopupPos);
        }, 1500);
        // Cleared at once, not after the delay, so a later camera move does not reopen the popup.
        showPopup = false;
    }


    private void sendEmail(AtmBranchMV atm) {
        if (StringUtils2.isNotEmpty(atm.getEmail())) {
            // ACTION_SEND with the address in EXTRA_EMAIL pre-fills the recipient. The chooser
            // lets the user pick the mail app.
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("plain/text");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{atm.getEmail()});
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        }
    }

    /**
     * ACTION_CALL dials straight away and needs CALL_PHONE. Without the permission, a request is
     * made instead. onRequestPermissionsResult does not place the call, so after a grant the user
     * has to tap again.
     */
    @SuppressLint("MissingPermission")
    private void makeCall(AtmBranchMV atm) {
        if (atm.getPhoneNumber() == null) {
            return;
        }
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + atm.getPhoneNumber()));
        if (ValidatePermissions.permissionsAreAllowed(Manifest.permission.CALL_PHONE)) {
            getContext().startActivity(callIntent);
        } else {
            PermissionsUtils.requestMultiplePermissionsIfNeeded(this, new String[]{Manifest.permission.CALL_PHONE}, 55);
        }
    }

    private void getDirections(AtmBranchMV atm) {
        // Spaces become '+' and the parts are joined with ", ". Example: "12 Main St",
        // "Springfield", "A1B 2C3" give geo:0,0?q=12+Main+St, Springfield, A1B+2C3.
        String addressFormat = atm.getStreetName().replace(" ", "+");
        String cityFormat = atm.getCity().replace(" ", "+");
        String postalCodeFormat = atm.getPostalCode().replace(" ", "+");
        String direction = String.format("%s, %s, %s", addressFormat, cityFormat, postalCodeFormat);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("geo:0,0?q=%s", direction)));
        startActivity(
                Intent.createChooser(intent, "Get directions"));
    }

    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void buildMarkersOnMap() {
        // Returns 0 only when Play Services is usable. Otherwise no markers are drawn at all. A list
        // that arrives before the map is drawn once setUpMapIfNeeded has the map.
        if (map == null || GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireActivity().getApplicationContext())
                != 0) {
            return;
        }
        // The task copies currentListToShow when it is constructed, so later edits to the list do
        // not change the markers being drawn.
        new AddMarkerToMapAsynctask().execute();
    }

    /**
     * Builds a marker at the item's coordinates, with its name as title, its street as snippet and
     * the drawable converted to a bitmap as icon. Any exception along the way is logged and yields
     * null.
     */
    private Marker buildBranchMarker(AtmBranchMV atmBranches, int icon) {
        final String branchTitle = atmBranches.getName();
        final String branchAddress = atmBranches.getStreetName();
        Marker marker = null;
        try {
            final double branchLatitude = atmBranches.getLatitude();
            final double branchLongitude = atmBranches.getLongitude();
            MarkerOptions markOptions = new MarkerOptions().position(new LatLng(branchLatitude, branchLongitude))
                    .title(branchTitle).snippet(branchAddress)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.getBitmapFromDrawable(MobileApplicationClass.getInstance().getContext(), icon)));
            marker = map.addMarker(markOptions);
        } catch (Exception e) {
            LogUtils.e(TAG, "Invalid Longitude/Latitude");
        }
        return marker;
    }

    /**
     * doInBackground only publishes each item. The map work happens in onProgressUpdate on the
     * main thread, where Google Maps calls are allowed. The Boolean result is unused.
     */
    public class AddMarkerToMapAsynctask extends AsyncTask<Void, AtmBranchMV, Boolean> {

        private List<AtmBranchMV> listMark = new ArrayList<>();
        private final int numLocations;

        public AddMarkerToMapAsynctask() {
            listMark.addAll(currentListToShow);
            numLocations = listMark.size();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            for (int i = 0; i < numLocations; i++) {
                publishProgress(listMark.get(i));
            }
            return true;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before publishing starts. It clears every marker on the map
            // so the redraw starts empty, and creates markerDetailMap on first use.
            if (map != null) {
                map.clear();
            }
            if (markerDetailMap == null) {
                markerDetailMap = new HashMap<>();
            }
        }

        @Override
        protected void onProgressUpdate(AtmBranchMV... branchMark) {
            drawMarker(branchMark[0]);
        }

        @Override
        protected void onPostExecute(Boolean value) {
            //Should Empty
        }
    }

    private void drawMarker(AtmBranchMV branch) {
        Marker marker;
        try {
            // Items typed as ATMs get the ATM pin, and every other type gets the branch pin.
            if (AtmBranchMV.ATM_TYPE == branch.getType()) {
                marker = buildBranchMarker(branch, R.drawable.map_atm_pin);
            } else {
                marker = buildBranchMarker(branch, R.drawable.map_branch_pin);
            }
            // A null marker from buildBranchMarker is still stored, as a null key. Each later
            // failure overwrites that entry.
            markerDetailMap.put(marker, branch);
        } catch (NullPointerException e) {
            LogUtils.e("", e.getLocalizedMessage());
        }

    }

    /**
     * Rebuilds currentListToShow from allListOfBranchsAtms using the two type flags. When both
     * flags are false, no branch matches and the list stays empty.
     */
    private void applyFilter(String filterText) {
        currentListToShow.clear();
        ManageListAtmsBranchs manageList = new ManageListAtmsBranchs();
        if (isAtmsToShow && !isBranchsToShow) {
            currentListToShow.addAll(manageList.filterListByAtms(allListOfBranchsAtms));
        } else if (!isAtmsToShow && isBranchsToShow) {
            currentListToShow.addAll(manageList.filterListByBranchs(allListOfBranchsAtms));
        } else if (isAtmsToShow && isBranchsToShow) {
            currentListToShow.addAll(allListOfBranchsAtms);
        }
        // sortBranchList sorts currentListToShow in place and returns the same list. The result is
        // therefore copied into updatedBranchList before currentListToShow is cleared and
        // refilled.
        updatedBranchList.clear();
        // Items near the device come first only when a location is known and search text is
        // present. Otherwise the items keep their natural ordering.
        if (currentLatLng != null && StringUtils2.isNotEmpty(filterText)) {
            updatedBranchList.addAll(sortByDeviceLocation(currentListToShow));
        } else {
            updatedBranchList.addAll(sortBranchList(currentListToShow));
        }
        currentListToShow.clear();
        currentListToShow.addAll(updatedBranchList);
    }

    @Override
    public void formatToolbarIcons() {
        // Reapplies the icons for the stored tab and rewires the toolbar buttons. Settings are
        // hidden outside PrivateActivityWithNavigation.
        if (requireActivity() != null) {
            setupToolBarIconVisibility(selectedTab);
            setupToolbarViewsModes();
            if (!(requireActivity() instanceof PrivateActivityWithNavigation)) {
                hideSettings();
            }
        }
    }

    private void setupToolbarViewsModes() {
        if (requireActivity() != null && !(requireActivity() instanceof PrivateActivityWithNavigation)) {
            // These toolbar views are looked up in the activity, so they exist only in activities
            // that are not PrivateActivityWithNavigation.
            requireActivity().findViewById(R.id.toolbar_list_ll).setOnClickListener(v -> getViewModesListener(BRANCHES_LIST_TAG));
            requireActivity().findViewById(R.id.toolbar_map_ll).setOnClickListener(v -> getViewModesListener(MAP_TAG));
        }
    }

    /**
     * A NewBaseActivity shows the button for the other view: the map tab shows the list button,
     * and the list tab shows the map button.
     */
    private void setupToolBarIconVisibility(int TabTag) {
        Activity activity = requireActivity();
        if (activity != null && requireActivity() instanceof PrivateActivityWithNavigation) {
            formatSearchBarPrivate(TabTag);
        } else if (activity != null && requireActivity() instanceof NewBaseActivity) {
            if (TabTag == MAP_TAG) {
                activity.findViewById(R.id.toolbar_map_ll).setVisibility(View.GONE);
                activity.findViewById(R.id.toolbar_list_ll).setVisibility(View.VISIBLE);
            } else if (TabTag == BRANCHES_LIST_TAG) {
                activity.findViewById(R.id.toolbar_map_ll).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.toolbar_list_ll).setVisibility(View.GONE);
            }
        }
    }

    private void formatSearchBarPrivate(int TabTag) {
        // The menu holds the single action that switches to the other view.
        ArrayList<Integer> menuItems = new ArrayList<>();
        if (TabTag == MAP_TAG) {
            menuItems.add(R.id.action_branch_list);
        } else if (TabTag == BRANCHES_LIST_TAG) {
            menuItems.add(R.id.action_branch_map);
        }
        getApplicationPage().getToolbarPageConfigs().setListMenuIds(menuItems);
        updateToolbarMenuForExistingFragment();
    }

    private void formatBranchSearcherACTV() {
        textWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // On the map tab, typing shows the list as an overlay over the map. Clearing the
                // text hides it again. Each change rebuilds the list through
                // updateBranchesListView.
                if (isTabMapSelected) {
                    listViewBranches.setVisibility(View.VISIBLE);
                }
                if (s.toString().isEmpty()) {
                    clearTextIb.setVisibility(View.GONE);
                    searchIb.setVisibility(View.VISIBLE);
                    // Called from inside the watcher. clearSearch removes and re-adds this same
                    // watcher while the event is being dispatched.
                    clearSearch();
                    if (isTabMapSelected) {
                        listViewBranches.setVisibility(View.GONE);
                    }
                } else {
                    clearTextIb.setVisibility(View.VISIBLE);
                    searchIb.setVisibility(View.GONE);
                }
                updateBranchesListView();
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                //Not implemented
            }
        };
        branchSearcherACTV.addTextChangedListener(textWatcher);
    }


    /**
     * Duplicates are judged by AtmBranchMV's equals and hashCode. The HashSet loses the order,
     * which sortListByBranchFirst then sets again.
     */
    private List<AtmBranchMV> removeDuplicates(List<AtmBranchMV> allbranchList) {
        // Create a new HashSet
        Set<AtmBranchMV> set = new HashSet<>();
        // Add the elements to set
        set.addAll(allbranchList);
        List<AtmBranchMV> removedAtmBranch = new ArrayList<>();
        removedAtmBranch.addAll(set);
        return removedAtmBranch;
    }

    private List<AtmBranchMV> sortListByBranchFirst(List<AtmBranchMV> allbranchList) {
        // Branches come before ATMs, and every other pairing is ordered by name. The given list is
        // sorted in place and returned.
        Comparator comparator = new Comparator<AtmBranchMV>() {
            @Override
            public int compare(AtmBranchMV o1, AtmBranchMV o2) {
                if (o1.getType() == AtmBranchMV.BRANCH_TYPE && o2.getType() == AtmBranchMV.ATM_TYPE) {
                    return -1;
                } else if (o2.getType() == AtmBranchMV.BRANCH_TYPE && o1.getType() == AtmBranchMV.ATM_TYPE) {
                    return 1;
                } else {
                    return o1.getName().compareTo(o2.getName());
                }
            }
        };
        Collections.sort(allbranchList, comparator);
        return allbranchList;
    }

    /**
     * Sorts in place by AtmBranchMV's natural ordering and returns the same list. Null is passed
     * through.
     */
    private List<AtmBranchMV> sortBranchList(List<AtmBranchMV> allbranchList) {
        if (allbranchList != null) {
            Collections.sort(allbranchList);
        }
        return allbranchList;
    }

    private List<AtmBranchMV> sortByDeviceLocation(List<AtmBranchMV> allbranchList) {
        List<AtmBranchMV> sortedList = new ArrayList<>();
        List<AtmBranchMV> deviceLocationList = new ArrayList<>();
        // Compares the first three characters of the coordinates as text. Example: latitude
        // 43.6532 gives "43.", so a branch at 43.7001 matches. Longitude -79.3832 gives "-79".
        String currentLatitute = Double.toString(currentLatLng.latitude).substring(0, 3);
        String currentLongitude = Double.toString(currentLatLng.longitude).substring(0, 3);
        for (AtmBranchMV branch : allbranchList) {
            String branchLatitute = String.valueOf(branch.getLatitude());
            String branchLongitude = String.valueOf(branch.getLongitude());
            if (StringUtils2.startsWithIgnoreCase(branchLatitute, currentLatitute) && StringUtils2.startsWithIgnoreCase(branchLongitude, currentLongitude)) {
                deviceLocationList.add(branch);
            } else {
                sortedList.add(branch);
            }
        }
        // Matching items keep their input order and come first, followed by the rest in their
        // input order.
        deviceLocationList.addAll(sortedList);
        return deviceLocationList;
    }

    private void formatListView() {
        // Sets a new adapter over a de-duplicated, branches-first copy. On the map tab with no
        // location, the overlay list is hidden.
        listViewBranchList = sortListByBranchFirst(removeDuplicates(currentListToShow));
        BranchesListViewAdapter adapter = new BranchesListViewAdapter(listViewBranchList, isTabMapSelected, this);
        listViewBranches.setAdapter(adapter);
        if (isTabMapSelected && !isLocationActive) {
            listViewBranches.setVisibility(View.GONE);
        }
    }

    private void updateBranchesListView() {
        String filterText = "";
        // Reads the typed text. When no text can be read, the empty string stands for no search.
        if (branchSearcherACTV != null && branchSearcherACTV.getText() != null) {
            filterText = branchSearcherACTV.getText().toString();
        }
        applyFilter(filterText);
        // A search keeps items whose name, postal code, city, province or street contains the
        // text, ignoring case. The matches are then put in natural ordering, replacing the
        // nearby-first order. With no text or no items, applyFilter's result is used as it is.
        if (StringUtils2.isNotEmpty(filterText) && CollectionUtils.isNotEmpty(currentListToShow)) {
            // A fresh list, so the matches do not mix with the applyFilter result still held by
            // the old list.
            updatedBranchList = new ArrayList<>();
            for (AtmBranchMV branch : currentListToShow) {
                if (searchBranch(branch.getName(), filterText) || searchBranch(branch.getPostalCode(), filterText) ||
                        searchBranch(branch.getCity(), filterText) || searchBranch(branch.getProvince(), filterText) ||
                        searchBranch(branch.getStreetName(), filterText)) {
                    updatedBranchList.add(branch);
                }
            }
            updatedBranchList = sortBranchList(updatedBranchList);
        }
        // currentListToShow now holds only the matches, so the next marker task, as started in
        // onFilterClose, draws only those.
        currentListToShow.clear();
        currentListToShow.addAll(updatedBranchList);
        listViewBranchList = sortListByBranchFirst(removeDuplicates(updatedBranchList));
        BranchesListViewAdapter adapter = new BranchesListViewAdapter(listViewBranchList, isTabMapSelected, this);
        listViewBranches.setAdapter(adapter);
        if (isTabMapSelected) {
            listViewBranches.removeItemDecoration(new SimpleDividerItemDecoration(requireActivity()));
        } else {
            listViewBranches.addItemDecoration(new SimpleDividerItemDecoration(requireActivity()));
        }
    }

    /**
     * A match anywhere in the value, ignoring case, counts.
     */
    private boolean searchBranch(String branchValue, String key) {
        return StringUtils2.startsWithIgnoreCase(branchValue, key) || StringUtils2.containsIgnoreCase(branchValue, key);
    }

    /**
     * Linear scan that returns the first marker whose item equals the given one. It returns null
     * for a null item, a missing or empty map, or no match.
     */
    private Marker getMarkerForBranch(AtmBranchMV branch) {
        if (branch != null && markerDetailMap != null && !markerDetailMap.keySet().isEmpty()) {
            for (Marker marker : markerDetailMap.keySet()) {
                if (marker != null && markerDetailMap.get(marker) != null &&
                        Objects. equals(markerDetailMap.get(marker), branch)) {
                    return marker;
                }
            }
        }
        return null;
    }

    @Override
    public void onBranchListItemClick(int position) {
        // The index refers to the adapter's list, the de-duplicated copy sorted branches-first.
        AtmBranchMV branch = listViewBranchList.get(position);
        if (branch == null) {
            return;
        }
        // On the map tab, the overlay and keyboard are hidden and the camera moves to the item's
        // marker. A missing marker makes zoomToOffsetCenter return without moving.
        if (isTabMapSelected) {
            listViewBranches.setVisibility(View.GONE);
            hideKeyboard();
            moveCameraToPosition(getMarkerForBranch(branch));
        } else {
            Intent intent = new Intent(getContext(), BranchesDetailsActivity.class);
            // ATMs take their label from a string resource, and every other type is labelled with
            // the literal "Branch".
            String typeDescription = branch.getType() == AtmBranchMV.ATM_TYPE ?
                    getResources().getString(R.string.filter_account_search_atm) : "Branch";
            intent.putExtra("branchType", branch.getType());
            intent.putExtra("branchTypeDescription", typeDescription);
            intent.putExtra("branchTitle", branch.getName());
            intent.putExtra("branchAddress", branch.getStreetName());
            intent.putExtra("branchZipCode", branch.getPostalCode());
            intent.putExtra("branchCity", branch.getCity());
            intent.putExtra("branchHours", branch.getScheduleComplete());
            intent.putExtra("branchPhone", branch.getPhoneNumber());
            intent.putExtra("branchEmail", branch.getEmail());
            startActivity(intent);
        }
    }

    @Override
    public void onListAtmsSuccess(ResponseListAtms responseListAtms) {
        ManageListAtmsBranchs manageList = new ManageListAtmsBranchs();
        // Replaces currentListToShow with the parsed ATMs and appends them to
        // allListOfBranchsAtms. The branch request is made next.
        currentListToShow = manageList.manageResponseAtms(responseListAtms);
        allListOfBranchsAtms.addAll(currentListToShow);
        listAtmsBranchsPresenter.getListBranchs();
    }

    @Override
    public void onListAtmsFailed(String msgError, ErrorObj error) {
        // A failed ATM request still goes on to branches, so branches alone can be shown.
        listAtmsBranchsPresenter.getListBranchs();
        isListAtmFailed = true;
    }

    @Override
    public void onListBranchsSuccess(ResponseListBranchs responseListBranchs) {
        ManageListAtmsBranchs manageList = new ManageListAtmsBranchs();
        // currentListToShow already holds the ATMs, so only the branches are added to
        // allListOfBranchsAtms.
        List<AtmBranchMV> branches = manageList.manageResponseBranchs(responseListBranchs);
        currentListToShow.addAll(branches);
        allListOfBranchsAtms.addAll(branches);
        // Markers are drawn from the unsorted combined list. Marker order does not matter, and the
        // list is sorted before the adapter is built.
        buildMarkersOnMap();
        currentListToShow = sortBranchList(currentListToShow);
        formatListView();
    }

    @Override
    public void onListBranchsFailed(String msgError, ErrorObj error) {
        // With ATMs received, whatever arrived is shown. When both requests failed, an error alert
        // offers Retry, which restarts the chain with the ATM request, and Back, which leaves the
        // screen.
        if (!isListAtmFailed) {
            buildMarkersOnMap();
            currentListToShow = sortBranchList(currentListToShow);
            formatListView();
        } else {
            AlertButtonClickListener backListener = new AlertButtonClickListener() {
                @Override
                public void buttonClicked() {
                    requireActivity().onBackPressed();
                }
            };
            AlertButtonClickListener onClickListener = new AlertButtonClickListener() {
                @Override
                public void buttonClicked() {
                    listAtmsBranchsPresenter.getListAtms(new ListAtmsRequest());
                }
            };
            showAlertWithTwoButtons(null, msgError, new AlertButtonObject
                            (getResources().getString(R.string.error_retry), onClickListener),
                    new AlertButtonObject(getResources().getString(R.string.general_back), backListener),
                    AlertDialogFragment.AlertType.ERROR.getValue(), true);
            showDialogTopErrorMessage(msgError, error);
        }
    }

    @Override
    public void onFilterClose(boolean isBranchsToShow, boolean isAtmsToShow) {
        filterBranchsAtms.setEnabled(true);
        clearSearch();
        Log.d("BRANCHS&ATM", " IS BRANCHES TO SHOW : " + isBranchsToShow + " AND IS ATMS TO SHOW : " + isAtmsToShow);
        this.isAtmsToShow = isAtmsToShow;
        this.isBranchsToShow = isBranchsToShow;
        // The list is rebuilt first, so the markers drawn next match the filter and search.
        // formatListView then sets its adapter again and applies the map-tab overlay visibility.
        updateBranchesListView();
        buildMarkersOnMap();
        formatListView();
    }
}
