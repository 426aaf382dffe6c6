/*
 * Keeps three parallel lists: the sorted accounts, plus each account's name and main-account flag
 * as loaded, at the same indexes. The adapter edits the accounts in place, and saveChanges
 * compares them with that snapshot. The adapter reports through hasChangedPersonalAccount whether
 * anything differs, which enables or disables the save button. pendingRequests and requestFailed
 * track one batch of personalization calls. When the last answer arrives, the cached account list
 * is dropped and reloaded, which rebuilds the snapshot and disables the button again.
 */
package ca.com.melvono.celero.pvt.settings.customizeAccounts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.customizeAccounts.AccountsCustomizationListViewAdapter;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.interfaces.PersonalAccountInterface;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.NewBaseFragment;

import com.obledor.android.core.features.presenters.accountPersonalization.AccountPersonalizationPresenter;
import com.obledor.android.core.features.presenters.currentAccounts.CurrentAccountsListPresenter;
import com.obledor.android.core.features.views.accountPersonalization.AccountPersonalizationView;
import com.obledor.android.core.features.views.currentAccounts.CurrentAccountsListView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.accountPersonalization.AccountPersonalizationInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.accounts.GenericAccount;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseAccountPersonalization;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import moxy.presenter.InjectPresenter;

/**
 * Lets the customer rename accounts and choose the main (default) account. Save sends one
 * personalization request per changed account; the list is reloaded when all have answered.
 */
public class CustomizeAccountsFragment extends NewBaseFragment implements CurrentAccountsListView, AccountPersonalizationView, PersonalAccountInterface {

    /**
     * Class hash code sent as the component tag on every request this fragment makes.
     */
    private static final int COMPONENT_TAG = CustomizeAccountsFragment.class.hashCode();

    @InjectPresenter
    CurrentAccountsListPresenter currentAccountsListPresenter;

    @InjectPresenter
    AccountPersonalizationPresenter accountPersonalizationPresenter;

    private SuperRelativeLayout rootView;
    private RecyclerView accountsListView;
    private Button saveButton;
    /**
     * accounts, originalNames and originalDefaults must keep the same length and order; only
     * onGetCurrentAccountsSuccess fills them.
     */
    private final List<GenericAccount> accounts = new ArrayList<>();
    private final List<String> originalNames = new ArrayList<>();
    private final List<Boolean> originalDefaults = new ArrayList<>();
    /**
     * Answers still outstanding in the current save batch.
     */
    private int pendingRequests;
    private boolean requestFailed;

    public static CustomizeAccountsFragment newInstance() {
        return new CustomizeAccountsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_customize_accounts, container, false);
        accountsListView = rootView.findViewById(R.id.customize_accounts_list);
        accountsListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        saveButton = rootView.findViewById(R.id.customize_accounts_save_button);
        // Stays disabled until the adapter reports a change.
        saveButton.setEnabled(false);
        saveButton.setOnClickListener(v -> saveChanges());
        loadAccounts();
        return rootView;
    }

    private void loadAccounts() {
        currentAccountsListPresenter.getCurrentAccounts(new BaseInput(COMPONENT_TAG, null));
    }

    @Override
    public void onGetCurrentAccountsSuccess(ResponseGenericAccounts response) {
        accounts.clear();
        originalNames.clear();
        originalDefaults.clear();
        // A null response or missing list leaves the screen empty instead of failing.
        if (response != null && response.getResult() != null && response.getResult().getGenericAccount() != null) {
            accounts.addAll(response.getResult().getGenericAccount());
            // Sorting uses GenericAccount's natural order, and the snapshot below is taken after
            // sorting so its indexes line up with accounts.
            Collections.sort(accounts);
        }
        for (GenericAccount account : accounts) {
            originalNames.add(account.getAccountName());
            // A null default flag is recorded as false.
            originalDefaults.add(Boolean.TRUE.equals(account.getDefault()));
        }
        saveButton.setEnabled(false);
        accountsListView.setAdapter(new AccountsCustomizationListViewAdapter((NewBaseActivity) getActivity(),
                R.layout.adapter_customize_accounts_item, accounts, this));
    }

    @Override
    public void onGetCurrentAccountsFailed(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(message, errorObj);
    }

    @Override
    public void hasChangedPersonalAccount(boolean changed) {
        saveButton.setEnabled(changed);
    }

    /**
     * An account is sent when its name changed or it became the main account; the adapter clears
     * the old main account's flag, and that account is only sent when it was renamed.
     */
    private void saveChanges() {
        List<AccountPersonalizationInput> inputs = new ArrayList<>();
        for (int i = 0; i < accounts.size(); i++) {
            GenericAccount account = accounts.get(i);
            // Example: an account loaded as "Savings", not main, renamed "Trip" and marked main
            // gives true for both flags and one request.
            boolean nameChanged = !Objects.equals(originalNames.get(i), account.getAccountName());
            boolean becameDefault = Boolean.TRUE.equals(account.getDefault()) && !originalDefaults.get(i);
            if (nameChanged || becameDefault) {
                // A null visibility is sent as visible, and a null default as not main.
                inputs.add(new AccountPersonalizationInput(COMPONENT_TAG, null, account.getAccountName(),
                        account.getTransactionalAccountNumber(), Boolean.TRUE.equals(account.getDefault()),
                        !Boolean.FALSE.equals(account.getVisible())));
            }
        }
        // Nothing differs from the snapshot, for instance a rename typed back to the original
        // text, so no request is sent.
        if (inputs.isEmpty()) {
            saveButton.setEnabled(false);
            return;
        }
        // The counter is set before any request goes out, so an answer that arrives during the
        // loop cannot bring it to zero early.
        pendingRequests = inputs.size();
        requestFailed = false;
        saveButton.setEnabled(false);
        for (AccountPersonalizationInput input : inputs) {
            accountPersonalizationPresenter.makeAccountPersonalization(input);
        }
    }

    @Override
    public void onAccountPersonalizationSuccess(ResponseAccountPersonalization response) {
        onPersonalizationAnswered();
    }

    @Override
    public void onAccountPersonalizationFailed(String message, ErrorObj errorObj) {
        // Only the first failure in a batch shows a dialog; later failures just count down.
        if (!requestFailed) {
            showDialogTopErrorMessage(message, errorObj);
        }
        requestFailed = true;
        onPersonalizationAnswered();
    }

    private void onPersonalizationAnswered() {
        // Each success or failure decrements once, so with three requests the reload runs only
        // after the third answer.
        pendingRequests--;
        if (pendingRequests > 0) {
            return;
        }
        if (!requestFailed) {
            showDialogTopSuccessMessage(getString(R.string.general_success));
        }
        // The accounts are cached by path; the next load must show the saved names.
        NetworkService.cleanResponseFromCache("private/currentAccount/currentAccounts");
        // Reloading rebuilds the snapshot, so the saved values become the new baseline.
        loadAccounts();
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }
}
