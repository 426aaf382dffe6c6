/*
 * Shows dashboard favourites as a thumbnail plus a name in a fixed layout, and reports a tapped
 * favourite to a FavouritesInterface callback. The click listener is attached once in
 * onCreateViewHolder. It looks up the favourite only when a tap happens, using the holder's
 * current adapter position. Because of this, a recycled holder always reports the row it is bound
 * to at that moment rather than the row it was first created for.
 */
package ca.com.melvono.celero.adapters.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.interfaces.FavouritesInterface;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.utils.FavouriteOperationsUtils;

import com.obledor.android.core.model.network.objects.favourites.Favourite;

import java.util.List;

public class DashboardFavouritesAdapterPhone extends RecyclerView.Adapter<DashboardFavouritesAdapterPhone.ViewHolder> {

    private NewBaseActivity baseActivity;
    /**
     * The caller's list is used by reference both for binding and for resolving clicks. Its
     * contents must match what the adapter was last notified about.
     */
    private List<Favourite> favouritesList;
    private final FavouritesInterface onFavoriteUpdateInterface;


    public DashboardFavouritesAdapterPhone(NewBaseActivity baseActivity, List<Favourite> favouritesList, FavouritesInterface onFavoriteUpdateInterface) {
        this.baseActivity = baseActivity;
        this.favouritesList = favouritesList;
        this.onFavoriteUpdateInterface = onFavoriteUpdateInterface;
    }


    @NonNull
    @Override
    public DashboardFavouritesAdapterPhone.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_dashboard_favourites, parent, false);
        DashboardFavouritesAdapterPhone.ViewHolder viewHolder = new DashboardFavouritesAdapterPhone.ViewHolder(view);


        // Only the favourite_item sub-layout takes taps, not the whole inflated item view.
        ConstraintLayout favouriteLayout = view.findViewById(R.id.favourite_item);
        favouriteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) while the holder is
                // not bound to a position. The list is indexed with whatever value it returns.
                onFavoriteUpdateInterface.onFavouriteSelect(favouritesList.get(viewHolder.getAdapterPosition()));
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DashboardFavouritesAdapterPhone.ViewHolder holder, int position) {
        Favourite fav = favouritesList.get(position);
        FavouriteOperationsUtils.setFavouriteImage(holder.favouriteThumbnailIv, baseActivity, fav, false, false);

        // Only the name is shown. This row has no title or amount view.
        holder.favouriteDescriptionTv.setText(fav.getName());

    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getItemCount() {
        return favouritesList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView favouriteThumbnailIv;
        TextView favouriteDescriptionTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            favouriteDescriptionTv = itemView.findViewById(R.id.favourite_description);
            favouriteThumbnailIv = itemView.findViewById(R.id.favourite_thumbnail);
        }
    }
}
