/*
 * Binds third-party pending operations to rows that show a thumbnail, description, formatted
 * amount and expiration date. The row has a cancel icon that appears only when the operation can
 * be cancelled. A tap on the row goes to itemSelected and a tap on the icon goes to
 * itemSelectedEndAction. Both read the adapter's current list at click time, so a list set through
 * setOperationsList is used at once.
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

public class ThirdPartyListViewAdapter extends RecyclerView.Adapter<ThirdPartyListViewAdapter.ViewHolder> {

	/**
	 * Kept by reference, not copied. clear empties the caller's list, and getItemCount counts null
	 * as zero rows.
	 */
	private ArrayList<Operation> operationsList;
	private PendingOperationsListViewItemActions itemActions;	
		
	public ThirdPartyListViewAdapter(ArrayList<Operation> operationsList, PendingOperationsListViewItemActions itemActions) {
        this.operationsList = operationsList;
        this.itemActions = itemActions; 
    }
	
	public void clear() {
		// The size is taken before clear(), because afterwards it is 0 and the removal notice
		// would cover no rows.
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
        // The id equals the position, so it shifts when earlier rows change.
        return i;
    }

	public class ViewHolder extends RecyclerView.ViewHolder {
        TextView operationDate, operationDescription, operationValue;
        CircleImageView operationThumbnail;
		ImageView endAction;

        public ViewHolder(View convertView) {
            super(convertView);
            operationDate = (TextView) convertView.findViewById(R.id.pending_operation_list_item_date);
            operationDescription = (TextView) convertView.findViewById(R.id.pending_operation_list_item_description);
            operationValue = (TextView) convertView.findViewById(R.id.pending_operation_list_item_value);
            operationThumbnail = (CircleImageView) convertView.findViewById(R.id.pending_operation_thumbnail);
	        endAction = (ImageView) convertView.findViewById(R.id.end_action_iv);
            convertView.setClickable(true);
            convertView.setEnabled(true);
            // Only the child view with this id opens the operation; the row root has no listener
            // of its own.
            convertView.findViewById(R.id.pending_operations_recycler_view).setOnClickListener(view -> {
                // Returning on NO_POSITION (-1), seen while a holder is removed or laid out, keeps
                // get(-1) from throwing.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                Operation model = operationsList.get(getAdapterPosition());
                itemActions.itemSelected(model);
            });
	        // Uses the field found above, so taps on the icon reach itemSelectedEndAction,
	        // separately from row taps.
	        endAction.setOnClickListener(view -> {
		        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
		        Operation model = operationsList.get(getAdapterPosition());
		        itemActions.itemSelectedEndAction(model);
	        });
        }
    }
        
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

    	Context context = viewHolder.itemView.getContext();

    	Operation model = operationsList.get(position);
    	FavouriteOperationsHelper.setPendingOperationImage(viewHolder.operationThumbnail, context, model, false, false);
    	
    	// The server expiration date is converted for display by DateUtils and inserted as the
    	// argument of the expiresAt string.
    	String formattedDate = context.getResources().getString(R.string.pendingOperations_expiresAt, DateUtils.convertServerDateToDisplayDateTime(model.getExpirationDate()));
        viewHolder.operationDate.setText(formattedDate);
        
        // The icon is set both ways on each bind. A recycled holder therefore never keeps the icon
        // of a cancellable operation it showed before.
        if(model.getCanCancel())
        	viewHolder.endAction.setVisibility(View.VISIBLE);
        else
        	viewHolder.endAction.setVisibility(View.GONE);

        viewHolder.operationDescription.setText(model.getTransactionDescription());
        // With a null value the amount text is cleared, so a recycled holder shows no amount.
        if (model.getTransactionValue() != null) {
            viewHolder.operationValue.setText(TextUtils.convertAmountInTwoSizesString(CurrencyUtils.formatCurrencyWithPattern(model.getTransactionCurrency(), model.getTransactionValue().doubleValue()), model.getTransactionCurrency(), viewHolder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize), viewHolder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
        } else {
            viewHolder.operationValue.setText("");
        }
	    // Forces the date to be visible on every bind, whatever state the recycled holder was in.
	    viewHolder.operationDate.setVisibility(View.VISIBLE);
    }
 
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_pending_operations_third_party, viewGroup, false);
        return new ViewHolder(v);
    }
 
    public void setOperationsList(ArrayList<Operation> operationsList) {
        // Swaps the list reference and redraws all rows. Click listeners pick up the new list
        // because they read the field when tapped.
        this.operationsList = operationsList;
        notifyDataSetChanged();
    }
}
