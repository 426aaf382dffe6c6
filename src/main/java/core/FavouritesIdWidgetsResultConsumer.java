package core;

import consumers.ResultConsumer;

/**
 * Delivers one stored boolean to both the private and public widget listeners, whichever are set.
 */
public final class FavouritesIdWidgetsResultConsumer implements ResultConsumer {

	public final WidgetsModel presenter;

	public FavouritesIdWidgetsResultConsumer(WidgetsModel presenter) {
		this.presenter = presenter;
	}

	@Override
	public void accept(Object favouritesIdWidgets) {
		// Either listener may be null; each is notified on its own check.
		if (presenter.widgetsListener != null)
			presenter.widgetsListener.onStoredFavouritesIdWidgetsFromDatabaseResult((Boolean)favouritesIdWidgets);

		if (presenter.publicListener != null)
			presenter.publicListener.onStoredPublicFavouritesIdWidgetsFromDatabaseResult((Boolean)favouritesIdWidgets);
	}
}
