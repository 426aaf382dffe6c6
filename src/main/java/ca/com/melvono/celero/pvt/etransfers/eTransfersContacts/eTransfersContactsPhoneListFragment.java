/*
 * Shows the device's phone contacts as a searchable list inside the e-Transfer contacts flow and
 * hands the tapped contact to the parent manager fragment. onCreateView starts a background load.
 * onContactsLoaded sorts the result by name and binds it, while onContactsLoadFailed shows an
 * empty message instead. Each change to the search text rebuilds the adapter with a filtered list,
 * and onItemClicked indexes into that same list. The parent fragment must be an
 * eTransfersContactsManager: onCreate casts it, and onResume, onItemClicked and back navigation
 * call it directly.
 */
package ca.com.melvono.celero.pvt.etransfers.eTransfersContacts;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.eTransfers.eTransfersContactsPhoneListAdapter;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.interfaces.ItemPositionInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.pvt.phoneContactManager.PhoneContactBackgroundTask;
import ca.com.melvono.celero.pvt.phoneContactManager.PhoneContactInterface;
import ca.com.melvono.celero.pvt.phoneContactManager.PhoneContactObject;
import ca.com.melvono.celero.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.apache.commons.lang3.StringUtils;

public class eTransfersContactsPhoneListFragment extends NewBaseFragment implements PhoneContactInterface, ItemPositionInterface {

