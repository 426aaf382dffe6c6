package ca.com.melvono.celero.components.viewHolder;

/**
 * Listener for the end action purpose.
 * For example if we have a list of beneficiaries and there is an action like an icon
 * at end of the list item with a specific function, like edit an item or delete an item.
 * Pass it as the third parameter of the {@link ViewHolderGeneric} constructor
 * to set the function to call when the icon is clicked.
 */
public interface ViewHolderGenericEndActionListener {
    /**
     * Takes no position, so the handler cannot tell which row's icon was clicked.
     */
    void onEndOperationClicked();
}
