package ca.com.melvono.celero.newbase.pbc.preLogin.serviceBanner.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body for the banner call; the SerializedName values are the wire names and must keep
 * their exact spelling and casing.
 */
public class ServiceBannerRequest implements Serializable {

    @SerializedName("ContentKey")
    private String contentKey;
    @SerializedName("ContentModule")
    private String contentModule;
    @SerializedName("Language")
    private String language;
    @SerializedName("PageTitle")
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