    private SuperRelativeLayout rootView;
    private RecyclerView contactListView;
    private View emptyView;
    private ArrayList<PhoneContactObject> contactsList;
    /**
     * Last list handed to the adapter by a search. It is null until the search text first changes,
     * and after the search is cleared it refers to contactsList itself.
     */
    private ArrayList<PhoneContactObject> updatedContactList;
    private eTransfersContactsPhoneListAdapter adapter;
    private AutoCompleteTextView editTextSearch;
    private TextWatcher textWatcher;
    private eTransfersContactsManager manager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the parent is of another type, and the result is
        // null when there is no parent fragment. setBaseView registers this fragment with the
        // manager.
        manager = (eTransfersContactsManager) getParentFragment();
        if (manager != null)
            manager.setBaseView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_etransfers_contacts_phone_list, container, false);
        contactListView = rootView.findViewById(R.id.etransfers_contact_phone_lv);
        formatSearchEditText();
        emptyView = rootView.findViewById(R.id.empty_view);
        ((TextView) emptyView.findViewById(R.id.acu_empty_view_title)).setText(getString(R.string.etransfers_contacts_phone_list_empty_view));
        // The load is asynchronous, and its outcome comes back to this fragment through
        // onContactsLoaded or onContactsLoadFailed.
        getContacts(getContext(), this);
        return rootView;
    }


    private static final void getContacts(Context context, PhoneContactInterface phoneContactInterface) {
        new PhoneContactBackgroundTask(context, phoneContactInterface).execute();
    }

    private void formatSearchEditText() {
        editTextSearch = rootView.findViewById(R.id.search_bar_tv);
        rootView.findViewById(R.id.search_bar_iv).setBackgroundResource(R.drawable.other_search);
        rootView.findViewById(R.id.search_bar_iv).setContentDescription(getString(R.string.accessibilityGeneral_clearSearch));
        rootView.findViewById(R.id.search_bar_iv).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        rootView.findViewById(R.id.search_bar_iv).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Tapping the icon clears only when there is text, so a tap on an empty field does
                // nothing.
                if (editTextSearch.getText() != null && !editTextSearch.getText().toString().isEmpty()) {
                    rootView.findViewById(R.id.search_bar_iv).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    clearSearch();
                }
            }
        });
        textWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Any edit switches the icon to a close button that is exposed to accessibility
                // services.
                rootView.findViewById(R.id.search_bar_iv).setBackgroundResource(R.drawable.ic_close);
                rootView.findViewById(R.id.search_bar_iv).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                rootView.findViewById(R.id.search_bar_iv).setContentDescription(getString(R.string.accessibilityGeneral_clearSearch));

                // When the text becomes empty, clearSearch restores the search icon; the list is
                // then rebuilt again with the same empty query.
                if (StringUtils.isEmpty(s.toString())) {
                    clearSearch();
                }
                updateContactsListView(s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };

        editTextSearch.addTextChangedListener(textWatcher);
    }

    private void clearSearch() {
        // The watcher is detached so that setText("") does not fire afterTextChanged, which would
        // recurse into clearSearch and switch the icon back to close.
        editTextSearch.removeTextChangedListener(textWatcher);
        editTextSearch.setText("");
        updateContactsListView("");
        rootView.findViewById(R.id.search_bar_iv).setBackgroundResource(R.drawable.other_search);
        rootView.findViewById(R.id.search_bar_iv).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        editTextSearch.addTextChangedListener(textWatcher);
    }

    /**
     * Prefix matches come first, then names containing the query elsewhere, and each group keeps
     * the sorted order. For example, sorted ["Dana", "Nate"] with query "na" gives ["Nate",
     * "Dana"].
     */
    private void updateContactsListView(String searchQuery){
        ArrayList<PhoneContactObject> matchingWithSpaces = new ArrayList<>();
        updatedContactList = new ArrayList<>();
        if (searchQuery.isEmpty()) {
            updatedContactList = contactsList;
        } else {
            // Before the contacts have loaded, a non-empty query leaves an empty result.
            if (contactsList != null) {
                for (PhoneContactObject phoneContactObject : contactsList) {
                    // A null name matches neither test, because these StringUtils checks return
                    // false for null input.
                    if (StringUtils.startsWithIgnoreCase(phoneContactObject.getName(), searchQuery)) {
                        updatedContactList.add(phoneContactObject);
                    } else if (StringUtils.containsIgnoreCase(phoneContactObject.getName(), searchQuery)){
                        matchingWithSpaces.add(phoneContactObject);
                    }
                }
                updatedContactList.addAll(matchingWithSpaces);
            }
        }
        contactListView.removeAllViews();
        // A new adapter is built on every query rather than updating the existing one.
        adapter = new eTransfersContactsPhoneListAdapter(updatedContactList, this);
        contactListView.setAdapter(adapter);
    }

    private void formatContactList() {
        // The layout manager is set only here, once the contacts have loaded, so the list is laid
        // out only after loading.
        contactListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        contactListView.setVisibility(View.VISIBLE);
        adapter = new eTransfersContactsPhoneListAdapter(contactsList, this);
        contactListView.setAdapter(adapter);
    }

    public static eTransfersContactsPhoneListFragment newInstance(){
        return new eTransfersContactsPhoneListFragment();
    }

    @Override
    public void onResume() {
        manager.setCustomTitle(getString(R.string.etransfers_contacts_phone_list_title));
        hideAddContactOption();
        hideAddOption();
        showInteracLogo();
        // Showing this page always resets any previously selected contact.
        manager.setSelectedPhoneContact(null);
        toolbar.setNavigationOnClickListener(v -> onClickBackPressed());
        super.onResume();
    }

    @Override
    public void onContactsLoaded(ArrayList<PhoneContactObject> phoneContactObjectArrayList) {
        rootView.hideLoadingView();
        // The case-insensitive name order set here is the order that search results keep within
        // each match group.
        Collections.sort(phoneContactObjectArrayList, new Comparator<PhoneContactObject>() {
            @Override
            public int compare(PhoneContactObject o1, PhoneContactObject o2) {
                return o1.getName().compareToIgnoreCase(o2.getName());
            }
        });
        this.contactsList = phoneContactObjectArrayList;
        formatContactList();
    }

    @Override
    public void onItemClicked(int position) {
        // The position refers to the list the adapter currently shows. That is the filtered list
        // once a search has produced results, and otherwise the full list.
        if(CollectionUtils.isNotEmpty(updatedContactList)){
            manager.setSelectedPhoneContact(updatedContactList.get(position));
        } else {
            manager.setSelectedPhoneContact(contactsList.get(position));
        }
        // The selection is stored before moving on, so the next page can read it from the manager.
        manager.nextPage();
    }

    @Override
    public void onContactsLoadFailed() {
        // The list is hidden and the empty view shows the message set in onCreateView.
        contactListView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        rootView.hideLoadingView();
    }

    @Override
    public void onClickBackPressed() {
        // Back returns the manager to its PAGE_EDIT page instead of popping this fragment.
        manager.resetGoToPage(eTransfersContactsManager.PAGE_EDIT);
    }
}
