/*
 * Builds a card list from a cards response, keeping the envelope data in BaseOutput and optionally
 * filtering to active cards.
 */
package com.obledor.android.core.model.output.creditCards;

import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's credit cards; with showOnlyActive, only the active ones (card status 1).
 */
public class ListCreditCardsOutput extends BaseOutput {

    private static final int ACTIVE_CARD_STATUS = 1;

    private ArrayList<Card> cards;

    public ListCreditCardsOutput(ResponseGenericCards response, Boolean showOnlyActive) {
        // Extended properties come from the result, so a missing result leaves them null.
        super(response.getError(), response.getStatus(), response.getResult() != null ? response.getResult().getExtendedProperties() : null, response.getHeaders());
        List<Card> all = response.getResult() != null ? response.getResult().getCards() : null;
        // No filtering when there is no list or showOnlyActive is null or false; a null list stays
        // null, and any other list is copied.
        if (all == null || !Boolean.TRUE.equals(showOnlyActive)) {
            this.cards = all == null ? null : new ArrayList<>(all);
        } else {
            this.cards = new ArrayList<>();
            for (Card card : all) {
                // Cards with a null status are dropped: statuses 1, 2 and null keep only the first
                // card.
                if (card.getCardStatus() != null && card.getCardStatus() == ACTIVE_CARD_STATUS) {
                    cards.add(card);
                }
            }
        }
    }

    public ArrayList<Card> getCards() {
        return cards;
    }
}
