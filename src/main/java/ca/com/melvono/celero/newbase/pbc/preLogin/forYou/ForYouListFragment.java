/*
 * Shows the campaign content for the FOR_YOU position as a list on the pre-login screens. The
 * request is sent through CampaignsPresenter when the view is created. The answer arrives in
 * onGetCampaignsSuccess or onGetCampaignsFailed, and both lead to populateListProducts. That
 * method filters the campaigns and shows either the adapter's list or a no-contents layout. Clicks
 * inside the list are reported as CLICK responses through CampaignEventsPresenter. The back button
 * and the loading indicator both belong to the parent PreLoginManagerFragment, so the fragment
 * must be hosted as its child.
 */
package ca.com.melvono.celero.newbase.pbc.preLogin.forYou;

import android.ebankit.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.components.campaigns.CampaignPosition;
import ca.com.melvono.celero.newbase.components.campaigns.CampaignResponseType;
import ca.com.melvono.celero.newbase.components.campaigns.CampaignUtils;
import ca.com.melvono.celero.newbase.objects.CampaignObject;
import ca.com.melvono.celero.newbase.pbc.preLogin.PreLoginManagerFragment;
import ca.com.melvono.celero.pbc.login.LoginActivity;

import com.obledor.android.core.features.presenters.campaigns.CampaignEventsPresenter;
import com.obledor.android.core.features.presenters.campaigns.CampaignsPresenter;
import com.obledor.android.core.features.views.campaigns.CampaignEventsView;
import com.obledor.android.core.features.views.campaigns.CampaignsView;
import com.obledor.android.core.model.input.campaigns.GetCampaignsContentInput;
import com.obledor.android.core.model.input.campaigns.SetCampaignResponseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.campaigns.CampaignEventResponseCodesOutput;
import com.obledor.android.core.model.output.campaigns.CampaignEventsResponseTypesOutput;
import com.obledor.android.core.model.output.campaigns.GetCampaignContentOutput;
import com.obledor.android.core.model.output.campaigns.GetCampaignPositionsOutput;
import com.obledor.android.core.model.output.campaigns.SetCampaignResponseOutput;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class ForYouListFragment extends NewBaseFragment implements CampaignsView, CampaignEventsView {

    /**
     * The hash of the class object, so every instance shares this tag within one process run; it
     * is the first argument of every request input built here.
     */
    private static final Integer COMPONENT_TAG = ForYouListFragment.class.hashCode();

    /**
     * Left package-private so the presenters binder can assign it; Moxy fills it before the view
     * callbacks below use it.
     */
    @InjectPresenter
    CampaignsPresenter campaignsPresenter;

    @InjectPresenter
    CampaignEventsPresenter campaignEventsPresenter;

    private SuperRecyclerView productsListView;
    private ForYouListViewAdapter forYouListViewAdapter;
    private Button goBackButton;
    private PreLoginManagerFragment managerFragment;

    private RelativeLayout noContentsView;

    /**
     * Only the component tag, position key, content key and response type are filled; the other
     * three arguments are passed as null.
     */
    private SetCampaignResponseInput getCampaignResponseInput(Integer campaignResponseType,
                                                              Integer campaignPositionKey, Integer contentKey) {
        return new SetCampaignResponseInput(COMPONENT_TAG,
                null, null, campaignPositionKey,
                contentKey, campaignResponseType, null);
    }



    public static ForYouListFragment newInstance(){
        return new ForYouListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast throws ClassCastException if the parent is some other fragment type, and the
        // back button, showLoading and hideLoading all depend on this reference.
        managerFragment = ((PreLoginManagerFragment) getParentFragment());

        // The toolbar and title are set only when the host is a NewBaseActivity, because
        // startToolbar is called through that type.
        if(getActivity() != null && getActivity() instanceof NewBaseActivity){
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            ((NewBaseActivity) getActivity()).startToolbar(NewBaseActivity.ToolbarIcon.backWhite);
            setActionBarTitle(getString(R.string.preLogin_forYouTitle));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.fragment_for_you_list,
                container, false);

        productsListView = root.findViewById(R.id.products_rv);
        // A LinearLayoutManager with default arguments lays the campaigns out in one vertical
        // column.
        productsListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        noContentsView = root.findViewById(R.id.no_contents_layout);

        goBackButton = root.findViewById(R.id.button_go_back);
        goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerFragment.onBackPressed();
            }
        });

        // The request runs each time the view is created, so a view rebuilt from the back stack
        // fetches the campaigns again.
        getForYouCampaigns();

        return root;
    }

    private void getForYouCampaigns(){
        ArrayList<Integer> positionKeysList = new ArrayList<>();
        // Only one position is asked for, so the answer holds content for FOR_YOU alone.
        positionKeysList.add(CampaignPosition.FOR_YOU.getPosition());
        GetCampaignsContentInput campaignsContentInput = new GetCampaignsContentInput(COMPONENT_TAG,
                null, null, positionKeysList, null);
        campaignsPresenter.getCampaignsContent(campaignsContentInput);
    }

    /**
     * Both the success and the failure callbacks end here; a failure passes an empty list, so it
     * takes the no-contents branch.
     */
    private void populateListProducts(List<CampaignObject> campaignObjects){

        List<CampaignObject> checkedCampaignoObjects = new ArrayList<>();
        // Campaigns that fail CampaignUtils.checkCampaignObject are dropped; if none pass, the
        // no-contents view is shown even when the server returned items.
        for(CampaignObject item : campaignObjects){
            if(CampaignUtils.checkCampaignObject(item)){
                checkedCampaignoObjects.add(item);
            }
        }

        if(checkedCampaignoObjects.isEmpty()){
            productsListView.setVisibility(View.GONE);
            noContentsView.setVisibility(View.VISIBLE);
        }else{
            noContentsView.setVisibility(View.GONE);
            productsListView.setVisibility(View.VISIBLE);
            // An adapter is created only when none exists, the current one is empty or the list
            // view is new and has none yet, so a later non-empty result does not replace items
            // already shown.
            if(forYouListViewAdapter == null || forYouListViewAdapter.getItemCount() == 0 || productsListView.getRecyclerView().getAdapter() == null){
                // The host activity must be a LoginActivity or this cast throws
                // ClassCastException.
                forYouListViewAdapter = new ForYouListViewAdapter((LoginActivity) getActivity(),
                        checkedCampaignoObjects, getListCampaignEventListener());
                productsListView.setAdapter(forYouListViewAdapter);
            }
        }

        // Runs on every path, empty or not, so the manager's loading view is always hidden once a
        // result has been handled.
        hideLoading();

    }

    /**
     * A new listener is built for each adapter; onDismiss does nothing, and the three click
     * callbacks send the same CLICK response.
     */
    private ListCampaignEventListener getListCampaignEventListener(){
        return new ListCampaignEventListener() {
            @Override
            public void onDismiss(Integer positionKey, Integer contentKey) {

            }

            @Override
            public void onBannerClick(Integer positionKey, Integer contentKey) {
                // For example, a click on the item with position key 5 and content key 12 sends a
                // response input with type CLICK, position 5 and content 12.
                campaignEventsPresenter.setCampaignResponse(getCampaignResponseInput(
                        CampaignResponseType.CLICK.getKey(), positionKey, contentKey));
            }

            @Override
            public void onCtaClick(Integer positionKey, Integer contentKey) {
                campaignEventsPresenter.setCampaignResponse(getCampaignResponseInput(
                        CampaignResponseType.CLICK.getKey(), positionKey, contentKey));
            }

            @Override
            public void onKnowMoreClick(Integer positionKey, Integer contentKey) {
                campaignEventsPresenter.setCampaignResponse(getCampaignResponseInput(
                        CampaignResponseType.CLICK.getKey(), positionKey, contentKey));
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flags are cleared again on every resume, so returning to this fragment undoes the
        // setFlags call made in onStop.
        if(getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        // Settings are hidden and the title is set again on each resume, even when the host is not
        // a NewBaseActivity.
        this.hideSettings();
        setActionBarTitle(getString(R.string.preLogin_forYouTitle));
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getActivity() != null) {
            // Only FLAG_LAYOUT_NO_LIMITS is set again here; FLAG_FULLSCREEN stays cleared after
            // the fragment stops.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    public void showLoading() {
        // The loading indicator lives in the parent manager fragment, not in this fragment's
        // layout.
        managerFragment.showLoadingView();
    }

    @Override
    public void hideLoading() {
        managerFragment.hideLoadingView();
    }

    /**
     * Results of the position, response-code and response-type calls are not used, and the outcome
     * of each setCampaignResponse call is ignored.
     */
    @Override
    public void onGetCampaignPositionsSuccess(GetCampaignPositionsOutput getCampaignPositionsOutput) {

    }

    @Override
    public void onGetCampaignPositionsFailed(String s, ErrorObj errorObj) {

    }

    @Override
    public void onSetCampaignResponseSuccess(SetCampaignResponseOutput setCampaignResponseOutput) {

    }

    @Override
    public void onSetCampaignResponseFailed(String s, ErrorObj errorObj) {

    }

    @Override
    public void onGetResponseCodesSuccess(CampaignEventResponseCodesOutput campaignEventResponseCodesOutput) {

    }

    @Override
    public void onGetResponseCodesFailed(String s, ErrorObj errorObj) {

    }

    @Override
    public void onGetResponseTypesSuccess(CampaignEventsResponseTypesOutput campaignEventsResponseTypesOutput) {

    }

    @Override
    public void onGetResponseTypesFailed(String s, ErrorObj errorObj) {

    }

    @Override
    public void onGetCampaignsSuccess(GetCampaignContentOutput getCampaignContentOutput) {
        // CampaignUtils.parseForYouCampaign turns the raw campaign list into CampaignObject items
        // before they are filtered.
        populateListProducts(CampaignUtils.parseForYouCampaign(getCampaignContentOutput.getCampaignsList()));
    }

    @Override
    public void onGetCampaignsFailed(String s, ErrorObj errorObj) {
        // A failed request is treated like an empty result, so the user sees the no-contents
        // layout rather than an error.
        populateListProducts(new ArrayList<CampaignObject>());
    }


    /**
     * Each method receives the campaign's position key and content key; the adapter calls
     * onCtaClick and onKnowMoreClick after handling its own button clicks.
     */
    public interface ListCampaignEventListener extends Serializable {

        void onDismiss(Integer campaignPositionKey, Integer campaignKey);

        void onBannerClick(Integer campaignPositionKey, Integer campaignKey);

        void onCtaClick(Integer campaignPositionKey, Integer campaignKey);

        void onKnowMoreClick(Integer campaignPositionKey, Integer campaignKey);
    }
}
