package ca.com.melvono.celero.newbase.genericfragment;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.genericfragment.statehandling.StateClickListener;
import ca.com.melvono.celero.newbase.genericfragment.statehandling.StateViewInfo;
import ca.com.melvono.celero.pvt.bulkOperation.tabs.NotExecutedFragment;
import ca.com.melvono.celero.utils.CeleroConstants;
import ca.com.melvono.celero.utils.FileUtils;

/**
 * New implementation for visual state information.
 * This class helps creating {@link StateViewInfo} with correct values regarding the intended use
 * (empty state, no access, etc.)
 * In case necessary, new methods for new application states could be implemented, or generic
 * constructor through {@link StateViewInfo} constructor should be used.
 */
public class ApplicationStatesUtils {

    /**
     * Generic method to get {@link StateViewInfo}
     *
     * @param resTitle the title to show
     * @return {@link StateViewInfo} instance.
     */
    public static StateViewInfo getGenericEmptyState(int resTitle) {
        // Delegates to the two-argument overload, so this state also gets the small icon size and
        // is built without a description.
        return getGenericEmptyState(resTitle, R.drawable.ic_warning_alert);
    }

    /**
     * Function described the empty state to be shown in Favourite Widget.
     *
     * @return {@link StateViewInfo} instance.
     */
    public static StateViewInfo getFavouritesWidgetEmptyState() {
        // Uses the small state icon size here, which sets the widget apart from the list empty
        // states that take the generic size.
        IconInfo icon = new IconInfo(R.drawable.ic_empty_favourites, R.dimen.smallStateIconSize, R.dimen.smallStateIconSize);
        return new StateViewInfo(icon, R.string.emptyStates_noFavoritesTitle, R.string.emptyStates_noFavoritesDescription);
    }

    /**
     * Function described the empty state to be shown in DashBoard latest Transactions.
     *
     * @return {@link StateViewInfo} instance.
     */
    public static StateViewInfo getDashBoardLatestTransactionsEmptyState() {
        IconInfo icon = new IconInfo(R.drawable.ic_warning_schedule_operations);
        // Built without a description resource; the boolean argument is passed as false, as in the
        // filter and generic states.
        return new StateViewInfo(icon, R.string.error_no_transactions_visible, false);
    }

    /**
     * Function described the empty state to be shown in Transactions List.
     *
     * @return {@link StateViewInfo} instance.
     */
    public static StateViewInfo getTransactionsEmptyState() {
        IconInfo icon = new IconInfo(R.drawable.ic_warning_account_details);
        return new StateViewInfo(icon, R.string.emptyStates_noTransactionsTitle, R.string.emptyStates_noTransactionsDescription);
    }

    /**
     * Function described the empty state to be shown in Customize Favourites List.
     *
     * @return {@link StateViewInfo} instance.
     */
    public static StateViewInfo getCustomizeFavouritesEmptyState() {
        IconInfo icon = new IconInfo(R.drawable.ic_empty_favourites);
        // The same icon and strings as the favourites widget, but with the generic icon size and
        // the boolean argument set to true.
        return new StateViewInfo(icon, R.string.emptyStates_noFavoritesTitle, R.string.emptyStates_noFavoritesDescription, true);
    }

    /**
     * Function described the empty state to be shown in Scheduled Orders List.
     *
     * @return {@link StateViewInfo} instance.
     */
    public static StateViewInfo getScheduledOrdersEmptyState() {
        IconInfo icon = new IconInfo(R.drawable.ic_warning_schedule_operations);
        return new StateViewInfo(icon, R.string.emptyStates_noScheduleTransfersTitle, R.string.emptyStates_noScheduleTransfersDescription);
    }

    /**
     * Function described the empty state to be shown in Notifications List.
     *
     * @return {@link StateViewInfo} instance.
     */
    public static StateViewInfo getNotificationsEmptyState() {
        IconInfo icon = new IconInfo(R.drawable.ic_warning_notifications);
        return new StateViewInfo(icon, R.string.emptyStates_noNotificationsTitle, R.string.emptyStates_noNotificationsDescription, true);
    }

