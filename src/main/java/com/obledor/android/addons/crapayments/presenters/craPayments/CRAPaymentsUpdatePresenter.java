/*
 * Sends edits of seven CRA payment input types to CRAPaymentsUpdateModel and passes each result to
 * the view. Each public request method stores the input's componentTag, creates a new model with
 * this presenter as its listener, and turns the input into a request. It shows loading when
 * BaseModel reports no pending task for that tag, builds a header map, and picks the model call by
 * the input's runtime type. The request methods differ only in their headers, and the model
 * answers through the listener callbacks, which use the shared componentTag to decide whether to
 * hide loading.
 */
package com.obledor.android.addons.crapayments.presenters.craPayments;

import com.obledor.android.addons.crapayments.customNetwork.MobileCredentialsUtils;
import com.obledor.android.addons.crapayments.customNetwork.craPayments.CRAPaymentsUpdateModel;
import com.obledor.android.addons.crapayments.request.craPayments.CRAPaymentsUpdateRequest;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRA160CorpEditInput;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRA160RemittanceEditInput;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRAAmountOwingRemittanceEditInput;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRAArreasAmountOwingEditInput;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRAPaymentFilingEditInput;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRAPaymentFilingRemittanceEditInput;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRAPayrollSourceDeductionEditInput;
import com.obledor.android.addons.crapayments.response.craPayments.CRAPaymentsUpdateResponse;
import com.obledor.android.addons.crapayments.views.craPayments.CRAPaymentsUpdateView;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import java.util.HashMap;

import moxy.InjectViewState;

/**
 * InjectViewState makes getViewState() return a Moxy view state that passes each call on to the
 * attached CRAPaymentsUpdateView. The presenter is also the model's listener, so network results
 * come back through the callback methods in this class.
 */
@InjectViewState
public class CRAPaymentsUpdatePresenter extends BasePresenter<CRAPaymentsUpdateView> implements CRAPaymentsUpdateModel.CRAPaymentsUpdateListener {

    /**
     * A new instance replaces this one on every request, so each model holds this presenter as its
     * listener; a model from an earlier request is never reused.
     */
    private CRAPaymentsUpdateModel craPaymentsModel;
    /**
     * These hold one input of each type, written by the setters and read by the getters. The
     * request methods take their input as a parameter instead of reading these fields.
     */
    private EBMKCRA160RemittanceEditInput ebmkcra160RemittanceAddInput;
    private EBMKCRAAmountOwingRemittanceEditInput ebmkcraAmountOwingRemittanceInput;
    private EBMKCRAPaymentFilingEditInput ebmkcraPaymentFilingRC158CorporateInput;
    private EBMKCRAPaymentFilingRemittanceEditInput ebmkcraPaymentFilingRemittanceInput;
    private EBMKCRAPayrollSourceDeductionEditInput ebmkCRAPayrollSourceDeductionInput;
    private EBMKCRAArreasAmountOwingEditInput ebmkcraArreasAmountOwingCorporateInput;
    private EBMKCRA160CorpEditInput ebmkcra160CorpAddInput;
    /**
     * Tag of the most recent request. Each request method sets it before calling the model, and
     * each callback reads it to check pending tasks, so all overlapping requests share it.
     */
    private Integer componentTag;

