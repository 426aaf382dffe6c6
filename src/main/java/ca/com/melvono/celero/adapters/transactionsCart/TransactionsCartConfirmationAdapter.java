/*
 * Shows the cart's transactions in a RecyclerView before they are confirmed, one row per
 * transaction with its icon, type, description and amount. The mutators change the held list and
 * then notify the view of the exact positions they touched. Row taps go to the supplied listener
 * with the tapped position.
 */
package ca.com.melvono.celero.adapters.transactionsCart;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.utils.FavouriteOperationsUtils;

import com.obledor.android.core.model.network.objects.cart.CartTransactionItem;
import com.obledor.android.core.utils.CurrencyUtils;

import java.util.List;

import listeners.ItemClickListener;

public class TransactionsCartConfirmationAdapter extends RecyclerView.Adapter<TransactionsCartConfirmationAdapter.ViewHolder> {


    /**
     * Rows in display order; the positions used by the view and by the mutators index this list
     * directly.
     */
    private List<CartTransactionItem> cartTransactionsList;

    private ItemClickListener clickInterface;

    public TransactionsCartConfirmationAdapter(List<CartTransactionItem> cartTransactionsList, ItemClickListener clickInterface) {
        this.cartTransactionsList = cartTransactionsList;
        this.clickInterface = clickInterface;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not tied to items and shift after inserts or
        // removals ahead of a row.
        return position;
    }


    private void insert(CartTransactionItem item, int position) {
        cartTransactionsList.add(position, item);
        notifyItemInserted(position);
    }

    public void remove(int position) {
        // A position outside the list throws before any notify call is made.
        cartTransactionsList.remove(position);
        notifyItemRemoved(position);
    }

    public void add(CartTransactionItem item) {
        insert(item, cartTransactionsList.size());
    }

    public void addAll(List<CartTransactionItem> list) {
        // The old size is both the insertion index and the first notified position: 5 items plus 3
        // new ones notifies positions 5 to 7.
        int mPosition = cartTransactionsList.size();
        cartTransactionsList.addAll(mPosition, list);
        notifyItemRangeInserted(mPosition, list.size());
    }

    public void clear() {
        // The size is read before clearing so that the removal range covers every row that was
        // shown.
        int size = cartTransactionsList.size();
        cartTransactionsList.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_transactions_cart_confirmation, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        CartTransactionItem transactionItem = cartTransactionsList.get(i);

        // A null or empty description shows "-", so a recycled row never keeps the previous item's
        // text.
        if (transactionItem.getTransactionDescription() == null || TextUtils.isEmpty(transactionItem.getTransactionDescription())) {
            viewHolder.operationDescriptionTv.setText("-");
        } else {
            viewHolder.operationDescriptionTv.setText(transactionItem.getTransactionDescription());
        }

        viewHolder.operationThumbnailIv.setImageResource(FavouriteOperationsUtils.getOperationDefaultIconResId(null,
                transactionItem.getTransactionId(), false, false));
        viewHolder.operationTypeTv.setText(FavouriteOperationsUtils.getTransactionIdTypeName(MobileApplicationClass.getInstance().getContext(),
                transactionItem.getTransactionId()));

        // Zero and null values both show "-" with an empty currency view. Otherwise the amount is
        // formatted without a symbol and the currency code is shown on its own.
        if (transactionItem.getTransactionValue() != null && transactionItem.getTransactionValue().signum() != 0) {
            viewHolder.operationAmountTv.setText(CurrencyUtils.formatCurrencyWithoutSymbol(transactionItem.getTransactionValue().toString(),
                    transactionItem.getTransactionCurrency(),
                    true, true));
            viewHolder.operationCurrencyTv.setText(transactionItem.getTransactionCurrency());
        } else {
            viewHolder.operationAmountTv.setText("-");
            viewHolder.operationCurrencyTv.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports no rows, but add, remove, addAll and clear dereference the list and
        // need it non-null.
        if (cartTransactionsList == null) {
            return 0;
        } else {
            return cartTransactionsList.size();
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView operationThumbnailIv;
        TextView operationTypeTv, operationDescriptionTv, operationAmountTv;
        TextView operationCurrencyTv;

        public ViewHolder(View itemView) {
            super(itemView);
            operationThumbnailIv = itemView.findViewById(R.id.operation_thumbnail_iv);
            operationTypeTv = itemView.findViewById(R.id.operation_type_tv);
            operationDescriptionTv = itemView.findViewById(R.id.operation_description_tv);
            operationAmountTv = itemView.findViewById(R.id.operation_amount_tv);
            operationCurrencyTv = itemView.findViewById(R.id.operation_currency_tv);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the row is clicked, not when it is bound. It is
                    // RecyclerView.NO_POSITION (-1) for a row being removed.
                    clickInterface.onItemClicked(getAdapterPosition());
                }
            });
        }
    }
}
