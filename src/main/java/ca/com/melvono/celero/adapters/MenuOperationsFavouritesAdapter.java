/*
 * Shows a list of favourites in a RecyclerView with a row layout chosen by the caller, filling
 * each row with an image, a type name, the favourite's name, its formatted amount and its
 * currency. Each holder keeps the same list and FavouriteDetailInterface that the adapter got. A
 * tap anywhere on a row sends the favourite at the holder's current adapter position to
 * onUseButtonClick. The constructor stores the list reference itself, so changes to that list must
 * be notified to the adapter for positions and taps to line up.
 */
package ca.com.melvono.celero.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.interfaces.FavouriteDetailInterface;
import ca.com.melvono.celero.utils.FavouriteOperationsUtils;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.utils.CurrencyUtils;

import java.util.List;

public class MenuOperationsFavouritesAdapter extends RecyclerView.Adapter<MenuOperationsFavouritesAdapter.ViewHolder> {

    private Context context;
    private List<Favourite> favouritesList;
    private final FavouriteDetailInterface favouritesInterface;
    /**
     * Any layout passed here must contain the favourite view ids that the ViewHolder looks up.
     */
    private int layoutId;

    public MenuOperationsFavouritesAdapter(Context context, int layoutId, List<Favourite> favouritesList, FavouriteDetailInterface favouritesInterface) {
        this.context = context;
        this.layoutId = layoutId;
        this.favouritesList = favouritesList;
        this.favouritesInterface = favouritesInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewInflated = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(viewInflated, favouritesList, favouritesInterface);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        // The position comes from RecyclerView and is always below getItemCount, which reads the
        // same list.
        Favourite favourite = favouritesList.get(position);

        FavouriteOperationsUtils.setFavouriteImage(viewHolder.favouriteThumbnailIv, context, favourite, false, true);

        if (favourite.getType() != null) {
            // Shows the type name for the favourite's type.
            viewHolder.favouriteTypeTv.setText(FavouriteOperationsUtils.getTransactionIdTypeName(context, favourite.getType()));
        } else {
            // A favourite without a type still gets a label, the unknown-type string, instead of
            // keeping a recycled row's text.
            viewHolder.favouriteTypeTv.setText(context.getResources().getString(R.string.edit_favorite_operation_type_unknown));
        }

        viewHolder.favouriteDescriptionTv.setText(favourite.getName());
        // The amount is formatted without a currency symbol, and the currency code is set in its
        // own view on the next line.
        viewHolder.favouriteAmountTv.setText(CurrencyUtils.formatCurrencyWithoutSymbol(favourite.getAmount(), favourite.getCurrency(), true, true));
        viewHolder.favouriteCurrentTv.setText(favourite.getCurrency());
    }

    @Override
    public int getItemCount() {
        return favouritesList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id does not follow a favourite that moves.
        return position;
    }

    /**
     * Static, so it holds no adapter reference; it gets the list and the listener through its
     * constructor and uses them for clicks.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private List<Favourite> favouritesList;
        private FavouriteDetailInterface favouritesInterface;
        TextView favouriteTypeTv;
        TextView favouriteDescriptionTv;
        TextView favouriteAmountTv;
        TextView favouriteCurrentTv;
        ImageView favouriteThumbnailIv;


        public ViewHolder(View view, List<Favourite> favouritesList, FavouriteDetailInterface favouritesInterface) {
            super(view);

            this.favouritesList = favouritesList;
            this.favouritesInterface = favouritesInterface;

            //TYPE TV
            favouriteTypeTv = view.findViewById(R.id.favourite_type_tv);

            //DESCRIPTION TV
            favouriteDescriptionTv = view.findViewById(R.id.favourite_description);

            //AMOUNT TV
            favouriteAmountTv = view.findViewById(R.id.favourite_amount_tv);

            //CURRENCY TV
            favouriteCurrentTv = view.findViewById(R.id.favourite_currency_tv);

            //FAVOURITE IMAGE
            favouriteThumbnailIv = view.findViewById(R.id.favourite_thumbnail);


            // The whole row is the click target, and the holder itself is the listener.
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition() is NO_POSITION (-1) while an update is pending, so such taps
            // are ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Reads from the shared list, so the favourite must still be at this position, which
            // holds once the adapter has been told of every change.
            favouritesInterface.onUseButtonClick(favouritesList.get(position));
        }
    }


}
