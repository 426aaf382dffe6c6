/*
 * Holds a list of OtpType entries next to the error, status, extended properties and headers kept
 * by BaseOutput. It is built either from the list alone or from all five values; no network
 * response is read here.
 */
package com.obledor.android.core.model.output.manageOtp;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class GetOtpInfoOutput extends BaseOutput{

    private List<OtpType> otpInfoList;

    /**
     * Only the list is stored; the BaseOutput values are whatever its no-argument constructor
     * sets.
     */
    public GetOtpInfoOutput(List<OtpType> otpInfoList) {
        super();
        this.otpInfoList = otpInfoList;
    }

    public GetOtpInfoOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedPropertiesList, HashMap<String, List<String>> headers, List<OtpType> otpInfoList) {
        super(error, status, extendedPropertiesList, headers);
        this.otpInfoList = otpInfoList;
    }

    public List<OtpType> getOtpInfoList() {
        return otpInfoList;
    }

    public void setOtpInfoList(List<OtpType> otpInfoList) {
        this.otpInfoList = otpInfoList;
    }

    @Override
    public String toString() {
        return "GetOtpInfoOutput{" +
                "otpInfoList=" + otpInfoList +
                '}';
    }
}
