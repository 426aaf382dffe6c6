/*
 * Shows the payee search page of the add-payee flow. It loads a payee list once through
 * AddPayeePresenter into an ArrayAdapter, and that one adapter is shared by the
 * AutoCompleteTextView, which filters it, and the ListView, which displays what the filter keeps.
 * Every filter pass or data load fires the DataSetObserver, which chooses between the list, an
 * empty-results message or neither, based on the typed text. Tapping a row hands the chosen
 * PayeeObject to the parent AddPayeeManager and advances that manager one page, so the click path
 * expects to be hosted as its child.
 */
package ca.com.melvono.celero.pvt.payments.managePayees.addPayee;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.BaseCoordinator;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.application.PrivateCoordinator;
import ca.com.melvono.celero.objects.payments.Payees.PayeeObject;
import ca.com.melvono.celero.utils.security.MobileFilterUtils;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class AddPayeeFragment extends NewBaseFragment implements AddPayeeView {

    private static final int COMPONENT_TAG = AddPayeeFragment.class.hashCode();

    @InjectPresenter
    AddPayeePresenter presenter;

    private SuperRelativeLayout rootView;
    private ConstraintLayout emptyMessageLayoutContainer;
    private ArrayAdapter<PayeeObject> adapter;
    private AutoCompleteTextView autoCompleteTextView;
    private ListView searchResultList;
    private AddPayeeManager payeeManager;

    public static AddPayeeFragment newInstance() {
        return new AddPayeeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent is cast directly, so a parent of another type throws ClassCastException; with
        // no parent at all, the manager wiring below is skipped.
        payeeManager = (AddPayeeManager) getParentFragment();

        if (payeeManager != null) {
            // Registering as base view routes the manager's showLoading and hideLoading calls to
            // this fragment's loading overlay.
            payeeManager.setBaseView(this);
            setCustomNavigationIconClickListener(view -> payeeManager.previousPage());
        }
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_add_payee, container, false);

        autoCompleteTextView = rootView.findViewById(R.id.add_payee_search_acv);
        emptyMessageLayoutContainer = rootView.findViewById(R.id.add_payee_empty_list_message_container);
        searchResultList = rootView.findViewById(R.id.add_payee_search_list_lv);

        adapter = new ArrayAdapter<>(getActivity(),
                R.layout.select_add_payee_item,
                new ArrayList<>());

        // The dropdown is collapsed; results are shown in the list view instead
        autoCompleteTextView.setDropDownHeight(0);
        autoCompleteTextView.setDropDownWidth(0);
        // This is the same adapter instance the list uses. AutoCompleteTextView runs the typed
        // text through the adapter's filter, which replaces the adapter's visible items, so the
        // ListView shows exactly the filtered matches.
        autoCompleteTextView.setAdapter(adapter);

        searchResultList.setAdapter(adapter);

        // Fires on every notify from the shared adapter, both after a filter pass and after addAll
        // in onGetPayeesListSuccess.
        autoCompleteTextView.getAdapter().registerDataSetObserver(getDataObserverAutoComplete());

        searchResultList.setOnItemClickListener(getOnItemClickSearchResult());

        autoCompleteTextView.setOnDismissListener(getOnDismissListener());

        // Loaded once per view creation; the result arrives in onGetPayeesListSuccess or
        // onGetPayeesListFailed.
        presenter.getPayeesList(COMPONENT_TAG, "Access Communications");

        searchResultList.setVisibility(View.GONE);
        // Runs after the GONE above, so the net state is list visible and empty message hidden
        // until the first observer callback.
        showEmptyState(false);

        autoCompleteTextView.setFilters(new InputFilter[]{MobileFilterUtils.getInputFilterWithSpacesAndSymbols(MobileFilterUtils.PAYEE_SYMBOLS)});

        return rootView;
    }

    private DataSetObserver getDataObserverAutoComplete() {
        return new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                showListOrEmptyState();
            }
        };
    }

    private AutoCompleteTextView.OnDismissListener getOnDismissListener() {
        return () -> showListOrEmptyState();
    }

    private AdapterView.OnItemClickListener getOnItemClickSearchResult() {
        return (parent, view, position, id) -> {
            hideKeyboard();

            // The position indexes the filtered items, since those are what the shared adapter
            // holds at click time.
            PayeeObject result = (PayeeObject) parent.getAdapter().getItem(position);
            payeeManager.setPayeeObject(result);
            // In AddPayeeManager.getPages, the page listed after this one is
            // AddPayeeStep1Fragment.
            payeeManager.nextPage();
        };
    }

    private void showEmptyState(boolean value) {
        if (value) {
            emptyMessageLayoutContainer.setVisibility(View.VISIBLE);
            searchResultList.setVisibility(View.GONE);

        } else {
            emptyMessageLayoutContainer.setVisibility(View.GONE);
            searchResultList.setVisibility(View.VISIBLE);

        }
    }

    private void showListOrEmptyState() {
        String autoCompleteTextViewValue = autoCompleteTextView.getText().toString();
        // Fewer than three characters hides both the list and the empty message. For example, "ab"
        // shows nothing, while "abc" shows the empty message with zero matches and the list with
        // one match.
        if (autoCompleteTextViewValue.isEmpty() || autoCompleteTextViewValue.length() < 3) {
            showEmptyState(false);
            searchResultList.setVisibility(View.GONE);
        } else if (autoCompleteTextViewValue.isEmpty() || adapter.getCount() > 0) {
            showEmptyState(false);
        } else {
            showEmptyState(true);
        }
    }


    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onGetPayeesListFailed(String currentRequestId, ErrorObj error) {
        // The request id doubles as the message text shown, and an id of "OK" suppresses the
        // message.
        if (!currentRequestId.equals("OK")) {
            showErrorMessage(rootView, currentRequestId);
        }
    }

    @Override
    public void onGetPayeesListSuccess(List<PayeeObject> payeeObjectList) {
        if (payeeObjectList != null) {
            // addAll appends to the items already held and notifies the adapter, which runs
            // showListOrEmptyState through the observer.
            adapter.addAll(payeeObjectList);
        }
    }

    @Override
    public void onResume() {
        if (baseCoordinator instanceof PrivateCoordinator) {
            ((PrivateCoordinator) baseCoordinator).hideBottomNavigationView();
        }
        this.setActionBarTitle(getString(R.string.add_payee_title));

        // Each step of the chain is null-checked, so the navigation icon is re-shown only when the
        // manager has an application page with toolbar configs.
        if (this.payeeManager != null && this.payeeManager.getApplicationPage() != null && this.payeeManager.getApplicationPage().getToolbarPageConfigs() != null) {
            this.payeeManager.getApplicationPage().getToolbarPageConfigs().setHideNavigationIcon(false);
        }
        super.onResume();
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }
}
