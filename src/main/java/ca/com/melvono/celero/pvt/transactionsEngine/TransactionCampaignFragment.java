/*
 * Shows a campaign card whose content comes from a content module and key passed as arguments.
 * onCreateView requests the content through ContentPresenter, and a loading/error panel stays
 * visible until onGetContentSuccess fills in the title, description and image. When the result is
 * empty or the request fails, a key containing "Result_L" or "Result_R" but not "DEFAULT" is
 * replaced by the matching default key and requested again. If that also misses, the panel shows
 * an error text. The errorLoadingContent flag links the two callbacks to the panel's tap-to-retry
 * listener.
 */
package ca.com.melvono.celero.pvt.transactionsEngine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.glide.EbkGlideData;
import ca.com.melvono.celero.utils.glide.EbkGlideHelper;

import com.obledor.android.core.features.presenters.contents.ContentPresenter;
import com.obledor.android.core.features.views.contents.ContentView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;

import moxy.presenter.InjectPresenter;

public class TransactionCampaignFragment extends NewBaseFragment implements ContentView{

    private static final String CONTENT_MODULE_TAG = "CONTENT_MODULE_TAG";
    private static final String CONTENT_KEY_TAG = "CONTENT_KEY_TAG";

    /**
     * Tag passed to createContentInput. It is taken from the class object's hash code, so it is
     * the same for every instance within one process.
     */
    private static final Integer COMPONENT_TAG = TransactionCampaignFragment.class.hashCode();

    private View rootView;
    private View campaignLoadingErrorLayoutLl;
    private TextView campaignLoadingErrorTv;
    private View campaignLayoutLl;
    private ImageView campaignImageIv;
    private TextView campaignTitleTv;
    private TextView campaignDescriptionTv;

    private String contentModule;
    private String contentKey;

    /**
     * Becomes true only once the final error is shown. onClick retries only then, so taps made
     * while a request is pending do nothing.
     */
    private boolean errorLoadingContent = false;



    /**
     * Assigned by TransactionCampaignFragment$$PresentersBinder with a new ContentPresenter.
     */
    @InjectPresenter
    ContentPresenter contentPresenter;

    public static TransactionCampaignFragment newInstance(String contentModule, String contentKey) {
        TransactionCampaignFragment fragment = new TransactionCampaignFragment();
        Bundle args = new Bundle();
        args.putString(CONTENT_MODULE_TAG, contentModule);
        args.putString(CONTENT_KEY_TAG, contentKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the module and key stay null, getCampaignContent sends no request,
        // and the panel keeps showing the loading text.
        if(getArguments() != null){
            contentModule = getArguments().getString(CONTENT_MODULE_TAG);
            contentKey = getArguments().getString(CONTENT_KEY_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.transaction_campaign_fragment, container, false);
        initLayoutUI();

        // The request is sent each time the view is created, so a recreated view fetches its
        // content again.
        getCampaignContent(contentModule, contentKey);

        return rootView;
    }

    /**
     * Initial state: the campaign layout is hidden and the loading/error panel is visible with the
     * loading text and the retry listener attached.
     */
    private void initLayoutUI(){
        campaignLayoutLl = rootView.findViewById(R.id.campaign_layout_ll);
        campaignLayoutLl.setVisibility(View.GONE);

        campaignLoadingErrorLayoutLl = rootView.findViewById(R.id.campaign_loading_error_layout_ll);
        campaignLoadingErrorLayoutLl.setVisibility(View.VISIBLE);
        campaignLoadingErrorLayoutLl.setOnClickListener(campaignErrorTapRetry);

        campaignLoadingErrorTv = rootView.findViewById(R.id.campaign_loading_error_tv);
        campaignLoadingErrorTv.setText(getString(R.string.content_loading));

        campaignTitleTv = rootView.findViewById(R.id.campaign_title_tv);
        campaignDescriptionTv = rootView.findViewById(R.id.campaign_description_tv);
        campaignImageIv = rootView.findViewById(R.id.campaign_image_iv);
    }

    private void getCampaignContent(String contentModule, String contentKey){
        //Get Campaign Content
        if(contentModule != null && contentKey != null) {
            // Only sent when both the module and the key are non-null.
            contentPresenter.getContent(UmbracoUtils.createContentInput(COMPONENT_TAG,
                    contentModule, contentKey));
        }
    }

    /**
     * Retries with the current contentKey. After a fallback that key is already the default one,
     * so a retry asks for the default content.
     */
    private final View.OnClickListener campaignErrorTapRetry = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(errorLoadingContent){
                getCampaignContent(contentModule, contentKey);
            }
        }
    };

    @Override
    public void onGetContentSuccess(ResponseContent responseContent) {
        // A null result is handled like a failure and goes through the same default-key fallback
        // below.
        if(responseContent.getResult() != null) {
            errorLoadingContent = false;

            String title = responseContent.getResult().getTitle();
            campaignTitleTv.setText(title);
            String description = responseContent.getResult().getDescription();
            campaignDescriptionTv.setText(description);
            // The image is loaded only when the content image and its URL are present.
            String imageUrl = responseContent.getResult().getContentImage() != null && responseContent.getResult().getContentImage().getUrl() != null ? responseContent.getResult().getContentImage().getUrl().getLarge() : null;
            if (imageUrl != null) {
                EbkGlideHelper.loadImageFromUrl(new EbkGlideData(imageUrl, campaignImageIv));
            }
            // Swaps the panel for the filled campaign layout.
            campaignLoadingErrorLayoutLl.setVisibility(View.GONE);
            campaignLayoutLl.setVisibility(View.VISIBLE);
        } else {
            //Trying to get default content
            if (contentKey.contains("Result_L") && !contentKey.contains("DEFAULT")) {
                // Example: the key "MB_TRX-Result_L" becomes "DEFAULTMB_TRX-Result_L" and is
                // fetched again. A second miss reaches the else branch because the key now
                // contains "DEFAULT", so each key falls back at most once.
                contentKey = "DEFAULTMB_TRX-Result_L";
                getCampaignContent(contentModule, contentKey);
            } else if (contentKey.contains("Result_R") && !contentKey.contains("DEFAULT")) {
                contentKey = "DEFAULTMB_TRX-Result_R";
                getCampaignContent(contentModule, contentKey);
            } else {
                // Arms the retry tap and replaces the loading text with the error text, while the
                // panel stays visible.
                errorLoadingContent = true;
                campaignLoadingErrorTv.setText(getString(R.string.content_error));
            }
        }
    }

    /**
     * Applies the same fallback as an empty result.
     */
    @Override
    public void onGetContentFailed(String message, ErrorObj errorObj) {
        //Trying to get default content
        if (contentKey.contains("Result_L") && !contentKey.contains("DEFAULT")) {
            contentKey = "DEFAULTMB_TRX-Result_L";
            getCampaignContent(contentModule, contentKey);
        } else if (contentKey.contains("Result_R") && !contentKey.contains("DEFAULT")) {
            contentKey = "DEFAULTMB_TRX-Result_R";
            getCampaignContent(contentModule, contentKey);
        } else {
            errorLoadingContent = true;
            campaignLoadingErrorTv.setText(getString(R.string.content_error));
        }
    }

    @Override
    public void showLoading() {
        // Puts the loading text back, for example when a retry starts after an error, while the
        // panel stays visible.
        campaignLoadingErrorTv.setText(getString(R.string.content_loading));
    }

    @Override
    public void hideLoading() {

    }
}
