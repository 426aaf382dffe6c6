/*
 * Shows the security settings page of the "More" area as a plain menu list. It inflates the shared
 * activity layout and fills its list with the base class menu adapter for the security settings
 * page tag, then refreshes the toolbar menu on every resume.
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

public class MoreSecuritySettingsFragment extends NewBaseMenuFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_my_activity, container, false);

        RecyclerView activitiesRecyclerView = contentView.findViewById(R.id.activitiesListView);
        activitiesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The entries depend only on the page tag, so this page and the profile page share one
        // adapter mechanism.
        activitiesRecyclerView.setAdapter(createMenuAdapter(ApplicationPageTag.MORE_SECURITY_SETTINGS_PAGE_TAG, true));

        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the toolbar menu in step with this page whenever it returns to the foreground.
        updateToolbarMenuForExistingFragment();
    }
}
