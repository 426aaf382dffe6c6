/*
 * Captures the generic type ArrayList<Cookie> so Gson can read stored cookie JSON.
 */
package com.obledor.android.core.model.network;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

import okhttp3.Cookie;

public final class CookieListTypeToken extends TypeToken<ArrayList<Cookie>> {

}