    /**
     * Adds the input to the cart. The only header is ITSAPP-CART with the value "2"; no
     * credentials and no simulation flag are sent.
     */
    public void addToCart(BaseTransactionInput transactionInput) {

        // Set before the model call so that a callback, which can run afterwards, checks pending
        // tasks under this request's tag.
        componentTag = transactionInput.getComponentTag();
        // The model is bound to this presenter, so its success or failure reaches the matching
        // callback below.
        craPaymentsModel = new CRAPaymentsUpdateModel(this);

        // Null when the input is none of the seven handled types. The dispatch below checks the
        // same seven types, so such an input matches no branch and no model call is made.
        CRAPaymentsUpdateRequest request = buildRequestFromInput(transactionInput);

        // The check runs before this request reaches the model. If BaseModel already reports a
        // pending task for the tag, loading is not shown again.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        HashMap<String, String> headerParam = new HashMap<>();
        headerParam.put("ITSAPP-CART", "2");

        // Dispatches on the runtime type, and the first matching instanceof wins. An input that is
        // an instance of several of these types goes to the earliest branch. Every call passes
        // false as its second argument.
        if (transactionInput instanceof EBMKCRA160RemittanceEditInput) {
            craPaymentsModel.updateCRARemittance160(componentTag, false, headerParam, request);
        } else if (transactionInput instanceof EBMKCRAAmountOwingRemittanceEditInput) {
            craPaymentsModel.updateAmountOwingRemittance(componentTag, false, headerParam, request);
        } else if (transactionInput instanceof EBMKCRAPaymentFilingEditInput) {
            craPaymentsModel.updateCorporateTaxRc158(componentTag, false, headerParam, request);
        } else if (transactionInput instanceof EBMKCRAPaymentFilingRemittanceEditInput) {
            craPaymentsModel.updateFilingRemittance(componentTag, false, headerParam, request);
        } else if (transactionInput instanceof EBMKCRAPayrollSourceDeductionEditInput) {
            craPaymentsModel.updatePayrollSourceDeduction(componentTag, false, headerParam, request);
        } else if (transactionInput instanceof EBMKCRAArreasAmountOwingEditInput) {
            craPaymentsModel.updateCRAAmmountOwingRC159Corporate(componentTag, false, headerParam, request);
        } else if (transactionInput instanceof EBMKCRA160CorpEditInput) {
            craPaymentsModel.updateCRA160Corp(componentTag, false, headerParam, request);
        }
    }

    /**
     * Queues the input for deferred processing. The headers mark it as store-and-forward and carry
     * the input's operation id, plus a date when one is set.
     */
    public void addToStoreAndForward(BaseTransactionInput transactionInput) {

        componentTag = transactionInput.getComponentTag();
        craPaymentsModel = new CRAPaymentsUpdateModel(this);

        CRAPaymentsUpdateRequest request = buildRequestFromInput(transactionInput);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        HashMap<String, String> headerParam = new HashMap<>();
        headerParam.put("ITSAPP-SF", "true");
        // Added even when getOperationId() returns null, because HashMap accepts null values.
        headerParam.put("ITSAPP-OPERID", transactionInput.getOperationId());
        // With no store-and-forward date, ITSAPP-SFDATE is left out instead of being sent empty.
        // When a date is set, DateUtils formats it as the string sent to the server.
        if (transactionInput.getStoreAndForwardDate() != null) {
            headerParam.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(transactionInput.getStoreAndForwardDate()));
        }

