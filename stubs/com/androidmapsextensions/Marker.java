// Stand-in for android-maps-extensions' Marker (library not served): a marker on the map, as the
// cluster options receive them.
package com.androidmapsextensions;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface Marker {

    LatLng getPosition();

    boolean isCluster();

    List<Marker> getMarkers();
}
