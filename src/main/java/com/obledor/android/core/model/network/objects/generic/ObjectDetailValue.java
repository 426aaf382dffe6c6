/*
 * Pairs a text string with a value string. The value is stored in field val but exposed as
 * getValue/setValue and printed under the name "value" by toString. It has no JSON annotations, so
 * any Gson mapping uses the field names text and val.
 */
package com.obledor.android.core.model.network.objects.generic;

import java.io.Serializable;

public class ObjectDetailValue implements Serializable {

    private String text;
    private String val;

    public ObjectDetailValue(String text, String value) {
        this.text = text;
        this.val = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return val;
    }

    public void setValue(String value) {
        this.val = value;
    }

    @Override
    public String toString() {
        return "ObjectDetailValue{" +
                "text='" + text + '\'' +
                ", value='" + val + '\'' +
                '}';
    }
}
