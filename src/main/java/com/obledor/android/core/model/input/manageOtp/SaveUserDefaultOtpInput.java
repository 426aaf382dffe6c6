/*
 * Wraps one delivery channel id on top of BaseInput; the three constructors differ only in how
 * much base data, task id, extended properties and parameters, they forward, and toString prints
 * the id.
 */
package com.obledor.android.core.model.input.manageOtp;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import app.network.api.IntegerCharAppender;

import java.util.HashMap;
import java.util.List;

public class SaveUserDefaultOtpInput extends BaseInput {

    /**
     * Boxed Integer, so it may be null; no range is checked.
     */
    private Integer deliveryChannelId;

    /**
     * Relies on BaseInput's no-argument constructor for the inherited fields.
     */
    public SaveUserDefaultOtpInput(Integer deliveryChannelId) {
        this.deliveryChannelId = deliveryChannelId;
    }

    public SaveUserDefaultOtpInput(Integer taskId, List<ExtendedPropertie> extendedProperties, Integer deliveryChannelId) {
        // Uses BaseInput's two-argument constructor, so no parameters map is passed.
        super(taskId, extendedProperties);
        this.deliveryChannelId = deliveryChannelId;
    }

    public SaveUserDefaultOtpInput(Integer taskId, List<ExtendedPropertie> extendedProperties, HashMap<String, String> parameters, Integer deliveryChannelId) {
        super(taskId, extendedProperties, parameters);
        this.deliveryChannelId = deliveryChannelId;
    }

    public Integer getDeliveryChannelId() {
        return deliveryChannelId;
    }

    public void setDeliveryChannelId(Integer deliveryChannelId) {
        this.deliveryChannelId = deliveryChannelId;
    }

    @Override
    public String toString() {
        // The id and closing brace are appended by IntegerCharAppender.appendInteger, whose result
        // is returned.
        return IntegerCharAppender.appendInteger(new StringBuilder("SaveUserDefaultOtpInput{deliveryChannelId="), deliveryChannelId, '}');
    }
}
