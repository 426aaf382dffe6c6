/*
 * Shows a banner campaign for one screen position and reports the outcome to an optional host
 * listener. newInstance stores the position in the arguments. onCreateView reads it back, builds
 * the click listener and asks contentGroupPresenter for the FORYOU content group.
 * onGetContentGroupSuccess parses that group into campaign objects and builds the view as a
 * carousel. onGetCampaignsSuccess builds the view from a campaign-content response and keeps the
 * campaignContent that click responses are posted against. createUI picks the view adapter and
 * expand direction from the position and wires the dismiss button.
 */
package ca.com.melvono.celero.newbase.components.campaigns.banner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.components.campaigns.CampaignEventListener;
import ca.com.melvono.celero.newbase.components.campaigns.CampaignMediaType;
import ca.com.melvono.celero.newbase.components.campaigns.CampaignPosition;
import ca.com.melvono.celero.newbase.components.campaigns.CampaignResponseType;
import ca.com.melvono.celero.newbase.components.campaigns.CampaignUtils;
import ca.com.melvono.celero.newbase.components.campaigns.CampaignViewAdapter;
import ca.com.melvono.celero.newbase.components.expandableLayout.ExpandableLayout;
import ca.com.melvono.celero.newbase.objects.CampaignObject;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.presenters.campaigns.CampaignEventsPresenter;
import com.obledor.android.core.features.presenters.campaigns.CampaignsPresenter;
import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.campaigns.CampaignEventsView;
import com.obledor.android.core.features.views.campaigns.CampaignsView;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.input.campaigns.GetCampaignsContentInput;
import com.obledor.android.core.model.input.campaigns.SetCampaignResponseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.output.campaigns.CampaignContent;
import com.obledor.android.core.model.output.campaigns.CampaignEventResponseCodesOutput;
import com.obledor.android.core.model.output.campaigns.CampaignEventsResponseTypesOutput;
import com.obledor.android.core.model.output.campaigns.GetCampaignContentOutput;
import com.obledor.android.core.model.output.campaigns.GetCampaignPositionsOutput;
import com.obledor.android.core.model.output.campaigns.SetCampaignResponseOutput;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;


public class BannerCampaignFragment extends NewBaseFragment implements CampaignsView, CampaignEventsView, ContentGroupView {
    private static final String BANNER_CAMPAIGN_POSITION = "BANNER_CAMPAIGN_POSITION";

    @InjectPresenter
    CampaignsPresenter campaignsPresenter;
    @InjectPresenter
    CampaignEventsPresenter campaignEventsPresenter;
    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;

    /**
     * Optional host callback; every notification below checks it for null, so a fragment with no
     * listener simply skips the reports.
     */
    private CampaignsListener campaignsListener;

    /**
     * Built from the class hash code, so every instance of this fragment in a process sends the
     * same tag with each presenter input.
     */
    private static final Integer COMPONENT_TAG = BannerCampaignFragment.class.hashCode();

    private CampaignContent campaignContent;
    /**
     * Created in onCreateView and handed by createUI to the view adapters and the dismiss handler,
     * so createUI relies on onCreateView having run first.
     */
    CampaignEventListener campaignEventListener;

    private ExpandableLayout expandableLayout;
    private RelativeLayout containerView;
    private View dismissButton;

    /**
     * Kept as the default when the fragment has no arguments; otherwise onCreateView replaces it.
     */
    private CampaignPosition campaignPosition = CampaignPosition.PRE_LOGIN;
    /**
     * Serves TRANSACTION_CONCLUSION and every dashboard and products position; only PRE_LOGIN uses
     * the pre-login adapter.
     */
    private CampaignViewAdapter dashboardCampaignViewAdapter = new GeneralCampaignViewAdapter();
    private CampaignViewAdapter preLoginCampaignViewAdapter = new PreLoginCampaignViewAdapter();

