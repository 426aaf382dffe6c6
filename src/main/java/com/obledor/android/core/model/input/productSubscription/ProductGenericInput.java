/*
 * Request input carrying a process id as a Double, with the tag and extended properties handed to
 * BaseInput; the id is set once, has no setter, and may be null.
 */
package com.obledor.android.core.model.input.productSubscription;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class ProductGenericInput extends BaseInput {

    private static final long serialVersionUID = -2464429798997037176L;

    private Double processId;

    public ProductGenericInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Double processId) {
        super(componentTag, extendedProperties);
        this.processId = processId;
    }

    public Double getProcessId() {
        return processId;
    }
}
