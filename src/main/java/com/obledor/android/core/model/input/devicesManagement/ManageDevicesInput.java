/*
 * Carries an access code status and a device credential for a device management request; the
 * constructor hands the tag and extended properties to BaseInput and keeps the other two values
 * unchanged for the getters.
 */
package com.obledor.android.core.model.input.devicesManagement;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.devicesManagement.Credential;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class ManageDevicesInput extends BaseInput {

    private static final long serialVersionUID = -956697117632915490L;

    /**
     * Held as a boxed Integer, so it can be null, and no range of codes is checked here.
     */
    private Integer accessCodeStatus;
    private Credential devicesCredential;

    public ManageDevicesInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Integer accessCodeStatus, Credential devicesCredential) {
        super(componentTag, extendedProperties);
        this.accessCodeStatus = accessCodeStatus;
        this.devicesCredential = devicesCredential;
    }

    public Integer getAccessCodeStatus() {
        return accessCodeStatus;
    }

    public Credential getDevicesCredential() {
        return devicesCredential;
    }
}
