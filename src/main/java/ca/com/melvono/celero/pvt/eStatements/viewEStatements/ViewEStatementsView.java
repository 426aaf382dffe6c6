/*
 * Callbacks that ViewEStatementsPresenter fires through its view state once the statements request
 * succeeds or fails. The loading calls come from BaseView.
 */
package ca.com.melvono.celero.pvt.eStatements.viewEStatements;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface ViewEStatementsView extends BaseView {

  /**
   * Receives the parsed response, whose year list may be null.
   */
  void onGetEStatementsSuccess(ViewEStatementsResponse eStatementsResponse);

  void onGetEStatementsFailed(String message, ErrorObj errorObj);

}
