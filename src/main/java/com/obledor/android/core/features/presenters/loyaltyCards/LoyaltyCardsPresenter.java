/*
 * Serves loyalty cards and their categories to a Moxy view, reading and writing the local
 * DataCacheData store for listing, adding and deleting, while updates go through
 * LoyaltyCardsModel.update calls. Each public operation first checks its input and reports bad
 * input through the matching view failure callback. It then wraps a listener in a new
 * LoyaltyCardsModel stored in loyaltyCardsModel, and either invokes that listener at once with
 * cache results or lets the model's update call invoke it. Category data is shared through the
 * cached category list and the main category held by the SessionInformation singleton. Deleting a
 * category moves the cards that pointed at it onto the main category, one model update per card.
 */
package com.obledor.android.core.features.presenters.loyaltyCards;

import com.obledor.android.core.R;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.loyaltyCards.LoyaltyCardsView;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.loyaltyCards.LoyaltyCardCategoriesManagementInput;
import com.obledor.android.core.model.input.loyaltyCards.LoyaltyCardCategoryByCategoryIdInput;
import com.obledor.android.core.model.input.loyaltyCards.LoyaltyCardsManagementInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCard;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCardCategory;
import com.obledor.android.core.utils.LogUtils;

import core.LoyaltyCardsModel;

import app.network.api.AppResources;

import java.util.ArrayList;
import java.util.UUID;

import moxy.InjectViewState;

/**
 * Moxy's view-state injection: getViewState() returns the proxy that relays every callback below
 * to the attached LoyaltyCardsView.
 */
@InjectViewState
public class LoyaltyCardsPresenter<T extends LoyaltyCardsView> extends BasePresenter<T>
{
    private static final String TAG = "LoyaltyCardsPresenter";
    /**
     * deleteLoyaltyCardCategory compares getDefaultId() against this same value, written there as
     * a literal, to choose between removing a category from the cache and marking it deleted
     * through the model.
     */
    public static final int NON_DEFAULT_CATEGORY = -1;

    /**
     * Replaced by each public operation; the listener fields read from it (addCategoryListener,
     * deleteCardListener and so on) are called right after construction, so each call only uses
     * the model it just built.
     */
    private LoyaltyCardsModel loyaltyCardsModel;

    /**
     * Passed with each list result so the view can tell which query produced it.
     */
    public enum Filters
    {
        CATEGORIES_NO_FILTER,
        LOYALTY_CARDS_NO_FILTER,
        LOYALTY_CARDS_BY_CATEGORY
    }

    public LoyaltyCardsPresenter()
    {
    }

    /**
     * Returns the cached category that shares the session main category's default id, or null when
     * there is none.
     */
    private static LoyaltyCardCategory getMainCategory()
    {
        return getMainCategoryUUIDSavedOnDB();
    }

    /**
     * Static bridge used from the anonymous listeners to reach the private instance method on the
     * given presenter.
     */
    private static void forwardCategoryChangeAfterDelete(LoyaltyCardsPresenter presenter, LoyaltyCardCategory loyaltyCardCategory)
    {
        presenter.changeLoyaltyCardCategoryAfterDeletingCategory(loyaltyCardCategory);
    }

    /**
     * Stores the main category in the session, then merges it and the defaults into the cached
     * category list.
     */
    public static void initMainAndDefaultCategories(LoyaltyCardCategory mainLoyaltyCardCategory, ArrayList<LoyaltyCardCategory> defaultCategories)
    {
        SessionInformation.getSingleton().setMainLoyaltyCardCategory(mainLoyaltyCardCategory);
        setLoyaltyCardsDefaultCategories(mainLoyaltyCardCategory, defaultCategories);
    }

