/*
 * Holds a list of position strings and one sequence string, filled by Gson from the JSON keys
 * "Positions" and "PositionsSequence" and also Java-serializable. Getters and setters hand out and
 * store the same references, with no copying.
 */
package com.obledor.android.core.model.network.objects.securityTokens;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CardPositions implements Serializable {

    /**
     * The only constructor replaces this empty default with its argument, which may be null.
     */
    @SerializedName("Positions")
    private ArrayList<String> positions = new ArrayList<>();
    @SerializedName("PositionsSequence")
    private String positionsSequence;

    public CardPositions(ArrayList<String> positions, String positionsSequence) {
        this.positions = positions;
        this.positionsSequence = positionsSequence;
    }

    public ArrayList<String> getPositions() {
        return positions;
    }

    public String getPositionsSequence() {
        return positionsSequence;
    }

    public void setPositions(ArrayList<String> positions) {
        this.positions = positions;
    }

    public void setPositionsSequence(String positionsSequence) {
        this.positionsSequence = positionsSequence;
    }

    @Override
    public String toString() {
        return "CardPositions{" +
                "positions=" + positions +
                ", positionsSequence='" + positionsSequence + '\'' +
                '}';
    }
}
