/*
 * Declares what a quick actions screen receives: a boolean flag with a message after saving the
 * list or updating one action, and ArrayList results for all quick actions and for the selected
 * ones.
 */
package com.obledor.android.core.features.views.quickActions;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.quickActions.QuickAction;
import java.util.ArrayList;

/**
 * Screen contract of the QuickActions requests; loading calls come from BaseView.
 */
public interface QuickActionsView extends BaseView {

    void onSetQuickActionsListResult(boolean value, String message);

    void onUpdateQuickActionResult(boolean value, String message);

    void onGetAllQuickActions(ArrayList<QuickAction> allQuickActions);

    void onGetSelectedQuickActions(ArrayList<QuickAction> selectedQuickActions);
}
