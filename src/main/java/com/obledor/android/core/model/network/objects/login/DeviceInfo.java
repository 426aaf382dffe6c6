/*
 * Describes the device for a login request: the static factory fills it from stored configuration
 * and device utilities, and jsonSerializable writes it out as a JSON string. The private key
 * constants feed both the Gson annotations and jsonSerializable, so both paths emit the same field
 * names as long as the constants stay the only place the keys are edited.
 */
package com.obledor.android.core.model.network.objects.login;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.utils.DeviceIdentificationUtils;
import com.obledor.android.core.utils.JSONUtils;

import org.json.JSONObject;

public class DeviceInfo {

    /**
     * Changing one of these constants renames the key in the Gson mapping and in the hand-built
     * JSON at the same time.
     */
    private static final String DEVICE_ID_KEY = "DeviceId";
    private static final String DEVICE_MODEL_KEY = "DeviceModel";
    private static final String DEVICE_FAMILY_KEY = "DeviceFamily";
    private static final String PUSH_TOKEN = "PushToken";
    private static final String DEVICE_APPLICATION = "DeviceApplication";

    @SerializedName(DEVICE_ID_KEY)
    private String deviceId;

    @SerializedName(DEVICE_MODEL_KEY)
    private String deviceModel;

    @SerializedName(DEVICE_FAMILY_KEY)
    private Integer deviceFamily;

    @SerializedName(PUSH_TOKEN)
    private String pushToken;

    @SerializedName(DEVICE_APPLICATION)
    private String deviceApplication;

    /**
     * Leaves deviceApplication null; use the five-argument form when that value is known.
     */
    public DeviceInfo(String deviceId, String deviceModel, Integer deviceFamily, String pushToken) {
        this.deviceId = deviceId;
        this.deviceModel = deviceModel;
        this.deviceFamily = deviceFamily;
        this.pushToken = pushToken;
    }

    public DeviceInfo(String deviceId, String deviceModel, Integer deviceFamily, String pushToken, String deviceApplication) {
        this.deviceId = deviceId;
        this.deviceModel = deviceModel;
        this.deviceFamily = deviceFamily;
        this.pushToken = pushToken;
        this.deviceApplication = deviceApplication;
    }

    /**
     * Reads the device id and sync push token from ConfigData, and the name and type from
     * DeviceIdentificationUtils, on each call, so the result reflects whatever those hold at that
     * moment; deviceFamily is always the literal 1 here.
     */
    public static DeviceInfo createDeviceInfoFromSession() {
        return new DeviceInfo(ConfigData.getDeviceId(),
                DeviceIdentificationUtils.getDeviceName(), 1, ConfigData.getSyncPushToken(), DeviceIdentificationUtils.getDeviceType());
    }

    public String getDeviceApplication() {
        return deviceApplication;
    }

    public Integer getDeviceFamily() {
        return deviceFamily;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getPushToken() {
        return pushToken;
    }

    /**
     * Builds the JSON by hand with org.json rather than Gson, putting all five keys through
     * JSONUtils.jsonPut, so how null values are written depends on that helper; it returns the
     * serialized text, not the JSONObject.
     */
    public String jsonSerializable() {
        JSONObject jsonObject = new JSONObject();

        JSONUtils.jsonPut(jsonObject, DEVICE_ID_KEY, deviceId);
        JSONUtils.jsonPut(jsonObject, DEVICE_FAMILY_KEY, deviceFamily);
        JSONUtils.jsonPut(jsonObject, DEVICE_MODEL_KEY, deviceModel);
        JSONUtils.jsonPut(jsonObject, PUSH_TOKEN, pushToken);
        JSONUtils.jsonPut(jsonObject, DEVICE_APPLICATION, deviceApplication);

        return jsonObject.toString();
    }

    public void setDeviceApplication(String deviceApplication) {
        this.deviceApplication = deviceApplication;
    }

    public void setDeviceFamily(Integer deviceFamily) {
        this.deviceFamily = deviceFamily;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    @Override
    public String toString() {
        return "DeviceInfo{" +
                "deviceId='" + deviceId + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", deviceFamily=" + deviceFamily +
                ", pushToken='" + pushToken + '\'' +
                ", deviceApplication='" + deviceApplication + '\'' +
                '}';
    }
}
