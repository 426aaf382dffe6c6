/*
 * Holds what one picker row needs: an icon resource id, a label, a disabled flag and the
 * ListAction called when the row is tapped. The three-argument constructor leaves isDisabled
 * false, so rows are enabled unless the four-argument form says otherwise. No field has a setter,
 * so nothing changes after construction.
 */
package ca.com.melvono.celero.newbase.components.pickerActionAdapters;

/**
 * Picker Action setup info object
 */
public class PickerActionSetupInfo {

    private int iconId;
    private String label;
    private ListAction listAction;
    private boolean isDisabled;

    public PickerActionSetupInfo(int iconId, String label, ListAction listAction) {
        this.iconId = iconId;
        this.label = label;
        this.listAction = listAction;
    }

    public PickerActionSetupInfo(int iconId, String label, boolean isDisabled, ListAction listAction) {
        this.iconId = iconId;
        this.label = label;
        this.isDisabled = isDisabled;
        this.listAction = listAction;
    }

    public int getIconId() {
        return iconId;
    }

    public String getLabel() {
        return label;
    }

    public ListAction getListAction() {
        return listAction;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public interface ListAction {
        void onClickItem(int position);
    }
}
