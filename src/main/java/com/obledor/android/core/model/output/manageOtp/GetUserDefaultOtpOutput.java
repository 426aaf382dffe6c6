/*
 * Reduces a default-OTP response to the single delivery channel id it names, keeping the
 * response's error, status and headers and the channel's extended properties in BaseOutput.
 */
package com.obledor.android.core.model.output.manageOtp;

import com.obledor.android.core.model.network.response.manageOtp.ResponseGetUserDefaultOtp;
import com.obledor.android.core.model.output.BaseOutput;

public class GetUserDefaultOtpOutput extends BaseOutput
{
	private int deliveryChannelId;

	
	/**
	 * Both the extended properties and the id are read through getCustomerOtpDeliveryChannel(), so
	 * that object must be non-null.
	 */
	public GetUserDefaultOtpOutput(ResponseGetUserDefaultOtp response)
	{
		super(response.getError(), response.getStatus(), response.getCustomerOtpDeliveryChannel().getExtendedProperties(), response.getHeaders());
		this.deliveryChannelId = response.getCustomerOtpDeliveryChannel().getDeliveryChannelId();
	}

    public int getDeliveryChannelId() {
        return deliveryChannelId;
    }

    public void setDeliveryChannelId(int deliveryChannelId) {
        this.deliveryChannelId = deliveryChannelId;
    }

    @Override
    public String toString() {
        return "GetUserDefaultOtpOutput{" +
                "deliveryChannelId=" + deliveryChannelId +
                '}';
    }
}
