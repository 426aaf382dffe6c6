/*
 * Shows each CampaignObject as a card with a thumbnail, a title, a description, an apply-now
 * button and a know-more button. onCreateViewHolder records the screen width, and onBindViewHolder
 * uses it to set the thumbnail's height to two-thirds of that width. Each button opens its URL in
 * a browser when the URL matches Patterns.WEB_URL, then reports the click to the fragment's
 * listener.
 */
package ca.com.melvono.celero.newbase.pbc.preLogin.forYou;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.objects.CampaignObject;
import ca.com.melvono.celero.pbc.login.LoginActivity;
import ca.com.melvono.celero.utils.glide.EbkGlideData;
import ca.com.melvono.celero.utils.glide.EbkGlideHelper;

import java.util.List;

public class ForYouListViewAdapter extends RecyclerView.Adapter<ForYouListViewAdapter.ViewHolder> {

    private final LoginActivity baseActivity;
    private final List<CampaignObject> campaignsList;
    private final ForYouListFragment.ListCampaignEventListener listCampaignEventListener;
    /**
     * Set in onCreateViewHolder, which runs before any holder is bound, so onBindViewHolder does
     * not read the default of zero.
     */
    private int screenWidth;

    public ForYouListViewAdapter(LoginActivity selectAmountActivity,
                                 List<CampaignObject> campaignsList,
                                 ForYouListFragment.ListCampaignEventListener listCampaignEventListener) {
        this.baseActivity = selectAmountActivity;
        this.campaignsList = campaignsList;
        this.listCampaignEventListener = listCampaignEventListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, but onBindViewHolder assumes it is not null.
        return campaignsList == null ? 0 : campaignsList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes whenever items before it shift.
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Title and description are each shown only when not empty, and are set to GONE otherwise.
        final CampaignObject campaignObject = campaignsList.get(position);

        // Views hidden here are made visible again when a recycled holder binds a campaign that
        // has the content.
        if(!TextUtils.isEmpty(campaignObject.getTitle())){
            holder.forYouTitleTv.setText(campaignObject.getTitle());
            holder.forYouTitleTv.setVisibility(View.VISIBLE);
        }else{
            holder.forYouTitleTv.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(campaignObject.getDescription())){
            holder.forYouDescriptionTv.setText(campaignObject.getDescription());
            holder.forYouDescriptionTv.setVisibility(View.VISIBLE);
        }else{
            holder.forYouDescriptionTv.setVisibility(View.GONE);
        }

        // Integer math: screenWidth is multiplied by 2 before dividing by 3, so a 1080-pixel width
        // gives a height of 720.
        holder.forYouThumbnailIv.getLayoutParams().height = (int) (screenWidth * 2/3);
        // requestLayout is needed because changing the LayoutParams height alone does not
        // re-measure the view.
        holder.forYouThumbnailIv.requestLayout();

        EbkGlideHelper.loadImageFromUrl(new EbkGlideData(campaignObject.getImageUrl(), holder.forYouThumbnailIv));

        // The apply-now button is shown only when both its text and its action are non-empty;
        // either one missing hides it.
        if(!TextUtils.isEmpty(campaignObject.getCtaText()) && !TextUtils.isEmpty(campaignObject.getCtaAction())){
            holder.forYouApplyNowButton.setText(campaignObject.getCtaText());
            holder.forYouApplyNowButton.setVisibility(View.VISIBLE);
            holder.forYouApplyNowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = campaignObject.getCtaAction();
                    Uri uri = Uri.parse(url);
                    // Links without a scheme are opened as http
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        uri = Uri.parse("http://" + url);
                    }
                    // The check runs on the original string, not the prefixed one, and a URL that
                    // does not match opens nothing.
                    if(Patterns.WEB_URL.matcher(url).matches()){
                        baseActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                    // The click is reported whether or not a browser was opened.
                    listCampaignEventListener.onCtaClick(campaignObject.getPositionKey(), campaignObject.getContentKey());
                }
            });

        }else{
            holder.forYouApplyNowButton.setVisibility(View.GONE);
        }


        // Only the URL decides whether this button is shown; its label comes from the layout.
        if(!TextUtils.isEmpty(campaignObject.getKnowMoreUrl())){
            holder.forYouKnowMoreButton.setVisibility(View.VISIBLE);
            holder.forYouKnowMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = campaignObject.getKnowMoreUrl();
                    Uri uri = Uri.parse(url);
                    // Same scheme and pattern rules as the apply-now button.
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        uri = Uri.parse("http://" + url);
                    }
                    if(Patterns.WEB_URL.matcher(url).matches()){
                        baseActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                    listCampaignEventListener.onKnowMoreClick(campaignObject.getPositionKey(), campaignObject.getContentKey());

                }
            });
        }else{
            holder.forYouKnowMoreButton.setVisibility(View.GONE);
        }

        if(position == campaignsList.size()-1){
            // INVISIBLE keeps the divider's space, so the last card keeps the same height as the
            // others.
            holder.forYouDividerView.setVisibility(View.INVISIBLE);
        }

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_new_for_you_products_list,
                        parent, false);

        // The width is measured again for each new holder, and each measurement overwrites the
        // shared screenWidth field.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        baseActivity.getWindowManager().getDefaultDisplay()
                .getMetrics(displaymetrics);

        // widthPixels is the width of the default display in pixels, taken from its current
        // metrics.
        screenWidth = displaymetrics.widthPixels;

        return new ViewHolder(view);
    }

    /**
     * The six child views are looked up once per holder, so binding does not call findViewById
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView forYouThumbnailIv;
        TextView forYouTitleTv;
        TextView forYouDescriptionTv;
        Button forYouApplyNowButton;
        Button forYouKnowMoreButton;
        View forYouDividerView;

        public ViewHolder(View itemView) {
            super(itemView);
            forYouThumbnailIv = itemView.findViewById(R.id.for_you_thumbnail_iv);
            forYouTitleTv = itemView.findViewById(R.id.for_you_title_tv);
            forYouDescriptionTv = itemView.findViewById(R.id.for_you_description_tv);
            forYouApplyNowButton = itemView.findViewById(R.id.for_you_apply_now_button);
            forYouKnowMoreButton = itemView.findViewById(R.id.for_you_know_more_button);
            forYouDividerView = itemView.findViewById(R.id.divider_view);
        }
    }
}
