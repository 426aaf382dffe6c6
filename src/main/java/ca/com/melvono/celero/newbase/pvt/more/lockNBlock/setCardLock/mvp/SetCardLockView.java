/*
 * Declares the two results of a card lock request that the screen must handle; the type-level
 * OneExecutionStateStrategy means each result is delivered once and not replayed after it has run.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardLock.mvp;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType( OneExecutionStateStrategy.class )
public interface SetCardLockView extends BaseView
{
    void onSetCardLockFailed( int componentTag, String errorMessage, ErrorObj errorObj );

    void onSetCardLockSuccess( int componentTag, ResponseObjectResultDefault response );
}
