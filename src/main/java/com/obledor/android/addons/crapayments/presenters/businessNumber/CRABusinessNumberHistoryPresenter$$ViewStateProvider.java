/*
 * Supplies Moxy with the view state for the business number history presenter; each call to
 * getViewState returns a new CRABusinessNumberHistoryView$$State instance.
 */
package com.obledor.android.addons.crapayments.presenters.businessNumber;

import com.obledor.android.addons.crapayments.views.businessNumber.CRABusinessNumberHistoryView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CRABusinessNumberHistoryPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new CRABusinessNumberHistoryView$$State();
  }
}
