package app.event;

import layers.Layer;

public class LayersChangedEvent extends BaseEvent {

  /**
   * Sent when the list of active layers updates
   */
  public LayersChangedEvent(Layer[] layerInfo) {
    super("com.ralderel.internal.event.RalderelLayersChanged");
    // The array is stored by reference, so later changes to it show in the event.
    this.putParcelableArray("layerInfos", layerInfo);
  }
}
