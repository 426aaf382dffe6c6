/*
 * Checks, with plain Gson and no Android runtime, how model and output classes read server JSON.
 * It covers which cards ListCreditCardsOutput keeps when asked for active ones only, and what it
 * returns when the response has no Result. It also covers how OtpReceiverTypeEnum maps numeric
 * ids, including unknown and null ones, and how SocialBankingSubscriptionData turns an absent or
 * present reason code into a NoAccessCode. Each test parses its own literal and asserts on
 * getters, so the tests share no state.
 */
package com.obledor.android.core.model.network;

import com.google.gson.Gson;
import com.obledor.android.core.model.network.objects.socialBanking.SocialBankingSubscriptionData;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;
import com.obledor.android.core.model.network.response.securityTokens.OtpReceiverTypeEnum;
import com.obledor.android.core.model.output.creditCards.ListCreditCardsOutput;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Rules the model classes apply to what the server sends.
 */
public class ModelRulesTest {

    /**
     * Three cards: one with status 1, one with status 3 and one with no CardStatus at all, so the
     * filter meets both a different value and a missing field.
     */
    private static final String CARDS = "{\"Status\":\"Ok\",\"Result\":{\"Cards\":["
            + "{\"CardNumber\":\"1111\",\"CardStatus\":1},"
            + "{\"CardNumber\":\"2222\",\"CardStatus\":3},"
            + "{\"CardNumber\":\"3333\"}]}}";

    @Test
    public void onlyActiveCardsAreListedWhenAsked() {
        ResponseGenericCards response = new Gson().fromJson(CARDS, ResponseGenericCards.class);

        // With the flag false no card is dropped, so all three come through.
        assertEquals(3, new ListCreditCardsOutput(response, false).getCards().size());
        // With the flag true only the status 1 card is kept, as the next two asserts show.
        ListCreditCardsOutput active = new ListCreditCardsOutput(response, true);
        assertEquals(1, active.getCards().size());
        assertEquals("1111", active.getCards().get(0).getCardNumber());
    }

    @Test
    public void responseWithoutResultListsNoCards() {
        ResponseGenericCards response = new Gson().fromJson("{\"Status\":\"Ok\"}", ResponseGenericCards.class);

        // The missing Result comes through as a null card list, not an empty one, so callers have
        // to check for null.
        assertNull(new ListCreditCardsOutput(response, true).getCards());
    }

    @Test
    public void otpDeliveryTypeIsReadFromItsId() {
        assertEquals(OtpReceiverTypeEnum.PHONE, OtpReceiverTypeEnum.getReceiverTypeById(1));
        assertEquals(OtpReceiverTypeEnum.EMAIL, OtpReceiverTypeEnum.getReceiverTypeById(2));
        // An id with no matching constant, and null as well, both fall back to UNKNOWN rather than
        // throwing.
        assertEquals(OtpReceiverTypeEnum.UNKNOWN, OtpReceiverTypeEnum.getReceiverTypeById(99));
        assertEquals(OtpReceiverTypeEnum.UNKNOWN, OtpReceiverTypeEnum.getReceiverTypeById(null));
    }

    @Test
    public void subscriptionCheckWithoutAReasonCodeHasNoReason() {
        SocialBankingSubscriptionData closed = new Gson().fromJson("{\"AvailableForSubscribe\":false}", SocialBankingSubscriptionData.class);
        // The reason is read from the lowercase key noAvailableReason, unlike the capitalised
        // AvailableForSubscribe, and code 1 maps to IS_CORPORATE.
        SocialBankingSubscriptionData corporate = new Gson().fromJson("{\"AvailableForSubscribe\":false,\"noAvailableReason\":1}", SocialBankingSubscriptionData.class);

        // An absent reason code gives null, not a default NoAccessCode.
        assertNull(closed.getNoAvailableReason());
        assertEquals(SocialBankingSubscriptionData.NoAccessCode.IS_CORPORATE, corporate.getNoAvailableReason());
    }
}
