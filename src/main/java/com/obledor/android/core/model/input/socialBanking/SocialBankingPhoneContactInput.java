package com.obledor.android.core.model.input.socialBanking;

import java.io.Serializable;

public class SocialBankingPhoneContactInput implements Serializable {

    private static final long serialVersionUID = 2474622709661585898L;

    private String name;
    private String number;
    private boolean toSaveOnDevice;

    public SocialBankingPhoneContactInput(String name, String number, boolean toSaveOnDevice) {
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
