/*
 * Wraps one AlertNotificationSubscription as the request data for subscribing an account to
 * notifications, passing the component tag and extended properties up to BaseInput; the wrapped
 * object is kept by reference and returned as is.
 */
package com.obledor.android.core.model.input.alerts;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.alerts.AlertNotificationSubscription;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class SubscribeNotificationsAccountPresenterInput extends BaseInput {

    private static final long serialVersionUID = -486662099198224716L;

    private AlertNotificationSubscription input;

    public SubscribeNotificationsAccountPresenterInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, AlertNotificationSubscription input) {
        super(componentTag, extendedProperties);
        this.input = input;
    }

    public AlertNotificationSubscription getInput() {
        return input;
    }
}
