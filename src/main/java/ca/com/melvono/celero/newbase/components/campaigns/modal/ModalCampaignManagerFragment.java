/*
 * Loads the campaign for one pop-up position and, if it can be turned into a displayable object,
 * opens it as a child dialog. Clicks in that dialog are reported back as CLICK responses. Control
 * runs from onCreateView to getCampaigns and campaignsPresenter, then back through
 * onGetCampaignsSuccess to showModal. The listener built there later drives
 * campaignEventsPresenter. campaignContent is set on success and read by every response, so
 * responses depend on a campaign having been shown first. The other view callbacks are overrides
 * that do nothing.
 */
package ca.com.melvono.celero.newbase.components.campaigns.modal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.components.campaigns.CampaignEventListener;
import ca.com.melvono.celero.newbase.components.campaigns.CampaignMediaType;
import ca.com.melvono.celero.newbase.components.campaigns.CampaignPosition;
import ca.com.melvono.celero.newbase.components.campaigns.CampaignResponseType;
import ca.com.melvono.celero.newbase.components.campaigns.CampaignUtils;
import ca.com.melvono.celero.newbase.objects.CampaignObject;
import ca.com.melvono.celero.utils.CollectionUtils;

import com.obledor.android.core.features.presenters.campaigns.CampaignEventsPresenter;
import com.obledor.android.core.features.presenters.campaigns.CampaignsPresenter;
import com.obledor.android.core.features.views.campaigns.CampaignEventsView;
import com.obledor.android.core.features.views.campaigns.CampaignsView;
import com.obledor.android.core.model.input.campaigns.GetCampaignsContentInput;
import com.obledor.android.core.model.input.campaigns.SetCampaignResponseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.campaigns.CampaignContent;
import com.obledor.android.core.model.output.campaigns.CampaignEventResponseCodesOutput;
import com.obledor.android.core.model.output.campaigns.CampaignEventsResponseTypesOutput;
import com.obledor.android.core.model.output.campaigns.GetCampaignContentOutput;
import com.obledor.android.core.model.output.campaigns.GetCampaignPositionsOutput;
import com.obledor.android.core.model.output.campaigns.SetCampaignResponseOutput;

import java.util.ArrayList;

import moxy.presenter.InjectPresenter;

/**
 * Asks for the campaign of a pop-up position (pre-login or dashboard) and shows it in a
 * ModalCampaignsDialog; clicks on the modal are sent to the server as campaign responses. The
 * fragment itself has no visible content.
 */
public class ModalCampaignManagerFragment extends NewBaseFragment implements CampaignsView, CampaignEventsView {
    /**
     * Argument key under which newInstance stores the serialized CampaignPosition.
     */
    private static final String MODAL_CAMPAIGN_POSITION = "MODAL_CAMPAIGN_POSITION";

    /**
     * Tag sent with every request from this fragment. The class hash code is the same for all
     * instances in the process.
     */
    private static final Integer COMPONENT_TAG = ModalCampaignManagerFragment.class.hashCode();

    /**
     * Both fields are filled by the generated presenters binder, which assigns them directly.
     */
    @InjectPresenter
    CampaignsPresenter campaignsPresenter;
    @InjectPresenter
    CampaignEventsPresenter campaignEventsPresenter;

    /**
     * Kept when no position argument was given.
     */
    private CampaignPosition campaignPosition = CampaignPosition.DASHBOARD_POPUP;
    /**
     * The campaign currently shown; its content key goes into every response.
     */
    private CampaignContent campaignContent;

    public static ModalCampaignManagerFragment newInstance(CampaignPosition campaignPosition) {
        ModalCampaignManagerFragment fragment = new ModalCampaignManagerFragment();

        Bundle arguments = new Bundle();
        // Stored in the arguments so the position survives recreation of the fragment.
        arguments.putSerializable(MODAL_CAMPAIGN_POSITION, campaignPosition);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A missing argument bundle or a null value keeps the dashboard default.
        if (getArguments() != null && getArguments().getSerializable(MODAL_CAMPAIGN_POSITION) != null) {
            campaignPosition = (CampaignPosition) getArguments().getSerializable(MODAL_CAMPAIGN_POSITION);
        }
        // The modal is asked for once; a recreated fragment does not show it again.
        if (savedInstanceState == null) {
            getCampaigns();
        }
        // A bare frame so the fragment has a view; the campaign itself appears in a separate
        // dialog.
        return new FrameLayout(inflater.getContext());
    }

