/*
 * Supplies Moxy with the view state for the delete-business-number presenter; each call to
 * getViewState returns a new CRADeleteBusinessNumberView$$State instance.
 */
package com.obledor.android.addons.crapayments.presenters.businessNumber;

import com.obledor.android.addons.crapayments.views.businessNumber.CRADeleteBusinessNumberView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CRADeleteBusinessNumberPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new CRADeleteBusinessNumberView$$State();
  }
}
