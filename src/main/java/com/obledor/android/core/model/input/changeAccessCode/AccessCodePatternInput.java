/*
 * Holds one access-code type id next to the operation id and extended properties passed to
 * BaseInput; the id can be replaced later through its setter, and toString reports only that id,
 * not the inherited values.
 */
package com.obledor.android.core.model.input.changeAccessCode;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class AccessCodePatternInput extends BaseInput {
    private Integer accessCodeTypeId;

    /**
     * BaseInput is built first, as Java requires, and then the type id is stored as given, null
     * included.
     */
    public AccessCodePatternInput(Integer mOperationId, List<ExtendedPropertie> extendedPropertiesList, Integer accessCodeTypeId) {
        super(mOperationId, extendedPropertiesList);
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public Integer getAccessCodeTypeId() {
        return accessCodeTypeId;
    }

    public void setAccessCodeTypeId(Integer accessCodeTypeId) {
        this.accessCodeTypeId = accessCodeTypeId;
    }

    @Override
    public String toString() {
        return "AccessCodePatternInput{" +
                "accessCodeTypeId=" + accessCodeTypeId +
                '}';
    }
}
