/*
 * Drives a home-screen widget that shows one product account at a time plus a short list of
 * favourites, and turns widget taps into app launches. Broadcasts enter through onReceive: plain
 * update broadcasts go to onUpdate, which prepares the WidgetViewHelper, lets initData either
 * request fresh lists through SystemWidgetsObservable or redraw the lists cached in ConfigData,
 * and then attaches click actions. Request results flow through an observer into ConfigData and
 * then to updateWidgetListener, which marks the matching WidgetStatus done, persists it in
 * WidgetStorage and redraws. Broadcasts carrying a WidgetAction go to detectAction, which pages
 * through accounts, opens SplashScreenActivity with extras, or forces a reload by marking the
 * statuses and rebroadcasting an update.
 */
package ca.com.melvono.celero.widgetModule;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.pbc.SplashScreenActivity;

import com.obledor.android.core.features.presenters.widgets.system.SystemWidgetsObservable;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.widgets.WidgetsInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.utils.DateDisplayType;
import com.obledor.android.core.utils.DateType;
import com.obledor.android.core.utils.GlobalizationDateUtils;
import com.obledor.android.core.utils.LocaleUtils;
import com.obledor.android.core.utils.collections.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Widget provider that loads and shows the products and favourites widgets
 */
public class WidgetProvider extends MvpAppWidgetProvider implements Serializable {

    /**
     * Boolean extra, set to true on the update broadcasts sent by updateWidgets.
     */
    private static final String ONLY_UPDATE_WIDGETS = "OnlyUpdateWidgets";
    /**
     * Extra keys put on the SplashScreenActivity intents: OPEN_FROM_WIDGETS carries a page tag,
     * the favourite key carries a Favourite, and the account key carries a PreLoginWidgets.
     */
    public static final String OPEN_FROM_WIDGETS = "OPEN_FROM_WIDGETS";
    public static final String OPEN_FROM_WIDGETS_FAVOURITE = "OPEN_FROM_WIDGETS_FAVOURITE";
    public static final String OPEN_FROM_WIDGETS_ACCOUNT_DETAIL = "OPEN_FROM_WIDGETS_ACCOUNT_DETAIL";

    /**
     * Identity hash of the class object, used as the component tag on every backend request input
     * here; it is stable within one process but may differ between runs.
     */
    private static final Integer COMPONENT_TAG = WidgetProvider.class.hashCode();

    /**
     * Built on the first startView call and reused afterwards; transient so it is never serialized
     * with the provider.
     */
    private transient WidgetViewHelper widgetViewHelper;

    /**
     * Restores the status persisted in WidgetStorage so a new provider instance keeps the last
     * refresh time; without a stored status, a fresh one starts with forceUpdate set, so the first
     * onUpdate always requests data. Read on first use, not when the provider is built: the
     * storage needs the application's database, which a receiver built before
     * Application.onCreate (as Robolectric builds the manifest's receivers) cannot reach.
     */
    private transient WidgetStatus favouritesListStatus;

    /**
     * Products counterpart of favouritesListStatus, restored lazily by getProductsListStatus in
     * the same way.
     */
    private transient WidgetStatus productsListStatus;

    /**
     * Storage is read only while the field is null, so once loaded, later calls mutate this
     * in-memory status and then write it back to WidgetStorage.
     */
    private WidgetStatus getFavouritesListStatus() {
        if (favouritesListStatus == null) {
            favouritesListStatus = WidgetStorage.getObledorWidgetFavouriteStatus() == null ?
                    new WidgetStatus(MobileApplicationClass.getInstance().getContext().getResources().getInteger(R.integer.widgetUpdatePeriodMillis)) :
                    WidgetStorage.getObledorWidgetFavouriteStatus();
        }
        return favouritesListStatus;
    }

    private WidgetStatus getProductsListStatus() {
        if (productsListStatus == null) {
            productsListStatus = WidgetStorage.getObledorWidgetProductStatus() == null ?
                    new WidgetStatus(MobileApplicationClass.getInstance().getContext().getResources().getInteger(R.integer.widgetUpdatePeriodMillis)) :
                    WidgetStorage.getObledorWidgetProductStatus();
        }
        return productsListStatus;
    }

