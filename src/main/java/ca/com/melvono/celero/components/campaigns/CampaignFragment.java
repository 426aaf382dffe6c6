/*
 * Shows one campaign item fetched by content module and key. The pair arrives as fragment
 * arguments, the view opens on a loading panel, and the injected ContentPresenter is asked for the
 * content as soon as the view is built. The fragment acts as the presenter's ContentView, so
 * results come back through showLoading, onGetContentSuccess and onGetContentFailed, which switch
 * between the loading/error panel and the campaign layout. A failed request sets a flag so that
 * tapping the panel retries with the stored module and key. The title, description, optional link
 * handling and a large image are filled in from the result.
 */
package ca.com.melvono.celero.components.campaigns;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.glide.EbkGlideData;
import ca.com.melvono.celero.utils.glide.EbkGlideHelper;

import com.obledor.android.core.features.presenters.contents.ContentPresenter;
import com.obledor.android.core.features.views.contents.ContentView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;

import moxy.presenter.InjectPresenter;

public class CampaignFragment extends NewBaseFragment implements ContentView{

    /**
     * These argument keys are written by newInstance and read back in onCreate, so the two must
     * match.
     */
    private static final String CONTENT_MODULE_TAG = "CONTENT_MODULE_TAG";
    private static final String CONTENT_KEY_TAG = "CONTENT_KEY_TAG";

    /**
     * Hash of the Class object, fixed for the run and shared by every instance. It is passed to
     * each content request as the component tag.
     */
    private static final Integer COMPONENT_TAG = CampaignFragment.class.hashCode();

    /**
     * Assigned through CampaignFragment$$PresentersBinder, which writes a new ContentPresenter
     * into this field.
     */
    @InjectPresenter
    ContentPresenter contentPresenter;

    private View rootView;
    private String contentModule;
    private String contentKey;
    /**
     * Set only by onGetContentFailed and cleared by a successful result. While it is false, the
     * retry tap does nothing.
     */
    private boolean errorLoadingContent = false;

    private View campaignLayoutRl;
    private View campaignLoadingErrorLayoutLl;
    private TextView campaignLoadingErrorTv;
    private TextView campaignTitleTv;
    private TextView campaignSubtitleTv;
    private TextView campaignDescriptionTv;
    private ImageView campaignImageIv;


    public CampaignFragment() {
        // Required empty public constructor
    }

    /**
     * contentName is stored under the key tag and read back as contentKey.
     */
    public static CampaignFragment newInstance(String contentModule, String contentName) {
        CampaignFragment fragment = new CampaignFragment();
        Bundle args = new Bundle();
        args.putString(CONTENT_MODULE_TAG, contentModule);
        args.putString(CONTENT_KEY_TAG, contentName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both values stay null, so getCampaignContent sends no request and the
        // loading text stays on screen.
        if (getArguments() != null) {
            contentModule = getArguments().getString(CONTENT_MODULE_TAG);
            contentKey = getArguments().getString(CONTENT_KEY_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.campaign_fragment, container, false);
        // Views must be bound before the request is sent, because the presenter callbacks write to
        // them.
        initLayoutUI();
        getCampaignContent(contentModule, contentKey);
        return rootView;
    }

    /**
     * inits the layout views
     */
    private void initLayoutUI(){
        campaignLayoutRl = rootView.findViewById(R.id.campaign_layout_rl);
        // The content starts hidden and the loading/error panel starts visible; the panel also
        // serves as the retry target.
        campaignLayoutRl.setVisibility(View.GONE);
        campaignLoadingErrorLayoutLl = rootView.findViewById(R.id.campaign_loading_error_layout_ll);
        campaignLoadingErrorLayoutLl.setVisibility(View.VISIBLE);
        campaignLoadingErrorLayoutLl.setOnClickListener(campaignErrorTapRetry);
        campaignLoadingErrorTv = rootView.findViewById(R.id.campaign_loading_error_tv);
        campaignLoadingErrorTv.setText(getString(R.string.content_loading));
        campaignTitleTv = rootView.findViewById(R.id.campaign_title_tv);
        campaignSubtitleTv = rootView.findViewById(R.id.campaign_subtitle_tv);
        campaignDescriptionTv = rootView.findViewById(R.id.campaign_description_tv);
        campaignImageIv = rootView.findViewById(R.id.campaign_image_iv);
    }

    /**
     * requests the campaign content for the given module and key
     */
    private void getCampaignContent(String module, String key){
        // Both parts are needed; if either is null the call does nothing.
        if(module != null && key != null){
            this.contentModule = module;
            this.contentKey = key;
            contentPresenter.getContent(UmbracoUtils.createContentInput(COMPONENT_TAG, module, key));
        }
    }

    /**
     * error retry button click listener
     */
    private final View.OnClickListener campaignErrorTapRetry = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Taps during the first load or after a success are ignored; only a recorded failure
            // starts a new request.
            if(errorLoadingContent){
                getCampaignContent(contentModule, contentKey);
            }
        }
    };

    @Override
    public void showLoading() {
        // Replaces any error text on the panel with the loading message.
        campaignLoadingErrorTv.setText(getString(R.string.content_loading));
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onGetContentSuccess(ResponseContent result) {
        // A success with no result body shows the error text but leaves the panels and the error
        // flag unchanged.
        if(result.getResult() != null){
            errorLoadingContent = false;
            campaignTitleTv.setText(result.getResult().getTitle());
            // INVISIBLE rather than GONE keeps the subtitle's space in the layout.
            campaignSubtitleTv.setVisibility(View.INVISIBLE);
            campaignDescriptionTv.setText(result.getResult().getDescription());
            // Link handling is attached only when the description contains links; otherwise null
            // clears any method set by an earlier result.
            campaignDescriptionTv.setMovementMethod(FormatterUtils.hasLinksInString(campaignDescriptionTv.getText()) ? LinkMovementMethod.getInstance() : null);
            // The image is loaded only when the content image and its URL are present.
            String largeImageURL = result.getResult().getContentImage() != null && result.getResult().getContentImage().getUrl() != null ? result.getResult().getContentImage().getUrl().getLarge() : null;
            // Without a large image URL, the image view keeps whatever it already shows.
            if(largeImageURL != null){
                EbkGlideHelper.loadImageFromUrl(new EbkGlideData(largeImageURL,campaignImageIv));
            }
            // The panels are swapped only after every field has been filled.
            campaignLoadingErrorLayoutLl.setVisibility(View.GONE);
            campaignLayoutRl.setVisibility(View.VISIBLE);
        }
        else{
            campaignLoadingErrorTv.setText(getString(R.string.content_error));
        }
    }

    @Override
    public void onGetContentFailed(String errorMessage, ErrorObj error) {
        // Arms the retry tap on the panel.
        errorLoadingContent = true;
        campaignLoadingErrorTv.setText(getString(R.string.content_error));
    }
}
