/*
 * Serializable listener that receives the view of a tab that was clicked.
 */
package ca.com.melvono.celero.newbase.interfaces.tabFragment;

import android.view.View;

import java.io.Serializable;

public interface OnTabClickListener extends Serializable {
    void onTabClick(View view);
}
