/*
 * Turns a list of favourites into RecyclerView rows showing each favourite's image, formatted
 * amount and name, and reports the favourite of a tapped row to the FavouritesInterface passed in.
 * The list is kept by reference, and a null list yields zero rows.
 */
package ca.com.melvono.celero.newbase.components.shortcutWidgets;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.interfaces.FavouritesInterface;
import ca.com.melvono.celero.newbase.utils.FavouriteOperationsHelper;
import ca.com.melvono.celero.newbase.utils.TextUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;

import com.obledor.android.core.model.network.objects.favourites.Favourite;

import java.util.List;

import textutils.StringUtils2;

public class FavouriteListAdapter extends RecyclerView.Adapter<FavouriteListAdapter.FavouritesViewHolder> {

    private static final String TAG = "FavouriteListAdapter";
    private List<Favourite> favouritesList;
    private FavouritesInterface favouritesInterface;

    /**
     * favouritesList may be null, since getItemCount handles it; favouritesInterface must not be,
     * because every row click calls it.
     */
    public FavouriteListAdapter(List<Favourite> favouritesList, @NonNull FavouritesInterface favouritesInterface) {
        this.favouritesList = favouritesList;
        this.favouritesInterface = favouritesInterface;
    }

    @Override
    public int getItemCount() {
        return favouritesList == null ? 0 : favouritesList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FavouritesViewHolder holder, int position) {
        Favourite favourite = favouritesList.get(position);
        FavouriteOperationsHelper.setFavouriteImage(holder.mFavouriteIconView, holder.itemView.getContext(),
                favourite, false, false);

        // Any failure while parsing or formatting the amount is only logged and leaves the amount
        // label untouched; the name is set after the try, so it is written either way.
        try {
            Double amountValue = Double.valueOf(favourite.getAmount());
            // A non-empty currency code is formatted together with the amount; an empty or missing
            // one uses the formatter without a currency.
            String amount = StringUtils2.isNotEmpty(favourite.getCurrency())
                    ? MobileCurrencyUtils.formatAmountWithCurrency(favourite.getCurrency(), amountValue) : MobileCurrencyUtils.formatAmountWithCurrency(amountValue);
            // The formatted text is split into a styled string using two pixel sizes read from
            // dimension resources through the application context.
            CharSequence formattedAmount = TextUtils.convertAmountInTwoSizesString(amount, favourite.getCurrency(),
                    MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.ebkListRowAmountIntPartTextSize),
                    MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.ebkListRowAmountDecimalPartTextSize));
            holder.mAmountLabelText.setText(formattedAmount);
        } catch (Exception e) {
            Log.e(TAG, "Favourite without amount");
        }
        holder.mFavouriteNameText.setText(favourite.getName());
    }

    @NonNull
    @Override
    public FavouritesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_favourites_list, parent, false);
        return new FavouritesViewHolder(view);
    }

    /**
     * A non-static inner class, so its click listener reads the adapter's list and callback
     * directly.
     */
    class FavouritesViewHolder extends RecyclerView.ViewHolder {
        ImageView mFavouriteIconView;
        TextView mAmountLabelText;
        TextView mFavouriteNameText;

        public FavouritesViewHolder(@NonNull View view) {
            super(view);
            mFavouriteIconView = view.findViewById(R.id.favouriteIconView);
            mAmountLabelText = view.findViewById(R.id.amountLabelText);
            mFavouriteNameText = view.findViewById(R.id.favouriteNameText);
            view.setOnClickListener(view1 -> {
                // The position is looked up when the row is tapped, so it reflects the row's
                // current place in the adapter rather than the place it was bound at.
                int position = getAdapterPosition();
                favouritesInterface.onFavouriteSelect(favouritesList.get(position));
            });
        }
    }

}
