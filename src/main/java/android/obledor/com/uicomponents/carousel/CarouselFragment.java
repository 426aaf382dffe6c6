/*
 * Shows a carousel in a retained fragment: it inflates a layout sized for 3, 5 or 7 visible items,
 * gives its CarouselPicker a CarouselPagerAdapter and adds previous and next arrows. The fragment
 * is the adapter's click listener. A tap on the current page goes to the external listener, and a
 * tap on any other page scrolls to it. Since the instance survives configuration changes, a
 * listener that is the host activity is dropped on detach and taken again from the new context on
 * attach.
 */
package android.obledor.com.uicomponents.carousel;

import android.content.Context;
import android.content.res.Configuration;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ids.LayoutIds;
import app.ids.ResourceIds;

import carousel.CarouselItem;

import listeners.ItemClickListener;

import java.util.List;

/**
 * Container for carousel
 */
public class CarouselFragment extends Fragment implements ItemClickListener {

    private List<CarouselItem> items;
    private int itemsVisible = 0;
    private int itemLayoutRes = 0;
    private boolean arrowsEnabled = true;
    private CarouselPicker carouselPicker;
    private RelativeLayout rootView;
    private ItemClickListener listener;
    /**
     * True after onDetach dropped a listener that was the activity, so onAttach knows to take the
     * new host as listener.
     */
    private boolean listenerIsHost = false;
    private boolean isRtl = false;

    /**
     * Values go straight into fields, not an arguments Bundle, so they last only as long as this
     * instance, which onCreate retains across configuration changes.
     */
    public static CarouselFragment newInstance(List<CarouselItem> items, int itemsVisible, @LayoutRes int layoutRes, boolean withArrows, ItemClickListener listener) {
        CarouselFragment carouselFragment = new CarouselFragment();
        carouselFragment.items = items;
        carouselFragment.itemsVisible = itemsVisible;
        carouselFragment.itemLayoutRes = layoutRes;
        carouselFragment.arrowsEnabled = withArrows;
        carouselFragment.listener = listener;
        return carouselFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only rebinds when the previous listener was the host; a listener of another kind set in
        // newInstance is kept as is.
        if (listenerIsHost && context instanceof ItemClickListener) {
            listener = (ItemClickListener) context;
        }
    }

    @Override
    public void onDetach() {
        // The cast to Object allows an identity check against the activity; clearing the reference
        // stops the retained fragment from holding the activity being detached.
        if (listener != null && (Object) listener == getActivity()) {
            listenerIsHost = true;
            listener = null;
        }
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutToInflate;

        // Any other count, including the default 0 when newInstance was not used, falls back to
        // the three-item layout.
        switch (itemsVisible) {
            case 3:
                layoutToInflate = LayoutIds.fragment_carousel_three_items;
                break;
            case 5:
                layoutToInflate = LayoutIds.fragment_carousel_five_items;
                break;
            case 7:
                layoutToInflate = LayoutIds.fragment_carousel_seven_items;
                break;
            default:
                layoutToInflate = LayoutIds.fragment_carousel_three_items;
                break;
        }

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        rootView = (RelativeLayout) inflater.inflate(layoutToInflate, container, false);
        initializeElementsFromUI();
        return rootView;
    }

    private void initializeElementsFromUI() {
        carouselPicker = rootView.findViewById(ResourceIds.carouselLayout);
        Configuration config = getResources().getConfiguration();
        // In a right-to-left layout the pager's index order runs against the screen direction, so
        // both arrow actions below are inverted.
        isRtl = config.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        CarouselPicker.CarouselPagerAdapter carouselPagerAdapter = new CarouselPicker.CarouselPagerAdapter(getActivity(), items
                , itemLayoutRes
                , this);
        carouselPicker.setAdapter(carouselPagerAdapter);

        ImageButton prevArrow = rootView.findViewById(ResourceIds.prev_arrow_ib);
        // Example in RTL: on item 2, the previous arrow moves to item 3, and in LTR to item 1.
        prevArrow.setOnClickListener(view -> {
            carouselPicker.setCurrentItem(isRtl ? carouselPicker.getCurrentItem() + 1 : carouselPicker.getCurrentItem() - 1);
        });
        ImageButton nextArrow = rootView.findViewById(ResourceIds.next_arrow_ib);
        nextArrow.setOnClickListener(view -> {
            carouselPicker.setCurrentItem(isRtl ? carouselPicker.getCurrentItem() - 1 : carouselPicker.getCurrentItem() + 1);
        });

        // Arrows are hidden when the caller disabled them or accessibility is on; their click
        // listeners stay attached.
        if (!arrowsEnabled || AccessibilityUtils.isAccessibilityEnabled(getContext())) {
            prevArrow.setVisibility(View.GONE);
            nextArrow.setVisibility(View.GONE);
        }

        // Rotating by 180 degrees turns the arrow icons to match the mirrored direction.
        if (isRtl) {
            prevArrow.setRotation(180);
            nextArrow.setRotation(180);
        }

        // With two or more items the carousel opens on index 1, so a neighbour shows on each side
        // of the centre.
        if (carouselPagerAdapter.getCount() > 1) {
            carouselPicker.setCurrentItem(1);
        }
    }

    /**
     * Returns Integer so that null can mean the picker view has not been created yet.
     */
    public Integer getCurrentPosition() {
        if (carouselPicker != null) {
            return carouselPicker.getCurrentItem();
        }
        return null;
    }

    /**
     * Example: with item 2 current, tapping item 4 only scrolls to it; tapping item 4 again then
     * reports position 4 to the listener.
     */
    @Override
    public void onItemClicked(int position) {
        if (carouselPicker != null) {
            if (carouselPicker.getCurrentItem() == position) {
                listener.onItemClicked(position);
            } else {
                carouselPicker.setCurrentItem(position);
            }
        }
    }
}
