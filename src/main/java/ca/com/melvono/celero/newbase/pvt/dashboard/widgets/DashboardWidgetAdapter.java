/*
 * Builds the dashboard from a list of DashboardWidget entries. setWidgets stores the list, and
 * setupWidgets must run after it, because it iterates that list. For each entry, setupWidgets
 * appends a full-width, wrap-content FrameLayout to the root view and gives it the widget's id. It
 * then commits a separate transaction that places the widget's fragment in that container.
 */
package ca.com.melvono.celero.newbase.pvt.dashboard.widgets;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ca.com.melvono.celero.newbase.NewBaseFragment;

import java.util.List;

public class DashboardWidgetAdapter {

    private static final String TAG = "DashboardWidgetAdapter";

    private List<DashboardWidget> dashboardWidgets;

    public void setWidgets(List<DashboardWidget> dashboardWidgets){
        this.dashboardWidgets = dashboardWidgets;
    }

    public void setupWidgets(Context context, FragmentManager fragmentManager, ViewGroup widgetsRootView){
        for(DashboardWidget dashboardWidget : dashboardWidgets){
            View widgetViewGroupRoot = new FrameLayout(context);
            widgetViewGroupRoot.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The id must be set and the view attached before replace(), because replace() finds
            // the container by this id.
            widgetViewGroupRoot.setId(dashboardWidget.widgetId());
            widgetsRootView.addView(widgetViewGroupRoot);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            NewBaseFragment componentFragment = dashboardWidget.fragment();
            try{
                fragmentTransaction.replace(dashboardWidget.widgetId(), componentFragment)
                        .commit();
            }
            catch (Exception e){
                // The empty container stays in the layout, and the loop moves on to the next
                // widget.
                Log.e(TAG,"Error instantiating dashboard widget");
            }
        }
    }
}
