/*
 * Contract for a questions screen: its host supplies the question list and shows an alert for a
 * given answer.
 */
package ca.com.melvono.celero.pvt.accounts.open;

import ca.com.melvono.celero.objects.accounts.open.openingQuestions.Answer;
import ca.com.melvono.celero.objects.accounts.open.openingQuestions.Question;

import java.util.List;

public interface QuestionsChooseCallback {

    List<Question> getQuestionList();

    void showAlertWrongAnswer(Answer answer);
}
