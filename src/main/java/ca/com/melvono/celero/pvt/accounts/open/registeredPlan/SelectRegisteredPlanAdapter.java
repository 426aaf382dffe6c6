/*
 * Lists registered plans in a RecyclerView and highlights the row whose index matches the selected
 * position given at construction. Each row shows a contract string built from the plan's holder,
 * number and spousal flag. A tap on a row's container reports that row's adapter position to the
 * listener passed in, and the adapter keeps no record of the choice itself.
 */
package ca.com.melvono.celero.pvt.accounts.open.registeredPlan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.pvt.accounts.termDeposit.RegisteredPlan;
import ca.com.melvono.celero.pvt.accounts.termDeposit.SelectTermDepositItemPositionInterface;
import ca.com.melvono.celero.utils.OpenAccountUtils;

import java.util.List;

import ca.com.melvono.celero.utils.CollectionUtils;

public class SelectRegisteredPlanAdapter extends RecyclerView.Adapter<SelectRegisteredPlanAdapter.ViewHolder> {

    /**
     * Set in onCreateViewHolder from the parent, so it is null until the first holder is created;
     * onBindViewHolder depends on it.
     */
    private Context            context;
    private List<RegisteredPlan> registeredPlans;
    private int                layout;
    private SelectTermDepositItemPositionInterface selectTermDepositItemPositionInterface;
    /**
     * Compared with the int bind index, so a value of 2 highlights the third row, and a value
     * outside 0..size-1 highlights no row.
     */
    private long               selectedPosition;
    private View               view;
    private boolean isTfsa;

    public SelectRegisteredPlanAdapter(List<RegisteredPlan> registeredPlans, int layout,
                                       SelectTermDepositItemPositionInterface selectTermDepositItemPositionInterface,
                                       long selectedPosition,
                                       boolean isTfsa) {
        this.registeredPlans = registeredPlans;
        this.layout = layout;
        this.selectTermDepositItemPositionInterface = selectTermDepositItemPositionInterface;
        this.selectedPosition = selectedPosition;
        this.isTfsa = isTfsa;
    }

    @Override
    public int getItemCount() {
        // Treats both a null list and an empty list as zero rows, so onBindViewHolder is never
        // called in either case.
        if (registeredPlans != null && !CollectionUtils.isEmpty(registeredPlans)) {
            return registeredPlans.size();
        } else {
            return 0;
        }
    }

    @Override
    public SelectRegisteredPlanAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        // The layout resource comes from the constructor and must contain the two view IDs that
        // ViewHolder looks up.
        view = LayoutInflater.from(context).inflate(layout, viewGroup, false);

        return new SelectRegisteredPlanAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Null entries still count as rows but are left unbound here.
        if (registeredPlans.get(i) != null) {
            RegisteredPlan obj = registeredPlans.get(i);

            // Exactly one drawable is set on every bind, so a recycled row does not keep the
            // highlight of the row it showed before.
            if (selectedPosition == i) {
                viewHolder.containerLt.setBackground(context.getDrawable(R.drawable.shape_select_term_deposit_selected));
            } else {
                viewHolder.containerLt.setBackground(context.getDrawable(R.drawable.shape_select_term_deposit_unselected));
            }

            // For a TFSA the spousal flag of the list entry itself is cleared, so the change is
            // visible to any other holder of the same list.
            if(isTfsa) {
                obj.setSpousalPlan(null);
            }

            viewHolder.contractValueTV.setText(OpenAccountUtils.formatRegisteredPlanString(context, obj.getContractHolder(), obj.getContractNumber(), obj.isSpousalPlan()));


        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout containerLt;
        TextView contractValueTV;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            containerLt = itemView.findViewById(R.id.item_container_registered_plan_lt);
            contractValueTV = itemView.findViewById(R.id.registered_plan_contract_textview);

            containerLt.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's position at click time, which the listener
            // receives as the chosen index.
            getItemPositionListener(SelectRegisteredPlanAdapter.this).onItemClicked(getAdapterPosition());
        }
    }

    /**
     * Static accessor that returns the listener stored on the given adapter instance.
     */
    static SelectTermDepositItemPositionInterface getItemPositionListener(SelectRegisteredPlanAdapter instance) {
        return instance.selectTermDepositItemPositionInterface;
    }
}
