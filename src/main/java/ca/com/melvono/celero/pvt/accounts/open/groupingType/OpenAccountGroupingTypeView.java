/*
 * Declares the grouping-type screen callbacks on top of BaseView; showLoading and hideLoading come
 * from BaseView, since the view state overrides them.
 */
package ca.com.melvono.celero.pvt.accounts.open.groupingType;

import ca.com.melvono.celero.objects.accounts.open.groupingType.MinorType;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.ArrayList;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Each command for this view is delivered once, and one missed while no view was attached is
 * replayed on the next attach.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface OpenAccountGroupingTypeView extends BaseView {

    void onOpenAccountGroupingTypeSuccess(ArrayList<MinorType> minorTypes);

    void onOpenAccountGroupingTypeFailed(String message, ErrorObj errorObj);
}
