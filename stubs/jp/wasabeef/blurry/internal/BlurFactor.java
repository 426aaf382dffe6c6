// Stand-in for Blurry 3's jp.wasabeef.blurry.internal.BlurFactor: Blurry 3 is not served, and Blurry 4.0.0
// (in the build) has its BlurFactor only package-private in jp.wasabeef.blurry. Size and strength of a blur.
package jp.wasabeef.blurry.internal;

public class BlurFactor {

    public static final int DEFAULT_RADIUS = 25;
    public static final int DEFAULT_SAMPLING = 1;

    public int width;
    public int height;
    public int radius = DEFAULT_RADIUS;
    public int sampling = DEFAULT_SAMPLING;
    public int color = 0;
}
