/*
 * Tracks when one widget list was last loaded and decides whether it must be reloaded, either
 * because a reload was forced or because the update period has passed.
 */
package ca.com.melvono.celero.widgetModule;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;

import java.io.Serializable;

public class WidgetStatus implements Serializable {

    /**
     * True on creation, so a new status reports needUpdate until updateDone runs.
     */
    private boolean forceUpdate = true;

    private long lastUpdateMillis = System.currentTimeMillis();
    private final long updatePeriodTimeMillis;

    public WidgetStatus(long updatePeriodTimeMillis) {
        this.updatePeriodTimeMillis = updatePeriodTimeMillis;
    }

    public WidgetStatus() {
        this.updatePeriodTimeMillis = MobileApplicationClass.getInstance().getContext().getResources().getInteger(R.integer.widgetUpdatePeriodMillis);
    }

    private void resetData() {
        forceUpdate = false;
        lastUpdateMillis = System.currentTimeMillis();
    }

    /**
     * Method to force widget update
     */
    public void forceUpdate() {
        forceUpdate = true;
    }

    /**
     * Get last update
     *
     * @return
     */
    public long getLastUpdateMillis() {
        return lastUpdateMillis;
    }

    /**
     * Validate if we need to update the widget
     *
     * @return
     */

    public boolean needUpdate() {
        if (forceUpdate) {
            return true;
        }
        // A list becomes stale once the period has fully passed: a last update at 10,000 ms with a
        // period of 60,000 ms stays fresh until 70,000 ms, and from then on this returns true.
        return (lastUpdateMillis + updatePeriodTimeMillis) > System.currentTimeMillis() ? false : true;
    }

    /**
     * Method to set the last update time
     */
    public void updateDone() {
        resetData();
    }
}
