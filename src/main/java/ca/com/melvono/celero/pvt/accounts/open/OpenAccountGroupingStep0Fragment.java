/*
 * First step of an account-opening flow that runs inside a parent OpenAccountManager fragment.
 * onCreateView picks the major type from the page data and sets the title. onViewCreated then
 * sends the major-type and grouping (minor-type) requests. Major types fill the heading text for
 * the chosen category, and minor types fill a ViewPager slider with a dot indicator. Either
 * response may arrive first, so minor types that come early wait in pendingMinorTypes, and a
 * shared flag decides when the loader is hidden. Tapping a slider item records the minor type on
 * the manager and then either fetches term-deposit rates or moves to the next page.
 */
package ca.com.melvono.celero.pvt.accounts.open;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.OpenAccountPagerAdapter;
import ca.com.melvono.celero.components.pageIndicator.IndefinitePagerIndicator;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.objects.PageData;
import ca.com.melvono.celero.objects.accounts.open.groupingType.MinorType;
import ca.com.melvono.celero.objects.accounts.open.groupingType.OpenAccountGroupingTypeInput;
import ca.com.melvono.celero.objects.accounts.open.majorType.OpenAccountMajorType;
import ca.com.melvono.celero.objects.accounts.open.majorType.OpenAccountMajorTypeResult;
import ca.com.melvono.celero.pvt.accounts.open.groupingType.OpenAccountGroupingTypePresenter;
import ca.com.melvono.celero.pvt.accounts.open.groupingType.OpenAccountGroupingTypeView;
import ca.com.melvono.celero.pvt.accounts.open.majorType.OpenAccountMajorTypePresenter;
import ca.com.melvono.celero.pvt.accounts.open.majorType.OpenAccountMajorTypeView;
import ca.com.melvono.celero.pvt.accounts.termDeposit.SelectTermDepositInput;
import ca.com.melvono.celero.pvt.accounts.termDeposit.SelectTermDepositPresenter;
import ca.com.melvono.celero.pvt.accounts.termDeposit.SelectTermDepositView;
import ca.com.melvono.celero.pvt.accounts.termDeposit.SelectTermResponse;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FormatterUtils;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.ArrayList;

import moxy.presenter.InjectPresenter;


import textutils.StringUtils2;

public class OpenAccountGroupingStep0Fragment extends NewBaseFragment implements OpenAccountMajorTypeView, OpenAccountGroupingTypeView, SelectTermDepositView {

    /**
     * Set from the parent fragment in onCreateView; the request and click paths use it without
     * null checks, so this fragment has to be hosted inside an OpenAccountManager.
     */
    protected OpenAccountManager openAccountManager;
    private SuperRelativeLayout rootView;
    private TextView majorTypeTitle;
    private TextView majorTypeDescription;
    private View emptyView;
    private ViewPager viewPager;
    private OpenAccountPagerAdapter openAccountPagerAdapter;
    /**
     * Stays null until a major-type response with at least one entry arrives;
     * onOpenAccountGroupingTypeSuccess uses it to decide between building the slider and parking
     * the list.
     */
    private ArrayList<OpenAccountMajorType> majorTypesList;
    /** Minor types that arrived before the major types; the slider is built once both are in. */
    private ArrayList<MinorType> pendingMinorTypes;

    private boolean shouldHideLoading = false;

    /**
     * A failure hides the loader directly and sets the flag, so the other call's success does not
     * show it again.
     */
    private void checkHideLoading() {
        // Trace for two successes: the first finds the flag false, shows the loader and sets the
        // flag; the second finds it true and hides the loader. If a failure comes first, it has
        // already set the flag and hidden the loader, so the later success only hides again.
        if (shouldHideLoading) {
            rootView.hideLoadingView();
        } else {
            rootView.showLoadingView();
            shouldHideLoading = true;
        }
    }

    @InjectPresenter
    OpenAccountMajorTypePresenter openAccountMajorTypePresenter;

    @InjectPresenter
    OpenAccountGroupingTypePresenter openAccountGroupingTypePresenter;

    @InjectPresenter
    SelectTermDepositPresenter selectTermDepositPresenter;

    /**
     * Index of the slider page in view; setSliderAdapter resets it to 0 and the click listener
     * reads it.
     */
    private int currentPos;

    /**
     * The listener reads minorTypeList at currentPos, so the list it captures must be the same one
     * the adapter shows. Every term-deposit constant has the code TD, so the RRSP and TFSA
     * variants also fetch term rates before advancing. Other products advance at once.
     */
    private OpenAccountPagerAdapter.OnItemClickListener getOnItemClickListener(ArrayList<MinorType> minorTypeList) {
        return new OpenAccountPagerAdapter.OnItemClickListener() {
            @Override
            public void OnClick() {
                MinorType minorType = minorTypeList.get(currentPos);
                openAccountManager.setSelectedMinorType(minorType.getMinorTypeCode());
                openAccountManager.setSelectedminorTypeDescription(minorType.getContentTitle());

                String productType = openAccountManager.getAccountMajorTypeEnum().getCode();
                if (AccountMajorTypeEnum.TERM_DEPOSIT.getCode().equalsIgnoreCase(productType)) {
                    String productCategory = openAccountManager.getAccountMajorTypeEnum().getCategory();
                    String newSelectedMinorType = openAccountManager.getSelectedMinorType();
                    SelectTermDepositInput input = new SelectTermDepositInput(productType, productCategory, newSelectedMinorType);
                    selectTermDepositPresenter.getTermsDeposit(input);
                } else {
                    openAccountManager.nextPage();
                }
            }
        };
    }

