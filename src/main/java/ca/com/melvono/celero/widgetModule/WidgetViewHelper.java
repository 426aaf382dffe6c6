/*
 * Builds and refreshes a home-screen widget's RemoteViews. It wires the widget's click handlers,
 * switches between list and empty states for favourites and products, and fills in the current
 * product's name, masked number and balance. Each public method that changes the view edits the
 * one shared RemoteViews and then pushes it to every stored widget id, so settings from earlier
 * calls stay in effect. Each click handler is a broadcast to WidgetProvider carrying the widget
 * ids and a WidgetAction extra under WIDGET_UPDATE_ACTION.
 */
package ca.com.melvono.celero.widgetModule;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.utils.FavouriteOperationsHelper;
import ca.com.melvono.celero.utils.ImagePersonalizationUtils;
import ca.com.melvono.celero.utils.UnitConverterClass;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.utils.FormatterClass;
import com.obledor.android.core.utils.GlobalizationAmountUtils;
import com.obledor.android.core.utils.GlobalizationNumberUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import textutils.StringUtils2;

public class WidgetViewHelper implements Serializable {

    private Context context;
    /**
     * Shared by all methods; changes build up on this object and reach the screen only through
     * updateAppWidgetIds.
     */
    private RemoteViews remoteViews;
    /**
     * Every id gets the same RemoteViews, and the whole array rides in each click intent. An empty
     * array means nothing is pushed.
     */
    private int[] appWidgetIds;
    private AppWidgetManager appWidgetManager;

    /**
     * Extra key whose value is the WidgetAction a click should trigger.
     */
    public static final String WIDGET_UPDATE_ACTION = "WIDGET_UPDATE_ACTION";

    /**
     * The four-entry slot, request-code and action lists in addWidgetActions and
     * showFavouritesList are indexed up to this value, so it must not exceed their length.
     */
    public static final Integer MAX_VISIBLE_FAVOURITES = 4;

    public WidgetViewHelper(Context context, AppWidgetManager appWidgetManager, RemoteViews views, int[] appWidgetIds) {
        this.context = context;
        this.remoteViews = views;
        this.appWidgetIds = appWidgetIds;
        this.appWidgetManager = appWidgetManager;
    }

    /**
     * Immutable PendingIntents keep the extras fixed at creation. Recent Android versions require
     * an explicit mutability flag.
     */
    private int getPendingUpdateFlag() {
        return PendingIntent.FLAG_IMMUTABLE;
    }

    /**
     * Computes baseValue divided by percentageValue, times 100, capped at "100". For example, 250
     * and 1000 give 25.0, passed on as "25.0". A zero divisor gives Infinity, which is above 100
     * and so returns "100". A null argument throws on unboxing.
     */
    private String getWidgetPercentageValue(Double baseValue, Double percentageValue) {
        double percentage = (baseValue / percentageValue) * 100;
        String percentageString = (percentage > 100) ? "100" : Double.toString(percentage);
        return GlobalizationNumberUtils.formatNumberToDisplay(percentageString);
    }

    private void setFavouriteTextViewText() {
        remoteViews.setTextViewText(R.id.widget_favourites_empty_title, context.getString(R.string.widgets_no_favourites));
        remoteViews.setTextViewText(R.id.widget_favourites_empty_description, context.getString(R.string.widgets_favourite_description));
    }

    private void setProductsTextViewText() {
        remoteViews.setTextViewText(R.id.widget_account_empty_title, context.getString(R.string.widgets_no_product));
        remoteViews.setTextViewText(R.id.widget_account_empty_description, context.getString(R.string.widgets_product_description));
    }

    /**
     * updateAppWidget replaces each widget's views with the full current RemoteViews.
     */
    private void updateAppWidgetIds() {
        for (int widgetId : appWidgetIds) {
            appWidgetManager.updateAppWidget(widgetId, remoteViews);
        }
    }

