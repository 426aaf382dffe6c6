/*
 * Adds a numeric tooltip identifier to the name and value pair handled by ObjectDetailValue.
 */
package ca.com.melvono.celero.objects;

import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;

public class DetailValueTooltipObject extends ObjectDetailValue {

    private static final long serialVersionUID = 6865693095155269883L;


    /**
     * Boxed Integer, so it may be null.
     */
    private Integer tooltipIdentifier;

    public DetailValueTooltipObject(String name, String value, Integer tooltipIdentifier) {
        super(name, value);
        this.tooltipIdentifier = tooltipIdentifier;
    }

    public Integer getTooltipIdentifier() {
        return tooltipIdentifier;
    }

    public void setTooltipIdentifier(Integer tooltipIdentifier) {
        this.tooltipIdentifier = tooltipIdentifier;
    }

    /**
     * Prints only tooltipIdentifier; the name and value given to the superclass constructor do not
     * appear in this output.
     */
    @Override
    public String toString() {
        return "DetailValueTooltipObject{" +
                "tooltipIdentifier=" + tooltipIdentifier +
                '}';
    }
}
