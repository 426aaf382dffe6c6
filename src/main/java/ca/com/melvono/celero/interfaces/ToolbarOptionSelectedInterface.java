package ca.com.melvono.celero.interfaces;

import java.io.Serializable;

/**
 * Serializable; the option id is a boxed Integer, so it may be null.
 */
public interface ToolbarOptionSelectedInterface extends Serializable {
    /**
     * Use this method to send updates of the selected option.
     *
     * @param optionId     Selected item id.
     * @param selectedItem Selected item.
     */
    void onOptionSelected(Integer optionId, Object selectedItem);
}
