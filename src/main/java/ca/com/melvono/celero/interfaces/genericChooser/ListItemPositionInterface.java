package ca.com.melvono.celero.interfaces.genericChooser;

import java.io.Serializable;

/**
 * Serializable; a click is reported either by value or by position.
 */
public interface ListItemPositionInterface extends Serializable {
    /**
     * Use this method to send updates of a
     * list item that was clicked by its value.
     *
     * @param itemChoose List item Value.
     */
    void onItemClickedValue(String itemChoose);

    void onItemClicked(int position);
}
