/*
 * Request data for reading alert subscriptions: a customer number plus an AlertSubscription used
 * as the filter, with the component tag and extended properties handed to BaseInput.
 */
package com.obledor.android.core.model.input.alerts;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.alerts.AlertSubscription;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class AlertSubscriptionsInput extends BaseInput {

    private static final long serialVersionUID = 2595704329269749776L;

    private String customerNumber;
    private AlertSubscription filters;

    public AlertSubscriptionsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String customerNumber, AlertSubscription filters) {
        super(componentTag, extendedProperties);
        this.customerNumber = customerNumber;
        this.filters = filters;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    /**
     * The customer number is the only field that can change after construction, so a caller can
     * reuse the same filters for another customer.
     */
    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public AlertSubscription getFilters() {
        return filters;
    }
}
