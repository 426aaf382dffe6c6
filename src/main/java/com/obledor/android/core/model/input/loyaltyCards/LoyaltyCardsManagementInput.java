/*
 * Wraps one LoyaltyCard for a card management request, with the tag and extended properties given
 * to BaseInput.
 */
package com.obledor.android.core.model.input.loyaltyCards;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCard;

import java.util.List;

public class LoyaltyCardsManagementInput extends BaseInput {

    private static final long serialVersionUID = -4453489114852287851L;

    /**
     * Held by reference, so changes the caller makes to the card afterwards are seen by whoever
     * reads it from here.
     */
    private LoyaltyCard loyaltyCard;

    public LoyaltyCardsManagementInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, LoyaltyCard loyaltyCard) {
        super(componentTag, extendedProperties);
        this.loyaltyCard = loyaltyCard;
    }

    public LoyaltyCard getLoyaltyCard() {
        return loyaltyCard;
    }
}
