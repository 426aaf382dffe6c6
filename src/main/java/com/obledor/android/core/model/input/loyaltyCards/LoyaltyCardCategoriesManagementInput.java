/*
 * Wraps one LoyaltyCardCategory for a category management request, with the tag and extended
 * properties given to BaseInput.
 */
package com.obledor.android.core.model.input.loyaltyCards;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCardCategory;

import java.util.List;

public class LoyaltyCardCategoriesManagementInput extends BaseInput {

    private static final long serialVersionUID = 3053798222036101048L;

    /**
     * The object passed in is kept by reference, so later changes the caller makes to it show
     * through getLoyaltyCardCategory.
     */
    private LoyaltyCardCategory loyaltyCardCategory;

    public LoyaltyCardCategoriesManagementInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, LoyaltyCardCategory loyaltyCardCategory) {
        super(componentTag, extendedProperties);
        this.loyaltyCardCategory = loyaltyCardCategory;
    }

    public LoyaltyCardCategory getLoyaltyCardCategory() {
        return loyaltyCardCategory;
    }
}
