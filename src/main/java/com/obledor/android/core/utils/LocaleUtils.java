/*
 * The active LanguageRegionDefinition lives in the session singleton. setLocale stores it first
 * and then builds the configuration from it, so the order matters: a definition stored any other
 * way has no effect until applyLocaleDefinitionsContext runs again. Applying it also changes
 * Locale.getDefault, which FormatterClass and GlobalizationAmountUtils read.
 */
package com.obledor.android.core.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;

import java.util.Locale;

/**
 * The language and region the app runs in, held by SessionInformation, and the configuration that
 * applies it to contexts.
 */
public class LocaleUtils {

    public static LanguageRegionDefinition getCurrentLocale() {
        return SessionInformation.getSingleton().getLanguageRegionDefinition();
    }

    /**
     * A configuration with the current locale, for Context.createConfigurationContext; the current
     * locale also becomes the JVM default.
     */
    public static Configuration applyLocaleDefinitionsContext() {
        // The copy starts from the system configuration, not the context's. With no definition it
        // comes back unchanged and the JVM default stays as it was.
        Configuration configuration = new Configuration(Resources.getSystem().getConfiguration());
        LanguageRegionDefinition current = getCurrentLocale();
        if (current != null && current.getLocale() != null) {
            Locale locale = current.getLocale();
            Locale.setDefault(locale);
            configuration.setLocale(locale);
            // Layout direction follows the locale, so a right-to-left language also mirrors the
            // layouts.
            configuration.setLayoutDirection(locale);
        }
        return configuration;
    }

    /**
     * Makes the definition the current one and applies its locale to the context's resources.
     */
    @SuppressWarnings("deprecation")
    public static void setLocale(Context context, LanguageRegionDefinition languageRegionDefinition) {
        SessionInformation.getSingleton().setLanguageRegionDefinition(languageRegionDefinition);
        Configuration configuration = applyLocaleDefinitionsContext();
        if (context != null) {
            Resources resources = context.getResources();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
