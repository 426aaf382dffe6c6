/*
 * Gson type token that carries the full generic type ArrayList<QuickAction> for reflective
 * serialization.
 */
package com.obledor.android.core.model.database;

import com.obledor.android.core.model.network.objects.quickActions.QuickAction;

import java.util.ArrayList;

public final class QuickActionListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<QuickAction>> {
}
