/*
 * Shows the business page of the activity area as a vertical list of menu entries. onCreateView
 * inflates the shared activity layout and gives its RecyclerView a linear layout manager and an
 * adapter that the base class builds for the business page tag. onResume refreshes the toolbar
 * menu each time the fragment returns to the foreground.
 */
package ca.com.melvono.celero.newbase.pvt.myactivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseMenuFragment;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;

public class ActivityBusinessFragment extends NewBaseMenuFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View fragmentView;
        fragmentView = inflater.inflate(R.layout.fragment_my_activity, container, false);
        RecyclerView recyclerView = fragmentView.findViewById(R.id.activitiesListView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter comes from the base class, and only the page tag differs from the personal
        // activity screen.
        recyclerView.setAdapter(createMenuAdapter(ApplicationPageTag.BUSINESS_PAGE_TAG, true));
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateToolbarMenuForExistingFragment();

    }

}
