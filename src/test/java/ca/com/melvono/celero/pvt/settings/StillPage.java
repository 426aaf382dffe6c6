package ca.com.melvono.celero.pvt.settings;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.obledor.com.uicomponents.loadingView.LoadingView;
import android.view.View;
import android.view.ViewGroup;

import ca.com.melvono.celero.launch.Screens;

/**
 * The user looks at a page once it is still: no loading view covers it (a list read again after
 * a save).
 */
public final class StillPage {

    private StillPage() {
    }

    /** Lets frames pass until the page is still. */
    public static void waitFor(Activity activity) {
        View moving = null;
        for (int i = 0; i < 1500; i++) {
            Screens.frame();
            moving = moving(activity.getWindow().getDecorView());
            if (moving == null) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        print(activity.getWindow().getDecorView(), "");
        fail("the page is not still: " + moving);
    }

    private static void print(View view, String indent) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        String id = view.getId() != View.NO_ID && view.getId() > 0x7f000000 ? " " + view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + (view.getVisibility() == View.VISIBLE ? " " : " gone ") + at[0] + "," + at[1] + " "
                + view.getWidth() + "x" + view.getHeight() + (view instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) view).getText() + "\"" : ""));
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    /** A view of the page that still moves or loads, or null. */
    private static View moving(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof LoadingView && view.getHeight() > 0) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View moving = moving(((ViewGroup) view).getChildAt(i));
                if (moving != null) {
                    return moving;
                }
            }
        }
        return null;
    }
}
