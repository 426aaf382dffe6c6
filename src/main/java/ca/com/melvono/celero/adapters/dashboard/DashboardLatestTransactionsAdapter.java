/*
 * Lists recent operations, showing each one's date in medium format, its description, its amount
 * with currency, and an image chosen for the operation. A missing or zero amount shows "-"
 * instead. Each ViewHolder acts as its own click listener for the whole row. On a tap it passes
 * the operation at its current adapter position to LatestTransactionsInterface, so the list must
 * stay in step with what the adapter has been notified of.
 */
package ca.com.melvono.celero.adapters.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.interfaces.LatestTransactionsInterface;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.utils.FavouriteOperationsUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;
import ca.com.melvono.celero.utils.MobileDateUtils;

import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.utils.CurrencyUtils;

import java.util.List;

@Deprecated
public class DashboardLatestTransactionsAdapter extends RecyclerView.Adapter<DashboardLatestTransactionsAdapter.ViewHolder> {

    /**
     * Held by reference and read both when binding and when handling clicks.
     */
    private List<Operation> operationsList;
    private PrivateActivityWithNavigation activity;
    private LatestTransactionsInterface latestTransactionsInterface;

    public DashboardLatestTransactionsAdapter(PrivateActivityWithNavigation activity, LatestTransactionsInterface latestTransactionsInterface, List<Operation> operationsList) {
        this.operationsList = operationsList;
        this.activity = activity;
        this.latestTransactionsInterface = latestTransactionsInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_dashboard_latest_transactions, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DashboardLatestTransactionsAdapter.ViewHolder holder, int position) {
        holder.operationDateTv.setText(MobileDateUtils.formatStringDateToMediumFormat(operationsList.get(position).getCreationDate()));
        holder.operationDescriptionTv.setText(operationsList.get(position).getTransactionDescription());

        // A value is only formatted when it is non-null and signum() is non-zero. A null or zero
        // value goes to the placeholder branch instead.
        if(operationsList.get(position).getTransactionValue()!=null && !(operationsList.get(position).getTransactionValue().signum()==0)) {
            holder.operationAmountTv.setText(CurrencyUtils.formatCurrencyWithoutSymbol(operationsList.get(position).getTransactionValue().toString(),operationsList.get(position).getTransactionCurrency(), true, true));
            // The amount view is set again here. The plain text from the previous line is passed
            // to formatAmountAndCurrency along with the raw value and the symbol for the
            // operation's currency code.
            MobileCurrencyUtils.formatAmountAndCurrency(holder.operationAmountTv,operationsList.get(position).getTransactionValue().toString(),MobileCurrencyUtils.getCurrencySymbol(operationsList.get(position).getTransactionCurrency()),false);
        } else {
            holder.operationAmountTv.setText("-");
            // The currency view is emptied so that a recycled row does not keep an earlier
            // operation's currency beside the "-".
            holder.operationCurrencyTv.setText("");
        }
        FavouriteOperationsUtils.setOperationImage(holder.operationThumbnailIv, activity, operationsList.get(position));
    }

    @Override
    public int getItemCount() {
        return operationsList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView operationDateTv;
        TextView operationDescriptionTv;
        TextView operationAmountTv;
        TextView operationCurrencyTv;
        ImageView operationThumbnailIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);


            operationDateTv = itemView.findViewById(R.id.operation_date_tv);
            operationDescriptionTv = itemView.findViewById(R.id.operation_description_tv);
            operationAmountTv = itemView.findViewById(R.id.operation_amount_tv);
            operationCurrencyTv = itemView.findViewById(R.id.operation_currency_tv);
            operationThumbnailIv = itemView.findViewById(R.id.operation_thumbnail_iv);

            // The whole row is tappable, with this holder as the listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            latestTransactionsInterface.onLatestTransactionsClick(operationsList.get(getAdapterPosition()));
        }
    }
}
