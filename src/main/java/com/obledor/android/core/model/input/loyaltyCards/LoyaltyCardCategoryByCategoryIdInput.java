/*
 * Selects one loyalty card category by its id, held as a string, with the tag and extended
 * properties passed to BaseInput.
 */
package com.obledor.android.core.model.input.loyaltyCards;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class LoyaltyCardCategoryByCategoryIdInput extends BaseInput {

    private static final long serialVersionUID = 642697549930582643L;

    /**
     * Stored exactly as given, so an empty or null id is not rejected here.
     */
    private String categoryId;

    public LoyaltyCardCategoryByCategoryIdInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String categoryId) {
        super(componentTag, extendedProperties);
        this.categoryId = categoryId;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
