/*
 * Shows one piece of content, fetched by module, key and page title, as a campaign card with a
 * title, a description and an image. The three identifiers travel from newInstance through the
 * fragment arguments into fields in onCreate. onCreateView then inflates the layout, starts in the
 * loading state and asks the injected ContentPresenter for the content. The presenter answers
 * through the ContentView callbacks: success fills the card and swaps the loading/error panel for
 * it, while failure shows an error text and arms tap-to-retry on that panel. onCreate must run
 * before onCreateView so the identifiers are set when the first request goes out.
 */
package ca.com.melvono.celero.newbase.components.campaigns;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ca.com.melvono.celero.R;

import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.utils.glide.EbkGlideData;
import ca.com.melvono.celero.utils.glide.EbkGlideHelper;

import com.obledor.android.core.features.presenters.contents.ContentPresenter;
import com.obledor.android.core.features.views.contents.ContentView;
import com.obledor.android.core.model.input.contents.ContentInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

public class CampaignFragment
        extends NewBaseFragment
        implements ContentView {

    /**
     * Bundle keys under which newInstance stores the three request identifiers and onCreate reads
     * them back.
     */
    private static final String CONTENT_MODULE_TAG = "CONTENT_MODULE_TAG";
    private static final String CONTENT_KEY_TAG = "CONTENT_KEY_TAG";
    private static final String PAGE_TITLE_TAG = "PAGE_TITLE_TAG";
    // Default contents component id
    private static final Integer COMPONENT_TAG = CampaignFragment.class.hashCode();
    private View rootView;

    @InjectPresenter
    ContentPresenter contentPresenter;

    private View campaignLayoutRl;
    private View campaignLoadingErrorLayoutLl;
    private TextView campaignLoadingErrorTv;
    private String contentModule;
    private String contentKey;
    private String pageTitle;
    /**
     * Set true by onGetContentFailed and false by a successful result. The retry listener
     * refetches only while it is true, so taps during the first load or after success do nothing.
     */
    private boolean errorLoadingContent = false;
    private TextView campaignTitleTv;
    private TextView campaignSubtitleTv;
    private TextView campaignDescriptionTv;
    private ImageView campaignImageIv;

    // On tap listener
    private final View.OnClickListener campaignErrorTapRetry = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reuses the identifiers stored by the last request that passed the null check.
            if (errorLoadingContent) {
                getCampaignContent(contentModule, contentKey, pageTitle);
            }
        }
    };

    /**
     * Stores the identifiers and asks the presenter for content only when all three are non-null.
     * If any is null, for example when the fragment was created without arguments, nothing is
     * requested and the loading text stays on screen. The request is tagged with COMPONENT_TAG,
     * the hash of this class, and leaves the other ContentInput fields null.
     */
    private void getCampaignContent(String contentModule, String contentKey, String pageTitle) {
        if (contentModule != null && contentKey != null && pageTitle != null) {
            this.contentModule = contentModule;
            this.contentKey = contentKey;
            this.pageTitle = pageTitle;
            ContentInput contentInput = new ContentInput(COMPONENT_TAG, null, null, contentModule, contentKey, null, pageTitle);
            contentPresenter.getContent(contentInput);
        }
    }

    /**
     * Puts the view into its initial state: the card is hidden, and the loading/error panel is
     * visible with the loading text and wired to the retry listener. This must run after rootView
     * is inflated and before any presenter callback, since the callbacks use these cached views.
     */
    private void initLayoutUI() {
        // Main layout
        campaignLayoutRl = rootView.findViewById(R.id.campaign_layout_rl);
        campaignLayoutRl.setVisibility(View.GONE);

        // Error/Loading layout
        campaignLoadingErrorLayoutLl = rootView.findViewById(R.id.campaign_loading_error_layout_ll);
        campaignLoadingErrorLayoutLl.setVisibility(View.VISIBLE);
        campaignLoadingErrorLayoutLl.setOnClickListener(campaignErrorTapRetry);
        campaignLoadingErrorTv = rootView.findViewById(R.id.campaign_loading_error_tv);
        campaignLoadingErrorTv.setText(getString(R.string.content_loading));

        // Main layout UI
        campaignTitleTv = rootView.findViewById(R.id.campaign_title_tv);
        campaignSubtitleTv = rootView.findViewById(R.id.campaign_subtitle_tv);
        campaignDescriptionTv = rootView.findViewById(R.id.campaign_description_tv);
        campaignImageIv = rootView.findViewById(R.id.campaign_image_iv);
    }

    /**
     * New instance
     *
     * @param contentKey
     * @return A new instance of fragment CampaignFragment
     */
    public static CampaignFragment newInstance(String contentModule, String contentKey, String pageTitle) {
        // Fragment arguments survive re-creation by the framework, so onCreate reads the
        // identifiers from them each time instead of relying on constructor state.
        CampaignFragment fragment = new CampaignFragment();
        Bundle args = new Bundle();
        args.putString(CONTENT_MODULE_TAG, contentModule);
        args.putString(CONTENT_KEY_TAG, contentKey);
        args.putString(PAGE_TITLE_TAG, pageTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the three fields stay null, and getCampaignContent will then skip the
        // request.
        if (getArguments() != null) {
            contentModule = getArguments().getString(CONTENT_MODULE_TAG);
            contentKey = getArguments().getString(CONTENT_KEY_TAG);
            pageTitle = getArguments().getString(PAGE_TITLE_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        rootView = inflater.inflate(R.layout.campaign_fragment, container, false);
        initLayoutUI();
        // The request goes out on every view creation, so rebuilding the view fetches the content
        // again.
        getCampaignContent(contentModule, contentKey, pageTitle);
        return rootView;
    }

    // *********
    // * MVPP *
    // *********

    @Override
    public void showLoading() {
        // Only the panel text changes here; the visibility of the panel and the card is left as it
        // is.
        campaignLoadingErrorTv.setText(getString(R.string.content_loading));
    }

    /**
     * Nothing to undo here, because onGetContentSuccess hides the panel itself once content
     * arrives.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void onGetContentFailed(String tag, ErrorObj errorObj) {
        // The tag and error details are not used: every failure shows the same text and enables
        // retry on tap.
        errorLoadingContent = true;
        campaignLoadingErrorTv.setText(getString(R.string.content_error));
    }

    @Override
    public void onGetContentSuccess(ResponseContent response) {
        // A response without a result shows the error text but leaves errorLoadingContent as it
        // was. A tap then retries only if an earlier request had failed.
        if (response.getResult() != null) {
            errorLoadingContent = false;
            ResponseContent.ResponseContentResult result = response.getResult();
            campaignTitleTv.setText(result.getTitle());
            // INVISIBLE rather than GONE keeps the subtitle's space in the layout.
            campaignSubtitleTv.setVisibility(View.INVISIBLE);
            campaignDescriptionTv.setText(result.getDescription());
            // When StringUtils2 reports the large-image URL as empty, no Glide load starts and the
            // image view keeps its previous content.
            String imageUrl = result.getContentImage().getUrl().getLarge();
            if (StringUtils2.isNotEmpty(imageUrl)) {
                EbkGlideHelper.loadImageFromUrl(new EbkGlideData(imageUrl, campaignImageIv));
            }
            // The panels are swapped only after the card has been filled, so the card never
            // appears half empty.
            campaignLoadingErrorLayoutLl.setVisibility(View.GONE);
            campaignLayoutRl.setVisibility(View.VISIBLE);
        } else {
            campaignLoadingErrorTv.setText(getString(R.string.content_error));
        }
    }
}
