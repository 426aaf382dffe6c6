/*
 * Pairs two int fields, icon and title, with a gotoAction string in one serializable entry that
 * has a getter and setter for each.
 */
package ca.com.melvono.celero.objects;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, the JVM derives one from the class shape, so adding or
 * changing members breaks reading of previously serialized instances.
 */
public class OperationItem implements Serializable {

    private int icon;
    private int title;
    private String gotoAction;

    public OperationItem(int icon, int title, String gotoAction) {
        this.icon = icon;
        this.title = title;
        this.gotoAction = gotoAction;
    }

    public String getGotoAction() {
        return gotoAction;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }

    public void setGotoAction(String gotoAction) {
        this.gotoAction = gotoAction;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "OperationItem{" +
                "icon=" + icon +
                ", title=" + title +
                ", gotoAction=" + gotoAction +
                '}';
    }
}
