/*
 * Shows statements grouped by year as collapsible rows, each holding a nested list of that year's
 * statements. Tapping a header toggles its row. Expanding shows the nested RecyclerView, rotates
 * the arrow and builds a fresh child adapter from the year's entry in the map; collapsing hides
 * the list and turns the arrow on to a full turn. Binding resets a recycled row to collapsed. The
 * listener set through setOnEStatementClickListener goes to every child adapter for statement
 * taps, and is also told which year row was clicked before the current one.
 */
package ca.com.melvono.celero.pvt.eStatements.eStatementsAdapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.pvt.eStatements.viewEStatements.EStatement;
import ca.com.melvono.celero.pvt.eStatements.viewEStatements.EStatementsByYear;

import java.util.HashMap;
import java.util.List;

public class EStatementsExpandableAdapter extends RecyclerView.Adapter<EStatementsExpandableAdapter.ViewHolder> {

    /**
     * Static, so the value set through the setter is shared by every instance and is what each
     * child adapter receives.
     */
    private static OnEStatementClickListener onEStatementClickListener;

    private List<EStatementsByYear> years;
    /**
     * Keyed by the same objects held in years; a year with no entry yields null data, which the
     * child adapter shows as an empty list.
     */
    private HashMap<EStatementsByYear, List<EStatement>> eStatements;
    /**
     * Stays at -1 until the first header click, so the first click reports no previous year.
     */
    private int lastPositionClicked = -1;


    public class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout expandAccountDetails;
        TextView yearLabel;
        ImageView expandAccountDetailsIcon;
        /**
         * Tracks expansion per holder, not per position; it is reset whenever the holder is bound
         * to a row.
         */
        boolean isAccountDetailsVisible = false;
        private RecyclerView eStatementsExpandableListItemView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Find the views
            expandAccountDetails = itemView.findViewById(R.id.e_statement_year_expandable_layout);
            expandAccountDetailsIcon = itemView.findViewById(R.id.e_statement_arrow);
            yearLabel = itemView.findViewById(R.id.e_statement_year);
            eStatementsExpandableListItemView = itemView.findViewById(R.id.e_statement_year_expandable_recycler);
        }
    }


    public interface OnEStatementClickListener {

        void onEStatementClicked(EStatement eStatement);
        void onEStatementYearClicked(int position);
    }


    public EStatementsExpandableAdapter(List<EStatementsByYear> years, HashMap<EStatementsByYear, List<EStatement>> eStatements) {

        this.years = years;
        this.eStatements = eStatements;
    }


    private void setupAdapter(ViewHolder holder, List<EStatement> data) {


        EStatementsExpandableChildAdapter adapter = new EStatementsExpandableChildAdapter(data, onEStatementClickListener);
        adapter.setHasStableIds(true);
        holder.eStatementsExpandableListItemView.setHasFixedSize(true);
        holder.eStatementsExpandableListItemView.setLayoutManager(new LinearLayoutManager(holder.expandAccountDetails.getContext()));
        holder.eStatementsExpandableListItemView.setAdapter(adapter);
    }


    private void rotateArrow(ViewHolder holder, int fromDegree, int toDegrees) {

        // Pivots at the icon's center; setFillAfter keeps the final angle once the 250 ms
        // animation ends, for example 180 degrees after an expand.
        Animation a = new RotateAnimation(fromDegree, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        a.setDuration(250);
        holder.expandAccountDetailsIcon.startAnimation(a);
        a.setFillAfter(true);
    }


    public void toggleAccountDetails(ViewHolder holder, boolean isVisible, List<EStatement> data) {

        // A request that matches the current state does nothing, so the arrow animation and the
        // adapter rebuild never run twice in a row.
        if (holder.isAccountDetailsVisible == isVisible)
            return;

        if (!isVisible) {

            // Collapse
            holder.isAccountDetailsVisible = false;
            holder.eStatementsExpandableListItemView.setVisibility(View.GONE);
            // Continues from 180 to 360 degrees, so the arrow ends up pointing as it did before
            // expanding.
            rotateArrow(holder, 180, 360);

        } else {

            // Expand
            holder.isAccountDetailsVisible = true;
            holder.eStatementsExpandableListItemView.setVisibility(View.VISIBLE);
            rotateArrow(holder, 0, 180);
            // A new child adapter is built on every expand, so the nested list is always built
            // from the year's current list in the map.
            setupAdapter(holder, data);
        }
    }


    @Override
    public int getItemCount() {

        return years.size();
    }


    @Override
    public void onBindViewHolder(@NonNull EStatementsExpandableAdapter.ViewHolder holder, int position) {

        EStatementsByYear eStatementYear = years.get(position);

        holder.yearLabel.setText(eStatementYear.getYear());

        // Holders are reused across years, so the expansion flag, the nested list's visibility and
        // the arrow's retained rotation are cleared before this year is shown.
        holder.isAccountDetailsVisible = false;
        holder.eStatementsExpandableListItemView.setVisibility(View.GONE);
        holder.expandAccountDetailsIcon.clearAnimation();

        holder.expandAccountDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleAccountDetails(holder, !holder.isAccountDetailsVisible, eStatements.get(eStatementYear));
                // Example: clicking row 2 and then row 5 toggles row 5, reports 2 to the listener
                // and records 5; clicking row 5 again reports nothing. The listener must be set
                // before a second, different row is clicked.
                if(lastPositionClicked >= 0 && lastPositionClicked != position)
                    onEStatementClickListener.onEStatementYearClicked(lastPositionClicked);
                lastPositionClicked = position;
            }
        });
    }


    @NonNull
    @Override
    public EStatementsExpandableAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.expandable_recycler_view_e_statements_header, parent, false));
    }


    public void setOnEStatementClickListener(OnEStatementClickListener onEStatementClickListener) {
        this.onEStatementClickListener = onEStatementClickListener;
    }
}
