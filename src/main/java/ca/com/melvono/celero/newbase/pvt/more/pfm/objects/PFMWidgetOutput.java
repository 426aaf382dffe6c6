/*
 * Gson target for the inner object whose own "PFMWidgetListResult" key holds the list of
 * PfmWidgetResult entries.
 */
package ca.com.melvono.celero.newbase.pvt.more.pfm.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PFMWidgetOutput implements Serializable {

    @SerializedName("PFMWidgetListResult")
    List<PfmWidgetResult> pfmWidgetResult;

    public List<PfmWidgetResult> getPfmWidgetResult() {
        return pfmWidgetResult;
    }
}
