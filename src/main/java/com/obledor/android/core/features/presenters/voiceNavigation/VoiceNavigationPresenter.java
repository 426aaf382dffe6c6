/*
 * Turns recognized spoken words into a navigation result by chaining two fetches before matching.
 * `getVoiceNavigationResultObject` stores the commands and starts the current-accounts request.
 * Its success stores `customerProducts` and starts the favourites request, whose success stores
 * `favourites` and runs `voiceNavigationHandler`. The handler needs both lists, so this order must
 * be kept. A failure at either step reports `onVoiceNavigationServiceFailed` and stops the chain;
 * a success with a null result or item list stops it without any view callback.
 */
package com.obledor.android.core.features.presenters.voiceNavigation;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.voiceNavigation.VoiceNavigationView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.VoiceNavigation.VoiceNavigationInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.accounts.GenericAccount;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.voiceNavigation.VoiceCommand;
import com.obledor.android.core.model.network.objects.voiceNavigation.VoiceNavigationResult;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;
import com.obledor.android.core.utils.LogUtils;

import core.CurrentAccountModel;
import core.FavoritesModel;

import app.network.api.AppResources;

import java.util.ArrayList;
import java.util.List;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class VoiceNavigationPresenter<T extends VoiceNavigationView> extends BasePresenter<T> implements FavoritesModel.FavoritesListener, CurrentAccountModel.CurrentAccountsListener {

    private static final String TAG = VoiceNavigationPresenter.class.getSimpleName();
    /**
     * Words heard from the user, matched whole against command phrases and as substrings against
     * favourite names.
     */
    private ArrayList<String> userCommands;
    private ArrayList<VoiceCommand> voiceCommands;
    private ArrayList<Favourite> favourites;
    /**
     * Accounts from the current-accounts call; the balance command reads the default one.
     */
    private List<GenericAccount> customerProducts;
    /**
     * Tag of the current request, passed to each model input and to the pending-task checks around
     * loading.
     */
    private Integer componentTag;

    /**
     * First step of the chain; its success callback triggers `getFavorites`.
     */
    private void getCurrentAccounts() {
        CurrentAccountModel currentAccountModel = new CurrentAccountModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        currentAccountModel.getCurrentAccounts(new BaseInput(componentTag, null));
    }

    private void getFavorites() {
        FavoritesModel favoritesModel = new FavoritesModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        favoritesModel.getFavorites(true, new BaseInput(componentTag, null));
    }


    /**
     * Walks the user words in order and, for each one, the voice commands in list order; the first
     * command whose phrase list contains the word exactly decides the result. A known type returns
     * that command, but any other type returns null at once without trying the remaining words.
     * For example, with words ["balance","home"] and "balance" on a type 3 command, the type 3
     * command is returned and "home" is never checked.
     */
    private VoiceCommand selectedVoiceCommand() {
        // 0 -> no extra data
        // 1 -> amount and favourites
        // 2 -> Favourites
        // 3 -> MainAccountBalance
        // 4 -> Pages
        for (String command : userCommands) {
            for (int i = 0; i < voiceCommands.size(); i++) {
                if (voiceCommands.get(i).getVoiceCommands().contains(command)) {
                    int type = voiceCommands.get(i).getType();
                    if (type == 0
                            || type == 1
                            || type == 2
                            || type == 3
                            || type == 4) {
                        return voiceCommands.get(i);
                    } else {
                        return null;
                    }
                }
            }
        }
        return null;
    }


    private void voiceNavigationHandler() {
        ArrayList<Favourite> searchedFavourites = new ArrayList<>();
        int parsedAmount;
        VoiceCommand selectedCommand = selectedVoiceCommand();

        if (selectedCommand != null) {
            switch (selectedCommand.getType()) {
                case 0:
                    VoiceNavigationResult homeResult = new VoiceNavigationResult(null, null, null, 0, null);
                    getViewState().onVoiceNavigationSuccess(homeResult);
                    break;

                case 1:
                    VoiceNavigationResult transferResult = new VoiceNavigationResult(null, null, null, 1, null);
                    // Every word is tried as an integer, so the last numeric word wins; words that
                    // fail to parse are only logged. For ["send","50","to","anna"] the amount is
                    // 50.
                    parsedAmount = 0;
                    for (String command : userCommands) {
                        try {
                            parsedAmount = Integer.parseInt(command);
                        } catch (NumberFormatException e) {
                            LogUtils.e(TAG, e.getMessage());
                        }

                        // Names are lowercased before the substring check, but the words are
                        // compared as given, and a favourite matched by two words is added twice.
                        for (Favourite favourite : favourites) {
                            if (favourite.getName().toLowerCase().contains(command)) {
                                searchedFavourites.add(favourite);
                            }
                        }
                    }
                    // A zero or negative amount leaves the amount as constructed.
                    if (parsedAmount > 0) {
                        transferResult.setAmount(String.valueOf(parsedAmount));
                    }
                    // Checks the fetched list rather than the matches, so an empty match list is
                    // still attached when the user has any favourites.
                    if (!favourites.isEmpty()) {
                        transferResult.setFavourites(searchedFavourites);
                    }
                    getViewState().onVoiceNavigationSuccess(transferResult);
                    break;

                case 2:
                    VoiceNavigationResult favouritesResult = new VoiceNavigationResult(null, null, null, 2, null);

                    for (String command : userCommands) {
                        for (Favourite favourite : favourites) {
                            if (favourite.getName().toLowerCase().contains(command)) {
                                searchedFavourites.add(favourite);
                            }
                        }
                    }
                    // Unlike the transfer case, this case needs at least one matching favourite;
                    // otherwise the view is told the favourite is invalid.
                    if (!searchedFavourites.isEmpty()) {
                        favouritesResult.setFavourites(searchedFavourites);
                        getViewState().onVoiceNavigationSuccess(favouritesResult);
                    } else {
                        getViewState().onVoiceNavigationInvalidFavourite();
                    }
                    break;

                case 3:
                    VoiceNavigationResult mainAccountBalanceResult = new VoiceNavigationResult(null, null, null, 3, null);

                    // If several accounts are marked default, the last one's balance and currency
                    // are kept.
                    for (GenericAccount account : customerProducts) {
                        if (account.getDefault()) {
                            mainAccountBalanceResult.setAmount(account.getBalance());
                            mainAccountBalanceResult.setCurrency(account.getCurrency());
                        }
                    }
                    // No default account leaves the amount unset, which reports a missing main
                    // account.
                    if (mainAccountBalanceResult.getAmount() != null) {
                        getViewState().onVoiceNavigationSuccess(mainAccountBalanceResult);
                    } else {
                        getViewState().onVoiceNavigationNoMainAccount();
                    }
                    break;

                case 4:
                    VoiceNavigationResult menuResult = new VoiceNavigationResult(null, null, null, 4, null);
                    // The page to open comes from the matched command itself, not from the user's
                    // words.
                    menuResult.setPageId(selectedCommand.getPageID());
                    getViewState().onVoiceNavigationSuccess(menuResult);
                default:
                    break;
            }
        } else {
            getViewState().onVoiceNavigationInvalidCommand();
        }
    }


    public void cleanCacheCurrentAccounts() {
        // Removes the cached response stored under the current-accounts path.
        NetworkService.cleanResponseFromCache("private/currentAccount/currentAccounts");
    }

    public void cleanCacheCustomerFavorites() {
        // Removes the cached response stored under the customer-favourites path.
        NetworkService.cleanResponseFromCache("private/favorits/customerFavorits");
    }


    /**
     * Detects the user intention based on the user commands
     */
    public void getVoiceNavigationResultObject(VoiceNavigationInput voiceNavigationInput) {
        // A null input uses the invalid-input text as both the message and the error detail, and
        // it sends no request.
        if (voiceNavigationInput == null) {
            ErrorObj error = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onVoiceNavigationServiceFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        // The tag is stored before the emptiness check, so it is set even when no request follows.
        componentTag = voiceNavigationInput.getComponentTag();

        if (voiceNavigationInput.getUserCommands().isEmpty() || voiceNavigationInput.getVoiceCommands().isEmpty()) {
            // Here the user didn't pronounce any command or the application don't have any voice commands
            getViewState().onVoiceNavigationInvalidCommand();
        } else {
            userCommands = voiceNavigationInput.getUserCommands();
            voiceCommands = voiceNavigationInput.getVoiceCommands();
            // Starts the fetch chain; nothing is matched until both responses have arrived.
            getCurrentAccounts();
        }
    }

    @Override
    public void onFavoritesFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A favourites failure reaches the same view method as an accounts failure, so the view
        // cannot tell which step failed.
        getViewState().onVoiceNavigationServiceFailed(message, error);
    }

    @Override
    public void onFavoritesSuccess(Response<ResponseCustomerFavorites> responseCustomerFavoritesResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // Matching runs only when the result and its item list are both present; otherwise the
        // chain ends silently after loading is hidden.
        if (responseCustomerFavoritesResponse != null && responseCustomerFavoritesResponse.body().getResult() != null) {
            if (responseCustomerFavoritesResponse.body().getResult().getItems() != null) {
                this.favourites = responseCustomerFavoritesResponse.body().getResult().getItems();
                voiceNavigationHandler();
            }
        }
    }


    // Current Accounts Callbacks
    @Override
    public void onGetCurrentAccountsFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onVoiceNavigationServiceFailed(message, error);
    }

    @Override
    public void onGetCurrentAccountsSuccess(Response<ResponseGenericAccounts> responseGenericAccountsResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // Favourites are requested only after accounts are stored, so the balance case always has
        // `customerProducts` set when the handler runs.
        if (responseGenericAccountsResponse != null && responseGenericAccountsResponse.body().getResult() != null) {
            if (responseGenericAccountsResponse.body().getResult().getGenericAccount() != null) {
                this.customerProducts = responseGenericAccountsResponse.body().getResult().getGenericAccount();
                getFavorites();
            }
        }
    }
}