    /**
     * Both callbacks call updateDone before persisting, so the stored status has forceUpdate
     * cleared and the current time as its last update. The date refresh runs after the list redraw
     * and shows the later of the two lists' times.
     */
    private final transient UpdateWidgetListener updateWidgetListener = new UpdateWidgetListener() {
        @Override
        public void onProductsLoaded(List<PreLoginWidgets> filteredArrayList) {
            getProductsListStatus().updateDone();
            WidgetStorage.setObledorWidgetProductStatus(getProductsListStatus());
            refreshProductsView(filteredArrayList);
            refreshLastUpdateDate();
        }

        @Override
        public void onFavouritesLoaded(List<Favourite> filteredArrayList) {
            getFavouritesListStatus().updateDone();
            WidgetStorage.setObledorWidgetFavouriteStatus(getFavouritesListStatus());
            refreshFavouritesView(filteredArrayList);
            refreshLastUpdateDate();
        }
    };

    /**
     * Shared instance created by getInstance; the provider keeps its state in transient fields and
     * WidgetStorage, so other instances read the same stored status.
     */
    private static WidgetProvider instance;

    /**
     * Adds the click actions to the widget views
     */
    private void addWidgetActions() {
        // startView runs first so that widgetViewHelper exists even when this is the first use of
        // the provider.
        startView(MobileApplicationClass.getInstance().getContext(), AppWidgetManager.getInstance(MobileApplicationClass.getInstance().getContext()));
        widgetViewHelper.addWidgetActions();
    }

    /**
     * Method called when a view in a widget is pressed.
     *
     * @param action
     */
    private void detectAction(WidgetViewHelper.WidgetAction action) {
        // Rebinds the helper to the application context before any view or navigation work.
        startView(MobileApplicationClass.getInstance().getContext(), AppWidgetManager.getInstance(MobileApplicationClass.getInstance().getContext()));

        Object object;
        int position;
        // These lists were last written by the request observers, or emptied by onDeleted or the
        // disabled-feature paths; every action works on these cached lists, not on freshly loaded
        // data.
        ArrayList<PreLoginWidgets> productsWidgets = ConfigData.getWidgetsFilteredProducts();
        ArrayList<Favourite> favouritesWidgets = ConfigData.getWidgetsFilteredFavourites();
        switch (action) {
            case OPEN_APP_WIDGET_ACTION:
                goToApp(productsWidgets);
                break;
            case OPEN_APP_WIDGET_ACTION_EMPTY:
                goToWidgetsSettingsScreen();
                break;
            case OPEN_APP_DEFAULT_SCREEN:
                goToAppDefaultScreen();
                break;
            case OPEN_APP_QUICK_ACTIONS_SCREEN:
                goToQuickActionsScreen();
                break;
            // Each force call sends its own update broadcast, so this action sends two.
            case FORCE_UPDATE:
                forceFavouritesWidgetsUpdate();
                forceProductWidgetsUpdate();
                break;
            case SHOW_NEXT_ACCOUNT_ACTION:
                // Moving to the next account wraps to the start: with 3 accounts, position 2
                // becomes 3, which is not below 3, so it becomes 0. The new position is stored
                // before the view is redrawn.
                position = WidgetStorage.getObledorWidgetCurrentAccountPosition();
                position += 1;
                position = position < productsWidgets.size() ? position : 0;
                WidgetStorage.setObledorWidgetCurrentAccountPosition(position);
                object = productsWidgets.get(position);
                widgetViewHelper.showProductView((PreLoginWidgets) object);
                break;
            case SHOW_PREVIOUS_ACCOUNT_ACTION:
                // Moving to the previous account wraps to the end: with 3 accounts, position 0
                // becomes -1 and is replaced by 2.
                position = WidgetStorage.getObledorWidgetCurrentAccountPosition();
                position -= 1;
                position = position >= 0 ? position : productsWidgets.size() - 1;
                WidgetStorage.setObledorWidgetCurrentAccountPosition(position);
                object = productsWidgets.get(position);
                widgetViewHelper.showProductView((PreLoginWidgets) object);
                break;
            // Favourite slot n opens the favourite at index n-1 only when the cached list has at
            // least n entries; otherwise the tap is ignored and nothing is launched.
            case SHOW_FAV_1_ACTION:
                if (!favouritesWidgets.isEmpty()) {
                    object = favouritesWidgets.get(0);
                } else {
                    return;
                }
                goToFavourite((Favourite) object);
                break;
            case SHOW_FAV_2_ACTION:
                if (favouritesWidgets.size() >= 2) {
                    object = favouritesWidgets.get(1);
                } else {
                    return;
                }
                goToFavourite((Favourite) object);
                break;
            case SHOW_FAV_3_ACTION:
                if (favouritesWidgets.size() >= 3) {
                    object = favouritesWidgets.get(2);
                } else {
                    return;
                }
                goToFavourite((Favourite) object);
                break;
            case SHOW_FAV_4_ACTION:
                if (favouritesWidgets.size() >= 4) {
                    object = favouritesWidgets.get(3);
                } else {
                    return;
                }
                goToFavourite((Favourite) object);
                break;
            default:
                break;

        }
    }

