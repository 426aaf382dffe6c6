/*
 * Receives loaded lists of pre-login widget products and of favourites, one method each. Extending
 * Serializable lets implementations be stored wherever a serializable object is required.
 */
package ca.com.melvono.celero.widgetModule;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;

import java.io.Serializable;
import java.util.List;

public interface UpdateWidgetListener extends Serializable {

    void onProductsLoaded(List<PreLoginWidgets> products);
    void onFavouritesLoaded(List<Favourite> favourites);

}
