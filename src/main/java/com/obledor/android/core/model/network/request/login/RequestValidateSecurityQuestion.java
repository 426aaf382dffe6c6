/*
 * Sends a security question answer together with the question's key and the device details, and
 * passes the extended properties to RequestObject. The getters and setters store and return values
 * unchanged, and no trimming or case handling of the answer happens here.
 */
package com.obledor.android.core.model.network.request.login;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.login.DeviceInfo;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestValidateSecurityQuestion extends RequestObject {

    /**
     * Fixes the version id that Java serialization compares when reading an instance back;
     * changing it makes earlier serialized data fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 3314289234172979186L;

    @SerializedName("Answer")
    private String answer;

    @SerializedName("QuestionKey")
    private String questionKey;

    @SerializedName("DeviceInfo")
    private DeviceInfo deviceInfo;

    /**
     * Stores each argument as given, with no check that answer or questionKey is non-null or
     * non-empty.
     */
    public RequestValidateSecurityQuestion(List<ExtendedPropertie> extendedProperties, String answer, String questionKey, DeviceInfo deviceInfo) {
        super(extendedProperties);
        this.answer = answer;
        this.questionKey = questionKey;
        this.deviceInfo = deviceInfo;
    }

    public String getAnswer() {
        return answer;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public String getQuestionKey() {
        return questionKey;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setQuestionKey(String questionKey) {
        this.questionKey = questionKey;
    }

    @Override
    public String toString() {
        // Covers only the three fields declared here, not the inherited extended properties.
        return "RequestValidateSecurityQuestion{" +
                "answer='" + answer + '\'' +
                ", questionKey='" + questionKey + '\'' +
                ", deviceInfo=" + deviceInfo +
                '}';
    }
}
