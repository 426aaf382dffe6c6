/*
 * Builds a loading view with three pulsing bubbles and keeps the static colors and texts that view
 * uses. createLoadingView inflates the layout and applies the background color and the optional
 * title and message. It fills and strokes each bubble's GradientDrawable with the accent color,
 * then starts one AnimatorSet that joins a per-bubble set from createBubbleAnimator for each
 * bubble. That outer set restarts itself on end while the view has a parent. The setters must run
 * before createLoadingView for a view to use their values, because each view reads them once while
 * it is built.
 */
package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import com.ralderel.sdk.core.R;

public class LoadingViewFactory {

    /**
     * Settings are static, so they apply to every loading view created afterwards, not to views
     * already built.
     */
    private static int backgroundColor = Color.parseColor("#edeef1");
    /**
     * Used for the bubble fill, the stroke and every color animation; each bubble's transparent
     * variant is derived from it when that bubble's animator is built.
     */
    private static int accentColor = Color.parseColor("#f8781a");
    /**
     * Both texts are null by default, and then the layout's own text stays in place.
     */
    private static String loadingTitle;
    private static String loadingMessage;

    /**
     * One bubble's cycle: all animators share one set, offset by delay; scale down over 1000 ms,
     * then at delay + 1500 ms scale back to 0.9 and fade to transparent.
     */
    private static AnimatorSet createBubbleAnimator(View bubble, long delay) {

        // Single-value scale animators read their start value from the view, so setting 0.9 here
        // makes the first shrink run from 0.9 to 0.5.
        bubble.setScaleX(0.9f);
        bubble.setScaleY(0.9f);
        // Throws ClassCastException unless the bubble's background is a GradientDrawable, whose
        // color property the three color animators drive.
        GradientDrawable bubbleDrawable = (GradientDrawable) bubble.getBackground();
        // The accent color with alpha 0, so fading to it hides the bubble without changing its
        // hue.
        int invisitableColor = Color.argb(0, Color.red(accentColor), Color.green(accentColor), Color.blue(accentColor));
        Animator appearAnimator = ObjectAnimator.ofPropertyValuesHolder(bubble, PropertyValuesHolder.ofFloat("scaleX", .5f), PropertyValuesHolder.ofFloat("scaleY", .5f)).setDuration(1000);
        // Starts at once and runs for the bubble's own delay, covering the wait before its turn;
        // with delay 0 it lasts 0 ms.
        final ObjectAnimator appearAnimator2 = ObjectAnimator.ofObject(bubbleDrawable, "color", new ArgbEvaluator(), accentColor, accentColor).setDuration(delay);
        // Has the same color at both ends on the first run, so the bubble stays fully visible
        // while it shrinks.
        final ObjectAnimator disappearAnimator2 = ObjectAnimator.ofObject(bubbleDrawable, "color", new ArgbEvaluator(), accentColor, accentColor).setDuration(1000);
        appearAnimator.setStartDelay(delay);
        disappearAnimator2.setStartDelay(delay);
        appearAnimator.setInterpolator(new AccelerateInterpolator());
        disappearAnimator2.setInterpolator(new AccelerateInterpolator());
        final Animator disappearAnimator = ObjectAnimator.ofPropertyValuesHolder(bubble, PropertyValuesHolder.ofFloat("scaleX", .9f), PropertyValuesHolder.ofFloat("scaleY", .9f)).setDuration(1000);
        Animator disappearAnimator3 = ObjectAnimator.ofObject(bubbleDrawable, "color", new ArgbEvaluator(), accentColor, invisitableColor).setDuration(1000);
        // Holds the set open 1500 ms past the fade start, so every bubble's set ends at delay +
        // 3000 ms.
        Animator delayAnimator = ValueAnimator.ofInt(0).setDuration(1500);
        // Timeline for delay 400, the third bubble: it shrinks from 400 to 1400 ms, grows back and
        // fades out from 1900 to 2900 ms, and delayAnimator keeps its set running until 3400 ms.
        disappearAnimator.setStartDelay(delay + 1500);
        disappearAnimator3.setStartDelay(delay + 1500);
        delayAnimator.setStartDelay(delay + 1500);
        disappearAnimator.setInterpolator(new AccelerateInterpolator());
        disappearAnimator3.setInterpolator(new AccelerateInterpolator());


        final AnimatorSet resultSet = new AnimatorSet();
        resultSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // After the first run the color animators are rewritten: later cycles fade in from
                // transparent instead of starting fully visible.
                disappearAnimator2.setIntValues(invisitableColor, accentColor);
                appearAnimator2.setIntValues(invisitableColor, invisitableColor);
            }
        });

        // playTogether starts all six animators at once, and only their start delays order the
        // steps, so changing one delay moves that step within the cycle.
        resultSet.playTogether(appearAnimator2, appearAnimator, disappearAnimator2, disappearAnimator,
                disappearAnimator3, delayAnimator);

        return resultSet;
    }

    public static View createLoadingView(Context context) {

        LayoutInflater inflateService =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the caller attaches it, and the restart loop below depends on
        // that.
        final View loadingView = inflateService.inflate(R.layout.loading_view, null);

        loadingView.setBackgroundColor(backgroundColor);

        // The title and message are set only when non-null, so a null value leaves the text
        // defined in the layout.
        TextView loadingUiTitle = (TextView) loadingView.findViewById(R.id.loadingUiText);
        if (loadingTitle != null)
            loadingUiTitle.setText(loadingTitle);

        TextView loadingUiMessage = (TextView) loadingView.findViewById(R.id.loadingUiMessage);
        if (loadingMessage != null)
            loadingUiMessage.setText(loadingMessage);


        {
            View bubble1 = loadingView.findViewById(R.id.bubble1);
            GradientDrawable bubbleDrawable1 = (GradientDrawable) bubble1.getBackground();
            bubbleDrawable1.setColor(accentColor);
            float strokeSize = 4;
            // A stroke of 4 dp, converted to pixels for this screen's density.
            float strokeSizeDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeSize, bubble1.getResources().getDisplayMetrics());
            // The int cast truncates: at density 1.5 the 6.0 px stays 6, while at density 2.625
            // the 10.5 px becomes 10.
            bubbleDrawable1.setStroke((int)strokeSizeDimension, accentColor);

            View bubble2 = loadingView.findViewById(R.id.bubble2);
            GradientDrawable bubbleDrawable2 = (GradientDrawable) bubble2.getBackground();
            bubbleDrawable2.setColor(accentColor);
            bubbleDrawable2.setStroke((int)strokeSizeDimension, accentColor);

            View bubble3 = loadingView.findViewById(R.id.bubble3);
            GradientDrawable bubbleDrawable3 = (GradientDrawable) bubble3.getBackground();
            bubbleDrawable3.setColor(accentColor);
            bubbleDrawable3.setStroke((int)strokeSizeDimension, accentColor);

            // The outer set ends when its longest child ends, which is the third bubble at 400 +
            // 3000 = 3400 ms, so each cycle lasts 3.4 seconds.
            final AnimatorSet animatorSet = new AnimatorSet();
            // Three bubbles start 200 ms apart, giving the staggered wave.
            animatorSet.playTogether(
                    createBubbleAnimator(bubble1, 0),
                    createBubbleAnimator(bubble2, 200),
                    createBubbleAnimator(bubble3, 400));
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    // The loop restarts only while the view is attached; once removed, the
                    // animation stops after its current cycle.
                    if (loadingView.getParent() != null)
                        animatorSet.start();
                }
            });
            // Starts before the caller can attach the view; if it is still unattached when the
            // first 3400 ms cycle ends, the listener finds no parent and the loop never restarts.
            animatorSet.start();
        }

        return loadingView;
    }

    public static int getBackgroundColor() {
        return backgroundColor;
    }

    public static int getAccentColor() {
        return accentColor;
    }

    public static void setBackgroundColor(int backgroundColor) {
        LoadingViewFactory.backgroundColor = backgroundColor;
    }

    public static void setAccentColor(int accentColor) {
        LoadingViewFactory.accentColor = accentColor;
    }

    /**
     * Passing null makes views created afterwards keep the layout's own message text.
     */
    public static void setLoadingMessage(String msg) {
        loadingMessage = msg;
    }

    /**
     * Passing null makes views created afterwards keep the layout's own title text.
     */
    public static void setLoadingTitle(String msg) {
        loadingTitle = msg;
    }
}
