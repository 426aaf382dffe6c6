/*
 * Wraps three e-statement web calls (listing statements, updating statement delivery settings and
 * fetching one statement document) behind listener callbacks. Each public method builds an adapter
 * whose onTaskFailed and onTaskSuccess forward to the caller's listener. It then asks the
 * NetworkService singleton for an EStatementsInterface service, and only inside that service
 * callback is the Retrofit Call made and passed, with the caller's serviceRequest value and the
 * adapter, to the inherited executeTask. The methods share no state, so they can be called in any
 * order.
 */
package ca.com.melvono.celero.pvt.eStatements;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.pvt.eStatements.eStatementDocument.GetEStatementDocumentRequest;
import ca.com.melvono.celero.pvt.eStatements.eStatementDocument.GetEStatementDocumentResponse;
import ca.com.melvono.celero.pvt.eStatements.eStatementsDelivery.UpdateAccountStatementsDeliveryRequest;
import ca.com.melvono.celero.pvt.eStatements.viewEStatements.ViewEStatementsRequest;
import ca.com.melvono.celero.pvt.eStatements.viewEStatements.ViewEStatementsResponse;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import retrofit2.Call;
import retrofit2.Response;

public class EStatementsModel extends BaseModel
{
	/**
	 * Callbacks for getEStatements; on success the listener gets the response already taken out of
	 * its ResponseObjectResult envelope.
	 */
	public interface GetEStatementsListener
	{
		void onGetEstatementsSuccess(ViewEStatementsResponse response);
		
		void onGetEstatementsFailed(String message, ErrorObj errorObj);
	}
	
	/**
	 * Callbacks for updateAccountStatementsDelivery; unlike the other two, success passes the
	 * whole response body with no unwrapping.
	 */
	public interface UpdateAccountStatementsDeliveryListener
	{
		void onUpdateAccountStatementsDeliverySuccess(ResponseObjectResultDefault response);
		
		void onUpdateAccountStatementsDeliveryFailed(String message, ErrorObj errorObj);
	}
	
	/**
	 * Callbacks for getEStatementDocument; success passes only the document string, read two
	 * levels down from the body.
	 */
	public interface GetEStatementDocumentListener
	{
		void onGetEStatementDocumentSuccess(String eStatementDocument);
		
		void onGetEStatementDocumentFailed(String message, ErrorObj errorObj);
	}
	
	public void getEStatements(Integer serviceRequest, ViewEStatementsRequest request, final GetEStatementsListener listener)
	{
		BaseModelInterface<ResponseObjectResult<ViewEStatementsResponse>> baseModelInterface = new BaseModelInterface<ResponseObjectResult<ViewEStatementsResponse>>()
		{
			@Override
			public void onTaskFailed(String message, ErrorObj errorObj)
			{
				listener.onGetEstatementsFailed(message, errorObj);
			}
			
			@Override
			public void onTaskSuccess(Call<ResponseObjectResult<ViewEStatementsResponse>> call, Response<ResponseObjectResult<ViewEStatementsResponse>> response)
			{
				// Unwraps body().getResult(), so the listener sees the inner
				// ViewEStatementsResponse rather than the envelope.
				listener.onGetEstatementsSuccess(response.body().getResult());
			}
		};
		
		// The Call is built and run only inside this callback, once the service instance is handed
		// back; the same pattern repeats in the other two methods.
		NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.EStatementsInterface.class, interf ->
		{
			Call<ResponseObjectResult<ViewEStatementsResponse>> call = interf.getEStatements(request);
			// The adapter passed here is the only link between executeTask's outcome and the
			// caller's listener.
			executeTask(serviceRequest, call, baseModelInterface);
		});
	}
	
	public void updateAccountStatementsDelivery(Integer serviceRequest, UpdateAccountStatementsDeliveryRequest request, final UpdateAccountStatementsDeliveryListener UpdateAccountStatementsDeliveryListener)
	{
		BaseModelInterface<ResponseObjectResultDefault> baseModelInterface = new BaseModelInterface<ResponseObjectResultDefault>()
		{
			@Override
			public void onTaskFailed(String message, ErrorObj errorObj)
			{
				UpdateAccountStatementsDeliveryListener.onUpdateAccountStatementsDeliveryFailed(message, errorObj);
			}
			
			@Override
			public void onTaskSuccess(Call<ResponseObjectResultDefault> call, Response<ResponseObjectResultDefault> response)
			{
				UpdateAccountStatementsDeliveryListener.onUpdateAccountStatementsDeliverySuccess(response.body());
			}
		};
		
		NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.EStatementsInterface.class, interf ->
		{
			Call<ResponseObjectResultDefault> call = interf.updateAccountStatementsDelivery(request);
			executeTask(serviceRequest, call, baseModelInterface);
		});
	}
	
	public void getEStatementDocument(Integer serviceRequest, GetEStatementDocumentRequest request, final GetEStatementDocumentListener GetEStatementDocumentListener)
	{
		BaseModelInterface<ResponseObjectResult<GetEStatementDocumentResponse>> baseModelInterface = new BaseModelInterface<ResponseObjectResult<GetEStatementDocumentResponse>>()
		{
			@Override
			public void onTaskFailed(String message, ErrorObj errorObj)
			{
				GetEStatementDocumentListener.onGetEStatementDocumentFailed(message, errorObj);
			}
			
			@Override
			public void onTaskSuccess(Call<ResponseObjectResult<GetEStatementDocumentResponse>> call, Response<ResponseObjectResult<GetEStatementDocumentResponse>> response)
			{
				// Example: a body whose result holds a document string delivers just that string,
				// and both the envelope and the GetEStatementDocumentResponse are dropped.
				GetEStatementDocumentListener.onGetEStatementDocumentSuccess(response.body().getResult().getEStatementDocument());
			}
		};
		
		NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.EStatementsInterface.class, interf ->
		{
			Call<ResponseObjectResult<GetEStatementDocumentResponse>> call = interf.getEStatementDocument(request);
			executeTask(serviceRequest, call, baseModelInterface);
		});
	}
}
