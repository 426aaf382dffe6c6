/*
 * Maps each icon placement to a fixed int (top 0, bottom 1, left 2, right 3) so it can be stored
 * as an Integer; fromValue reverses this and falls back to top for any unknown value.
 */
package android.obledor.com.uicomponents.selectionTabsView;

public enum IconPosition {

    ICON_POSITION_TOP(0),
    ICON_POSITION_BOTTOM(1),
    ICON_POSITION_LEFT(2),
    ICON_POSITION_RIGHT(3);

    private int mValue;


    IconPosition(int value){
        mValue = value;
    }

    public int getValue(){
        return mValue;
    }

    public static IconPosition fromValue(int value){
        for (IconPosition iconPositionType : IconPosition.values()) {
            if(iconPositionType.getValue() == value) {
                return iconPositionType;
            }
        }
        return ICON_POSITION_TOP;
    }
}