    private void getOpenAccountGroupingType() {
        // The request carries the code and category of the manager's current major type, so it
        // depends on the type set in onCreateView.
        OpenAccountGroupingTypeInput input = new OpenAccountGroupingTypeInput(openAccountManager.getAccountMajorTypeEnum().getCode(), openAccountManager.getAccountMajorTypeEnum().getCategory());
        openAccountGroupingTypePresenter.getOpenAccountGroupingType(input);
    }

    private void getOpenAccountMajorType() {
        BaseInput input = new BaseInput();
        openAccountMajorTypePresenter.getOpenAccountMajorType(input);
    }

    /**
     * Attaches an empty arguments bundle; the fragment reads its settings from the parent manager
     * instead.
     */
    public static OpenAccountGroupingStep0Fragment newInstance() {
        OpenAccountGroupingStep0Fragment openAccountGroupingStep0Fragment = new OpenAccountGroupingStep0Fragment();
        Bundle args = new Bundle();
        openAccountGroupingStep0Fragment.setArguments(args);
        return openAccountGroupingStep0Fragment;
    }

    private void setActionBarTitle() {
        String accountName = "";
        // A switch on an enum throws NullPointerException when the value is null, so the manager
        // must already hold a major type.
        switch (openAccountManager.getAccountMajorTypeEnum()) {
            case CHEQUING:
                accountName = getString(R.string.open_account_chequing_title);
                break;
            case TERM_DEPOSIT:
                accountName = getString(R.string.open_account_term_deposit_title);
                break;
            case TERM_DEPOSIT_RSPT:
                accountName = getString(R.string.open_account_term_deposit_rrsp_title);
                break;
            case TERM_DEPOSIT_TFST:
                accountName = getString(R.string.open_account_term_deposit_tfsa_title);
                break;
            case SAVING_ACCOUNT:
                accountName = getString(R.string.open_account_savings_title);
                break;
            default:
                return;
        }
        setActionBarTitle(accountName);
    }



    /**
     * Compares each major type's external category with the current enum's category, ignoring case
     * (for example RSPT for TERM_DEPOSIT_RSPT). The loop does not stop at the first match, so when
     * several entries match, the last non-empty title and description win. Empty fields leave the
     * existing text unchanged.
     */
    private void setSelectMajorTypeContent() {

        for (OpenAccountMajorType openAccountMajorType : majorTypesList) {

            if (openAccountMajorType.getExternalProductCategory().equalsIgnoreCase(openAccountManager.getAccountMajorTypeEnum().getCategory())) {

                if (StringUtils2.isNotEmpty(openAccountMajorType.getContentTitle())) {
                    majorTypeTitle.setText(openAccountMajorType.getContentTitle());
                }
                if (StringUtils2.isNotEmpty(openAccountMajorType.getContentDescription())) {
                    majorTypeDescription.setText(FormatterUtils.getHTMLText(openAccountMajorType.getContentDescription()));
                }
            }
        }

    }

