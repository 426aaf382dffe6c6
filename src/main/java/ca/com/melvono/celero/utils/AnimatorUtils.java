/*
 * Small animation helpers for views: a height tween driven by a ValueAnimator, shake and tada
 * effects through the YoYo library, and a one-shot scale. Each call starts its animation at once
 * and returns nothing, so callers cannot chain or cancel it.
 */
package ca.com.melvono.celero.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class AnimatorUtils {

    /**
     * 500 ms is used by the height tween and 1000 ms by the YoYo effects.
     */
    public static final int ANIMATION_SHORT_DURATION = 500;
    public static final int ANIMATION_DEFAULT_DURATION = 1000;



    /**
     * Tweens the view's layout height from min to max pixels over 500 ms and reassigns the layout
     * params on every frame so a new layout happens. Passing min greater than max collapses the
     * view. The view must already have layout params, or the update listener fails with a
     * NullPointerException.
     */
    public static void animExpand(int min, int max, final View v) {
        ValueAnimator va = ValueAnimator.ofInt(min, max);
        va.addUpdateListener(animation -> {
            int value = (Integer) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
            layoutParams.height = value;
            v.setLayoutParams(layoutParams);
        });
        va.setDuration(ANIMATION_SHORT_DURATION);
        va.start();
    }

    /**
     * method used to show an error animation
     * @param view is the view where the animation should be applied
     */
    public static void errorAnimation(View view) {
        YoYo.with(Techniques.Shake).duration(ANIMATION_DEFAULT_DURATION).playOn(view);
    }

    /**
     * method used to show a warning animation
     * @param view is the view where the animation should be applied
     */
    public static void warningAnimation(View view) {
        // Same duration as the shake, but plays the Tada technique instead.
        YoYo.with(Techniques.Tada).duration(ANIMATION_DEFAULT_DURATION).playOn(view);
    }

    /**
     * The pivot values make the view grow or shrink about its bottom-centre.
     */
    public static void scaleView(View v, float startScale, float endScale) {
        Animation anim = new ScaleAnimation(
                startScale, endScale, // Start and end values for the X axis scaling
                startScale, endScale, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 1.0f); // Pivot point of Y scaling
        anim.setFillAfter(true); // Needed to keep the result of the animation
        v.startAnimation(anim);
    }
}
