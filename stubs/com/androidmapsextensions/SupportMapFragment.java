// Stand-in for android-maps-extensions' SupportMapFragment (library not served): the Google Maps
// fragment, handing out its map wrapped as an extended GoogleMap.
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
