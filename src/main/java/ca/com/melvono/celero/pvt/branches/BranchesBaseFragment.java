package ca.com.melvono.celero.pvt.branches;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseFragment;

import com.androidmapsextensions.GoogleMap;
import com.androidmapsextensions.OnMapReadyCallback;
import com.androidmapsextensions.SupportMapFragment;

/**
 * Base for map screens: owns the child map fragment and calls setUpMap once a map is ready.
 */
public abstract class BranchesBaseFragment extends NewBaseFragment {
    protected GoogleMap map;
    private SupportMapFragment mapFragment;

    private void createMapFragmentIfNeeded() {
        FragmentManager fragmentManager = getChildFragmentManager();

        // The map fragment is looked up first so one kept after recreation is reused rather than
        // added twice. The map of an earlier view is dropped, so this view's map is set up.
        mapFragment = (SupportMapFragment) fragmentManager.findFragmentById(R.id.map_container);
        map = null;

        if (mapFragment == null) {
            mapFragment = createMapFragment();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.map_container, mapFragment);
            transaction.commit();
        }
    }

    private void setUpMapIfNeeded() {
        // The map is requested only once per view; later resumes reuse the stored map.
        if (map == null) {
            mapFragment.getExtendedMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(@Nullable GoogleMap googleMap) {
                    // A null map is ignored, so setUpMap runs only with a real map.
                    if (googleMap != null) {
                        map = googleMap;
                        BranchesBaseFragment.this.setUpMap();
                    }
                }
            });
        }
    }

    /**
     * Subclasses may override this to give the map fragment options.
     */
    protected SupportMapFragment createMapFragment() {
        return SupportMapFragment.newInstance();
    }

    protected abstract void setUpMap();

    @Override
    public void onResume() {
        super.onResume();
        setUpMapIfNeeded();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map fragment must exist before onResume, which calls getMapAsync on it.
        createMapFragmentIfNeeded();
    }
}
