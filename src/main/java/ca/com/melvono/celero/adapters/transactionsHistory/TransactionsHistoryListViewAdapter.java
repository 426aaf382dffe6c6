/*
 * Binds a list of operations into rows inflated from a layout resource chosen by the caller. Each
 * row shows an icon, a formatted description and an amount, and a row tap forwards its position to
 * TransactionDetailsInterface. The list is held by reference, and the insert, add, remove and
 * clear methods change it and send the matching RecyclerView notifications. The date, status,
 * triangle and timeline views are looked up in ViewHolder, but onBindViewHolder sets only the
 * thumbnail, description and amount.
 */
package ca.com.melvono.celero.adapters.transactionsHistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.interfaces.TransactionDetailsInterface;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.utils.TextUtils;
import ca.com.melvono.celero.utils.FavouriteOperationsUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;

import com.obledor.android.core.model.network.objects.operations.Operation;

import java.util.List;

public class TransactionsHistoryListViewAdapter extends RecyclerView.Adapter<TransactionsHistoryListViewAdapter.ViewHolder> {
    private final List<Operation> operationList;
    private final NewBaseActivity baseActivity;
    /**
     * This is the layout inflated for every row. It must contain the ids that onBindViewHolder
     * writes to: the thumbnail, description and amount views.
     */
    private final int layout;
    private final TransactionDetailsInterface detailsInterface;

    public TransactionsHistoryListViewAdapter(NewBaseActivity baseActivity, int layout, List<Operation> operationList, TransactionDetailsInterface detailsInterface) {
        this.baseActivity = baseActivity;
        this.layout = layout;
        this.operationList = operationList;
        this.detailsInterface = detailsInterface;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView operationDateTv;
        TextView operationDescriptionTv;
        TextView operationStatusTv;
        TextView operationAmountTv;
        ImageView operationThumbnailIv;
        /**
         * triangleIv and timeLineView are only read when the timeline adapter binds.
         */
        ImageView triangleIv;
        View timeLineView;

        public ViewHolder(View rowView) {
            super(rowView);
            operationDateTv = rowView.findViewById(R.id.operation_date_tv);
            operationDescriptionTv = rowView.findViewById(R.id.operation_description_tv);
            operationStatusTv = rowView.findViewById(R.id.operation_state_tv);
            operationAmountTv = rowView.findViewById(R.id.operation_amount_tv);
            operationThumbnailIv = rowView.findViewById(R.id.operation_thumbnail_iv);
            timeLineView = rowView.findViewById(R.id.operation_line_view);
            triangleIv = rowView.findViewById(R.id.triangle);
            // The whole row is the tap target. The position is read at tap time, so it follows
            // inserts and removals that did not rebind this row.
            rowView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            detailsInterface.getTransactionPosition(getAdapterPosition());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int position) {
        Operation operation = operationList.get(position);
        FavouriteOperationsUtils.setOperationImage(vh.operationThumbnailIv, baseActivity, operation);
        vh.operationDescriptionTv.setText(FormatterUtils.formatInteracDescription(operation.getTransactionDescription()));
        // A null value, or any zero value such as 0.00 (signum 0), shows "-". Otherwise the amount
        // is formatted with its currency and then split into integer and decimal parts at two
        // dimension-based text sizes.
        if (operation.getTransactionValue() != null && operation.getTransactionValue().signum() != 0) {
            vh.operationAmountTv.setText(TextUtils.convertAmountInTwoSizesString(MobileCurrencyUtils.formatAmountWithCurrency(operation.getTransactionCurrency(), operation.getTransactionValue().toString()),
                    operation.getTransactionCurrency(), MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.ListAmountIntPartTextSize),
                    MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.ListAmountDecimalPartTextSize)));
        } else {
            vh.operationAmountTv.setText("-");
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows. Otherwise the count equals the list size, since there is no
        // header or footer row.
        if (operationList == null)
            return 0;
        else
            return operationList.size();
    }

    /**
     * The position must lie between 0 and the list size inclusive. Because every adapter position
     * is a list index, the same value is used for the notification.
     */
    public void insert(Operation transaction, int position) {
        operationList.add(position, transaction);
        notifyItemInserted(position);
    }

    public void add(Operation transaction) {
        insert(transaction, operationList.size());
    }

    /**
     * The new items are appended, so the inserted range starts at the old size. For example, 4
     * items plus 2 new ones notify positions 4 and 5.
     */
    public void addAll(List<Operation> items) {
        int startPos = operationList.size();
        operationList.addAll(startPos, items);
        notifyItemRangeInserted(startPos, items.size());
    }

    public void remove(int position) {
        operationList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * The size is captured before clearing because notifyItemRangeRemoved needs the count of
     * removed rows.
     */
    public void clear() {
        final int size = operationList.size();
        operationList.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
