/*
 * Builds a banner campaign view by inflating a layout into the given container and binding
 * campaign data to it. Three media types are handled: custom media, image and carousel.
 * createCampaignView is the entry point. It stores the listener in the inherited
 * campaignEventListener field and then picks a setup method by media type; custom media and image
 * use only the first campaign, while the carousel uses the whole list. The listener must be stored
 * before dispatch because setupCarouselUI passes that field to the pager adapter. Inflation, text,
 * button and URL-click wiring go through helpers inherited from CampaignViewAdapter.
 */
package ca.com.melvono.celero.newbase.components.campaigns.banner;

import android.obledor.com.uicomponents.button.EbkButton;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.adapter.InfiniteAutoScrollViewPager;
import ca.com.melvono.celero.newbase.components.campaigns.CampaignEventListener;
import ca.com.melvono.celero.newbase.components.campaigns.CampaignMediaType;
import ca.com.melvono.celero.newbase.components.campaigns.CampaignViewAdapter;
import ca.com.melvono.celero.newbase.objects.CampaignObject;
import ca.com.melvono.celero.utils.glide.EbkGlideData;
import ca.com.melvono.celero.utils.glide.EbkGlideHelper;

import com.obledor.android.core.CoreApplicationClass;

import java.util.List;

import textutils.StringUtils2;

public class GeneralCampaignViewAdapter extends CampaignViewAdapter {

    /**
     * Delay passed to the pager's setInterval, which controls how long each slide stays before the
     * pager moves on by itself.
     */
    private static final int SLIDE_ROTATION_INTERVAL = 10000;

