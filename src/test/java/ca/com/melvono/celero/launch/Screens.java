/*
 * Models what a user sees and can touch on a Robolectric screen. frame advances the main looper by
 * 16 ms and draws every window, because App pauses the choreographer. waitFor, reach and touch
 * repeat frames until their condition holds or patient runs out, and then failOn prints the view
 * tree. windows builds the stack of Window records, the activity's own first. drawnAt,
 * coveredInWindow and Window.opaqueAt decide whether a view is really drawn, and readable adds
 * overlap and contrast checks against a composited picture. The taps dispatch real down and up
 * events and read the framework's private touch-target chain to check who took them. Shared static
 * state is a scratch Canvas and the reflective Field handles.
 */
package ca.com.melvono.celero.launch;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import android.obledor.com.uicomponents.editTextView.EbkEditTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * What the user sees and does on a screen of the app under Robolectric, as the user's eyes and
 * finger do on a phone's screen (robolectric.properties gives its size): the texts drawn on the
 * screen, a picture of it (target/screens), taps, typing, and waiting while the answers of the
 * server arrive.
 * <p>
 * A text counts only when it is drawn on the screen: shown, with a size, not transparent, inside
 * the screen (or inside a scrolling parent, where the user swipes to it), and not under an opaque
 * view drawn over it or another window. A tap reaches a view only when the view has a size, its
 * scrolling parents scrolled to it, its centre lies on the screen and no window is over it (while
 * a dialog shows, only that window takes taps): then the finger's touch goes down and up at that
 * point, and the view that takes it must be the one tapped (or the row or button around it).
 */
public final class Screens {

    /**
     * The directory can be changed with the screens.dir system property.
     */
    static final File DIR = new File(System.getProperty("screens.dir", "target/screens"));

    private Screens() {
    }

    /**
     * Lets one frame pass on the main looper: its due tasks, then one drawing of the screens. The
     * app's screens are drawn frame by frame (App pauses Robolectric's choreographer), as a phone
     * draws them, since a page may ask for a new layout in each one.
     */
    @SuppressWarnings("unchecked")
    public static void frame() {
        // Sixteen milliseconds is about one 60 Hz frame; idleFor runs the tasks due within it and
        // moves the clock forward by that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        draw();
    }

    /**
     * Scratch target for draw, whose output is never read; it only grows when a larger window
     * appears, so frames do not allocate a bitmap each time.
     */
    private static Canvas canvas;

    /**
     * Handles to private framework fields, a view's attach info and that object's drawing time;
     * they are resolved when the class loads, and a missing field fails there with
     * IllegalStateException.
     */
    private static final Field ATTACH_INFO = field(View.class, "mAttachInfo");
    private static final Field DRAWING_TIME = field(ATTACH_INFO.getType(), "mDrawingTime");

