// Stand-in for android-maps-extensions' SupportMapFragment (the served 2.4.0 is built on the old support
// library, android.support.v4, which this AndroidX build lacks): the Google Maps fragment, handing out its
// map wrapped as an extended GoogleMap.
package com.androidmapsextensions;

public class SupportMapFragment extends com.google.android.gms.maps.SupportMapFragment {

    private GoogleMap extendedMap;

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    public void getExtendedMapAsync(final OnMapReadyCallback callback) {
        getMapAsync(map -> {
            if (extendedMap == null && map != null) {
                extendedMap = new GoogleMap(map);
            }
            callback.onMapReady(extendedMap);
        });
    }
}
