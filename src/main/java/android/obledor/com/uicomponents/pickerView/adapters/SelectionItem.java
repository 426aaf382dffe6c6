/*
 * Data holder for one selectable row; SelectionAdapter checks and unchecks items by comparing
 * textToShow, so items with equal text change together.
 */
package android.obledor.com.uicomponents.pickerView.adapters;

import java.io.Serializable;

public class SelectionItem implements Serializable {

    public String description;
    public String itemId;
    public String textToShow;
    public String contentDescription;
    public boolean isChecked;

    public SelectionItem(String description) {
        this.description = description;
        // textToShow starts as the description, while itemId and contentDescription stay null.
        this.textToShow = description;
        this.isChecked = false;
    }

    public SelectionItem(String description, boolean isChecked) {
        this.description = description;
        this.textToShow = description;
        this.isChecked = isChecked;
    }
}
