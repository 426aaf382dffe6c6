/*
 * Answers connectivity questions from ConnectivityManager's active network and finds a local IPv4
 * address by walking the network interfaces. Every method returns false or an empty string instead
 * of throwing when the context, the service or the interfaces are missing.
 */
package com.obledor.android.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Connectivity state and the device's own address.
 */
public class NetworkUtils {

    private static final String TAG = "NetworkUtils";

    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Only a network usable right now counts; one that is still connecting gives false.
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Only the active network is checked, so Wi-Fi that is up but not the active network gives
        // false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * The first IPv4 address of an interface that is up and not loopback, or an empty string.
     */
    public static String getCurrentIp() {
        try {
            // A null result from getNetworkInterfaces makes Collections.list throw the
            // NullPointerException caught below.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                // The order of interfaces and addresses decides which address wins, so with Wi-Fi
                // and mobile data both up either address may come back; IPv6 addresses are
                // skipped.
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            LogUtils.e(TAG, "Error reading the network interfaces", e);
        }
        return "";
    }
}
