// Stand-in for Blurry's BlurFactor (jp.wasabeef:blurry, not on the class path): size and strength
// of a blur.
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
