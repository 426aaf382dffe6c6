/*
 * Serializable callbacks asking the listener to refresh the widget list or close the widget.
 */
package ca.com.melvono.celero.interfaces;

import java.io.Serializable;

public interface ManageWidgetInterface extends Serializable {

    void updateWidgetList();

    void closeWidget();
}
