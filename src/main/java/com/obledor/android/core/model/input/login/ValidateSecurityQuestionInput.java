/*
 * Pairs an answer with the key of the security question it answers, together with the request id
 * and extended properties sent to BaseInput; the second constructor also passes access-token
 * headers. Both strings are stored as given, so matching the answer to its question is up to
 * whoever sets them, and either may be null.
 */
package com.obledor.android.core.model.input.login;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class ValidateSecurityQuestionInput extends BaseInput
{

    private String answer;
    private String questionKey;

    public ValidateSecurityQuestionInput(Integer requestId, List<ExtendedPropertie> extendedProperties, String answer, String questionKey) {
        super(requestId, extendedProperties);
        this.answer = answer;
        this.questionKey = questionKey;
    }

    public ValidateSecurityQuestionInput(Integer requestId, List<ExtendedPropertie> extendedProperties,
                                         HashMap<String, String> accessTokenRequestHeaders, String answer, String questionKey) {
        super(requestId, extendedProperties, accessTokenRequestHeaders);
        this.answer = answer;
        this.questionKey = questionKey;
    }

    public String getAnswer() {
        return answer;
    }

    public String getQuestionKey() {
        return questionKey;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * Changing the key alone leaves the old answer in place, so both setters are needed to switch
     * to another question.
     */
    public void setQuestionKey(String questionKey) {
        this.questionKey = questionKey;
    }

    /**
     * Prints both the answer and the question key; BaseInput state is omitted.
     */
    @Override
    public String toString() {
        return "ValidateSecurityQuestionInput{" +
                "answer='" + answer + '\'' +
                ", questionKey='" + questionKey + '\'' +
                '}';
    }
}
