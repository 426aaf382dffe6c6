/*
 * Declares the intended-use screen callbacks on top of BaseView, which supplies showLoading and
 * hideLoading, since the view state overrides them.
 */
package ca.com.melvono.celero.pvt.accounts.open.intended;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.objects.accounts.open.intended.IntendedUseOutput;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Commands for this view are delivered once each, and one issued with no view attached is replayed
 * on the next attach.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface OpenAccountIntendedView extends BaseView {

    void onGetIntendedItemsSuccess(ResponseObjectResult<IntendedUseOutput> responseObj);

    void onGetIntendedItemsFailed(String message, ErrorObj errorObj);
}
