/*
 * Data holder for one titled group of SelectionItems with its checked and enabled flags;
 * SelectionAdapter shows it as a header row above its items.
 */
package android.obledor.com.uicomponents.pickerView.adapters;

import java.io.Serializable;
import java.util.List;

public class SelectionGroup implements Serializable {

    public String title;
    public boolean isChecked = false;
    public boolean isEnabled = true;
    public List<SelectionItem> items;
    public List<SelectionItem> originalItems;

    /**
     * Constructors
     */
    public SelectionGroup(String title, Boolean isChecked, List<SelectionItem> items){
        this.title = title;
        // A null isChecked throws NullPointerException when unboxed.
        this.isChecked = isChecked;
        this.items = items;
    }

    public SelectionGroup(String title, List<SelectionItem> items){
        this.title = title;
        this.items = items;
    }
}
