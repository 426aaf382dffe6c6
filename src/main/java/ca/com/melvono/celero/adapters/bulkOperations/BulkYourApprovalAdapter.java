/*
 * Wraps each Operation in a ListItem with a selection flag and binds the items into approval rows
 * showing an image, expiry date, description and amount. In bulk mode each row's checkbox writes
 * its state back into the matching ListItem and tells the ListItemActions listener, so
 * getSelectedItems can later collect the checked operations in list order. changeAll sets every
 * flag at once and redraws the rows. Without bulk mode the checkbox is hidden and rows only report
 * clicks by position. The isBulk flag and the listener are read when each ViewHolder is built, so
 * every row is wired the same way.
 */
package ca.com.melvono.celero.adapters.bulkOperations;

import android.content.Context;
import android.obledor.com.uicomponents.checkBox.EbkCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.utils.FavouriteOperationsHelper;
import ca.com.melvono.celero.newbase.utils.TextUtils;

import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.core.utils.DateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class BulkYourApprovalAdapter extends RecyclerView.Adapter<BulkYourApprovalAdapter.ViewHolder> {

    /**
     * Filled once in the constructor, in the order of the given operations, so positions in this
     * list match adapter positions.
     */
    private ArrayList<ListItem> listItems = new ArrayList<>();
    private ListItemActions listItemActionsListener;
    /**
     * Boxed Boolean; it is unboxed when each ViewHolder is constructed.
     */
    private Boolean isBulk;

    public BulkYourApprovalAdapter(ArrayList<Operation> operations, ListItemActions listItemActionsListener, Boolean isBulk) {
        for (Operation operation : operations) {
            listItems.add(new ListItem(operation));
        }
        this.listItemActionsListener = listItemActionsListener;
        this.isBulk = isBulk;
    }

    /**
     * Sets every flag, then rebinds all rows through notifyDataSetChanged so checkbox states and
     * background colours follow the new value.
     */
    public void changeAll(boolean status) {
        for (ListItem mv : listItems) {
            mv.isSelected = status;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    /**
     * Returns a new list on each call, in adapter order; with nothing selected it is empty, not
     * null.
     */
    public List<Operation> getSelectedItems() {
        List<Operation> selectedItems = new ArrayList<>();
        for (ListItem mv : listItems) {
            if (mv.isSelected) {
                selectedItems.add(mv.operation);
            }
        }
        return selectedItems;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        Operation operation = listItems.get(position).operation;
        boolean useTransferOnlyExternalType = false;

        FavouriteOperationsHelper.setPendingOperationImage(holder.operationThumbnail, context, operation, false, useTransferOnlyExternalType);

        // The server expiration date is converted to display form and inserted into the
        // pendingOperations_expiresAt string.
        String date = context.getResources().getString(R.string.pendingOperations_expiresAt, DateUtils.convertServerDateToDisplayDateTime(operation.getExpirationDate()));
        holder.operationExpiresDate.setText(date);
        holder.operationDescription.setText(operation.getTransactionDescription());
        // With no transaction value, the amount text is cleared so a recycled holder does not
        // show the amount from an earlier row.
        if(operation.getTransactionValue() != null){
            // The amount is first formatted with the operation's currency pattern, then TextUtils
            // splits it into two text sizes taken from the defaultAmountStartSize and
            // defaultAmountEndSize dimensions.
            holder.operationAmountValue.setText(TextUtils.convertAmountInTwoSizesString(CurrencyUtils.formatCurrencyWithPattern(operation.getTransactionCurrency(), operation.getTransactionValue().doubleValue())
                    , operation.getTransactionCurrency(), holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize), holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
        } else {
            holder.operationAmountValue.setText("");
        }

        // Selected rows get primaryLightColor and the rest get appBackgroundColor; the colour
        // comes from the stored flag, so a recycled holder shows the state of its new item.
        int bgColor = listItems.get(position).isSelected ? R.color.primaryLightColor : R.color.appBackgroundColor;
        holder.selectedCheckBox.setChecked(listItems.get(position).isSelected);
        holder.itemView.setBackgroundColor(context.getResources().getColor(bgColor));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_bulk_your_approval_item, parent, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView operationThumbnail;
        TextView operationExpiresDate;
        TextView operationDescription;
        TextView operationAmountValue;
        EbkCheckBox selectedCheckBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            operationThumbnail = itemView.findViewById(R.id.operation_thumbnail);
            operationExpiresDate = itemView.findViewById(R.id.operation_expires_date);
            operationDescription = itemView.findViewById(R.id.operation_description);
            operationAmountValue = itemView.findViewById(R.id.operation_amount_value);
            selectedCheckBox = itemView.findViewById(R.id.selected_item);
            // Listeners are attached once per holder here, not in onBindViewHolder, and they find
            // their item through getAdapterPosition when the event happens.
            if (isBulk){
                if (listItemActionsListener == null) {
                    // With no listener in bulk mode, the checkbox stays visible but has no change
                    // listener, so its ticks do not reach the ListItem flags.
                    return;
                }
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (buttonView, isChecked) -> {
                    int bgColor = isChecked ? R.color.light_blue_selected_cart : R.color.white;
                    itemView.setBackgroundColor(itemView.getContext().getResources().getColor(bgColor));
                    // getSelectedItems reads this flag; after it is written, the listener is told
                    // the new state.
                    listItems.get(getAdapterPosition()).isSelected = isChecked;
                    listItemActionsListener.onItemSelectionChanged(isChecked);
                };
                selectedCheckBox.setOnCheckedChangeListener(onCheckedChangeListener);
                itemView.setOnClickListener(v -> listItemActionsListener.onItemClick(getAdapterPosition()));
            } else {
                // The checkbox is hidden before the null check, so non-bulk mode never shows it,
                // even when there is no listener.
                selectedCheckBox.setVisibility(View.GONE);
                if (listItemActionsListener == null) {
                    return;
                }
                itemView.setOnClickListener(v -> listItemActionsListener.onItemClick(getAdapterPosition()));
            }
        }
    }

    /**
     * Pairs an operation with its selection flag; every new item starts unselected.
     */
    private static class ListItem {
        private Operation operation;
        private boolean isSelected;

        public ListItem(Operation operation) {
            this.operation = operation;
            this.isSelected = false;
        }
    }

    public interface ListItemActions {
        void onItemClick(int position);
        void onItemSelectionChanged(boolean isSelected);
    }
}
