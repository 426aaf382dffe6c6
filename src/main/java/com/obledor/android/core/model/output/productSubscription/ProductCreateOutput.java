/*
 * Pairs the overview of a newly created subscription flow with the common response data held by
 * BaseOutput. The constructor sets the overview once, and getFlowOverview returns it unchanged.
 */
package com.obledor.android.core.model.output.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.productSubscription.FlowOverview;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

/**
 * The product subscription process just created.
 */
public class ProductCreateOutput extends BaseOutput {

    private static final long serialVersionUID = -1718049289137122535L;

    /**
     * No setter exists, so the reference stays as given, and a null argument is stored as null.
     */
    private FlowOverview flowOverview;

    public ProductCreateOutput(ErrorObj baseError, String baseStatus, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, FlowOverview flowOverview) {
        super(baseError, baseStatus, extendedProperties, headers);
        this.flowOverview = flowOverview;
    }

    public FlowOverview getFlowOverview() {
        return flowOverview;
    }
}
