package ca.com.melvono.celero.pvt.settings;

import android.app.Activity;
import android.obledor.com.uicomponents.loadingView.LoadingView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import ca.com.melvono.celero.launch.Screens;

/**
 * The user looks at a page once it is still: no view of it is in the middle of an animation (a
 * menu opening) and no loading view covers it (a list read again after a save).
 */
public final class StillPage {

    private StillPage() {
    }

    /** Lets frames pass until the page is still. */
    public static void waitFor(Activity activity) {
        Screens.waitFor("the page still", () -> still(activity.getWindow().getDecorView()));
    }

    private static boolean still(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return true;
        }
        Animation animation = view.getAnimation();
        if ((view instanceof LoadingView && view.getHeight() > 0) || (animation != null && !animation.hasEnded())) {
            return false;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!still(((ViewGroup) view).getChildAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }
}
