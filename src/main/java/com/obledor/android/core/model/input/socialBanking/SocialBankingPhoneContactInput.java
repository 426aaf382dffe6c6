/*
 * Holds a name and number for a phone contact plus a primitive flag, passing the component tag and
 * extended properties to BaseInput; all three values are set once in the constructor.
 */
package com.obledor.android.core.model.input.socialBanking;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * A phone contact entered by hand, and whether to also save it on the device.
 */
public class SocialBankingPhoneContactInput extends BaseInput {

    private String name;
    private String number;
    /**
     * Primitive boolean, so it is never null and is read through an is-style getter.
     */
    private boolean toSaveOnDevice;

    public SocialBankingPhoneContactInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String name, String number, boolean toSaveOnDevice) {
        super(componentTag, extendedProperties);
        this.name = name;
        this.number = number;
        this.toSaveOnDevice = toSaveOnDevice;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public boolean isToSaveOnDevice() {
        return toSaveOnDevice;
    }
}
