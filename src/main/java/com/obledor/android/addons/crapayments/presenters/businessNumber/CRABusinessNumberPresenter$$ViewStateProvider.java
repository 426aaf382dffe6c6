/*
 * Supplies Moxy with the view state for the business number list presenter; each call to
 * getViewState returns a new CRABusinessNumberListView$$State instance.
 */
package com.obledor.android.addons.crapayments.presenters.businessNumber;

import com.obledor.android.addons.crapayments.views.businessNumber.CRABusinessNumberListView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CRABusinessNumberPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new CRABusinessNumberListView$$State();
  }
}
