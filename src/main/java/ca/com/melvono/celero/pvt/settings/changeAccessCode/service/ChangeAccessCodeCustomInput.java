/*
 * Builds the request body for an access code change: an alias, the old and new codes, and a code
 * type id. Gson writes each field under its @SerializedName key, so renaming a Java field does not
 * change the key that is sent. The full constructor passes transaction metadata to
 * BaseTransactionInput and stores the codes as given. The short constructor encrypts each code
 * with FetchSecretTask.encryptPasswordInteractionID and trims the result before storing it.
 */
package ca.com.melvono.celero.pvt.settings.changeAccessCode.service;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.security.FetchSecretTask;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ChangeAccessCodeCustomInput extends BaseTransactionInput {

    @SerializedName("Alias")
    private String alias;
    @SerializedName("OldAcessCode")
    private String oldAccessCode;
    @SerializedName("newAcessCode")
    private String newAccessCode;
    @SerializedName("AccessCodeTypeId")
    private int accessCodeId;


    /**
     * The codes are stored exactly as passed, with no encryption or trimming, so a caller using
     * this constructor must supply them already in the form the service expects.
     */
    public ChangeAccessCodeCustomInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> applicationProperties, String clientId, String externalReference, ScheduleInput schedule, String moduleType, String sourceType, String targetType, Date scheduleDate, String alias, String oldAccessCode, String newAccessCode, int accessCodeId) {
        super(componentTag, extendedProperties, applicationProperties, clientId, externalReference, schedule, moduleType, sourceType, targetType, scheduleDate);
        this.alias = alias;
        this.oldAccessCode = oldAccessCode;
        this.newAccessCode = newAccessCode;
        this.accessCodeId = accessCodeId;
    }

    /**
     * Each code is encrypted first and then trimmed, so any whitespace in the encrypted output is
     * removed, while whitespace in the plain code is kept. The base class fields are left to its
     * no-argument constructor.
     */
    public ChangeAccessCodeCustomInput(String alias, String oldAccessCode, String newAccessCode, int accessCodeId) {
        this.alias = alias;
        this.oldAccessCode = FetchSecretTask.encryptPasswordInteractionID(oldAccessCode).trim();
        this.newAccessCode = FetchSecretTask.encryptPasswordInteractionID(newAccessCode).trim();
        this.accessCodeId = accessCodeId;
    }

    public int getAccessCodeId() {
        return accessCodeId;
    }

    public String getNewAccessCode() {
        return newAccessCode;
    }

    public String getOldAccessCode() {
        return oldAccessCode;
    }

    public void setAccessCodeId(int accessCodeId) {
        this.accessCodeId = accessCodeId;
    }

    /**
     * Stores the value as given and skips the encryption that the short constructor applies.
     */
    public void setNewAccessCode(String newAccessCode) {
        this.newAccessCode = newAccessCode;
    }

    public void setOldAccessCode(String oldAccessCode) {
        this.oldAccessCode = oldAccessCode;
    }
}