    /**
     * Function described the empty state to be shown in Pending Orders List depending on type.
     *
     * @param type       which type to query for.
     * @param statusType the type of status, to choose the proper string resources.
     * @param ownOnly    check if ownPendingOperations is pressed.
     * @return {@link StateViewInfo} instance.
     */
    public static StateViewInfo getPendingOperationsEmptyState(CeleroConstants.PendingOperationsType type, CeleroConstants.PendingOperationsStatusFilterOperators statusType, boolean ownOnly) {
        StateViewInfo stateViewInfo;
        // -1 stays in place if no case below matches the given type, and it is handed to
        // StateViewInfo as it is.
        int titleRes = -1, descriptionRes = -1;
        // Fallback icon that is kept only when the type has no case in the switch below.
        IconInfo iconInfo = new IconInfo(R.drawable.ic_warning_alert);

        // A null type throws a NullPointerException here, since a switch on an enum dereferences
        // its value.
        switch (type) {

            case ThirdPartyAuthorization:
                iconInfo = new IconInfo(R.drawable.empty_pending_thirdparty);

                // The third party list shows its own strings unless the own pending operations
                // filter is pressed.
                if (!ownOnly) {
                    titleRes = R.string.pending_operations_empty_list_third_party_title;
                    descriptionRes = R.string.pending_operations_empty_list_third_party_message;
                } else {
                    titleRes = R.string.ownPendingOperations_emptyMyPendingsTitle;
                    descriptionRes = R.string.ownPendingOperations_emptyMyPendingsMessage;
                }

                break;

            case OwnAuthorization:
                iconInfo = new IconInfo(R.drawable.empty_pending_approval);

                titleRes = R.string.pending_operations_empty_list_your_approval_title;
                descriptionRes = R.string.pending_operations_empty_list_your_approval_message;
                break;

            case NotExecuted:

                iconInfo = new IconInfo(R.drawable.empty_pending_cancelled);

                // A null status is treated like ALL, so both show the expired strings.
                if (statusType == null || statusType == CeleroConstants.PendingOperationsStatusFilterOperators.ALL) {
                    titleRes = R.string.pending_operations_empty_list_expired_title;
                    descriptionRes = R.string.pending_operations_empty_list_expired_message;
                } else {
                    // The title comes from the status that was chosen, while the description is
                    // the shared filter text.
                    titleRes = NotExecutedFragment.getNotExecutedTitle(statusType);
                    descriptionRes = R.string.pendingOperations_emptyFilterTitle;
                }

                break;
        }

        stateViewInfo = new StateViewInfo(iconInfo, titleRes, descriptionRes);

        return stateViewInfo;
    }

    /**
     * Function described the empty state to be shown in Pending Orders filter.
     *
     * @return {@link StateViewInfo} instance.
     */
    public static StateViewInfo getPendingOperationsFilterEmptyState() {
        IconInfo icon = new IconInfo(R.drawable.ic_warning_account_details);
        return new StateViewInfo(icon, R.string.general_transactions_empty_list_message, false);
    }

    /**
     * Function described the default no access state.
     *
     * @param stateClickListener listener for the state button, may be null.
     * @return {@link StateViewInfo} instance.
     */
    public static StateViewInfo getDefaultNoAccessState(StateClickListener stateClickListener) {
        // This is the only state built here with an animation, which is loaded by name through
        // FileUtils and sized with the generic icon dimension.
        IconInfo icon = new IconInfo(FileUtils.getJsonAnimation("error-animation"));
        StateViewInfo stateInfo = new StateViewInfo(icon, R.string.error_generic_title, R.string.error_no_access_to_page, R.string.general_ok, true);

        // With a null listener, no listener is set on the state at all.
        if (stateClickListener != null) {
            stateInfo.setStateClickListener(stateClickListener);
        }

        return stateInfo;
    }

    /**
     * Function described the empty state to be shown by default
     *
     * @param icon     which icon to use.
     * @param titleRes which title to use.
     * @return {@link StateViewInfo} instance.
     */
    public static StateViewInfo getGenericEmptyState(int titleRes, int icon) {
        // Width and height are both the same small dimension resource, so the icon is square.
        IconInfo iconInfo = new IconInfo(icon, R.dimen.smallStateIconSize, R.dimen.smallStateIconSize);
        // Built without a description resource, with the boolean argument set to false.
        return new StateViewInfo(iconInfo, titleRes, false);
    }
}
