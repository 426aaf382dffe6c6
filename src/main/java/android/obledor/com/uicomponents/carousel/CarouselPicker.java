/*
 * A ViewPager that shows several pages at once by giving them a negative page margin based on
 * pageScale, a float resource chosen by the items_visible attribute (3, 5 or 7). Its height is set
 * to its tallest child. Unless accessibility is on, every page is kept alive offscreen. The nested
 * CarouselPagerAdapter inflates one page per CarouselItem, binds image and text by display mode,
 * and passes taps to an ItemClickListener. With accessibility on, the negative margin is not
 * applied, one offscreen page is kept, and selecting a page sends a focus event to its content
 * view.
 */
package android.obledor.com.uicomponents.carousel;

import android.content.Context;
import android.content.res.TypedArray;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ids.LayoutIds;
import app.ids.ResDimens;
import res.ResDrawables;
import app.ids.ResStyleable;
import app.ids.ResourceIds;
import app.ids.StringResources;

import carousel.CarouselItem;
import model.StatusCallback;

import listeners.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Carousel Picker allows an user to see 3, 5 or 7 items at the time.
 */
public class CarouselPicker extends ViewPager {

    /**
     * Divides the measured width to give the negative page margin, and scales the minimum page
     * content size in the adapter; set only in readAttributes.
     */
    private float pageScale;
    /**
     * Default used when the items_visible attribute is absent.
     */
    private int itemsVisible = 3;

