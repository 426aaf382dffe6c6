/*
 * Shows the first information page of a direct-deposit enrollment flow hosted inside a
 * DirectDepositManagerFragment. When its view is created, it finds its views, wires the enroll
 * button to advance the parent to its next page, and asks a ContentGroupPresenter for a content
 * group. The success callback stores the content in the parent and fills the banner, introduction
 * and notes texts with entries picked for business or individual users. An empty response or a
 * failure shows fixed string resources instead.
 */
package ca.com.melvono.celero.newbase.pvt.more.cra.directDeposit;

import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

import moxy.presenter.InjectPresenter;

public class DirectDepositInformationPageFragment extends NewBaseFragment implements ContentGroupView {

    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;
    public ImageView imageToUpload;
    protected int COMPONENT_TAG = DirectDepositInformationPageFragment.class.hashCode();

    private SuperRelativeLayout rootView;
    private EbkButton enrollBttn;

    private TextView mTopDisclaimer;

    private TextView titleFromBannerTv;
    private TextView descriptionBannerTv;

    private TextView signUpInfoTv;
    private TextView notesInfoTv;

    private DirectDepositManagerFragment managerFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be a child of a DirectDepositManagerFragment, because any other parent
        // makes this cast throw ClassCastException. The button and the content callback both use
        // this reference.
        managerFragment = (DirectDepositManagerFragment) getParentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.addons_layout_cra_direct_deposit_information_page, container, false);

        // Views are looked up before the content request, so the presenter callbacks, which write
        // to these fields, find them set. The root view is returned rather than the base class
        // result.
        initializeElementsFromUI();
        callUmbracoContent();

        super.onCreateView(inflater,container,savedInstanceState);
        
        return rootView;
    }

    private void callUmbracoContent() {
        // Requests the CRA direct-deposit content group; the result arrives in
        // onGetContentGroupSuccess or onGetContentGroupFailed.
        contentGroupPresenter.getContentGroup(UmbracoUtils.createGroupContentInput(-1, UmbracoEnum.CRA_DIRECT_DEPOSIT_INFO));
    }

    @Override
    public void showLoading() {
        super.showLoading();
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        rootView.hideLoadingView();
    }

    public void initializeElementsFromUI() {

        mTopDisclaimer = rootView.findViewById(R.id.cra_direct_top_disclaimer_Tv);

        titleFromBannerTv = rootView.findViewById(R.id.enroll_title_tv);
        descriptionBannerTv = rootView.findViewById(R.id.enroll_desc_tv);

        enrollBttn = rootView.findViewById(R.id.enroll_btn);

        signUpInfoTv = rootView.findViewById(R.id.sign_up_information);

        notesInfoTv = rootView.findViewById(R.id.notes_information);

        imageToUpload = rootView.findViewById(R.id.offer_page_iv);

        enrollBttn.setOnClickListener(goToFirstStep());
    }

    public View.OnClickListener goToFirstStep() {
        // Each click asks the parent manager to move to its next page, and the listener reads
        // managerFragment at click time.
        return v -> managerFragment.nextPage();
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseGroup) {
        if (UmbracoUtils.isUmbracoContentAvailable(responseGroup)) {
            // The content is stored in the parent first because the top disclaimer and banner
            // image below are read back through managerFragment, not from this response.
            managerFragment.setUmbracoGroupContent(responseGroup.getResult().getContent());

            boolean isBusiness = managerFragment.isSmallBusinessUser();

            UmbracoEnum noteUmbracoTag = null;
            UmbracoEnum introductionUmbracoTag = null;
            UmbracoEnum bannerUmbracoTag;
            UmbracoEnum topDisclaimerUmbracoTag;

            // Business users get the BUSINESS tag set and all others get the INDIVIDUAL set. For
            // example, for a business user only an item whose contentId equals the business banner
            // tag's name, ignoring case, fills the banner.
            if (isBusiness){
                noteUmbracoTag = UmbracoEnum.CRA_DIRECT_DEPOSIT_INFO_BUSINESS_NOTES;
                introductionUmbracoTag = UmbracoEnum.CRA_DIRECT_DEPOSIT_INFO_BUSINESS_INTRODUCTION_TEXT;
                bannerUmbracoTag = UmbracoEnum.CRA_DIRECT_DEPOSIT_INFO_BUSINESS_BANNER;
                topDisclaimerUmbracoTag = UmbracoEnum.CRA_DIRECT_DEPOSIT_BUSINESS_TOP_DISCLAIMER;
            } else {
                noteUmbracoTag = UmbracoEnum.CRA_DIRECT_DEPOSIT_INFO_INDIVIDUAL_NOTES;
                introductionUmbracoTag = UmbracoEnum.CRA_DIRECT_DEPOSIT_INFO_INDIVIDUAL_INTRODUCTION_TEXT;
                bannerUmbracoTag = UmbracoEnum.CRA_DIRECT_DEPOSIT_INFO_INDIVIDUAL_BANNER;
                topDisclaimerUmbracoTag = UmbracoEnum.CRA_DIRECT_DEPOSIT_INFO_INDIVIDUAL_TOP_DISCLAIMER;
            }

            UmbracoUtils.setUmbracoContentInView(managerFragment, mTopDisclaimer, topDisclaimerUmbracoTag);

            // Every item is checked against all three tags. If two items match the same tag, the
            // later one's text wins, and a tag with no matching item leaves its view as inflated.
            for (int i = 0; i < responseGroup.getResult().getContent().size(); i++) {

                if (bannerUmbracoTag.getTagName().equalsIgnoreCase(responseGroup.getResult().getContent().get(i).getContentId())) {
                    titleFromBannerTv.setText(responseGroup.getResult().getContent().get(i).getTitle());
                    descriptionBannerTv.setText(responseGroup.getResult().getContent().get(i).getDescription());

                    // The image view is looked up by id and may be absent from the layout, so the
                    // image URL is only loaded when the view was found.
                    if (imageToUpload != null) {
                        UmbracoUtils.setImageFromUmbraco(imageToUpload, UmbracoUtils.getUmbracoImageContentURL(managerFragment, bannerUmbracoTag));
                    }
                }

                if (introductionUmbracoTag.getTagName().equalsIgnoreCase(responseGroup.getResult().getContent().get(i).getContentId())) {
                    signUpInfoTv.setText(FormatterUtils.getHTMLText(responseGroup.getResult().getContent().get(i).getValueAsHtml()));
                    // Link handling is switched on only when the rendered HTML contains links;
                    // otherwise the movement method is cleared.
                    signUpInfoTv.setMovementMethod(FormatterUtils.hasLinksInString(signUpInfoTv.getText())
                            ? LinkMovementMethod.getInstance() : null);
                }

                if (noteUmbracoTag.getTagName().equalsIgnoreCase(responseGroup.getResult().getContent().get(i).getContentId())) {
                    notesInfoTv.setText(FormatterUtils.getHTMLText(responseGroup.getResult().getContent().get(i).getValueAsHtml()));
                    notesInfoTv.setMovementMethod(FormatterUtils.hasLinksInString(notesInfoTv.getText())
                            ? LinkMovementMethod.getInstance() : null);
                }
            }
        } else {
            populateFields();
        }
    }

    /**
     * Fallback for missing or failed content: the banner gets fixed string resources and the
     * sign-up and notes texts are hidden. The top disclaimer and image are left unchanged.
     */
    private void populateFields() {
        titleFromBannerTv.setText(getResources().getString(R.string.cra_direct_deposit_banner_title));
        descriptionBannerTv.setText(getResources().getString(R.string.cra_direct_deposit_banner_description));
        signUpInfoTv.setVisibility(View.GONE);
        notesInfoTv.setVisibility(View.GONE);
    }

    @Override
    public void onGetContentGroupFailed(String errorMessage, ErrorObj errorObj) {
        // A failed request shows the same fallback as an empty response, and the error message and
        // object are ignored.
        populateFields();
    }
}
