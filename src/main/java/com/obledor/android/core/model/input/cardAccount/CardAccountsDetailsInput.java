/*
 * Carries the card account number needed to request that account's details, on top of the id and
 * extended properties that both constructors pass to BaseInput. The second constructor also passes
 * a parameters map.
 */
package com.obledor.android.core.model.input.cardAccount;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class CardAccountsDetailsInput extends BaseInput {
    private String cardAccountNumber;

    public CardAccountsDetailsInput(Integer id, List<ExtendedPropertie> extendedProperties, String cardAccountNumber) {
        super(id, extendedProperties);
        this.cardAccountNumber = cardAccountNumber;
    }

    public CardAccountsDetailsInput(Integer id, List<ExtendedPropertie> extendedProperties, HashMap<String, String> parameters, String cardAccountNumber) {
        super(id, extendedProperties, parameters);
        this.cardAccountNumber = cardAccountNumber;
    }

    public String getCardAccountNumber() {
        return cardAccountNumber;
    }

    public void setCardAccountNumber(String cardAccountNumber) {
        this.cardAccountNumber = cardAccountNumber;
    }

    /**
     * The output names only cardAccountNumber, so base-class values such as the id are not part of
     * the text.
     */
    @Override
    public String toString() {
        return "CardAccountsDetailsInput{" +
                "cardAccountNumber='" + cardAccountNumber + '\'' +
                '}';
    }
}
