/*
 * Request input for the detail of one scheduled order, keyed by a BigDecimal id set in the
 * constructor after the tag and extended properties go to BaseInput.
 */
package com.obledor.android.core.model.input.scheduled;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.math.BigDecimal;
import java.util.List;

public class ScheduledOrdersDetailInput extends BaseInput {

    private static final long serialVersionUID = 3671182667612940555L;

    private BigDecimal scheduledId;

    public ScheduledOrdersDetailInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, BigDecimal scheduledId) {
        super(componentTag, extendedProperties);
        this.scheduledId = scheduledId;
    }

    /**
     * Returns the same BigDecimal instance passed to the constructor.
     */
    public BigDecimal getScheduledId() {
        return scheduledId;
    }
}
