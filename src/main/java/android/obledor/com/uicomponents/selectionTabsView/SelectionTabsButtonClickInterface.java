/*
 * Callback with no arguments that each tab button item holds for its click.
 */
package android.obledor.com.uicomponents.selectionTabsView;

public interface SelectionTabsButtonClickInterface {
    void buttonClicked();
}
