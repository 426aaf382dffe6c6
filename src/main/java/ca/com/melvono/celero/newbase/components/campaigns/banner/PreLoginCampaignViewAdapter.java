/*
 * Builds the campaign banner for the pre-login screen by inflating a layout into the given
 * container and binding campaign data to it. Three media types are handled: custom media, text and
 * carousel. createCampaignView stores the listener and then dispatches by media type; the custom
 * media and text cases use only the first campaign, and the carousel uses the whole list. The
 * carousel path connects an AutoScrollViewPager, PreLoginBottomCarouselCampaignViewPagerAdapter
 * and a dot indicator, and the calls must come in a fixed order so the indicator sees the adapter.
 */
package ca.com.melvono.celero.newbase.components.campaigns.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.components.campaigns.CampaignEventListener;
import ca.com.melvono.celero.newbase.components.campaigns.CampaignMediaType;
import ca.com.melvono.celero.newbase.components.campaigns.CampaignViewAdapter;
import ca.com.melvono.celero.newbase.components.campaigns.banner.preLogin.PreLoginBottomCarouselCampaignViewPagerAdapter;
import ca.com.melvono.celero.newbase.components.campaigns.banner.preLogin.PreLoginBottomCarouselCampaignViewPagerIndicatorView;
import ca.com.melvono.celero.newbase.objects.CampaignObject;
import ca.com.melvono.celero.utils.glide.EbkGlideData;
import ca.com.melvono.celero.utils.glide.EbkGlideHelper;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import java.util.List;

import textutils.StringUtils2;

public class PreLoginCampaignViewAdapter extends CampaignViewAdapter {

    /**
     * Used both as the pager's rotation interval and as the delay before the first automatic
     * scroll.
     */
    private static final int SLIDE_ROTATION_INTERVAL = 10000;

    /**
     * Builds the carousel from the whole list. The host activity is cast to NewBaseActivity, so
     * this path requires that activity type.
     */
    private void setupCarouselUI(List<CampaignObject> data, Fragment parentFragment, ViewGroup layout) {
        View campaignLayout = inflateLayout(layout, parentFragment.getLayoutInflater(), R.layout.prelogin_carousel_campaign_layout);

        PreLoginBottomCarouselCampaignViewPagerAdapter pagerAdapter =
                new PreLoginBottomCarouselCampaignViewPagerAdapter(((NewBaseActivity) parentFragment.getActivity()), campaignEventListener, data);

        AutoScrollViewPager autoScrollViewPager = campaignLayout.findViewById(R.id.pagerView);

        // The adapter must be set before setViewPager on the indicator, because the indicator
        // reads the pager's adapter at that moment to count its dots.
        autoScrollViewPager.setAdapter(pagerAdapter);

        PreLoginBottomCarouselCampaignViewPagerIndicatorView indicatorView = campaignLayout.findViewById(R.id.indicatorView);
        // Passing true makes every page, including the first, get a dot. It must be set before
        // setViewPager, because only setViewPager rebuilds the dots.
        indicatorView.setShouldShowFirst(true);
        indicatorView.setViewPager(autoScrollViewPager);

        autoScrollViewPager.setInterval(SLIDE_ROTATION_INTERVAL);
        // Auto-scrolling starts here, so the carousel rotates without user input once it is built.
        autoScrollViewPager.startAutoScroll(SLIDE_ROTATION_INTERVAL);
    }

    /**
     * Custom media binds a title, a description and an optional image. The entire inflated layout,
     * not a button, opens the know-more URL and reports ClickType.Banner.
     */
    private void setupCustomMediaUI(CampaignObject campaign, Fragment parentFragment, ViewGroup layout) {
        View campaignLayout = inflateLayout(layout, parentFragment.getLayoutInflater(), R.layout.prelogin_custom_media_campaign_layout);

        ImageView campaignImageView = campaignLayout.findViewById(R.id.custom_campaign_picture_iv);
        TextView campaignTitleTextView = campaignLayout.findViewById(R.id.custom_campaign_title_tv);
        TextView campaignDescriptionTextView = campaignLayout.findViewById(R.id.custom_campaign_description_tv);

        setStringInView(campaignTitleTextView, campaign.getTitle());
        setStringInView(campaignDescriptionTextView, campaign.getDescription());

        if (StringUtils2.isNotEmpty(campaign.getImageUrl())) {
            EbkGlideData glideData = new EbkGlideData(campaign.getImageUrl(), campaignImageView);
            EbkGlideHelper.loadImageFromUrl(glideData);
        }

        //set click action
        setOpenUrlClickListener(parentFragment.getActivity(),campaignLayout, campaign.getKnowMoreUrl(), ClickType.Banner);
    }

    /**
     * The text-only variant uses the same click wiring as custom media but has no image.
     */
    private void setupTextUI(CampaignObject campaign, Fragment parentFragment, ViewGroup layout) {
        View campaignLayout = inflateLayout(layout, parentFragment.getLayoutInflater(), R.layout.prelogin_text_campaign_layout);

        TextView campaignTitleTextView = campaignLayout.findViewById(R.id.text_campaign_title_tv);
        TextView campaignDescriptionTextView = campaignLayout.findViewById(R.id.text_campaign_description_tv);

        setStringInView(campaignTitleTextView, campaign.getTitle());
        setStringInView(campaignDescriptionTextView, campaign.getDescription());

        //set click action
        setOpenUrlClickListener(parentFragment.getActivity(),campaignLayout, campaign.getKnowMoreUrl(), ClickType.Banner);
    }

    @Override
    public void createCampaignView(CampaignMediaType mediaType, Fragment parentFragment, ViewGroup layout, List<CampaignObject> data, CampaignEventListener campaignEventListener) {
        if(!parentFragment.isAdded()){
            return;
        }
        this.campaignEventListener = campaignEventListener;
        // Unlike GeneralCampaignViewAdapter there is no IMAGE case here, so image campaigns build
        // nothing on this screen.
        switch (mediaType) {
            case CUSTOM_MEDIA:
                setupCustomMediaUI(data.get(0), parentFragment, layout);
                break;
            case TEXT:
                setupTextUI(data.get(0), parentFragment, layout);
                break;
            case CAROUSEL:
                setupCarouselUI(data, parentFragment, layout);
                break;
        }
    }
}