    /**
     * Refresh favourites widgets
     *
     * @param filteredArrayList
     */
    private void refreshFavouritesView(List<Favourite> filteredArrayList) {
        updateFavouritesView(filteredArrayList);
    }

    /**
     * Refresh last update info in the widgets
     */
    private void refreshLastUpdateDate() {
        updateLastUpdateDate();
    }

    /**
     * Refresh products widgets
     *
     * @param filteredArrayList
     */
    private void refreshProductsView(List<PreLoginWidgets> filteredArrayList) {
        updateProductsView(filteredArrayList);
    }

    /**
     * Listener of getFavouritesWidgets
     *
     * @return
     */
    private Observer getFavouritesWidgetsObserver() {
        // Results of any other type, or with a null favourite list, are dropped. The status is
        // then not marked done, so the next onUpdate requests the list again.
        return (observable, o) -> {
            if (o instanceof SystemWidgetsObservable.SystemWidgetsResult) {
                SystemWidgetsObservable.SystemWidgetsResult result = (SystemWidgetsObservable.SystemWidgetsResult) o;
                if (result.getFavouriteList() != null) {
                    // Only the first MAX_VISIBLE_FAVOURITES favourites are cached and shown.
                    ArrayList<Favourite> filteredArrayList = getMaxVisibleWidgets(result.getFavouriteList());
                    ConfigData.setWidgetsFilteredFavourites(filteredArrayList);
                    if (updateWidgetListener != null) {
                        updateWidgetListener.onFavouritesLoaded(filteredArrayList);
                    }
                }

            }
        };
    }

    /**
     * Singleton method
     *
     * @return
     */
    public static WidgetProvider getInstance() {
        // Creation happens under the class lock, so concurrent first calls build one instance.
        synchronized (WidgetProvider.class) {
            if (instance == null)
                instance = new WidgetProvider();
        }
        return instance;
    }

    /**
     * get n first favourites when numbers of favourites > max visible fav
     *
     * @param fullFavouritesList fav list
     * @return n first favourites, where n is Max visible fav.
     */
    private ArrayList<Favourite> getMaxVisibleWidgets(List<Favourite> fullFavouritesList) {

        // Copies the first n items in order, where n is the smaller of the list size and
        // MAX_VISIBLE_FAVOURITES. An empty list gives an empty result, and a list of 6 with a
        // limit of 4 would give items 0 to 3.
        ArrayList<Favourite> filteredFavouritesList = new ArrayList<>();
        int n = fullFavouritesList.size() < WidgetViewHelper.MAX_VISIBLE_FAVOURITES ? fullFavouritesList.size() :
                WidgetViewHelper.MAX_VISIBLE_FAVOURITES;

        for (int i = 0; i < n; i++) {
            filteredFavouritesList.add(fullFavouritesList.get(i));
        }
        return filteredFavouritesList;
    }