    /**
     * Stores the position as a Serializable argument, which Android keeps with the fragment, so
     * onCreateView can read it back after the fragment is recreated.
     */
    public static BannerCampaignFragment newInstance(CampaignPosition campaignPosition) {
        BannerCampaignFragment fragment = new BannerCampaignFragment();

        Bundle arguments = new Bundle();
        arguments.putSerializable(BANNER_CAMPAIGN_POSITION, campaignPosition);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        containerView = (RelativeLayout) inflater.inflate(R.layout.fragment_banner_campaigns_container, container, false);
        expandableLayout = containerView.findViewById(R.id.expandable_card);

        if (getArguments() != null) {
            campaignPosition = (CampaignPosition) getArguments().getSerializable(BANNER_CAMPAIGN_POSITION);
        }

        // All three click callbacks post the same CLICK response, and each returns early while
        // campaignContent is null. onDismiss does nothing, so dismissing only collapses the
        // layout.
        campaignEventListener = new CampaignEventListener() {

            @Override
            public void onKnowMoreClick() {
                if (campaignContent == null) {
                    return;
                }
                campaignEventsPresenter.setCampaignResponse(getCampaignResponseInput(CampaignResponseType.CLICK.getKey()));
            }

            @Override
            public void onCtaClick() {
                if (campaignContent == null) {
                    return;
                }
                campaignEventsPresenter.setCampaignResponse(getCampaignResponseInput(CampaignResponseType.CLICK.getKey()));
            }

            @Override
            public void onBannerClick() {
                if (campaignContent == null) {
                    return;
                }
                campaignEventsPresenter.setCampaignResponse(getCampaignResponseInput(CampaignResponseType.CLICK.getKey()));
            }

            @Override
            public void onDismiss() {
            }
        };

        // Runs on every view creation; the success and failure handlers for this request use the
        // views assigned above.
        getLoginFilteredByActiveCampaigns();

        return containerView;
    }

    private void getCampaigns() {
        ArrayList<Integer> positions = new ArrayList<>();
        positions.add(campaignPosition.getPosition());
        // Sends a one-element position list built from campaignPosition together with the fragment
        // tag, leaving the other input fields null.
        GetCampaignsContentInput getCampaignsContentInput = new GetCampaignsContentInput(COMPONENT_TAG, null, null, positions, null);
        campaignsPresenter.getCampaignsContent(getCampaignsContentInput);
    }

    private void getLoginFilteredByActiveCampaigns() {
        // Requests the FORYOU content group under this fragment's tag; onGetContentGroupSuccess
        // turns its content into carousel items.
        contentGroupPresenter.getContentGroup(UmbracoUtils.createGroupContentInput(COMPONENT_TAG, UmbracoEnum.FORYOU));
    }


    /**
     * campaignContent is set only in onGetCampaignsSuccess. A click that arrives before that sends
     * no response, so this is not called.
     */
    private SetCampaignResponseInput getCampaignResponseInput(Integer responseId) {
        // The position code comes from campaignPosition and the content key from campaignContent;
        // every shown caller passes the CLICK key as responseId.
        return new SetCampaignResponseInput(COMPONENT_TAG, null, null, campaignPosition.getPosition(), campaignContent.getContentKey(), responseId, null);
    }

