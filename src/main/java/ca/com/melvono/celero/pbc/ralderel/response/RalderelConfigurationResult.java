/*
 * Holds the Ralderel configuration returned by the server. Gson fills each field from the JSON key
 * named in its @SerializedName, so renaming a field is harmless but changing an annotation breaks
 * parsing. Being Serializable lets the object travel in a Bundle or Intent extra.
 */
package ca.com.melvono.celero.pbc.ralderel.response;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.GenericItem;

import java.io.Serializable;
import java.util.List;

public class RalderelConfigurationResult implements Serializable {

    @SerializedName("ApiKey")
    private String apiKey;

    @SerializedName("ApiKeyMobile")
    private String apiKeyMobile;

    @SerializedName("ContentSecurityPolicy")
    private String contentSecurityPolicy;

    /**
     * Primitive booleans read as false when the JSON omits Enabled or Success, so a missing key
     * cannot be told apart from an explicit false.
     */
    @SerializedName("Enabled")
    private boolean enabled;

    /**
     * Items stays null, not empty, when the key is missing, so callers of getItems must check for
     * null.
     */
    @SerializedName("Items")
    private List<GenericItem> items;

    @SerializedName("Message")
    private String message;

    @SerializedName("Success")
    private boolean success;

    @SerializedName("URL")
    private String url;

    public String getApiKey() {
        return apiKey;
    }

    public String getApiKeyMobile() {
        return apiKeyMobile;
    }

    public String getContentSecurityPolicy() {
        return contentSecurityPolicy;
    }

    public List<GenericItem> getItems() {
        return items;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setApiKeyMobile(String apiKeyMobile) {
        this.apiKeyMobile = apiKeyMobile;
    }

    public void setContentSecurityPolicy(String contentSecurityPolicy) {
        this.contentSecurityPolicy = contentSecurityPolicy;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setItems(List<GenericItem> items) {
        this.items = items;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
