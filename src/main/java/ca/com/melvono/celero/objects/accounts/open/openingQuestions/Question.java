/*
 * Models one opening question as Gson reads it from JSON, including its nested list of Answer
 * options and its display and translation fields. Besides plain getters, getSelectedAnswer finds
 * the chosen option by scanning the answers in list order.
 */
package ca.com.melvono.celero.objects.accounts.open.openingQuestions;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Question implements Serializable {
    @SerializedName("Active")
    private Boolean active;

    /**
     * Null if the JSON has no "Answers" key, and getSelectedAnswer iterates this list without a
     * null check.
     */
    @SerializedName("Answers")
    private List<Answer> answers;

    @SerializedName("Description")
    private String description;

    @SerializedName("DisplayValue")
    private String displayValue;

    @SerializedName("EsbFieldId")
    private String esbFieldId;

    @SerializedName("EsbFieldType")
    private String esbFieldType;

    @SerializedName("Order")
    private Integer order;

    /**
     * Boxed flag read from JSON; this class has no getter for it.
     */
    @SerializedName("QueryEsbForAnswers")
    private Boolean queryEsbForAnswers;

    @SerializedName("QuestionId")
    private Integer questionId;

    @SerializedName("Tooltip")
    private String tooltip;

    @SerializedName("TranslationLabelKey")
    private String translationLabelKey;

    @SerializedName("TranslationLabelModule")
    private String translationLabelModule;

    @SerializedName("TranslationTextKey")
    private String translationTextKey;

    @SerializedName("TranslationTextModule")
    private String translationTextModule;

    @SerializedName("ValidatorClassDefinition")
    private String validatorClassDefinition;

    public Boolean getActive() {
        return active;
    }

    public List<Answer> getAnswers() {
        return answers;
    }


    public String getDescription() {
        return description;
    }

    /**
     * The only setter here; it lets the description be changed after Gson has filled the object.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The question display value.
     */
    public String getDisplayValue() {
        return displayValue;
    }


    /**
     * Order of the question.
     */
    public Integer getOrder() {
        return order;
    }

    /**
     * Id of the question.
     */
    public Integer getQuestionId() {
        return questionId;
    }

    public String getTooltip() {
        return tooltip;
    }

    /**
     * Returns the first answer whose isSelected() is non-null and true, or null if none is. For
     * example, with answers A (null), B (false) and C (true), A and B are skipped and C is
     * returned. If getAnswers() returns null, the loop throws a NullPointerException.
     */
    public Answer getSelectedAnswer(){
        for (Answer answer : getAnswers()) {
            if(answer.isSelected() != null && answer.isSelected()){
                return answer;
            }
        }
        return null;
    }

}
