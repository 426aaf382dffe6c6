package ca.com.melvono.celero.components.viewHolder;

/**
 * Enum for the setTextLine() on {@link ViewHolderGeneric}.
 * This will set the position of the text on the corresponding line.
 */
public enum ViewHolderGenericTypesEnum {
    /**
     * Each constant picks one of the four TextViews in getTextViewByLine.
     */
    FIRST_LINE,
    SECOND_LINE,
    THIRD_LINE,
    FOURTH_LINE
}
