/*
 * A RecyclerView adapter for dashboard favourites, where each row shows a thumbnail set by
 * FavouriteOperationsHelper and the favourite's name. The click listener is attached once per
 * holder in onCreateViewHolder. It looks up the holder's adapter position only when tapped and
 * passes the Favourite at that position to FavouritesInterface.onFavouriteSelect.
 */
package ca.com.melvono.celero.newbase.adapter.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.interfaces.FavouritesInterface;
import ca.com.melvono.celero.newbase.utils.FavouriteOperationsHelper;

import com.obledor.android.core.model.network.objects.favourites.Favourite;

import java.util.List;

public class DashboardFavouritesAdapterPhone extends RecyclerView.Adapter<DashboardFavouritesAdapterPhone.ViewHolder> {

    private final FavouritesInterface onFavoriteUpdateInterface;
    /**
     * Must be non-null: getItemCount, binding and the click handler all read it without a check.
     */
    private List<Favourite> favouritesList;

    public DashboardFavouritesAdapterPhone(List<Favourite> favouritesList, FavouritesInterface onFavoriteUpdateInterface) {
        this.favouritesList = favouritesList;
        this.onFavoriteUpdateInterface = onFavoriteUpdateInterface;
    }

    @Override
    public long getItemId(int id) {
        // The id equals the position, so it is not tied to a particular favourite.
        return id;
    }

    @Override
    public int getItemCount() {
        return favouritesList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        Favourite favoriteItem = favouritesList.get(i);

        // The thumbnail helper gets the application's top activity rather than the row's own
        // context.
        FavouriteOperationsHelper.setFavouriteImage(viewHolder.favouriteThumbnailIv, MobileApplicationClass.getInstance().getTopActivity(), favoriteItem, false, false);
        viewHolder.favouriteDescriptionTv.setText(favoriteItem.getName());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_new_dashboard_favourites, viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(view);

        LinearLayout favouriteRowLl = view.findViewById(R.id.favourite_row_ll);
        // The listener is registered only on the inner row layout, not the whole item view. It
        // captures the final holder, and because the position is resolved at click time, a
        // recycled holder selects the favourite it currently shows.
        favouriteRowLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFavoriteUpdateInterface.onFavouriteSelect(favouritesList.get(viewHolder.getAdapterPosition()));
            }
        });

        return viewHolder;
    }

    /**
     * Static, because click handling lives in the adapter's onCreateViewHolder and not in the
     * holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView favouriteDescriptionTv;
        ImageView favouriteThumbnailIv;

        public ViewHolder(View itemView) {
            super(itemView);

            favouriteDescriptionTv = itemView.findViewById(R.id.favourite_description_tv);
            favouriteThumbnailIv = itemView.findViewById(R.id.favourite_thumbnail_iv);

        }
    }
}