    /**
     * With defaults given, the cached list gets what copyOfLoyaltyCardCategory returns for each
     * default, followed by the main one's copy if present. With no defaults, only the main object
     * itself is used, and with neither nothing is saved.
     */
    private static void setLoyaltyCardsDefaultCategories(LoyaltyCardCategory mainLoyaltyCardCategory, ArrayList<LoyaltyCardCategory> defaultCategories)
    {
        ArrayList<LoyaltyCardCategory> loyaltyCardCategories;

        if (defaultCategories != null)
        {
            loyaltyCardCategories = new ArrayList<>();
            for (LoyaltyCardCategory defaultCategory : defaultCategories)
            {
                loyaltyCardCategories.add(defaultCategory.copyOfLoyaltyCardCategory());
            }
            // Added after the defaults, so the main category is the last of the new entries.
            if (mainLoyaltyCardCategory != null)
                loyaltyCardCategories.add(mainLoyaltyCardCategory.copyOfLoyaltyCardCategory());
        }
        else
        {
            if (mainLoyaltyCardCategory == null)
                return;

            loyaltyCardCategories = new ArrayList<>();
            // The caller's object goes in here, not the result of copyOfLoyaltyCardCategory.
            loyaltyCardCategories.add(mainLoyaltyCardCategory);
        }

        // Example: cache holds default ids [1, 2] and the new list [2, 3, 4]; the merge appends 3
        // and 4, and the saved list is [1, 2, 3, 4].
        loyaltyCardCategories = mergeLoyaltyCardsCategories(loyaltyCardCategories);
        DataCacheData.saveLoyaltyCardCategories(loyaltyCardCategories);
    }

    /**
     * Appends to the cached list each new item whose default id is not already cached, keeping
     * cache order, and returns that same cached list. With no cache the new list is returned
     * unchanged. Items are checked only against the cache, not against each other, and every item
     * sharing a default id already cached is skipped.
     */
    private static ArrayList<LoyaltyCardCategory> mergeLoyaltyCardsCategories(ArrayList<LoyaltyCardCategory> newList)
    {
        if (DataCacheData.getLoyaltyCardCategories() != null)
        {
            ArrayList<LoyaltyCardCategory> cacheLoyaltyCardsCategoriesList = DataCacheData.getLoyaltyCardCategories();

            ArrayList<LoyaltyCardCategory> itemsToAdd = new ArrayList<>();
            for (LoyaltyCardCategory newItem : newList)
            {
                boolean alreadyExist = false;
                for (LoyaltyCardCategory cacheItem : cacheLoyaltyCardsCategoriesList)
                {
                    if (newItem.getDefaultId() == cacheItem.getDefaultId())
                    {
                        alreadyExist = true;
                        break;
                    }
                }

                if (!alreadyExist)
                    itemsToAdd.add(newItem);
            }

            cacheLoyaltyCardsCategoriesList.addAll(itemsToAdd);
            return cacheLoyaltyCardsCategoriesList;
        }
        else return newList;
    }

    /**
     * Null when the cache or the session main category is missing, or when no cached entry has the
     * main category's default id; otherwise the first cached match.
     */
    private static LoyaltyCardCategory getMainCategoryUUIDSavedOnDB()
    {
        if (DataCacheData.getLoyaltyCardCategories() != null && SessionInformation.getSingleton().getMainLoyaltyCardCategory() != null)
        {
            for (LoyaltyCardCategory cEntitlementItem : DataCacheData.getLoyaltyCardCategories())
            {
                if (cEntitlementItem.getDefaultId() == SessionInformation.getSingleton().getMainLoyaltyCardCategory().getDefaultId())
                    return cEntitlementItem;
            }
        }
        return null;
    }

    /**
     * Adds a category to the cache only, with no model call; success or failure reaches the view
     * through the listener built here.
     */
    public void addLoyaltyCardCategory(LoyaltyCardCategoriesManagementInput loyaltyCardCategoriesManagementInput)
    {
        if (loyaltyCardCategoriesManagementInput == null)
        {
            invalidPresenterInputErrorOnAddLoyaltyCardCategory();
            return;
        }

        if (loyaltyCardCategoriesManagementInput.getLoyaltyCardCategory() == null)
        {
            invalidPresenterInputErrorOnAddLoyaltyCardCategory();
            return;
        }

        // The listener only relays to the view; it is invoked synchronously below through
        // addCategoryListener.
        loyaltyCardsModel = new LoyaltyCardsModel(new LoyaltyCardsModel.AddLoyaltyCategoryListener()
        {
            @Override
            public void onAddLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> loyaltyCardCategories)
            {
                getViewState().onAddLoyaltyCardCategorySuccess(loyaltyCardCategories);
            }

            @Override
            public void onAddLoyaltyCardCategoryFailed(String serverError, ErrorObj errorObj)
            {
                getViewState().onAddLoyaltyCardCategoryFailed(serverError, errorObj);
            }
        });

