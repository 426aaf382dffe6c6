/*
 * Collects what a login workflow step yields, namely allowed credential types, biometric kind,
 * display name, user picture, first-login flag, username, token and OTP delivery details, in one
 * Serializable object. Most fields go through default Java serialization; the picture, a transient
 * Bitmap, is appended by writeObject after those fields as a length-prefixed PNG and rebuilt by
 * readObject, so the two methods must write and read in the same order. The nested BiometricType
 * enum maps numeric type ids to biometric kinds.
 */
package com.obledor.android.core.model.output.loginWorkflow;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;

import com.obledor.android.core.model.network.response.securityTokens.OtpReceiverTypeEnum;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

public class LoginAuthenticationOutput implements Serializable {

    public enum BiometricType {
        Fingerprint(30),
        Facial(50),
        Voice(51);

        private int id;

        BiometricType(int id) {
            this.id = id;
        }

        /**
         * Linear scan over values(); for example 50 returns Facial, while an id with no match,
         * such as 40, returns null, so callers must handle null.
         */
        @Nullable
        public static BiometricType getCredentialType(int id) {
            for (BiometricType credentialType : values()) {
                if (credentialType.getTypeId() == id)
                    return credentialType;
            }
            return null;
        }

        public int getTypeId() {
            return id;
        }
    }

    private List<LoginWorkflowCredentialType> loginCredentialTypeList = null;
    private BiometricType biometricType = null;
    private String customUserFullName = null;
    /**
     * Bitmap does not implement Serializable, so the picture is written as PNG bytes by writeObject.
     */
    private transient Bitmap userPicture = null;
    private boolean isFirstLogin = false;
    private String username = null;
    private String token = null;
    /**
     * Not set by the all-values constructor, so it stays null unless setMaskedOtpReceiver is
     * called; it is still serialized and printed by toString.
     */
    @Deprecated
    private String maskedOtpReceiver = null;
    /**
     * Starts as UNKNOWN rather than null, but the all-values constructor copies its argument as
     * is, so a null otpType can still be stored.
     */
    private OtpReceiverTypeEnum otpType = OtpReceiverTypeEnum.UNKNOWN;
    private String otpReceiver = null;

    /**
     * Leaves every field at its initializer; values are then filled in through the setters.
     */
    public LoginAuthenticationOutput(){
    }

    public LoginAuthenticationOutput(List<LoginWorkflowCredentialType> loginCredentialTypeList, BiometricType biometricType, String customUserFullName, Bitmap userPicture, boolean isFirstLogin, String username, String token, OtpReceiverTypeEnum otpType, String otpReceiver) {
        this.loginCredentialTypeList = loginCredentialTypeList;
        this.biometricType = biometricType;
        this.customUserFullName = customUserFullName;
        this.userPicture = userPicture;
        this.isFirstLogin = isFirstLogin;
        this.username = username;
        this.token = token;
        this.otpType = otpType;
        this.otpReceiver = otpReceiver;
    }

    public BiometricType getBiometricType() {
        return biometricType;
    }

    public String getCustomUserFullName() {
        return customUserFullName;
    }

    public List<LoginWorkflowCredentialType> getLoginCredentialTypeList() {
        return loginCredentialTypeList;
    }

    @Deprecated
    public String getMaskedOtpReceiver() {
        return maskedOtpReceiver;
    }

    public String getOtpReceiver() {
        return otpReceiver;
    }

    public OtpReceiverTypeEnum getOtpType() {
        return otpType;
    }

    public String getToken() {
        return token;
    }

    public Bitmap getUserPicture() {
        return userPicture;
    }

    public String getUsername() {
        return username;
    }

    public boolean isFirstLogin() {
        return isFirstLogin;
    }

    public void setBiometricType(BiometricType biometricType) {
        this.biometricType = biometricType;
    }

    public void setCustomUserFullName(String customUserFullName) {
        this.customUserFullName = customUserFullName;
    }

    public void setFirstLogin(boolean firstLogin) {
        isFirstLogin = firstLogin;
    }

    public void setLoginCredentialTypeList(List<LoginWorkflowCredentialType> loginCredentialTypeList) {
        this.loginCredentialTypeList = loginCredentialTypeList;
    }

    @Deprecated
    public void setMaskedOtpReceiver(String maskedOtpReceiver) {
        this.maskedOtpReceiver = maskedOtpReceiver;
    }

    public void setOtpReceiver(String otpReceiver) {
        this.otpReceiver = otpReceiver;
    }

    public void setOtpType(OtpReceiverTypeEnum otpType) {
        this.otpType = otpType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserPicture(Bitmap userPicture) {
        this.userPicture = userPicture;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Writes all non-transient fields first; readObject reads them back with defaultReadObject
        // before it reads the picture.
        out.defaultWriteObject();
        if (userPicture == null) {
            // -1 marks a missing picture so readObject knows no bytes follow; zero and above are
            // byte counts.
            out.writeInt(-1);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output; the byte count
        // goes before the bytes so the reader can allocate an exact buffer.
        userPicture.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        out.writeInt(bytes.size());
        out.write(bytes.toByteArray());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        int length = in.readInt();
        // A negative length, written only as -1, leaves userPicture null, as defaultReadObject
        // does not restore transient fields; readFully throws EOFException if the stream ends
        // before length bytes arrive.
        if (length >= 0) {
            byte[] data = new byte[length];
            in.readFully(data);
            // decodeByteArray returns null when the bytes cannot be decoded, so the picture can
            // still be null after a non-negative length.
            userPicture = BitmapFactory.decodeByteArray(data, 0, length);
        }
    }

    @Override
    public String toString() {
        return "LoginAuthenticationOutput{" +
                "loginCredentialTypeList=" + loginCredentialTypeList +
                ", biometricType=" + biometricType +
                ", customUserFullName='" + customUserFullName + '\'' +
                ", userPicture=" + userPicture +
                ", isFirstLogin=" + isFirstLogin +
                ", username='" + username + '\'' +
                ", token='" + token + '\'' +
                ", maskedOtpReceiver='" + maskedOtpReceiver + '\'' +
                ", otpType=" + otpType +
                ", otpReceiver='" + otpReceiver + '\'' +
                '}';
    }
}
