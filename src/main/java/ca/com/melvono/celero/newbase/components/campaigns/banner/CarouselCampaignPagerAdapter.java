/*
 * Fills each page of an auto-scrolling campaign carousel from a CampaignObject and turns taps on
 * its two buttons into navigation. bindView loads the image and shows the title and description
 * only when they are present. It shows each button only when that button's data is set, and hides
 * the button row when neither button is visible. Each button tap first reports to the
 * CampaignEventListener and then opens its URL. Web-like values go to an ACTION_VIEW intent, and
 * values that name an in-app page are routed to the top NewBaseActivity.
 */
package ca.com.melvono.celero.newbase.components.campaigns.banner;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.adapter.InfiniteAutoScrollPagerAdapter;
import ca.com.melvono.celero.newbase.application.ApplicationPageManager;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.components.campaigns.CampaignEventListener;
import ca.com.melvono.celero.newbase.objects.CampaignObject;
import ca.com.melvono.celero.utils.glide.EbkGlideData;
import ca.com.melvono.celero.utils.glide.EbkGlideHelper;

import java.util.List;

import textutils.StringUtils2;

public class CarouselCampaignPagerAdapter extends InfiniteAutoScrollPagerAdapter<CampaignObject> {
    /**
     * Told about every button tap before any navigation runs.
     */
    private final CampaignEventListener campaignEventListener;

    public CarouselCampaignPagerAdapter(Context context, List<CampaignObject> result, boolean isDashboard, CampaignEventListener campaignEventListener) {
        super(context, result, isDashboard);
        this.campaignEventListener = campaignEventListener;
    }

    @Override
    protected View inflateView(int position, ViewGroup parent, int pageType) {
        // Every page uses the same layout; position and pageType are not consulted.
        return LayoutInflater.from(context).inflate(R.layout.top_banner_caroussel_campaign_item,
                parent, false);
    }

