/*
 * Request body that asks for a user's security-question status, keyed by the alias sent as
 * "UserAlias" next to the extended properties handed to RequestObject.
 */
package com.obledor.android.core.model.network.request.login;

import com.google.gson.annotations.SerializedName;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestUserSecurityQuestionStatus extends RequestObject {

    private static final long serialVersionUID = -1213687285477698460L;

    @SerializedName("UserAlias")
    private String userAlias;

    /**
     * Extended properties go to the parent first; the alias is stored exactly as given, with no
     * trimming or null check.
     */
    public RequestUserSecurityQuestionStatus(List<ExtendedPropertie> extendedProperties, String userAlias) {
        super(extendedProperties);
        this.userAlias = userAlias;
    }
}
