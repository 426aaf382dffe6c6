/*
 * BaseInput that passes extra headers to the three-argument BaseInput constructor and keeps an
 * account number and currency, which CustomScheduleOrdersRequest copies into the request body.
 */
package ca.com.melvono.celero.pvt.transfers.scheduledOrders;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

/**
 * Input of the scheduled/recurring transfers and bill payments lists: the account they are read
 * for and its currency.
 */
public class CustomScheduledRecurringOrdersInput extends BaseInput {

    /**
     * Final and set once in the constructor; null values are kept as given.
     */
    private final String accountNumber;
    private final String currency;

    public CustomScheduledRecurringOrdersInput(Integer componentTag, List<ExtendedPropertie> extendedProperties,
                                               HashMap<String, String> customExtraHeaders, String accountNumber, String currency) {
        // customExtraHeaders go only to BaseInput; this class keeps no reference to them.
        super(componentTag, extendedProperties, customExtraHeaders);
        this.accountNumber = accountNumber;
        this.currency = currency;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getCurrency() {
        return currency;
    }
}
