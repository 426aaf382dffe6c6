/*
 * Supplies the presenter's view state: each call to getViewState builds a fresh
 * GetEStatementDocumentView$$State that buffers and forwards view commands.
 */
package ca.com.melvono.celero.pvt.eStatements.eStatementDocument;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class GetEStatementDocumentPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new GetEStatementDocumentView$$State();
    }
}
