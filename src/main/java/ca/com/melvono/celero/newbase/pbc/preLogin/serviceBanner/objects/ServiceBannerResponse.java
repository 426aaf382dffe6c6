package ca.com.melvono.celero.newbase.pbc.preLogin.serviceBanner.objects;

import serialization.JsonFieldName;

import java.io.Serializable;

/**
 * Banner content as returned by the server; field names map through JsonFieldName, and the start
 * and end times stay unparsed strings.
 */
public class ServiceBannerResponse implements Serializable {

    @JsonFieldName("Id")
    private Integer id;
    @JsonFieldName("Title")
    private String title;
    @JsonFieldName("ContentAsHtml")
    private String contentAsHtml;
    @JsonFieldName("ContentAsText")
    private String contentAsText;
    @JsonFieldName("StartDateTime")
    private String startDateTime;
    @JsonFieldName("EndDateTime")
    private String endDateTime;

    /**
     * Values are stored as given; any of them, including id, may be null.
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
