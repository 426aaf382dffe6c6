/*
 * Shows a self-scrolling carousel of marketing content, with a row of dots marking the current
 * page. Once the activity exists, onActivityCreated fills the pager with a built-in list, then
 * asks the injected ContentGroupPresenter for MARKETING content. The presenter answers through
 * onGetContentGroupSuccess or onGetContentGroupFailed. Each success rebuilds the adapter, the dots
 * and the page listener from the returned list, or from the built-in list if the returned one is
 * empty. rootView, set in onCreateView, must exist before any of this runs.
 */
package ca.com.melvono.celero.pbc.campaigns;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.SliderCampaignPagerAdapter;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.UnitConverterClass;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

import java.util.ArrayList;

import moxy.presenter.InjectPresenter;

public class SliderCampaignFragment extends NewBaseFragment implements ContentGroupView {

    private static final String TAG = "SliderCampaignFragment";
    /**
     * Class.hashCode is the identity hash of the Class object, so this tag stays the same for the
     * whole process but may differ between runs.
     */
    private static final Integer COMPONENT_TAG = SliderCampaignFragment.class.hashCode();
    private static final int INITIAL_DELAY_DURATION = 1000;
    private static final int SCROLL_DURATION = 5000;

    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;

    private AutoScrollViewPager autoScrollViewPager;
    private SliderCampaignPagerAdapter loginCampaignsPagerAdapter;
    private View rootView;


    /**
     * Builds three entries from string resources, each with the same fixed link and nulls in the
     * other fields. It reads resources through the application singleton, so it does not need this
     * fragment to be attached.
     */
    public static ArrayList<ResponseContent.ResponseContentResult> getDummyCampaigns() {
        ArrayList<ResponseContent.ResponseContentResult> responseContent = new ArrayList<>();
        responseContent.add(new ResponseContent.ResponseContentResult(null, "http://www.campaign.example", null, null, MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.dummy_campaing_title_1), MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.dummy_campaing_description_1), null, null));
        responseContent.add(new ResponseContent.ResponseContentResult(null, "http://www.campaign.example", null, null, MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.dummy_campaing_title_2), MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.dummy_campaing_description_2), null, null));
        responseContent.add(new ResponseContent.ResponseContentResult(null, "http://www.campaign.example", null, null, MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.dummy_campaing_title_2), MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.dummy_campaing_description_2), null, null));
        return responseContent;
    }

    /**
     * Requests MARKETING content tagged with COMPONENT_TAG. The answer arrives later through one
     * of the ContentGroupView callbacks below.
     */
    private void getLoginFilteredByActiveCampaigns() {
        contentGroupPresenter.getContentGroup(UmbracoUtils.createGroupContentInput(COMPONENT_TAG, UmbracoEnum.MARKETING));
    }

    public SliderCampaignFragment() {}

    /**
     * Sets an empty arguments Bundle, since nothing in this fragment reads arguments.
     */
    public static SliderCampaignFragment newInstance() {
        SliderCampaignFragment fragment = new SliderCampaignFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Rebuilds the carousel from scratch on each call. It runs once with null from
     * onActivityCreated and again on each successful response.
     */
    private void setSliderAdapter(ResponseContentGroup responseContentGroup) {
        autoScrollViewPager = rootView.findViewById(R.id.auto_scroll_view_pager);

        // Fall back to the dummy campaigns when the server returned no content
        final ArrayList<ResponseContent.ResponseContentResult> campaignsList;
        if (responseContentGroup != null && responseContentGroup.getResult() != null && responseContentGroup.getResult().getContent() != null &&
                responseContentGroup.getResult().getContent().size() != 0) {
            // The old adapter is cleared before it is replaced below; the fallback branch does the
            // same.
            if (loginCampaignsPagerAdapter != null) {
                loginCampaignsPagerAdapter.clear();
            }
            campaignsList = responseContentGroup.getResult().getContent();
        } else {
            if (loginCampaignsPagerAdapter != null) {
                loginCampaignsPagerAdapter.clear();
            }
            campaignsList = getDummyCampaigns();
        }
        // A new adapter is made even when one exists, so the pager always shows exactly
        // campaignsList.
        loginCampaignsPagerAdapter = new SliderCampaignPagerAdapter(getActivity(), campaignsList);
        autoScrollViewPager.setAdapter(loginCampaignsPagerAdapter);
        // Pages turn every 5000 ms, and the first turn comes 1000 ms after auto-scroll starts.
        autoScrollViewPager.setInterval(SCROLL_DURATION);
        autoScrollViewPager.startAutoScroll(INITIAL_DELAY_DURATION);

        // removeAllViews drops the dots from an earlier call so the count matches the new list.
        // For example, 3 built-in entries followed by 5 fetched ones gives 5 dots, not 8.
        final LinearLayout contentCounterLayout = rootView.findViewById(R.id.content_counter_ll);
        contentCounterLayout.removeAllViews();
        final ArrayList<ImageView> contentCounterViewArrayList = new ArrayList<>();
        ImageView imageView;
        // Makes one dot per campaign, each with a 10 dp right margin. Only index 0 starts
        // selected, matching the pager's first page.
        for (int i = 0; i < campaignsList.size(); i++) {
            imageView = new ImageView(getActivity());
            imageView.setBackgroundResource(R.drawable.pre_login_campaign_circle_shape);
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.pre_login_campaign_circle_selected_shape);
            }
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, UnitConverterClass.convertDpToPx(10, getActivity()), 0);
            imageView.setLayoutParams(layoutParams);
            contentCounterViewArrayList.add(imageView);
            contentCounterLayout.addView(imageView);
        }

        // setOnPageChangeListener keeps a single listener, so this one, bound to the current list
        // and dots, replaces the one from any earlier call.
        autoScrollViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // ignored
            }

            @Override
            public void onPageSelected(int selectedItemPosition) {
                if (campaignsList != null && campaignsList.size() > 0) {
                    // Maps the pager position onto a list index. For example, with 3 campaigns,
                    // position 4 lights dot 1. The size check above rules out a division by zero.
                    final int position = selectedItemPosition % campaignsList.size();
                    for (int i = 0; i < contentCounterViewArrayList.size(); i++) {
                        contentCounterViewArrayList.get(i).setBackgroundResource(i == position ? R.drawable.pre_login_campaign_circle_selected_shape : R.drawable.pre_login_campaign_circle_shape);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // ignored
            }
        });
    }

    /**
     * This screen shows no progress indicator for the request, so both loading hooks do nothing.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps this fragment instance, and so its fields, across configuration changes.
        // onActivityCreated still runs again after a rebuild, so the carousel is refilled and
        // content is requested anew.
        this.setRetainInstance(true);
        // Shows the built-in list at once, so the carousel has content while the request is
        // pending or if it fails.
        setSliderAdapter(null);
        getLoginFilteredByActiveCampaigns();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stored because setSliderAdapter looks up the pager and the dot row inside it. Passing
        // false leaves adding the view to the container to the fragment manager.
        rootView = inflater.inflate(R.layout.fragment_slider_campaign, container, false);
        return rootView;
    }

    /**
     * A failure is only logged, and the carousel keeps whatever list it already shows.
     */
    @Override
    public void onGetContentGroupFailed(String message, ErrorObj error) {
        timber.log.Timber.d("onGetContentGroupFailed");
    }

    /**
     * A response with no usable content still goes to setSliderAdapter, which then falls back to
     * the built-in list.
     */
    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup response) {
        timber.log.Timber.d("onGetContentGroupSuccess");
        setSliderAdapter(response);
    }

}
