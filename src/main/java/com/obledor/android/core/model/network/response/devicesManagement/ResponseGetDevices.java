/*
 * Models the device list reply for Gson. ResponseObject carries the envelope, and the "Result" key
 * maps to a nested result whose "ListDevices" key holds DeviceDetailInfo entries. Devices are read
 * through getResult() and then getListDevices(), and null is possible at each step.
 */
package com.obledor.android.core.model.network.response.devicesManagement;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.devicesManagement.DeviceDetailInfo;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseGetDevices extends ResponseObject {

    @SerializedName("Result")
    private ResponseGetDevicesResult result;

    /**
     * Uses the five-argument super call, so this response takes no progress, request id or
     * reference.
     */
    public ResponseGetDevices(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ResponseGetDevicesResult result) {
        super(error, messages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseGetDevicesResult getResult() {
        return result;
    }

    public void setResult(ResponseGetDevicesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Only the result is printed; inherited envelope values do not appear.
        return "ResponseGetDevices{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so an instance is tied to an enclosing ResponseGetDevices.
     * It is created as outer.new ResponseGetDevicesResult(...).
     */
    public class ResponseGetDevicesResult extends ResponseResultObject{

        /**
         * Gson reads the device array from the "ListDevices" key into this list.
         */
        @SerializedName("ListDevices")
        private List<DeviceDetailInfo> listDevices;

        public ResponseGetDevicesResult(List<ExtendedPropertie> extendedProperties, List<DeviceDetailInfo> listDevices) {
            super(extendedProperties);
            this.listDevices = listDevices;
        }

        /**
         * Hands back the stored list, not a copy, so caller edits change this result.
         */
        public List<DeviceDetailInfo> getListDevices() {
            return listDevices;
        }

        public void setListDevices(List<DeviceDetailInfo> listDevices) {
            this.listDevices = listDevices;
        }

        @Override
        public String toString() {
            return "ResponseGetDevicesResult{" +
                    "listDevices=" + listDevices +
                    '}';
        }
    }
}
