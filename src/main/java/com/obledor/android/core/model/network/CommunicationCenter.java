/*
 * Rewrites service paths just before they are sent, using only the endpoint map cached in
 * DataCacheData.
 */
package com.obledor.android.core.model.network;

import com.obledor.android.core.model.database.DataCacheData;

import java.util.HashMap;

/**
 * Routes a service path to the custom path the configuration maps it to
 * (CoreConfigurationObject.getServiceCustomEndpoints, kept in DataCacheData).
 */
public class CommunicationCenter {

    /**
     * Returns the custom path for the service path, with its query kept, or the path unchanged when
     * no custom endpoint is configured for it.
     */
    public static String getNewServiceEndpoint(String servicePath) {
        HashMap<String, String> customEndpoints = DataCacheData.getServiceCustomEndpoints();
        // When no map is configured, every path is returned unchanged, and a null path comes back
        // as null.
        if (servicePath == null || customEndpoints == null || customEndpoints.isEmpty()) {
            return servicePath;
        }

        // Only the first '?' splits the string: "/accounts/list?page=2" gives path
        // "/accounts/list" and query "?page=2", so a mapping to "/v2/acc" returns
        // "/v2/acc?page=2".
        int queryStart = servicePath.indexOf('?');
        String path = queryStart >= 0 ? servicePath.substring(0, queryStart) : servicePath;
        String query = queryStart >= 0 ? servicePath.substring(queryStart) : "";

        // The lookup is an exact, case-sensitive match on the path without its query.
        String customPath = customEndpoints.get(path);
        return customPath != null ? customPath + query : servicePath;
    }
}
