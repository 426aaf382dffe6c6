/*
 * Wraps the list Gson reads from the voiceCommandsObjects key, each element parsed as a
 * VoiceCommand; the getter returns that same list, or null when the key is missing.
 */
package com.obledor.android.core.model.network.objects.voiceNavigation;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VoiceCommandModel {

    @SerializedName("voiceCommandsObjects")
    private ArrayList<VoiceCommand> voiceCommandsObjects;

    public VoiceCommandModel(ArrayList<VoiceCommand> voiceCommandsObjects) {
        this.voiceCommandsObjects = voiceCommandsObjects;
    }

    public ArrayList<VoiceCommand> getVoiceCommandsObjects() {
        return voiceCommandsObjects;
    }

    public void setVoiceCommandsObjects(ArrayList<VoiceCommand> voiceCommandsObjects) {
        this.voiceCommandsObjects = voiceCommandsObjects;
    }

    @Override
    public String toString() {
        // Each nested command prints through VoiceCommand.toString.
        return "VoiceCommandModel{" +
                "voiceCommandsObjects=" + voiceCommandsObjects +
                '}';
    }
}
