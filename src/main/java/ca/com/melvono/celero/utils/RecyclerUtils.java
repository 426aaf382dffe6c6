/*
 * Turns single taps on RecyclerView rows into callbacks. onInterceptTouchEvent finds the row under
 * each event and feeds the event to a GestureDetector that recognises only single taps. On a tap
 * it reports the row and its adapter position. The other two touch methods do nothing, so
 * scrolling stays with the list.
 */
package ca.com.melvono.celero.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Helpers for RecyclerView lists.
 */
public class RecyclerUtils {

    /**
     * Hears taps on the rows of a RecyclerView (added with addOnItemTouchListener) and reports the
     * row's view and adapter position.
     */
    public static class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

        public interface OnItemClickListener {
            void onItemClick(View view, int position);
        }

        private final OnItemClickListener listener;
        private final GestureDetector gestureDetector;

        /**
         * The context may be null (the system's default touch values are used then).
         */
        public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
            this.listener = listener;
            // Returning true here makes the detector's onTouchEvent return true on the up event of
            // a tap, and false for other events.
            this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            // Because of the order of these checks, the detector sees an event only when a row is
            // under it and a listener is set.
            if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
                int position = recyclerView.getChildAdapterPosition(child);
                // A row that is being removed or is not yet laid out has NO_POSITION. Its tap is
                // not reported, but it is still intercepted.
                if (position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(child, position);
                }
                return true;
            }
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
