/*
 * Turns a transaction input into a CRAPaymentsRequest and submits it through CRAPaymentsModel. The
 * model call is chosen by the input's concrete type, and the request headers by the operation:
 * adding to the cart, editing a cart entry, store and forward, or paying with or without
 * credentials. Each entry method records the input's component tag, builds a fresh model with this
 * presenter as its listener, and shows loading unless tasks for that tag are already pending. The
 * model reports back through the listener callbacks. Each callback hides loading once no task
 * remains for the recorded tag, then passes the result or error on to the view.
 */
package com.obledor.android.addons.crapayments.presenters.craPayments;

import com.obledor.android.addons.crapayments.customNetwork.MobileCredentialsUtils;
import com.obledor.android.addons.crapayments.customNetwork.craPayments.CRAPaymentsModel;
import com.obledor.android.addons.crapayments.request.craPayments.CRAPaymentsRequest;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRA160CorpAddInput;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRA160RemittanceAddInput;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRAAmountOwingRemittanceInput;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRAArreasAmountOwingCorporateInput;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRAPaymentFilingRC158CorporateInput;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRAPaymentFilingRemittanceInput;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRAPayrollSourceDeductionInput;
import com.obledor.android.addons.crapayments.response.craPayments.CRAPaymentsResponse;
import com.obledor.android.addons.crapayments.views.craPayments.CRAPaymentsView;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import java.util.HashMap;

import moxy.InjectViewState;

@InjectViewState
public class CRAPaymentsPresenter extends BasePresenter<CRAPaymentsView> implements CRAPaymentsModel.CRAPaymentsListener {

    /**
     * Tag of the most recent request. Every entry method sets it, and every callback reads it to
     * decide whether loading can be hidden. Overlapping requests share this one field, so a
     * callback for an earlier request checks the tag of the later one.
     */
    private Integer componentTag;
    /**
     * Replaced on every entry method call. Each new instance gets this presenter as its listener,
     * which is how every callback below arrives here.
     */
    private CRAPaymentsModel craPaymentsModel;

    private EBMKCRA160RemittanceAddInput ebmkcra160RemittanceAddInput;
    private EBMKCRAAmountOwingRemittanceInput ebmkcraAmountOwingRemittanceInput;
    private EBMKCRAPaymentFilingRC158CorporateInput ebmkcraPaymentFilingRC158CorporateInput;
    private EBMKCRAPaymentFilingRemittanceInput ebmkcraPaymentFilingRemittanceInput;
    private EBMKCRAPayrollSourceDeductionInput ebmkCRAPayrollSourceDeductionInput;
    private EBMKCRAArreasAmountOwingCorporateInput ebmkcraArreasAmountOwingCorporateInput;
    private EBMKCRA160CorpAddInput ebmkcra160CorpAddInput;
    