    /**
     * Hands the full campaign list to CarouselCampaignPagerAdapter together with the listener
     * saved by createCampaignView, so that field must already be set when this runs.
     */
    private void setupCarouselUI(List<CampaignObject> data, Fragment parentFragment, ViewGroup layout) {
        View campaignLayout = inflateLayout(layout, parentFragment.getLayoutInflater(), R.layout.banner_caroussel_campaign_layout);

        InfiniteAutoScrollViewPager viewPager = campaignLayout.findViewById(R.id.horizontal_campaign_vp);
        viewPager.setInterval(SLIDE_ROTATION_INTERVAL);
        viewPager.setAdapter(new CarouselCampaignPagerAdapter(parentFragment.getActivity(), data, true, campaignEventListener));

        // The arrows are made visible and wired only for two or more campaigns. With a single item
        // there is nothing to page to, and the arrows keep whatever visibility the layout gives
        // them.
        if (data.size() > 1) {
            ImageView leftArrowImageView = campaignLayout.findViewById(R.id.left_arrow_iv);
            leftArrowImageView.setVisibility(View.VISIBLE);
            leftArrowImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View argO) {
                    // Steps back one index from the current page with a smooth scroll. What
                    // happens below the first page is left to InfiniteAutoScrollViewPager.
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
                }
            });

            ImageView rightArrowImageView = campaignLayout.findViewById(R.id.right_arrow_iv);
            rightArrowImageView.setVisibility(View.VISIBLE);
            rightArrowImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                }
            });

            // For right-to-left layouts, only the arrow images are turned half a turn. The click
            // handlers are unchanged, so the left arrow still decrements the index and the right
            // arrow still increments it.
            if (CoreApplicationClass.isRtl()) {
                leftArrowImageView.setRotation(180);
                rightArrowImageView.setRotation(180);
            }
        }
    }

    /**
     * Shows one campaign with an image, a title, a description and up to two buttons; the button
     * row is removed when neither button stays visible.
     */
    private void setupCustomMediaUI(CampaignObject campaign, Fragment parentFragment, ViewGroup layout) {
        View campaignLayout = inflateLayout(layout, parentFragment.getLayoutInflater(), R.layout.banner_custom_media_campaign_layout);

        ImageView campaignImageView = campaignLayout.findViewById(R.id.campaign_image_iv);
        TextView campaignTitleTextView = campaignLayout.findViewById(R.id.campaign_title_tv);
        TextView campaignDescriptionTextView = campaignLayout.findViewById(R.id.campaign_content_tv);

        EbkButton knowMoreButton = campaignLayout.findViewById(R.id.know_more_button);
        EbkButton ctaButton = campaignLayout.findViewById(R.id.cta_button);

        LinearLayout knowMoreCtaContainer = campaignLayout.findViewById(R.id.campaign_button_container);

        //image
        if (StringUtils2.isNotEmpty(campaign.getImageUrl())) {
            EbkGlideData glideData = new EbkGlideData(campaign.getImageUrl(), campaignImageView);
            EbkGlideHelper.loadImageFromUrl(glideData);
        }

        //title
        setStringInView(campaignTitleTextView, campaign.getTitle());

        //description
        setStringInView(campaignDescriptionTextView, campaign.getDescription());

        //cta
        if (!TextUtils.isEmpty(campaign.getCtaAction()) && !TextUtils.isEmpty(campaign.getCtaText())) {
            setButtonText(ctaButton, campaign.getCtaText());
            //set cta action
            setOpenUrlClickListener(parentFragment.getActivity(), ctaButton, campaign.getCtaAction(), ClickType.Cta);
        } else {
            ctaButton.setVisibility(View.GONE);
        }

        //know more
        if (!TextUtils.isEmpty(campaign.getKnowMoreUrl())) {
            setOpenUrlClickListener(parentFragment.getActivity(), knowMoreButton, campaign.getKnowMoreUrl(), ClickType.KnowMore);
        } else {
            knowMoreButton.setVisibility(View.GONE);
        }

        // This runs after both branches above, so it checks each button's final state. The
        // container collapses only when both buttons are not visible.
        if ((knowMoreButton.getVisibility() != View.VISIBLE) && (ctaButton.getVisibility() != View.VISIBLE)) {
            knowMoreCtaContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Image-only banner whose height is fixed at half the screen width, giving a 2:1 frame. For
     * example, a 1080 px wide screen yields a 540 px tall image.
     */
    private void setupImageUI(CampaignObject campaign, Fragment parentFragment, ViewGroup layout) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // The width comes from the activity's default display metrics, not from the container, so
        // the ratio follows the screen even if the container is narrower.
        parentFragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenWidth = displaymetrics.widthPixels;

        View campaignLayout = inflateLayout(layout, parentFragment.getLayoutInflater(), R.layout.banner_image_campaign_layout);

        ImageView imageView = campaignLayout.findViewById(R.id.campaign_image_iv);

        // Unlike the other setups, this one tolerates a null campaign; the inflated layout then
        // stays empty and has no click handler.
        if (campaign != null && StringUtils2.isNotEmpty(campaign.getImageUrl())) {
            // The layout params are changed before the load starts, so the image is fitted into
            // the final height.
            imageView.getLayoutParams().height = screenWidth / 2;
            EbkGlideData glideData = new EbkGlideData(campaign.getImageUrl(), imageView);
            EbkGlideHelper.loadImageFromUrl(glideData);

            //know more
            setOpenUrlClickListener(parentFragment.getActivity(), imageView, campaign.getKnowMoreUrl(), ClickType.Banner);
        }
    }

    @Override
    public void createCampaignView(CampaignMediaType mediaType, Fragment parentFragment, ViewGroup layout, List<CampaignObject> data,
                                   CampaignEventListener campaignEventListener) {
        // Skips all work when the fragment is not attached to an activity, because every setup
        // path below uses getLayoutInflater and getActivity on it.
        if(!parentFragment.isAdded()){
            return;
        }
        this.campaignEventListener = campaignEventListener;

        // Any other media type builds nothing. The single-campaign cases read index 0, so an empty
        // list would throw there.
        switch (mediaType) {
            case CUSTOM_MEDIA:
                setupCustomMediaUI(data.get(0), parentFragment, layout);
                break;
            case IMAGE:
                setupImageUI(data.get(0), parentFragment, layout);
                break;
            case CAROUSEL:
                setupCarouselUI(data, parentFragment, layout);
                break;
        }
    }
}
