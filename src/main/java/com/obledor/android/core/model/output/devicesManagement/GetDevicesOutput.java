/*
 * Carries a list of device detail records, with the common error, status, extended-property and
 * header values forwarded to BaseOutput.
 */
package com.obledor.android.core.model.output.devicesManagement;

import com.obledor.android.core.model.network.objects.devicesManagement.DeviceDetailInfo;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class GetDevicesOutput extends BaseOutput {

    /**
     * The list is stored by reference as given, and a null list from the constructor or setter
     * stays null, in which case toString prints listDevices=null.
     */
    private List<DeviceDetailInfo> listDevices;

    public GetDevicesOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, List<DeviceDetailInfo> listDevices) {
        super(error, status, extendedProperties, headers);
        this.listDevices = listDevices;
    }

    public List<DeviceDetailInfo> getListDevices() {
        return listDevices;
    }

    public void setListDevices(List<DeviceDetailInfo> listDevices) {
        this.listDevices = listDevices;
    }

    /**
     * Inherited response fields are left out of the text.
     */
    @Override
    public String toString() {
        return "GetDevicesOutput{" +
                "listDevices=" + listDevices +
                '}';
    }
}
