/*
 * Puts the delivery-channel list from two different network responses, or from loose values, into
 * one BaseOutput result type, so callers read channels the same way whichever response produced
 * them. The response-based and all-values constructors pass error, status, extended properties and
 * headers on to BaseOutput and keep only the channel list here. The list-only constructor leaves
 * those BaseOutput values to BaseOutput's own no-argument constructor. The list is stored as given
 * and can be replaced later through the setter.
 */
package com.obledor.android.core.model.output.manageOtp;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.manageOtp.AccessCodeTypeDeliveryChannel;
import com.obledor.android.core.model.network.response.manageOtp.ResponseGetAccessCodeTypeDeliveryChannels;
import com.obledor.android.core.model.network.response.manageOtp.ResponseGetUserAvailableOtp;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class GetDeliveryChannelsOutput extends BaseOutput
{
	private List<AccessCodeTypeDeliveryChannel> accessCodeTypeDeliveryChannelsList;
	
	/**
	 * The channels come from the response's nested result object, so that result must be non-null;
	 * its extended properties go to BaseOutput with the error, status and headers.
	 */
	public GetDeliveryChannelsOutput(ResponseGetAccessCodeTypeDeliveryChannels response)
	{
		super(response.getError(), response.getStatus(), response.getResult().getExtendedProperties(), response.getHeaders());
		this.accessCodeTypeDeliveryChannelsList = response.getResult().getDeliveryChannels();
	}
	
	/**
	 * Here the result is itself the channel list, and this response offers no extended properties,
	 * so null is passed in their place.
	 */
	public GetDeliveryChannelsOutput(ResponseGetUserAvailableOtp response)
	{
		super(response.getError(), response.getStatus(), null, response.getHeaders());
		this.accessCodeTypeDeliveryChannelsList = response.getResult();
	}
	
	public GetDeliveryChannelsOutput(ErrorObj error, String status,
			List<ExtendedPropertie> extendedPropertiesList,
			HashMap<String, List<String>> headers,
			List<AccessCodeTypeDeliveryChannel> accessCodeTypeDeliveryChannelsList) {
		super(error, status, extendedPropertiesList, headers);
		this.accessCodeTypeDeliveryChannelsList = accessCodeTypeDeliveryChannelsList;
	}
	
	public GetDeliveryChannelsOutput(List<AccessCodeTypeDeliveryChannel> accessCodeTypeDeliveryChannelsList) {
		super();
		this.accessCodeTypeDeliveryChannelsList = accessCodeTypeDeliveryChannelsList;
	}

	public List<AccessCodeTypeDeliveryChannel> getAccessCodeTypeDeliveryChannelsList() {
		return accessCodeTypeDeliveryChannelsList;
	}

	public void setAccessCodeTypeDeliveryChannelsList(
			List<AccessCodeTypeDeliveryChannel> accessCodeTypeDeliveryChannelsList) {
		this.accessCodeTypeDeliveryChannelsList = accessCodeTypeDeliveryChannelsList;
	}

    @Override
	public String toString() {
		return "GetUserAvailableOtpOutput{" +
				"accessCodeTypeDeliveryChannelsList=" + accessCodeTypeDeliveryChannelsList +
				'}';
	}
}
