/*
 * Generic over the view type, so subclasses get a typed view state from MvpPresenter. The only
 * thing it adds is a factory for permission checks.
 */
package com.obledor.android.core.features.presenters;

import android.Manifest;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.permissions.ValidatePermissions;

import moxy.MvpPresenter;

/**
 * Base of every presenter: the Moxy view state plus the permission check the requests rely on.
 */
public class BasePresenter<V extends BaseView> extends MvpPresenter<V> {

    /**
     * Builder for the permission check, with the network permissions every request needs as the
     * mandatory ones; callers add their own and set the listener.
     */
    public ValidatePermissions.Builder getValidatePermissions() {
        // A new builder is made on each call, so permissions that one caller adds never carry over
        // into another check.
        return new ValidatePermissions.Builder(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
    }
}
