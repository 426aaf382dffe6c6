/*
 * Shows a list of InterestRate entries as cards in a RecyclerView and highlights the one at the
 * stored selected index. Each row shows the formatted amount label and value from
 * OpenAccountUtils, the term description and the rate description. The amount row is hidden when
 * no amount string is produced. The context captured when a holder is created is reused for
 * drawables and formatting during binding. A tap on a row's container reports its adapter position
 * to the SelectTermDepositItemPositionInterface given to the constructor, and the adapter itself
 * never moves its highlight.
 */
package ca.com.melvono.celero.pvt.accounts.open.interestRate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.pvt.accounts.termDeposit.InterestRate;
import ca.com.melvono.celero.pvt.accounts.termDeposit.SelectTermDepositItemPositionInterface;
import ca.com.melvono.celero.utils.OpenAccountUtils;

import java.util.List;

import ca.com.melvono.celero.utils.CollectionUtils;

import org.apache.commons.lang3.StringUtils;

public class SelectInterestRateAdapter extends RecyclerView.Adapter<SelectInterestRateAdapter.ViewHolder> {

    private int layout;
    /**
     * Index of the row drawn with the selected border. It is set only in the constructor, so the
     * highlight stays on the same row for the adapter's lifetime.
     */
    private long selectedPosition;
    /**
     * Assigned in onCreateViewHolder from the parent. RecyclerView creates a holder before binding
     * it, so onBindViewHolder can rely on it being set.
     */
    private Context context;
    private View view;
    private List<InterestRate> dataList;
    private SelectTermDepositItemPositionInterface selectTermDepositItemPositionInterface;


    public SelectInterestRateAdapter(List<InterestRate> dataList,
                                     int layout,
                                     SelectTermDepositItemPositionInterface selectTermDepositItemPositionInterface,
                                     long selectedPosition){
        this.dataList = dataList;
        this.layout = layout;
        this.selectTermDepositItemPositionInterface = selectTermDepositItemPositionInterface;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so onBindViewHolder is never called and never
        // indexes into the list.
        if(dataList != null && !CollectionUtils.isEmpty(dataList)){

                return dataList.size();

        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        InterestRate item = dataList.get(position);
        if (item != null) {
            // The int position is widened to long for the comparison. For example,
            // selectedPosition 2 highlights only the third row. Both branches set a background
            // because holders are recycled between rows.
            if(selectedPosition == position) {
                holder.containerLt.setBackground(context.getDrawable(R.drawable.layout_border_round_corners_selected));
            }
            else {
                holder.containerLt.setBackground(context.getDrawable(R.drawable.layout_border_round_corners_v2));

            }
            String amountLabelTermDeposit = OpenAccountUtils.formatAmountLabelTermDeposit(context, item);
            // When the formatted label is empty, the label TextView is left with its current text.
            if (StringUtils.isNotEmpty(amountLabelTermDeposit)) {
                holder.termDepositAmountLabelTV.setText(amountLabelTermDeposit);
            }

            String amountStringTermDeposit = OpenAccountUtils.formatAmountStringTermDeposit(context, item);
            if (StringUtils.isEmpty(amountStringTermDeposit)) {
                holder.amountLL.setVisibility(View.GONE);
            } else {
                // VISIBLE is set explicitly because a recycled holder may have been hidden for an
                // earlier item with no amount.
                holder.amountLL.setVisibility(View.VISIBLE);
                holder.termDepositAmountValueTV.setText(amountStringTermDeposit);
            }

            holder.termDepositLengthValueTV.setText(item.getTermDescription());

            holder.termDepositRateValueTV.setText(item.getRateDescription());
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        context = parent.getContext();
        view = LayoutInflater.from(context).inflate(layout, parent, false);

        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView termDepositAmountValueTV;
        TextView termDepositLengthValueTV;
        TextView termDepositRateValueTV;
        LinearLayout amountLL;
        LinearLayout containerLt;
        TextView termDepositAmountLabelTV;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            containerLt = itemView.findViewById(R.id.item_container_lt);
            amountLL = itemView.findViewById(R.id.item_select_term_deposit_amount_ll);
            termDepositAmountValueTV = itemView.findViewById(R.id.term_deposit_amount_value);
            termDepositLengthValueTV = itemView.findViewById(R.id.term_deposit_length_value_tv);
            termDepositRateValueTV = itemView.findViewById(R.id.term_deposit_rate_value);
            termDepositAmountLabelTV = itemView.findViewById(R.id.term_deposit_amount_key);

            // Only the container responds to taps. The click goes straight to the listener with
            // getAdapterPosition, the row's current index in the adapter.
            containerLt.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
             selectTermDepositItemPositionInterface.onItemClicked(getAdapterPosition());
        }
    }

}
