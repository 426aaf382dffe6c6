/*
 * Event record of a module name, an event name and an arbitrary payload, converted to and from
 * JSON objects with keys module, name and data.
 */
package telemetry;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pure data class for holding event information.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class ModuleEvent<T> {

  public final String module;
  public final String name;
  public final T data;

  public ModuleEvent(@NonNull final String module, @NonNull final String name, final T data) {
    this.module = module;
    this.name = name;
    this.data = data;
  }

  public static <T> ModuleEvent<T> fromJson(@NonNull final JSONObject jsonEvent) throws JSONException {
    // getString throws JSONException when module or name is missing.
    final String module = jsonEvent.getString("module");
    final String name = jsonEvent.getString("name");
    // An absent key and an explicit JSON null both yield null data, since isNull is true for
    // either.
    final Object data = jsonEvent.isNull("data") ? null : jsonEvent.get("data");
    //noinspection unchecked
    return new ModuleEvent<>(module, name, (T) data);
  }

  public JSONObject toJson() {
    final JSONObject json = new JSONObject();
    try {
      json.put("module", this.module);
      json.put("name", this.name);
      // A null payload removes the data key, so the output then holds only module and name.
      json.put("data", this.data);
    } catch (final JSONException ex) {
      throw new IllegalArgumentException("No valid event!?!", ex);
    }
    return json;
  }
}
