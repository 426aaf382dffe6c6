/*
 * Requests the business number history for a component and passes the outcome to the view. The
 * list method records the tag, creates a fresh model that reports back to this presenter, and
 * shows loading unless tasks are already pending for the tag. The two callbacks hide loading under
 * the same check, then forward the response or the error.
 */
package com.obledor.android.addons.crapayments.presenters.businessNumber;

import com.obledor.android.addons.crapayments.customNetwork.businessNumber.CRABusinessNumberHistoryModel;
import com.obledor.android.addons.crapayments.request.businessNumber.EBMKCRABusinessNumberHistoryInput;
import com.obledor.android.addons.crapayments.response.businessNumber.EBMKCRABusinessNumberHistoryResponse;
import com.obledor.android.addons.crapayments.views.businessNumber.CRABusinessNumberHistoryView;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class CRABusinessNumberHistoryPresenter extends BasePresenter<CRABusinessNumberHistoryView>
    implements CRABusinessNumberHistoryModel.CRABusinessNumberHistoryListener {

  /**
   * Replaced on every call, so only the latest model is held.
   */
  private CRABusinessNumberHistoryModel craBusinessNumberHistoryModel;
  private Integer componentTag;

  public void listBusinessNumberHistory(EBMKCRABusinessNumberHistoryInput input) {
    componentTag = input.getComponentTag();
    craBusinessNumberHistoryModel = new CRABusinessNumberHistoryModel(this);
    if (!BaseModel.existPendingTasks(componentTag)) {
      getViewState().showLoading();
    }
    // The input is passed as it is, with null in place of a header map. No request object is built
    // from it.
    craBusinessNumberHistoryModel.listBusinessNumberHistory(componentTag, false, null, input);
  }



  @Override
  public void onGetBusinessNumberHistoryFailed(String errorDescription, ErrorObj errorObj) {
    // Loading is hidden only when no task remains for the latest tag. The failure is forwarded in
    // either case.
    if (!BaseModel.existPendingTasks(componentTag)) {
      getViewState().hideLoading();
    }
    getViewState().onGetBusinessNumberHistoryFailed(errorDescription, errorObj);
  }

  @Override
  public void onGetBusinessNumberHistorySuccess(EBMKCRABusinessNumberHistoryResponse listBusinessNumberResponse) {
    // Uses the same pending-task check as the failure path before the response is handed to the
    // view.
    if (!BaseModel.existPendingTasks(componentTag)) {
      getViewState().hideLoading();
    }
    getViewState().onGetBusinessNumberHistorySuccess(listBusinessNumberResponse);
  }
}