        LoyaltyCardCategory categoryToAdd = loyaltyCardCategoriesManagementInput.getLoyaltyCardCategory();

        ArrayList<LoyaltyCardCategory> cacheLoyaltyCardsCategoriesList = DataCacheData.getLoyaltyCardCategories();
        if (cacheLoyaltyCardsCategoriesList == null)
            cacheLoyaltyCardsCategoriesList = new ArrayList<>();
        // No duplicate check: adding the same category twice stores it twice.
        cacheLoyaltyCardsCategoriesList.add(categoryToAdd);

        // The save result alone picks between the success callback with the whole updated list and
        // the generic failure.
        boolean saved = DataCacheData.saveLoyaltyCardCategories(cacheLoyaltyCardsCategoriesList);

        if (saved)
            loyaltyCardsModel.addCategoryListener.onAddLoyaltyCardCategorySuccess(cacheLoyaltyCardsCategoriesList);
        else
        {
            // Code "11" marks a failed cache save, while the invalid-input helpers at the end use
            // code "5".
            ErrorObj errorObj = new ErrorObj("11", null, AppResources.getAppResources().getString(R.string.error_generic_server_error_message), null, false);
            loyaltyCardsModel.addCategoryListener.onAddLoyaltyCardCategoryFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), errorObj);
        }
    }

    /**
     * Unlike adding, updating goes through the model, whose listener relays success or failure to
     * the view.
     */
    public void updateLoyaltyCardCategory(LoyaltyCardCategoriesManagementInput loyaltyCardCategoriesManagementInput)
    {
        if (loyaltyCardCategoriesManagementInput == null)
        {
            invalidPresenterInputErrorOnUpdateLoyaltyCardCategory();
            return;
        }

        if (loyaltyCardCategoriesManagementInput.getLoyaltyCardCategory() == null)
        {
            invalidPresenterInputErrorOnUpdateLoyaltyCardCategory();
            return;
        }

        loyaltyCardsModel = new LoyaltyCardsModel(new LoyaltyCardsModel.UpdateLoyaltyCategoryListener()
        {
            @Override
            public void onUpdateLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> loyaltyCardCategories)
            {
                getViewState().onUpdateLoyaltyCardCategorySuccess(loyaltyCardCategories);
            }

            @Override
            public void onUpdateLoyaltyCardCategoryFailed(String serverError, ErrorObj errorObj)
            {
                getViewState().onUpdateLoyaltyCardCategoryFailed(serverError, errorObj);
            }
        });
        loyaltyCardsModel.updateLoyaltyCardCategory(loyaltyCardCategoriesManagementInput.getLoyaltyCardCategory());
    }

    /**
     * Categories with a default id are marked deleted through a model update; those with the
     * non-default value are removed from the cached list by UUID.
     */
    public void deleteLoyaltyCardCategory(LoyaltyCardCategoriesManagementInput loyaltyCardCategoriesManagementInput)
    {
        if (loyaltyCardCategoriesManagementInput == null)
        {
            invalidPresenterInputErrorOnDeleteLoyaltyCardCategory();
            return;
        }

        if (loyaltyCardCategoriesManagementInput.getLoyaltyCardCategory() == null)
        {
            invalidPresenterInputErrorOnDeleteLoyaltyCardCategory();
            return;
        }

        //delete default or non default categories
        if (loyaltyCardCategoriesManagementInput.getLoyaltyCardCategory().getDefaultId() != -1)
        {

            // The main category can't be deleted: the request is reported as invalid input, the
            // same way a null input is.
            if (loyaltyCardCategoriesManagementInput.getLoyaltyCardCategory().getDefaultId() == SessionInformation.getSingleton().getMainLoyaltyCardCategory().getDefaultId())
            {
                invalidPresenterInputErrorOnDeleteLoyaltyCardCategory();
                return;
            }

            setDefaultLoyaltyCardAsDeleted(loyaltyCardCategoriesManagementInput.getLoyaltyCardCategory());
        }
        else
        {
            // This listener is invoked synchronously below, after the cache has been edited and
            // saved.
            loyaltyCardsModel = new LoyaltyCardsModel(new LoyaltyCardsModel.DeleteLoyaltyCategoryListener()
            {
                @Override
                public void onDeleteLoyaltyCategoryCardSuccess(ArrayList<LoyaltyCardCategory> loyaltyCardCategories)
                {
                    // Cards are moved off the deleted category before the view hears of the
                    // deletion.
                    forwardCategoryChangeAfterDelete(LoyaltyCardsPresenter.this, loyaltyCardCategoriesManagementInput.getLoyaltyCardCategory());
                    getViewState().onDeleteLoyaltyCardCategorySuccess(loyaltyCardCategories);
                }

                @Override
                public void onDeleteLoyaltyCardCategoryFailed(String serverError, ErrorObj errorObj)
                {
                    getViewState().onDeleteLoyaltyCardCategoryFailed(serverError, errorObj);
                }
            });

            // Becomes true only when a cached entry matches the UUID and the shortened list is
            // then saved; a missing category reports failure.
            boolean categoryDeleted = false;
            LoyaltyCardCategory categoryToDelete = loyaltyCardCategoriesManagementInput.getLoyaltyCardCategory();

            ArrayList<LoyaltyCardCategory> cacheLoyaltyCardsCategoriesList = DataCacheData.getLoyaltyCardCategories();
            ErrorObj errorObj = new ErrorObj("11", null, AppResources.getAppResources().getString(R.string.error_generic_server_error_message), null, false);
            if (cacheLoyaltyCardsCategoriesList != null)
            {

                for (int i = 0; i < cacheLoyaltyCardsCategoriesList.size(); i++)
                {
                    // Matches by category UUID and removes only the first match.
                    if (cacheLoyaltyCardsCategoriesList.get(i).getCategoryUUID().equals(categoryToDelete.getCategoryUUID()))
                    {
                        cacheLoyaltyCardsCategoriesList.remove(i);
                        categoryDeleted = true;
                        break;
                    }
                }

                categoryDeleted = categoryDeleted ? DataCacheData.saveLoyaltyCardCategories(cacheLoyaltyCardsCategoriesList) : false;

                if (categoryDeleted)
                    loyaltyCardsModel.deleteCategoryListener.onDeleteLoyaltyCategoryCardSuccess(cacheLoyaltyCardsCategoriesList);
                else
                {
                    loyaltyCardsModel.deleteCategoryListener.onDeleteLoyaltyCardCategoryFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), errorObj);
                }
            }
            else
            {
                // With no cached list there is nothing to delete, so the generic failure is
                // reported.
                loyaltyCardsModel.deleteCategoryListener.onDeleteLoyaltyCardCategoryFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), errorObj);
            }
        }
    }

    /**
     * Sets the deleted flag on the caller's category object before the update. On success, cards
     * are moved to the main category and the view gets the delete-success callback; on failure
     * only a debug log is written and the view gets nothing.
     */
    private void setDefaultLoyaltyCardAsDeleted(LoyaltyCardCategory loyaltyCardCategory)
    {
        loyaltyCardCategory.setDeleted(true);

        new LoyaltyCardsModel(new LoyaltyCardsModel.UpdateLoyaltyCategoryListener()
        {
            @Override
            public void onUpdateLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> loyaltyCardCategories)
            {
                forwardCategoryChangeAfterDelete(LoyaltyCardsPresenter.this, loyaltyCardCategory);
                getViewState().onDeleteLoyaltyCardCategorySuccess(loyaltyCardCategories);
            }

            @Override
            public void onUpdateLoyaltyCardCategoryFailed(String serverError, ErrorObj errorObj)
            {
                LogUtils.d("Failed", "onUpdateLoyaltyCardCategoryFailed");
            }
        }).updateLoyaltyCardCategory(loyaltyCardCategory);
    }

    /**
     * Sends the cached category list, which may be null, straight to the view tagged
     * CATEGORIES_NO_FILTER.
     */
    public void getLoyaltyCardCategories(BaseInput baseInput)
    {
        loyaltyCardsModel = new LoyaltyCardsModel(new LoyaltyCardsModel.LoyaltyCategoriesListener()
        {
            @Override
            public void onGetLoyaltyCardCategories(ArrayList<LoyaltyCardCategory> cards)
            {
                getViewState().onGetLoyaltyCardCategoriesSuccess(cards, Filters.CATEGORIES_NO_FILTER);
            }
        });
        loyaltyCardsModel.categoriesListener.onGetLoyaltyCardCategories(DataCacheData.getLoyaltyCardCategories());
    }

    /**
     * Appends the card to the cached card list and stores it under the key built from
     * CustomLogin.getUsername(). A card without a category is first given the main category's
     * UUID.
     */
    public void addLoyaltyCard(LoyaltyCardsManagementInput loyaltyCardsManagementInput)
    {
        if (loyaltyCardsManagementInput == null)
        {
            invalidPresenterInputErrorOnAddLoyaltyCard();
            return;
        }

        if (loyaltyCardsManagementInput.getLoyaltyCard() == null)
        {
            invalidPresenterInputErrorOnAddLoyaltyCard();
            return;
        }

        // Without a main category the card keeps a null category, which getLoyaltyCardsByCategory
        // counts under the main category when one later exists.
        if (loyaltyCardsManagementInput.getLoyaltyCard().getCategoryId() == null && getMainCategoryUUIDSavedOnDB() != null)
        {
            loyaltyCardsManagementInput.getLoyaltyCard().setCategoryId(getMainCategoryUUIDSavedOnDB().getCategoryUUID());
        }

        loyaltyCardsModel = new LoyaltyCardsModel(new LoyaltyCardsModel.AddLoyaltyCardListener()
        {
            @Override
            public void onAddLoyaltyCardSuccess(ArrayList<LoyaltyCard> cards)
            {
                getViewState().onAddLoyaltyCardSuccess(cards);
            }

            @Override
            public void onAddLoyaltyCardFailed(String serverError, ErrorObj errorObj)
            {
                getViewState().onAddLoyaltyCardFailed(serverError, errorObj);
            }
        });

        LoyaltyCard loyaltyCardToAdd = loyaltyCardsManagementInput.getLoyaltyCard();

        ArrayList<LoyaltyCard> cacheCardsList = DataCacheData.getLoyaltyCards();
        if (cacheCardsList == null)
            cacheCardsList = new ArrayList<>();
        cacheCardsList.add(loyaltyCardToAdd);

        // The same user-specific key is written by deleteLoyaltyCard; success depends only on
        // storeObject's result.
        boolean saved = DataCacheData.storeObject(CustomLogin.getUsername() + "_loyaltyCardsList", cacheCardsList);

        if (saved)
            loyaltyCardsModel.addCardListener.onAddLoyaltyCardSuccess(cacheCardsList);
        else
        {
            ErrorObj errorObj = new ErrorObj("11", null, AppResources.getAppResources().getString(R.string.error_generic_server_error_message), null, false);
            loyaltyCardsModel.addCardListener.onAddLoyaltyCardFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), errorObj);
        }
    }

    /**
     * Defaults a missing category to the main category as addLoyaltyCard does, then hands the card
     * to the model's update.
     */
    public void updateLoyaltyCard(LoyaltyCardsManagementInput loyaltyCardsManagementInput)
    {
        if (loyaltyCardsManagementInput == null)
        {
            invalidPresenterInputErrorOnUpdateLoyaltyCard();
            return;
        }

        if (loyaltyCardsManagementInput.getLoyaltyCard() == null)
        {
            invalidPresenterInputErrorOnUpdateLoyaltyCard();
            return;
        }

        if (loyaltyCardsManagementInput.getLoyaltyCard().getCategoryId() == null && getMainCategoryUUIDSavedOnDB() != null)
        {
            loyaltyCardsManagementInput.getLoyaltyCard().setCategoryId(getMainCategoryUUIDSavedOnDB().getCategoryUUID());
        }

        loyaltyCardsModel = new LoyaltyCardsModel(new LoyaltyCardsModel.UpdateLoyaltyCardListener()
        {
            @Override
            public void onUpdateLoyaltyCardSuccess(ArrayList<LoyaltyCard> cards)
            {
                getViewState().onUpdateLoyaltyCardSuccess(cards);
            }

            @Override
            public void onUpdateLoyaltyCardFailed(String serverError, ErrorObj errorObj)
            {
                getViewState().onUpdateLoyaltyCardFailed(serverError, errorObj);
            }
        });
        loyaltyCardsModel.updateLoyaltyCard(loyaltyCardsManagementInput.getLoyaltyCard());
    }

    /**
     * Removes the cached card with the same UUID and stores the list. Because the store happens
     * whether or not a card matched, an unknown card still reports success with the unchanged
     * list.
     */
    public void deleteLoyaltyCard(LoyaltyCardsManagementInput loyaltyCardsManagementInput)
    {
        if (loyaltyCardsManagementInput == null)
        {
            invalidPresenterInputErrorOnDeleteLoyaltyCard();
            return;
        }

        if (loyaltyCardsManagementInput.getLoyaltyCard() == null)
        {
            invalidPresenterInputErrorOnDeleteLoyaltyCard();
            return;
        }

        loyaltyCardsModel = new LoyaltyCardsModel(new LoyaltyCardsModel.DeleteLoyaltyCardListener()
        {
            @Override
            public void onDeleteLoyaltyCardSuccess(ArrayList<LoyaltyCard> cards)
            {
                getViewState().onDeleteLoyaltyCardSuccess(cards);
            }

            @Override
            public void onDeleteLoyaltyCardFailed(String serverError, ErrorObj errorObj)
            {
                getViewState().onDeleteLoyaltyCardFailed(serverError, errorObj);
            }
        });

        LoyaltyCard loyaltyCardToDelete = loyaltyCardsManagementInput.getLoyaltyCard();

        ArrayList<LoyaltyCard> cacheCardsList = DataCacheData.getLoyaltyCards();
        ErrorObj errorObj = new ErrorObj("11", null, AppResources.getAppResources().getString(R.string.error_generic_server_error_message), null, false);
        if (cacheCardsList != null)
        {

            for (int i = 0; i < cacheCardsList.size(); i++)
            {
                // Only the first card with a matching UUID is removed.
                if (cacheCardsList.get(i).getLoyaltyCardUUID().equals(loyaltyCardToDelete.getLoyaltyCardUUID()))
                {
                    cacheCardsList.remove(i);
                    break;
                }
            }

            boolean cardDeleted = DataCacheData.storeObject(CustomLogin.getUsername() + "_loyaltyCardsList", cacheCardsList);

            if (cardDeleted)
                loyaltyCardsModel.deleteCardListener.onDeleteLoyaltyCardSuccess(cacheCardsList);
            else
            {
                loyaltyCardsModel.deleteCardListener.onDeleteLoyaltyCardFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), errorObj);
            }
        }
        else
        {
            loyaltyCardsModel.deleteCardListener.onDeleteLoyaltyCardFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), errorObj);
        }
    }

    /**
     * Runs a listener synchronously over the cached cards. Each card whose category id equals the
     * deleted category's UUID is reassigned to the main category and pushed through its own model
     * update.
     */
    private void changeLoyaltyCardCategoryAfterDeletingCategory(LoyaltyCardCategory loyaltyCardCategory)
    {
        new LoyaltyCardsModel(new LoyaltyCardsModel.LoyaltyCardsListener()
        {
            @Override
            public void onGetLoyaltyCards(ArrayList<LoyaltyCard> cards)
            {
                // Resolved once before the loop; null when no main category can be found in the
                // cache.
                UUID mainLoyaltyCardCategoryUUID = getMainCategory() != null ? getMainCategory().getCategoryUUID() : null;
                if (cards != null)
                {
                    for (LoyaltyCard loyaltyCard : cards)
                    {
                        if (loyaltyCard.getCategoryId() != null && loyaltyCard.getCategoryId().equals(loyaltyCardCategory.getCategoryUUID()))
                        {
                            // Changes the cached card object in place. With no main category this
                            // sets null, and such cards are listed only under the main category
                            // once one exists.
                            loyaltyCard.setCategoryId(mainLoyaltyCardCategoryUUID);
                            forwardCardUpdateAfterCategoryChange(LoyaltyCardsPresenter.this, loyaltyCard);
                        }
                    }
                }
            }
        }).loyaltyCardsListener.onGetLoyaltyCards(DataCacheData.getLoyaltyCards());
    }

    /**
     * Static bridge used from the listener to reach the private update method on the given
     * presenter.
     */
    private static void forwardCardUpdateAfterCategoryChange(LoyaltyCardsPresenter presenter, LoyaltyCard loyaltyCard)
    {
        presenter.updateLoyaltyCardAfterChangingCategoryId(loyaltyCard);
    }


    /**
     * Update made without view involvement: both outcomes only write a debug log.
     */
    private void updateLoyaltyCardAfterChangingCategoryId(LoyaltyCard loyaltyCard)
    {
        new LoyaltyCardsModel(new LoyaltyCardsModel.UpdateLoyaltyCardListener()
        {
            @Override
            public void onUpdateLoyaltyCardSuccess(ArrayList<LoyaltyCard> cards)
            {
                LogUtils.d("Success", "onUpdateLoyaltyCardSuccess");
            }

            @Override
            public void onUpdateLoyaltyCardFailed(String serverError, ErrorObj errorObj)
            {
                LogUtils.d("Failed", "onUpdateLoyaltyCardFailed");
            }
        }).updateLoyaltyCard(loyaltyCard);
    }

    /**
     * Sends the cached card list, possibly null, to the view tagged LOYALTY_CARDS_NO_FILTER with
     * no category.
     */
    public void getLoyaltyCards(BaseInput baseInput)
    {
        loyaltyCardsModel = new LoyaltyCardsModel(new LoyaltyCardsModel.LoyaltyCardsListener()
        {
            @Override
            public void onGetLoyaltyCards(ArrayList<LoyaltyCard> cards)
            {
                getViewState().onGetLoyaltyCardsSuccess(cards, Filters.LOYALTY_CARDS_NO_FILTER, null);
            }
        });
        loyaltyCardsModel.loyaltyCardsListener.onGetLoyaltyCards(DataCacheData.getLoyaltyCards());
    }

    /**
     * Filters the cached cards for one category. Cards with a category id match by UUID; cards
     * without one belong to the main category, matched by default id. Example: the main category
     * with UUID A is requested and the cards are in categories [A, B, none]; the result is the A
     * card and the uncategorised card. For a non-main category A only the A card is returned.
     */
    public void getLoyaltyCardsByCategory(LoyaltyCardCategoriesManagementInput loyaltyCardCategoriesManagementInput)
    {
        if (loyaltyCardCategoriesManagementInput == null)
        {
            invalidPresenterInputErrorOnGetLoyaltyCards();
            return;
        }

        if (loyaltyCardCategoriesManagementInput.getLoyaltyCardCategory() == null)
        {
            invalidPresenterInputErrorOnGetLoyaltyCards();
            return;
        }

        loyaltyCardsModel = new LoyaltyCardsModel(new LoyaltyCardsModel.LoyaltyCardsListener()
        {
            @Override
            public void onGetLoyaltyCards(ArrayList<LoyaltyCard> cards)
            {
                ArrayList<LoyaltyCard> loyaltyCards = new ArrayList<>();
                if (cards != null)
                for (LoyaltyCard loyaltyCard : cards)
                {
                    if (loyaltyCard.getCategoryId() == null)
                    {
                        // Looked up again for each uncategorised card; with no main category such
                        // cards are left out of every result.
                        LoyaltyCardCategory mainCategory = getMainCategory();
                        if (mainCategory != null)
                        {
                            if (loyaltyCardCategoriesManagementInput.getLoyaltyCardCategory().getDefaultId() == mainCategory.getDefaultId())
                                loyaltyCards.add(loyaltyCard);
                        }
                    }
                    else
                    {
                        if (loyaltyCard.getCategoryId().equals(loyaltyCardCategoriesManagementInput.getLoyaltyCardCategory().getCategoryUUID()))
                            loyaltyCards.add(loyaltyCard);
                    }
                }
                // A null cache gives an empty list here, not null, along with the requested
                // category's UUID.
                getViewState().onGetLoyaltyCardsSuccess(loyaltyCards, Filters.LOYALTY_CARDS_BY_CATEGORY, loyaltyCardCategoriesManagementInput.getLoyaltyCardCategory().getCategoryUUID());
            }
        });
        loyaltyCardsModel.loyaltyCardsListener.onGetLoyaltyCards(DataCacheData.getLoyaltyCards());
    }


    /**
     * A null input gets a null result instead of an error callback.
     */
    public void getLoyaltyCardCategoryByCategoryId(LoyaltyCardCategoryByCategoryIdInput loyaltyCardCategoryByCategoryIdInput)
    {
        if (loyaltyCardCategoryByCategoryIdInput == null)
        {
            getViewState().onGetLoyaltyCardCategoryByCategoryId(null);
            return;
        }

        loyaltyCardsModel = new LoyaltyCardsModel(new LoyaltyCardsModel.LoyaltyCategoriesListener()
        {
            @Override
            public void onGetLoyaltyCardCategories(ArrayList<LoyaltyCardCategory> cards)
            {
                LoyaltyCardCategory loyaltyCardCategory = null;
                if (cards != null)
                for (LoyaltyCardCategory cCardCategory : cards)
                {
                    // There is no break, so if two cached categories share a UUID the later one is
                    // returned; with no match or no cache the view gets null.
                    if (cCardCategory.getCategoryUUID().equals(loyaltyCardCategoryByCategoryIdInput.getCategoryId()))
                        loyaltyCardCategory = cCardCategory;
                }
                getViewState().onGetLoyaltyCardCategoryByCategoryId(loyaltyCardCategory);
            }
        });
        loyaltyCardsModel.categoriesListener.onGetLoyaltyCardCategories(DataCacheData.getLoyaltyCardCategories());
    }

    private void invalidPresenterInputErrorOnGetLoyaltyCardCategoryByCategoryId()
    {
        ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onDeleteLoyaltyCardFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), errorObj);
    }

    /**
     * Each invalid-input helper builds an ErrorObj with code "5" and the invalid-input message,
     * but passes the generic server-error text as the first argument; they differ only in which
     * view failure callback they call.
     */
    private void invalidPresenterInputErrorOnAddLoyaltyCardCategory()
    {
        ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onAddLoyaltyCardCategoryFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), errorObj);
    }

    private void invalidPresenterInputErrorOnUpdateLoyaltyCardCategory()
    {
        ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onUpdateLoyaltyCardCategoryFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), errorObj);
    }

    /**
     * Also used when the main category is the deletion target, so that case carries the same code
     * "5" as a null input.
     */
    private void invalidPresenterInputErrorOnDeleteLoyaltyCardCategory()
    {
        ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onDeleteLoyaltyCardCategoryFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), errorObj);
    }

    private void invalidPresenterInputErrorOnAddLoyaltyCard()
    {
        ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onAddLoyaltyCardFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), errorObj);
    }

    private void invalidPresenterInputErrorOnUpdateLoyaltyCard()
    {
        ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onUpdateLoyaltyCardFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), errorObj);
    }

    private void invalidPresenterInputErrorOnDeleteLoyaltyCard()
    {
        ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onDeleteLoyaltyCardFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), errorObj);
    }

    /**
     * Used by getLoyaltyCardsByCategory, whose bad input is reported through
     * onGetLoyaltyCardsFailed.
     */
    private void invalidPresenterInputErrorOnGetLoyaltyCards()
    {
        ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetLoyaltyCardsFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), errorObj);
    }

}
