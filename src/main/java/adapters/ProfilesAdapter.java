/*
 * Turns a list of CarouselItem objects into tappable rows for a RecyclerView. onCreateViewHolder
 * inflates the row layout, and the ViewHolder finds or adds the picture and name views once per
 * row. onBindViewHolder then fills those views for each position, and a tap hands the row's
 * current position to the ItemClickListener. The list is kept by reference, so whoever changes it
 * must notify the adapter.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import carousel.CarouselItem;
import listeners.ItemClickListener;

/**
 * Rows of a searchable list of profiles: the picture of each item (its bitmap, else its image
 * resource, else the placeholder photo when one is given) and its name. A tap reports the row's
 * position. The row layout's first ImageView and TextView are used; a layout without them gets
 * them added.
 */
public class ProfilesAdapter extends RecyclerView.Adapter<ProfilesAdapter.ViewHolder> {

    private final Context context;
    @LayoutRes
    private final int layoutId;
    private final List<CarouselItem> items;
    private final ItemClickListener itemClickListener;
    /**
     * Zero means no placeholder. Rows with neither a bitmap nor an image resource then hide their
     * picture instead.
     */
    @DrawableRes
    private final int placeholderPhoto;

    /**
     * Passes 0 as the placeholder, so rows without their own image hide the picture.
     */
    public ProfilesAdapter(Context context, @LayoutRes int layoutId, List<CarouselItem> items, ItemClickListener itemClickListener) {
        this(context, layoutId, items, itemClickListener, 0);
    }

    public ProfilesAdapter(Context context, @LayoutRes int layoutId, List<CarouselItem> items, ItemClickListener itemClickListener, @DrawableRes int placeholderPhoto) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.placeholderPhoto = placeholderPhoto;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the row root's layout params be resolved.
        View row = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Never reached with a null list, because getItemCount reports 0 in that case.
        CarouselItem item = items.get(position);
        holder.name.setText(item.getName());
        // The sources are tried in order. An item with both a bitmap and a resource id shows the
        // bitmap.
        if (item.getBitmap() != null) {
            holder.photo.setImageBitmap(item.getBitmap());
            // Visibility is restored on every branch because a recycled holder may still be GONE
            // from an earlier item.
            holder.photo.setVisibility(View.VISIBLE);
        } else if (item.getImageResource() != 0) {
            holder.photo.setImageResource(item.getImageResource());
            holder.photo.setVisibility(View.VISIBLE);
        } else if (placeholderPhoto != 0) {
            holder.photo.setImageResource(placeholderPhoto);
            holder.photo.setVisibility(View.VISIBLE);
        } else {
            holder.photo.setVisibility(View.GONE);
        }
        // The listener is replaced on each bind. The position is read when the tap happens, not
        // captured here, because items may move after binding.
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            // NO_POSITION covers a holder that is being removed or whose data changed before the
            // next layout. Such taps are dropped, as are all taps when no listener was given.
            if (itemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClicked(adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView photo;
        final TextView name;

        ViewHolder(View row) {
            super(row);
            ImageView foundPhoto = find(row, ImageView.class);
            TextView foundName = find(row, TextView.class);
            // Views can only be added to a ViewGroup root. A root that is a single view keeps
            // whatever find returned.
            if ((foundPhoto == null || foundName == null) && row instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) row;
                // A LinearLayout root is switched to a row, even if it was vertical, so the
                // picture and name sit side by side. This also rearranges its existing children.
                if (group instanceof LinearLayout) {
                    ((LinearLayout) group).setOrientation(LinearLayout.HORIZONTAL);
                }
                // The picture is added before the name, so it comes first in the row.
                if (foundPhoto == null) {
                    foundPhoto = new ImageView(row.getContext());
                    group.addView(foundPhoto);
                }
                if (foundName == null) {
                    foundName = new TextView(row.getContext());
                    group.addView(foundName);
                }
            }
            // When no picture view exists and none could be added, a detached ImageView is
            // created. Bind calls on it then have no visible effect.
            photo = foundPhoto != null ? foundPhoto : new ImageView(row.getContext());
            name = foundName;
        }

        /**
         * Depth-first, pre-order search that returns the view itself if it matches. For a root
         * LinearLayout[FrameLayout[ImageView A], ImageView B], a search for ImageView returns A.
         * Subclasses also match, so a Button counts as a TextView.
         */
        private static <T extends View> T find(View view, Class<T> type) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    T found = find(group.getChildAt(i), type);
                    if (found != null) {
                        return found;
                    }
                }
            }
            // Null when nothing in the subtree has the type.
            return null;
        }
    }
}
