/*
 * Handles the culture-settings response: picks the app locale from the returned language-region
 * codes, records the supported locales, caches the raw list, reloads date, number and currency
 * patterns and then asks the model to load currency settings. Success applies the locale before
 * storing and reloading; success and failure both end in the same pattern reload followed by
 * loadCurrencySettings, so the currency step runs once per response either way.
 */
package app.network.api;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.CurrencyPatterns;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.database.DateAndTimePatterns;
import com.obledor.android.core.model.database.NumberPatterns;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.model.network.objects.globalization.CultureSettings;
import com.obledor.android.core.model.network.response.globalization.ResponseCultureSettings;
import com.obledor.android.core.utils.LocaleUtils;

import core.CultureSettingsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import kotlin.text.Regex;

import retrofit2.Call;
import retrofit2.Response;

public final class CultureSettingsCallback implements BaseModel.BaseModelInterface<ResponseCultureSettings> {

    /**
     * Model that receives the follow-up currency request.
     */
    final public CultureSettingsModel callback;
    /**
     * Fixed at false by the only constructor and passed unchanged to loadCurrencySettings.
     */
    final public boolean forceRefresh;
    /**
     * Always null from this constructor and forwarded as the request tag.
     */
    final public HashMap requestTag;
    /**
     * Forwarded untouched to the currency request.
     */
    final public BaseInput input;

    public CultureSettingsCallback(CultureSettingsModel callback, BaseInput input) {
        this.callback = callback;
        this.forceRefresh = false;
        this.requestTag = null;
        this.input = input;
    }

    @Override
    public final void onTaskSuccess(Call<ResponseCultureSettings> call, Response<ResponseCultureSettings> response) {

        // With no body or result the stored patterns still reload and the currency step follows.
        if (response.body() != null && response.body().getResult() != null) {

            if (response.body().getResult().getCultureSettingsList() != null) {
                ArrayList<CultureSettings> cultureSettingsList = response.body().getResult().getCultureSettingsList();
                ArrayList<LanguageRegionDefinition> appLocales = new ArrayList<>();

                String language;
                String country;
                // Once a response has applied a locale, later runs compare against that applied
                // locale instead of the device default.
                if (ConfigData.isLocaleChangedByGlobalization()) {
                    language = LocaleUtils.getCurrentLocale().getLanguage();
                    country = LocaleUtils.getCurrentLocale().getCountry();
                } else {
                    language = Locale.getDefault().getLanguage();
                    country = Locale.getDefault().getCountry();
                }

                LanguageRegionDefinition matchingLocale = null;
                LanguageRegionDefinition defaultLocale = null;
                // Traced: with current locale en-GB and codes en-US then en-GB, en-US matches on
                // language alone, then en-GB overwrites it as an exact match; with en-US and fr-FR
                // only, en-US is kept. A later exact match replaces an earlier one, and the last
                // entry flagged default is the one kept.
                for (CultureSettings settings : cultureSettingsList) {
                    // ISO codes are expected as language-country
                    String[] isoParts = settings.getiSOCode().split(Regex.Companion.escape("-"));
                    // The hyphen is split on literally; codes that don't give exactly two parts,
                    // such as a bare language, are skipped entirely: never offered as app locales
                    // and never chosen, even as default.
                    if (isoParts.length == 2) {
                        LanguageRegionDefinition locale = new LanguageRegionDefinition(isoParts[0], isoParts[1]);
                        appLocales.add(locale);
                        // an exact language and country match wins over a language-only match
                        if (language.equalsIgnoreCase(locale.getLanguage())
                                && country.equalsIgnoreCase(locale.getCountry())) {
                            matchingLocale = locale;
                        }
                        // Only fills an empty slot, so the first language-only match stands unless
                        // an exact match comes later.
                        if (language.equalsIgnoreCase(locale.getLanguage()) && matchingLocale == null) {
                            matchingLocale = locale;
                        }
                        if (settings.get_default()) {
                            defaultLocale = locale;
                        }
                    }
                }

                // All well-formed locales are stored, even when none matches the current one.
                SessionInformation.getSingleton().setAppLocales(appLocales);
                // With no match the default entry is used; with neither, the locale stays as it
                // was and the globalization flag is not set.
                if (matchingLocale == null) {
                    matchingLocale = defaultLocale;
                }
                if (matchingLocale != null) {
                    LocaleUtils.setLocale(CoreApplicationClass.getInstance().getTopActivity(), matchingLocale);
                    ConfigData.setLocaleChangedByGlobalization(true);
                }
            }

            // Read again because this runs even when the list was null; a null list is cached as
            // an empty list under the CultureSettings key.
            ArrayList<CultureSettings> cultureSettingsList = response.body().getResult().getCultureSettingsList();
            DataCacheData.storeObject(
                    "CultureSettings", cultureSettingsList == null ? new ArrayList<>() : cultureSettingsList
            );

            // Each pattern set is reloaded and then the config is pointed at its singleton.
            ConfigData.getDatePatterns().loadPatterns();
            ConfigData.setDatePatterns(DateAndTimePatterns.getSingleton());

            ConfigData.getNumberPatterns().loadPatterns();
            ConfigData.setNumberPatterns(NumberPatterns.getSingleton());

            ConfigData.getCurrencyPatterns().loadPatterns();
            ConfigData.setCurrencyPatterns(CurrencyPatterns.getSingleton());

            callback.loadCurrencySettings(forceRefresh, requestTag, input);
        } else {
            // Null tag and error stand for the missing body or result.
            onTaskFailed(null, null);
        }
    }

    @Override
    public final void onTaskFailed(String Tag, ErrorObj errorObj) {

        ConfigData.getDatePatterns().loadPatterns();
        ConfigData.setDatePatterns(DateAndTimePatterns.getSingleton());

        ConfigData.getNumberPatterns().loadPatterns();
        ConfigData.setNumberPatterns(NumberPatterns.getSingleton());

        ConfigData.getCurrencyPatterns().loadPatterns();
        ConfigData.setCurrencyPatterns(CurrencyPatterns.getSingleton());

        callback.loadCurrencySettings(forceRefresh, requestTag, input);
    }
}
