/*
 * Pairs the envelope data with a nullable Boolean outcome and exposes it as a primitive boolean,
 * so callers never unbox null.
 */
package com.obledor.android.core.model.output.generic;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

/**
 * Output of an operation that only reports whether it succeeded.
 */
public class GenericOutput extends BaseOutput {

    /**
     * Kept as a Boolean so that an absent value can be stored; only isResult reads it.
     */
    private Boolean result;

    public GenericOutput(ErrorObj baseError, String baseStatus, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, Boolean result) {
        super(baseError, baseStatus, extendedProperties, headers);
        this.result = result;
    }

    /**
     * A missing result counts as a failure.
     */
    public boolean isResult() {
        return result != null && result;
    }
}
