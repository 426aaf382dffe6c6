/*
 * Pairs the step status of an aborted product subscription with the common response data held by
 * BaseOutput. The status is set once in the constructor and is only read afterwards.
 */
package com.obledor.android.core.model.output.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.productSubscription.StepStatus;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

/**
 * State of an aborted product subscription.
 */
public class ProductAbortOutput extends BaseOutput {

    private static final long serialVersionUID = -932991540191050024L;

    /**
     * No setter exists, so the reference stays as given, and a null argument is stored as null.
     */
    private StepStatus stepStatus;

    public ProductAbortOutput(ErrorObj baseError, String baseStatus, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, StepStatus stepStatus) {
        super(baseError, baseStatus, extendedProperties, headers);
        this.stepStatus = stepStatus;
    }

    public StepStatus getStepStatus() {
        return stepStatus;
    }
}
