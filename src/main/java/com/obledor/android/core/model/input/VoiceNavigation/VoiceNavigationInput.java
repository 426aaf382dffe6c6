/*
 * Carries the data for a voice navigation request: the phrases the user spoke and the voice
 * commands they may match, on top of the component tag and extended properties kept by BaseInput.
 */
package com.obledor.android.core.model.input.VoiceNavigation;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.voiceNavigation.VoiceCommand;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.ArrayList;
import java.util.List;

public class VoiceNavigationInput extends BaseInput {

    private static final long serialVersionUID = -130685530162343345L;

    private ArrayList<String> userCommands;
    private ArrayList<VoiceCommand> voiceCommands;

    public VoiceNavigationInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, ArrayList<String> userCommands, ArrayList<VoiceCommand> voiceCommands) {
        super(componentTag, extendedProperties);
        // The lists are stored as given, not copied, so later changes made by the caller show
        // through the getters.
        this.userCommands = userCommands;
        this.voiceCommands = voiceCommands;
    }

    public ArrayList<String> getUserCommands() {
        return userCommands;
    }

    public ArrayList<VoiceCommand> getVoiceCommands() {
        return voiceCommands;
    }
}