    /** A field of the Android classes that the screen's state is read from, opened for reading. */
    private static Field field(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Draws the window at this moment, as the phone's frame does: its animations go on by the clock. */
    private static void drawAt(View root, Canvas canvas) {
        try {
            Object attachInfo = ATTACH_INFO.get(root);
            if (attachInfo != null) {
                // Animations take their progress from the drawing time, so stamping the current
                // uptime makes each draw advance them to where the clock now is.
                DRAWING_TIME.setLong(attachInfo, SystemClock.uptimeMillis());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        root.draw(canvas);
    }

    /**
     * Draws every window, as the phone draws its screen in each frame: what moves only while it
     * is drawn (a pager sliding to its page, a list scrolling) goes on.
     */
    private static void draw() {
        try {
            // WindowManagerGlobal is a hidden class, so both its instance and its mViews list are
            // reached by reflection; the list is copied because drawing may add or remove windows.
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            for (View root : new ArrayList<>((List<View>) field(global.getClass(), "mViews").get(global))) {
                if (root.isShown() && root.getWidth() > 0 && root.getHeight() > 0) {
                    // The canvas grows to the largest window seen: a 1080 by 2280 decor creates it
                    // once, and smaller dialogs reuse it after that.
                    if (canvas == null || canvas.getWidth() < root.getWidth() || canvas.getHeight() < root.getHeight()) {
                        canvas = new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888));
                    }
                    drawAt(root, canvas);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets frames pass until the supplier gives a value (the server answers on other threads). */
    public static <T> T waitFor(String what, Supplier<T> supplier) {
        return waitFor(null, what, supplier);
    }

    /** As waitFor, and prints the screen's views (where each lies, its size) when it waits in vain. */
    private static <T> T waitFor(Activity screen, String what, Supplier<T> supplier) {
        // patient keeps the loop going until both 1,500 tries and 30 s of host time have passed.
        for (long i = 0, start = System.nanoTime(); patient(i, start); i++) {
            frame();
            T value = supplier.get();
            // Boolean.FALSE counts as "not yet", so a Supplier<Boolean> works as a condition; any
            // other non-null value ends the wait and is returned.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            sleep();
        }
        if (screen != null) {
            failOn(screen, "waited in vain for " + what);
        }
        fail("waited in vain for " + what);
        return null;
    }

    /** Fails the test after printing the screen's views and the texts drawn too faint to read. */
    private static void failOn(Activity screen, String message) {
        // Prints every window's view tree first, then the texts that were drawn but judged too
        // faint, before failing.
        for (Window window : windows(screen)) {
            dump(window.root, "");
        }
        List<String> faint = new ArrayList<>();
        readable(screen, faint);
        for (String text : faint) {
            System.out.println("faint: " + text);
        }
        fail(message);
    }

    private static void dump(View view, String indent) {
        // Each line gives the view's class and id, a visibility marker, its position in its
        // window, its size and any text; children of a group that is not visible are not listed.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + describe(view) + " " + (view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? "gone " : "invisible ")
                + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight() + text);
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    /** The next activity the screen started, once it has started one. */
    public static Intent nextActivity(Activity activity) {
        return waitFor("the screen after " + activity.getClass().getSimpleName(), () -> {
            // getNextStartedActivity takes the intent off the shadow's queue, so each call sees
            // the next one, and a skipped permission intent is consumed as well.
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
            // The intent must name its component explicitly; the class is loaded from that name.
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            // Tracked so that closeAll destroys it; the frame lets the new screen's first posted
            // work and its first draw run.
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

    /** A window on the screen: its views, where it lies on the screen, and how it takes touches. */
    private static final class Window {
        /**
         * Views of the window; this root is what gets drawn and what receives touch events.
         */
        final View root;
        /**
         * The window's rectangle in screen coordinates, set by Gravity.apply in the constructor.
         */
        final Rect frame = new Rect();
        final boolean touchable;
        final boolean modal;
        final float dim;
        /**
         * Drawn lazily by opaqueAt and then kept; windows() builds new Window objects on each
         * call, so it is a snapshot for one query.
         */
        Bitmap picture;

        Window(View root, Rect screen) {
            this.root = root;
            int flags = 0;
            float dimAmount = 0;
            int gravity = Gravity.TOP | Gravity.START;
            int x = 0;
            int y = 0;
            if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
                flags = params.flags;
                // The dim applies only with FLAG_DIM_BEHIND; a dimAmount of 0.6 later paints black
                // at alpha round(0.6 * 255) = 153 behind the window.
                dimAmount = (flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0 ? params.dimAmount : 0;
                // NO_GRAVITY keeps the top-start default set above.
                gravity = params.gravity == Gravity.NO_GRAVITY ? gravity : params.gravity;
                x = params.x;
                y = params.y;
            }
            // The window manager places the window by its gravity and offsets, as on a phone.
            Gravity.apply(gravity, root.getWidth(), root.getHeight(), screen, x, y, frame);
            touchable = (flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0;
            // A touchable window without FLAG_NOT_TOUCH_MODAL takes touches even outside its
            // frame, which is how touched treats it.
            modal = touchable && (flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0;
            dim = dimAmount;
        }

        /** Whether the window's own picture is opaque at this point of the screen. */
        boolean opaqueAt(Point point) {
            if (!frame.contains(point.x, point.y)) {
                return false;
            }
            if (picture == null) {
                picture = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
                drawAt(root, new Canvas(picture));
            }
            int x = point.x - frame.left;
            int y = point.y - frame.top;
            // Points beyond the drawn picture are not covered, and a pixel counts as opaque from
            // half alpha (0x80) up.
            return x < picture.getWidth() && y < picture.getHeight() && Color.alpha(picture.getPixel(x, y)) >= 0x80;
        }
    }

    /** The screen's size in pixels. */
    private static Rect screen(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    /** The windows of the screen, bottom to top: the activity's own, then those open over it. */
    private static List<Window> windows(Activity activity) {
        Rect screen = screen(activity);
        List<Window> windows = new ArrayList<>();
        // The decor is always window 0; touched falls back to it, and readable and picture draw it
        // first.
        View decor = activity.getWindow().getDecorView();
        windows.add(new Window(decor, screen));
        Object manager = Shadow.extract(activity.getWindowManager());
        // When the window manager's shadow is of another type, only the decor is considered.
        if (manager instanceof ShadowWindowManagerImpl) {
            for (View window : ((ShadowWindowManagerImpl) manager).getViews()) {
                // The shadow's order is taken as bottom to top; windows of other activities, and
                // those hidden or without a size, are left out.
                if (window != decor && window.isShown() && window.getWidth() > 0 && window.getHeight() > 0
                        && belongsTo(window.getContext(), activity)) {
                    windows.add(new Window(window, screen));
                }
            }
        }
        return windows;
    }

    private static boolean belongsTo(android.content.Context context, Activity activity) {
        // Unwraps ContextWrapper layers, such as a dialog's themed context around the activity,
        // until it reaches the activity or a context that is not a wrapper.
        while (context instanceof android.content.ContextWrapper && context != activity) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context == activity;
    }

    private static int windowOf(List<Window> windows, View view) {
        // Returns -1 when the view's root is in none of the windows, for example when the view is
        // detached.
        View root = view.getRootView();
        for (int i = 0; i < windows.size(); i++) {
            if (windows.get(i).root == root) {
                return i;
            }
        }
        return -1;
    }

    /** The window that a touch at this point of the screen goes to: the top one under it, or a modal one over it. */
    private static int touched(List<Window> windows, Point point) {
        // Searches top down and stops above index 0, so the decor is the fallback; while a modal
        // window is open, every point goes to it.
        for (int i = windows.size() - 1; i > 0; i--) {
            Window window = windows.get(i);
            if (window.touchable && (window.modal || window.frame.contains(point.x, point.y))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Where the view is drawn on the screen, as the user sees it: the middle of its part inside
     * the screen (the user swipes a scrolling parent to a part beyond it), or null where it is not
     * drawn there: hidden, of no size, transparent, cut off by its parents, or under an opaque view
     * or window.
     */
    private static Point drawnAt(List<Window> windows, int window, View view, Rect screen) {
        // A view that is hidden, has no size, or whose ancestors fade it out is never drawn,
        // whatever its position.
        if (!view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0 || !opaque(view)) {
            return null;
        }
        Rect visible = new Rect();
        // getGlobalVisibleRect is in window coordinates and returns false when parents clip the
        // view entirely; offsetting by the frame turns it into screen coordinates.
        if (view.getGlobalVisibleRect(visible)) {
            Window own = windows.get(window);
            visible.offset(own.frame.left, own.frame.top);
            if (visible.intersect(screen)) {
                Point point = new Point(visible.centerX(), visible.centerY());
                // Only the centre of the visible part is sampled: any higher window that is opaque
                // there hides the view.
                for (int i = window + 1; i < windows.size(); i++) {
                    if (windows.get(i).opaqueAt(point)) {
                        return null;
                    }
                }
                // coveredInWindow works in window-relative coordinates, so the window's offset is
                // taken off again.
                return coveredInWindow(view, visible.centerX() - own.frame.left, visible.centerY() - own.frame.top) ? null : point;
            }
        }
        // Reached when the view is clipped away or lies off the screen; reachable then accepts it
        // only if scrolling its parents would bring it into view.
        return reachable(view, windows.get(window), screen);
    }

    /**
     * Whether the view and its parents are drawn at all: not fully transparent, and not in the
     * middle of an animation that brings them in (the user reads them once they are there).
     */
    private static boolean opaque(View view) {
        float alpha = 1;
        // Alphas multiply up the chain: a child at 0.5 inside a parent at 0.5 gives 0.25, which is
        // not above 0.3, so the view counts as not drawn.
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            alpha *= at.getAlpha();
            if (at.getAnimation() != null && at.getAnimation().hasStarted() && !at.getAnimation().hasEnded()) {
                return false;
            }
        }
        return alpha > 0.3f;
    }

    private static boolean scrolls(View view) {
        return view instanceof ScrollView || view instanceof NestedScrollView || view instanceof HorizontalScrollView
                || view instanceof RecyclerView || view instanceof AbsListView;
    }

    /**
     * Where the view shows once the user swipes its scrolling parents to it: its bounds brought
     * inside each scrolling parent and cut by every other parent and the screen.
     */
    private static Point reachable(View view, Window window, Rect screen) {
        boolean swiped = false;
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        View child = view;
        while (child.getParent() instanceof View) {
            View parent = (View) child.getParent();
            rect.offset(child.getLeft() - parent.getScrollX() + Math.round(child.getTranslationX()),
                    child.getTop() - parent.getScrollY() + Math.round(child.getTranslationY()));
            if (scrolls(parent)) {
                // Shifts the rectangle into the scrolling parent. A top of -200 moves down by 200;
                // a rectangle from 100 to 900 in a 600-high parent moves by max(600 - 900, -100) =
                // -100, so a view taller than its parent ends with its top aligned.
                int dy = rect.top < 0 ? -rect.top : rect.bottom > parent.getHeight() ? Math.max(parent.getHeight() - rect.bottom, -rect.top) : 0;
                int dx = rect.left < 0 ? -rect.left : rect.right > parent.getWidth() ? Math.max(parent.getWidth() - rect.right, -rect.left) : 0;
                // swiped records whether any scroll was needed; without one the view was simply
                // clipped, and the method returns null.
                swiped |= dx != 0 || dy != 0;
                rect.offset(dx, dy);
            }
            // Any parent, scrolling or not, that cuts the rectangle off entirely makes the view
            // unreachable.
            if (!rect.intersect(0, 0, parent.getWidth(), parent.getHeight())) {
                return null;
            }
            child = parent;
        }
        rect.offset(window.frame.left, window.frame.top);
        // The result is in screen coordinates, like the point drawnAt returns from its direct
        // path.
        return swiped && rect.intersect(screen) ? new Point(rect.centerX(), rect.centerY()) : null;
    }

    /** Whether a view drawn after this one in its window (a sibling of it or of a parent) covers the point with an opaque background. */
    private static boolean coveredInWindow(View view, int x, int y) {
        View child = view;
        while (child.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) child.getParent();
            int index = parent.indexOfChild(child);
            for (int i = 0; i < parent.getChildCount(); i++) {
                View other = parent.getChildAt(i);
                // A sibling counts as above when it has a higher Z, or the same Z and a later
                // child index, so earlier siblings with a raised Z are checked too.
                boolean above = other.getZ() > child.getZ() || (other.getZ() == child.getZ() && i > index);
                if (other != child && above && opaqueViewAt(other, x, y)) {
                    return true;
                }
            }
            // Climbs to the root, checking the siblings of the view and then those of each
            // ancestor.
            child = parent;
        }
        return false;
    }

    private static boolean opaqueViewAt(View view, int x, int y) {
        // Only this view's own alpha is checked here; below 0.5 it is treated as see-through.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() <= 0 || view.getHeight() <= 0 || view.getAlpha() < 0.5f) {
            return false;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // getLocationInWindow uses the same window coordinates as x and y.
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return false;
        }
        Drawable background = view.getBackground();
        // A ColorDrawable covers only when both its colour's alpha and the drawable's alpha are at
        // least 0x80; any other drawable covers only when it reports itself OPAQUE.
        if (background instanceof ColorDrawable ? Color.alpha(((ColorDrawable) background).getColor()) >= 0x80 && ((ColorDrawable) background).getAlpha() >= 0x80
                : background != null && background.getOpacity() == android.graphics.PixelFormat.OPAQUE) {
            return true;
        }
        // A container without a covering background still covers when any of its children does.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (opaqueViewAt(group.getChildAt(i), x, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The texts drawn on the screen, top to bottom (text views, buttons and fields), then those
     * of the windows open over it.
     */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (TextView view : readable(activity)) {
            // The texts come in the order readable returns them, each trimmed.
            texts.add(view.getText().toString().trim());
        }
        return texts;
    }

    /**
     * The text views the user can read, window by window from the bottom: drawn on the screen,
     * not over or under another text in the same window (two texts drawn at one place read as
     * neither), and in a colour that stands apart from what is drawn around it (see contrast).
     * Those drawn too faint are described in faint, where it is given.
     */
    private static List<TextView> readable(Activity activity) {
        // The cast picks this overload; a bare null would be ambiguous with readable(Activity,
        // String).
        return readable(activity, (List<String>) null);
    }

    private static List<TextView> readable(Activity activity, List<String> faint) {
        List<Window> windows = windows(activity);
        Rect screen = screen(activity);
        // Each window's texts are judged on the windows drawn up to it, as the app drew them (a
        // dialog's dim over them later is not their colour).
        Bitmap picture = Bitmap.createBitmap(screen.width(), screen.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        List<TextView> readable = new ArrayList<>();
        for (int i = 0; i < windows.size(); i++) {
            // Each window is painted onto the shared picture before its texts are judged, so a
            // text is measured against its own window and those below it, never against higher
            // ones.
            paint(canvas, windows.get(i));
            List<TextView> drawn = new ArrayList<>();
            collect(windows, i, windows.get(i).root, screen, drawn);
            List<Rect> inks = new ArrayList<>();
            for (TextView view : drawn) {
                // The ink rectangles are in window coordinates, which is enough because only texts
                // of the same window are compared.
                inks.add(ink(view));
            }
            for (int one = 0; one < drawn.size(); one++) {
                boolean overlaps = false;
                for (int other = 0; other < drawn.size() && !overlaps; other++) {
                    // When two texts' ink rectangles intersect, both are dropped, since neither
                    // reads on its own.
                    overlaps = other != one && Rect.intersects(inks.get(one), inks.get(other));
                }
                if (!overlaps) {
                    TextView view = drawn.get(one);
                    int[] colours = new int[2];
                    double contrast = contrast(view, windows.get(i), screen, picture, colours);
                    // Texts below LEAST_CONTRAST are left out of the result; they are only
                    // described in faint, when that list is given.
                    if (contrast >= LEAST_CONTRAST) {
                        readable.add(view);
                    } else if (faint != null) {
                        faint.add(String.format("\"%s\" (%s) %08X on %08X, %.1f:1", view.getText().toString().trim(),
                                describe(view), colours[0], colours[1], contrast));
                    }
                }
            }
        }
        return readable;
    }

    /** The least contrast ratio between a text's colour and what is drawn around it for the user to read it. */
    private static final double LEAST_CONTRAST = 3;

    /**
     * The least contrast ratio (1 to 21, as WCAG counts it) between the text's colours (its own,
     * and that of a part a span colours, such as a link) and the colour drawn most on the
     * screen's picture inside the view's bounds, around its glyphs; 21 where the text is not to
     * be checked: a disabled control's (or one dimmed as the app dims it off), or one beyond the
     * screen's edge that the user swipes to. The two colours go to colours.
     */
    private static double contrast(TextView view, Window window, Rect screen, Bitmap picture, int[] colours) {
        Rect bounds = new Rect();
        float alpha = 1;
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            // A disabled view or ancestor returns the maximum 21, so such text always passes the
            // contrast check.
            if (!at.isEnabled()) {
                return 21;
            }
            alpha *= at.getAlpha();
        }
        // The app dims a control it turns off to less than half (its setEnabled does not always
        // reach the text's view): that text is not read for its colour either.
        if (alpha < 0.5f || !view.getGlobalVisibleRect(bounds)) {
            return 21;
        }
        bounds.offset(window.frame.left, window.frame.top);
        if (!bounds.intersect(screen)) {
            return 21;
        }
        // Reads exactly the pixels of the on-screen part of the view's bounds, row by row.
        int[] pixels = new int[bounds.width() * bounds.height()];
        picture.getPixels(pixels, 0, bounds.width(), bounds.left, bounds.top, bounds.width(), bounds.height());
        Map<Integer, Integer> counts = new HashMap<>();
        // The background is the most frequent pixel in the bounds, with ties going to the colour
        // that first reached the count; glyph pixels are expected to be fewer than that.
        int background = pixels[0];
        int most = 0;
        for (int pixel : pixels) {
            int count = counts.merge(pixel, 1, Integer::sum);
            if (count > most) {
                most = count;
                background = pixel;
            }
        }
        // The text's own colour, and that of each part a span draws in its own colour (a link).
        List<Integer> inks = new ArrayList<>();
        inks.add(view.getCurrentTextColor());
        if (view.getText() instanceof android.text.Spanned) {
            android.text.Spanned text = (android.text.Spanned) view.getText();
            for (android.text.style.CharacterStyle span : text.getSpans(0, text.length(), android.text.style.CharacterStyle.class)) {
                // A copy of the view's paint is set to the text and link colours, and the span
                // then changes it as drawing would; a span that changes no colour just adds the
                // text colour again.
                android.text.TextPaint paint = new android.text.TextPaint(view.getPaint());
                paint.setColor(view.getCurrentTextColor());
                paint.linkColor = view.getLinkTextColors() == null ? 0 : view.getLinkTextColors().getDefaultColor();
                span.updateDrawState(paint);
                inks.add(paint.getColor());
            }
        }
        double least = 21;
        for (int colour : inks) {
            // The ink is blended over the background by its alpha: black at alpha 0x80 on white
            // gives a channel of round(255 * (1 - 128/255)) = 127.
            float a = alpha * Color.alpha(colour) / 255f;
            int text = Color.rgb(Math.round(Color.red(colour) * a + Color.red(background) * (1 - a)),
                    Math.round(Color.green(colour) * a + Color.green(background) * (1 - a)),
                    Math.round(Color.blue(colour) * a + Color.blue(background) * (1 - a)));
            double one = luminance(text);
            double other = luminance(background);
            // The WCAG ratio runs from 1 for equal colours to 21 for white on black ((1 + 0.05) /
            // (0 + 0.05)).
            double contrast = (Math.max(one, other) + 0.05) / (Math.min(one, other) + 0.05);
            // Only a new minimum updates colours, so they always hold the worst pair found; they
            // stay untouched when the result is 21.
            if (contrast < least) {
                least = contrast;
                colours[0] = colour;
                colours[1] = background;
            }
        }
        return least;
    }

    /** The relative luminance of an sRGB colour, as WCAG counts it. */
    private static double luminance(int colour) {
        double luminance = 0;
        int[] channels = {Color.red(colour), Color.green(colour), Color.blue(colour)};
        double[] weights = {0.2126, 0.7152, 0.0722};
        for (int i = 0; i < 3; i++) {
            double c = channels[i] / 255.0;
            // The sRGB channel is linearised first: values up to 0.03928 are divided by 12.92,
            // higher ones are raised to the power 2.4, so 255 maps to 1.0.
            luminance += weights[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return luminance;
    }

    /** The screen as the user sees it now: every window drawn where it lies, with the dim behind it. */
    private static Bitmap picture(List<Window> windows, Rect screen) {
        // Every window is composited in order onto a screen-sized bitmap, each over its own dim.
        Bitmap bitmap = Bitmap.createBitmap(screen.width(), screen.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (Window window : windows) {
            paint(canvas, window);
        }
        return bitmap;
    }

    /** Draws the window where it lies on the screen, over the dim it puts behind it. */
    private static void paint(Canvas canvas, Window window) {
        if (window.dim > 0) {
            // The dim is drawn before the window, so it darkens everything below the window but
            // not the window itself.
            canvas.drawColor(Color.argb(Math.round(window.dim * 255), 0, 0, 0));
        }
        // save and restore keep the translation from carrying over to the next window.
        canvas.save();
        canvas.translate(window.frame.left, window.frame.top);
        drawAt(window.root, canvas);
        canvas.restore();
    }

    /** Where the view's text itself is drawn in its window. */
    private static Rect ink(TextView view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        android.text.Layout layout = view.getLayout();
        // Before the text has been laid out there is no layout, and the whole view counts as ink.
        if (layout == null) {
            return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        }
        float left = Float.MAX_VALUE;
        float right = 0;
        // The ink spans from the leftmost line start to the rightmost line end over all lines.
        for (int line = 0; line < layout.getLineCount(); line++) {
            left = Math.min(left, layout.getLineLeft(line));
            right = Math.max(right, layout.getLineRight(line));
        }
        // The offsets include compound padding, which covers drawables beside the text, and
        // subtract the view's scroll.
        int x = at[0] + view.getCompoundPaddingLeft() - view.getScrollX();
        int y = at[1] + view.getExtendedPaddingTop() - view.getScrollY();
        // The height is capped at the view's own, so a longer layout does not reach past the view.
        Rect ink = new Rect(x + Math.round(left), y, x + Math.round(right), y + Math.min(layout.getHeight(), view.getHeight()));
        // Clamps the ink to the view's bounds; an empty intersection leaves the rectangle
        // unchanged.
        ink.intersect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        return ink;
    }

    private static void collect(List<Window> windows, int window, View view, Rect screen, List<TextView> drawn) {
        // An invisible or gone view hides its whole subtree, so the search does not go into it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are skipped, and so are texts that drawnAt finds hidden, clipped or
            // covered.
            if (text != null && text.toString().trim().length() > 0 && drawnAt(windows, window, view, screen) != null) {
                drawn.add((TextView) view);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(windows, window, group.getChildAt(i), screen, drawn);
            }
        }
    }

    /**
     * Waits until neither a loading view nor a spinner window covers the page (a list read again
     * after a save, the private area setting up), as the user waits to look at it.
     */
    public static void waitWhileLoading(Activity activity) {
        waitFor(activity, "the page without its loading view or spinner", () -> {
            for (Window window : windows(activity)) {
                // Any visible loading view in any window returns false, which makes waitFor keep
                // going.
                if (loading(window.root) != null) {
                    return false;
                }
            }
            return true;
        });
    }

    private static View loading(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only the app's LoadingView or an indeterminate ProgressBar with a height counts; a
        // determinate progress bar does not.
        if ((view instanceof android.obledor.com.uicomponents.loadingView.LoadingView
                || view instanceof android.widget.ProgressBar && ((android.widget.ProgressBar) view).isIndeterminate()) && view.getHeight() > 0) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View loading = loading(((ViewGroup) view).getChildAt(i));
                if (loading != null) {
                    return loading;
                }
            }
        }
        return null;
    }

    /** Waits until the screen shows the text, and returns the screen's texts then. */
    public static List<String> waitForText(Activity activity, String text) {
        return waitFor(activity, "\"" + text + "\" on " + activity.getClass().getSimpleName(), () -> {
            List<String> texts = texts(activity);
            // Returns null to keep waiting, or the whole list of texts once the wanted one is
            // among them.
            return texts.contains(text) ? texts : null;
        });
    }

    /**
     * Taps the text the user reads on the screen (a list row, a tab, a button of a dialog): the
     * finger goes down on it, and the view that takes the touch is it or the row or button
     * around it. The text in the top window is tapped first.
     */
    public static void tapText(Activity activity, String text) {
        // Waits first for the text to be readable; touch then looks the view up again on every
        // try, since the page may have replaced it.
        waitFor(activity, "\"" + text + "\" to tap on " + activity.getClass().getSimpleName(), () -> readable(activity, text));
        touch(activity, () -> readable(activity, text), "\"" + text + "\"");
    }

    /** The text view the user reads with this text, in the top window that shows it; or null. */
    private static TextView readable(Activity activity, String text) {
        TextView found = null;
        for (TextView view : readable(activity)) {
            // The windows come bottom to top: a match in a later window is in a higher one.
            if (text.equals(view.getText().toString().trim()) && (found == null || view.getRootView() != found.getRootView())) {
                found = view;
            }
        }
        return found;
    }

    /**
     * Types the text into the field (a text field, or the app's EbkEditTextView fields), as the
     * keyboard does once the user has the field on the screen.
     */
    public static void type(Activity activity, int id, String text) {
        // Waits for the field to be drawn and its centre to be touchable, although the text is
        // then set directly, without any touch events.
        View field = visible(activity, id);
        reach(activity, field, activity.getResources().getResourceEntryName(id));
        if (field instanceof EbkEditTextView) {
            ((EbkEditTextView) field).setText(text);
        } else {
            ((TextView) field).setText(text);
        }
        frame();
    }

    /**
     * The view with this id drawn on the screen or a window over it (or beyond the edge of a
     * scrolling parent, where the user swipes to it).
     */
    public static View visible(Activity activity, int id) {
        // The id's resource entry name is used only in the failure message.
        return waitFor(activity, "a visible view " + activity.getResources().getResourceEntryName(id), () -> drawn(activity, id));
    }

    /** The view with this id drawn on the screen now, the top window first; or null. */
    private static View drawn(Activity activity, int id) {
        List<Window> windows = windows(activity);
        Rect screen = screen(activity);
        // Searches from the top window down, so a dialog's view wins over one with the same id
        // underneath it.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows, i, windows.get(i).root, id, screen);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(List<Window> windows, int window, View view, int id, Rect screen) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Depth-first search; a match that is not drawn does not stop it, so a later view with the
        // same id can still be found.
        if (view.getId() == id && drawnAt(windows, window, view, screen) != null) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(windows, window, group.getChildAt(i), id, screen);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view with this id: where it is a container (EbkButton), the part of it that takes the touch. */
    public static void tap(Activity activity, int id) {
        // Waits for the view to be drawn first; touch then looks it up again on each try.
        visible(activity, id);
        touch(activity, () -> drawn(activity, id), activity.getResources().getResourceEntryName(id));
    }

    /** Taps the view (a switch, a check box, a row's button that the test found), as the finger does. */
    public static void tap(Activity activity, View view) {
        // The view is fixed, so every try reaches the same object.
        touch(activity, () -> view, describe(view));
    }

    /**
     * Brings the view's centre onto the screen as the user swipes its scrolling parents, and
     * gives that point in its window; or, in problem[0], why the user could not put a finger there.
     */
    private static Point reach(Activity activity, View view, String what, String[] problem) {
        if (!view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            problem[0] = what + " is not on the screen with a size (" + view.getWidth() + "x" + view.getHeight() + ")";
            return null;
        }
        int cx = view.getWidth() / 2;
        int cy = view.getHeight() / 2;
        // With immediate set, the scrolling parents jump to show a 1 by 1 pixel rectangle at the
        // centre; the frame then lays out and draws the scroll.
        view.requestRectangleOnScreen(new Rect(cx, cy, cx + 1, cy + 1), true);
        frame();
        List<Window> windows = windows(activity);
        int window = windowOf(windows, view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Point centre = new Point(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
        Rect visible = new Rect();
        // The view must belong to one of the windows, and its centre must lie inside its own
        // visible rectangle.
        if (window < 0 || !view.getGlobalVisibleRect(visible) || !visible.contains(centre.x, centre.y)) {
            problem[0] = "the middle of " + what + " is not drawn on the screen (" + visible.toShortString() + ")";
            return null;
        }
        Point onScreen = new Point(centre.x + windows.get(window).frame.left, centre.y + windows.get(window).frame.top);
        int top = touched(windows, onScreen);
        // The checks run in this order and only the first failure is recorded; the caller tries
        // again after the next frame.
        if (!screen(activity).contains(onScreen.x, onScreen.y)) {
            problem[0] = "the middle of " + what + " lies off the screen, at " + onScreen;
        } else if (top != window) {
            problem[0] = "a window is over " + what + ": " + describe(windows.get(top).root);
        } else if (!windows.get(window).touchable) {
            problem[0] = "the window of " + what + " takes no touches now";
        } else if (moving(view) != null) {
            problem[0] = what + " is still moving with its " + describe(moving(view));
        } else if (coveredInWindow(view, centre.x, centre.y)) {
            problem[0] = what + " is under a view drawn over it";
        } else {
            return centre;
        }
        return null;
    }

    /**
     * Waits, as the user does while a page loads, until the user can put a finger on the view:
     * the point in its window. Fails with the reason when that does not come.
     */
    private static Point reach(Activity activity, View view, String what) {
        // problem keeps the most recent reason, which failOn reports once patience runs out.
        String[] problem = {null};
        for (long i = 0, start = System.nanoTime(); patient(i, start); i++) {
            Point point = reach(activity, view, what, problem);
            if (point != null) {
                return point;
            }
            frame();
            sleep();
        }
        failOn(activity, problem[0]);
        return null;
    }

    /**
     * The finger goes down and up on the view's centre; the view, or one around or inside it,
     * must take the touch. While the user cannot (a loading overlay or a spinner is up, a page is
     * still coming), the user waits and tries again on the view the finder gives then.
     */
    private static void touch(Activity activity, Supplier<View> finder, String what) {
        String[] problem = {null};
        for (long i = 0, start = System.nanoTime(); patient(i, start); i++) {
            View view = finder.get();
            // The finder runs again on each try, because the view may be replaced while the page
            // loads.
            Point point = view == null ? null : reach(activity, view, what, problem);
            if (view == null) {
                problem[0] = what + " is not drawn on the screen";
            } else if (point != null) {
                View root = view.getRootView();
                long down = SystemClock.uptimeMillis();
                // The coordinates are window-relative, which is what dispatching through the
                // window's root expects.
                MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, point.x, point.y, 0);
                root.dispatchTouchEvent(press);
                press.recycle();
                // After the down event, the chain of touch targets shows which view accepted it.
                View taker = touchTarget(root);
                // Accepted when the taker is inside the view, such as the inner part of a button
                // container, or the view is inside the taker, such as a row around a text.
                if (taker != null && (related(taker, view) || related(view, taker))) {
                    MotionEvent release = MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, point.x, point.y, 0);
                    root.dispatchTouchEvent(release);
                    release.recycle();
                    // A list performs the click on its row once the row has shown itself pressed.
                    for (int frames = 0; frames < 6; frames++) {
                        frame();
                    }
                    return;
                }
                // A wrong taker gets a cancel, so no click happens, and the next try starts clean.
                MotionEvent cancel = MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, point.x, point.y, 0);
                root.dispatchTouchEvent(cancel);
                cancel.recycle();
                problem[0] = taker == null ? "nothing takes a tap on " + what : "the tap on " + what + " goes to " + describe(taker);
            }
            frame();
            sleep();
        }
        failOn(activity, problem[0]);
    }

    /**
     * Whether to wait on: for 1,500 frames (24 s on the app's clock) and 30 s on the host's, so
     * that a loaded host's slow answer still comes in time.
     */
    private static boolean patient(long frames, long start) {
        // Continues while either limit is unmet: 1,500 fast tries that take 10 s of host time
        // still wait until 30 s, while on a slow host the 1,500 tries may run past 30 s.
        return frames < 1500 || System.nanoTime() - start < 30_000_000_000L;
    }

    private static void sleep() {
        try {
            // The 5 ms host sleep gives the server's threads time to answer between frames.
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Reads a private field of the ViewPager; a scroll state of 0 means idle.
     */
    private static final Field PAGER_SCROLL_STATE = field(androidx.viewpager.widget.ViewPager.class, "mScrollState");

    /**
     * The pager or list around the view that is still sliding or scrolling, or null: a finger
     * that comes down on it then stops it instead of tapping the view, so the user waits.
     */
    private static View moving(View view) {
        // Checks the view and each ancestor for a pager that is not idle or a RecyclerView that is
        // not idle.
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            try {
                if (at instanceof androidx.viewpager.widget.ViewPager && PAGER_SCROLL_STATE.getInt(at) != 0
                        || at instanceof RecyclerView && ((RecyclerView) at).getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    return at;
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    /** Whether a list shown in one of the windows is still animating its rows in or out, or a loading view shows. */
    private static boolean settling(List<Window> windows) {
        // Walks all views of all windows breadth-first by growing the list while it is being
        // iterated; a loading view anywhere answers at once.
        List<View> views = new ArrayList<>();
        for (Window window : windows) {
            if (loading(window.root) != null) {
                return true;
            }
            views.add(window.root);
        }
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            // A RecyclerView that is shown and still running its item animations means the rows
            // are still settling.
            if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).isAnimating()) {
                return true;
            }
            if (view instanceof ViewGroup) {
                for (int child = 0; child < ((ViewGroup) view).getChildCount(); child++) {
                    views.add(((ViewGroup) view).getChildAt(child));
                }
            }
        }
        return false;
    }

    /** Whether the view is the other one or lies inside it. */
    private static boolean related(View view, View other) {
        // Walks up from the view until it meets other or runs out of parents.
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at == other) {
                return true;
            }
        }
        return false;
    }

    /**
     * mFirstTouchTarget is a ViewGroup's private record of the child that took the current
     * gesture, and its child field holds that view.
     */
    private static final Field FIRST_TOUCH_TARGET = field(ViewGroup.class, "mFirstTouchTarget");
    private static final Field TOUCH_TARGET_CHILD = field(FIRST_TOUCH_TARGET.getType(), "child");

    /** The view that took the touch going down: the end of the chain of touch targets from the window's root. */
    private static View touchTarget(View root) {
        View at = root;
        try {
            while (at instanceof ViewGroup) {
                Object target = FIRST_TOUCH_TARGET.get(at);
                if (target == null) {
                    // With no target on the root, nothing took the touch; a deeper group without a
                    // target handled the touch itself and is the taker.
                    return at == root ? null : at;
                }
                at = (View) TOUCH_TARGET_CHILD.get(target);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return at;
    }

    private static String describe(View view) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                // Looking up the name can throw for an id that has no resource entry; the numeric
                // id is shown instead.
                id = " " + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = " #" + view.getId();
            }
        }
        return view.getClass().getSimpleName() + id;
    }

    /** Prints the screen's texts and writes its picture (every window on it) to target/screens/NAME.png. */
    public static List<String> show(Activity activity, String name) {
        frame();
        // The user looks once the lists have brought in their rows (a new row fades in) and a
        // loading view or spinner has gone: at most a second.
        for (int i = 0; i < 60 && settling(windows(activity)); i++) {
            frame();
        }
        List<String> faint = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        for (TextView view : readable(activity, faint)) {
            texts.add(view.getText().toString().trim());
        }
        File file = new File(DIR, name + ".png");
        // The picture is taken after the texts have been read, from a fresh list of windows.
        Bitmap bitmap = picture(windows(activity), screen(activity));
        // The directory is created before the first write.
        DIR.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ", " + file + ")");
        List<Window> windows = windows(activity);
        // Lists every window above the activity's own, marking the modal ones that take all taps.
        for (Window window : windows.subList(1, windows.size())) {
            System.out.println("   [a window over it: " + describe(window.root) + " " + window.frame.toShortString() + (window.modal ? ", takes all taps" : "") + "]");
        }
        for (String text : texts) {
            System.out.println("   " + text);
        }
        for (String text : faint) {
            System.out.println("   [below " + LEAST_CONTRAST + ":1, not read: " + text + "]");
        }
        return texts;
    }
}
