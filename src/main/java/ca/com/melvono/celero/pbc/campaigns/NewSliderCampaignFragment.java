/*
 * Shows an auto-scrolling campaign slider with one dot tab per page. onCreateView inflates
 * rootView first. onActivityCreated then asks ContentGroupPresenter for a content group, and
 * setSliderAdapter reads views from rootView when the result arrives. On success the slider is
 * built from the returned content, or from three placeholder campaigns when the content is missing
 * or empty. A failure leaves the slider untouched. Loading indicators are forwarded to the host
 * only when it is a LoginActivity.
 */
package ca.com.melvono.celero.pbc.campaigns;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.SliderCampaignPagerAdapter;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.pbc.login.LoginActivity;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import moxy.presenter.InjectPresenter;

public class NewSliderCampaignFragment extends NewBaseFragment implements ContentGroupView {

    /**
     * The class hash serves as the tag sent with every content request from this fragment.
     */
    private static final Integer COMPONENT_TAG = NewSliderCampaignFragment.class.hashCode();
    /**
     * Kept between results so that the previous adapter can be cleared before it is replaced.
     */
    private SliderCampaignPagerAdapter loginCampaignsPagerAdapter;
    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;
    private View rootView;


    /**
     * Builds three entries whose titles and descriptions come from string resources read through
     * the application context.
     */
    public static ArrayList<ResponseContent.ResponseContentResult> getDummyCampaigns() {
        ArrayList<ResponseContent.ResponseContentResult> listDummycampaEmpty = new ArrayList<>();
        listDummycampaEmpty.add(new ResponseContent.ResponseContentResult(null, "http://www.campaigns.example", null, null,
                MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.dummy_campaing_title_1),
                MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.dummy_campaing_description_1),
                null, null)
        );
        listDummycampaEmpty.add(new ResponseContent.ResponseContentResult(null, "http://www.campaigns.example", null, null,
                MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.dummy_campaing_title_2),
                MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.dummy_campaing_description_2),
                null, null)
        );
        listDummycampaEmpty.add(new ResponseContent.ResponseContentResult(null, "http://www.campaigns.example", null, null,
                MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.dummy_campaing_title_2),
                MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.dummy_campaing_description_2),
                null, null)
        );
        return listDummycampaEmpty;
    }

    private void getLoginFilteredByActiveCampaigns() {

        // The request names this fragment's tag and the FORYOU content group. The answer arrives
        // in onGetContentGroupSuccess or onGetContentGroupFailed.
        contentGroupPresenter.getContentGroup(UmbracoUtils.createGroupContentInput(COMPONENT_TAG, UmbracoEnum.FORYOU));
    }

    public static NewSliderCampaignFragment newInstance() {

        Bundle args = new Bundle();

        NewSliderCampaignFragment fragment = new NewSliderCampaignFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs rootView from onCreateView, since both the pager and the tab layout are looked up in
     * it.
     */
    private void setSliderAdapter(ResponseContentGroup sliderCampaignGroup) {

        final AutoScrollViewPager autoScrollViewPager = rootView.findViewById(R.id.auto_scroll_view_pager);

        ArrayList<ResponseContent.ResponseContentResult> campaigns;

        // Without any returned content, placeholder campaigns are shown instead
        if (sliderCampaignGroup == null
                || sliderCampaignGroup.getResult() == null
                || sliderCampaignGroup.getResult().getContent() == null
                || sliderCampaignGroup.getResult().getContent().size() == 0) {

            if (loginCampaignsPagerAdapter != null)
                loginCampaignsPagerAdapter.clear();

            // Placeholders are used only when a successful response has no content, never after a
            // failure.
            campaigns = getDummyCampaigns();
        } else {
            if (loginCampaignsPagerAdapter != null) {
                loginCampaignsPagerAdapter.clear();
            }

            campaigns = sliderCampaignGroup.getResult().getContent();
            // The offscreen limit equals the page count, so every page stays loaded. For example,
            // 5 campaigns give a limit of 5. The placeholder path keeps whatever limit was set
            // before.
            autoScrollViewPager.setOffscreenPageLimit(campaigns.size());
        }

        // A new adapter is created for every result rather than refilling the old one.
        loginCampaignsPagerAdapter = new SliderCampaignPagerAdapter(getActivity(), campaigns);
        autoScrollViewPager.setAdapter(loginCampaignsPagerAdapter);
        autoScrollViewPager.startAutoScroll();

        final TabLayout tabLayout = rootView.findViewById(R.id.new_slider_tab_dots);
        // Old dots are removed first so the dot count always equals the page count. For example,
        // the placeholder path yields 3 dots.
        tabLayout.removeAllTabs();
        for (int i = 0; i < campaigns.size(); i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        // Keeps the selected dot in step with the pager while it scrolls.
        autoScrollViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void hideLoading() {
        // Only a LoginActivity host gets the call. Any other host sees no loading indicator.
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).onHideLoading();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Because the instance is retained, its fields survive a configuration change.
        // onActivityCreated still runs for the new activity, however, so the request on the next
        // line is sent again.
        setRetainInstance(true);
        getLoginFilteredByActiveCampaigns();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_new_slider_campaign, container, false);

        return this.rootView;
    }

    /**
     * Nothing happens on failure: no adapter is set and no placeholders are shown.
     */
    @Override
    public void onGetContentGroupFailed(String message, ErrorObj errorObj) {

    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup response) {
        setSliderAdapter(response);
    }

    @Override
    public void showLoading() {
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).onShowLoading();
        }
    }
}