    /**
     * Listener of getPreLoginWidgets
     *
     * @return
     */
    private Observer getPreLoginWidgetsObserver() {
        // Applies the same filtering of result type and null list as the favourites observer, but
        // products are not trimmed.
        return (observable, o) -> {
            if (o instanceof SystemWidgetsObservable.SystemWidgetsResult) {
                SystemWidgetsObservable.SystemWidgetsResult result = (SystemWidgetsObservable.SystemWidgetsResult) o;
                if (result.getPreLoginWidgets() != null) {
                    List<PreLoginWidgets> filteredArrayList = result.getPreLoginWidgets();
                    // ConfigData takes an ArrayList, so the result is copied into one; the
                    // listener still gets the list as returned.
                    ConfigData.setWidgetsFilteredProducts(new ArrayList<>(filteredArrayList));
                    if (updateWidgetListener != null) {
                        updateWidgetListener.onProductsLoaded(filteredArrayList);
                    }
                }
            }
        };
    }

    /**
     * This Method starts app with accounts details page at top of stack.
     *
     * @param productsWidgets
     */
    private void goToApp(ArrayList<PreLoginWidgets> productsWidgets) {
        startView(MobileApplicationClass.getInstance().getContext(), AppWidgetManager.getInstance(MobileApplicationClass.getInstance().getContext()));
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a non-activity
        // context.
        Intent notifyIntent = new Intent(widgetViewHelper.getContext(), SplashScreenActivity.class);
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Passes the account at the stored position, which is the one the widget is currently
        // showing.
        notifyIntent.putExtra(OPEN_FROM_WIDGETS_ACCOUNT_DETAIL, productsWidgets.get(WidgetStorage.getObledorWidgetCurrentAccountPosition()));
        widgetViewHelper.getContext().startActivity(notifyIntent);
    }

    /**
     * This Method starts app on its default screen.
     */
    private void goToAppDefaultScreen() {
        startView(MobileApplicationClass.getInstance().getContext(), AppWidgetManager.getInstance(MobileApplicationClass.getInstance().getContext()));
        Intent notifyIntent = new Intent(widgetViewHelper.getContext(), SplashScreenActivity.class);
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        widgetViewHelper.getContext().startActivity(notifyIntent);
    }

    /**
     * This Method starts activity with favourite screen at tap of stack.
     *
     * @param favourite
     */
    private void goToFavourite(Favourite favourite) {
        startView(MobileApplicationClass.getInstance().getContext(), AppWidgetManager.getInstance(MobileApplicationClass.getInstance().getContext()));
        Intent notifyIntent = new Intent(widgetViewHelper.getContext(), SplashScreenActivity.class);
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notifyIntent.putExtra(OPEN_FROM_WIDGETS_FAVOURITE, favourite);
        widgetViewHelper.getContext().startActivity(notifyIntent);
    }

    /**
     * This Method starts app with settings widgets settings page at top of stack.
     */
    private void goToQuickActionsScreen() {
        startView(MobileApplicationClass.getInstance().getContext(), AppWidgetManager.getInstance(MobileApplicationClass.getInstance().getContext()));
        Intent notifyIntent = new Intent(widgetViewHelper.getContext(), SplashScreenActivity.class);
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This method and goToWidgetsSettingsScreen send the same page tag, so both open the
        // widget settings page.
        notifyIntent.putExtra(OPEN_FROM_WIDGETS, ApplicationPageTag.GOTO_SETTINGS_WIDGET_SETTINGS);
        widgetViewHelper.getContext().startActivity(notifyIntent);
    }

    /**
     * This Method starts app with settings widgets settings page at top of stack to configure widget.
     */
    private void goToWidgetsSettingsScreen() {
        startView(MobileApplicationClass.getInstance().getContext(), AppWidgetManager.getInstance(MobileApplicationClass.getInstance().getContext()));
        Intent notifyIntent = new Intent(widgetViewHelper.getContext(), SplashScreenActivity.class);
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notifyIntent.putExtra(OPEN_FROM_WIDGETS, ApplicationPageTag.GOTO_SETTINGS_WIDGET_SETTINGS);
        widgetViewHelper.getContext().startActivity(notifyIntent);
    }

