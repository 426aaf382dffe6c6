/*
 * Contract a view implements to receive the result of loading account-opening questions, either
 * the loaded list or an error message with its error object.
 */
package ca.com.melvono.celero.pvt.accounts.open.openingQuestions;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.objects.accounts.open.openingQuestions.Question;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.List;

public interface OpenAccountQuestionsView extends BaseView {

    /**
     * Called with the wrapped list of questions once loading succeeds.
     */
    void onGetQuestionsSuccess(ResponseObjectResult<List<Question>> responseObjectResult);

    void onGetQuestionsFailed(String errorMessage, ErrorObj errorObj);
}
