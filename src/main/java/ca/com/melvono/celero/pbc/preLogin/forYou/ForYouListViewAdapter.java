/*
 * Turns each content result in a list into a row of a RecyclerView. onCreateViewHolder inflates
 * the layout id given to the constructor. The ViewHolder looks up the thumbnail, title,
 * description and button once and wires the button. onBindViewHolder fills in the title and
 * description and loads the large image URL through the Glide helper. A button tap reads the link
 * of the row's current position and opens it only when it looks like a web address.
 */
package ca.com.melvono.celero.pbc.preLogin.forYou;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.pbc.login.LoginActivity;
import ca.com.melvono.celero.utils.glide.EbkGlideData;
import ca.com.melvono.celero.utils.glide.EbkGlideHelper;

import com.obledor.android.core.model.network.response.contents.ResponseContent;

import java.util.List;

/**
 * This class is responsible for making the link between the data stored for each content item in the 'For You' list and the view to show for each item.
 * It is a RecyclerView.Adapter class.
 */
public class ForYouListViewAdapter extends RecyclerView.Adapter<ForYouListViewAdapter.ViewHolder> {

    private final LoginActivity baseActivity;

    private final int layout;

    private final List<ResponseContent.ResponseContentResult> contentsList;

    public ForYouListViewAdapter(LoginActivity baseActivity, int layout, List<ResponseContent.ResponseContentResult> contentsList) {
        this.baseActivity = baseActivity;
        this.layout = layout;
        this.contentsList = contentsList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows; ForYouListFragment rebuilds the adapter when this
        // returns 0.
        return contentsList == null ? 0 : contentsList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so it says nothing about which content item the row
        // holds.
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ResponseContent.ResponseContentResult currentProduct = contentsList.get(position);

        holder.loanProductNameTv.setText(currentProduct.getTitle());
        holder.loanProductDescriptionTv.setText(currentProduct.getDescription());
        if(currentProduct.getContentImage()!=null) {
            String imageURL = currentProduct.getContentImage().getUrl().getLarge();
            EbkGlideHelper.loadImageFromUrl(new EbkGlideData(imageURL, holder.loanProductThumbnailIv));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies the layout params, while attachToRoot false leaves attaching the row
        // to the RecyclerView.
        View item = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ForYouListViewAdapter.ViewHolder(item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView loanProductThumbnailIv;

        TextView loanProductNameTv;

        TextView loanProductDescriptionTv;

        Button knowMoreButton;

        public ViewHolder(View itemView) {
            super(itemView);

            loanProductThumbnailIv = (ImageView) itemView.findViewById(R.id.loan_product_thumbnail_iv);
            loanProductNameTv = (TextView) itemView.findViewById(R.id.loan_product_name_tv);
            loanProductDescriptionTv = (TextView) itemView.findViewById(R.id.loan_product_description_tv);
            knowMoreButton = (Button) itemView.findViewById(R.id.know_more_button);

            knowMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the button is clicked, not when the holder is
                    // created, so a reused holder opens the link of the row it currently shows.
                    String url = contentsList.get(getAdapterPosition()).getLink();
                    // Links that do not match the web URL pattern are ignored. A bare host such as
                    // "example.com" matches and is given a scheme below.
                    if (Patterns.WEB_URL.matcher(url).matches()) {
                        if (!url.startsWith("http://") && !url.startsWith("https://")) {
                            url = "http://" + url;
                        }
                        // The string is the standard view action, so whichever installed app
                        // handles this URI opens it.
                        Intent urlIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        // startActivity throws ActivityNotFoundException when no app can handle
                        // the link, and the catch keeps that from crashing the screen.
                        try {
                            baseActivity.startActivity(urlIntent);
                        } catch (ActivityNotFoundException e) {
                            // No viewer installed for this link; the tap does nothing.
                        }
                    }
                }
            });
        }
    }
}