    /**
     * Init static data
     */
    private void initData() {
        LocaleUtils.getCurrentLocale();

        // Copies the endpoints from ConfigData into the session before any of the requests below
        // is issued.
        SessionInformation.getSingleton().setProjectEndpoint(ConfigData.getProjectEndPoint());
        SessionInformation.getSingleton().setOauthIdentityBaseUrl(ConfigData.getProjectIDSEndPoint());

        // The two lists are handled independently. A stale or forced list is requested, while a
        // fresh one is redrawn at once from the ConfigData cache. Each path ends in a redraw and a
        // date refresh, either directly or through the listener.
        if (getFavouritesListStatus().needUpdate()) {
            requestFavouritesList();
        } else {
            refreshFavouritesView(ConfigData.getWidgetsFilteredFavourites());
            refreshLastUpdateDate();
        }

        if (getProductsListStatus().needUpdate()) {
            requestProductsList();
        } else {
            refreshProductsView(ConfigData.getWidgetsFilteredProducts());
            refreshLastUpdateDate();
        }
    }

    /**
     * Request to the back end the favourite list data
     */
    private void requestFavouritesList() {
        // When the feature is disabled, the cache is emptied and the listener is called directly,
        // which marks the status done and hides the favourites area.
        if (ConfigData.isFavouritesWidgetsEnabled()) {

            // A new observable is created for each request, and the observer is attached before
            // the call so that the result reaches it.
            SystemWidgetsObservable observable = new SystemWidgetsObservable();
            observable.addObserver(getFavouritesWidgetsObserver());
            observable.getFavouritesWidgets(new BaseInput(COMPONENT_TAG, null, null));

        } else {
            ConfigData.setWidgetsFilteredFavourites(new ArrayList<>());
            updateWidgetListener.onFavouritesLoaded(new ArrayList<>());
        }
    }

    /**
     * Request to the back end the products list data
     */
    private void requestProductsList() {
        // As with favourites, a disabled feature empties the cache and hides the products area
        // through the listener.
        if (ConfigData.isProductsWidgetsEnabled()) {

            SystemWidgetsObservable observable = new SystemWidgetsObservable();
            observable.addObserver(getPreLoginWidgetsObserver());
            observable.getPreLoginWidgets(new WidgetsInput(COMPONENT_TAG, null, null));

        } else {
            ConfigData.setWidgetsFilteredProducts(new ArrayList<>());
            updateWidgetListener.onProductsLoaded(new ArrayList<>());
        }
    }

    /**
     * Set current context on the widget view helper
     *
     * @param context
     * @param appWidgetManager
     */
    private void startView(Context context, AppWidgetManager appWidgetManager) {
        // The RemoteViews and widget ids are captured only here, on first creation. Later calls
        // only replace the context, keeping the RemoteViews and the id array from the first call.
        if (widgetViewHelper == null) {
            ComponentName componentName = new ComponentName(context, WidgetProvider.class);
            widgetViewHelper = new WidgetViewHelper(context, appWidgetManager, new RemoteViews(context.getPackageName(), R.layout.widget_layout), appWidgetManager.getAppWidgetIds(componentName));
        } else {
            widgetViewHelper.setContext(context);
        }
    }

    /**
     * Update favourites views
     *
     * @param filteredArrayList
     */
    private void updateFavouritesView(List<Favourite> filteredArrayList) {
        startView(MobileApplicationClass.getInstance().getContext(), AppWidgetManager.getInstance(MobileApplicationClass.getInstance().getContext()));
        // An empty list hides the favourites area instead of drawing it.
        if (CollectionUtils.isEmpty(filteredArrayList)) {
            widgetViewHelper.hideFavouriteList();
        } else {
            widgetViewHelper.showFavouritesList(filteredArrayList);
        }
    }

    /**
     * Update last update info
     */
    private void updateLastUpdateDate() {
        // Shows the later of the two lists' update times: products at 1,000 ms and favourites at
        // 5,000 ms display 5,000. A status that has never loaded contributes its creation time.
        long millis = Math.max(getProductsListStatus().getLastUpdateMillis(), getFavouritesListStatus().getLastUpdateMillis());

        // Uses a Calendar in the user's locale, converted to the server date string and then
        // formatted as a short date and time.
        Calendar cal = Calendar.getInstance(LocaleUtils.getCurrentLocale().getLocale());
        cal.setTimeInMillis(millis);

        // Skipped when no helper has been built yet.
        if (widgetViewHelper != null) {
            widgetViewHelper.updateLastUpdateInfo(GlobalizationDateUtils.getStringFromDateWithCustomFormat(GlobalizationDateUtils.convertDateStringToServer(cal.getTime()), DateType.Short, DateDisplayType.DateAndTime));
        }

    }

