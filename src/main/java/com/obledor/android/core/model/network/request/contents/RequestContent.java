/*
 * Holds the parameters of a content request (channel, content module, content key, language and
 * page title) plus the extended property list passed up to RequestObject. Gson writes each field
 * under its annotated key, so renaming a Java field leaves the wire format alone, while editing an
 * annotation value changes it.
 */
package com.obledor.android.core.model.network.request.contents;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

/**
 * Request body for fetching a content entry; every field goes out under the key named in its
 * SerializedName annotation, and the shared extended properties come from RequestObject.
 */
public class RequestContent extends RequestObject {

    @SerializedName("Channel")
    private String channel;
    @SerializedName("ContentModule")
    private String contentModule;
    @SerializedName("ContentKey")
    private String contentKey;
    @SerializedName("Language")
    private String language;
    @SerializedName("PageTitle")
    private String pageTitle;

    /**
     * Parameter order is extended properties, channel, contentModule, contentKey, language,
     * pageTitle. The five strings share one type, so swapped arguments still compile and are sent
     * under the wrong keys. Values are stored as given, with no null or blank checks.
     */
    public RequestContent(List<ExtendedPropertie> extendedProperties, String channel, String contentModule,
                          String contentKey, String language, String pageTitle) {
        super(extendedProperties);
        this.channel = channel;
        this.contentModule = contentModule;
        this.contentKey = contentKey;
        this.language = language;
        this.pageTitle = pageTitle;
    }

    public String getChannel() {
        return channel;
    }

    public String getContentKey() {
        return contentKey;
    }

    public String getContentModule() {
        return contentModule;
    }

    public String getLanguage() {
        return language;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setContentKey(String contentKey) {
        this.contentKey = contentKey;
    }

    public void setContentModule(String contentModule) {
        this.contentModule = contentModule;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    @Override
    public String toString() {
        // Lists the five content fields only; the extended properties held by RequestObject do not
        // appear in the text.
        return "RequestContent{" +
                "channel='" + channel + '\'' +
                ", contentModule='" + contentModule + '\'' +
                ", contentKey='" + contentKey + '\'' +
                ", language='" + language + '\'' +
                ", pageTitle='" + pageTitle + '\'' +
                '}';
    }
}
