/*
 * Carries a list of Question objects as a transaction-style request, extending
 * BaseTransactionInput rather than BaseInput so it can also hold channel, process name, schedule,
 * device id, language token, session and execution date. The list is stored by reference, so later
 * changes to the caller's list show up here.
 */
package com.obledor.android.core.model.input.passwordRecovery.defineQuestions;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.passwordRecovery.Question;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class DefineRecoverQuestionsInput extends BaseTransactionInput {

    private List<Question> questionsList;

    /**
     * Sets only the list; the superclass no-argument constructor runs implicitly, so every
     * inherited value is left as that constructor sets it.
     */
    public DefineRecoverQuestionsInput(List<Question> questionsList) {
        this.questionsList = questionsList;
    }

    public DefineRecoverQuestionsInput(Integer langId, List<ExtendedPropertie> extendedProperties, List<Question> questionsList) {
        super(langId, extendedProperties);
        this.questionsList = questionsList;
    }

    /**
     * Passes every transaction field straight to the matching BaseTransactionInput constructor in
     * the same order; swapping two String arguments such as deviceId and languageTokenId would
     * still compile but store them in the wrong places.
     */
    public DefineRecoverQuestionsInput(Integer langId, List<ExtendedPropertie> extendedProperties, HashMap<String,String> header, String channel,
                                       String processName, ScheduleInput schedule, String deviceId,
                                       String languageTokenId, String userSession, Date executionDate, List<Question> questionsList) {
        super(langId, extendedProperties, header, channel, processName, schedule, deviceId, languageTokenId, userSession, executionDate);
        this.questionsList = questionsList;
    }

    public List<Question> getQuestionsList() {
        return questionsList;
    }

    public void setQuestionsList(List<Question> questionsList) {
        this.questionsList = questionsList;
    }

    @Override
    public String toString() {
        return "DefineRecoverQuestionsInput{" +
                "questionsList=" + questionsList +
                '}';
    }
}
