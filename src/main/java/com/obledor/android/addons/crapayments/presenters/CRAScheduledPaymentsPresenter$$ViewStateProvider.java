/*
 * Gives Moxy the view state for CRAScheduledPaymentsPresenter: each getViewState call builds a new
 * CRAScheduledPaymentsView$$State instance rather than reusing one.
 */
package com.obledor.android.addons.crapayments.presenters;

import com.obledor.android.addons.crapayments.views.CRAScheduledPaymentsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CRAScheduledPaymentsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CRAScheduledPaymentsView$$State();
    }
}
