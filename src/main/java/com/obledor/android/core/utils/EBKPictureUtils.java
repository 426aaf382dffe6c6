/*
 * Passes the application instance to PictureTools, so callers can create the checks without
 * supplying a context.
 */
package com.obledor.android.core.utils;

import com.obledor.android.core.CoreApplicationClass;

import taltaRix.PictureTools;

/**
 * The root/jailbreak checks of PictureTools, bound to the application context.
 */
public class EBKPictureUtils extends PictureTools {

    public EBKPictureUtils() {
        super(CoreApplicationClass.getInstance());
    }
}
