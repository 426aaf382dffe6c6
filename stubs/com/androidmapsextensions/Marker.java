// Stand-in for android-maps-extensions' Marker (the served 2.4.0 is built on the old support library,
// android.support.v4, which this AndroidX build lacks): a marker on the map, as the cluster options
// receive them.
package com.androidmapsextensions;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface Marker {

    LatLng getPosition();

    boolean isCluster();

    List<Marker> getMarkers();
}
