/*
 * A full-size loading overlay that inflates its own layout into itself, may recolor its background
 * from the loadingBackgroundColor XML attribute, and is toggled by showLoading and hideLoading.
 * Each toggle changes visibility and, when accessibility is on, sets a spoken description and
 * sends a selection event so screen readers announce the change.
 */
package android.obledor.com.uicomponents.loadingView;

import android.content.Context;
import android.content.res.TypedArray;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.accessibility.AccessibilityEvent;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import app.ids.LayoutIds;
import res.ResColors;
import app.ids.ResStyleable;
import app.ids.StringResources;

import java.io.Serializable;

public class LoadingView extends RelativeLayout implements Serializable {

    /**
     * Color resource id used when the XML omits loadingBackgroundColor; it is static and mutable,
     * so changing it affects only views constructed afterwards.
     */
    public static int defaultBackgroundColor = ResColors.primaryColorAlpha40;
    public static final String TAG = LoadingView.class.getSimpleName();

    private Context context;
    private AttributeSet mAttrs;

    private Integer mBackgroundColor;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.mAttrs = attrs;

        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(LayoutIds.fragment_loading_view, this);

        if (mAttrs != null) {
            getAttributesFromXmlAndStoreLocally();
        }

        // mBackgroundColor stays null only when no attributes were given; with attributes getColor
        // always yields a value, the attribute or the default, so the layout background is
        // replaced.
        if (mBackgroundColor != null) setBackgroundColor(mBackgroundColor);
    }

    /**
     * Get all attributes from xml and store on local variables
     */
    private void getAttributesFromXmlAndStoreLocally() {
        TypedArray a = context.obtainStyledAttributes(mAttrs, ResStyleable.LoadingView);

        mBackgroundColor = a.getColor(ResStyleable.LoadingView_loadingBackgroundColor,
                ResourcesCompat.getColor(getResources(), defaultBackgroundColor, null));

        // The TypedArray must be recycled after use; the color has already been copied into
        // mBackgroundColor.
        a.recycle();
    }

    /**
     * Show Loading View
     */
    public void showLoading() {
        setVisibility(VISIBLE);
        if (AccessibilityUtils.isAccessibilityEnabled(context)) {
            setContentDescription(context.getString(StringResources.accessibilityGeneral_showLoading));
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        }
    }

    /**
     * Hide Loading View
     */
    public void hideLoading() {
        if (AccessibilityUtils.isAccessibilityEnabled(context)) {
            setContentDescription(context.getString(StringResources.accessibilityGeneral_hideLoading));
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        }
        // The announcement is sent before the view becomes GONE, the reverse of showLoading, which
        // makes the view visible first.
        setVisibility(GONE);
    }
}
