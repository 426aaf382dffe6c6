/*
 * Gson root of the widget response; its "PFMWidgetListResult" object is parsed into
 * PFMWidgetOutput, which repeats the same key for the list.
 */
package ca.com.melvono.celero.newbase.pvt.more.pfm.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PfmWidgetResponse implements Serializable {

    @SerializedName("PFMWidgetListResult")
    private PFMWidgetOutput pfmWidgetListResult;

    public PFMWidgetOutput getPfmWidgetListResult() {
        return pfmWidgetListResult;
    }
}
