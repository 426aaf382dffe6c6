/*
 * Shows a mixed list of section headers and operation rows in a RecyclerView, where each
 * RelatedOperation item carries its own view type: 0 for a header, 1 for an operation.
 * onCreateViewHolder picks the layout and holder from that type, and onBindViewHolder hands the
 * row to the header or operation binder. Tapping an operation row passes its operation id to the
 * RelatedOperationsListViewItemActions callback. The backing list is shared by all these methods.
 * updateList replaces it and clear empties it, and each sends a range notification so only the
 * changed rows are redrawn.
 */
package ca.com.melvono.celero.adapters.bulkOperations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.utils.FavouriteOperationsHelper;
import ca.com.melvono.celero.newbase.utils.OperationHelper;
import ca.com.melvono.celero.newbase.utils.TextUtils;
import ca.com.melvono.celero.pvt.genericDetails.objects.RelatedOperation;

import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.core.utils.DateDisplayType;
import com.obledor.android.core.utils.DateType;
import com.obledor.android.core.utils.GlobalizationDateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RelatedOperationsListViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing rows, read by position in every bind, view type lookup and click. updateList
     * replaces the whole list, so holders look items up here by position rather than keeping them.
     */
    private List<RelatedOperation> relatedOperationsList;
    /**
     * Receives row taps; when it is null, onClick does nothing.
     */
    private final RelatedOperationsListViewItemActions itemActions;

    /**
     * Implemented by the host to learn which operation id the user picked.
     */
    public interface RelatedOperationsListViewItemActions{
        void itemSelected(String id);
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView headerTextView;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            headerTextView = itemView.findViewById(R.id.headerTextView);
        }
    }

    /**
     * Not static, so onClick can reach the adapter's list and callback; the whole row view is the
     * click target.
     */
    public class OperationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        CircleImageView operationThumbnailCiv;
        TextView operationDateTv;
        TextView operationDescriptionTv;
        TextView operationValueTv;
        TextView operationStatusTv;

        public OperationViewHolder(View itemView) {
            super(itemView);
            operationThumbnailCiv = itemView.findViewById(R.id.operation_thumbnail_civ);
            operationDateTv = itemView.findViewById(R.id.operation_date_tv);
            operationDescriptionTv = itemView.findViewById(R.id.operation_description_tv);
            operationValueTv = itemView.findViewById(R.id.operation_value_tv);
            operationStatusTv = itemView.findViewById(R.id.operation_status_tv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getBindingAdapterPosition();
            if(itemActions != null && position != RecyclerView.NO_POSITION){
                // getBindingAdapterPosition returns NO_POSITION (-1) while the row is being
                // removed or rebound, so a tap in that window is ignored.
                Operation operation = relatedOperationsList.get(position).getOperation();
                itemActions.itemSelected(operation.getOperationId());
            }
        }
    }


    public RelatedOperationsListViewAdapter(List<RelatedOperation> relatedOperationsList, RelatedOperationsListViewItemActions itemActions) {
        this.relatedOperationsList = relatedOperationsList;
        this.itemActions = itemActions;
    }

    /**
     * Empties the stored list in place, which is the same list object the caller passed to the
     * constructor, then reports the old size as removed; for example, 7 rows gives
     * notifyItemRangeRemoved(0, 7).
     */
    public void clear() {
        int size = relatedOperationsList.size();
        relatedOperationsList.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is shown before data is supplied.
        return relatedOperationsList == null ? 0 : relatedOperationsList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes whenever rows before it are added or
        // removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the item's own view type, which onCreateViewHolder uses to choose between the
        // operation and header layouts.
        return relatedOperationsList.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // view type 0 is a header, anything else an operation
        if(relatedOperationsList.get(position).getViewType() == 0){
            onHeaderBindViewHolder(holder,position);
        }else{
            onOperationBindViewHolder(holder,position);
        }
    }

    private void onHeaderBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView headerTextView = ((HeaderViewHolder) holder).headerTextView;
        String header = relatedOperationsList.get(position).getHeader();
        headerTextView.setText(header);
        headerTextView.setContentDescription(header);
    }

    private void onOperationBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OperationViewHolder operationViewHolder = (OperationViewHolder) holder;
        // The application context is used only to resolve the status colour below; the amount
        // dimensions come from the row's own context.
        Context context = MobileApplicationClass.getInstance().getContext();

        Operation operation = relatedOperationsList.get(position).getOperation();

        // FavouriteOperationsHelper chooses and sets the thumbnail for this operation.
        FavouriteOperationsHelper.setOperationImage(operationViewHolder.operationThumbnailCiv, operation);

        // Shows the creation date alone, without a time, in medium length.
        operationViewHolder.operationDateTv.setText(GlobalizationDateUtils.getStringFromDateWithCustomFormat(operation.getCreationDate(), DateType.Medium, DateDisplayType.Date));
        operationViewHolder.operationDescriptionTv.setText(operation.getTransactionDescription());

        // A null or zero amount (signum 0) shows "-" instead of a formatted figure.
        if(operation.getTransactionValue()!= null && operation.getTransactionValue().signum() != 0) {
            // The amount is formatted as an HTML string for its currency.
            // TextUtils.convertAmountInTwoSizesString then renders it using the
            // defaultAmountStartSize and defaultAmountEndSize pixel sizes.
            String htmlAmountString = CurrencyUtils.formatCurrencyWithPattern(operation.getTransactionCurrency(), operation.getTransactionValue().doubleValue());
            operationViewHolder.operationValueTv.setText(TextUtils.convertAmountInTwoSizesString(htmlAmountString, operation.getTransactionCurrency(), holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize), holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
        }else{
            operationViewHolder.operationValueTv.setText("-");
        }

        operationViewHolder.operationStatusTv.setText(operation.getOperationStatusDescription());
        // OperationHelper maps the status id to a colour resource id, which is then resolved to a
        // colour.
        int textColor = OperationHelper.getOperationStatusColor(operation.getOperationStatusId());
        operationViewHolder.operationStatusTv.setTextColor(context.getResources().getColor(textColor));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 builds an operation row; every other type, including 0, builds a header row.
        if(1 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_related_operations_listview, parent, false);
            return new OperationViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_related_operations_header,
                    parent, false);
            return new HeaderViewHolder(view);
        }
    }

    /**
     * Swaps in a new list and reports only the items past the old length as inserted, so the new
     * list is expected to begin with the current rows. For example, old size 5 and new size 8
     * gives notifyItemRangeInserted(5, 3).
     */
    public void updateList(List<RelatedOperation> relatedOperationsList) {
        int index = this.relatedOperationsList.size();
        this.relatedOperationsList = relatedOperationsList;
        notifyItemRangeInserted(index, relatedOperationsList.size() - index);
    }
}
