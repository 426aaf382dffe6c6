package ca.com.melvono.celero.pbc.preLogin.forYou;

import android.ebankit.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroDialog;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.components.SimpleDividerItemDecoration;
import ca.com.melvono.celero.pbc.login.LoginActivity;
import ca.com.melvono.celero.utils.UmbracoUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;

/**
 * This class is responsible to show the 'For You' list view based on the content fetched by ContentGroupPresenter and perform all needed events with views within the list.
 * This fragment is attached to 'LoginActivity'.
 */
public class ForYouListFragment extends MvpAppCompatFragment implements ContentGroupView {

    private static final String TAG = ForYouListFragment.class.getSimpleName();

    /**
     * Request tag built from the class hash, so every instance of this fragment sends the same
     * tag.
     */
    private static final Integer COMPONENT_TAG = ForYouListFragment.class.hashCode();


    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;

    private ForYouListViewAdapter forYouListViewAdapter;
    private SuperRecyclerView productsListView;

    private List<ResponseContent.ResponseContentResult> contentsList;

    public ForYouListFragment() {
        // Required empty public constructor
    }

    /**
     * Assigns work to contentGroupPresenter to get content output list from umbraco api.
     */
    private void getForYouContents() {
        // The list is shown again before each request so a retry undoes the GONE set after an
        // empty result.
        productsListView.setVisibility(View.VISIBLE);
        // The result arrives asynchronously in onGetContentGroupSuccess or
        // onGetContentGroupFailed.
        contentGroupPresenter.getContentGroup(UmbracoUtils.createGroupContentInput(COMPONENT_TAG, UmbracoEnum.FORYOU));
    }



    /**
     * Factory method to create a new instance of ForYouListFragment fragment.
     * @return A fragment with inner configuration.
     */
    public static ForYouListFragment newInstance() {
        return new ForYouListFragment();
    }

    /**
     * Assign work to forYouListViewAdapter to setup all content info in the For You list.
     */
    private void populateListProducts() {
        // An adapter that already holds items is kept as it is, so a later successful fetch does
        // not replace the list shown.
        if (forYouListViewAdapter == null || forYouListViewAdapter.getItemCount() == 0) {//only add all items if adapter is not defined or empty.
            // Casts the host to LoginActivity, so this fragment only works inside that activity.
            forYouListViewAdapter = new ForYouListViewAdapter((LoginActivity) getActivity(),R.layout.adapter_for_you_products_list,contentsList);
            productsListView.setAdapter(forYouListViewAdapter);
        }
    }

    /**
     * Show an alert message to user saying that there was an error getting content and element list.
     */
    private void showAlertErrorForContent() {
        CeleroDialogBuilder dialog = new CeleroDialogBuilder();
        dialog.setTitle(getString(R.string.general_alert));
        dialog.setMessage(getString(R.string.umbraco_error_loading_content));

        dialog.setPositiveListener(new View.OnClickListener() {// set listener for the 'TRY AGAIN' button in the dialog.
            @Override
            public void onClick(View view) {//assign work to contentGroupPresenter to get content
                getForYouContents();
            }
        });
        dialog.setPositiveButtonText(getString(R.string.generic_try_again));

        dialog.setNegativeListener(new View.OnClickListener() {// set listener for the 'GO BACK' button in the dialog.
            @Override
            public void onClick(View view) {
                ((LoginActivity) getActivity()).goToPreviousPage();
            }
        });
        dialog.setNegativeButtonText(getString(R.string.generic_goBack));

        CeleroDialog celeroDialog = dialog.build();
        // The dialog is set to block, so the user has to pick either retry or go back.
        celeroDialog.setBlockDialog(true);
        celeroDialog.show(getFragmentManager(), CeleroDialog.class.getSimpleName());
    }

    @Override
    public void hideLoading() {
        // The loading indicator is only driven when the host is a LoginActivity; any other host
        // skips it.
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).onHideLoading();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout contentView = (RelativeLayout) inflater.inflate(R.layout.fragment_for_you_list, container, false);

        // Setting RecyclerView for the 'For You' list.
        productsListView = (SuperRecyclerView) contentView.findViewById(R.id.products_rv);
        productsListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        productsListView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        // The fetch starts on every view creation, so recreating the view requests the content
        // again.
        getForYouContents();

        return contentView;
    }

    @Override
    public void onGetContentGroupFailed(String message, ErrorObj error) {
        showAlertErrorForContent();
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup) {
        // A response without a result object is ignored, with no list update and no alert.
        if (responseContentGroup.getResult() != null) {
            ArrayList<ResponseContent.ResponseContentResult> contentResultArrayList = responseContentGroup.getResult().getContent();
            if (contentResultArrayList != null && !contentResultArrayList.isEmpty()) {
                contentsList = contentResultArrayList;
                populateListProducts();
            } else {
                // An empty or missing content list is handled like a failure: the list is hidden
                // and the retry dialog is shown.
                productsListView.hideProgress();
                productsListView.setVisibility(View.GONE);
                showAlertErrorForContent();
            }
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null)
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getActivity() != null)
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }



    @Override
    public void showLoading() {
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).onShowLoading();
        }
    }

    /**
     * Assumes v contains the empty-view ids; the retry link is always hidden here.
     */
    public void showWarningMessage(View v, String message) {
        View emptyView = v.findViewById(R.id.empty_view);
        emptyView.setVisibility(View.VISIBLE);

        ((ImageView) v.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.warning_alert);
        TextView title = (TextView) v.findViewById(R.id.empty_view_text_title);
        title.setText(getResources().getString(R.string.general_alert));
        TextView description = (TextView) v.findViewById(R.id.empty_view_text);
        description.setText(message);
        TextView tryAgain = (TextView) v.findViewById(R.id.empty_view_tap_to_retry);
        tryAgain.setVisibility(View.GONE);
    }
}
