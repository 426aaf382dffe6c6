/*
 * Returns the Kotlin runtime version string, or null when Kotlin classes are absent at runtime.
 */
package heartbeat;

import androidx.annotation.Nullable;

import kotlin.KotlinVersion;

public final class PlatformNameProvider {
  @Nullable
  public static String getSdkName() {
    try {
      return KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError ex) {
      return null;
    }
  }
}
