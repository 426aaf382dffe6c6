/*
 * Gson-bound payload holding the core date string read from the JSON key "CoreDate".
 */
package ca.com.melvono.celero.pvt.coreDate;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CoreDateRestResponse implements Serializable {
    @SerializedName("CoreDate")
    private String coreDate;

    /**
     * Package-private because only code in this package, such as CoreDateModel, reads it.
     */
    String getCoreDate() {
        return coreDate;
    }

    public void setCoreDate(String coreDate) {
        this.coreDate = coreDate;
    }
}