    public CarouselPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        init();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, ResStyleable.CarouselPicker);
            // The current value 3 is the fallback, so a missing attribute selects the three-item
            // scale.
            itemsVisible = typedArray.getInteger(ResStyleable.CarouselPicker_items_visible, itemsVisible);
            //page scale determines how big is pager relative to screen width
            switch (itemsVisible) {
                case 3:
                    TypedValue tv3 = new TypedValue();
                    // Reads a float-typed resource with references resolved; getFloat returns that
                    // float as pageScale.
                    getResources().getValue(ResDimens.three_items, tv3, true);
                    pageScale = tv3.getFloat();
                    break;
                case 5:
                    TypedValue tv5 = new TypedValue();
                    getResources().getValue(ResDimens.five_items, tv5, true);
                    pageScale = tv5.getFloat();
                    break;
                case 7:
                    TypedValue tv7 = new TypedValue();
                    getResources().getValue(ResDimens.seven_items, tv7, true);
                    pageScale = tv7.getFloat();
                    break;
                default:
                    // Counts other than 3, 5 or 7 use the literal 3 instead of a resource.
                    pageScale = 3;
                    break;
            }
            typedArray.recycle();
        }

    }

    private void init() {
        setPageTransformer(false, new StatusCallback());
        // Turning off child clipping lets overlapping neighbour pages draw outside their own
        // bounds.
        setClipChildren(false);
        setFadingEdgeLength(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each child is measured with unlimited height to find the tallest; e.g. children of 120
        // and 150 px make the pager exactly 150 px high.
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > maxHeight) {
                maxHeight = h;
            }
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //invert because we want items to overlap
        if (!AccessibilityUtils.isAccessibilityEnabled(getContext())) {
            // Example: a measured width of 1080 px and a pageScale of 2 give a margin of -540, so
            // each page overlaps its neighbour by half the pager width.
            setPageMargin((int) (-getMeasuredWidth() / pageScale));
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // With accessibility off every page stays instantiated, so overlapping neighbours are
        // always attached and counted in onMeasure; in that case the adapter must be non-null
        // because getCount is called.
        setOffscreenPageLimit(AccessibilityUtils.isAccessibilityEnabled(getContext()) ? 1 : adapter.getCount());
        if (AccessibilityUtils.isAccessibilityEnabled(getContext())) {
            addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    // Assumes the adapter is a CarouselPagerAdapter; views.get returns null for a
                    // position that was never instantiated, which the null check covers.
                    View view = ((CarouselPagerAdapter) adapter).views.get(i);
                    if (view != null) {
                        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }


    public static class CarouselPagerAdapter extends PagerAdapter {

        /**
         * Replaced by the constructor argument; getCount and instantiateItem read the list
         * directly.
         */
        List<CarouselItem> items = new ArrayList<>();
        /**
         * Content views keyed by position; filled in instantiateItem and read by the pager's
         * onPageSelected to send accessibility focus.
         */
        SparseArray<View> views = new SparseArray<>();
        Context context;
        ItemClickListener listener;

        int layoutRes;

        public CarouselPagerAdapter(Context context, List<CarouselItem> items
                , @LayoutRes int layoutRes
                , ItemClickListener listener) {
            this.context = context;
            this.layoutRes = layoutRes;
            // A layout resource of 0 means no custom page layout, so the default carousel page is
            // used.
            if (layoutRes == 0) {
                this.layoutRes = LayoutIds.carousel_page;
            }
            this.items = items;
            this.listener = listener;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the root view itself as the page key, so identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflated without a parent and added to the container by hand once binding is done.
            View root = LayoutInflater.from(context).inflate(layoutRes, null);
            ImageView imageView = root.findViewById(ResourceIds.iv);
            TextView textView = root.findViewById(ResourceIds.tv);
            final LinearLayout contentLayout = root.findViewById(ResourceIds.content_ll);
            // Requires the container to be a CarouselPicker; e.g. a minimum dimension of 48 px and
            // pageScale 2.0 give a 96 px minimum width and height.
            int minSize = (int) (context.getResources().getDimension(ResDimens.accessibilityMin) * ((CarouselPicker) container).getPageScale());
            contentLayout.setMinimumHeight(minSize);
            contentLayout.setMinimumWidth(minSize);
            CarouselItem currentItem = items.get(position);
            // Reports the captured position; the listener decides whether to scroll to it or act
            // on it.
            contentLayout.setOnClickListener(v -> {
                listener.onItemClicked(position);
            });
            // Both views are needed; otherwise the page is not added and null is returned after
            // logging.
            if (imageView != null && textView != null) {
                // display mode: 0 image only, 1 text only, 2 image and text
                switch (currentItem.getDisplayMode()) {
                    case 2:
                        imageView.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.VISIBLE);
                        bindImage(currentItem, imageView);
                        bindText(currentItem, textView);
                        break;
                    case 0:
                        imageView.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.GONE);
                        bindImage(currentItem, imageView);
                        break;
                    case 1:
                        imageView.setVisibility(View.GONE);
                        textView.setVisibility(View.VISIBLE);
                        bindText(currentItem, textView);
                        break;
                }
                //set a contentDescription even if that content is not shown in the view
                contentLayout.setContentDescription(currentItem.getText());
                //if accessbility enabled add info on how to use view
                if(AccessibilityUtils.isAccessibilityEnabled(context)){
                    // Adds a click action whose label is the activate and swipe instructions,
                    // joined by the system line separator.
                    ViewCompat.setAccessibilityDelegate(contentLayout, new AccessibilityDelegateCompat() {
                        @Override
                        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                            super.onInitializeAccessibilityNodeInfo(host, info);
                            String instructions = context.getString(StringResources.accessibilityGeneral_activate) + System.lineSeparator() +
                                    context.getString(StringResources.accessibilityGeneral_swipe);
                            //add single touch action
                            AccessibilityNodeInfoCompat.obtain().recycle();
                            info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLICK,
                                    instructions));
                        }
                    });
                }
                //keep a ref to the content view so it can get accessibility focus when its page is selected
                views.put(position, contentLayout);
                // The page's position is stored as the root view's tag.
                root.setTag(position);
                container.addView(root);
            } else {
                Log.e("error", "invalid layout");
                return null;
            }
            return root;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        private void bindImage(CarouselItem currentItem, ImageView imageView) {
            // A bitmap takes priority; without one, an image resource of 0 falls back to the
            // default user photo drawable.
            if (currentItem.getBitmap() != null) {
                imageView.setImageBitmap(currentItem.getBitmap());
            } else {
                int imgRes = currentItem.getImageResource() != 0 ? currentItem.getImageResource() : ResDrawables.ic_user_photo_list_60;
                imageView.setImageResource(imgRes);
            }
        }

        private void bindText(CarouselItem currentItem, TextView textView) {
            if (currentItem.getText() != null) {
                textView.setText(currentItem.getText());
            }
            // A size of 0 keeps the layout's size; the single-argument setTextSize treats the
            // value as scaled pixels.
            if (currentItem.getTextSize() != 0) {
                textView.setTextSize(currentItem.getTextSize());
            }
            // A colour of 0 keeps the layout's text colour, so a fully transparent colour cannot
            // be applied through the item.
            int textColor = currentItem.getTextColor();
            if (textColor != 0) {
                textView.setTextColor(textColor);
            }
        }
    }

    /**
     * Read by the adapter through the container cast when sizing page content.
     */
    private float getPageScale() {
        return pageScale;
    }
}
