/*
 * Holds the decoded reply to a latest-update-notes request. The constructor passes the envelope
 * fields to ResponseObject, and the JSON object under "Result" maps onto the inner result class
 * through Gson's @SerializedName keys. That result carries a title, date, number, mandatory flag,
 * release-note list, two download links and a count. Each value is kept exactly as received, with
 * no parsing or checks. Callers go through getResult() and then the inner getters, so a reply with
 * no "Result" key leaves getResult() returning null.
 */
package com.obledor.android.core.model.network.response.releaseNotes;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.releaseNotes.ReleaseNote;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseLatestUpdateNotes extends ResponseObject {
    /**
     * Fixed id for Java serialization; changing it makes instances serialized under the old value
     * fail to deserialize.
     */
    private static final long serialVersionUID = -4039614348485455777L;

    /**
     * Binds the field to the JSON key "Result". The Java name can change freely, but editing this
     * string breaks the mapping.
     */
    @SerializedName("Result")
    private ResponseLatestUpdateNotesResult result;

    /**
     * Envelope values go to ResponseObject unchanged, and result is stored as given, null
     * included.
     */
    public ResponseLatestUpdateNotes(ErrorObj errorObj, List<ApiMessages> apiMessages, Boolean operationSuccess, MetaInfoObj metaInfo, String actionVersion, ResponseLatestUpdateNotesResult result) {
        super(errorObj, apiMessages, operationSuccess, metaInfo, actionVersion);
        this.result = result;
    }

    public ResponseLatestUpdateNotesResult getResult() {
        return result;
    }

    public void setResult(ResponseLatestUpdateNotesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints only result, through the inner toString; the envelope fields held by
        // ResponseObject do not appear.
        return "ResponseLatestUpdateNotes{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so each instance carries a reference to an enclosing
     * ResponseLatestUpdateNotes. Code outside it must create one as outer.new
     * ResponseLatestUpdateNotesResult(...).
     */
    public class ResponseLatestUpdateNotesResult extends ResponseResultObject {
        private static final long serialVersionUID = 3612144261098973824L;

        @SerializedName("Title")
        private String title;

        /**
         * Kept as raw text; nothing here parses it into a date, so format handling is up to the
         * caller.
         */
        @SerializedName("Date")
        private String date;

        @SerializedName("Number")
        private String number;

        /**
         * This is a Boolean wrapper and is null when the key is absent. Writing if
         * (getMandatory()) then throws NullPointerException on unboxing, so compare with
         * Boolean.TRUE.equals(...) instead.
         */
        @SerializedName("IsMandatory")
        private Boolean isMandatory;

        /**
         * The getter returns this same list object, so changes made through it show up in this
         * result.
         */
        @SerializedName("ReleaseNotes")
        private List<ReleaseNote> releaseNotes;

        @SerializedName("AndroidDownloadLink")
        private String androidDownloadLink;

        @SerializedName("IosDownloadLink")
        private String iosDownloadLink;

        /**
         * Stored independently; nothing here ties it to releaseNotes.size().
         */
        @SerializedName("Count")
        private Integer count;

        public ResponseLatestUpdateNotesResult(List<ExtendedPropertie> extendedProperties, String title, String date, String number, Boolean isMandatory, List<ReleaseNote> releaseNotes, String androidDownloadLink, String iosDownloadLink, Integer count) {
            super(extendedProperties);
            this.title = title;
            this.date = date;
            this.number = number;
            this.isMandatory = isMandatory;
            this.releaseNotes = releaseNotes;
            this.androidDownloadLink = androidDownloadLink;
            this.iosDownloadLink = iosDownloadLink;
            this.count = count;
        }

        public String getAndroidDownloadLink() {
            return androidDownloadLink;
        }

        public Integer getCount() {
            return count;
        }

        public String getDate() {
            return date;
        }

        public String getIosDownloadLink() {
            return iosDownloadLink;
        }

        public Boolean getMandatory() {
            return isMandatory;
        }

        public String getNumber() {
            return number;
        }

        public List<ReleaseNote> getReleaseNotes() {
            return releaseNotes;
        }

        public String getTitle() {
            return title;
        }

        public void setAndroidDownloadLink(String androidDownloadLink) {
            this.androidDownloadLink = androidDownloadLink;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setIosDownloadLink(String iosDownloadLink) {
            this.iosDownloadLink = iosDownloadLink;
        }

        public void setMandatory(Boolean mandatory) {
            isMandatory = mandatory;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setReleaseNotes(List<ReleaseNote> releaseNotes) {
            this.releaseNotes = releaseNotes;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes and null ones print as the text null. For
            // example, a result with no download links shows androidDownloadLink='null'.
            return "ResponseLatestUpdateNotesResult{" +
                    "title='" + title + '\'' +
                    ", date='" + date + '\'' +
                    ", number='" + number + '\'' +
                    ", isMandatory=" + isMandatory +
                    ", releaseNotes=" + releaseNotes +
                    ", androidDownloadLink='" + androidDownloadLink + '\'' +
                    ", iosDownloadLink='" + iosDownloadLink + '\'' +
                    ", count=" + count +
                    '}';
        }
    }
}
