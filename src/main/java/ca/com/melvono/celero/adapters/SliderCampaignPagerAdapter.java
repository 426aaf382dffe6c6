/*
 * A ViewPager adapter that shows campaign banners taken from server content results. Each page
 * inflates a pager item, loads the content's large image through the Glide helper, and opens the
 * content's link in an external viewer when tapped. getCount treats a missing list as empty, so
 * the one-argument constructor yields a pager with no pages. clear empties the list in place, and
 * the pager picks up the new count only once the caller calls notifyDataSetChanged.
 */
package ca.com.melvono.celero.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.glide.EbkGlideData;
import ca.com.melvono.celero.utils.glide.EbkGlideHelper;

import com.obledor.android.core.model.network.response.contents.ResponseContent;

import java.util.ArrayList;

public class SliderCampaignPagerAdapter extends PagerAdapter {

    private ArrayList<ResponseContent.ResponseContentResult> campaignsArrayList;
    private LayoutInflater layoutInflater;
    private Context context;

    /**
     * No list is set here, so getCount returns 0 and instantiateItem is never asked for a page.
     */
    public SliderCampaignPagerAdapter(Context context) {
        this.context = context;
        this.layoutInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public SliderCampaignPagerAdapter(Context context, ArrayList<ResponseContent.ResponseContentResult> campaignsArrayList) {
        this.context = context;
        // The caller's list is kept by reference, so clear() empties that same list.
        this.campaignsArrayList = campaignsArrayList;
        this.layoutInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void clear() {
        if (campaignsArrayList != null) {
            campaignsArrayList.clear();
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are keyed by their own root view, because instantiateItem returns the view it
        // added.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position,
                            @NonNull Object object) {
        // Pairs with the addView in instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return campaignsArrayList == null ? 0 : campaignsArrayList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = layoutInflater.inflate(R.layout.pre_login_pager_item, container,
                false);

        // Checks the position against the list. When the check fails, the inflated view is
        // returned without being added to the container.
        if (CollectionUtils.isNotEmpty(campaignsArrayList) && campaignsArrayList.size() > position) {
            ImageView imageView = (ImageView) itemView.findViewById(R.id.image_iv);

            //if we get a viewpagerimage item from server, we show the item's images
            if (campaignsArrayList.get(position).getContentImage() != null) {
                // Uses the large rendition of the image and passes the default loan drawable for
                // both drawable arguments of the helper.
                String url = campaignsArrayList.get(position).getContentImage().getUrl().getLarge();
                EbkGlideHelper.loadImageFromUrl(new EbkGlideData(url, imageView, R.drawable.ic_loan_default_img, R.drawable.ic_loan_default_img));
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link is read when the page is tapped, not when it was built, so it
                    // reflects the list at tap time.
                    String url = campaignsArrayList.get(position).getLink();
                    if (url != null && !url.isEmpty()) {
                        // Only text matching Android's web URL pattern is opened. A null, empty or
                        // non-matching link makes the tap do nothing.
                        if (Patterns.WEB_URL.matcher(url).matches()) {
                            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                                url = "http://" + url;
                            }
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(url));
                            try {
                                context.startActivity(i);
                            } catch (ActivityNotFoundException e) {
                                // No viewer installed for this link; the tap does nothing.
                            }
                        }
                    }
                }
            });
            container.addView(itemView);
        }
        return itemView;
    }

}
