/*
 * Gson model of a content-manager response: the shared envelope from ResponseObject plus a nested
 * ResponseContentResult read from "Result". The result describes one item through its link, id,
 * image, title, description and its value in both HTML and plain-text form. Every one of these
 * fields may be null when the server leaves its key out. Callers reach the item through
 * getResult() and then the result's getters.
 */
package com.obledor.android.core.model.network.response.contents;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ContentImage;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

/**
 * One content item of the content manager (texts, links and images shown by the screens).
 */
public class ResponseContent extends ResponseObject {

    private static final long serialVersionUID = -8081356853937400380L;

    /**
     * Null when the body has no "Result" key, so check it before reading any item field.
     */
    @SerializedName("Result")
    private ResponseContentResult result;

    /**
     * Passes the envelope fields up in ResponseObject's five-argument order, where refreshAccounts
     * comes before metaInfo.
     */
    public ResponseContent(ErrorObj error, List<ApiMessages> messages, Boolean refreshAccounts, MetaInfoObj metaInfo, String status, ResponseContentResult result) {
        super(error, messages, refreshAccounts, metaInfo, status);
        this.result = result;
    }

    public ResponseContentResult getResult() {
        return result;
    }

    /**
     * Static nested so that Gson can create it without an enclosing ResponseContent instance; it
     * inherits the extended properties from ResponseResultObject.
     */
    public static class ResponseContentResult extends ResponseResultObject {

        private static final long serialVersionUID = 5417312935590218395L;

        @SerializedName("Link")
        private String link;
        @SerializedName("ContentId")
        private String contentId;
        @SerializedName("ContentImage")
        private ContentImage contentImage;
        @SerializedName("Title")
        private String title;
        @SerializedName("Description")
        private String description;
        /**
         * The value can arrive twice, as HTML for rich display and as plain text; the two are
         * independent fields and nothing here keeps them consistent.
         */
        @SerializedName("ValueAsHtml")
        private String valueAsHtml;
        @SerializedName("ValueAsText")
        private String valueAsText;

        /**
         * Takes the fields in a fixed order that differs from the JSON order; title, description
         * and both values are all Strings, so a swapped argument still compiles.
         */
        public ResponseContentResult(List<ExtendedPropertie> extendedProperties, String link, String contentId, ContentImage contentImage, String title, String description, String valueAsHtml, String valueAsText) {
            super(extendedProperties);
            this.link = link;
            this.contentId = contentId;
            this.contentImage = contentImage;
            this.title = title;
            this.description = description;
            this.valueAsHtml = valueAsHtml;
            this.valueAsText = valueAsText;
        }

        public String getLink() {
            return link;
        }

        public String getContentId() {
            return contentId;
        }

        public ContentImage getContentImage() {
            return contentImage;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getValueAsHtml() {
            return valueAsHtml;
        }

        public String getValueAsText() {
            return valueAsText;
        }

        @Override
        public String toString() {
            // Prints only link, contentId and title, so the image, the description and both values
            // never show up in output built from this.
            return "ResponseContentResult{" +
                    "link='" + link + '\'' +
                    ", contentId='" + contentId + '\'' +
                    ", title='" + title + '\'' +
                    '}';
        }
    }
}
