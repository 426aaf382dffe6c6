/*
 * Binds a list of operations to rows that show a thumbnail, description, formatted amount, a
 * status label and a "new" marker. The adapter keeps the list it is given, not a copy, so clear
 * also empties the caller's list. setOperationsList swaps in a different list and refreshes every
 * row. Each row's click listener reads the current list at click time and passes the tapped
 * operation to the shared item-actions callback.
 */
package ca.com.melvono.celero.adapters.pendingOperations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.pendingOperations.actionsInterface.PendingOperationsListViewItemActions;
import ca.com.melvono.celero.newbase.utils.FavouriteOperationsHelper;
import ca.com.melvono.celero.newbase.utils.TextUtils;

import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.utils.CurrencyUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class NotExecutedListViewAdapter extends RecyclerView.Adapter<NotExecutedListViewAdapter.ViewHolder> {

	/**
	 * Kept by reference; getItemCount counts a null list as zero rows.
	 */
	private ArrayList<Operation> operationsList;
	private PendingOperationsListViewItemActions itemActions;
	
	public NotExecutedListViewAdapter(ArrayList<Operation> operationsList, PendingOperationsListViewItemActions itemActions) {
        this.operationsList = operationsList;
        this.itemActions = itemActions; 
    }
	
	public void clear() {
		// The size is read before clearing because notifyItemRangeRemoved needs the number
		// removed, and after clear() it would be 0. With 5 rows the call becomes (0, 5).
		int size = operationsList.size();
		operationsList.clear();
		notifyItemRangeRemoved(0, size);
	}
	
	 @Override
	    public int getItemCount() {
	        return operationsList == null ? 0 : operationsList.size();
	    }

	@Override
    public long getItemId(int i) {
        // The id is just the position, so an item's id changes when rows before it are added or
        // removed.
        return i;
    }
	
	public class ViewHolder extends RecyclerView.ViewHolder {
        TextView operationDescription, operationValue,operationStatus;
        CircleImageView operationThumbnail;
        View statusNewInIcon;

        public ViewHolder(View convertView) {
            super(convertView);
            operationDescription = (TextView) convertView.findViewById(R.id.pending_operation_list_item_description);
            operationValue = (TextView) convertView.findViewById(R.id.pending_operation_list_item_value);
            operationThumbnail = (CircleImageView) convertView.findViewById(R.id.pending_operation_thumbnail);
            operationStatus = convertView.findViewById(R.id.pending_operation_status);
            statusNewInIcon = convertView.findViewById(R.id.status_new_icon);
            convertView.setClickable(true);
            convertView.setEnabled(true);
            // The listener is set on a child view found by id inside the row, so only taps on that
            // view reach itemSelected.
            convertView.findViewById(R.id.pending_operations_recycler_view).setOnClickListener(view -> {
                // A holder can report NO_POSITION (-1) while it is being removed or laid out;
                // returning here keeps get(-1) from throwing.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                Operation model = operationsList.get(getAdapterPosition());
                itemActions.itemSelected(model);
            });
        }
    }
        
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

    	Context context = viewHolder.itemView.getContext();

    	Operation model = operationsList.get(position);
    	FavouriteOperationsHelper.setPendingOperationImage(viewHolder.operationThumbnail, context, model, false, false);
        viewHolder.operationDescription.setText(model.getTransactionDescription());
        // For a null value the amount text is cleared, so a recycled holder does not keep an older
        // amount. Otherwise the currency-formatted amount, the currency and two pixel sizes from
        // dimension resources build the text.
        if (model.getTransactionValue() != null) {
            viewHolder.operationValue.setText(TextUtils.convertAmountInTwoSizesString(CurrencyUtils.formatCurrencyWithPattern(model.getTransactionCurrency(), model.getTransactionValue().doubleValue()), model.getTransactionCurrency(), viewHolder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize), viewHolder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
        } else {
            viewHolder.operationValue.setText("");
        }
        // Each of the three listed statuses gets its own label, all in the error colour. For any
        // other status no case matches and the status view is not touched.
        switch (Operation.OperationStatusType.fromId(model.getOperationStatusId())){
        	case PendingNotExecuted:
        		viewHolder.operationStatus.setText(context.getResources().getString(R.string.pendingOperations_notExecutedStatus));
        		viewHolder.operationStatus.setTextColor(context.getResources().getColor(R.color.errorColor));
        		break;
        	case CancelledStatusType:
        		viewHolder.operationStatus.setText(context.getResources().getString(R.string.pending_operations_status_operation_canceled));
        		viewHolder.operationStatus.setTextColor(context.getResources().getColor(R.color.errorColor));
        		break;
        	case ExpiredStatusType:
        		viewHolder.operationStatus.setText(context.getResources().getString(R.string.pending_operations_status_operation_expired));
        		viewHolder.operationStatus.setTextColor(context.getResources().getColor(R.color.errorColor));
        		break;

        }

		// The marker is hidden for the plain pending status, or when statusIsNew is null or false.
		// For example, an expired operation with statusIsNew true shows it, while a pending one
		// never does.
		if (model.getOperationStatusId().intValue() == Operation.OperationStatusType.PendingStatusType.id() || (model.getStatusIsNew() == null || !model.getStatusIsNew())) {
        	viewHolder.statusNewInIcon.setVisibility(View.INVISIBLE);
         }
        else
        	viewHolder.statusNewInIcon.setVisibility(View.VISIBLE);
    }
 
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView adds the row to the parent
        // itself.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_pending_operations_not_executed, viewGroup, false);
        return new ViewHolder(v);
    }
 
    public void setOperationsList(ArrayList<Operation> operationsList) {
        // Replaces the reference and redraws every row, since no single changed item is known.
        this.operationsList = operationsList;
        notifyDataSetChanged();
    }
}
