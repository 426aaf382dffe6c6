/*
 * Requests the list of payment types for one component and passes the outcome to a PaymentTypeView
 * through Moxy's view state. listCRAPaymentTypes stores the input's component tag, creates a model
 * with this presenter as its listener and starts the call. The model answers through one of the
 * two callbacks, which may hide the loading indicator and then forward the response or error
 * unchanged.
 */
package com.obledor.android.addons.crapayments.presenters;

import com.obledor.android.addons.crapayments.customNetwork.CRAPaymentTypesModel;
import com.obledor.android.addons.crapayments.request.EBMKCRAPaymentsTypesInput;
import com.obledor.android.addons.crapayments.response.EBMKCRAPaymentsTypesResponse;
import com.obledor.android.addons.crapayments.views.PaymentTypeView;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class CRAPaymentTypePresenter extends BasePresenter<PaymentTypeView> implements CRAPaymentTypesModel.CRAPaymentTypesModelListener {

    private CRAPaymentTypesModel craPaymentTypesModel;
    /**
     * Tag of the most recently started request; both callbacks check pending tasks against
     * whatever value it holds when they run.
     */
    private Integer componentTag;

    public CRAPaymentTypePresenter() {
    }

    public void listCRAPaymentTypes(EBMKCRAPaymentsTypesInput ebmkcraPaymentsTypesInput){
        this.componentTag = ebmkcraPaymentsTypesInput.getComponentTag();
        this.craPaymentTypesModel = new CRAPaymentTypesModel(this);
        // Loading is shown only when BaseModel reports no pending tasks for this tag, and the
        // callbacks hide it under the same check.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        craPaymentTypesModel.listPaymentTypes(componentTag, false, null, ebmkcraPaymentsTypesInput);
    }
    @Override
    public void onGetListPaymentTypesFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetListPaymentTypesFailed(message, errorObj);
    }

    @Override
    public void onGetListPaymentTypesSuccess(EBMKCRAPaymentsTypesResponse listPaymentTypeResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetListPaymentTypesSuccess(listPaymentTypeResponse);
    }

}
