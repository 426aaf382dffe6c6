/*
 * Holds a countries list sent by the server. Gson reads the JSON key "Result" into a list of
 * CoreCountry entries, and each entry has its own "TranslationList" of CountryTranslation entries,
 * so the data forms a two-level tree of countries and their per-language names. The envelope
 * values (error, messages, session refresh flag, meta info, transaction id) pass straight up to
 * ResponseObject. Every class here only holds data: constructors and setters store the references
 * they are given, with no checks or copies.
 */
package com.obledor.android.core.model.network.response.accountOpening;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

/**
 * Response object for the countries list.
 */
public class ResponseCountriesList extends ResponseObject {

    /**
     * A JSON array under "Result" becomes this list. If the key is absent or null, the field stays
     * null, so check for null before iterating the value from getResult.
     */
    @SerializedName("Result")
    private List<CoreCountry> result;

    /**
     * ResponseCountriesList Object constructor
     *
     * @param error
     * @param messages
     * @param refreshSession
     * @param metaInfo
     * @param transactionId
     * @param result
     */
    public ResponseCountriesList(ErrorObj error, List<ApiMessages> messages, Boolean refreshSession, MetaInfoObj metaInfo, String transactionId, List<CoreCountry> result) {
        // The first five arguments belong to the shared response envelope and go to
        // ResponseObject; Java requires this super call before the result field is set.
        super(error, messages, refreshSession, metaInfo, transactionId);
        // Stores the caller's list itself, so later changes made through the caller's reference
        // also show up in getResult.
        this.result = result;
    }

    /**
     * Get the Result of the response
     *
     * @return list of CoreCountry objects @see CoreCountry
     */
    public List<CoreCountry> getResult() {
        return result;
    }

    /**
     * Set the result of the response
     *
     * @param result list of CoreCountry objects @see CoreCountry
     */
    public void setResult(List<CoreCountry> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Only the result list is printed. The envelope fields held by ResponseObject do not
        // appear in this text.
        return "ResponseCountriesList{" +
                "result=" + result +
                '}';
    }

    /**
     * One country entry. Its fields are public, so code can read them directly or through the
     * getters, which return the same references.
     */
    public static class CoreCountry extends ResponseResultObject {
        @SerializedName("DefaultName")
        public String defaultName;

        @SerializedName("InternationalCode")
        public String internationalCode;

        @SerializedName("Abbreviation")
        public String abbreviation;

        /**
         * Each element of this nested array is parsed as a CountryTranslation. A country whose
         * JSON has no "TranslationList" key keeps null here, not an empty list.
         */
        @SerializedName("TranslationList")
        public List<CountryTranslation> translationList;

        /**
         * CoreCountry Object constructor
         *
         * @param extendedProperties
         * @param defaultName
         * @param internationalCode
         * @param abbreviation
         * @param translationList    @see CountryTranslation
         */
        public CoreCountry(List<ExtendedPropertie> extendedProperties, String defaultName, String internationalCode, String abbreviation, List<CountryTranslation> translationList) {
            // Extended properties go to ResponseResultObject first, then the four country fields
            // are set exactly as given.
            super(extendedProperties);
            this.defaultName = defaultName;
            this.internationalCode = internationalCode;
            this.abbreviation = abbreviation;
            this.translationList = translationList;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public String getDefaultName() {
            return defaultName;
        }

        public String getInternationalCode() {
            return internationalCode;
        }

        public List<CountryTranslation> getTranslationList() {
            return translationList;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public void setDefaultName(String defaultName) {
            this.defaultName = defaultName;
        }

        public void setInternationalCode(String internationalCode) {
            this.internationalCode = internationalCode;
        }

        public void setTranslationList(List<CountryTranslation> translationList) {
            this.translationList = translationList;
        }

        @Override
        public String toString() {
            // A null translationList prints as "null" because string concatenation handles null. A
            // standard list such as ArrayList prints each CountryTranslation through its own
            // toString, so the output is nested one level deep.
            return "CoreCountry{" +
                    "defaultName='" + defaultName + '\'' +
                    ", internationalCode='" + internationalCode + '\'' +
                    ", abbreviation='" + abbreviation + '\'' +
                    ", translationList=" + translationList +
                    '}';
        }
    }


    /**
     * Class CountryTranslation - each country name translation
     */
    public static class CountryTranslation extends ResponseResultObject {
        /**
         * This is a boxed Integer, so a missing "Id" key leaves null rather than 0. Unboxing that
         * null into an int would throw NullPointerException.
         */
        @SerializedName("Id")
        public Integer id;

        /**
         * This field is separate from CoreCountry's abbreviation, even though it maps a key with
         * the same name one level deeper in the JSON.
         */
        @SerializedName("Abbreviation")
        public String abbreviation;

        @SerializedName("TranslatedName")
        public String translatedName;

        @SerializedName("LanguageTarget")
        public String languageTarget;

        /**
         * CountryTranslation Object constructor
         *
         * @param extendedProperties
         * @param id
         * @param abbreviation
         * @param translatedName
         * @param languageTarget
         */
        public CountryTranslation(List<ExtendedPropertie> extendedProperties, Integer id, String abbreviation, String translatedName, String languageTarget) {
            // As in CoreCountry, extended properties are handed to ResponseResultObject before the
            // translation fields are stored.
            super(extendedProperties);

            this.id = id;
            this.abbreviation = abbreviation;
            this.translatedName = translatedName;
            this.languageTarget = languageTarget;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public Integer getId() {
            return id;
        }

        public String getLanguageTarget() {
            return languageTarget;
        }

        public String getTranslatedName() {
            return translatedName;
        }

        /**
         * Set Country abbreviation
         *
         * @param abbreviation String
         */
        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        /**
         * Set country id
         *
         * @param id Integer
         */
        public void setId(Integer id) {
            this.id = id;
        }

        /**
         * Set language target
         *
         * @param languageTarget String
         */
        public void setLanguageTarget(String languageTarget) {
            this.languageTarget = languageTarget;
        }

        /**
         * Set translated country name
         *
         * @param translatedName String
         */
        public void setTranslatedName(String translatedName) {
            this.translatedName = translatedName;
        }

        @Override
        public String toString() {
            // The numeric id is printed without quotes and the three text fields inside single
            // quotes. Null text fields print as null without throwing.
            return "CountryTranslation{" +
                    "id=" + id +
                    ", abbreviation='" + abbreviation + '\'' +
                    ", translatedName='" + translatedName + '\'' +
                    ", languageTarget='" + languageTarget + '\'' +
                    '}';
        }
    }
}
