/*
 * Reads the device's last known position and keeps it as a Location plus latitude and longitude
 * strings. getLocationManager keeps one shared instance and runs initLocationService again on each
 * later call. initLocationService returns early without either location permission. Otherwise it
 * reads the network provider and then GPS, each only when enabled, and registers this object for
 * updates. The listener callbacks have empty bodies, so the stored values change only when
 * initLocationService runs again or a setter is called. stopLocationListener unregisters the
 * updates.
 */
package com.obledor.android.core.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class LocationService implements LocationListener {

    /**
     * Most recent fix read by initLocationService; an older value is kept when a provider has no
     * last known location.
     */
    public Location location;
    /**
     * Text of the stored location's coordinates, null until some fix has been read.
     */
    public String latitude;
    public String longitude;
    public boolean gpsEnabled = false;
    /**
     * Shared instance created by getLocationManager on the first call.
     */
    public static LocationService instance = null;
    public LocationManager locationManager;


    public LocationService(Context context) {
        initLocationService(context);
        LogUtils.e("LocationService", "LocationService: ");
    }

    public static LocationService getLocationManager(Context context) {
        // The first call constructs, which already runs initLocationService; later calls re-run it
        // with the new context.
        if (instance == null)
            instance = new LocationService(context);
        else
            instance.initLocationService(context);

        return instance;
    }

    public String getLatitude() {
        return latitude;
    }

    public Location getLocation() {
        return location;
    }

    public String getLongitude() {
        return longitude;
    }

    public void initLocationService(Context context) {

        // Continues only when fine or coarse location is granted; with neither, all fields keep
        // their previous values.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }


        try {
            this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (this.locationManager != null) {
                // get GPS status
                gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (this.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    // Update requests use a minimum interval of 10 ms and a minimum distance of
                    // 10000 m.
                    this.locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            10,
                            10000, this);
                    if (this.locationManager != null) {
                        Location loc = this.locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                        if (loc != null) {
                            // A null last-known location does not clear a fix read earlier.
                            this.location = loc;
                        }
                        if (this.location != null) {
                            longitude = String.valueOf(this.location.getLongitude());
                            latitude = String.valueOf(this.location.getLatitude());
                        }
                    }
                }

                // if GPS Enabled get lat/long using GPS Services
                if (gpsEnabled) {
                    locationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            10,
                            10000, this);
                    if (this.locationManager != null) {

                        Location loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if (loc != null) {
                            this.location = loc;
                        }
                        if (this.location != null) {

                            longitude = String.valueOf(this.location.getLongitude());
                            latitude = String.valueOf(this.location.getLatitude());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // LogUtils.e has an empty body, so this message, for example from a SecurityException,
            // is not written anywhere.
            LogUtils.e("LocationService", "Error creating location service: " + e.getMessage());
        }
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void stopLocationListener() {
        // Removes the registration for both providers; the shared instance and its stored values
        // stay.
        if (this.locationManager != null) {
            this.locationManager.removeUpdates(this);
        }
    }
}