        // The same type dispatch as addToCart; only the headers built above differ.
        if (transactionInput instanceof EBMKCRA160RemittanceEditInput) {
            craPaymentsModel.updateCRARemittance160(componentTag, false, headerParam, request);
        } else if (transactionInput instanceof EBMKCRAAmountOwingRemittanceEditInput) {
            craPaymentsModel.updateAmountOwingRemittance(componentTag, false, headerParam, request);
        } else if (transactionInput instanceof EBMKCRAPaymentFilingEditInput) {
            craPaymentsModel.updateCorporateTaxRc158(componentTag, false, headerParam, request);
        } else if (transactionInput instanceof EBMKCRAPaymentFilingRemittanceEditInput) {
            craPaymentsModel.updateFilingRemittance(componentTag, false, headerParam, request);
        } else if (transactionInput instanceof EBMKCRAPayrollSourceDeductionEditInput) {
            craPaymentsModel.updatePayrollSourceDeduction(componentTag, false, headerParam, request);
        } else if (transactionInput instanceof EBMKCRAArreasAmountOwingEditInput) {
            craPaymentsModel.updateCRAAmmountOwingRC159Corporate(componentTag, false, headerParam, request);
        } else if (transactionInput instanceof EBMKCRA160CorpEditInput) {
            craPaymentsModel.updateCRA160Corp(componentTag, false, headerParam, request);
        }
    }

    public HashMap<String, String> buildCRAPaymentsAuthenticationHashMap() {
        return new HashMap<>();
    }

    /**
     * Packs the input's extended properties, customer id, transaction id and item into a
     * CRAPaymentsUpdateRequest. Each branch casts to its concrete type only to reach those four
     * getters, so all seven branches build the request the same way. An input of any other type
     * returns null.
     */
    public CRAPaymentsUpdateRequest buildRequestFromInput(BaseTransactionInput input) {
        if (input instanceof EBMKCRAAmountOwingRemittanceEditInput) {
            EBMKCRAAmountOwingRemittanceEditInput customInput = (EBMKCRAAmountOwingRemittanceEditInput) input;
            return new CRAPaymentsUpdateRequest(input.getExtendedProperties(), customInput.getCustomerid(), customInput.getTransactionid(), customInput.getItem());
        } else if (input instanceof EBMKCRAPaymentFilingEditInput) {
            EBMKCRAPaymentFilingEditInput customInput = (EBMKCRAPaymentFilingEditInput) input;
            return new CRAPaymentsUpdateRequest(input.getExtendedProperties(), customInput.getCustomerid(), customInput.getTransactionid(), customInput.getItem());
        } else if (input instanceof EBMKCRAPaymentFilingRemittanceEditInput) {
            EBMKCRAPaymentFilingRemittanceEditInput customInput = (EBMKCRAPaymentFilingRemittanceEditInput) input;
            return new CRAPaymentsUpdateRequest(input.getExtendedProperties(), customInput.getCustomerid(), customInput.getTransactionid(), customInput.getItem());
        } else if (input instanceof EBMKCRAPayrollSourceDeductionEditInput) {
            EBMKCRAPayrollSourceDeductionEditInput customInput = (EBMKCRAPayrollSourceDeductionEditInput) input;
            return new CRAPaymentsUpdateRequest(input.getExtendedProperties(), customInput.getCustomerid(), customInput.getTransactionid(), customInput.getItem());
        } else if (input instanceof EBMKCRAArreasAmountOwingEditInput) {
            EBMKCRAArreasAmountOwingEditInput customInput = (EBMKCRAArreasAmountOwingEditInput) input;
            return new CRAPaymentsUpdateRequest(input.getExtendedProperties(), customInput.getCustomerid(), customInput.getTransactionid(), customInput.getItem());
        } else if (input instanceof EBMKCRA160RemittanceEditInput) {
            EBMKCRA160RemittanceEditInput customInput = (EBMKCRA160RemittanceEditInput) input;
            return new CRAPaymentsUpdateRequest(input.getExtendedProperties(), customInput.getCustomerid(), customInput.getTransactionid(), customInput.getItem());
        } else if (input instanceof EBMKCRA160CorpEditInput) {
            EBMKCRA160CorpEditInput customInput = (EBMKCRA160CorpEditInput) input;
            return new CRAPaymentsUpdateRequest(input.getExtendedProperties(), customInput.getCustomerid(), customInput.getTransactionid(), customInput.getItem());
        }
        return null;
    }

    /**
     * Replaces an existing cart entry. It sends the same cart header as addToCart plus
     * ITSAPP-CARTID, taken from getEditCartId(), which names the entry being edited.
     */
    public void editCart(BaseTransactionInput transactionInput) {

        componentTag = transactionInput.getComponentTag();
        craPaymentsModel = new CRAPaymentsUpdateModel(this);

        CRAPaymentsUpdateRequest request = buildRequestFromInput(transactionInput);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        HashMap<String, String> headerParam = new HashMap<>();
        headerParam.put("ITSAPP-CART", "2");
        // Without this id the headers would match addToCart, and the request would not name the
        // cart entry being edited.
        headerParam.put("ITSAPP-CARTID", transactionInput.getEditCartId());

        // The same type dispatch as addToCart; only the headers differ.
        if (transactionInput instanceof EBMKCRA160RemittanceEditInput) {
            craPaymentsModel.updateCRARemittance160(componentTag, false, headerParam, request);
        } else if (transactionInput instanceof EBMKCRAAmountOwingRemittanceEditInput) {
            craPaymentsModel.updateAmountOwingRemittance(componentTag, false, headerParam, request);
        } else if (transactionInput instanceof EBMKCRAPaymentFilingEditInput) {
            craPaymentsModel.updateCorporateTaxRc158(componentTag, false, headerParam, request);
        } else if (transactionInput instanceof EBMKCRAPaymentFilingRemittanceEditInput) {
            craPaymentsModel.updateFilingRemittance(componentTag, false, headerParam, request);
        } else if (transactionInput instanceof EBMKCRAPayrollSourceDeductionEditInput) {
            craPaymentsModel.updatePayrollSourceDeduction(componentTag, false, headerParam, request);
        } else if (transactionInput instanceof EBMKCRAArreasAmountOwingEditInput) {
            craPaymentsModel.updateCRAAmmountOwingRC159Corporate(componentTag, false, headerParam, request);
        } else if (transactionInput instanceof EBMKCRA160CorpEditInput) {
            craPaymentsModel.updateCRA160Corp(componentTag, false, headerParam, request);
        }
    }

    /**
     * Each getter returns the input last given to its matching setter, or null if that setter has
     * not been called.
     */
    public EBMKCRAPayrollSourceDeductionEditInput getEbmkCRAPayrollSourceDeductionInput() {
        return ebmkCRAPayrollSourceDeductionInput;
    }

    public EBMKCRA160CorpEditInput getEbmkcra160CorpAddInput() {
        return ebmkcra160CorpAddInput;
    }

    public EBMKCRA160RemittanceEditInput getEbmkcra160RemittanceAddInput() {
        return ebmkcra160RemittanceAddInput;
    }

    public EBMKCRAAmountOwingRemittanceEditInput getEbmkcraAmountOwingRemittanceInput() {
        return ebmkcraAmountOwingRemittanceInput;
    }

    public EBMKCRAArreasAmountOwingEditInput getEbmkcraArreasAmountOwingCorporateInput() {
        return ebmkcraArreasAmountOwingCorporateInput;
    }

    public EBMKCRAPaymentFilingEditInput getEbmkcraPaymentFilingRC158CorporateInput() {
        return ebmkcraPaymentFilingRC158CorporateInput;
    }

    public EBMKCRAPaymentFilingRemittanceEditInput getEbmkcraPaymentFilingRemittanceInput() {
        return ebmkcraPaymentFilingRemittanceInput;
    }

    // region Callbacks
    @Override
    public void onCRAAmountOwingRC159CorporateEditFailed(String error, ErrorObj errorObj) {
        // Every callback below follows this pattern. It hides loading only when BaseModel reports
        // no pending task for componentTag, then passes the result unchanged to the view state.
        // Hiding comes first, so the loading state changes before the view handles the result.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // error and errorObj are passed on as received; this presenter neither reads nor changes
        // them.
        getViewState().onCRAAmountOwingRC159CorporateEditFailed(error, errorObj);
    }

    @Override
    public void onEBMKCRA160CorpEditFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onEBMKCRA160CorpEditFailed(error, errorObj);
    }

    @Override
    public void onEBMKCRA160CorpEditSuccess(CRAPaymentsUpdateResponse success) {
        // Success works like failure: the same loading check, then the response object goes to the
        // view.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onEBMKCRA160CorpEditSuccess(success);
    }

    @Override
    public void onEBMKCRA160RemittanceEditFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onEBMKCRA160RemittanceEditFailed(error, errorObj);
    }

    @Override
    public void onEBMKCRA160RemittanceEditSuccess(CRAPaymentsUpdateResponse success) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onEBMKCRA160RemittanceEditSuccess(success);
    }

    @Override
    public void onEBMKCRAAmountOwingRC159CorporateEditSuccess(CRAPaymentsUpdateResponse success) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onEBMKCRAAmountOwingRC159CorporateEditSuccess(success);
    }

    @Override
    public void onEBMKCRAAmountOwingRemittanceEditFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onEBMKCRAAmountOwingRemittanceEditFailed(error, errorObj);
    }

    @Override
    public void onEBMKCRAAmountOwingRemittanceEditSuccess(CRAPaymentsUpdateResponse success) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onEBMKCRAAmountOwingRemittanceEditSuccess(success);
    }

    @Override
    public void onEBMKCRAPaymentFilingRemittanceEditFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onEBMKCRAPaymentFilingRemittanceEditFailed(error, errorObj);
    }

    @Override
    public void onEBMKCRAPaymentFilingRemittanceEditSuccess(CRAPaymentsUpdateResponse success) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onEBMKCRAPaymentFilingRemittanceEditSuccess(success);
    }

    @Override
    public void onEBMKCRAPaymentFilingResponseEditFailed(String error, ErrorObj errorObj) {
        // The PaymentFilingResponse callbacks have no input type of the same name. Which model
        // call triggers them is decided inside CRAPaymentsUpdateModel.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onEBMKCRAPaymentFilingResponseEditFailed(error, errorObj);
    }

    @Override
    public void onEBMKCRAPaymentFilingResponseEditSuccess(CRAPaymentsUpdateResponse success) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onEBMKCRAPaymentFilingResponseEditSuccess(success);
    }

    @Override
    public void onEBMKCRAPayrollSourceDeductionEditFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onEBMKCRAPayrollSourceDeductionEditFailed(error, errorObj);
    }

    @Override
    public void onEBMKCRAPayrollSourceDeductionEditSuccess(CRAPaymentsUpdateResponse success) {
        // As in the other callbacks, the check uses componentTag as last set by a request method.
        // The response itself carries no tag.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onEBMKCRAPayrollSourceDeductionEditSuccess(success);
    }
