/*
 * Picks the first subscription whose identifier names social banking and parses its data string
 * with Gson into SocialBankingSubscriptionData. Only that first match is tried: if its data fails
 * to parse, the method returns null without looking at later entries.
 */
package com.obledor.android.core.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.obledor.android.core.model.network.objects.generic.SubscriptionObject;
import com.obledor.android.core.model.network.objects.socialBanking.SocialBankingSubscriptionData;

import java.util.List;
import java.util.Locale;

/**
 * Reads the subscriptions the server sends with the selected profile.
 */
public class SubscriptionsUtils {

    private static final String TAG = "SubscriptionsUtils";
    /**
     * This is compared against the identifier after it is lower-cased and its underscores are
     * removed.
     */
    private static final String SOCIAL_BANKING = "socialbanking";

    /**
     * The social-banking subscription (the one whose identifier names social banking), read from
     * its JSON data; null when there is none or it cannot be read.
     */
    public static SocialBankingSubscriptionData getSocialBankingSubscriptionData(List<SubscriptionObject> subscriptionObjects) {
        if (subscriptionObjects == null) {
            return null;
        }
        for (SubscriptionObject subscription : subscriptionObjects) {
            String identifier = subscription.getSubscriptionIdentifier();
            // For example, "SOCIAL_BANKING_V2" becomes "socialbankingv2", which contains the key,
            // so it matches; the key may appear anywhere in the identifier.
            if (identifier == null || !identifier.toLowerCase(Locale.ROOT).replace("_", "").contains(SOCIAL_BANKING)) {
                continue;
            }
            try {
                // Gson returns null for null or empty data, so that case also gives null without
                // throwing.
                return new Gson().fromJson(subscription.getSubscriptionData(), SocialBankingSubscriptionData.class);
            } catch (JsonParseException e) {
                LogUtils.e(TAG, "Error reading the social banking subscription", e);
                return null;
            }
        }
        return null;
    }
}
