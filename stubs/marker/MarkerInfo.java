// Stand-in for the Ralderel SDK's marker description (vendor code, not served by any registry).
package marker;

import model.MarkerStyle;

/**
 * Where and how to draw an agent's marker, in screen pixels.
 */
public class MarkerInfo {

    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final boolean circular;
    private final MarkerStyle style;

    public MarkerInfo(int x, int y, int width, int height, boolean circular, MarkerStyle style) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.circular = circular;
        this.style = style;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isCircular() {
        return circular;
    }

    public MarkerStyle getStyle() {
        return style;
    }
}
