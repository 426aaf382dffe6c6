/*
 * A RecyclerView adapter for the dashboard's latest transactions, binding each Operation's date,
 * description, amount and thumbnail into one row layout. The amount is formatted with its currency
 * and then split into two text sizes taken from dimension resources, or shown as a dash when there
 * is no amount. Each ViewHolder handles clicks on its whole row and passes the Operation at its
 * current position to LatestTransactionsInterface.
 */
package ca.com.melvono.celero.newbase.adapter.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.interfaces.LatestTransactionsInterface;
import ca.com.melvono.celero.newbase.utils.FavouriteOperationsHelper;
import ca.com.melvono.celero.newbase.utils.TextUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;
import ca.com.melvono.celero.utils.MobileDateUtils;

import com.obledor.android.core.model.network.objects.operations.Operation;

import java.util.List;

public class DashboardLatestTransactionsAdapter extends RecyclerView.Adapter<DashboardLatestTransactionsAdapter.ViewHolder> {

    /**
     * Final and expected non-null; its size drives getItemCount and its items feed both binding
     * and clicks.
     */
    private final List<Operation> operationsList;
    private final LatestTransactionsInterface latestTransactionsInterface;

    public DashboardLatestTransactionsAdapter(LatestTransactionsInterface latestTransactionsInterface, List<Operation> operationsList) {
        this.operationsList = operationsList;
        this.latestTransactionsInterface = latestTransactionsInterface;
    }

    @Override
    public int getItemCount() {
        return operationsList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Operation operationItem = operationsList.get(i);

        viewHolder.operationDateTv.setText(MobileDateUtils.formatStringDateToMediumFormat(operationItem.getCreationDate()));
        viewHolder.operationDescriptionTv.setText(FormatterUtils.formatInteracDescription(operationItem.getTransactionDescription()));

        // A missing value, or one whose signum is 0 (zero in any scale), shows "-" instead of a
        // formatted amount.
        if (operationItem.getTransactionValue() != null && !(operationItem.getTransactionValue().signum() == 0)) {
            // Converted to a Double because MobileCurrencyUtils.formatAmountWithCurrency takes
            // that type.
            Double operationAmount = operationItem.getTransactionValue().doubleValue();
            String operationCurrency = operationItem.getTransactionCurrency();
            String operationText = MobileCurrencyUtils.formatAmountWithCurrency(operationCurrency, operationAmount);
            // The formatted text and its currency go to the helper with two pixel sizes, read from
            // the integer-part and decimal-part dimension resources, so the amount is drawn in two
            // sizes.
            viewHolder.operationAmountTv.setText(TextUtils.convertAmountInTwoSizesString(
                    operationText,
                    operationCurrency,
                    MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.ebkListRowAmountIntPartTextSize),
                    MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.ebkListRowAmountDecimalPartTextSize)));
        } else {
            viewHolder.operationAmountTv.setText("-");
        }

        // Fetches the same Operation as operationItem a second time, so the image and the text
        // always describe one entry.
        FavouriteOperationsHelper.setOperationImage(viewHolder.operationThumbnailIv, operationsList.get(i));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_new_dashboard_latest_transactions, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Non-static, so onClick can read the adapter's operationsList and callback.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView operationDateTv;
        TextView operationDescriptionTv;
        TextView operationAmountTv;
        ImageView operationThumbnailIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            operationDateTv = itemView.findViewById(R.id.operation_date_tv);
            operationDescriptionTv = itemView.findViewById(R.id.operation_description_tv);
            operationAmountTv = itemView.findViewById(R.id.operation_amount_tv);
            operationThumbnailIv = itemView.findViewById(R.id.operation_thumbnail_iv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is resolved when tapped, so after recycling the click reports the
            // operation the row currently displays.
            latestTransactionsInterface.onLatestTransactionsClick(operationsList.get(this.getAdapterPosition()));
        }
    }
}
