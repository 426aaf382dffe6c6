package ca.com.melvono.celero.newbase.pvt.more.pfm.objects;

import bc.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * The list sits under the JSON key PFMWidgetListResult; null when the key is missing.
 */
public class PFMWidgetOutput implements Serializable {

    @c_2("PFMWidgetListResult")
    List<PfmWidgetResult> pfmWidgetResult;

    public List<PfmWidgetResult> getPfmWidgetResult() {
        return pfmWidgetResult;
    }
}
