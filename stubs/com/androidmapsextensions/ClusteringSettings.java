// Stand-in for android-maps-extensions' ClusteringSettings (the served 2.4.0 is built on the old support
// library, android.support.v4, which this AndroidX build lacks): how markers are grouped on the map.
package com.androidmapsextensions;

public class ClusteringSettings {

    private boolean enabled;
    private boolean addMarkersDynamically;
    private ClusterOptionsProvider clusterOptionsProvider;

    public ClusteringSettings enabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public ClusteringSettings addMarkersDynamically(boolean addMarkersDynamically) {
        this.addMarkersDynamically = addMarkersDynamically;
        return this;
    }

    public ClusteringSettings clusterOptionsProvider(ClusterOptionsProvider clusterOptionsProvider) {
        this.clusterOptionsProvider = clusterOptionsProvider;
        return this;
    }
}
