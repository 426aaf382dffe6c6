/*
 * Shows the personal activity page as a vertical list of menu entries, which the base class builds
 * for the personal page tag in the same layout as the business page. Each time it resumes, it
 * drops the top child-fragment back-stack entry, hides the toolbar navigation icon and refreshes
 * the toolbar menu.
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

public class MyActivityFragment extends NewBaseMenuFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View fragmentView;
        fragmentView = inflater.inflate(R.layout.fragment_my_activity, container, false);
        RecyclerView recyclerView = fragmentView.findViewById(R.id.activitiesListView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(createMenuAdapter(ApplicationPageTag.PERSONAL_ACTIVITY_PAGE_TAG, true));
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The FragmentManager queues the pop rather than running it at once, and the pop does
        // nothing when the child back stack is empty.
        getChildFragmentManager().popBackStack();
        applicationPage.getToolbarPageConfigs().setHideNavigationIcon(true);
        updateToolbarMenuForExistingFragment();

    }

}
