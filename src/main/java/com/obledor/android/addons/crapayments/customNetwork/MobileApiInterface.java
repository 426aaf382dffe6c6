/*
 * Declares the Retrofit endpoints for CRA payments: payment types, business numbers, scheduled
 * payments, and the create and edit calls for each payment kind. Each method returns an unexecuted
 * Call whose path is PRIVATE_PATH + CUSTOM_PATH + a suffix, resolved against the base URL of the
 * service NetworkService.createCustomService builds. The models then hand that call to
 * executeTask. Paths for add, delete, create and edit operations carry an extra command/ segment,
 * while list, history, detail and the simulation confirm do not. Most methods POST a body object
 * serialized by Retrofit's converter, and the two GSTHST34 scheduled methods instead put an id in
 * the path.
 */
package com.obledor.android.addons.crapayments.customNetwork;

import com.obledor.android.addons.crapayments.request.EBMKCRAPaymentsTypesRequest;
import com.obledor.android.addons.crapayments.request.businessNumber.EBMKCRABusinessNumberAddRequest;
import com.obledor.android.addons.crapayments.request.businessNumber.EBMKCRABusinessNumberDeleteRequest;
import com.obledor.android.addons.crapayments.request.businessNumber.EBMKCRABusinessNumberHistoryRequest;
import com.obledor.android.addons.crapayments.request.businessNumber.EBMKCRABusinessNumberListRequest;
import com.obledor.android.addons.crapayments.request.craPayments.CRAPaymentsRequest;
import com.obledor.android.addons.crapayments.request.craPayments.CRAPaymentsUpdateRequest;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRADirectDepositRequest;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRAPaymentGstHst34FileAndPayEditRequest;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRAPaymentGstHst34FileAndPayRequest;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRAPaymentGstHst34FileOnlyRequest;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRAPaymentGstHst34SimulationConfirmRequest;
import com.obledor.android.addons.crapayments.request.scheduledPayments.EBMKCRAScheduledPaymentsDeleteRequest;
import com.obledor.android.addons.crapayments.request.scheduledPayments.EBMKCRAScheduledPaymentsDetailRequest;
import com.obledor.android.addons.crapayments.request.scheduledPayments.EBMKCRAScheduledPaymentsListRequest;
import com.obledor.android.addons.crapayments.response.EBMKCRAPaymentsTypesResponse;
import com.obledor.android.addons.crapayments.response.businessNumber.EBMKCRABusinessNumberAddResponse;
import com.obledor.android.addons.crapayments.response.businessNumber.EBMKCRABusinessNumberDeleteResponse;
import com.obledor.android.addons.crapayments.response.businessNumber.EBMKCRABusinessNumberHistoryResponse;
import com.obledor.android.addons.crapayments.response.businessNumber.EBMKCRABusinessNumberListResponse;
import com.obledor.android.addons.crapayments.response.craPayments.CRAPaymentsResponse;
import com.obledor.android.addons.crapayments.response.craPayments.CRAPaymentsUpdateResponse;
import com.obledor.android.addons.crapayments.response.craPayments.EBMKCRADirectDepositResponse;
import com.obledor.android.addons.crapayments.response.craPayments.EBMKCRAPaymentGstHst34FileAndPayEditResponse;
import com.obledor.android.addons.crapayments.response.craPayments.EBMKCRAPaymentGstHst34FileAndPayResponse;
import com.obledor.android.addons.crapayments.response.craPayments.EBMKCRAPaymentGstHst34FileOnlyResponse;
import com.obledor.android.addons.crapayments.response.craPayments.EBMKCRAPaymentGstHst34SimulationConfirmResponse;
import com.obledor.android.addons.crapayments.response.scheduledPayments.EBMKCRAPaymentGstHst34FileAndPayDeleteResponse;
import com.obledor.android.addons.crapayments.response.scheduledPayments.EBMKCRAScheduledPaymentsDeleteResponse;
import com.obledor.android.addons.crapayments.response.scheduledPayments.EBMKCRAScheduledPaymentsDetailResponse;
import com.obledor.android.addons.crapayments.response.scheduledPayments.EBMKCRAScheduledPaymentsGSTHST34DetailResponse;
import com.obledor.android.addons.crapayments.response.scheduledPayments.EBMKCRAScheduledPaymentsListResponse;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MobileApiInterface {

    /**
     * Neither prefix starts with a slash, so Retrofit resolves each path relative to the base
     * URL's own path: a base ending in api/ plus listPaymentTypes gives
     * api/private/ebmk/crapayments/paymentstypes/list.
     */
    String CUSTOM_PATH = "ebmk/";
    /**
     * Every endpoint in this interface starts with this segment, whatever isPrivate value the
     * models pass to createCustomService.
     */
    String PRIVATE_PATH = "private/";
    /**
     * Holds a header name, not a path segment like the two constants above.
     */
    String IS_SIMULATION = "ITSAPP-ISSIMULATION";


    /**
     * Called by CRAPaymentTypesModel.listPaymentTypes with a body holding the filters and ids
     * copied from EBMKCRAPaymentsTypesInput.
     */
    @POST(PRIVATE_PATH + CUSTOM_PATH + "crapayments/paymentstypes/list")
    Call<EBMKCRAPaymentsTypesResponse> listPaymentTypes(@Body EBMKCRAPaymentsTypesRequest input);

    //business number
    @POST(PRIVATE_PATH + CUSTOM_PATH + "crapayments/businessnumber/list")
    Call<EBMKCRABusinessNumberListResponse> listBusinessNumbers(@Body EBMKCRABusinessNumberListRequest input);

    /**
     * History shares the businessnumber/ prefix with list but, like list, has no command/ segment.
     */
    @POST(PRIVATE_PATH + CUSTOM_PATH + "crapayments/businessnumber/history")
    Call<EBMKCRABusinessNumberHistoryResponse> getBusinessNumberHistoryList(@Body EBMKCRABusinessNumberHistoryRequest input);

    /**
     * Add and delete sit under command/, and each has its own request and response type.
     */
    @POST(PRIVATE_PATH + CUSTOM_PATH + "command/crapayments/businessnumber/add")
    Call<EBMKCRABusinessNumberAddResponse> addBusinessNumber(@Body EBMKCRABusinessNumberAddRequest input);

    @POST(PRIVATE_PATH + CUSTOM_PATH + "command/crapayments/businessnumber/delete")
    Call<EBMKCRABusinessNumberDeleteResponse> deleteBusinessNumber(@Body EBMKCRABusinessNumberDeleteRequest input);

    //cra payments scheduled
    @POST(PRIVATE_PATH + CUSTOM_PATH + "crapayments/scheduled/list")
    Call<EBMKCRAScheduledPaymentsListResponse> getScheduledPaymentsList(@Body EBMKCRAScheduledPaymentsListRequest request);

    /**
     * Called by CRAScheduledPaymentsModel.detailScheduledPayments with a body holding customer id,
     * transaction id and id.
     */
    @POST(PRIVATE_PATH + CUSTOM_PATH + "crapayments/scheduled/detail")
    Call<EBMKCRAScheduledPaymentsDetailResponse> getScheduledPaymentsDetail(@Body EBMKCRAScheduledPaymentsDetailRequest request);

    /**
     * CRAScheduledPaymentsModel.removeScheduledPayment calls this method by the name
     * remmoveScheduledCRAPayment, so a rename has to change both.
     */
    @POST(PRIVATE_PATH + CUSTOM_PATH + "command/crapayments/scheduled/delete")
    Call<EBMKCRAScheduledPaymentsDeleteResponse> remmoveScheduledCRAPayment(@Body EBMKCRAScheduledPaymentsDeleteRequest request);

    /**
     * The only GET here: {id} is filled from the String argument, which Retrofit URL-encodes and
     * rejects when null, and no body is sent.
     */
    @GET(PRIVATE_PATH + CUSTOM_PATH + "crapayments/scheduled/detail/gsthst34/{id}")
    Call<EBMKCRAScheduledPaymentsGSTHST34DetailResponse> getPaymentDetail(@Path("id") String id);

    /**
     * The only DELETE here. It takes the same kind of path id as the GSTHST34 detail GET, but
     * lives under command/ and ends in gsthst34fileandpay instead of gsthst34.
     */
    @DELETE(PRIVATE_PATH + CUSTOM_PATH + "command/crapayments/scheduled/delete/gsthst34fileandpay/{id}")
    Call<EBMKCRAPaymentGstHst34FileAndPayDeleteResponse> deletePaymentDetail(@Path("id") String id);


    //cra payments type of  transactions
    @POST(PRIVATE_PATH + CUSTOM_PATH + "command/crapayments/payroll")
    Call<CRAPaymentsResponse> getCRAPaymentsPayroll(@Body CRAPaymentsRequest request);

    /**
     * Each create path from payroll through rc160/gst has an edit twin at the same path plus
     * /edit. All seven creates share CRAPaymentsRequest and CRAPaymentsResponse, and all seven
     * edits share CRAPaymentsUpdateRequest and CRAPaymentsUpdateResponse, so the path alone
     * decides which payment kind the server handles.
     */
    @POST(PRIVATE_PATH + CUSTOM_PATH + "command/crapayments/payroll/edit")
    Call<CRAPaymentsUpdateResponse> updateCRAPaymentsPayroll(@Body CRAPaymentsUpdateRequest request);

    /**
     * rc158, rc159 and rc160 each come in a corp and a gst variant, giving six create and edit
     * pairs besides payroll.
     */
    @POST(PRIVATE_PATH + CUSTOM_PATH + "command/crapayments/rc158/corp")
    Call<CRAPaymentsResponse> getCRAPaymentFilingRC158Corporate(@Body CRAPaymentsRequest request);

    @POST(PRIVATE_PATH + CUSTOM_PATH + "command/crapayments/rc158/corp/edit")
    Call<CRAPaymentsUpdateResponse> updateCRAPaymentFilingRC158Corporate(@Body CRAPaymentsUpdateRequest request);

    /**
     * The method name says Remittance but the path segment is gst; only the path reaches the
     * server.
     */
    @POST(PRIVATE_PATH + CUSTOM_PATH + "command/crapayments/rc158/gst")
    Call<CRAPaymentsResponse> getCRAPaymentsFilingRemittance(@Body CRAPaymentsRequest request);

    @POST(PRIVATE_PATH + CUSTOM_PATH + "command/crapayments/rc158/gst/edit")
    Call<CRAPaymentsUpdateResponse> updateCRAPaymentsFilingRemittance(@Body CRAPaymentsUpdateRequest request);

    @POST(PRIVATE_PATH + CUSTOM_PATH + "command/crapayments/rc159/corp")
    Call<CRAPaymentsResponse> getCRAAmmountOwingRC159Corporate(@Body CRAPaymentsRequest request);

    @POST(PRIVATE_PATH + CUSTOM_PATH + "command/crapayments/rc159/corp/edit")
    Call<CRAPaymentsUpdateResponse> updateCRAAmmountOwingRC159Corporate(@Body CRAPaymentsUpdateRequest request);

    @POST(PRIVATE_PATH + CUSTOM_PATH + "command/crapayments/rc159/gst")
    Call<CRAPaymentsResponse> getCRAAmmountOwingRemittance(@Body CRAPaymentsRequest request);

    @POST(PRIVATE_PATH + CUSTOM_PATH + "command/crapayments/rc159/gst/edit")
    Call<CRAPaymentsUpdateResponse> updateCRAAmmountOwingRemittance(@Body CRAPaymentsUpdateRequest request);

    /**
     * The rc160 method names follow a different pattern (getCRA160CorpAdd, getCRARemittance160),
     * yet the paths keep the same corp, gst and /edit scheme as rc158 and rc159.
     */
    @POST(PRIVATE_PATH + CUSTOM_PATH + "command/crapayments/rc160/corp")
    Call<CRAPaymentsResponse> getCRA160CorpAdd(@Body CRAPaymentsRequest request);

    @POST(PRIVATE_PATH + CUSTOM_PATH + "command/crapayments/rc160/corp/edit")
    Call<CRAPaymentsUpdateResponse> updateCRA160Corp(@Body CRAPaymentsUpdateRequest request);

    @POST(PRIVATE_PATH + CUSTOM_PATH + "command/crapayments/rc160/gst")
    Call<CRAPaymentsResponse> getCRARemittance160(@Body CRAPaymentsRequest request);

    @POST(PRIVATE_PATH + CUSTOM_PATH + "command/crapayments/rc160/gst/edit")
    Call<CRAPaymentsUpdateResponse> updateCRARemittance160(@Body CRAPaymentsUpdateRequest request);

    /**
     * GSTHST34 file-and-pay has its own request and response types for both create and edit,
     * instead of the shared CRAPayments types above.
     */
    @POST(PRIVATE_PATH + CUSTOM_PATH + "command/crapayments/gsthst34/fileandpay")
    Call<EBMKCRAPaymentGstHst34FileAndPayResponse> getCRAGstHst34FileAndPay(@Body EBMKCRAPaymentGstHst34FileAndPayRequest request);

    @POST(PRIVATE_PATH + CUSTOM_PATH + "command/crapayments/gsthst34/fileandpay/edit")
    Call<EBMKCRAPaymentGstHst34FileAndPayEditResponse> updateCRAGstHst34FileAndPay(@Body EBMKCRAPaymentGstHst34FileAndPayEditRequest request);

    /**
     * File-only is a separate endpoint from file-and-pay, with its own request and response types.
     */
    @POST(PRIVATE_PATH + CUSTOM_PATH + "command/crapayments/gsthst34/fileonly")
    Call<EBMKCRAPaymentGstHst34FileOnlyResponse> getCRAGstHst34FileOnly(@Body EBMKCRAPaymentGstHst34FileOnlyRequest request);

    /**
     * Direct deposit is a single POST with its own request and response types.
     */
    @POST(PRIVATE_PATH + CUSTOM_PATH + "command/crapayments/direct/deposit")
    Call<EBMKCRADirectDepositResponse> getCRADirectDeposit(@Body EBMKCRADirectDepositRequest request);

    /**
     * Unlike the other payment endpoints, this path has no command/ segment, and Retrofit sends
     * the mixed-case GstHstSimulation segment exactly as written.
     */
    @POST(PRIVATE_PATH + CUSTOM_PATH + "crapayments/payments/GstHstSimulation/confirm")
    Call<EBMKCRAPaymentGstHst34SimulationConfirmResponse> getCRAGstHst34Simulation(@Body EBMKCRAPaymentGstHst34SimulationConfirmRequest request);

}
