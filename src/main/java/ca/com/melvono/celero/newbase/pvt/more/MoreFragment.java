/*
 * Shows the top-level More menu as a vertical RecyclerView in the shared fragment_my_activity
 * layout. The list adapter comes from createMenuAdapter for the More page tag. Unlike its sibling
 * menus, this page checks the adapter first, and when it has no entries the user is redirected
 * instead of seeing an empty list. The toolbar menu is refreshed on every resume.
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
import ca.com.melvono.celero.newbase.components.pickerActionAdapters.PickerActionAdapter;

public class MoreFragment extends NewBaseMenuFragment
{
    /**
     * Holds the adapter built in onCreateView; in this class it is only read there.
     */
    private PickerActionAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View mainView = inflater.inflate(R.layout.fragment_my_activity, container, false);
        RecyclerView recyclerView = mainView.findViewById(R.id.activitiesListView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final ApplicationPageTag appTag = ApplicationPageTag.MORE_PAGE_TAG;
        adapter = createMenuAdapter(appTag, true);

        // Zero items means there is nothing on the menu, so goToRestrictedDefaultPage is called
        // with the same tag and the adapter is never attached; the inflated view is still
        // returned.
        if (adapter.getItemCount() == 0) {
            goToRestrictedDefaultPage(appTag);
        } else {
            recyclerView.setAdapter(adapter);
        }

        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the toolbar is refreshed each time the fragment comes back.
        updateToolbarMenuForExistingFragment();
    }

}
