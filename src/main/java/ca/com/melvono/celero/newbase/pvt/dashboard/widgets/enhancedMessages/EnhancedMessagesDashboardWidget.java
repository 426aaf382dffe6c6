/*
 * Supplies the dashboard slot for enhanced messages. widgetId() returns the resource id the
 * adapter gives the container, and fragment() creates a new EnhancedMessagesSliderFragment on each
 * call.
 */
package ca.com.melvono.celero.newbase.pvt.dashboard.widgets.enhancedMessages;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.components.enhancedMessages.EnhancedMessagesSliderFragment;
import ca.com.melvono.celero.newbase.pvt.dashboard.widgets.DashboardWidget;

public class EnhancedMessagesDashboardWidget implements DashboardWidget {
    @Override
    public int widgetId() {
        return R.id.enhanced_messages_dashboard_widget;
    }

    @Override
    public NewBaseFragment fragment() {
        return new EnhancedMessagesSliderFragment();
    }
}
