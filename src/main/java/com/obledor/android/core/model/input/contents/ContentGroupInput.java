/*
 * Holds five Strings, channel, contentModule, contentKey, language and pageTitle, next to
 * BaseInput's operation id and extended properties. The two constructors differ only in whether a
 * jwsExtendedProperties map is also passed to BaseInput; both assign the five fields the same way.
 * ContentInput in this package has the same fields and constructors, but the types are unrelated,
 * so one cannot be passed where the other is expected.
 */
package com.obledor.android.core.model.input.contents;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class ContentGroupInput extends BaseInput {
    private String channel;
    private String contentModule;
    private String contentKey;
    private String language;
    private String pageTitle;

    /**
     * The parameters come in the order channel, module, key, language, title. All are Strings, so
     * swapping two still compiles and only shows up in the stored values.
     */
    public ContentGroupInput(Integer mOperationId, List<ExtendedPropertie> extendedPropertiesList, String channel,
                             String contentModule, String contentKey, String language, String pageTitle) {
        super(mOperationId, extendedPropertiesList);
        this.channel = channel;
        this.contentModule = contentModule;
        this.contentKey = contentKey;
        this.language = language;
        this.pageTitle = pageTitle;
    }

    public ContentGroupInput(Integer mOperationId, List<ExtendedPropertie> extendedPropertiesList,
                             HashMap<String, String> jwsExtendedProperties, String channel, String contentModule,
                             String contentKey, String language, String pageTitle) {
        // Only the base call changes; the fields are assigned as in the constructor above.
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

    @Override
    public String toString() {
        // Prints only the five fields declared here, each in quotes; inherited values are left
        // out.
        return "ContentGroupInput{" +
                "channel='" + channel + '\'' +
                ", contentModule='" + contentModule + '\'' +
                ", contentKey='" + contentKey + '\'' +
                ", language='" + language + '\'' +
                ", pageTitle='" + pageTitle + '\'' +
                '}';
    }
}
