package ca.com.melvono.celero.newbase.components.expandableLayout.util;

import android.view.animation.Interpolator;

/**
 * An interpolator where the change flow of the curve  can be specified as an array
 * of floats. Values must be floats between 0 and 1 inclusive. They will be spread
 * evenly over the full animation.
 */
abstract class LookupTableInterpolator implements Interpolator {

    private final float[] mValues;
    private final float mStepSize;

    public LookupTableInterpolator(float[] values) {
        mValues = values;
        // Needs at least two values, or the step becomes infinite or the division fails to give a
        // usable width.
        mStepSize = 1f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0f) {
            return 0f;
        }
        // The index is capped at length - 2 so position + 1 stays in range; with 5 values, input
        // 0.9 gives position 3 and weight 0.6.
        int position = Math.min((int) (input * (mValues.length - 1)), mValues.length - 2);
        float quantized = position * mStepSize;
        float diff = input - quantized;
        float weight = diff / mStepSize;
        return mValues[position] + weight * (mValues[position + 1] - mValues[position]);
    }
}