// endregion

    public void setEbmkCRAPayrollSourceDeductionEditInput(EBMKCRAPayrollSourceDeductionEditInput ebmkCRAPayrollSourceDeductionInput) {
        // Each setter stores the reference it receives without copying it, so the matching getter
        // returns that same object.
        this.ebmkCRAPayrollSourceDeductionInput = ebmkCRAPayrollSourceDeductionInput;
    }

    public void setEbmkcra160CorpEditInput(EBMKCRA160CorpEditInput ebmkcra160CorpAddInput) {
        this.ebmkcra160CorpAddInput = ebmkcra160CorpAddInput;
    }

    public void setEbmkcra160RemittanceEditInput(EBMKCRA160RemittanceEditInput ebmkcra160RemittanceAddInput) {
        this.ebmkcra160RemittanceAddInput = ebmkcra160RemittanceAddInput;
    }

    public void setEbmkcraAmountOwingRemittanceEditInput(EBMKCRAAmountOwingRemittanceEditInput ebmkcraAmountOwingRemittanceInput) {
        this.ebmkcraAmountOwingRemittanceInput = ebmkcraAmountOwingRemittanceInput;
    }

    public void setEbmkcraArreasAmountOwingCorporateEditInput(EBMKCRAArreasAmountOwingEditInput ebmkcraArreasAmountOwingCorporateInput) {
        this.ebmkcraArreasAmountOwingCorporateInput = ebmkcraArreasAmountOwingCorporateInput;
    }

    public void setEbmkcraPaymentFilingRC158CorporateEditInput(EBMKCRAPaymentFilingEditInput ebmkcraPaymentFilingRC158CorporateInput) {
        this.ebmkcraPaymentFilingRC158CorporateInput = ebmkcraPaymentFilingRC158CorporateInput;
    }

    public void setEbmkcraPaymentFilingRemittanceEditInput(EBMKCRAPaymentFilingRemittanceEditInput ebmkcraPaymentFilingRemittanceInput) {
        this.ebmkcraPaymentFilingRemittanceInput = ebmkcraPaymentFilingRemittanceInput;
    }

    /**
     * Sends the input as a real transaction, or as a simulation when isTransactionSimulation is
     * true. It adds authentication headers built from the input's credential type and token.
     */
    public void updateCRAPaymentsWithCredentials(BaseTransactionInput input, boolean isTransactionSimulation) {

        componentTag = input.getComponentTag();
        // The token is encrypted with FetchSecretTask and then trimmed. If the encryption returns
        // null, trim() throws a NullPointerException here, before the model is created or loading
        // is shown.
        String password = FetchSecretTask.encryptPasswordInteractionID(input.getTokenValue()).trim();
        craPaymentsModel = new CRAPaymentsUpdateModel(this);

        CRAPaymentsUpdateRequest request = buildRequestFromInput(input);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // MobileCredentialsUtils supplies the starting header map, and the simulation flag and
        // favorite id are added to that same map.
        HashMap<String, String> headerParams = MobileCredentialsUtils.getExtraHeaders(input.getCredentialType(), password);
        // String.valueOf turns the flag into "true" or "false". For example, a simulation sends
        // ITSAPP-ISSIMULATION with the value "true".
        headerParams.put("ITSAPP-ISSIMULATION", String.valueOf(isTransactionSimulation));
        // A null or empty favorite id is skipped, so ITSAPP-FAVID is sent only with a non-empty
        // value.
        if (input.getFavoriteId() != null && !input.getFavoriteId().isEmpty())
            headerParams.put("ITSAPP-FAVID", input.getFavoriteId());

        // The same type dispatch as the other request methods, here sending the credential
        // headers.
        if (input instanceof EBMKCRA160RemittanceEditInput) {
            craPaymentsModel.updateCRARemittance160(componentTag, false, headerParams, request);
        } else if (input instanceof EBMKCRAAmountOwingRemittanceEditInput) {
            craPaymentsModel.updateAmountOwingRemittance(componentTag, false, headerParams, request);
        } else if (input instanceof EBMKCRAPaymentFilingEditInput) {
            craPaymentsModel.updateCorporateTaxRc158(componentTag, false, headerParams, request);
        } else if (input instanceof EBMKCRAPaymentFilingRemittanceEditInput) {
            craPaymentsModel.updateFilingRemittance(componentTag, false, headerParams, request);
        } else if (input instanceof EBMKCRAPayrollSourceDeductionEditInput) {
            craPaymentsModel.updatePayrollSourceDeduction(componentTag, false, headerParams, request);
        } else if (input instanceof EBMKCRAArreasAmountOwingEditInput) {
            craPaymentsModel.updateCRAAmmountOwingRC159Corporate(componentTag, false, headerParams, request);
        } else if (input instanceof EBMKCRA160CorpEditInput) {
            craPaymentsModel.updateCRA160Corp(componentTag, false, headerParams, request);
        }
    }

    /**
     * Works like the credentials variant but with no token handling. The header map holds only
     * ITSAPP-ISSIMULATION, and no favorite id is sent.
     */
    public void updateCRAPaymentsWithoutCredentials(BaseTransactionInput input, boolean isTransactionSimulation) {

        componentTag = input.getComponentTag();
        craPaymentsModel = new CRAPaymentsUpdateModel(this);

        CRAPaymentsUpdateRequest request = buildRequestFromInput(input);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        HashMap<String, String> headerParams = new HashMap<>();
        // When isTransactionSimulation is false, this sends ITSAPP-ISSIMULATION with the value
        // "false", so the header is sent in both cases.
        headerParams.put("ITSAPP-ISSIMULATION", String.valueOf(isTransactionSimulation));

        // The same type dispatch as the other request methods, with only the simulation header.
        if (input instanceof EBMKCRA160RemittanceEditInput) {
            craPaymentsModel.updateCRARemittance160(componentTag, false, headerParams, request);
        } else if (input instanceof EBMKCRAAmountOwingRemittanceEditInput) {
            craPaymentsModel.updateAmountOwingRemittance(componentTag, false, headerParams, request);
        } else if (input instanceof EBMKCRAPaymentFilingEditInput) {
            craPaymentsModel.updateCorporateTaxRc158(componentTag, false, headerParams, request);
        } else if (input instanceof EBMKCRAPaymentFilingRemittanceEditInput) {
            craPaymentsModel.updateFilingRemittance(componentTag, false, headerParams, request);
        } else if (input instanceof EBMKCRAPayrollSourceDeductionEditInput) {
            craPaymentsModel.updatePayrollSourceDeduction(componentTag, false, headerParams, request);
        } else if (input instanceof EBMKCRAArreasAmountOwingEditInput) {
            craPaymentsModel.updateCRAAmmountOwingRC159Corporate(componentTag, false, headerParams, request);
        } else if (input instanceof EBMKCRA160CorpEditInput) {
            craPaymentsModel.updateCRA160Corp(componentTag, false, headerParams, request);
        }
    }
}
