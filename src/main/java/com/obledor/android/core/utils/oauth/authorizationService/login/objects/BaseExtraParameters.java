package com.obledor.android.core.utils.oauth.authorizationService.login.objects;

import java.util.HashMap;
import java.util.Map;

/**
 * Helpers that build an extra-parameter map while dropping any pair whose key or value is null or
 * empty, so blank entries never reach the map.
 */
public class BaseExtraParameters
{
    /**
     * Adds a key/value pair to the given map, if it is valid (not null or empty).
     *
     * @param extraParameters Map where to add the parameter.
     * @param key Key to add.
     * @param value Value to add.
     */
    public static void putIfValid(HashMap<String, String> extraParameters, String key, String value)
    {
        if (key != null && !key.isEmpty() && value != null && !value.isEmpty())
        {
            extraParameters.put(key, value);
        }
    }

    /**
     * Adds each valid key/value pair (not null or empty) of the given values to the map.
     *
     * @param extraParameters Map where to add the parameters.
     * @param values Values to add.
     */
    public static void putAllIfValid(HashMap<String, String> extraParameters, Map<String, String> values)
    {
        // A null map of values adds nothing; each entry goes through the same null and empty check
        // as a single pair.
        if (values != null)
        {
            for(Map.Entry<String, String> entry : values.entrySet())
            {
                putIfValid(extraParameters, entry.getKey(), entry.getValue());
            }
        }
    }
}