    //region WIDGET LISTENERS
    public void addWidgetActions() {
        // The three lists run in parallel: index i pairs a favourite slot view with its request
        // code and its action.
        List<Integer> viewIds = Arrays.asList(R.id.widget_favourite_1_ll, R.id.widget_favourite_2_ll, R.id.widget_favourite_3_ll, R.id.widget_favourite_4_ll);
        List<RequestCodes> widgetRequest = Arrays.asList(RequestCodes.GO_TO_FAV1, RequestCodes.GO_TO_FAV2, RequestCodes.GO_TO_FAV3, RequestCodes.GO_TO_FAV4);
        List<WidgetAction> actions = Arrays.asList(WidgetAction.SHOW_FAV_1_ACTION, WidgetAction.SHOW_FAV_2_ACTION, WidgetAction.SHOW_FAV_3_ACTION, WidgetAction.SHOW_FAV_4_ACTION);

        for (int i = 0; i < WidgetViewHelper.MAX_VISIBLE_FAVOURITES; i++) {
            Intent intentFav = new Intent(context, WidgetProvider.class);
            intentFav.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intentFav.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
            intentFav.putExtra(WIDGET_UPDATE_ACTION, actions.get(i));
            // getBroadcast matches intents by action and component, not by extras. Since every
            // intent here shares both, only the distinct request code keeps each click from
            // reusing another's PendingIntent and its action extra.
            PendingIntent pintFav = PendingIntent.getBroadcast(context, RequestCodes.getValue(widgetRequest.get(i)), intentFav, getPendingUpdateFlag());
            remoteViews.setOnClickPendingIntent(viewIds.get(i), pintFav);
        }

        // Next, previous, open-product and refresh each get the same intent shape, differing only
        // in action extra, request code and target view.
        Intent intent = new Intent(context, WidgetProvider.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        intent.putExtra(WIDGET_UPDATE_ACTION, WidgetAction.SHOW_NEXT_ACCOUNT_ACTION);
        PendingIntent pintNext = PendingIntent.getBroadcast(context, RequestCodes.getValue(RequestCodes.GO_TO_NEXT_PRODUCT_VIEW), intent, getPendingUpdateFlag());
        remoteViews.setOnClickPendingIntent(R.id.widget_arrow_next, pintNext);

        Intent intentPrevious = new Intent(context, WidgetProvider.class);
        intentPrevious.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intentPrevious.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        intentPrevious.putExtra(WIDGET_UPDATE_ACTION, WidgetAction.SHOW_PREVIOUS_ACCOUNT_ACTION);
        PendingIntent pintPrevious = PendingIntent.getBroadcast(context, RequestCodes.getValue(RequestCodes.GO_TO_PREVIOUS_PRODUCT_VIEW), intentPrevious, getPendingUpdateFlag());
        remoteViews.setOnClickPendingIntent(R.id.widget_arrow_previous, pintPrevious);

        Intent intentGoToAccount = new Intent(context, WidgetProvider.class);
        intentGoToAccount.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intentGoToAccount.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        intentGoToAccount.putExtra(WIDGET_UPDATE_ACTION, WidgetAction.OPEN_APP_WIDGET_ACTION);
        PendingIntent pintGoToAccount = PendingIntent.getBroadcast(context, RequestCodes.getValue(RequestCodes.GO_TO_PRODUCT), intentGoToAccount, getPendingUpdateFlag());
        remoteViews.setOnClickPendingIntent(R.id.widget_account_frame, pintGoToAccount);

        Intent intentForceUpdate = new Intent(context, WidgetProvider.class);
        intentForceUpdate.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intentForceUpdate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        intentForceUpdate.putExtra(WIDGET_UPDATE_ACTION, WidgetAction.FORCE_UPDATE);
        PendingIntent pintForceUpdate = PendingIntent.getBroadcast(context, RequestCodes.getValue(RequestCodes.FORCE_UPDATE), intentForceUpdate, getPendingUpdateFlag());
        remoteViews.setOnClickPendingIntent(R.id.widget_toolbar_refresh_icon, pintForceUpdate);

        // Pushes the views so the new click handlers take effect on every widget.
        updateAppWidgetIds();
    }
    //endregion

    public Context getContext() {
        return context;
    }

    /**
     * Swaps the favourites list for its empty-state panel and fills that panel's title and
     * description.
     */
    public void hideFavouriteList() {
        remoteViews.setViewVisibility(R.id.widget_favourite_list, View.GONE);
        remoteViews.setViewVisibility(R.id.widget_favourites_empty, View.VISIBLE);
        setFavouriteTextViewText();
        updateAppWidgetIds();
    }

    /**
     * Shows the product empty-state panel with its texts and hides the product frame.
     */
    public void hideProductsList() {
        remoteViews.setViewVisibility(R.id.widget_account_empty, View.VISIBLE);
        setProductsTextViewText();
        remoteViews.setViewVisibility(R.id.widget_account_frame, View.GONE);
        updateAppWidgetIds();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Hides the progress bar and the empty panel, then fills up to four favourite slots in list
     * order.
     */
    public void showFavouritesList(List<Favourite> favouriteList) {
        remoteViews.setViewVisibility(R.id.system_widgets_progress_bar, View.GONE);
        remoteViews.setViewVisibility(R.id.widget_favourite_list, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.widget_favourites_empty, View.GONE);

        List<Integer> viewIds = Arrays.asList(R.id.widget_favourite_1_ll, R.id.widget_favourite_2_ll, R.id.widget_favourite_3_ll, R.id.widget_favourite_4_ll);
        List<Integer> imageIds = Arrays.asList(R.id.widget_favourite_1_iv, R.id.widget_favourite_2_iv, R.id.widget_favourite_3_iv, R.id.widget_favourite_4_iv);
        List<Integer> textIds = Arrays.asList(R.id.widget_favourite_1_tv, R.id.widget_favourite_2_tv, R.id.widget_favourite_3_tv, R.id.widget_favourite_4_tv);

        //hide everything
        for (Integer viewId : viewIds) {
            remoteViews.setViewVisibility(viewId, View.GONE);
        }

        // Takes the smaller of list size and the cap. For example, 2 favourites show slots 1 and
        // 2, while slots 3 and 4 stay GONE. An empty list leaves the list container visible with
        // no slots.
        int totalItems = (favouriteList.size() < WidgetViewHelper.MAX_VISIBLE_FAVOURITES) ? favouriteList.size() : WidgetViewHelper.MAX_VISIBLE_FAVOURITES;
        for (int i = 0; i < totalItems; i++) {
            Favourite fav = favouriteList.get(i);

            remoteViews.setViewVisibility(viewIds.get(i), View.VISIBLE);
            // A non-empty image string is decoded from base64 and cropped to a circle. Otherwise a
            // default icon is chosen from the favourite and its type.
            if (!TextUtils.isEmpty(fav.getImage())) {
                remoteViews.setImageViewBitmap(imageIds.get(i), ImagePersonalizationUtils.getCircleBitmap(UnitConverterClass.base64toBitmap(fav.getImage())));
            } else {
                remoteViews.setImageViewResource(imageIds.get(i), FavouriteOperationsHelper.getOperationDefaultIconResId(null, fav, fav.getType(), false, false));
            }
            remoteViews.setTextViewText(textIds.get(i), fav.getName());
        }
        updateAppWidgetIds();
    }

    /**
     * Shows the product frame for one PreLoginWidgets entry. The balance line shows a removed
     * message, a percentage, a currency amount or a plain number.
     */
    public void showProductView(PreLoginWidgets currentWidget) {
        remoteViews.setViewVisibility(R.id.widget_account_empty, View.GONE);
        remoteViews.setViewVisibility(R.id.widget_account_frame, View.VISIBLE);

        remoteViews.setTextViewText(R.id.widget_account_name_tv, currentWidget.getName());
        remoteViews.setTextViewText(R.id.widget_account_number_tv, FormatterClass.formatStringToMaskedCardNumber(currentWidget.getWidgetAccount().getAccountNumber()));

        // For a removed account, the balance line shows a fixed-size message and the number line
        // is hidden. A type value of 2 selects the card wording; any other type selects the
        // account wording.
        if (currentWidget.getWidgetAccount().getRemoved()) {
            remoteViews.setTextViewTextSize(R.id.widget_account_balance, TypedValue.COMPLEX_UNIT_SP, context.getResources().getInteger(R.integer.widgetProductBalanceTextSize));
            if (currentWidget.getType() != 2) {
                remoteViews.setTextViewText(R.id.widget_account_balance, context.getString(R.string.widgets_accountRemoved));
            } else {
                remoteViews.setTextViewText(R.id.widget_account_balance, context.getString(R.string.widgets_cardRemoved));
            }
            remoteViews.setViewVisibility(R.id.widget_account_number_tv, View.GONE);
        } else {
            // In percentage mode the balance is shown relative to getValueForPercentage, with a
            // percent sign appended ("%%" is a literal % in String.format).
            if (currentWidget.getWidgetAccount().getPercentage()) {
                String percentageValueStr = getWidgetPercentageValue(currentWidget.getWidgetAccount().getBalance(), currentWidget.getWidgetAccount().getValueForPercentage());
                remoteViews.setTextViewText(R.id.widget_account_balance, String.format("%s%%", percentageValueStr));
            } else {
                String currencyCode = currentWidget.getWidgetAccount().getCurrency();
                // With a currency code, the balance is formatted as an amount in that currency.
                // Without one, it is converted to float and formatted as a plain number.
                if (StringUtils2.isNotEmpty(currencyCode)) {
                    remoteViews.setTextViewText(R.id.widget_account_balance, GlobalizationAmountUtils.format(currentWidget.getWidgetAccount().getBalance(), currencyCode, false));
                } else {
                    remoteViews.setTextViewText(R.id.widget_account_balance, GlobalizationNumberUtils.formatNumberToDisplay(Float.valueOf(currentWidget.getWidgetAccount().getBalance().floatValue())));
                }
            }
            // Re-shown here because the removed branch hides it on the shared RemoteViews.
            remoteViews.setViewVisibility(R.id.widget_account_number_tv, View.VISIBLE);
        }
        updateAppWidgetIds();
    }

    public void updateLastUpdateInfo(String updateDate) {
    }

    //region ENUMS
    public enum WidgetAction implements Serializable {

        /**
         * Each constant carries a distinct integer code, which valueOf(int) maps back to the
         * constant.
         */
        SHOW_NEXT_ACCOUNT_ACTION(293847),
        SHOW_PREVIOUS_ACCOUNT_ACTION(495863),
        SHOW_FAV_1_ACTION(459786),
        SHOW_FAV_2_ACTION(364875),
        SHOW_FAV_3_ACTION(695314),
        SHOW_FAV_4_ACTION(796542),
        OPEN_APP_WIDGET_ACTION_EMPTY(351234),
        OPEN_APP_DEFAULT_SCREEN(351235),
        OPEN_APP_QUICK_ACTIONS_SCREEN(351236),
        OPEN_APP_WIDGET_ACTION(351237),
        FORCE_UPDATE(351238);

        private int value;

        WidgetAction(int i) {
            this.value = i;
        }

        /**
         * Linear search over the constants; returns null for an unknown code. This overload is
         * separate from the enum's built-in valueOf(String).
         */
        static WidgetAction valueOf(int i) {
            for (WidgetAction wa : values()) {
                if (wa.value == i) {
                    return wa;
                }
            }
            return null;
        }
    }
    //endregion

    //region INTENT REQUEST CODES
    enum RequestCodes {

        /**
         * Request codes that keep the widget's PendingIntents distinct from one another;
         * addWidgetActions uses the first eight.
         */
        GO_TO_FAV1(1),
        GO_TO_FAV2(2),
        GO_TO_FAV3(3),
        GO_TO_FAV4(4),
        GO_TO_NEXT_PRODUCT_VIEW(5),
        GO_TO_PREVIOUS_PRODUCT_VIEW(6),
        GO_TO_PRODUCT(7),
        FORCE_UPDATE(8),
        HIDE_PRODUCTS(124),
        HIDE_FAVOURITES(125),
        UPDATE_VALUES(126);

        private int value;

        RequestCodes(int i) {
            this.value = i;
        }

        /**
         * Static accessor for a constant's code, used as the PendingIntent request code.
         */
        static int getValue(RequestCodes rc) {
            return rc.value;
        }

        /**
         * Reverse lookup from code to constant; returns null when no constant has that code.
         */
        static RequestCodes valueOf(int i) {
            for (RequestCodes rc : values()) {
                if (rc.value == i) {
                    return rc;
                }
            }
            return null;
        }
    }
    //endregion
}
