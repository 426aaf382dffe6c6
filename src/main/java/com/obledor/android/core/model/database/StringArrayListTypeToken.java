/*
 * Gson type token that carries the generic type ArrayList<String>.
 */
package com.obledor.android.core.model.database;

import java.util.ArrayList;

public final class StringArrayListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<String>> {
}
