/*
 * Asks the server for a simulation-confirm result and passes it to the view. listItems stores the
 * input's component tag, creates a new model with this presenter as listener, shows loading when
 * no task is pending for that tag and hands the input itself to getPaymentsGstHst34Simulation. The
 * model reports back through the two listener methods, which hide loading once no task remains for
 * the stored tag and then forward the result.
 */
package com.obledor.android.addons.crapayments.presenters.craPayments;

import com.obledor.android.addons.crapayments.customNetwork.craPayments.EBMKCRAPaymentGstHst34SimulationConfirmModel;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRAPaymentGstHst34SimulationConfirmInput;
import com.obledor.android.addons.crapayments.response.craPayments.EBMKCRAPaymentGstHst34SimulationConfirmResponse;
import com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34SimulationConfirmView;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class EBMKCRAPaymentGstHst34SimulationConfirmPresenter extends BasePresenter<EBMKCRAPaymentGstHst34SimulationConfirmView> implements EBMKCRAPaymentGstHst34SimulationConfirmModel.EBMKCRAPaymentGstHst34SimulationConfirmListener {

    private EBMKCRAPaymentGstHst34SimulationConfirmModel ebmkcraPaymentGstHst34SimulationConfirmModel;
    /**
     * Overwritten by every listItems call; both callbacks check pending tasks against the latest
     * value.
     */
    private  Integer componentTag;

    public EBMKCRAPaymentGstHst34SimulationConfirmPresenter() {
    }

    public void listItems(EBMKCRAPaymentGstHst34SimulationConfirmInput ebmkcraPaymentGstHst34SimulationConfirmInput) {
        componentTag = ebmkcraPaymentGstHst34SimulationConfirmInput.getComponentTag();
        ebmkcraPaymentGstHst34SimulationConfirmModel = new EBMKCRAPaymentGstHst34SimulationConfirmModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Passes null for the headers, unlike the file presenters, and sends the input object
        // directly rather than a request built from it.
        ebmkcraPaymentGstHst34SimulationConfirmModel.getPaymentsGstHst34Simulation(componentTag, false, null, ebmkcraPaymentGstHst34SimulationConfirmInput);
    }

    @Override
    public void onEBMKCRAPaymentGstHst34SimulationConfirmFailed(String ErrorCode, ErrorObj errorObj) {
        // Loading stays up while tasks are still pending for the tag; the failure reaches the view
        // regardless.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onEBMKCRAPaymentGstHst34SimulationConfirmFailed(ErrorCode, errorObj);
    }

    @Override
    public void onEBMKCRAPaymentGstHst34SimulationConfirmSuccess(EBMKCRAPaymentGstHst34SimulationConfirmResponse ebmkcraPaymentGstHst34SimulationConfirmResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onEBMKCRAPaymentGstHst34SimulationConfirmSuccess(ebmkcraPaymentGstHst34SimulationConfirmResponse);
    }
}
