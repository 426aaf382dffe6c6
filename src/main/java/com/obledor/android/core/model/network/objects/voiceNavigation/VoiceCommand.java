/*
 * Describes one voice command entry as Gson reads it: the spoken phrases in voiceCommands, the
 * page it opens, tutorial texts, a numeric type and a sort order. VoiceCommandModel holds these in
 * a list. It does not implement Serializable, so writing it with ObjectOutputStream throws
 * NotSerializableException.
 */
package com.obledor.android.core.model.network.objects.voiceNavigation;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VoiceCommand {

    /**
     * Primitive, so a missing order key leaves 0 rather than null.
     */
    @SerializedName("order")
    private int order;

    /**
     * Read from the pageIDAndroid key, not pageID; changing the SerializedName value would leave
     * this field unset for existing JSON.
     */
    @SerializedName("pageIDAndroid")
    private String pageID;

    @SerializedName("tutorialCommand")
    private String tutorialCommand;

    @SerializedName("tutorialDescription")
    private String tutorialDescription;

    /**
     * Primitive like order, so an absent type key gives 0.
     */
    @SerializedName("type")
    private int type;

    /**
     * Null when the key is missing; the getter hands back this same list object, so edits through
     * it change this command.
     */
    @SerializedName("voiceCommands")
    private ArrayList<String> voiceCommands;

    public VoiceCommand(int order, String pageID, String tutorialCommand, String tutorialDescription, int type, ArrayList<String> voiceCommands) {
        this.order = order;
        this.pageID = pageID;
        this.tutorialCommand = tutorialCommand;
        this.tutorialDescription = tutorialDescription;
        this.type = type;
        this.voiceCommands = voiceCommands;
    }

    public int getOrder() {
        return order;
    }

    public String getPageID() {
        return pageID;
    }

    public String getTutorialCommand() {
        return tutorialCommand;
    }

    public String getTutorialDescription() {
        return tutorialDescription;
    }

    public int getType() {
        return type;
    }

    public ArrayList<String> getVoiceCommands() {
        return voiceCommands;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPageID(String pageID) {
        this.pageID = pageID;
    }

    public void setTutorialCommand(String tutorialCommand) {
        this.tutorialCommand = tutorialCommand;
    }

    public void setTutorialDescription(String tutorialDescription) {
        this.tutorialDescription = tutorialDescription;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVoiceCommands(ArrayList<String> voiceCommands) {
        this.voiceCommands = voiceCommands;
    }

    @Override
    public String toString() {
        // The phrase list prints through ArrayList.toString, for example voiceCommands=[go home,
        // open home].
        return "VoiceCommand{" +
                "order=" + order +
                ", pageID='" + pageID + '\'' +
                ", tutorialCommand='" + tutorialCommand + '\'' +
                ", tutorialDescription='" + tutorialDescription + '\'' +
                ", type=" + type +
                ", voiceCommands=" + voiceCommands +
                '}';
    }
}
