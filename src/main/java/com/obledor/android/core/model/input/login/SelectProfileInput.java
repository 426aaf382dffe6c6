/*
 * Carries the chosen user profile, optionally with a list of profile-specific extended properties,
 * on top of the request id and extended properties given to BaseInput. The four constructors cover
 * two choices: whether that extra list is given, and whether access-token headers go to BaseInput.
 * When the list is omitted it stays null until setSelectProfileExtendedProperties is called.
 * Nothing is copied or checked, so the profile and list are the caller's own objects.
 */
package com.obledor.android.core.model.input.login;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;
import com.obledor.android.core.model.network.objects.login.UserProfile;

import java.util.HashMap;
import java.util.List;

public class SelectProfileInput extends BaseInput
{
    private UserProfile userProfile;
    /**
     * Null unless passed to one of the two longer constructors or set later, so readers of the
     * getter must allow for null.
     */
    private List<ExtendedProperty> selectProfileExtendedProperties;

    public SelectProfileInput(Integer requestId, List<ExtendedPropertie> extendedProperties, UserProfile userProfile) {
        super(requestId, extendedProperties);
        this.userProfile = userProfile;
    }

    public SelectProfileInput(Integer requestId, List<ExtendedPropertie> extendedProperties, UserProfile userProfile, List<ExtendedProperty> selectProfileExtendedProperties) {
        super(requestId, extendedProperties);
        this.userProfile = userProfile;
        this.selectProfileExtendedProperties = selectProfileExtendedProperties;
    }

    public SelectProfileInput(Integer requestId, List<ExtendedPropertie> extendedProperties, HashMap<String, String> accessTokenRequestHeaders, UserProfile userProfile) {
        super(requestId, extendedProperties, accessTokenRequestHeaders);
        this.userProfile = userProfile;
    }

    public SelectProfileInput(Integer requestId, List<ExtendedPropertie> extendedProperties, HashMap<String, String> accessTokenRequestHeaders, UserProfile userProfile, List<ExtendedProperty> selectProfileExtendedProperties) {
        super(requestId, extendedProperties, accessTokenRequestHeaders);
        this.userProfile = userProfile;
        this.selectProfileExtendedProperties = selectProfileExtendedProperties;
    }

    public List<ExtendedProperty> getSelectProfileExtendedProperties() {
        return selectProfileExtendedProperties;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setSelectProfileExtendedProperties(List<ExtendedProperty> selectProfileExtendedProperties) {
        this.selectProfileExtendedProperties = selectProfileExtendedProperties;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    /**
     * The profile and the list are printed through their own toString methods; BaseInput fields
     * are omitted.
     */
    @Override
    public String toString() {
        return "SelectProfileInput{" +
                "userProfile=" + userProfile +
                ", selectProfileExtendedProperties=" + selectProfileExtendedProperties +
                '}';
    }
}
