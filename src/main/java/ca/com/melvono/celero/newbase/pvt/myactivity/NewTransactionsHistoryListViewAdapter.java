/*
 * Binds operations to rows of a transaction history RecyclerView, using a row layout chosen by the
 * caller. The adapter keeps the list reference it was given and changes it in place through add,
 * insert, addAll, remove and clear. Each change is followed by the matching RecyclerView
 * notification, so only the affected rows update. Each row shows the operation's image,
 * description and formatted amount, and a tap hands the row's adapter position to the details
 * callback.
 */
package ca.com.melvono.celero.newbase.pvt.myactivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.interfaces.TransactionDetailsInterface;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.utils.FavouriteOperationsUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;

import com.obledor.android.core.model.network.objects.operations.Operation;

import java.util.List;

@Deprecated
public class NewTransactionsHistoryListViewAdapter extends RecyclerView.Adapter<NewTransactionsHistoryListViewAdapter.ViewHolder> {

    private final NewBaseActivity baseActivity;
    private List<Operation> operationList;
    private int layout;
    private TransactionDetailsInterface detailsInterface;

    public NewTransactionsHistoryListViewAdapter(NewBaseActivity baseActivity,
                                                 int layout,
                                                 List<Operation> operationList, TransactionDetailsInterface detailsInterface) {
        this.baseActivity = baseActivity;
        this.layout = layout;
        this.operationList = operationList;
        this.detailsInterface = detailsInterface;
    }

    public void add(Operation item) {
        // Inserting at index size places the new row at the last position.
        insert(item, operationList.size());
    }

    public void addAll(List<Operation> operationList) {
        int sizeBeforeInsertion = this.operationList.size();
        this.operationList.addAll(sizeBeforeInsertion, operationList);

        // The size captured before the insert is the start index: with 3 rows and 2 new ones,
        // positions 3 and 4 are announced. The count comes from the parameter, which shadows the
        // field.
        notifyItemRangeInserted(sizeBeforeInsertion, operationList.size());
    }

    public void clear() {
        int sizeBeforeClear = this.operationList.size();
        this.operationList.clear();

        // The size is read before clearing, because afterwards the list reports 0 and the removed
        // range could not be computed.
        notifyItemRangeRemoved(0, sizeBeforeClear);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView lays out with nothing to show.
        return operationList == null ? 0 : operationList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an id changes whenever rows before it are inserted
        // or removed.
        return position;
    }

    public void insert(Operation message, int position) {
        operationList.add(position, message);
        notifyItemInserted(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Operation op = operationList.get(position);
        FavouriteOperationsUtils.setOperationImage(holder.operationThumbnailIv, baseActivity, op);

        holder.operationDescriptionTv.setText(op.getTransactionDescription());

        // signum checks the numeric value, so any representation of zero takes the dash branch,
        // and no currency is shown.
        if (op.getTransactionValue() == null || op.getTransactionValue().signum() == 0) {
            holder.operationAmountTv.setText("-");
            holder.operationCurrencyTv.setText("");
        } else {
            MobileCurrencyUtils.formatAmountAndCurrency(holder.operationAmountTv,
                    op.getTransactionValue().toString(),
                    op.getTransactionCurrency(),
                    false);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(layout, viewGroup, false);

        return new ViewHolder(view);
    }

    public void remove(int position) {
        operationList.remove(position);
        notifyItemRemoved(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView operationDateTv;
        TextView operationDescriptionTv;
        TextView operationStatusTv;
        TextView operationAmountTv;
        TextView operationCurrencyTv;
        ImageView operationThumbnailIv;
        ImageView triangleIv;

        public ViewHolder(View view) {
            super(view);
            operationDateTv = view.findViewById(R.id.operation_date_tv);
            operationDescriptionTv = view.findViewById(R.id.operation_description_tv);
            operationStatusTv = view.findViewById(R.id.operation_state_tv);
            operationAmountTv = view.findViewById(R.id.operation_amount_tv);
            operationCurrencyTv = view.findViewById(R.id.operation_currency_tv);
            operationThumbnailIv = view.findViewById(R.id.operation_thumbnail_iv);
            triangleIv = view.findViewById(R.id.triangle);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read from the holder at tap time rather than stored at bind time, so
            // it stays correct after inserts or removals above the row.
            detailsInterface.getTransactionPosition(getAdapterPosition());
        }
    }

}