    private void getCampaigns() {
        ArrayList<Integer> positions = new ArrayList<>();
        // Requests exactly one position, the one this fragment was created for.
        positions.add(campaignPosition.getPosition());
        campaignsPresenter.getCampaignsContent(new GetCampaignsContentInput(COMPONENT_TAG, null, null, positions, null));
    }

    private SetCampaignResponseInput getCampaignResponseInput(Integer responseId) {
        // Reads campaignContent, so it must only run after onGetCampaignsSuccess has set it. Each
        // response carries the position, the content key and the response id.
        return new SetCampaignResponseInput(COMPONENT_TAG, null, null, campaignPosition.getPosition(), campaignContent.getContentKey(), responseId, null);
    }

    private void showModal(CampaignObject campaignObject, CampaignMediaType campaignMediaType) {
        // Dismissing sends nothing. Banner, know-more and call-to-action clicks all send the same
        // CLICK key (1).
        CampaignEventListener campaignEventListener = new CampaignEventListener() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void onBannerClick() {
                campaignEventsPresenter.setCampaignResponse(getCampaignResponseInput(CampaignResponseType.CLICK.getKey()));
            }

            @Override
            public void onKnowMoreClick() {
                campaignEventsPresenter.setCampaignResponse(getCampaignResponseInput(CampaignResponseType.CLICK.getKey()));
            }

            @Override
            public void onCtaClick() {
                campaignEventsPresenter.setCampaignResponse(getCampaignResponseInput(CampaignResponseType.CLICK.getKey()));
            }
        };
        // isAdded is checked first because a reply can arrive after the fragment is removed, when
        // the child fragment manager is unavailable. Showing a dialog after state was saved would
        // throw, so the modal is dropped rather than shown late.
        if (isAdded() && !getChildFragmentManager().isStateSaved()) {
            ModalCampaignsDialog.newInstance(campaignObject, campaignMediaType, campaignEventListener)
                    .show(getChildFragmentManager(), ModalCampaignsDialog.TAG);
        }
    }

    @Override
    public void onGetCampaignsSuccess(GetCampaignContentOutput getCampaignContentOutput) {
        // A null output or an empty list means no campaign for this position, and nothing is
        // shown.
        if (getCampaignContentOutput == null || CollectionUtils.isEmpty(getCampaignContentOutput.getCampaignsList())) {
            return;
        }
        // Only the first campaign of the position is shown.
        campaignContent = getCampaignContentOutput.getCampaignsList().get(0);
        // The media type both picks the parser below and is passed on to the dialog.
        CampaignMediaType campaignMediaType = CampaignMediaType.fromCode(campaignContent.getMediaTypeCode());

        CampaignObject campaignObject = null;
        switch (campaignMediaType) {
            // Video is parsed without any check, while image and custom media need at least one
            // entry in the image list.
            case VIDEO:
                campaignObject = CampaignUtils.parseVideoCampaign(campaignContent);
                break;
            case IMAGE:
                if (CollectionUtils.isNotEmpty(campaignContent.getImageDataList())) {
                    campaignObject = CampaignUtils.parseImageCampaign(campaignContent);
                }
                break;
            case CUSTOM_MEDIA:
                if (CollectionUtils.isNotEmpty(campaignContent.getImageDataList())) {
                    campaignObject = CampaignUtils.parseCustomCampaign(campaignContent);
                }
                break;
            default:
                break;
        }

        // campaignObject stays null when the type has no parser here or the image list is empty,
        // and then no modal opens.
        if (campaignObject != null) {
            showModal(campaignObject, campaignMediaType);
        }
    }

    /**
     * A failed load is ignored: no modal and no error message appear.
     */
    @Override
    public void onGetCampaignsFailed(String errorMessage, ErrorObj errorObj) {
    }

    @Override
    public void onGetCampaignPositionsSuccess(GetCampaignPositionsOutput getCampaignPositionsOutput) {
    }

    @Override
    public void onGetCampaignPositionsFailed(String errorMessage, ErrorObj errorObj) {
    }

    /**
     * The outcome of a sent response is not acted on; the dialog stays as it is.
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
}
