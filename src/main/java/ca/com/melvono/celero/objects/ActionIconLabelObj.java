/*
 * Holds an icon id, label, click listener and text color for one action item, and can pass through
 * a Parcel. Only icon and label are parcelled, so an instance rebuilt from a Parcel has a null
 * listener and textColor 0.
 */
package ca.com.melvono.celero.objects;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class ActionIconLabelObj implements Parcelable {

    private int icon;
    private String label;
    private View.OnClickListener listener;
    private int textColor;

    public ActionIconLabelObj(int icon, String label, View.OnClickListener listener) {
        this.icon = icon;
        this.label = label;
        this.listener = listener;
        // The three-argument constructor sets -1, unlike the 0 left by the Parcel constructor.
        this.textColor = -1;
    }

    public ActionIconLabelObj(int icon, String label, View.OnClickListener listener, int textColor) {
        this.icon = icon;
        this.label = label;
        this.listener = listener;
        this.textColor = textColor;
    }

    public int getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public String toString() {
        // The listener is printed through its own toString.
        return "ActionIconLabelObj{" +
                "icon=" + icon +
                ", label='" + label + '\'' +
                ", listener=" + listener +
                ", textColor=" + textColor +
                '}';
    }

    /**
     * Reads must follow writeToParcel's order, int then string, or values shift.
     */
    protected ActionIconLabelObj(Parcel in) {
        icon = in.readInt();
        label = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(icon);
        dest.writeString(label);
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled data holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable needs this public static CREATOR field to rebuild instances and typed arrays.
     */
    public static final Creator<ActionIconLabelObj> CREATOR = new Creator<ActionIconLabelObj>() {
        @Override
        public ActionIconLabelObj createFromParcel(Parcel in) {
            return new ActionIconLabelObj(in);
        }

        @Override
        public ActionIconLabelObj[] newArray(int size) {
            return new ActionIconLabelObj[size];
        }
    };
}
