/*
 * Edits the locally cached loyalty cards and card categories; none of this class's methods send a
 * network request. Each constructor sets just one of the eight listener fields, so an instance
 * serves the operation whose listener it was built with. updateLoyaltyCard and
 * updateLoyaltyCardCategory read the cached list from DataCacheData and replace the entry with the
 * same UUID. They then write the list back and report either success with the written list or a
 * generic error.
 */
package core;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCard;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCardCategory;

import app.network.api.AppResources;

import java.util.ArrayList;

public final class LoyaltyCardsModel extends BaseModel {

    /**
     * Only the field that matches the constructor used is set; the other seven stay null.
     */
    public AddLoyaltyCardListener addCardListener;
    public AddLoyaltyCategoryListener addCategoryListener;
    public LoyaltyCardsListener loyaltyCardsListener;
    public UpdateLoyaltyCategoryListener updateCategoryListener;
    public DeleteLoyaltyCategoryListener deleteCategoryListener;
    public UpdateLoyaltyCardListener updateCardListener;
    public LoyaltyCategoriesListener categoriesListener;
    public DeleteLoyaltyCardListener deleteCardListener;

    public LoyaltyCardsModel(AddLoyaltyCategoryListener listener) {
        this.addCategoryListener = listener;
    }

    public LoyaltyCardsModel(AddLoyaltyCardListener listener) {
        this.addCardListener = listener;
    }

    public LoyaltyCardsModel(LoyaltyCardsListener listener) {
        this.loyaltyCardsListener = listener;
    }

    public LoyaltyCardsModel(LoyaltyCategoriesListener listener) {
        this.categoriesListener = listener;
    }

    public LoyaltyCardsModel(UpdateLoyaltyCategoryListener listener) {
        this.updateCategoryListener = listener;
    }

    public LoyaltyCardsModel(UpdateLoyaltyCardListener listener) {
        this.updateCardListener = listener;
    }

    public LoyaltyCardsModel(DeleteLoyaltyCategoryListener listener) {
        this.deleteCategoryListener = listener;
    }

    public LoyaltyCardsModel(DeleteLoyaltyCardListener listener) {
        this.deleteCardListener = listener;
    }

    /**
     * Precondition: the model was built with an UpdateLoyaltyCardListener, because both outcomes
     * call updateCardListener. Cards are matched by getLoyaltyCardUUID(), and only the first match
     * is replaced in place before the loop stops.
     */
    public void updateLoyaltyCard(LoyaltyCard loyaltyCard) {
        ArrayList<LoyaltyCard> loyaltyCards = DataCacheData.getLoyaltyCards();
        // If a cached list exists but no UUID matches, the list is written back unchanged and
        // still reported as success.
        if (loyaltyCards != null) {
            for (int i = 0; i < loyaltyCards.size(); i++) {
                // Example: with cached UUIDs a, b, c, an update for b replaces index 1 and leaves
                // a and c untouched.
                if (loyaltyCards.get(i).getLoyaltyCardUUID().equals(loyaltyCard.getLoyaltyCardUUID())) {
                    loyaltyCards.set(i, loyaltyCard);
                    break;
                }
            }
        } else {
            // When nothing is cached yet, the stored list holds only this card.
            loyaltyCards = new ArrayList<>();
            loyaltyCards.add(loyaltyCard);
        }

        // The key is the logged-in username plus a fixed suffix, so each username gets its own
        // stored list.
        if (DataCacheData.storeObject(CustomLogin.getUsername() + "_loyaltyCardsList", loyaltyCards)) {
            updateCardListener.onUpdateLoyaltyCardSuccess(loyaltyCards);
        } else {
            // Runs when storeObject returns false: the same localized generic message goes into
            // the ErrorObj and is also passed as the error text.
            ErrorObj error = new ErrorObj("11", null, AppResources.getAppResources().getString(R.string.error_generic_server_error_message), null, false);
            updateCardListener.onUpdateLoyaltyCardFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), error);
        }
    }

    /**
     * Same flow as updateLoyaltyCard, but for categories: entries are matched by getCategoryUUID()
     * and the model must hold an updateCategoryListener.
     */
    public void updateLoyaltyCardCategory(LoyaltyCardCategory loyaltyCardCategory) {
        ArrayList<LoyaltyCardCategory> loyaltyCardCategories = DataCacheData.getLoyaltyCardCategories();
        if (loyaltyCardCategories != null) {
            for (int i = 0; i < loyaltyCardCategories.size(); i++) {
                if (loyaltyCardCategories.get(i).getCategoryUUID().equals(loyaltyCardCategory.getCategoryUUID())) {
                    loyaltyCardCategories.set(i, loyaltyCardCategory);
                    break;
                }
            }
        } else {
            loyaltyCardCategories = new ArrayList<>();
            loyaltyCardCategories.add(loyaltyCardCategory);
        }
        // Categories are saved with saveLoyaltyCardCategories rather than with storeObject and a
        // username key.
        if (DataCacheData.saveLoyaltyCardCategories(loyaltyCardCategories)) {
            updateCategoryListener.onUpdateLoyaltyCardCategorySuccess(loyaltyCardCategories);
        } else {
            ErrorObj error = new ErrorObj("11", null, AppResources.getAppResources().getString(R.string.error_generic_server_error_message), null, false);
            updateCategoryListener.onUpdateLoyaltyCardCategoryFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), error);
        }
    }

    /**
     * Receives the card list and has no failure callback.
     */
    public interface LoyaltyCardsListener {
        void onGetLoyaltyCards(ArrayList<LoyaltyCard> loyaltyCard);
    }

    /**
     * The add, update and delete listeners share one shape: success gets the full resulting list,
     * and failure gets a message and an ErrorObj.
     */
    public interface AddLoyaltyCardListener {
        void onAddLoyaltyCardSuccess(ArrayList<LoyaltyCard> loyaltyCard);

        void onAddLoyaltyCardFailed(String errorMessage, ErrorObj error);
    }

    public interface AddLoyaltyCategoryListener {
        void onAddLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> loyaltyCard);

        void onAddLoyaltyCardCategoryFailed(String ex, ErrorObj error);
    }

    public interface UpdateLoyaltyCardListener {
        void onUpdateLoyaltyCardSuccess(ArrayList<LoyaltyCard> loyaltyCards);

        void onUpdateLoyaltyCardFailed(String errorMessage, ErrorObj error);
    }

    public interface UpdateLoyaltyCategoryListener {
        void onUpdateLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> loyaltyCardsCategories);

        void onUpdateLoyaltyCardCategoryFailed(String ex, ErrorObj error);
    }

    public interface DeleteLoyaltyCardListener {
        void onDeleteLoyaltyCardSuccess(ArrayList<LoyaltyCard> loyaltyCards);

        void onDeleteLoyaltyCardFailed(String errorMessage, ErrorObj error);
    }

    public interface DeleteLoyaltyCategoryListener {
        void onDeleteLoyaltyCategoryCardSuccess(ArrayList<LoyaltyCardCategory> loyaltyCardCategories);

        void onDeleteLoyaltyCardCategoryFailed(String errorMessage, ErrorObj error);
    }

    /**
     * Like LoyaltyCardsListener, it offers only a result callback, here for categories.
     */
    public interface LoyaltyCategoriesListener {
        void onGetLoyaltyCardCategories(ArrayList<LoyaltyCardCategory> loyaltyCard);
    }
}
