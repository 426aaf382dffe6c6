/*
 * Binds pending operations to rows that show a thumbnail, description and formatted amount. The
 * constructor flag picks one mode for every row: either a status label with a "new" marker, or an
 * expiration date. Each row also has an end-action icon, chosen from whether the operation can be
 * authorized or cancelled. Taps on the row go to itemSelected and taps on the icon go to
 * itemSelectedEndAction. Both use the same callback object and look the operation up in the shared
 * list at click time.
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

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.pendingOperations.actionsInterface.PendingOperationsListViewItemActions;
import ca.com.melvono.celero.newbase.utils.TextUtils;
import ca.com.melvono.celero.utils.FavouriteOperationsUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;

import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.utils.DateDisplayType;
import com.obledor.android.core.utils.DateType;
import com.obledor.android.core.utils.GlobalizationDateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.joda.time.DateTime;

import ca.com.melvono.celero.utils.CollectionUtils;

public class PendingTransactionsListViewAdapter extends RecyclerView.Adapter<PendingTransactionsListViewAdapter.ViewHolder> {

    private final ArrayList<Operation> operationsList;
    private final PendingOperationsListViewItemActions itemActions;
    /**
     * Fixed for the adapter's life. True shows the status label and hides the date; false does the
     * reverse.
     */
    private final boolean isCancelledExpiredTab;

    public PendingTransactionsListViewAdapter(ArrayList<Operation> operationsList, PendingOperationsListViewItemActions itemActions, boolean isCancelledExpiredTab) {
        this.operationsList = operationsList;
        this.itemActions = itemActions;
        this.isCancelledExpiredTab = isCancelledExpiredTab;
    }

    public void clear() {
        // The count is taken before clearing, because notifyItemRangeRemoved(0, size) must report
        // how many rows went away.
        int size = operationsList.size();
        operationsList.clear();
        notifyItemRangeRemoved(0, size);
    }

	 @Override
	    public int getItemCount() {
	        // Returns 0 whenever CollectionUtils.isEmpty reports the list empty, and otherwise its
	        // size.
	        if (CollectionUtils.isEmpty(operationsList))
			    return 0;

		    return operationsList.size();
	    }

	@Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow row order rather than the operation.
        return i;
    }
	
	public class ViewHolder extends RecyclerView.ViewHolder {
        TextView operationDate, operationDescription, operationValue,operationStatus;
        CircleImageView operationThumbnail;
        View statusNewInIcon;
		ImageView endAction;

        public ViewHolder(View convertView) {
            super(convertView);
            operationDate = convertView.findViewById(R.id.pending_operation_list_item_date);
            operationDescription = convertView.findViewById(R.id.pending_operation_list_item_description);
            operationValue = convertView.findViewById(R.id.pending_operation_list_item_value);
            operationThumbnail = convertView.findViewById(R.id.pending_operation_thumbnail);
	        endAction = convertView.findViewById(R.id.end_action_iv);
            operationStatus = convertView.findViewById(R.id.pending_operation_list_item_status);
            statusNewInIcon = convertView.findViewById(R.id.status_new_icon);
            convertView.setClickable(true);
            convertView.setEnabled(true);
            // Set on a child found by id, not on the row root, so only that view opens the
            // operation.
            convertView.findViewById(R.id.pending_operations_recycler_view).setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View view) {
		            // During removal or layout the position can be NO_POSITION (-1); skipping
		            // avoids get(-1).
		            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
		            Operation model = operationsList.get(getAdapterPosition());
		            itemActions.itemSelected(model);
	            }
            });

	        // The end icon reports through a separate callback. Its position is also resolved at
	        // click time, so a row that has moved still maps to the right operation.
	        convertView.findViewById(R.id.end_action_iv).setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View view) {
			        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
			        Operation model = operationsList.get(getAdapterPosition());
			        itemActions.itemSelectedEndAction(model);
		        }
	        });
        }
    }
        
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

    	Context context = viewHolder.itemView.getContext();

    	Operation model = operationsList.get(position);
	    FavouriteOperationsUtils.setPendingOperationImage(viewHolder.operationThumbnail, context, model, false, false);
        viewHolder.operationDescription.setText(model.getTransactionDescription());
        if (model.getTransactionValue() != null) {
            // The amount is formatted with currency, and then the two sizes from the list
            // dimensions are applied. These sizes are read through the application instance's
            // context rather than the row's context.
            viewHolder.operationValue.setText(TextUtils.convertAmountInTwoSizesString(MobileCurrencyUtils.formatAmountWithCurrency(model.getTransactionCurrency(), model.getTransactionValue().doubleValue()), model.getTransactionCurrency(), MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.ListAmountIntPartTextSize), MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.ListAmountDecimalPartTextSize)));
        } else {
            viewHolder.operationValue.setText("");
        }
        // Each branch sets both the status and date visibility, so a bound row always shows
        // exactly one of the two.
        if (isCancelledExpiredTab) {
	        viewHolder.operationStatus.setVisibility(View.VISIBLE);
	        viewHolder.operationDate.setVisibility(View.GONE);
	        // PendingNotExecuted uses the not-executed tab label, and cancelled and expired get
	        // their own labels. Any other status leaves the text as it is.
	        switch (Operation.OperationStatusType.fromId(model.getOperationStatusId())){
	        	case PendingNotExecuted:
	        		viewHolder.operationStatus.setText(context.getString(R.string.pending_operations_tab_not_executed));
	        		break;
	        	case CancelledStatusType:
	        		viewHolder.operationStatus.setText(context.getString(R.string.pending_operations_status_operation_canceled));
	        		break;
	        	case ExpiredStatusType:
	        		viewHolder.operationStatus.setText(context.getString(R.string.pending_operations_status_operation_expired));
	        		break;

	        }

	        // The marker shows only for pending, cancelled or expired operations whose statusIsNew
	        // is true. A cancelled operation with the flag true shows it. A PendingNotExecuted one
	        // never does, even though it gets a label above.
	        if (model.getOperationStatusId().equals(Operation.OperationStatusType.PendingStatusType.id()) ||
			        model.getOperationStatusId().equals(Operation.OperationStatusType.CancelledStatusType.id()) ||
			        model.getOperationStatusId().equals(Operation.OperationStatusType.ExpiredStatusType.id())) {
				if(model.getStatusIsNew() != null && model.getStatusIsNew()) {
					viewHolder.statusNewInIcon.setVisibility(View.VISIBLE);
				} else {
					viewHolder.statusNewInIcon.setVisibility(View.INVISIBLE);
				}
	        } else {
		        viewHolder.statusNewInIcon.setVisibility(View.INVISIBLE);
	        }
        } else {
	        viewHolder.operationStatus.setVisibility(View.GONE);
	        viewHolder.operationDate.setVisibility(View.VISIBLE);

	        new DateTime(model.getExpirationDate());
	        // The expiration date is formatted as a full date with time and inserted as the
	        // argument of the expiresAt string.
	        String formattedDate = context.getResources().getString(R.string.pendingOperations_expiresAt, GlobalizationDateUtils.getStringFromDateWithCustomFormat(model.getExpirationDate(), DateType.Full, DateDisplayType.DateAndTime));
	        viewHolder.operationDate.setText(formattedDate);
        }
                
        // Authorization is checked first, so an operation that can both authorize and cancel shows
        // the dots icon. Only a cancel-only operation shows the cancel icon. With neither, the
        // icon is GONE and frees its space.
        if (model.getCanAuthorize()) { //Approve
	        viewHolder.endAction.setVisibility(View.VISIBLE);
            viewHolder.endAction.setImageDrawable(context.getResources().getDrawable(R.drawable.dots));
        }
        else if (model.getCanCancel()) { //Cancel

	        viewHolder.endAction.setVisibility(View.VISIBLE);
            viewHolder.endAction.setImageDrawable(context.getResources().getDrawable(R.drawable.action_cancel));
        }
        else {

	        viewHolder.endAction.setVisibility(View.GONE);
        }
    }
 
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_pending_operations_item, viewGroup, false);
        return new ViewHolder(v);
    }
}
