/*
 * Carries an alias value and a list of alias-specific extended properties for a request about the
 * credentials available to that alias, besides the request id and general extended properties
 * given to BaseInput. The base list uses ExtendedPropertie while the alias list uses
 * ExtendedProperty, so the two lists cannot be swapped. The second constructor also hands
 * access-token headers to BaseInput.
 */
package com.obledor.android.core.model.input.login;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;

import java.util.HashMap;
import java.util.List;

public class AliasAvailableCredentialsInput extends BaseInput {

    private String aliasValue;
    /**
     * The list reference is stored as given, so later changes the caller makes to that list show
     * through the getter.
     */
    private List<ExtendedProperty> aliasExtendedProperties;

    public AliasAvailableCredentialsInput(Integer requestId, List<ExtendedPropertie> extendedProperties, String aliasValue, List<ExtendedProperty> aliasExtendedProperties) {
        super(requestId, extendedProperties);
        this.aliasValue = aliasValue;
        this.aliasExtendedProperties = aliasExtendedProperties;
    }

    public AliasAvailableCredentialsInput(Integer requestId, List<ExtendedPropertie> extendedProperties, HashMap<String, String> accessTokenRequestHeaders, String aliasValue, List<ExtendedProperty> aliasExtendedProperties) {
        super(requestId, extendedProperties, accessTokenRequestHeaders);
        this.aliasValue = aliasValue;
        this.aliasExtendedProperties = aliasExtendedProperties;
    }

    public List<ExtendedProperty> getAliasExtendedProperties() {
        return aliasExtendedProperties;
    }

    public String getAliasValue() {
        return aliasValue;
    }

    public void setAliasExtendedProperties(List<ExtendedProperty> aliasExtendedProperties) {
        this.aliasExtendedProperties = aliasExtendedProperties;
    }

    public void setAliasValue(String aliasValue) {
        this.aliasValue = aliasValue;
    }

    /**
     * The alias property list is printed through its own toString, and a null list prints as
     * "null".
     */
    @Override
    public String toString() {
        return "AliasAvailableCredentialsInput{" +
                "aliasValue='" + aliasValue + '\'' +
                ", aliasExtendedProperties=" + aliasExtendedProperties +
                '}';
    }
}
