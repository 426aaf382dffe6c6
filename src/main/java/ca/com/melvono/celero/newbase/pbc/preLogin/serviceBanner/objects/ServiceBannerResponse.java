/*
 * Carries one banner's content from the server to the view inside a ResponseObjectResult. Gson
 * fills the private fields by key, and callers can only read them through the getters, because the
 * class has no setters.
 */
package ca.com.melvono.celero.newbase.pbc.preLogin.serviceBanner.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Banner content as returned by the server; field names map through SerializedName, and the start
 * and end times stay unparsed strings.
 */
public class ServiceBannerResponse implements Serializable {

    /**
     * Boxed so an absent or null Id stays null instead of becoming 0.
     */
    @SerializedName("Id")
    private Integer id;
    @SerializedName("Title")
    private String title;
    @SerializedName("ContentAsHtml")
    private String contentAsHtml;
    @SerializedName("ContentAsText")
    private String contentAsText;
    @SerializedName("StartDateTime")
    private String startDateTime;
    @SerializedName("EndDateTime")
    private String endDateTime;

    /**
     * Used when building an instance in code; Gson does not run it when deserializing, since the
     * class has no no-argument constructor, so fields missing from the JSON stay null.
     */
    public ServiceBannerResponse(Integer id, String title, String contentAsHtml,
                                 String contentAsText, String startDateTime, String endDateTime) {
        this.id = id;
        this.title = title;
        this.contentAsHtml = contentAsHtml;
        this.contentAsText = contentAsText;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
    }

    public String getContentAsHtml() {
        return contentAsHtml;
    }

    public String getContentAsText() {
        return contentAsText;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public Integer getId() {
        return id;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public String getTitle() {
        return title;
    }
}
