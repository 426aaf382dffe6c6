/*
 * Shows operations in rows with an image, description and formatted amount, plus an expiry date
 * and a status, and the AdapterType given at construction decides which of those two appear. Each
 * bind first hides the date and status views, then the switch on the type shows only the ones that
 * type needs, so recycled rows carry nothing over. When item actions are given, a tap on the row's
 * clickable child reports the operation at the holder's current position. The list is kept as it
 * was passed in, and clear empties it in place.
 */
package ca.com.melvono.celero.adapters.bulkOperations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.utils.FavouriteOperationsHelper;
import ca.com.melvono.celero.utils.OperationHelper;

import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.core.utils.DateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class OperationsBulkListViewAdapter extends RecyclerView.Adapter<OperationsBulkListViewAdapter.ViewHolder> {

    private ArrayList<Operation> operationsList;
    private AdapterType adapterType;

    /**
     * Each value names the extra views a row shows: the expiry date, a fixed processing label, the
     * operation's own status with its colour, or a date combined with one of the two statuses.
     */
    public enum AdapterType {withExpiryDate, withProcessingStatus, withRealStatus, withExpiryDateAndProcessingStatus, withExpiryDateAndRealStatus}

    private OperationsBulkListViewItemActions itemActions;

    public OperationsBulkListViewAdapter(ArrayList<Operation> operationsList,OperationsBulkListViewItemActions itemActions, AdapterType adapterType) {
        this.operationsList = operationsList;
        this.itemActions = itemActions;
        this.adapterType = adapterType;
    }

    /**
     * Both shows the view and sets its text; callers rely on this to undo the hiding done at the
     * start of each bind.
     */
    private void setText(TextView tv, String expirationDate){
        tv.setVisibility(View.VISIBLE);
        tv.setText(expirationDate);
    }

    public void clear() {
        // The size is read before clearing so notifyItemRangeRemoved reports how many rows left;
        // for example, 4 rows gives a removal of positions 0 to 3.
        int size = operationsList.size();
        operationsList.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public int getItemCount() {
        return (operationsList == null) ? 0 : operationsList.size();
    }

    @Override
    public long getItemId(int position) {
        // The ID equals the position, so an item's ID changes when items before it are removed.
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Resources come from the application-wide context rather than from the holder's view.
        Context context = MobileApplicationClass.getInstance().getContext();
        Operation operation = operationsList.get(position);

        boolean useTransferOnlyExternalType = false;

        FavouriteOperationsHelper.setPendingOperationImage(holder.operationThumbnail, context, operation, false, useTransferOnlyExternalType);

        // Built for every row but shown only by the types that include the expiry date.
        String date = context.getResources().getString(R.string.pendingOperations_expiresAt, DateUtils.convertServerDateToDisplayDateTime(operation.getExpirationDate()));
        holder.operationDescription.setText(operation.getTransactionDescription());
        // With no value, the amount is cleared so a recycled holder shows no stale amount.
        if(operation.getTransactionValue() != null){
            holder.operationValue.setText(CurrencyUtils.formatCurrencyWithPattern(operation.getTransactionCurrency(), operation.getTransactionValue().doubleValue()));
        } else {
            holder.operationValue.setText("");
        }


        // Both optional views start hidden, and the switch below shows only what the current type
        // needs.
        holder.operationDate.setVisibility(View.GONE);
        holder.operationStatus.setVisibility(View.GONE);

        // For withExpiryDateAndRealStatus, the date is shown and control falls into
        // withRealStatus, which shows the status description in the colour OperationHelper gives
        // for the status id, then stops at its break.
        switch (adapterType) {
            case withExpiryDateAndRealStatus:
                setText(holder.operationDate, date);
                // falls through to also show the real status
            case withRealStatus:
                setText(holder.operationStatus, operation.getOperationStatusDescription());
                // getOperationStatusId is unboxed with intValue, so the real-status types need a
                // status id on every operation.
                holder.operationStatus.setTextColor(context.getResources().getColor(OperationHelper.getOperationStatusColor(operation.getOperationStatusId().intValue())));
                break;
            case withExpiryDateAndProcessingStatus:
                setText(holder.operationDate, date);
                // falls through to also show the processing status
            case withProcessingStatus:
                // The processing types always show the same scheduled_transfers_status_processing
                // label, whatever the operation's own status is.
                setText(holder.operationStatus, context.getResources().getString(R.string.scheduled_transfers_status_processing));
                break;
            case withExpiryDate:
                setText(holder.operationDate, date);
                break;
            // Every enum value has its own case, so this branch only repeats the hiding done above
            // the switch.
            default:
                holder.operationDate.setVisibility(View.GONE);
                holder.operationStatus.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_operations_bulk_listview, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView operationThumbnail;
        TextView operationDate;
        TextView operationDescription;
        TextView operationValue;
        TextView operationStatus;

        public ViewHolder(View view) {
            super(view);
            operationThumbnail = view.findViewById(R.id.pending_operation_thumbnail);
            operationDate = view.findViewById(R.id.pending_operation_date);
            operationDescription = view.findViewById(R.id.pending_operation_description);
            operationValue = view.findViewById(R.id.pending_operation_value);
            operationStatus = view.findViewById(R.id.pending_operation_status);
            // Without item actions no click listener is set, and rows ignore taps.
            if (itemActions != null) {
                // The listener is set on the child with id pending_operations_recycler_view, not
                // on the whole row view.
                view.findViewById(R.id.pending_operations_recycler_view).setOnClickListener(v -> {
                    // getAdapterPosition() can be -1 while items change, so such taps are
                    // ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Operation operation = operationsList.get(position);
                    itemActions.itemSelected(operation);
                });
            }
        }
    }

    public interface OperationsBulkListViewItemActions {
        void itemSelected(Operation operation);
    }
}
