/*
 * Builds the payments menu screen. It inflates the layout, lists the menu entries for the
 * pay-bills page tag in a vertical RecyclerView through the inherited createMenuAdapter, and
 * places a FavouritesWidgetFragment into the favouritesArea container using the child fragment
 * manager.
 */
package ca.com.melvono.celero.newbase.pvt.movemoney.payment;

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

public class MoveMoneyPaymentsFragment extends NewBaseMenuFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_move_money_payments, container, false);

        RecyclerView menu = view.findViewById(R.id.payments_list_view);
        menu.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The page tag chooses which menu entries the inherited adapter lists.
        menu.setAdapter(createMenuAdapter(ApplicationPageTag.PAY_BILLS_PAGE_TAG, true));

        FavouritesWidgetFragment favouritesWidgetFragment = new FavouritesWidgetFragment();
        // replace, rather than add, swaps out any widget already in the container, so recreating
        // the view does not stack a second favourites widget.
        getChildFragmentManager().beginTransaction().replace(R.id.favouritesArea, favouritesWidgetFragment).commit();

        return view;
    }
}
