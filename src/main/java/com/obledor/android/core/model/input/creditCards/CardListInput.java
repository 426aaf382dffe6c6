/*
 * Carries the request parameters for listing cards. The component tag, extended properties and
 * optional header go to BaseInput, and this class adds only a flag for limiting the list to active
 * cards.
 */
package com.obledor.android.core.model.input.creditCards;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class CardListInput extends BaseInput {

    /**
     * Boxed, so it can be null as well as true or false; neither constructor puts a default in its
     * place.
     */
    private Boolean showOnlyActive;

    public CardListInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Boolean showOnlyActive) {
        super(componentTag, extendedProperties);
        this.showOnlyActive = showOnlyActive;
    }

    public CardListInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> header, Boolean showOnlyActive) {
        super(componentTag, extendedProperties, header);
        this.showOnlyActive = showOnlyActive;
    }

    public Boolean getShowOnlyActive() {
        return showOnlyActive;
    }

    public void setShowOnlyActive(Boolean showOnlyActive) {
        this.showOnlyActive = showOnlyActive;
    }

    /**
     * Prints only the flag and none of the inherited fields.
     */
    @Override
    public String toString() {
        return "CardListInput{" +
                "showOnlyActive=" + showOnlyActive +
                '}';
    }
}
