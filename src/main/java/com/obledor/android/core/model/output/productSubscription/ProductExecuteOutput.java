/*
 * Pairs the result of an executed subscription step with the common response data held by
 * BaseOutput. The result is set once in the constructor and is only read afterwards.
 */
package com.obledor.android.core.model.output.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.productSubscription.FlowResult;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

/**
 * Result of executing a product subscription step.
 */
public class ProductExecuteOutput extends BaseOutput {

    private static final long serialVersionUID = -1489310542120462701L;

    /**
     * No setter exists, so the reference stays as given, and a null argument is stored as null.
     */
    private FlowResult flowResult;

    public ProductExecuteOutput(ErrorObj baseError, String baseStatus, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, FlowResult flowResult) {
        super(baseError, baseStatus, extendedProperties, headers);
        this.flowResult = flowResult;
    }

    public FlowResult getFlowResult() {
        return flowResult;
    }
}
