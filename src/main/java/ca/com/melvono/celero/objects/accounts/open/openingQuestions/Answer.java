/*
 * One answer option for an opening question as Gson reads it from JSON: display text, order,
 * owning question id, value, and flags for active, correct and selected.
 * Question.getSelectedAnswer scans a question's answers for one whose selected flag is true.
 */
package ca.com.melvono.celero.objects.accounts.open.openingQuestions;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Answer implements Serializable{

    @SerializedName("Active")
    private Boolean active;

    /**
     * Returns the boxed flag, which is null when the JSON omitted it, so it must be null-checked
     * before use in a condition.
     */
    public Boolean isCorrectAnswer() {
        return correctAnswer;
    }

    @SerializedName("CorrectAnswer")
    private Boolean correctAnswer;
    @SerializedName("Description")
    private String description;
    @SerializedName("DisplayValue")
    private String displayValue;
    @SerializedName("Order")
    private Integer order;
    /**
     * Holds the owning question's id, but nothing in this class checks it against any Question
     * instance.
     */
    @SerializedName("QuestionId")
    private Integer questionId;
    @SerializedName("Selected")
    private Boolean selected;
    @SerializedName("TranslationLabelKey")
    private String translationTextKey;
    @SerializedName("TranslationLabelModule")
    private String translationTextModule;
    @SerializedName("Value")
    private String value;

    public Boolean getActive() {
        return active;
    }

    /**
     * Answer options description.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Answer options display value.
     */
    public String getDisplayValue() {
        return displayValue;
    }


    /**
     * Order of the answer.
     */
    public Integer getOrder() {
        return order;
    }

    /**
     * The question id which the current answer is about.
     */
    public Integer getQuestionId() {
        return questionId;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getValue() {
        return value;
    }

    /**
     * Null and false both count as not selected in Question.getSelectedAnswer, which checks for
     * null before unboxing.
     */
    public Boolean isSelected() {
        return selected;
    }

    /**
     * Nothing here clears the flag on the other answers, so several can be selected at once;
     * Question.getSelectedAnswer then returns the first in list order.
     */
    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
    public void setValue(String value) {
        this.value = value;
    }
}
