/*
 * Builds the e-transfer menu screen by inflating its layout, filling a vertical list with the menu
 * adapter the base class creates for the e-transfers page tag, and placing a favourites widget in
 * the favourites area as a child fragment.
 */
package ca.com.melvono.celero.newbase.pvt.movemoney.etransfer;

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
import ca.com.melvono.celero.newbase.components.shortcutWidgets.FavouritesWidgetFragment;

public class MoveMoneyETransferFragment extends NewBaseMenuFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View layoutView = inflater.inflate(R.layout.fragment_move_money_etransfer, container, false);

        final RecyclerView listView = layoutView.findViewById(R.id.etransfer_list_view);
        // The list needs a layout manager before it can lay out any rows; a LinearLayoutManager
        // stacks them vertically.
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(createMenuAdapter(ApplicationPageTag.E_TRANSFERS_PAGE_TAG, true));

        FavouritesWidgetFragment favouritesWidgetFragment = new FavouritesWidgetFragment();
        // Because this uses replace on the child fragment manager, each new view swaps in a fresh
        // widget instead of stacking another one in the same container.
        getChildFragmentManager().beginTransaction().replace(R.id.favouritesArea, favouritesWidgetFragment).commit();

        return layoutView;
    }
}
