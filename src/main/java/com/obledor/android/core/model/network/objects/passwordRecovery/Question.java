/*
 * Maps "Answer", "Value" and "Description"; the constructor sets only the first two.
 */
package com.obledor.android.core.model.network.objects.passwordRecovery;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A security question and the answer given to it.
 */
public class Question implements Serializable {

    private static final long serialVersionUID = -4307368197111884838L;

    @SerializedName("Answer")
    private String answer;
    @SerializedName("Value")
    private String value;
    /**
     * Not set by the constructor, so it is filled only when deserialized; a Question built in code
     * has null here.
     */
    @SerializedName("Description")
    private String description;

    /**
     * The answer comes first and the value second; both are Strings, so swapping them compiles
     * silently.
     */
    public Question(String answer, String value) {
        this.answer = answer;
        this.value = value;
    }

    public String getAnswer() {
        return answer;
    }

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}