    @Override
    protected void bindView(final View view, int position, int pageType) {
        // position indexes itemList directly, so the superclass must pass an index within the
        // list.
        final CampaignObject campaignObject = itemList.get(position);

        ImageView campaignImageIV = view.findViewById(R.id.campaign_image_iv);
        TextView campaignTitleTV = view.findViewById(R.id.campaign_title_tv);
        TextView campaignContentTV = view.findViewById(R.id.campaign_content_tv);
        Button knowMoreButton = view.findViewById(R.id.know_more_button);
        Button ctaButton = view.findViewById(R.id.cta_button);
        LinearLayout buttonContainerLL = view.findViewById(R.id.campaign_button_container);

        // No image load is started when the URL is empty.
        if (StringUtils2.isNotEmpty(campaignObject.getImageUrl())) {
            EbkGlideData glideData = new EbkGlideData(campaignObject.getImageUrl(), campaignImageIV);
            EbkGlideHelper.loadImageFromUrl(glideData);
        }

        // Only null hides the title, so an empty string still leaves it visible with no text; the
        // description follows the same rule.
        if (campaignObject.getTitle() != null) {
            campaignTitleTV.setVisibility(View.VISIBLE);
            campaignTitleTV.setText(campaignObject.getTitle());
        } else {
            campaignTitleTV.setVisibility(View.GONE);
        }

        if (campaignObject.getDescription() != null) {
            campaignContentTV.setVisibility(View.VISIBLE);
            campaignContentTV.setText(campaignObject.getDescription());
        } else {
            campaignContentTV.setVisibility(View.GONE);
        }

        // The CTA button shows only when both its action and its label are non-empty, so a label
        // without an action, or an action without a label, hides it.
        if (!TextUtils.isEmpty(campaignObject.getCtaAction()) && !TextUtils.isEmpty(campaignObject.getCtaText())) {
            ctaButton.setText(campaignObject.getCtaText());
            ctaButton.setVisibility(View.VISIBLE);
            ctaButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is told before the URL is checked, so a tap counts even when
                    // the URL leads nowhere.
                    campaignEventListener.onCtaClick();
                    String url = campaignObject.getCtaAction();

                    if (Patterns.WEB_URL.matcher(url).matches()) {
                        Uri uri = Uri.parse(url);
                        if (!url.startsWith("http://") && !url.startsWith("https://")) {
                            uri = Uri.parse("http://" + url);
                        }

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        context.startActivity(intent);
                    } else {
                        // In-app link: the page name is the text after the first AndroidMenuUrl up
                        // to the next &, with every = removed. Given
                        // obledorApp?AndroidMenuUrl=Home&x=1, splitting on AndroidMenuUrl gives
                        // obledorApp? and =Home&x=1. Splitting the second piece on & gives =Home,
                        // and removing = leaves Home.
                        if (url != null && url.contains("obledorApp")) {
                            String[] split = url.split("AndroidMenuUrl");
                            // With no marker, or no text after it, split yields a single piece and
                            // the tap does nothing more.
                            if (split.length > 1) {
                                String androidMenuUrl = split[1];
                                String[] split1 = androidMenuUrl.split("&");
                                String realAndroidMenuUrl = split1[0];
                                realAndroidMenuUrl = realAndroidMenuUrl.replace("=", "");

                                // Navigation needs a known page tag, a NewBaseActivity on top and
                                // a registered page for that tag; if any of these is missing, the
                                // tap only reaches the listener.
                                if (!ApplicationPageTag.isUnknown(realAndroidMenuUrl) && MobileApplicationClass.getInstance().getTopActivity() instanceof NewBaseActivity) {
                                    NewBaseActivity activity = (NewBaseActivity) MobileApplicationClass.getInstance().getTopActivity();
                                    ApplicationPageTag tag = ApplicationPageTag.fromString(realAndroidMenuUrl);
                                    if (ApplicationPageManager.existApplicationPage(tag)) {
                                        activity.goToFragment(tag);
                                    }
                                }
                            }
                        }
                    }
                }
            });
        } else {
            ctaButton.setVisibility(View.GONE);
        }

        // Same handling as the CTA button, but driven by the know-more URL and reported through
        // onKnowMoreClick; a change to one handler should be mirrored in the other.
        if (!TextUtils.isEmpty(campaignObject.getKnowMoreUrl())) {
            knowMoreButton.setVisibility(View.VISIBLE);
            knowMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    campaignEventListener.onKnowMoreClick();
                    String url = campaignObject.getKnowMoreUrl();

                    if (Patterns.WEB_URL.matcher(url).matches()) {
                        Uri uri = Uri.parse(url);
                        if (!url.startsWith("http://") && !url.startsWith("https://")) {
                            uri = Uri.parse("http://" + url);
                        }

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        context.startActivity(intent);
                    } else {
                        if (url != null && url.contains("obledorApp")) {
                            String[] split = url.split("AndroidMenuUrl");
                            if (split.length > 1) {
                                String androidMenuUrl = split[1];
                                String[] split1 = androidMenuUrl.split("&");
                                String realAndroidMenuUrl = split1[0];
                                realAndroidMenuUrl = realAndroidMenuUrl.replace("=", "");

                                if (!ApplicationPageTag.isUnknown(realAndroidMenuUrl) && MobileApplicationClass.getInstance().getTopActivity() instanceof NewBaseActivity) {
                                    NewBaseActivity activity = (NewBaseActivity) MobileApplicationClass.getInstance().getTopActivity();
                                    ApplicationPageTag tag = ApplicationPageTag.fromString(realAndroidMenuUrl);
                                    if (ApplicationPageManager.existApplicationPage(tag)) {
                                        activity.goToFragment(tag);
                                    }
                                }
                            }
                        }
                    }
                }
            });
        } else {
            knowMoreButton.setVisibility(View.GONE);
        }

        // Checked after both buttons are set up, so the row is hidden only when neither button
        // ended up visible.
        if (knowMoreButton.getVisibility() != View.VISIBLE && ctaButton.getVisibility() != View.VISIBLE) {
            buttonContainerLL.setVisibility(View.GONE);
        } else {
            buttonContainerLL.setVisibility(View.VISIBLE);
        }
    }
}
