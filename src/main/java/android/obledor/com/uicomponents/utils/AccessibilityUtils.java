/*
 * Static helpers that read the system font scale, the display density and the accessibility
 * service flags from a Context.
 */
package android.obledor.com.uicomponents.utils;

import android.content.Context;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

public class AccessibilityUtils {
    public static final Float DEFAULT_SCALE = 1f;
    public static final Float MAX_SCALE = 3.0f;

    public static Float getFontScale(Context context) {
        Float fontScale = DEFAULT_SCALE;
        try {
            // If the font scale setting has never been stored, the exception is printed and
            // DEFAULT_SCALE of 1 is returned.
            fontScale = Settings.System.getFloat(context.getContentResolver(), "font_scale");
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return fontScale;
    }

    public static Float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static Boolean isAccessibilityEnabled(Context context) {
        // Reports whether any accessibility service is on, using the system AccessibilityManager.
        return ((AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE))
            .isEnabled();
    }

    public static Boolean isTouchExplorationEnabled(Context context) {
        return ((AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE))
            .isTouchExplorationEnabled();
    }
}
