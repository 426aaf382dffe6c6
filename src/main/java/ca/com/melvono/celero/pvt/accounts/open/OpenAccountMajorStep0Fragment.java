/*
 * Shows the first step of opening an account, a swipeable list of account major types.
 * onCreateView inflates the layout and registers the fragment as the base view of its parent
 * OpenAccountManager. onActivityCreated then sends the request through the injected presenter. The
 * presenter reports back through showLoading, hideLoading and the success and failure callbacks. A
 * failure shows an error dialog. A success fills the ViewPager and its dot indicator, or shows the
 * empty view when no major types come back. The callbacks use rootView without a null check, so
 * they rely on onCreateView having run before the request was sent.
 */
package ca.com.melvono.celero.pvt.accounts.open;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.OpenAccountPagerAdapter;
import ca.com.melvono.celero.components.pageIndicator.IndefinitePagerIndicator;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.objects.accounts.open.majorType.OpenAccountMajorType;
import ca.com.melvono.celero.objects.accounts.open.majorType.OpenAccountMajorTypeResult;
import ca.com.melvono.celero.pvt.accounts.open.majorType.OpenAccountMajorTypePresenter;
import ca.com.melvono.celero.pvt.accounts.open.majorType.OpenAccountMajorTypeView;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.ArrayList;

import moxy.presenter.InjectPresenter;

import ca.com.melvono.celero.utils.CollectionUtils;

public class OpenAccountMajorStep0Fragment extends NewBaseFragment implements OpenAccountMajorTypeView {

    /**
     * Left package-private so the presenter binder can assign it directly.
     */
    @InjectPresenter
    OpenAccountMajorTypePresenter openAccountMajorTypePresenter;
    /**
     * Holds the parent fragment cast to OpenAccountManager. The cast throws if the parent is some
     * other fragment type, and the value is null when the fragment is not nested.
     */
    protected OpenAccountManager openAccountManager;
    private SuperRelativeLayout rootView;
    private OpenAccountPagerAdapter openAccountPagerAdapter;
    private View emptyView;
    private ViewPager viewPager;
    private int currentPosition;

    public static OpenAccountMajorStep0Fragment newInstance() {
        Bundle arguments = new Bundle();
        OpenAccountMajorStep0Fragment fragment = new OpenAccountMajorStep0Fragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void hideLoading() {
        // rootView is null until onCreateView runs, so the loading toggles are skipped for calls
        // that arrive before the view exists.
        if (rootView != null) {
            rootView.hideLoadingView();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A retained instance survives configuration changes, but this method runs again on each
        // activity creation, so the request is sent each time.
        setRetainInstance(true);
        getOpenAccountMajorType();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_open_account_step_0, container, false);
        emptyView = rootView.findViewById(R.id.empty_view);
        // Registering the fragment as the base view lets the manager drive this page like its
        // other steps.
        openAccountManager = (OpenAccountManager) getParentFragment();
        if (openAccountManager != null) {
            openAccountManager.setBaseView(this);
        }
        return rootView;
    }

    @Override
    public void onOpenAccountMajorTypeFailed(String tag, ErrorObj errorObj) {
        // The loading view is hidden before the dialog shows, so the error is not shown under the
        // spinner.
        rootView.hideLoadingView();
        showDialogTopErrorMessage(tag, errorObj);
    }

    @Override
    public void onOpenAccountMajorTypeSuccess(OpenAccountMajorTypeResult openAccountMajorTypeResult) {
        rootView.hideLoadingView();
        setSliderAdapter(openAccountMajorTypeResult);
    }

    @Override
    public void showLoading() {
        if (rootView != null) {
            rootView.showLoadingView();
        }
    }

    private void getOpenAccountMajorType() {
        // The request carries no parameters beyond an empty BaseInput.
        BaseInput baseInput = new BaseInput();
        openAccountMajorTypePresenter.getOpenAccountMajorType(baseInput);
    }

    private void setSliderAdapter(OpenAccountMajorTypeResult openAccountMajorTypeResult) {
        // The pager is looked up again on each result, not cached in onCreateView.
        viewPager = rootView.findViewById(R.id.open_account_slider_view_pager);
        // Any of three cases counts as empty: a null result, a null inner result, or a major type
        // list that CollectionUtils reports as empty. In that case only the empty view and its
        // title change, and the method returns before the pager and indicator are touched.
        if (openAccountMajorTypeResult == null || openAccountMajorTypeResult.getResult() == null || CollectionUtils.isEmpty(openAccountMajorTypeResult.getResult().getMajorTypes())) {
            emptyView.setVisibility(View.VISIBLE);
            ((TextView) emptyView.findViewById(R.id.acu_empty_view_title)).setText(getString(R.string.open_account_products_empty_View));
            return;
        }

        // Clears items from any earlier result before the adapter is set again.
        if (openAccountPagerAdapter != null)
            openAccountPagerAdapter.clear();

        ArrayList<OpenAccountMajorType> accountsList = openAccountMajorTypeResult.getResult().getMajorTypes();

        // Each new result starts again from the first page.
        currentPosition = 0;

        viewPager.setAdapter(openAccountPagerAdapter);

        IndefinitePagerIndicator horizontalViewPagerIndicator = rootView.findViewById(R.id.open_account_slider_tab_dots);
        // The dot count follows the list size, so three major types give three dots.
        horizontalViewPagerIndicator.setItemCount(accountsList.size());
        horizontalViewPagerIndicator.setVisibility(View.VISIBLE);

        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The indicator is given the pager's current item rather than the callback's
                // position argument.
                horizontalViewPagerIndicator.onPageSelected(viewPager.getCurrentItem());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                horizontalViewPagerIndicator.onPageScrolled(
                        viewPager.getCurrentItem(), positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        // setOnPageChangeListener replaces any listener set by an earlier result, so repeated
        // results do not stack listeners on the pager.
        viewPager.setOnPageChangeListener(pageChangeListener);
    }
}
