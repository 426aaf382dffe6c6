/*
 * Fragment screen that lists the member's payees. When it creates its view, it either shows a list
 * passed in its page data under PAYEE_LIST or asks the presenter to load one. The presenter's
 * callbacks copy the result into the adapter's list and switch between the RecyclerView and the
 * empty-state layout. Tapping a row opens the delete-payee page with the whole list and the chosen
 * payee. The payeesList field keeps the latest list so that it can be passed on to that page.
 */
package ca.com.melvono.celero.pvt.payments.managePayees;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.payments.ManagerPayeeItemListViewAdapter;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.objects.PageData;
import ca.com.melvono.celero.objects.payments.Payees.PayeeObject;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class ManagePayeesFragment extends NewBaseFragment implements ManagePayeesView {

    /**
     * Keys into the page data map read in onCreateView and written when opening the delete-payee
     * page.
     */
    public static final String PAYEE_LIST = "payeeList";
    public static final String SELECTED_PAYEE = "selectedPayee";
    private RecyclerView managePayeesRecyclerView;
    private ConstraintLayout managePayeesEmpty;
    private SuperRelativeLayout rootView;
    private ManagerPayeeItemListViewAdapter adapter;

    //Needed to have a list of payees to set in when next page is called.
    private List<PayeeObject> payeesList;

    @InjectPresenter
    ManagePayeesPresenter presenter;

    public ManagePayeesFragment() {
    }

    /**
     * Method used create a new fragment
     *
     * @return returns a new {@link ManagePayeesFragment}
     */
    public static ManagePayeesFragment newInstance() {
        return new ManagePayeesFragment();
    }

    /**
     * Builds the row-tap listener. The index is checked against the adapter's current list, so a
     * position past the end does nothing instead of throwing; with 3 payees, index 3 is ignored.
     */
    private ManagerPayeeItemListViewAdapter.ManagerPayeeItemListActionsListener actionsViewAdapter() {
        return selectedIndex -> {

            if (selectedIndex < adapter.getPayeesList().size()) {
                    PayeeObject selected = adapter.getPayeesList().get(selectedIndex);
                    HashMap<String, Object> sObject = new HashMap<>();
                    // The whole cached list travels with the chosen payee, so the next page gets
                    // both.
                    sObject.put(PAYEE_LIST, payeesList);
                    sObject.put(SELECTED_PAYEE, selected);
                    goToPage(ApplicationPageTag.GOTO_PAYMENTS_DELETE_PAYEE_TAG, new PageData(sObject), HashMap.class);
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideAddOption();
    }

    @Override
    public void onResume() {
        super.onResume();
        setDefaultNavigationClickListener();
    }

    /**
     * Method used to inflate the layout and setups what needs to be setup
     *
     * @return returns the root view object representing the inflated layout
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_manage_payees, container, false);
        managePayeesRecyclerView = rootView.findViewById(R.id.manage_payees_rv);
        managePayeesEmpty = rootView.findViewById(R.id.manage_payees_empty_cl);
        // The adapter must exist before the branch below fills its list.
        setupPayeesList();

        // When page data already holds a list, it is shown at once and no request is made, so
        // loading is hidden directly here.
        if (getPageData() != null
                && getPageData().getOtherData() != null
                && getPageData().getOtherData().get(PAYEE_LIST) != null) {
            hideLoading();
            this.payeesList = (List<PayeeObject>) getPageData().getOtherData().get(PAYEE_LIST);
            // Clearing first makes the adapter list mirror the passed list, with no leftover rows.
            adapter.getPayeesList().clear();
            adapter.getPayeesList().addAll((List<PayeeObject>) getPageData().getOtherData().get(PAYEE_LIST));
            refreshDataSet();
        } else {
            // The tag is this class's hash code, so every instance of this fragment shares one tag
            // for the presenter's pending-task checks.
            presenter.getManagePayees(this.getClass().hashCode());
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setActionBarTitle(getString(R.string.manage_payees_title));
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

    @Override
    public void handleAddSelect() {
        HashMap<String, Object> sObject = new HashMap<>();
        sObject.put(PAYEE_LIST, payeesList);
        goToPage(ApplicationPageTag.GOTO_PAYMENTS_ADD_PAYEE_TAG);
    }

    /**
     * Method used to setup then manage payees
     */
    private void setupPayeesList() {
        // This local list, not the payeesList field, becomes the adapter's backing list, which
        // later loads refill in place through getPayeesList.
        ArrayList<PayeeObject> payeesList = new ArrayList<>();
        managePayeesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ManagerPayeeItemListViewAdapter(payeesList, actionsViewAdapter());
        managePayeesRecyclerView.setAdapter(adapter);
    }

    /**
     * Method used to refresh the list of payees
     */
    private void refreshDataSet() {
        // Redraws every row, then picks the visible layout from the new list size.
        adapter.notifyDataSetChanged();
        showEmptyState();
    }

    /**
     * Method used to show or hide empty states views
     */
    private void showEmptyState() {
        // A missing adapter or a missing list counts as empty, so the empty layout is shown.
        if (adapter == null) {
            showEmptyState(true);
        } else if (adapter.getPayeesList() == null) {
            showEmptyState(true);
        } else {
            showEmptyState(adapter.getPayeesList().isEmpty());
        }
    }

    /**
     * Method used to show or hide empty states views
     */
    private void showEmptyState(boolean show) {
        // Exactly one of the list and the empty layout is visible at any time.
        if (show) {
            managePayeesRecyclerView.setVisibility(View.GONE);
            managePayeesEmpty.setVisibility(View.VISIBLE);
        } else {
            managePayeesRecyclerView.setVisibility(View.VISIBLE);
            managePayeesEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetPayeesListSuccess(List<PayeeObject> payeesList) {
        // A null list is ignored, leaving the current rows and visibility unchanged.
        if (payeesList != null) {
            this.payeesList = payeesList;
            adapter.getPayeesList().clear();
            adapter.getPayeesList().addAll(payeesList);
            refreshDataSet();
        }
    }

    @Override
    public void onGetPayeesListFailed(String errorMessage, ErrorObj error) {
        // Refreshing first makes the visible layout match the rows already held. The error is then
        // shown unless the message is "OK", and errorMessage must be non-null because equals is
        // called on it.
        refreshDataSet();
        if (!errorMessage.equals("OK")) {
            showDialogTopErrorMessageNoTitle(errorMessage, error);
        }
    }
}
