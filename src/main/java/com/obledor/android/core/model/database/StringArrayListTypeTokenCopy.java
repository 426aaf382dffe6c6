/*
 * A second Gson type token for the same generic type ArrayList<String>.
 */
package com.obledor.android.core.model.database;

import java.util.ArrayList;

public final class StringArrayListTypeTokenCopy extends com.google.gson.reflect.TypeToken<ArrayList<String>> {
}
