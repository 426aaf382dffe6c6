/*
 * Argument for the simulateLogin call, which Gson writes under the keys Alias, Credentials,
 * AliasExtendedProperties and MessageType. The fields can only be set through the constructor and
 * there are no getters, so an instance is a fixed payload once built.
 */
package ca.com.melvono.celero.pbc.aliasrecovery.services.loginusername;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RecoverUsernameLoginRequest extends RequestObject {

    /**
     * Intended values for messageType, written unchanged into the MessageType key; the constructor
     * does not check that one of them is passed.
     */
    public static final String MESSAGE_EMAIL = "EMAIL";
    public static final String MESSAGE_SMS = "SMS";

    @SerializedName("Alias")
    private String username;

    @SerializedName("Credentials")
    private List<AuthCredential> authCredentials;

    @SerializedName("AliasExtendedProperties")
    private List<ExtendedProperty> aliasExtendedProperties;

    @SerializedName("MessageType")
    private String messageType;

    public RecoverUsernameLoginRequest(String username,
                                  List<AuthCredential> authCredentials,
                                  List<ExtendedProperty> aliasExtendedProperties,
                                  String messageType) {
        this.username = username;
        this.authCredentials = authCredentials;
        this.aliasExtendedProperties = aliasExtendedProperties;
        this.messageType = messageType;
    }
}
