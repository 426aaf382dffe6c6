package ca.com.melvono.celero.newbase.pvt.more.pfm.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One widget entry: its Url and an int WidgetTypes code.
 */
public class PfmWidgetResult implements Serializable {

    @SerializedName("Url")
    private String url;

    /**
     * Defaults to 0 when the field is missing from the JSON.
     */
    @SerializedName("WidgetTypes")
    private int widgetTypes;

    /**
     * Gets url.
     *
     * @return Value of url.
     */
    public String getUrl() {
        return url;
    }

    /**
     * Gets widgetTypes.
     *
     * @return Value of widgetTypes.
     */
    public int getWidgetTypes() {
        return widgetTypes;
    }

}
