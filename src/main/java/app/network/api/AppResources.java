/*
 * Static shortcuts to the application's Resources and Context, both taken from the
 * CoreApplicationClass singleton.
 */
package app.network.api;

import android.content.Context;
import android.content.res.Resources;

import com.obledor.android.core.CoreApplicationClass;

public final class AppResources {

    static public Resources getAppResources() {
        return CoreApplicationClass.getInstance().getApplicationContext().getResources();
    }

    static public Context getContext() {
        return CoreApplicationClass.getInstance().getContext();
    }
}
