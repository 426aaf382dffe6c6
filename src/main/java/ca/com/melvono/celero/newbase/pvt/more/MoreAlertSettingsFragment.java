/*
 * Shows the alert settings menu as a vertical RecyclerView in the shared fragment_my_activity
 * layout. The list adapter comes from the base class's createMenuAdapter for the alert settings
 * page tag. The toolbar menu is refreshed on every resume.
 */
package ca.com.melvono.celero.newbase.pvt.more;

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

public class MoreAlertSettingsFragment extends NewBaseMenuFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View mainView = inflater.inflate(R.layout.fragment_my_activity, container, false);
        RecyclerView recyclerView = mainView.findViewById(R.id.activitiesListView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Unlike MoreFragment, this page attaches the adapter even when the menu is empty, which
        // shows an empty list.
        recyclerView.setAdapter(createMenuAdapter(ApplicationPageTag.MORE_ALERT_SETTINGS_PAGE_TAG, true));

        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once at creation, so the toolbar is refreshed each time
        // the fragment returns to the foreground.
        updateToolbarMenuForExistingFragment();
    }
}
