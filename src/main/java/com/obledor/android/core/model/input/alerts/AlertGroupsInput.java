/*
 * Request data for reading alert groups, naming the alert source to query beside the component tag
 * and extended properties that BaseInput keeps.
 */
package com.obledor.android.core.model.input.alerts;

import com.obledor.android.core.features.constants.AlertSourceType;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class AlertGroupsInput extends BaseInput {

    private static final long serialVersionUID = -1358461501293255100L;

    private AlertSourceType sourceType;

    public AlertGroupsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, AlertSourceType sourceType) {
        super(componentTag, extendedProperties);
        // Stored without a check, so a null source type reaches getSourceType unchanged.
        this.sourceType = sourceType;
    }

    public AlertSourceType getSourceType() {
        return sourceType;
    }
}
