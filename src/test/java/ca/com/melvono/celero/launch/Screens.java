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

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import android.obledor.com.uicomponents.editTextView.EbkEditTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * What the user sees and does on a screen of the app under Robolectric: the visible texts, a
 * screenshot file (target/screens), taps, and waiting while the answers of the server arrive.
 */
public final class Screens {

    static final File DIR = new File(System.getProperty("screens.dir", "target/screens"));

    private Screens() {
    }

    /**
     * Lets one frame pass on the main looper: its due tasks, then one drawing of the screens. The
     * app's screens are drawn frame by frame (App pauses Robolectric's choreographer), as a phone
     * draws them, since a page may ask for a new layout in each one.
     */
    public static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** Lets frames pass until the supplier gives a value (the server answers on other threads). */
    public static <T> T waitFor(String what, Supplier<T> supplier) {
        for (int i = 0; i < 1500; i++) {
            frame();
            T value = supplier.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("waited in vain for " + what);
        return null;
    }

    /** The next activity the screen started, once it has started one. */
    public static Intent nextActivity(Activity activity) {
        return waitFor("the screen after " + activity.getClass().getSimpleName(), () -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The system's permission dialog (answered through the requesting activity) is not a
            // screen of the app.
            return next != null && next.getComponent() == null && ROBOLECTRIC_PERMISSIONS.equals(next.getPackage()) ? null : next;
        });
    }

    private static final String ROBOLECTRIC_PERMISSIONS = "org.robolectric.permissioncontroller";

    /** Opens the screen the intent names, as the system does when an activity starts it. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> ActivityController<A> open(Intent intent) {
        try {
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            ActivityController<A> screen = App.track(Robolectric.buildActivity(type, intent).setup());
            frame();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the next screen the activity starts. */
    public static <A extends Activity> ActivityController<A> openNext(Activity activity) {
        return open(nextActivity(activity));
    }

    /** The windows of the screen: the activity's own, then those of the dialogs open over it. */
    private static List<View> windows(Activity activity) {
        List<View> windows = new ArrayList<>();
        View decor = activity.getWindow().getDecorView();
        windows.add(decor);
        Object manager = Shadow.extract(activity.getWindowManager());
        if (manager instanceof ShadowWindowManagerImpl) {
            for (View window : ((ShadowWindowManagerImpl) manager).getViews()) {
                if (window != decor && belongsTo(window.getContext(), activity)) {
                    windows.add(window);
                }
            }
        }
        return windows;
    }

    private static boolean belongsTo(android.content.Context context, Activity activity) {
        while (context instanceof android.content.ContextWrapper && context != activity) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context == activity;
    }

    /**
     * The texts shown on the screen, top to bottom (visible text views, buttons and fields), then
     * those of the dialogs open over it.
     */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View window : windows(activity)) {
            collect(window, texts);
        }
        return texts;
    }

    /** Waits until the screen shows the text, and returns the screen's texts then. */
    public static List<String> waitForText(Activity activity, String text) {
        return waitFor("\"" + text + "\" on " + activity.getClass().getSimpleName(),
                () -> texts(activity).contains(text) ? texts(activity) : null);
    }

    /**
     * Taps the visible text (a list row, a tab, a button of a dialog): the view showing it, or
     * the nearest one around it that takes taps.
     */
    public static void tapText(Activity activity, String text) {
        View shown = waitFor("\"" + text + "\" to tap on " + activity.getClass().getSimpleName(), () -> {
            for (View window : windows(activity)) {
                View found = findText(window, text);
                if (found != null) {
                    return found;
                }
            }
            return null;
        });
        View target = shown;
        // A tab of a TabLayout takes taps in its own performClick.
        while (target != null && !target.hasOnClickListeners() && !(target instanceof com.google.android.material.tabs.TabLayout.TabView)
                && !(target.getParent() instanceof android.widget.AdapterView)) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        if (target == null) {
            fail("nothing takes a tap on \"" + text + "\"");
        }
        if (target.getParent() instanceof android.widget.AdapterView && !target.hasOnClickListeners()) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) target.getParent();
            int position = list.getPositionForView(target);
            list.performItemClick(target, position, list.getItemIdAtPosition(position));
        } else {
            target.performClick();
        }
        frame();
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText() != null
                && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types the text into the field (a text field, or the app's EbkEditTextView fields), as the keyboard does. */
    public static void type(Activity activity, int id, String text) {
        View field = visible(activity, id);
        if (field instanceof EbkEditTextView) {
            ((EbkEditTextView) field).setText(text);
        } else {
            ((TextView) field).setText(text);
        }
        frame();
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

    /** The visible view with this id on the screen or a dialog over it. */
    public static View visible(Activity activity, int id) {
        return waitFor("a visible view " + activity.getResources().getResourceEntryName(id), () -> {
            for (View window : windows(activity)) {
                View found = find(window, id);
                if (found != null) {
                    return found;
                }
            }
            return null;
        });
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
    public static void tap(Activity activity, int id) {
        View target = tappable(visible(activity, id));
        if (target == null) {
            fail("nothing to tap in " + activity.getResources().getResourceEntryName(id));
        }
        target.performClick();
        frame();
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
    public static List<String> show(Activity activity, String name) {
        frame();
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