    /**
     * Update products views
     *
     * @param filteredArrayList
     */
    private void updateProductsView(List<PreLoginWidgets> filteredArrayList) {
        startView(MobileApplicationClass.getInstance().getContext(), AppWidgetManager.getInstance(MobileApplicationClass.getInstance().getContext()));
        // An empty list hides the products area.
        if (CollectionUtils.isEmpty(filteredArrayList)) {
            widgetViewHelper.hideProductsList();
        } else {
            // The stored account position is reused after a reload; forceProductWidgetsUpdate
            // resets it to 0, and a position past the end of the new list is reset to 0 here.
            int position = WidgetStorage.getObledorWidgetCurrentAccountPosition();
            if (position >= filteredArrayList.size()) {
                position = 0;
                WidgetStorage.setObledorWidgetCurrentAccountPosition(position);
            }
            widgetViewHelper.showProductView(filteredArrayList.get(position));
        }

    }

    /**
     * Sends an update broadcast to all registered widgets of this provider
     */
    private void updateWidgets() {
        // The broadcast targets this provider class explicitly and carries the ids of all its
        // widgets. Because it has no WIDGET_UPDATE_ACTION extra, onReceive routes it to onUpdate.
        Context context = MobileApplicationClass.getInstance().getApplicationContext();
        //Update all registered widgets
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidgetComponentName = new ComponentName(context, WidgetProvider.class);
        int[] ids = appWidgetManager.getAppWidgetIds(thisWidgetComponentName);
        Intent intent = new Intent(context, WidgetProvider.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        intent.putExtra(ONLY_UPDATE_WIDGETS, true);
        context.sendBroadcast(intent);
    }

    /**
     * Method to force the update of the content of the current widget manager
     */
    public void forceFavouritesWidgetsUpdate() {
        // The forced status is stored before broadcasting, so an onUpdate that reads from storage
        // also sees it and requests the list.
        getFavouritesListStatus().forceUpdate();
        WidgetStorage.setObledorWidgetFavouriteStatus(getFavouritesListStatus());
        updateWidgets();
    }

    /**
     * Method to force the update of the content of the current widget manager
     */
    public void forceProductWidgetsUpdate() {
        // Resets the account position so that the reloaded list opens at its first account.
        WidgetStorage.setObledorWidgetCurrentAccountPosition(0);
        getProductsListStatus().forceUpdate();
        WidgetStorage.setObledorWidgetProductStatus(getProductsListStatus());
        updateWidgets();
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // Clears the stored position, both statuses and both cached lists. A provider that next
        // reads from storage therefore starts with forced statuses and empty caches.
        super.onDeleted(context, appWidgetIds);
        WidgetStorage.setObledorWidgetCurrentAccountPosition(0);
        WidgetStorage.setObledorWidgetProductStatus(null);
        WidgetStorage.setObledorWidgetFavouriteStatus(null);
        ConfigData.setWidgetsFilteredProducts(new ArrayList<>());
        ConfigData.setWidgetsFilteredFavourites(new ArrayList<>());
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        //Update all registered widgets
        if (intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE) && intent.getSerializableExtra("WIDGET_UPDATE_ACTION") == null) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
            onUpdate(context, appWidgetManager, appWidgetIds);
        } else if (intent.getSerializableExtra("WIDGET_UPDATE_ACTION") != null) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            startView(context, appWidgetManager);
            detectAction((WidgetViewHelper.WidgetAction) intent.getSerializableExtra("WIDGET_UPDATE_ACTION"));
        } else {
            // Any other broadcast goes to the superclass handler.
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The order matters: the helper must exist before initData redraws and before
        // addWidgetActions attaches taps. The appWidgetIds argument is used only by the superclass
        // call.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        startView(context, appWidgetManager);
        initData();
        addWidgetActions();
    }
}
