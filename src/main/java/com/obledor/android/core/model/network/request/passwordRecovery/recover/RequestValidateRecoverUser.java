/*
 * Carries one RecoverData object as the body of a recover-user validation, under the Gson key
 * RecoverData.
 */
package com.obledor.android.core.model.network.request.passwordRecovery.recover;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.RecoverData;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestValidateRecoverUser extends RequestObject {
    /**
     * Constant used by Java serialization; altering it breaks reading back instances written with
     * the old value.
     */
    private static final long serialVersionUID = -9041380568938395555L;
    @SerializedName("RecoverData")
    private RecoverData recoverData;

    public RequestValidateRecoverUser(RecoverData recoverData) {
        // Null goes to RequestObject as the extended properties, which this overload never takes.
        super(null);
        this.recoverData = recoverData;
    }

    public RequestValidateRecoverUser(List<ExtendedPropertie> extendedProperties, RecoverData recoverData) {
        super(extendedProperties);
        this.recoverData = recoverData;
    }

    public RecoverData getRecoverData() {
        return recoverData;
    }

    public void setRecoverData(RecoverData recoverData) {
        this.recoverData = recoverData;
    }

    @Override
    public String toString() {
        // Shows only recoverData, printed through its own toString, or null when unset.
        return "RequestValidateRecoverUser{" +
                "recoverData=" + recoverData +
                '}';
    }
}
