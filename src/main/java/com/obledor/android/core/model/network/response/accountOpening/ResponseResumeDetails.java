/*
 * Carries resume details from the server. The "Result" key holds an
 * AccountOpeningResumeDetailsOut, whose "ResumeDetailInfo" array holds ApiResumeDetailUserData
 * entries, each made of a title and a map of string details. The two nested classes implement
 * Serializable directly instead of extending ResponseResultObject, so their constructors take no
 * extended properties.
 */
package com.obledor.android.core.model.network.response.accountOpening;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Response object for Resume details.
 */
public class ResponseResumeDetails extends ResponseObject {

    /**
     * Fixed stream version for Java serialization. If it changes, instances serialized under the
     * old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 5469939653242353105L;

    @SerializedName("Result")
    private AccountOpeningResumeDetailsOut result;

    /**
     * ResponseResumeDetails Object constructor
     *
     * @param error
     * @param messages
     * @param refreshSession
     * @param metaInfo
     * @param transactionId
     * @param result
     */
    public ResponseResumeDetails(ErrorObj error, List<ApiMessages> messages, Boolean refreshSession, MetaInfoObj metaInfo, String transactionId, AccountOpeningResumeDetailsOut result) {
        super(error, messages, refreshSession, metaInfo, transactionId);
        // The result reference is stored as given, and a null result is accepted.
        this.result = result;
    }

    /**
     * Get the Result of the response
     *
     * @return AccountOpeningResumeDetailsOut object @see AccountOpeningResumeDetailsOut
     */
    public AccountOpeningResumeDetailsOut getResult() {
        return result;
    }

    /**
     * Set the result of the response
     *
     * @param result object @see AccountOpeningResumeDetailsOut
     */
    public void setResult(AccountOpeningResumeDetailsOut result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponsePhoneCodes{" +
                "result=" + result +
                '}';
    }

    public static class AccountOpeningResumeDetailsOut implements Serializable {

        /**
         * This nested class has its own serialization version, separate from the enclosing
         * class's.
         */
        private static final long serialVersionUID = 21270486171009869L;

        @SerializedName("ResumeDetailInfo")
        public List<ApiResumeDetailUserData> resumeDetailInfo;

        /**
         * AccountOpeningResumeDetailsOut
         *
         * @param resumeDetailInfo
         */
        public AccountOpeningResumeDetailsOut(List<ApiResumeDetailUserData> resumeDetailInfo) {
            // Stores the caller's list reference itself, without copying it.
            this.resumeDetailInfo = resumeDetailInfo;
        }

        public List<ApiResumeDetailUserData> getResumeDetailInfo() {
            return resumeDetailInfo;
        }

        public void setResumeDetailInfo(List<ApiResumeDetailUserData> resumeDetailInfo) {
            this.resumeDetailInfo = resumeDetailInfo;
        }

        @Override
        public String toString() {
            // resumeDetailInfo.toString() is called explicitly, so this throws
            // NullPointerException when the list is null, for example when the JSON had no
            // "ResumeDetailInfo" key. The outer toString would then fail too, because it
            // concatenates this result.
            return "{" +
                    ", ResumeDetailInfo=" + resumeDetailInfo.toString() +
                    '}';
        }
    }

    /**
     * ApiResumeDetailUserData Object class
     */
    public static class ApiResumeDetailUserData implements Serializable {

        /**
         * This class also has its own serialization version, and it is checked when entries are
         * deserialized.
         */
        private static final long serialVersionUID = 5053342356436520474L;

        @SerializedName("Title")
        public String title;

        /**
         * HashMap keeps no key order, so the detail entries do not keep the order they had in the
         * JSON object, either when iterated or when printed.
         */
        @SerializedName("Details")
        public HashMap<String, String> details;

        /**
         * ApiResumeDetailUserData Object constructor
         *
         * @param title
         * @param details
         */
        public ApiResumeDetailUserData(String title, HashMap<String, String> details) {
            this.title = title;
            this.details = details;
        }

        public HashMap<String, String> getDetails() {
            return details;
        }

        public String getTitle() {
            return title;
        }

        public void setDetails(HashMap<String, String> details) {
            this.details = details;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            // details.toString() throws NullPointerException when details is null. Title is only
            // concatenated, so a null title prints as null without an exception.
            return "{" +
                    "Title='" + title + '\'' +
                    ",Details=" + details.toString() +
                    '}';
        }
    }
}
