/*
 * Carries five String fields, channel, contentModule, contentKey, language and pageTitle, next to
 * the operation id and extended properties handed to BaseInput. A second constructor also forwards
 * a jwsExtendedProperties map. Apart from that base call, both constructors assign the same fields
 * in the same way. Each field has a plain getter and setter, so the object can be changed after it
 * is built.
 */
package com.obledor.android.core.model.input.contents;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class ContentInput extends BaseInput {
    private String channel;
    private String contentModule;
    private String contentKey;
    private String language;
    private String pageTitle;

    /**
     * The arguments are stored without checks, and null or empty Strings are kept as given. They
     * come in the order channel, module, key, language, title, all Strings, so a swapped pair
     * still compiles.
     */
    public ContentInput(Integer mOperationId, List<ExtendedPropertie> extendedPropertiesList, String channel,
                        String contentModule, String contentKey, String language, String pageTitle) {
        super(mOperationId, extendedPropertiesList);
        this.channel = channel;
        this.contentModule = contentModule;
        this.contentKey = contentKey;
        this.language = language;
        this.pageTitle = pageTitle;
    }

    /**
     * Same field assignments as the first constructor; only the jwsExtendedProperties map is added
     * to the base call.
     */
    public ContentInput(Integer mOperationId, List<ExtendedPropertie> extendedPropertiesList,
                        HashMap<String, String> jwsExtendedProperties, String channel, String contentModule,
                        String contentKey, String language, String pageTitle) {
        super(mOperationId, extendedPropertiesList, jwsExtendedProperties);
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

    /**
     * Lists the five fields declared here, each in quotes; the operation id and property lists
     * held by BaseInput do not appear.
     */
    @Override
    public String toString() {
        return "ContentInput{" +
                "channel='" + channel + '\'' +
                ", contentModule='" + contentModule + '\'' +
                ", contentKey='" + contentKey + '\'' +
                ", language='" + language + '\'' +
                ", pageTitle='" + pageTitle + '\'' +
                '}';
    }
}
