/*
 * Wraps one access code type id on top of BaseInput, with constructors for the bare id, the id
 * with a task id and extended properties, and those plus a parameters map; toString prints the id.
 */
package com.obledor.android.core.model.input.manageOtp;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import app.network.api.IntegerCharAppender;

import java.util.HashMap;
import java.util.List;

public class GetAccessCodeTypeDeliveryChannelsInput extends BaseInput {

    /**
     * Boxed Integer, so it may be null; no range is checked.
     */
    private Integer accessCodeTypeId;

    public GetAccessCodeTypeDeliveryChannelsInput(Integer accessCodeTypeId) {
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public GetAccessCodeTypeDeliveryChannelsInput(Integer taskId, List<ExtendedPropertie> extendedProperties, Integer accessCodeTypeId) {
        // Uses BaseInput's two-argument constructor, so no parameters map is passed.
        super(taskId, extendedProperties);
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public GetAccessCodeTypeDeliveryChannelsInput(Integer taskId, List<ExtendedPropertie> extendedProperties, HashMap<String, String> parameters, Integer accessCodeTypeId) {
        super(taskId, extendedProperties, parameters);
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
        // The builder, the id and the closing brace go to IntegerCharAppender.appendInteger, whose
        // result is returned.
        return IntegerCharAppender.appendInteger(new StringBuilder("GetAccessCodeTypeDeliveryChannelsInput{accessCodeTypeId="), accessCodeTypeId,
                '}');
    }
}
