/*
 * Callbacks for getting and updating the e-transfer profile, delivered through
 * ETransfersProfileView$$State. Loading calls come from BaseView.
 */
package ca.com.melvono.celero.pvt.etransfers;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface ETransfersProfileView extends BaseView {

	/**
	 * The wrapper or its result may be null. ETransfersBaseManager checks both before reading the
	 * Interac flag.
	 */
	void onGetETransfersProfileSuccess(ResponseObjectResult<ETransfersProfileDto> result);

	void onGetETransfersProfileFailed(String message, ErrorObj errorObj);

	/**
	 * Update success carries a credentials result, unlike the get success.
	 */
	void onUpdateETransfersProfileSuccess(ResponseObjectResultCredentials result);

	void onUpdateETransfersProfileFailed(String message, ErrorObj errorObj);

}
