package com.obledor.android.core.model.input.VoiceNavigation;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class VoiceNavigationInput extends BaseInput {

    private static final long serialVersionUID = -130685530162343345L;

    private List<String> userCommands;
    private List<String> voiceCommands;

    public VoiceNavigationInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, List<String> userCommands, List<String> voiceCommands) {
        super(componentTag, extendedProperties);
        this.userCommands = userCommands;
        this.voiceCommands = voiceCommands;
    }

    public List<String> getUserCommands() {
        return userCommands;
    }

    public List<String> getVoiceCommands() {
        return voiceCommands;
    }
}
