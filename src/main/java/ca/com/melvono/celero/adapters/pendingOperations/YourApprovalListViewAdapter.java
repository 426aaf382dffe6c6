/*
 * Shows Operation objects as RecyclerView rows, one row per entry in the list it holds.
 * onCreateViewHolder inflates the row layout, and the ViewHolder looks up its views and wires two
 * tap targets once. onBindViewHolder then fills the image, expiry text, description and amount
 * from the operation at that position. A tap is turned back into an Operation by reading
 * operationsList at the holder's current adapter position and is passed to the
 * PendingOperationsListViewItemActions given at construction: itemSelected for the row body,
 * itemSelectedEndAction for the end action area.
 */
package ca.com.melvono.celero.adapters.pendingOperations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.pendingOperations.actionsInterface.PendingOperationsListViewItemActions;
import ca.com.melvono.celero.newbase.utils.FavouriteOperationsHelper;
import ca.com.melvono.celero.newbase.utils.TextUtils;

import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.core.utils.DateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Adapter for Pending Operations ListView
 */
public class YourApprovalListViewAdapter extends RecyclerView.Adapter<YourApprovalListViewAdapter.ViewHolder> {

    /**
     * The list is kept by reference, not copied, so clear empties the caller's own list.
     */
    private ArrayList<Operation> operationsList = null;
    private PendingOperationsListViewItemActions itemActions = null;

    public YourApprovalListViewAdapter(ArrayList<Operation> operationsList, PendingOperationsListViewItemActions itemActions) {
        this.operationsList = operationsList;
        this.itemActions = itemActions;
    }

    /**
     * Swaps in the new list and redraws every row, since no per-item change is computed.
     */
    public void setOperationsList(ArrayList<Operation> operationsList) {
        this.operationsList = operationsList;
        notifyDataSetChanged();
    }

    public void clear() {

        // The size is read before clearing because notifyItemRangeRemoved needs the count of rows
        // that were shown.
        int size = operationsList.size();
        this.operationsList.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public int getItemCount() {
        // A null list, as left by passing null to the constructor or to setOperationsList, counts
        // as no rows.
        if (this.operationsList == null) {
            return 0;
        }
        return operationsList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it follows the row's slot rather than the operation
        // and shifts when rows are added or removed.
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Context context = holder.itemView.getContext();
        Operation operation = operationsList.get(position);
        FavouriteOperationsHelper.setPendingOperationImage(holder.operationThumbnail, context, operation, false, false);

        // The server date string is converted for display and then inserted as the argument of the
        // pendingOperations_expiresAt format string.
        String expirationDate = DateUtils.convertServerDateToDisplayDateTime(operation.getExpirationDate());
        String dateMessage = context.getResources().getString(R.string.pendingOperations_expiresAt, expirationDate);
        holder.operationDate.setText(dateMessage);
        holder.operationDescription.setText(operation.getTransactionDescription());
        // With no transaction value the amount text is cleared, so a recycled row does not
        // show the amount of the item bound before it.
        if (operation.getTransactionValue() != null) {
            // The value is turned into a double with doubleValue and formatted with the
            // operation's currency. TextUtils then splits the text into two sizes taken from the
            // start and end dimension resources.
            String amount = CurrencyUtils.formatCurrencyWithPattern(operation.getTransactionCurrency(), Double.valueOf(operation.getTransactionValue().doubleValue()));
            holder.operationValue.setText(TextUtils.convertAmountInTwoSizesString(amount, operation.getTransactionCurrency(), holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize), holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
        } else {
            holder.operationValue.setText("");
        }
        operation.getCanAuthorize().booleanValue();
        // The end action icon is made visible for every bound row.
        holder.endAction.setVisibility(View.VISIBLE);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.adapter_pending_operations_your_approval, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Class that represents a list view item to be displayed
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder and reused on each bind.
         */
        TextView operationDate = null;
        TextView operationDescription = null;
        TextView operationValue = null;
        CircleImageView operationThumbnail = null;
        ImageView endAction = null;

        public ViewHolder(View itemView) {
            super(itemView);

            operationDate = itemView.findViewById(R.id.pending_operation_list_item_date);
            operationDescription = itemView.findViewById(R.id.pending_operation_list_item_description);
            operationValue = itemView.findViewById(R.id.pending_operation_list_item_value);
            operationThumbnail = itemView.findViewById(R.id.pending_operation_thumbnail);
            endAction = itemView.findViewById(R.id.end_action_iv);

            itemView.setClickable(true);
            itemView.setEnabled(true);
            // Taps on the view with this id inside the row select the operation; the end action
            // area below has its own listener.
            itemView.findViewById(R.id.pending_operations_recycler_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION (-1) while a row is being removed,
                    // so such taps are ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The position is read at tap time, not captured at bind, so the operation
                    // matches the row's current place in the list.
                    Operation operation = operationsList.get(getAdapterPosition());
                    itemActions.itemSelected(operation);
                }
            });
            // The end action area reports through itemSelectedEndAction instead of itemSelected.
            itemView.findViewById(R.id.end_action_rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Operation operation = operationsList.get(getAdapterPosition());
                    itemActions.itemSelectedEndAction(operation);
                }
            });
        }
    }
}
