/*
 * Adds nothing to DebouncedClickListener; it only passes the callback to its constructor.
 */
package android.obledor.com.uicomponents.utils;

/**
 * A click listener that ignores repeated taps (the DebouncedClickListener window).
 */
public class EventListener extends DebouncedClickListener {

    public EventListener(ClickCallback callback) {
        super(callback);
    }
}
