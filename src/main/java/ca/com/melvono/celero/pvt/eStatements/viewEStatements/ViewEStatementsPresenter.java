/*
 * Loads the statements for one account. getEStatements shows the loader and starts an
 * EStatementsModel request with this presenter as the listener. Whichever callback the model fires
 * hides the loader and forwards the outcome. Every view call goes through the Moxy view state, so
 * it also reaches a view that attaches later.
 */
package ca.com.melvono.celero.pvt.eStatements.viewEStatements;

import ca.com.melvono.celero.pvt.eStatements.EStatementsModel;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class ViewEStatementsPresenter extends BasePresenter<ViewEStatementsView> implements EStatementsModel.GetEStatementsListener {

  public void getEStatements(ViewEStatementsRequest viewEStatementsRequest) {
    getViewState().showLoading();
    // A new model is made for each request. The first argument is the hash code of the presenter
    // class, which is the same for every instance within one process.
    new EStatementsModel().getEStatements(ViewEStatementsPresenter.class.hashCode(), viewEStatementsRequest, this);
  }

  @Override
  public void onGetEstatementsFailed(String errorMessage, ErrorObj errorObj) {
    // The loader is hidden before the outcome is passed on, on both the failure and the success
    // path.
    getViewState().hideLoading();
    getViewState().onGetEStatementsFailed(errorMessage, errorObj);
  }

  @Override
  public void onGetEstatementsSuccess(ViewEStatementsResponse eStatementsResponse) {
    getViewState().hideLoading();
    getViewState().onGetEStatementsSuccess(eStatementsResponse);
  }

}
