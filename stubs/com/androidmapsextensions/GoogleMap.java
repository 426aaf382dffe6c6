// Stand-in for android-maps-extensions' GoogleMap (the served 2.4.0 is built on the old support library,
// android.support.v4, which this AndroidX build lacks): a Google Maps map whose markers can be grouped.
// This stand-in places every marker on its own (no marker is a cluster); the clustering settings are kept
// for the callers.
package com.androidmapsextensions;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleMap {

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final com.google.android.gms.maps.GoogleMap map;
    private final Map<com.google.android.gms.maps.model.Marker, Marker> markers = new HashMap<>();
    private ClusteringSettings clusteringSettings = new ClusteringSettings();

    GoogleMap(com.google.android.gms.maps.GoogleMap map) {
        this.map = map;
    }

    public Marker addMarker(MarkerOptions options) {
        com.google.android.gms.maps.model.Marker real = map.addMarker(options.real);
        Marker marker = new SingleMarker(real);
        markers.put(real, marker);
        return marker;
    }

    public void clear() {
        map.clear();
        markers.clear();
    }

    public void setClustering(ClusteringSettings clusteringSettings) {
        this.clusteringSettings = clusteringSettings;
    }

    public void moveCamera(CameraUpdate update) {
        map.moveCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        map.animateCamera(update);
    }

    public void animateCamera(CameraUpdate update, final CancelableCallback callback) {
        map.animateCamera(update, callback == null ? null : new com.google.android.gms.maps.GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                callback.onFinish();
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
    }

    public Projection getProjection() {
        return map.getProjection();
    }

    public UiSettings getUiSettings() {
        return map.getUiSettings();
    }

    @SuppressWarnings("MissingPermission")
    public void setMyLocationEnabled(boolean enabled) {
        map.setMyLocationEnabled(enabled);
    }

    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        map.setOnMapLoadedCallback(callback == null ? null : callback::onMapLoaded);
    }

    public void setOnInfoWindowClickListener(final OnInfoWindowClickListener listener) {
        map.setOnInfoWindowClickListener(listener == null ? null : real -> listener.onInfoWindowClick(markers.get(real)));
    }

    public void setOnMarkerClickListener(final OnMarkerClickListener listener) {
        map.setOnMarkerClickListener(listener == null ? null : real -> listener.onMarkerClick(markers.get(real)));
    }

    private static final class SingleMarker implements Marker {

        private final com.google.android.gms.maps.model.Marker real;

        SingleMarker(com.google.android.gms.maps.model.Marker real) {
            this.real = real;
        }

        @Override
        public LatLng getPosition() {
            return real.getPosition();
        }

        @Override
        public boolean isCluster() {
            return false;
        }

        @Override
        public List<Marker> getMarkers() {
            return Collections.singletonList(this);
        }
    }
}
