/*
 * Serializable listener receiving the Android View passed when a tab is clicked.
 */
package ca.com.melvono.celero.interfaces.tabFragment;

import android.view.View;

import java.io.Serializable;

public interface OnTabClickListener extends Serializable {
    void onTabClick(View widgetContent);
}
