/*
 * Carries the integrated position in two forms, as an IntegratedPositionObject and as a
 * ResponseIntegratedPosition, next to the envelope data the constructor passes to BaseOutput. Both
 * objects are stored as given and may be null, and the constructor does not check that they agree.
 */
package com.obledor.android.core.model.output.integratedPosition;

import com.obledor.android.core.features.presenters.integratedPosition.objects.IntegratedPositionObject;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.integratedPosition.ResponseIntegratedPosition;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

/**
 * The customer's overall financial position, parsed for the charts.
 */
public class IntegratedPositionOutput extends BaseOutput {

    private static final long serialVersionUID = -164150312615856017L;

    private IntegratedPositionObject integratedPositionObject;
    private ResponseIntegratedPosition responseIntegratedPosition;

    public IntegratedPositionOutput(ErrorObj baseError, String baseStatus, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, IntegratedPositionObject integratedPositionObject, ResponseIntegratedPosition responseIntegratedPosition) {
        super(baseError, baseStatus, extendedProperties, headers);
        // Both references are stored without copying, so changes made to either object later show
        // through the getters.
        this.integratedPositionObject = integratedPositionObject;
        this.responseIntegratedPosition = responseIntegratedPosition;
    }

    public IntegratedPositionObject getIntegratedPositionObject() {
        return integratedPositionObject;
    }

    public ResponseIntegratedPosition getResponseIntegratedPosition() {
        return responseIntegratedPosition;
    }
}
