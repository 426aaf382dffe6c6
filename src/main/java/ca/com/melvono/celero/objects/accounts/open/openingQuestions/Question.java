package ca.com.melvono.celero.objects.accounts.open.openingQuestions;

import json.JsonFieldName;

import java.io.Serializable;
import java.util.List;

/**
 * One opening question together with its answer options.
 */
public class Question implements Serializable {
    @JsonFieldName("Active")
    private Boolean active;

    @JsonFieldName("Answers")
    private List<Answer> answers;

    @JsonFieldName("Description")
    private String description;

    @JsonFieldName("DisplayValue")
    private String displayValue;

    @JsonFieldName("EsbFieldId")
    private String esbFieldId;

    @JsonFieldName("EsbFieldType")
    private String esbFieldType;

    @JsonFieldName("Order")
    private Integer order;

    @JsonFieldName("QueryEsbForAnswers")
    private Boolean queryEsbForAnswers;

    @JsonFieldName("QuestionId")
    private Integer questionId;

    @JsonFieldName("Tooltip")
    private String tooltip;

    @JsonFieldName("TranslationLabelKey")
    private String translationLabelKey;

    @JsonFieldName("TranslationLabelModule")
    private String translationLabelModule;

    @JsonFieldName("TranslationTextKey")
    private String translationTextKey;

    @JsonFieldName("TranslationTextModule")
    private String translationTextModule;

    @JsonFieldName("ValidatorClassDefinition")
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
     * Returns the first answer whose selected flag is true; answers left null count as unselected.
     */
    public Answer getSelectedAnswer(){
        // Throws NullPointerException if the answers list is null, and yields null for an empty
        // list.
        for (Answer answer : getAnswers()) {
            if(answer.isSelected() != null && answer.isSelected()){
                return answer;
            }
        }
        // No answer was selected, so there is nothing to return.
        return null;
    }

}
