/*
 * Lists favourites so the user can choose which ones go on a widget, ticking up to a maximum
 * number of rows. Each bind shows the favourite's image, name, type name and formatted amount. A
 * check icon appears when the row's position is in the selection set. Tapping the thumbnail or the
 * row toggles that position, then rebinds the row so the icon follows the set.
 */
package ca.com.melvono.celero.adapters.widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.utils.FavouriteOperationsUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;

import com.obledor.android.core.model.network.objects.favourites.Favourite;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashSet;

import textutils.StringUtils2;

/*
    Favourites list used in Add Favourite Widgets
 */
public class FavouritesAddWidgetListAdapter extends RecyclerView.Adapter<FavouritesAddWidgetListAdapter.ViewHolder> {

    /**
     * Maximum number of selected positions: 4 unless setMaxsize changes it.
     */
    private int MAXSIZE = 4;
    private final int layoutId;
    private final NewBaseActivity context;
    /**
     * Holds adapter positions, not favourites, so the selection refers to rows by their index.
     */
    private final HashSet<Integer> selectedItems;
    private final ArrayList<Favourite> favouritesList;

    public FavouritesAddWidgetListAdapter(NewBaseActivity context, int layoutId, ArrayList<Favourite> favouritesList, View view) {
        this.context = context;
        this.layoutId = layoutId;
        this.favouritesList = favouritesList;
        selectedItems = new HashSet<>();
    }

    public void clear() {
        // The count is read before clearing because notifyItemRangeRemoved needs the number of
        // rows that were there. An empty list notifies a range of 0.
        final int size = favouritesList.size();
        favouritesList.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public int getItemCount() {
        return favouritesList.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions.
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Favourite item = favouritesList.get(position);

        if (selectedItems.contains(position)) {
            holder.checkedImage.setVisibility(View.VISIBLE);
        } else {
            holder.checkedImage.setVisibility(View.GONE);
        }

        View.OnClickListener onclickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The int position is boxed to Integer for contains and remove, so it matches the
                // boxed values stored by add. With MAXSIZE 4 and {0, 2, 5, 7} selected, tapping
                // row 3 leaves the set as it is, while tapping row 2 removes it and frees a slot.
                // The row is rebound in both cases.
                if (selectedItems.contains(position)) {
                    selectedItems.remove(position);
                } else if (selectedItems.size() != MAXSIZE) {
                    selectedItems.add(position);
                }
                notifyItemChanged(position);
            }
        };

        FavouriteOperationsUtils.setFavouriteImage(holder.favouriteThumbnail, context, item, false, false);
        holder.favouriteThumbnail.setOnClickListener(onclickListener);

        holder.favouriteTitle.setText(item.getName());

        // getType() is unboxed with intValue to look up the display name of the favourite's
        // transaction id type.
        holder.favouriteDescription.setText(FavouriteOperationsUtils.getTransactionIdTypeName(context, item.getType().intValue()));

        // An empty or missing amount clears the value text. A non-numeric string makes
        // Double.valueOf throw NumberFormatException.
        if (StringUtils2.isNotEmpty(item.getAmount())) {
            double amount = Double.valueOf(item.getAmount());
            // Amounts are shown with the default currency symbol string resource, not a currency
            // taken from the favourite.
            holder.itemValue.setText(MobileCurrencyUtils.formatAmountWithCurrency(context.getString(R.string.default_currency_symbol), amount));
        } else {
            holder.itemValue.setText("");
        }

        // The same listener is set on both the thumbnail and the whole row, so a tap on either
        // toggles the selection.
        holder.itemView.setOnClickListener(onclickListener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    public void setMaxsize(int i) {
        MAXSIZE = i;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView favouriteThumbnail;
        TextView favouriteTitle;
        TextView favouriteDescription;
        TextView itemValue;
        ImageView checkedImage;

        /**
         * Looks up the row's views once per holder, so each bind reuses them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            favouriteTitle = itemView.findViewById(R.id.favourite_list_item_title);
            favouriteDescription = itemView.findViewById(R.id.favourite_list_item_description);
            itemValue = itemView.findViewById(R.id.favourite_list_item_value);
            favouriteThumbnail = itemView.findViewById(R.id.favourite_list_item_thumbnail);
            checkedImage = itemView.findViewById(R.id.favourite_check_icon);
        }
    }


}
