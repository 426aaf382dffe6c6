package ca.com.melvono.celero.launch;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * What the user sees and does on a screen of the app under Robolectric: the visible texts, a
 * screenshot file (target/screens), taps, and waiting while the answers of the server arrive.
 */
final class Screens {

    static final File DIR = new File(System.getProperty("screens.dir", "target/screens"));

    private Screens() {
    }

    /** Runs the main looper until the supplier gives a value (the server answers on other threads). */
    static <T> T waitFor(String what, Supplier<T> supplier) {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = supplier.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("waited in vain for " + what);
        return null;
    }

    /** The next activity the screen started, once it has started one. */
    static Intent nextActivity(Activity activity) {
        return waitFor("the screen after " + activity.getClass().getSimpleName(), () -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The system's permission dialog (answered through the requesting activity) is not a
            // screen of the app.
            return next != null && next.getComponent() == null && ROBOLECTRIC_PERMISSIONS.equals(next.getPackage()) ? null : next;
        });
    }

    private static final String ROBOLECTRIC_PERMISSIONS = "org.robolectric.permissioncontroller";

    /**
     * The texts shown on the screen, top to bottom (visible text views, buttons and fields), then
     * those of the dialogs open over it.
     */
    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        View decor = activity.getWindow().getDecorView();
        collect(decor, texts);
        Object windows = Shadow.extract(activity.getWindowManager());
        if (windows instanceof ShadowWindowManagerImpl) {
            for (View window : ((ShadowWindowManagerImpl) windows).getViews()) {
                if (window != decor) {
                    collect(window, texts);
                }
            }
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The visible view with this id on the screen. */
    static View visible(Activity activity, int id) {
        return waitFor("a visible view " + activity.getResources().getResourceEntryName(id), () -> find(activity.getWindow().getDecorView(), id));
    }

    private static View find(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view: where it is a container (EbkButton), the part of it that takes the tap. */
    static void tap(Activity activity, int id) {
        View target = tappable(visible(activity, id));
        if (target == null) {
            fail("nothing to tap in " + activity.getResources().getResourceEntryName(id));
        }
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View tappable(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = tappable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Prints the screen's texts and writes its picture to target/screens/NAME.png. */
    static List<String> show(Activity activity, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = texts(activity);
        View root = activity.getWindow().getDecorView().getRootView();
        File file = new File(DIR, name + ".png");
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            DIR.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ", " + file + ")");
        for (String text : texts) {
            System.out.println("   " + text);
        }
        return texts;
    }
}
