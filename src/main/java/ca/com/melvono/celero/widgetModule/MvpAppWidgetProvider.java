/*
 * Ties a Moxy MvpDelegate to app widget broadcasts so presenters can be bound while a widget
 * updates. The delegate is created lazily and shared by every callback of one provider instance.
 * onUpdate runs create, attach, detach and destroy within a single call, while an options change
 * only runs the create step.
 */
package ca.com.melvono.celero.widgetModule;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import moxy.MvpDelegate;

public class MvpAppWidgetProvider extends AppWidgetProvider {

    private MvpDelegate<? extends MvpAppWidgetProvider> mMvpDelegate;

    private boolean mIsStateSaved;

    /**
     * Creates the delegate on first use, with this provider as the delegated object, then returns
     * the same instance on later calls.
     */
    public MvpDelegate getMvpDelegate() {
        if (mMvpDelegate == null) {
            mMvpDelegate = new MvpDelegate<>(this);
        }
        return mMvpDelegate;
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);

        getMvpDelegate().onCreate();

    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        super.onReceive(context, intent);
        mIsStateSaved = false;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // Create must come before attach; whatever attaches here lives only until the detach and
        // destroy below.
        getMvpDelegate().onCreate();
        getMvpDelegate().onAttach();

        // The provider instance only lives for this broadcast, so release the delegate before returning.
        getMvpDelegate().onDetach();
        getMvpDelegate().onDestroy();
    }
}