    /**
     * Builds the banner for the given position and opens the expandable layout. PRE_LOGIN and
     * TRANSACTION_CONCLUSION use direction 1, and the dashboard and products positions use
     * direction 0. Any other position builds nothing but still configures the dismiss button.
     */
    private void createUI(CampaignPosition campaignPosition, List<CampaignObject> campaignObjectList, CampaignMediaType campaignMediaType) {
        switch (campaignPosition) {
            case PRE_LOGIN:
                expandableLayout.setDirection(1);
                // The adapter fills expandableLayout before expand() is called, so the layout
                // opens on content that is already built.
                preLoginCampaignViewAdapter.createCampaignView(campaignMediaType, this, expandableLayout, campaignObjectList, campaignEventListener);
                expandableLayout.expand();
                break;

            case TRANSACTION_CONCLUSION:
                expandableLayout.setDirection(1);
                dashboardCampaignViewAdapter.createCampaignView(campaignMediaType, this, expandableLayout, campaignObjectList, campaignEventListener);
                expandableLayout.expand();
                break;

            case DASHBOARD_TOP:
            case DASHBOARD_BOTTOM:
            case PRODUCTS_TOP:
            case PRODUCTS_BOTTOM:
                expandableLayout.setDirection(0);
                dashboardCampaignViewAdapter.createCampaignView(campaignMediaType, this, expandableLayout, campaignObjectList, campaignEventListener);
                expandableLayout.expand();
                break;

            default:
                break;
        }


        // Looked up after the adapter has run, so a dismiss view that the adapter placed inside
        // the container can be found; when there is none, the button setup is skipped.
        dismissButton = containerView.findViewById(R.id.campaign_dismiss_iv);
        if (dismissButton != null) {
            // Pre-login banners cannot be dismissed; every other position shows the button.
            dismissButton.setVisibility(campaignPosition == CampaignPosition.PRE_LOGIN ? View.GONE : View.VISIBLE);
        }

        if (dismissButton != null) {
            dismissButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collapses first and then calls onDismiss, which is empty in the listener
                    // built here.
                    expandableLayout.collapse();
                    campaignEventListener.onDismiss();
                }
            });
        }
    }

    public void setCampaignsListener(CampaignsListener campaignListener) {
        this.campaignsListener = campaignListener;
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup) {
        // A null response, a null result or an empty content list is reported as a failure with no
        // message and no error object.
        if (responseContentGroup == null || responseContentGroup.getResult() == null || CollectionUtils.isEmpty(responseContentGroup.getResult().getContent())) {
            if (campaignsListener != null) {
                campaignsListener.onGetCampaignsWithFailure(null, null);
            }
            return;
        }

        // The parsed list can still come back empty, and that case is also reported as a failure.
        List<CampaignObject> campaignObjectList = CampaignUtils.parseForYouCampaignWithContent(responseContentGroup.getResult().getContent());

        if (CollectionUtils.isNotEmpty(campaignObjectList)) {
            // Content-group items are always shown as a carousel, whatever their kind, and this
            // path leaves campaignContent untouched.
            createUI(campaignPosition, campaignObjectList, CampaignMediaType.CAROUSEL);

            if (campaignsListener != null) {
                campaignsListener.onGetCampaignsWithSuccess();
            }
        } else {
            if (campaignsListener != null) {
                campaignsListener.onGetCampaignsWithFailure(null, null);
            }
        }
    }

    @Override
    public void onGetContentGroupFailed(String errorMessage, ErrorObj errorObj) {
        if (campaignsListener != null) {
            campaignsListener.onGetCampaignsWithFailure(errorMessage, errorObj);
        }
    }


    /**
     * Response posting and the response-code, response-type and position lookups are not acted on;
     * these empty handlers only satisfy the view interfaces.
     */
    @Override
    public void onSetCampaignResponseSuccess(SetCampaignResponseOutput setCampaignResponseOutput) {

    }

    @Override
    public void onSetCampaignResponseFailed(String errorMessage, ErrorObj errorObj) {
    }

    @Override
    public void onGetResponseCodesSuccess(CampaignEventResponseCodesOutput campaignEventResponseCodesOutput) {
    }

    @Override
    public void onGetResponseCodesFailed(String errorMessage, ErrorObj errorObj) {
    }

    @Override
    public void onGetResponseTypesSuccess(CampaignEventsResponseTypesOutput campaignEventsResponseTypesOutput) {
    }

    @Override
    public void onGetResponseTypesFailed(String errorMessage, ErrorObj errorObj) {
    }

    @Override
    public void onGetCampaignPositionsSuccess(GetCampaignPositionsOutput getCampaignPositionsOutput) {
    }

    @Override
    public void onGetCampaignPositionsFailed(String errorMessage, ErrorObj errorObj) {
    }

    @Override
    public void onGetCampaignsSuccess(GetCampaignContentOutput getCampaignContentOutput) {
        // Only the first campaign is used, and it is stored before any check, so clicks report
        // against it from here on.
        campaignContent = getCampaignContentOutput.getCampaignsList().get(0);
        List<CampaignObject> campaignObjectList = new ArrayList<>();

        CampaignMediaType campaignMediaType = CampaignMediaType.fromCode(campaignContent.getMediaTypeCode());

        // With no image data the method returns before any UI is built and without telling the
        // host listener either way.
        if (campaignContent.getImageDataList().size() < 1) {
            return;
        }

        // Carousel content may yield several objects, while the other three types each add a
        // single object; a media type outside these four leaves the list empty.
        switch (campaignMediaType) {
            case CAROUSEL:
                campaignObjectList = CampaignUtils.parseCarouselCampaign(campaignContent);
                break;
            case CUSTOM_MEDIA:
                CampaignObject campaignObjectCustom = CampaignUtils.parseCustomCampaign(campaignContent);
                campaignObjectList.add(campaignObjectCustom);
                break;
            case IMAGE:
                CampaignObject campaignObjectImage = CampaignUtils.parseImageCampaign(campaignContent);
                campaignObjectList.add(campaignObjectImage);
                break;
            case TEXT:
                CampaignObject campaignObjectText = CampaignUtils.parseTextCampaign(campaignContent);
                campaignObjectList.add(campaignObjectText);
                break;
        }

        if (!campaignObjectList.isEmpty()) {
            createUI(campaignPosition, campaignObjectList, campaignMediaType);
        }

        // Success is reported even when the list was empty and nothing was drawn.
        if (campaignsListener != null) {
            campaignsListener.onGetCampaignsWithSuccess();
        }
    }

    @Override
    public void onGetCampaignsFailed(String errorMessage, ErrorObj errorObj) {
        if (campaignsListener != null) {
            campaignsListener.onGetCampaignsWithFailure(errorMessage, errorObj);
        }
    }

    /**
     * Callbacks to the host. The failure arguments are null when a request succeeded but produced
     * nothing to show, and they carry the presenter's message and error when a request fails.
     */
    public interface CampaignsListener {
        void onGetCampaignsWithSuccess();

        void onGetCampaignsWithFailure(String errorMessage, ErrorObj errorObj);
    }
}
