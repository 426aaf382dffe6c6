/*
 * Shows a list of carousel items with a search box above it, and narrows the list as the user
 * types. The item list, hint, no-results text, outer click listener and transparency flag are put
 * straight into fields by newInstance. onCreateView then inflates a layout, finds the views and
 * binds the full list. Each text change runs updateListviewProfiles, which builds a filtered list
 * and rebinds a new adapter. Item clicks come back to this fragment, which maps the adapter
 * position back to an index in the full list before calling the outer listener.
 */
package ca.com.melvono.celero.controller;

import android.ebankit.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.ProfilesAdapter;

import ca.com.melvono.celero.R;

import ca.com.melvono.celero.components.SimpleDividerItemDecoration;

import carousel.CarouselItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import listeners.ItemClickListener;

import textutils.StringUtils2;

/**
 * {@link Fragment} subclass.
 */
public class SearchableListFragment extends Fragment implements ItemClickListener {

    private RelativeLayout rootView;
    private AutoCompleteTextView profileSearcherACTV;
    private SuperRecyclerView listviewProfiles;

    /**
     * Full list as supplied through newInstance. This class only reads it, and onItemClicked
     * reports indexes into it.
     */
    private List<CarouselItem> carouselItems;
    private String searchBoxHint;
    private String errorMessageNoResultsFound;
    private ItemClickListener listItemPositionInterface;
    /**
     * List the adapter shows once the user has typed. It stays null until the first text change,
     * and onItemClicked checks for null to decide whether positions need mapping. For an empty
     * query it is the very same object as carouselItems.
     */
    private List<CarouselItem> carouselItemsFiltered;
    private ImageView searchIconIv;
    private ImageView clearTextIv;
    private TextView noResultsTv;
    private ImageView noResultsIv;
    private boolean isTransparent;

