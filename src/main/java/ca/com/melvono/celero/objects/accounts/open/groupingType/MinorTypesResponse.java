/*
 * Wraps the list of MinorType entries that Gson reads from the "MinorTypes" JSON key.
 */
package ca.com.melvono.celero.objects.accounts.open.groupingType;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MinorTypesResponse implements Serializable {

    /**
     * Returns the stored list itself, not a copy; it is null if the key was absent.
     */
    public ArrayList<MinorType> getMinorTypes() {
        return minorTypes;
    }

    @SerializedName("MinorTypes")
    private ArrayList<MinorType> minorTypes;
}
