/*
 * Inflates fragment_my_activity, gives its RecyclerView a vertical LinearLayoutManager, and
 * refreshes the toolbar menu each time the fragment resumes.
 */
package ca.com.melvono.celero.newbase.pvt.movemoney;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseFragment;

public class MoveMoneyOperationListFragment extends NewBaseFragment {

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_activity, container, false);

        RecyclerView activitiesListView = view.findViewById(R.id.activitiesListView);
        activitiesListView.setLayoutManager(new LinearLayoutManager(getActivity()));

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Called after super.onResume, so the toolbar is updated on every return to the foreground
        // and not only on first creation.
        updateToolbarMenuForExistingFragment();
    }
}
