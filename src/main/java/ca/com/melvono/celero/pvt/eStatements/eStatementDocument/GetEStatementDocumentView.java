/*
 * Declares the two outcomes of a document fetch that a view must handle, in addition to the
 * loading calls it inherits. The one-execution strategy delivers each result to a view once, even
 * across reattachment.
 */
package ca.com.melvono.celero.pvt.eStatements.eStatementDocument;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface GetEStatementDocumentView extends BaseView {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetEStatementDocumentFailed(String title, ErrorObj error);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetEStatementDocumentSuccess(String base64);

}
