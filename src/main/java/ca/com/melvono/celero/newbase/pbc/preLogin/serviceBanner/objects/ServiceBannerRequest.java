package ca.com.melvono.celero.newbase.pbc.preLogin.serviceBanner.objects;

import serialization.JsonFieldName;

import java.io.Serializable;

/**
 * Request body for the banner call; the JsonFieldName values are the wire names and must keep
 * their exact spelling and casing.
 */
public class ServiceBannerRequest implements Serializable {

    @JsonFieldName("ContentKey")
    private String contentKey;
    @JsonFieldName("ContentModule")
    private String contentModule;
    @JsonFieldName("Language")
    private String language;
    @JsonFieldName("PageTitle")
    private String pageTitle;

    /**
     * All four fields are taken as given; none is checked for null or empty.
     */
    public ServiceBannerRequest(String contentKey, String contentModule, String language, String pageTitle) {
        this.contentKey = contentKey;
        this.contentModule = contentModule;
        this.language = language;
        this.pageTitle = pageTitle;
    }
}