    private void setSliderAdapter(ArrayList<MinorType> minorTypeList) {

        viewPager = (ViewPager) rootView.findViewById(R.id.open_account_slider_view_pager);

        // With no minor types, shows the empty view with its message and hides the heading,
        // leaving any earlier adapter in place.
        if (CollectionUtils.isEmpty(minorTypeList)) {
            emptyView.setVisibility(View.VISIBLE);
            ((TextView) emptyView.findViewById(R.id.acu_empty_view_title)).setText(getString(R.string.open_account_products_empty_View));
            majorTypeTitle.setVisibility(View.GONE);
            majorTypeDescription.setVisibility(View.GONE);
            return;
        }

        if (openAccountPagerAdapter != null)
            openAccountPagerAdapter.clear();

        // A new adapter opens on page 0, so the position is reset before the click listener can
        // read it.
        currentPos = 0;
        openAccountPagerAdapter = new OpenAccountPagerAdapter(getActivity(), minorTypeList, getOnItemClickListener(minorTypeList));
        viewPager.setAdapter(openAccountPagerAdapter);
        IndefinitePagerIndicator horizontalViewPagerIndicator = (IndefinitePagerIndicator) rootView.findViewById(R.id.open_account_slider_tab_dots);
        horizontalViewPagerIndicator.setItemCount(minorTypeList.size());
        horizontalViewPagerIndicator.setVisibility(View.VISIBLE);
        ViewPager.OnPageChangeListener horizontalPagerOnPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                horizontalViewPagerIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                currentPos = position;
                horizontalViewPagerIndicator.onPageSelected(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        // setOnPageChangeListener replaces the single listener rather than adding one, so
        // rebuilding the slider does not stack listeners.
        viewPager.setOnPageChangeListener(horizontalPagerOnPageChangeListener);
    }

    /**
     * rootView is null until onCreateView has run, so loader calls made before then are ignored.
     */
    @Override
    public void hideLoading() {
        if (rootView != null)
            rootView.hideLoadingView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_open_account_step_0, container, false);
        majorTypeTitle = (TextView) rootView.findViewById(R.id.open_account_major_title_tv);
        majorTypeDescription = (TextView) rootView.findViewById(R.id.open_account_major_description_tv);
        emptyView = rootView.findViewById(R.id.empty_view);

        // getParentFragment returns null for a top-level fragment, and the cast throws if the
        // parent is some other type.
        openAccountManager = (OpenAccountManager) getParentFragment();
        if (openAccountManager != null) {
            openAccountManager.setBaseView(this);
            PageData pageData = openAccountManager.getApplicationPage().getPageData();

            // The type is replaced only when the page's product type maps to a known constant.
            // setActionBarTitle, on the line after this if closes, runs whenever the manager
            // exists, whether or not the type changed.
            if (pageData != null && pageData.getProductType() != null && AccountMajorTypeEnum.getEnumNameForValue(pageData.getProductType()) != null) {
                openAccountManager.setAccountMajorTypeEnum(AccountMajorTypeEnum.getEnumNameForValue(pageData.getProductType()));
            }   setActionBarTitle();
        }
        return rootView;
    }

    @Override
    public void onGetTermsDepositFailed(String errorMessage, ErrorObj error) {
        // A failed rate fetch still moves to the next page after the error is shown, with no rates
        // or plans set.
        showDialogTopErrorMessage(errorMessage, error);
        openAccountManager.nextPage();
    }

    @Override
    public void onGetTermsDepositSuccess(ResponseObjectResult<SelectTermResponse> selectTermDepositResult) {
        // A response with a null result also advances, leaving the manager's rates and plans
        // untouched.
        if (selectTermDepositResult.getResult() != null) {
            openAccountManager.setInterestRates(selectTermDepositResult.getResult().getInterestRates());
            openAccountManager.setRegisteredPlans(selectTermDepositResult.getResult().getRegisteredPlans());
        }
        openAccountManager.nextPage();
    }

    @Override
    public void onOpenAccountGroupingTypeFailed(String errorMessage, ErrorObj error) {
        // Setting the flag first makes the other request's later success hide the loader instead
        // of showing it.
        shouldHideLoading = true;
        rootView.hideLoadingView();
        showDialogTopErrorMessage(errorMessage, error);
    }

    @Override
    public void onOpenAccountGroupingTypeSuccess(ArrayList<MinorType> minorTypesList) {
        // Example: if minor types arrive while majorTypesList is still null, they are parked, and
        // the slider is built when the major types come in.
        checkHideLoading();
        if (CollectionUtils.isNotEmpty(majorTypesList))
            setSliderAdapter(minorTypesList);
        else
            pendingMinorTypes = minorTypesList;
    }

    @Override
    public void onOpenAccountMajorTypeFailed(String errorMessage, ErrorObj error) {
        shouldHideLoading = true;
        rootView.hideLoadingView();
        showDialogTopErrorMessage(errorMessage, error);
    }

    @Override
    public void onOpenAccountMajorTypeSuccess(OpenAccountMajorTypeResult openAccountMajorTypeResult) {
        checkHideLoading();
        // A missing or empty major-type result still builds the slider from any parked minor
        // types, without heading text, and clears the parked list.
        if (openAccountMajorTypeResult == null || openAccountMajorTypeResult.getResult() == null || !CollectionUtils.isNotEmpty(openAccountMajorTypeResult.getResult().getMajorTypes())) {
            if (pendingMinorTypes != null)
                setSliderAdapter(pendingMinorTypes);
            pendingMinorTypes = null;
            return;
        }
        majorTypesList = openAccountMajorTypeResult.getResult().getMajorTypes();
        setSelectMajorTypeContent();
        // Major types are stored and the heading filled before the parked minor types are shown,
        // so the slider appears with its heading in place.
        if (pendingMinorTypes != null) {
            setSliderAdapter(pendingMinorTypes);
            pendingMinorTypes = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the fragment instance across configuration changes; onViewCreated still runs each
        // time the view is recreated, so both requests are sent again.
        setRetainInstance(true);
        // Both requests start in parallel; the slider is built when the later of the two answers.
        getOpenAccountMajorType();
        getOpenAccountGroupingType();
    }

    @Override
    public void showLoading() {
        if (rootView != null)
            rootView.showLoadingView();
    }
}
