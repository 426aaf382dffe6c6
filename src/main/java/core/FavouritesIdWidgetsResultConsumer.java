/*
 * Sends a stored favourites-id widgets result to whichever of the widgets model's two listeners
 * are set.
 */
package core;

import consumers.ResultConsumer;

public final class FavouritesIdWidgetsResultConsumer implements ResultConsumer {

	public final WidgetsModel model;

	public FavouritesIdWidgetsResultConsumer(WidgetsModel model) {
		this.model = model;
	}

	@Override
	public void accept(Object favouritesIdWidgets) {
		// Each listener is checked separately, so both, one or none may receive the same value
		// cast to Boolean.
		if (model.widgetsListener != null)
			model.widgetsListener.onStoredFavouritesIdWidgetsFromDatabaseResult((Boolean)favouritesIdWidgets);

		if (model.publicListener != null)
			model.publicListener.onStoredPublicFavouritesIdWidgetsFromDatabaseResult((Boolean)favouritesIdWidgets);
	}
}
