/*
 * Fetches one e-statement document and reports the outcome to the view. getEStatements shows the
 * loading indicator and hands the request to a new EStatementsModel, with this presenter
 * registered as the listener. The model answers through one of the two callbacks. Each callback
 * hides the indicator first, then passes on the title and error, or the base64 content, to the
 * view state.
 */
package ca.com.melvono.celero.pvt.eStatements.eStatementDocument;

import ca.com.melvono.celero.pvt.eStatements.EStatementsModel;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class GetEStatementDocumentPresenter extends BasePresenter<GetEStatementDocumentView> implements EStatementsModel.GetEStatementDocumentListener {


    public void getEStatements(GetEStatementDocumentRequest request){


        getViewState().showLoading();
        new EStatementsModel().getEStatementDocument(GetEStatementDocumentPresenter.class.hashCode(), request, this);
    }


    @Override
    public void onGetEStatementDocumentFailed(String title, ErrorObj error) {

        getViewState().hideLoading();
        getViewState().onGetEStatementDocumentFailed(title, error);
    }


    @Override
    public void onGetEStatementDocumentSuccess(String base64) {

        getViewState().hideLoading();
        getViewState().onGetEStatementDocumentSuccess(base64);
    }
}
