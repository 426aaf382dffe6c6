/*
 * Callbacks through which a presenter reports the outcome of loyalty card and card category
 * requests to a screen. Adds, updates and deletes of both cards and categories each have a success
 * method taking a list and a failure method taking a message and an ErrorObj. Fetches pass back a
 * LoyaltyCardsPresenter.Filters value alongside the data.
 */
package com.obledor.android.core.features.views.loyaltyCards;

import com.obledor.android.core.features.presenters.loyaltyCards.LoyaltyCardsPresenter;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCard;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCardCategory;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Screen contract of the LoyaltyCards requests; loading calls come from BaseView.
 */
public interface LoyaltyCardsView extends BaseView {

    void onAddLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> loyaltyCardCategories);

    void onAddLoyaltyCardCategoryFailed(String serverError, ErrorObj errorObj);

    void onUpdateLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> loyaltyCardCategories);

    void onUpdateLoyaltyCardCategoryFailed(String serverError, ErrorObj errorObj);

    void onDeleteLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> loyaltyCardCategories);

    void onDeleteLoyaltyCardCategoryFailed(String serverError, ErrorObj errorObj);

    /**
     * The Filters value comes back next to the list, so the receiver can tell which filter the
     * categories belong to.
     */
    void onGetLoyaltyCardCategoriesSuccess(ArrayList<LoyaltyCardCategory> cards, LoyaltyCardsPresenter.Filters filter);

    void onAddLoyaltyCardSuccess(ArrayList<LoyaltyCard> cards);

    void onAddLoyaltyCardFailed(String serverError, ErrorObj errorObj);

    void onUpdateLoyaltyCardSuccess(ArrayList<LoyaltyCard> cards);

    void onUpdateLoyaltyCardFailed(String serverError, ErrorObj errorObj);

    void onDeleteLoyaltyCardSuccess(ArrayList<LoyaltyCard> cards);

    void onDeleteLoyaltyCardFailed(String serverError, ErrorObj errorObj);

    /**
     * Besides the Filters value, card fetch results carry a category UUID, tying the list to one
     * category.
     */
    void onGetLoyaltyCardsSuccess(ArrayList<LoyaltyCard> cards, LoyaltyCardsPresenter.Filters filter, UUID categoryUUID);

    /**
     * Unlike the other callbacks, this delivers a single category instead of a list, and it has no
     * paired failure method.
     */
    void onGetLoyaltyCardCategoryByCategoryId(LoyaltyCardCategory loyaltyCardCategory);

    void onGetLoyaltyCardsFailed(String message, ErrorObj errorObj);
}
