package ca.com.melvono.celero.newbase.pvt.more.pfm.objects;

import bc.c_2;

import java.io.Serializable;

/**
 * Top-level body; the same key PFMWidgetListResult wraps a nested object here.
 */
public class PfmWidgetResponse implements Serializable {

    @c_2("PFMWidgetListResult")
    private PFMWidgetOutput pfmWidgetListResult;

    public PFMWidgetOutput getPfmWidgetListResult() {
        return pfmWidgetListResult;
    }
}
