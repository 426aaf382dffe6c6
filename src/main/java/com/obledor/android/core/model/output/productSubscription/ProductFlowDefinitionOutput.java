/*
 * Pairs the definition of a subscription flow's steps with the common response data held by
 * BaseOutput. The constructor sets the definition once, and getFlowDefinition returns it
 * unchanged.
 */
package com.obledor.android.core.model.output.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.productSubscription.FlowDefinition;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

/**
 * The steps of a product subscription flow.
 */
public class ProductFlowDefinitionOutput extends BaseOutput {

    private static final long serialVersionUID = 2270832917934251160L;

    /**
     * No setter exists, so the reference stays as given, and a null argument is stored as null.
     */
    private FlowDefinition flowDefinition;

    public ProductFlowDefinitionOutput(ErrorObj baseError, String baseStatus, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, FlowDefinition flowDefinition) {
        super(baseError, baseStatus, extendedProperties, headers);
        this.flowDefinition = flowDefinition;
    }

    public FlowDefinition getFlowDefinition() {
        return flowDefinition;
    }
}