    /**
     * Adds the input to the cart. The only header sent is ITSAPP-CART with the value "2".
     */
    public void addToCart(BaseTransactionInput input) {
        componentTag = input.getComponentTag();
        craPaymentsModel = new CRAPaymentsModel(this);

        // Loading is shown only when no task is pending for this tag, so a second request on the
        // same component does not show it again. The callbacks apply the same check before hiding
        // it.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // A new map for each call, so headers from an earlier operation (for example the
        // store-and-forward ones) never carry over.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("ITSAPP-CART", "2");
        // If the input is none of the seven handled types, this is null and no branch below calls
        // the model, although loading may already have been shown.
        CRAPaymentsRequest craPaymentsRequest = buildRequestFromInput(input);

        // The instanceof chain stops at the first matching branch, so an input type that extended
        // an earlier one would be routed to that earlier branch. Every branch passes the same tag,
        // false flag, headers and request; only the model method differs.
        if (input instanceof EBMKCRA160RemittanceAddInput) {
            craPaymentsModel.getCRARemittance160(componentTag, false, headers, craPaymentsRequest);
        } else if (input instanceof EBMKCRAAmountOwingRemittanceInput) {
            craPaymentsModel.getAmountOwingRemittance(componentTag, false, headers, craPaymentsRequest);
        } else if (input instanceof EBMKCRAPaymentFilingRC158CorporateInput) {
            craPaymentsModel.getCorporateTaxRc158(componentTag, false, headers, craPaymentsRequest);
        } else if (input instanceof EBMKCRAPaymentFilingRemittanceInput) {
            craPaymentsModel.getFilingRemittance(componentTag, false, headers, craPaymentsRequest);
        } else if (input instanceof EBMKCRAPayrollSourceDeductionInput) {
            craPaymentsModel.getPayrollSourceDeduction(componentTag, false, headers, craPaymentsRequest);
        } else if (input instanceof EBMKCRAArreasAmountOwingCorporateInput) {
            craPaymentsModel.getCRAAmmountOwingRC159Corporate(componentTag, false, headers, craPaymentsRequest);
        } else if (input instanceof EBMKCRA160CorpAddInput) {
            craPaymentsModel.getCRA160CorpAdd(componentTag, false, headers, craPaymentsRequest);
        }
    }
    /**
     * Sends the input with store-and-forward headers: ITSAPP-SF set to "true" and ITSAPP-OPERID
     * from the input's operation id. Here the request is built before the model is created;
     * buildRequestFromInput does not touch the model, so this order has no effect.
     */
    public void addToStoreAndForward(BaseTransactionInput input) {
        componentTag = input.getComponentTag();
        CRAPaymentsRequest craPaymentsRequest = buildRequestFromInput(input);

        craPaymentsModel = new CRAPaymentsModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("ITSAPP-SF", "true");
        // HashMap accepts null values, so a missing operation id is stored as a null entry instead
        // of failing at this point.
        headers.put("ITSAPP-OPERID", input.getOperationId());
        // ITSAPP-SFDATE is added only when a store-and-forward date is set, formatted by
        // DateUtils.getDateStringToServer. Without a date the header is simply absent.
        if (input.getStoreAndForwardDate() != null) {
            headers.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(input.getStoreAndForwardDate()));
        }


