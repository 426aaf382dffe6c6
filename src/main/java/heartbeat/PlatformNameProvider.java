package heartbeat;

import androidx.annotation.Nullable;

import vg.g_2;

public final class PlatformNameProvider {
  @Nullable
  public static String getSdkName() {
    // A class missing at runtime gives null instead of an error.
    try {
      return g_2.f.toString();
    } catch (NoClassDefFoundError ex) {
      return null;
    }
  }
}
