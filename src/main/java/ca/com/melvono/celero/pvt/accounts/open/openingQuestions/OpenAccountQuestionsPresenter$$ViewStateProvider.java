/*
 * Gives Moxy the view state for the questions presenter, a new OpenAccountQuestionsView$$State on
 * each call.
 */
package ca.com.melvono.celero.pvt.accounts.open.openingQuestions;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class OpenAccountQuestionsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new OpenAccountQuestionsView$$State();
    }
}
