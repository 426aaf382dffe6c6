/*
 * Supplies one page per campaign to a ViewPager for the pre-login carousel. Each page shows a
 * circular picture, a title and a description. When a page has a CTA action, tapping it either
 * opens a web URL in an external viewer or reads an in-app page tag and sends the login screen
 * there. Pages are created in instantiateItem and removed in destroyItem, and isViewFromObject
 * relies on the page view itself being the key object.
 */
package ca.com.melvono.celero.newbase.components.campaigns.banner.preLogin;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.components.campaigns.CampaignEventListener;
import ca.com.melvono.celero.newbase.objects.CampaignObject;
import ca.com.melvono.celero.pbc.login.LoginActivity;
import ca.com.melvono.celero.utils.glide.EbkGlideData;
import ca.com.melvono.celero.utils.glide.EbkGlideHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import textutils.StringUtils2;

public class PreLoginBottomCarouselCampaignViewPagerAdapter extends PagerAdapter {

    /**
     * Created from the activity in the constructor and used to build each page.
     */
    private final LayoutInflater mInflater;
    /**
     * The list passed in is held by reference, so the page count always reflects its current size.
     */
    private final List<CampaignObject> mData;
    private final CampaignEventListener campaignEventListener;
    /**
     * Used to start the external URL viewer when a page is tapped.
     */
    private final NewBaseActivity baseActivity;

    public PreLoginBottomCarouselCampaignViewPagerAdapter(NewBaseActivity parentActivity, CampaignEventListener campaignEventListener, List<CampaignObject> data) {
        mInflater = LayoutInflater.from(parentActivity);
        mData = data;
        baseActivity = parentActivity;
        this.campaignEventListener = campaignEventListener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Counterpart to the addView in instantiateItem; the key object is the page view itself.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CampaignObject campaignObject = mData.get(position);

        // The page is inflated without a parent and then attached to the container below.
        View convertView = mInflater.inflate(R.layout.item_pre_login_carousel_campaign, null, false);

        CircleImageView pictureImageView = convertView.findViewById(R.id.campaign_picture_iv);
        TextView titleTextView = convertView.findViewById(R.id.campaign_title_tv);
        TextView descriptionTextView = convertView.findViewById(R.id.campaign_description_tv);

        //title
        if (!TextUtils.isEmpty(campaignObject.getTitle())) {
            titleTextView.setText(campaignObject.getTitle());
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        //description
        if (!TextUtils.isEmpty(campaignObject.getDescription())) {
            descriptionTextView.setText(campaignObject.getDescription());
        } else {
            descriptionTextView.setVisibility(View.GONE);
        }

        //image
        if (StringUtils2.isNotEmpty(campaignObject.getImageUrl())) {
            EbkGlideData glideData = new EbkGlideData(campaignObject.getImageUrl(), pictureImageView);
            EbkGlideHelper.loadImageFromUrl(glideData);
        }

        //set click action
        if (StringUtils2.isNotEmpty(campaignObject.getCtaAction())) {
            convertView.setOnClickListener(view -> {
                String ctaAction = campaignObject.getCtaAction();

                if (Patterns.WEB_URL.matcher(ctaAction).matches()) {
                    Uri uri = Uri.parse(ctaAction);

                    if (!(ctaAction.startsWith("http://") || ctaAction.startsWith("https://"))) {
                        uri = Uri.parse("http://" + ctaAction);
                    }
                    Intent openURLResult = new Intent(Intent.ACTION_VIEW, uri);
                    baseActivity.startActivity(openURLResult);
                } else {
                    // A value that is not a web URL is treated as an in-app link only if it
                    // contains "obledorApp". The page tag is the text after "AndroidMenuUrl", cut
                    // at the first "&", with every "=" removed. For example,
                    // "…AndroidMenuUrl=accounts&x=1" gives "=accounts&x=1", then "=accounts", then
                    // "accounts".
                    if (ctaAction != null && ctaAction.contains("obledorApp")) {
                        String[] splitedUrl = ctaAction.split("AndroidMenuUrl");

                        if (splitedUrl.length > 1) {
                            splitedUrl = splitedUrl[1].split("&");
                            String appPage = splitedUrl[0].replace("=", "");
                            // Navigation happens only when the top activity is LoginActivity. In
                            // that case the code sets the linked page, switches to the LOGIN
                            // screen type and refreshes the UI. On any other screen the tap does
                            // nothing.
                            if (MobileApplicationClass.getInstance().getTopActivity() instanceof LoginActivity) {
                                ((LoginActivity) MobileApplicationClass.getInstance().getTopActivity()).setInternalLinkPage(ApplicationPageTag.fromString(appPage));
                                ((LoginActivity) MobileApplicationClass.getInstance().getTopActivity()).setCurrentLoginScreenType(LoginActivity.LoginScreenType.LOGIN);
                                ((LoginActivity) MobileApplicationClass.getInstance().getTopActivity()).updateUIByScreenType();
                            }
                        }
                    }
                }

            });
        }

        container.addView(convertView);
        return convertView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }
}