        // The same seven-way dispatch as addToCart; only the headers differ.
        if (input instanceof EBMKCRA160RemittanceAddInput) {
            craPaymentsModel.getCRARemittance160(componentTag, false, headers, craPaymentsRequest);
        } else if (input instanceof EBMKCRAAmountOwingRemittanceInput) {
            craPaymentsModel.getAmountOwingRemittance(componentTag, false, headers, craPaymentsRequest);
        } else if (input instanceof EBMKCRAPaymentFilingRC158CorporateInput) {
            craPaymentsModel.getCorporateTaxRc158(componentTag, false, headers, craPaymentsRequest);
        } else if (input instanceof EBMKCRAPaymentFilingRemittanceInput) {
            craPaymentsModel.getFilingRemittance(componentTag, false, headers, craPaymentsRequest);
        } else if (input instanceof EBMKCRAPayrollSourceDeductionInput) {
            craPaymentsModel.getPayrollSourceDeduction(componentTag, false, headers, craPaymentsRequest);
        } else if (input instanceof EBMKCRAArreasAmountOwingCorporateInput) {
            craPaymentsModel.getCRAAmmountOwingRC159Corporate(componentTag, false, headers, craPaymentsRequest);
        } else if (input instanceof EBMKCRA160CorpAddInput) {
            craPaymentsModel.getCRA160CorpAdd(componentTag, false, headers, craPaymentsRequest);
        }
    }

    public HashMap<String, String> buildCRAPaymentsAuthenticationHashMap() {
        HashMap<String, String> headers = new HashMap<>();

        return headers;
    }

    /**
     * Maps each of the seven input types to a CRAPaymentsRequest. Each request combines the base
     * input's extended properties with the subtype's customer id, transaction id and item, always
     * in that argument order. For example, an EBMKCRAPayrollSourceDeductionInput matches the first
     * branch and returns immediately. The branches only build requests, so the order in which they
     * test types matters only if one of these types extended another.
     */
    public CRAPaymentsRequest buildRequestFromInput(BaseTransactionInput input) {

        if (input instanceof EBMKCRAPayrollSourceDeductionInput) {
            EBMKCRAPayrollSourceDeductionInput inputC = (EBMKCRAPayrollSourceDeductionInput) input;

            CRAPaymentsRequest craPaymentsRequest = new CRAPaymentsRequest(
                    input.getExtendedProperties(),
                    inputC.getCustomerId(),
                    inputC.getTransactionId(),
                    inputC.getItem()
            );
            return craPaymentsRequest;
        } else if (input instanceof EBMKCRA160RemittanceAddInput) {
            EBMKCRA160RemittanceAddInput inputC = (EBMKCRA160RemittanceAddInput) input;

            CRAPaymentsRequest craPaymentsRequest = new CRAPaymentsRequest(
                    input.getExtendedProperties(),
                    inputC.getCustomerId(),
                    inputC.getTransactionId(),
                    inputC.getItem()
            );
            return craPaymentsRequest;
        } else if (input instanceof EBMKCRAAmountOwingRemittanceInput) {
            EBMKCRAAmountOwingRemittanceInput inputC = (EBMKCRAAmountOwingRemittanceInput) input;

            CRAPaymentsRequest craPaymentsRequest = new CRAPaymentsRequest(
                    input.getExtendedProperties(),
                    inputC.getCustomerId(),
                    inputC.getTransactionId(),
                    inputC.getItem()
            );
            return craPaymentsRequest;
        } else if (input instanceof EBMKCRAPaymentFilingRC158CorporateInput) {
            EBMKCRAPaymentFilingRC158CorporateInput inputC = (EBMKCRAPaymentFilingRC158CorporateInput) input;

            CRAPaymentsRequest craPaymentsRequest = new CRAPaymentsRequest(
                    input.getExtendedProperties(),
                    inputC.getCustomerId(),
                    inputC.getTransactionId(),
                    inputC.getItem()
            );
            return craPaymentsRequest;
        } else if (input instanceof EBMKCRAPaymentFilingRemittanceInput) {
            EBMKCRAPaymentFilingRemittanceInput inputC = (EBMKCRAPaymentFilingRemittanceInput) input;

            CRAPaymentsRequest craPaymentsRequest = new CRAPaymentsRequest(
                    input.getExtendedProperties(),
                    inputC.getCustomerId(),
                    inputC.getTransactionId(),
                    inputC.getItem()
            );
            return craPaymentsRequest;
        } else if (input instanceof EBMKCRAArreasAmountOwingCorporateInput) {
            EBMKCRAArreasAmountOwingCorporateInput inputC = (EBMKCRAArreasAmountOwingCorporateInput) input;

            CRAPaymentsRequest craPaymentsRequest = new CRAPaymentsRequest(
                    input.getExtendedProperties(),
                    inputC.getCustomerId(),
                    inputC.getTransactionId(),
                    inputC.getItem()
            );
            return craPaymentsRequest;
        } else if (input instanceof EBMKCRA160CorpAddInput) {
            EBMKCRA160CorpAddInput inputC = (EBMKCRA160CorpAddInput) input;

            CRAPaymentsRequest craPaymentsRequest = new CRAPaymentsRequest(
                    input.getExtendedProperties(),
                    inputC.getCustomerId(),
                    inputC.getTransactionId(),
                    inputC.getItem()
            );
            return craPaymentsRequest;
        }
        // Any other input type yields null. The entry methods then make no model call, because
        // their dispatch chains test the same seven types.
        return null;
    }
    
    /**
     * Edits a cart entry. The flow is the same as addToCart, plus an ITSAPP-CARTID header carrying
     * the input's edit cart id.
     */
    public void editCart(BaseTransactionInput input) {
        componentTag = input.getComponentTag();
        craPaymentsModel = new CRAPaymentsModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // ITSAPP-CART keeps the same "2" value as addToCart. Only the added cart id sets this call
        // apart from a plain add.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("ITSAPP-CART", "2");
        headers.put("ITSAPP-CARTID", input.getEditCartId());
        CRAPaymentsRequest craPaymentsRequest = buildRequestFromInput(input);

        if (input instanceof EBMKCRA160RemittanceAddInput) {
            craPaymentsModel.getCRARemittance160(componentTag, false, headers, craPaymentsRequest);
        } else if (input instanceof EBMKCRAAmountOwingRemittanceInput) {
            craPaymentsModel.getAmountOwingRemittance(componentTag, false, headers, craPaymentsRequest);
        } else if (input instanceof EBMKCRAPaymentFilingRC158CorporateInput) {
            craPaymentsModel.getCorporateTaxRc158(componentTag, false, headers, craPaymentsRequest);
        } else if (input instanceof EBMKCRAPaymentFilingRemittanceInput) {
            craPaymentsModel.getFilingRemittance(componentTag, false, headers, craPaymentsRequest);
        } else if (input instanceof EBMKCRAPayrollSourceDeductionInput) {
            craPaymentsModel.getPayrollSourceDeduction(componentTag, false, headers, craPaymentsRequest);
        } else if (input instanceof EBMKCRAArreasAmountOwingCorporateInput) {
            craPaymentsModel.getCRAAmmountOwingRC159Corporate(componentTag, false, headers, craPaymentsRequest);
        } else if (input instanceof EBMKCRA160CorpAddInput) {
            craPaymentsModel.getCRA160CorpAdd(componentTag, false, headers, craPaymentsRequest);
        }
    }
    
    /**
     * Submits the payment with credentials. isSimulation is sent as the ITSAPP-ISSIMULATION
     * header, and a favorite id is sent when one is present.
     */
    public void makeCRAPaymentsWithCredentials(BaseTransactionInput input, boolean isSimulation) {
        componentTag = input.getComponentTag();
        craPaymentsModel = new CRAPaymentsModel(this);

        // The token value is passed through FetchSecretTask.encryptPasswordInteractionID and
        // trimmed, so surrounding whitespace in the result never reaches the credential headers.
        // This runs before loading is shown.
        String password = FetchSecretTask.encryptPasswordInteractionID(input.getTokenValue()).trim();

        CRAPaymentsRequest craPaymentsRequest = buildRequestFromInput(input);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // MobileCredentialsUtils.getExtraHeaders builds the starting map from the credential type
        // and the processed token. put is then called on that returned map, so the map must accept
        // additions.
        HashMap<String, String> headers = MobileCredentialsUtils.getExtraHeaders(input.getCredentialType(), password);
        // String.valueOf turns the flag into "true" or "false"; a simulation run, for example,
        // adds ITSAPP-ISSIMULATION: true.
        headers.put("ITSAPP-ISSIMULATION", String.valueOf(isSimulation));

        // ITSAPP-FAVID is added only when the favorite id is non-null and non-empty; an empty id
        // is skipped just like a null one.
        if(input.getFavoriteId()!=null && !input.getFavoriteId().isEmpty()) {
            headers.put("ITSAPP-FAVID", input.getFavoriteId());
        }

        if (input instanceof EBMKCRA160RemittanceAddInput) {
            craPaymentsModel.getCRARemittance160(componentTag, false, headers, craPaymentsRequest);
        } else if (input instanceof EBMKCRAAmountOwingRemittanceInput) {
            craPaymentsModel.getAmountOwingRemittance(componentTag, false, headers, craPaymentsRequest);
        } else if (input instanceof EBMKCRAPaymentFilingRC158CorporateInput) {
            craPaymentsModel.getCorporateTaxRc158(componentTag, false, headers, craPaymentsRequest);
        } else if (input instanceof EBMKCRAPaymentFilingRemittanceInput) {
            craPaymentsModel.getFilingRemittance(componentTag, false, headers, craPaymentsRequest);
        } else if (input instanceof EBMKCRAPayrollSourceDeductionInput) {
            craPaymentsModel.getPayrollSourceDeduction(componentTag, false, headers, craPaymentsRequest);
        } else if (input instanceof EBMKCRAArreasAmountOwingCorporateInput) {
            craPaymentsModel.getCRAAmmountOwingRC159Corporate(componentTag, false, headers, craPaymentsRequest);
        } else if (input instanceof EBMKCRA160CorpAddInput) {
            craPaymentsModel.getCRA160CorpAdd(componentTag, false, headers, craPaymentsRequest);
        }
    }

    /**
     * The same flow without credentials. The map starts empty and carries only
     * ITSAPP-ISSIMULATION, with no credential or favorite id headers.
     */
    public void makeCRAPaymentsWithoutCredentials(BaseTransactionInput input, boolean isSimulation) {
        componentTag = input.getComponentTag();
        craPaymentsModel = new CRAPaymentsModel(this);

        CRAPaymentsRequest craPaymentsRequest = buildRequestFromInput(input);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> headers = new HashMap<>();
        // As in the credentialed path, the boolean becomes the text "true" or "false".
        headers.put("ITSAPP-ISSIMULATION", String.valueOf(isSimulation));

        if (input instanceof EBMKCRA160RemittanceAddInput) {
            craPaymentsModel.getCRARemittance160(componentTag, false, headers, craPaymentsRequest);
        } else if (input instanceof EBMKCRAAmountOwingRemittanceInput) {
            craPaymentsModel.getAmountOwingRemittance(componentTag, false, headers, craPaymentsRequest);
        } else if (input instanceof EBMKCRAPaymentFilingRC158CorporateInput) {
            craPaymentsModel.getCorporateTaxRc158(componentTag, false, headers, craPaymentsRequest);
        } else if (input instanceof EBMKCRAPaymentFilingRemittanceInput) {
            craPaymentsModel.getFilingRemittance(componentTag, false, headers, craPaymentsRequest);
        } else if (input instanceof EBMKCRAPayrollSourceDeductionInput) {
            craPaymentsModel.getPayrollSourceDeduction(componentTag, false, headers, craPaymentsRequest);
        } else if (input instanceof EBMKCRAArreasAmountOwingCorporateInput) {
            craPaymentsModel.getCRAAmmountOwingRC159Corporate(componentTag, false, headers, craPaymentsRequest);
        } else if (input instanceof EBMKCRA160CorpAddInput) {
            craPaymentsModel.getCRA160CorpAdd(componentTag, false, headers, craPaymentsRequest);
        }
    }


    /**
     * Every callback follows one pattern. It hides loading only if no task is still pending for
     * componentTag, so loading stays up while other tasks for that tag remain. It then forwards
     * the response id and error, or the response, to the matching view method.
     */
    @Override
    public void onEBMKCRA160RemittanceAddFailed(String responseid, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onEBMKCRA160RemittanceAddFailed(responseid, error);
    }

    @Override
    public void onEBMKCRA160RemittanceAddSuccess(CRAPaymentsResponse craPaymentsResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onEBMKCRA160RemittanceAddSuccess(craPaymentsResponse);
    }

    /**
     * The listener and view method names differ here: this failure goes to the view's
     * onCRAAmountOwingRC159CorporateFailed.
     */
    @Override
    public void onEBMKCRAAmmountOwingRC159CorporateFailed(String responseid, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onCRAAmountOwingRC159CorporateFailed(responseid, error);
    }

    /**
     * The listener's "Ammount" spelling maps to the view's
     * onEBMKCRAAmountOwingRC159CorporateSuccess.
     */
    @Override
    public void onEBMKCRAAmmountOwingRC159CorporateSuccess(CRAPaymentsResponse craPaymentsResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onEBMKCRAAmountOwingRC159CorporateSuccess(craPaymentsResponse);
    }

    @Override
    public void onEBMKCRAAmountOwingRemittanceFailed(String responseid, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onEBMKCRAAmountOwingRemittanceFailed(responseid, error);
    }

    @Override
    public void onEBMKCRAAmountOwingRemittanceSuccess(CRAPaymentsResponse craPaymentsResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onEBMKCRAAmountOwingRemittanceSuccess(craPaymentsResponse);
    }

    /**
     * RC158 corporate filing failures go to the view's onEBMKCRAPaymentFilingResponseFailed. These
     * are kept apart from the filing remittance callbacks further down, which have view methods of
     * their own.
     */
    @Override
    public void onEBMKCRAPaymentFilingRC158CorporateFailed(String responseid, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onEBMKCRAPaymentFilingResponseFailed(responseid, error);
    }

    /**
     * RC158 corporate filing success goes to the view's onEBMKCRAPaymentFilingResponseSuccess.
     */
    @Override
    public void onEBMKCRAPaymentFilingRC158CorporateSuccess(CRAPaymentsResponse craPaymentsResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onEBMKCRAPaymentFilingResponseSuccess(craPaymentsResponse);
    }

    @Override
    public void onEBMKCRAPaymentFilingRemittanceFailed(String responseid, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onEBMKCRAPaymentFilingRemittanceFailed(responseid, error);
    }

    @Override
    public void onEBMKCRAPaymentFilingRemittanceSuccess(CRAPaymentsResponse craPaymentsResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onEBMKCRAPaymentFilingRemittanceSuccess(craPaymentsResponse);
    }

    @Override
    public void onEBMKCRAPayrollSourceDeductionFailed(String responseid, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onEBMKCRAPayrollSourceDeductionFailed(responseid, error);
    }

    @Override
    public void onEBMKCRAPayrollSourceDeductionSuccess(CRAPaymentsResponse craPaymentsResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onEBMKCRAPayrollSourceDeductionSuccess(craPaymentsResponse);
    }
    

    /**
     * The listener method carries a doubled EBMK prefix, while the view method it forwards to,
     * onEBMKCRA160CorpFailed, has only one.
     */
    @Override
    public void onEBMKEBMKCRA160CorpFailed(String responseid, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onEBMKCRA160CorpFailed(responseid, error);
    }

    /**
     * Forwards to the view's onEBMKCRA160CorpSuccess after the same pending-task check.
     */
    @Override
    public void onEBMKEBMKCRA160CorpSuccess(CRAPaymentsResponse craPaymentsResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onEBMKCRA160CorpSuccess(craPaymentsResponse);
    }

    public void setEbmkCRA160RemittanceAddInput(EBMKCRA160RemittanceAddInput ebmkcra160RemittanceAddInput) {
        this.ebmkcra160RemittanceAddInput = ebmkcra160RemittanceAddInput;
    }

    public void setEbmkCRAAmountOwingRemittanceInput(EBMKCRAAmountOwingRemittanceInput ebmkcraAmountOwingRemittanceInput) {
        this.ebmkcraAmountOwingRemittanceInput = ebmkcraAmountOwingRemittanceInput;
    }

    public void setEBMKCRAPaymentFilingRC158CorporateInput(EBMKCRAPaymentFilingRC158CorporateInput ebmkcraPaymentFilingRC158CorporateInput) {
        this.ebmkcraPaymentFilingRC158CorporateInput = ebmkcraPaymentFilingRC158CorporateInput;
    }

    public void setEBMKCRAPaymentFilingRemittanceInput(EBMKCRAPaymentFilingRemittanceInput ebmkcraPaymentFilingRemittanceInput) {
        this.ebmkcraPaymentFilingRemittanceInput = ebmkcraPaymentFilingRemittanceInput;
    }

    public void setEBMKCRAPayrollSourceDeductionInput(EBMKCRAPayrollSourceDeductionInput ebmkCRAPayrollSourceDeductionInput) {
        this.ebmkCRAPayrollSourceDeductionInput = ebmkCRAPayrollSourceDeductionInput;
    }

    public void setEBMKCRAArreasAmountOwingCorporateInput(EBMKCRAArreasAmountOwingCorporateInput ebmkcraArreasAmountOwingCorporateInput) {
        this.ebmkcraArreasAmountOwingCorporateInput = ebmkcraArreasAmountOwingCorporateInput;
    }

    public void setEBMKCRA160CorpAddInput(EBMKCRA160CorpAddInput ebmkcra160CorpAddInput) {
        this.ebmkcra160CorpAddInput = ebmkcra160CorpAddInput;
    }
}