    /**
     * Splits the item name (inputString) on single spaces and returns true as soon as one of its
     * words satisfies StringUtils2.matches against the search word. Consecutive spaces yield empty
     * words, which are also tested.
     */
    private boolean compareStrings(String validateString, String inputString) {
        boolean contains = false;
        String[] brokenStringToSearch = inputString.split(" ");
        for (String searchWord : brokenStringToSearch) {
            if (StringUtils2.matches(searchWord, validateString)) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    /**
     * A new ProfilesAdapter is built on every call, whether for the first bind or any refilter.
     * This fragment is passed as its click listener, so clicks arrive at onItemClicked with
     * positions in the list passed here. Only the non-transparent variant passes
     * R.drawable.user_photo.
     */
    private void formatListView(List<CarouselItem> carouselItems) {
        if(isTransparent){
            ProfilesAdapter adapter = new ProfilesAdapter(getActivity(), R.layout.adapter_profiles_list_transparent, carouselItems, this);
            listviewProfiles.setAdapter(adapter);
        }else {
            ProfilesAdapter adapter = new ProfilesAdapter(getActivity(), R.layout.adapter_profiles_list, carouselItems, this, R.drawable.user_photo);
            listviewProfiles.setAdapter(adapter);
        }
    }

    private void formatProfileSearcherACTV() {
        profileSearcherACTV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon and the search icon take turns: the clear icon shows only while
                // there is text.
                if (editable.toString().isEmpty()) {
                    clearTextIv.setVisibility(View.GONE);
                    searchIconIv.setVisibility(View.VISIBLE);
                } else {
                    clearTextIv.setVisibility(View.VISIBLE);
                    searchIconIv.setVisibility(View.GONE);
                }
                // Refilters on every edit, including the edit made by the clear icon.
                updateListviewProfiles(editable.toString());
            }
        });
    }

    /**
     * Views must be looked up before formatListView and formatProfileSearcherACTV run, since both
     * use listviewProfiles, the icons and the no-results views.
     */
    private void initializeElementsFromUI() {
        profileSearcherACTV = rootView.findViewById(R.id.profile_searcher_actv);
        profileSearcherACTV.setHint(searchBoxHint);

        listviewProfiles = rootView.findViewById(R.id.listview_profiles);
        listviewProfiles.setLayoutManager(new LinearLayoutManager(getActivity()));
        listviewProfiles.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        searchIconIv = rootView.findViewById(R.id.search_iv);
        clearTextIv = rootView.findViewById(R.id.clear_text_iv);
        clearTextIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires afterTextChanged, which restores the full list and the
                // search icon.
                profileSearcherACTV.setText("");
            }
        });

        noResultsTv = rootView.findViewById(R.id.no_results_tv);
        noResultsIv = rootView.findViewById(R.id.no_results_iv);
        noResultsTv.setText(errorMessageNoResultsFound);

        // The first bind shows the unfiltered list; carouselItemsFiltered stays null until the
        // user types.
        formatListView(carouselItems);
        formatProfileSearcherACTV();
    }

    /**
     * Leaves every field at its default: no items, no listener, and isTransparent false.
     */
    public static SearchableListFragment newInstance() {
        SearchableListFragment fragment = new SearchableListFragment();
        return fragment;
    }

    /**
     * Values go into fields rather than an arguments bundle; setRetainInstance in onCreate keeps
     * this instance, and so these fields, across configuration changes.
     */
    public static SearchableListFragment newInstance(List<CarouselItem> carouselItems, String searchBoxHint, String errorMessageNoResultsFound, ItemClickListener listItemPositionInterface, boolean isTransparent) {
        SearchableListFragment fragment = new SearchableListFragment();
        fragment.carouselItems = carouselItems;
        fragment.searchBoxHint = searchBoxHint;
        fragment.errorMessageNoResultsFound = errorMessageNoResultsFound;
        fragment.listItemPositionInterface = listItemPositionInterface;
        fragment.isTransparent = isTransparent;
        return fragment;
    }

    private void updateListviewProfiles(String textToFilter) {
        // Hidden first, so the no-results views show only when the latest non-empty query matched
        // nothing.
        noResultsTv.setVisibility(View.GONE);
        noResultsIv.setVisibility(View.GONE);
        textToFilter = StringUtils2.normalize(textToFilter);
        carouselItemsFiltered = new ArrayList<>();
        if (textToFilter.isEmpty()) {
            carouselItemsFiltered = carouselItems;
        } else {
            // With a null item list the filtered list stays empty and the no-results views stay
            // hidden.
            if (carouselItems != null) {
                // An item is kept only when every search word matches a word of its name
                for (CarouselItem c : carouselItems) {
                    boolean containsElements = true;
                    // For the query "ann lee" both "ann" and "lee" must each satisfy
                    // compareStrings against the normalized name, so a name that satisfies only
                    // "ann" is dropped.
                    for (String validateWord : textToFilter.split(" ")) {
                        if (!compareStrings(validateWord, StringUtils2.normalize(c.getName()))) {
                            containsElements = false;
                            break;
                        }
                    }

                    if (containsElements) {
                        carouselItemsFiltered.add(c);
                    }
                }

                if (carouselItemsFiltered.isEmpty()) {
                    noResultsTv.setVisibility(View.VISIBLE);
                    noResultsIv.setVisibility(View.VISIBLE);
                }
            }
        }
        formatListView(carouselItemsFiltered);
    }

    public SearchableListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and its fields that are not saved anywhere else, when the activity
        // is recreated.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = (RelativeLayout) inflater.inflate(isTransparent ? R.layout.fragment_searchable_list_transparent : R.layout.fragment_searchable_list, container, false);
        // rootView must be set before this call; both layout variants need every id that
        // initializeElementsFromUI looks up.
        initializeElementsFromUI();
        return rootView;
    }

    @Override
    public void onItemClicked(int position) {
        // Example: if the full list has ids 5, 8, 9 and the filter shows 8, 9, a click at position
        // 1 finds id 9 at index 2, and 2 is reported. If no id matches, nothing is reported.
        if (carouselItemsFiltered != null) {
            // Map the position in the filtered list back to the position in the full list
            for (int i = 0; i < carouselItems.size(); i++) {
                if (carouselItems.get(i).getId() == carouselItemsFiltered.get(position).getId()) {
                    listItemPositionInterface.onItemClicked(i);
                    break;
                }
            }
        } else {
            listItemPositionInterface.onItemClicked(position);
        }
    }

}
