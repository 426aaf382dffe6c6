/*
 * Looks up a drawable resource id by name in the app's package through the application context. It
 * returns 0 when that context is null or no drawable has that name.
 */
package ca.com.melvono.celero.utils;

import android.content.Context;

import ca.com.melvono.celero.MobileApplicationClass;

public class ResourcesUtils {

    public static int getDrawableResource(String resource){
        int resId = 0;
        Context context = MobileApplicationClass.getInstance().getContext();
        if(context != null){
            resId = context.getResources().getIdentifier(resource, "drawable",
                    context.getPackageName());
        }
        return resId;
    }

}
