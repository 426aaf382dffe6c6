/*
 * Declares the two results of a card nickname request that the screen must handle; the type-level
 * OneExecutionStateStrategy means each result reaches a view once and is not replayed after it has
 * run.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardNickname.mvp;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType( OneExecutionStateStrategy.class )
public interface SetCardNicknameView extends BaseView
{
    void onSetCardNicknameFailed( int componentTag, String errorMessage, ErrorObj errorObj );

    void onSetCardNicknameSuccess( int componentTag, ResponseObjectResultDefault response );
}
