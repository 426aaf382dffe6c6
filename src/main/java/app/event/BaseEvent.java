/*
 * Holds an event name plus typed key-value extras, kept in one HashMap per value type. Subclasses
 * set the name in the constructor and add extras through the put methods. Readers such as
 * EventPublisher get a copy of each map through the getters, so changes to a returned map do not
 * reach the event's own maps. toString joins every map into one readable line.
 */
package app.event;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class for events that {@link EventPublisher} sends as local broadcasts.
 */
public class BaseEvent {
  /**
   * EventPublisher uses this name as the action of the broadcast intent.
   */
  private final String eventName;
  /**
   * Each value type has its own map, so a repeated key within one type overwrites the earlier
   * value, while the same key in two types keeps both.
   */
  private final Map<String, String> stringExtras;
  private final Map<String, Integer> intExtras;
  private final Map<String, Float> floatExtras;
  private final Map<String, Double> doubleExtras;
  private final Map<String, Boolean> booleanExtras;
  private final Map<String, Parcelable> parcelableExtras;
  private final Map<String, Parcelable[]> parcelableArrayExtras;

  public BaseEvent(String name) {
    this.eventName = name;
    this.stringExtras = new HashMap<>();
    this.intExtras = new HashMap<>();
    this.floatExtras = new HashMap<>();
    this.doubleExtras = new HashMap<>();
    this.booleanExtras = new HashMap<>();
    this.parcelableExtras = new HashMap<>();
    this.parcelableArrayExtras = new HashMap<>();
  }

  /**
   * Appends each entry as a quoted key and value, with a comma separator before it unless nothing
   * has been written yet, and returns the updated flag so the next map continues the same list.
   * Example: firstPrint true with entries a=1 and b=2 appends "a" : "1", "b" : "2" and returns
   * false, while an empty map returns the flag unchanged.
   */
  private static boolean appendExtras(StringBuilder output, Map<String, ?> extras, boolean firstPrint) {
    for (Map.Entry<String, ?> bextra : extras.entrySet()) {
      if (!firstPrint) {
        output.append(", ");
      }
      output.append("\"").append(bextra.getKey()).append("\" : \"").append(bextra.getValue()).append("\"");
      firstPrint = false;
    }
    return firstPrint;
  }

  public String getName() {
    return this.eventName;
  }

  public Map<String, Boolean> getBooleanExtras() {
    return new HashMap<>(this.booleanExtras);
  }

  public Map<String, Double> getDoubleExtras() {
    return new HashMap<>(this.doubleExtras);
  }

  public Map<String, Float> getFloatExtras() {
    return new HashMap<>(this.floatExtras);
  }

  public Map<String, Integer> getIntExtras() {
    return new HashMap<>(this.intExtras);
  }

  public Map<String, Parcelable[]> getParcelableArrayExtras() {
    return new HashMap<>(this.parcelableArrayExtras);
  }

  public Map<String, Parcelable> getParcelableExtras() {
    return new HashMap<>(parcelableExtras);
  }

  public Map<String, String> getStringExtras() {
    return new HashMap<>(this.stringExtras);
  }

  public void putInt(String key, int value) {
    this.intExtras.put(key, value);
  }

  public void putString(String key, String value) {
    this.stringExtras.put(key, value);
  }

  public void putBoolean(String key, boolean value) {
    this.booleanExtras.put(key, value);
  }

  public void putParcelableArray(String key, Parcelable[] value) {
    this.parcelableArrayExtras.put(key, value);
  }

  @NonNull
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Example: Event com.ralderel.event.UnreadMessagesCountChanged ["count" : "3"]. Types print in a
    // fixed order, while entries within one map follow unspecified HashMap order.
    sb.append("Event ").append(this.eventName).append(" [");
    boolean firstPrint = true;
    firstPrint = appendExtras(sb, this.stringExtras, firstPrint);
    firstPrint = appendExtras(sb, this.intExtras, firstPrint);
    firstPrint = appendExtras(sb, this.floatExtras, firstPrint);
    firstPrint = appendExtras(sb, this.doubleExtras, firstPrint);
    firstPrint = appendExtras(sb, this.booleanExtras, firstPrint);
    firstPrint = appendExtras(sb, this.parcelableExtras, firstPrint);
    // The flag returned here is ignored, because no map follows the last one.
    appendExtras(sb, this.parcelableArrayExtras, firstPrint);
    sb.append("]");
    return sb.toString();
  }
}
