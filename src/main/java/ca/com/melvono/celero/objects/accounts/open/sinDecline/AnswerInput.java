/*
 * Holds one answer, a question id paired with a string value. Gson maps the two fields to and from
 * the JSON keys QuestionId and Value, and both stay null until they are set or read from JSON.
 */
package ca.com.melvono.celero.objects.accounts.open.sinDecline;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AnswerInput implements Serializable {

    @SerializedName("Value")
    private String answerValue;
    @SerializedName("QuestionId")
    private Integer questionId;

    public String getAnswerValue() {
        return answerValue;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public void setAnswerValue(String answerValue) {
        this.answerValue = answerValue;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }
}
