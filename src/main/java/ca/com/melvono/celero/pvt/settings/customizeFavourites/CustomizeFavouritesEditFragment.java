/*
 * Reads the Favourite from its arguments when the view is created, validates the name field, and
 * sends an update with the favourite's id, image and visibility plus the trimmed new name. The
 * name waits in newName until the server answers and is copied into the favourite only then, so a
 * failed update leaves the object unchanged. On success the listener receives the favourite;
 * without a listener, the close interface is called instead. Both are plain fields set outside the
 * arguments bundle.
 */
package ca.com.melvono.celero.pvt.settings.customizeFavourites;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.interfaces.CloseGenericDialogInterface;
import ca.com.melvono.celero.interfaces.FavouritesInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.utils.FavouriteOperationsUtils;

import com.obledor.android.core.features.presenters.favouritesManagement.FavoritesManagementPresenter;
import com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView;
import com.obledor.android.core.model.input.favouritesManagement.UpdateCustomerFavoriteInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import java.util.ArrayList;

import moxy.presenter.InjectPresenter;

import rules.ComparisonRule;
import validation.GenericValidator;
import validation.ValidationRule;

/**
 * Renames a favourite: shows its image and name, and on save sends the new name (image and
 * visibility unchanged) to the update service; the saved favourite goes back through
 * FavouritesInterface.onFavouriteUpdate.
 */
public class CustomizeFavouritesEditFragment extends NewBaseFragment implements FavoritesManagementView {

    private static final String FAVOURITE_TAG = "favourite";
    private static final int FAVOURITE_NAME_MAX_LENGTH = 40;
    /**
     * Class hash code sent as the component tag on the update request.
     */
    private static final Integer COMPONENT_TAG = CustomizeFavouritesEditFragment.class.hashCode();

    @InjectPresenter
    FavoritesManagementPresenter favoritesManagementPresenter;

    private SuperRelativeLayout rootView;
    private CeleroEditText nameCetv;
    private Favourite favourite;
    private String newName;
    /**
     * Set only in newInstance and not stored in the arguments, so it is null after the system
     * recreates the fragment.
     */
    private FavouritesInterface favouritesInterface;
    private CloseGenericDialogInterface closeInterface;

    public static CustomizeFavouritesEditFragment newInstance(Favourite favourite, FavouritesInterface favouritesInterface) {
        CustomizeFavouritesEditFragment fragment = new CustomizeFavouritesEditFragment();
        Bundle args = new Bundle();
        args.putSerializable(FAVOURITE_TAG, favourite);
        fragment.setArguments(args);
        fragment.favouritesInterface = favouritesInterface;
        return fragment;
    }

    public void setCloseInterface(CloseGenericDialogInterface closeInterface) {
        this.closeInterface = closeInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_customize_favourites_edit, container, false);
        // The overlay starts hidden; showLoading and hideLoading toggle it around a request.
        rootView.hideLoadingView();
        if (getArguments() != null) {
            favourite = (Favourite) getArguments().getSerializable(FAVOURITE_TAG);
        }

        ImageView favouriteImage = rootView.findViewById(R.id.customize_favourites_edit_image);
        nameCetv = rootView.findViewById(R.id.customize_favourites_edit_name_cetv);
        ArrayList<ValidationRule> nameValidationRules = new ArrayList<>();
        nameValidationRules.add(new ComparisonRule(ValidationRule.ComparisonOperator.GreaterThan, 0, null));
        nameCetv.setGenericValidator(new GenericValidator(nameValidationRules));
        // Input stops at 40 characters, and longer pasted text is cut to that length.
        nameCetv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FAVOURITE_NAME_MAX_LENGTH)});

        if (favourite != null) {
            FavouriteOperationsUtils.setFavouriteImage(favouriteImage, getActivity(), favourite, false, false);
            nameCetv.setText(favourite.getName());
        }

        Button saveButton = rootView.findViewById(R.id.customize_favourites_edit_save_button);
        saveButton.setOnClickListener(v -> saveFavourite());
        return rootView;
    }

    private void saveFavourite() {
        // Without a favourite there is no id to update, so save does nothing.
        if (favourite == null) {
            return;
        }
        if (!nameCetv.validateText()) {
            // Validation failed; refreshUI makes the field display that state, and nothing is
            // sent.
            nameCetv.refreshUI();
            return;
        }
        // Trimmed before sending, so "  Rent " is saved as "Rent".
        newName = nameCetv.getText().trim();
        favoritesManagementPresenter.updateCustomerFavorite(new UpdateCustomerFavoriteInput(COMPONENT_TAG, null,
                favourite.getiD(), newName, favourite.getImage(), favourite.getVisible()));
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onUpdateFavoriteSuccess(ResponseGeneric responseGeneric) {
        // The cached favourites list is dropped so the list screens load the new name.
        NetworkService.cleanResponseFromCache("private/favorits/customerFavorits");
        // The favourite changes only after the server confirms, and takes the name captured when
        // save was pressed.
        favourite.setName(newName);
        // favouritesInterface takes precedence; closeInterface is used only when no listener was
        // given.
        if (favouritesInterface != null) {
            favouritesInterface.onFavouriteUpdate(favourite);
        } else if (closeInterface != null) {
            closeInterface.closeInterface();
        }
    }

    @Override
    public void onUpdateFavoriteFailed(String errorMessage, ErrorObj error) {
        showDialogTopErrorMessage(errorMessage, error);
    }

    /**
     * This fragment sends no delete request; the method exists to satisfy the view interface.
     */
    @Override
    public void onDeleteFavoriteSuccess(ResponseGeneric responseGeneric) {
    }

    @Override
    public void onDeleteFavoriteFailed(String errorMessage, ErrorObj error) {
        showDialogTopErrorMessage(errorMessage, error);
    }
}
