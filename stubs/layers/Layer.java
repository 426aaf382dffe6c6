// Stand-in for the Ralderel SDK's conversation layer (vendor code, not served by any registry).
package layers;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One layer of the open conversation, as the page reports it; sent in LayersChangedEvent.
 */
public class Layer implements Parcelable {

    public final String id;
    public final LayerType type;
    public final LayerState state;
    public final String layerOwnerPersonId;
    public final boolean myLayer;
    public final boolean displayed;
    public final boolean switchAllowed;

    public Layer(String id, LayerType type, LayerState state, String layerOwnerPersonId, boolean myLayer, boolean displayed, boolean switchAllowed) {
        this.id = id;
        this.type = type;
        this.state = state;
        this.layerOwnerPersonId = layerOwnerPersonId;
        this.myLayer = myLayer;
        this.displayed = displayed;
        this.switchAllowed = switchAllowed;
    }

    protected Layer(Parcel in) {
        id = in.readString();
        type = LayerType.valueOf(in.readString());
        state = LayerState.valueOf(in.readString());
        layerOwnerPersonId = in.readString();
        myLayer = in.readByte() != 0;
        displayed = in.readByte() != 0;
        switchAllowed = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type.name());
        dest.writeString(state.name());
        dest.writeString(layerOwnerPersonId);
        dest.writeByte((byte) (myLayer ? 1 : 0));
        dest.writeByte((byte) (displayed ? 1 : 0));
        dest.writeByte((byte) (switchAllowed ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Layer> CREATOR = new Creator<Layer>() {
        @Override
        public Layer createFromParcel(Parcel in) {
            return new Layer(in);
        }

        @Override
        public Layer[] newArray(int size) {
            return new Layer[size];
        }
    };
}
