/*
 * Shows a list of favourites in a RecyclerView. Each row has a thumbnail, the favourite's type
 * name as its title, the favourite's name, and an amount drawn in two text sizes. Rows are read
 * from the caller's list when they are bound, and clear() empties that same list before telling
 * the view that the rows are gone. The caller supplies the row layout, which must contain the four
 * view ids that ViewHolder looks up.
 */
package ca.com.melvono.celero.adapters.customizeFavourites;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.utils.TextUtils;
import ca.com.melvono.celero.utils.FavouriteOperationsUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;

import com.obledor.android.core.model.network.objects.favourites.Favourite;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import textutils.StringUtils2;

public class FavouritesCustomizationListViewAdapter extends RecyclerView.Adapter<FavouritesCustomizationListViewAdapter.ViewHolder> {
    private static final String TAG = FavouritesCustomizationListViewAdapter.class.getSimpleName();
    private final int layoutId;
    /**
     * The caller's list is stored without copying it, so changes the caller makes elsewhere show
     * up on the next bind. The caller must then notify the adapter of those changes.
     */
    private final ArrayList<Favourite> favouritesList;
    protected final NewBaseActivity context;

    public FavouritesCustomizationListViewAdapter(NewBaseActivity context, int layoutId, ArrayList<Favourite> favouritesList) {
        this.context = context;
        this.layoutId = layoutId;
        this.favouritesList = favouritesList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FavouritesCustomizationListViewAdapter.ViewHolder holder, int position) {

        Favourite fav = favouritesList.get(position);

        setFavoriteImage(holder.favouriteThumbnail, fav);
        // The favourite's type must be set, because intValue() is called on it directly and the
        // resulting int selects the title text.
        holder.favouriteTitle.setText(FavouriteOperationsUtils.getTransactionIdTypeName(context, fav.getType().intValue()));
        holder.favouriteDescription.setText(fav.getName());
        setFavoriteValue(holder.favouriteValue, fav);
    }

    @Override
    public long getItemId(int position) {
        // Each id equals its position, so a row's id changes whenever rows are inserted or removed
        // above it.
        return position;
    }

    @Override
    public int getItemCount() {
        return favouritesList.size();
    }

    private void setFavoriteImage(CircleImageView img, Favourite favouriteDto) {
        if (favouriteDto != null) {
            FavouriteOperationsUtils.setFavouriteImage(img, context, favouriteDto,false, false);
        } else {
            // A null favourite falls back to a fixed drawable, so a recycled row never keeps an
            // image from an earlier favourite.
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.tr_other));
        }
    }

    /**
     * An empty currency is taken as "$" before formatting. Any formatting failure clears the
     * TextView, so a recycled row does not show the amount of an earlier favourite.
     */
    private void setFavoriteValue(TextView textView, Favourite favouriteDto) {
        String currency = favouriteDto.getCurrency();
        if (StringUtils2.isEmpty(currency)) {
            currency = "$";
        }
        try {
            String amount = MobileCurrencyUtils.formatAmountWithCurrency(currency, favouriteDto.getAmount());
            // The formatted amount is split into an integer part and a decimal part, each sized by
            // its own dimension resource. These resources come from the application context rather
            // than from the activity.
            CharSequence formattedText = TextUtils.convertAmountInTwoSizesString(amount, currency, MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.ListAmountIntPartTextSize), MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.ListAmountDecimalPartTextSize));
            textView.setText(formattedText);
        } catch (Exception ignored){
            textView.setText("");
            Log.e(TAG, "Favourite without amount");
        }
    }

    public void clear() {
        // The count is read before clear() because the size is zero afterwards. With 5 items, this
        // sends notifyItemRangeRemoved(0, 5).
        int elementsCount = favouritesList.size();
        favouritesList.clear();
        notifyItemRangeRemoved(0, elementsCount);
    }

    /**
     * The four views are looked up once for each inflated row and are reused on every later bind
     * of that holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView favouriteThumbnail;
        TextView favouriteTitle;
        TextView favouriteDescription;
        TextView favouriteValue;

        public ViewHolder(View itemView) {
            super(itemView);
            favouriteTitle = itemView.findViewById(R.id.favourite_list_item_title);
            favouriteDescription = itemView.findViewById(R.id.favourite_list_item_description);
            favouriteValue = itemView.findViewById(R.id.favourite_list_item_value);
            favouriteThumbnail = itemView.findViewById(R.id.favourite_list_item_thumbnail);
        }
    }
}
