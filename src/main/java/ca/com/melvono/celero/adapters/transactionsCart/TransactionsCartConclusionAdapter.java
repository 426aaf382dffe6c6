/*
 * Lists the cart's transactions after processing, with each row showing the execution status of
 * the processed item whose cart id matches. Rows come from the transaction list, and the
 * processed-item list is only read while a row is bound. Each mutator changes the transaction list
 * and then fires the matching notify call so the view stays in step. Row taps are passed to the
 * supplied listener with the row's position.
 */
package ca.com.melvono.celero.adapters.transactionsCart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.utils.FavouriteOperationsUtils;

import com.obledor.android.core.features.constants.ExecutionStatusCodes;
import com.obledor.android.core.model.network.objects.cart.CartProcessItem;
import com.obledor.android.core.model.network.objects.cart.CartTransactionItem;
import com.obledor.android.core.utils.CurrencyUtils;

import java.util.List;

import listeners.ItemClickListener;

public class TransactionsCartConclusionAdapter extends RecyclerView.Adapter<TransactionsCartConclusionAdapter.ViewHolder> {

    /**
     * Source of the rows; its order and size define adapter positions.
     */
    private List<CartTransactionItem> cartTransactionsList;
    /**
     * Processed results looked up by cart item id when a row is bound; this adapter never changes
     * this list.
     */
    private List<CartProcessItem> cartProcessItemList;

    private ItemClickListener clickInterface;


    public TransactionsCartConclusionAdapter(List<CartTransactionItem> cartTransactionsList,
                                             List<CartProcessItem> cartProcessItemList,
                                             ItemClickListener clickInterface) {
        this.cartTransactionsList = cartTransactionsList;
        this.cartProcessItemList = cartProcessItemList;
        this.clickInterface = clickInterface;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id shifts when items are inserted or removed ahead of
        // it.
        return position;
    }


    private void insert(CartTransactionItem item, int position) {
        cartTransactionsList.add(position, item);
        notifyItemInserted(position);
    }

    public void remove(int position) {
        // A position outside the list throws IndexOutOfBoundsException, and the view is notified
        // only after a removal succeeds.
        cartTransactionsList.remove(position);
        notifyItemRemoved(position);
    }

    public void add(CartTransactionItem item) {
        insert(item, cartTransactionsList.size());
    }

    public void addAll(List<CartTransactionItem> list) {
        // The start is captured before adding: with 3 existing items and 2 new ones, the view is
        // told that positions 3 and 4 were inserted.
        int mPosition = cartTransactionsList.size();
        cartTransactionsList.addAll(mPosition, list);
        notifyItemRangeInserted(mPosition, list.size());
    }

    public void clear() {
        // The size must be read before clear(), since afterwards it is 0 and the removal notice
        // would cover no rows.
        int size = cartTransactionsList.size();
        cartTransactionsList.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_transactions_cart_conclusion, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        CartTransactionItem transactionItem = cartTransactionsList.get(i);

        viewHolder.operationThumbnailIv.setImageResource(FavouriteOperationsUtils.getOperationDefaultIconResId(null,
                transactionItem.getTransactionId(), false, false));
        viewHolder.operationTypeTv.setText(FavouriteOperationsUtils.getTransactionIdTypeName(MobileApplicationClass.getInstance().getContext(),
                transactionItem.getTransactionId()));

        // The description shows the execution status of the matching processed cart item
        viewHolder.operationDescriptionTv.setText("");
        // Every processed item is compared, so binding a row costs one full pass over that list,
        // and a processed item with a null cart id makes equals throw.
        for (CartProcessItem item : cartProcessItemList) {
            // If several processed items share the cart id, the last match wins; with no match the
            // description stays empty.
            if (item.getCartItemId().equals(transactionItem.getCartTransactionItemId())) {
                // The text reads as the localized status label, a spaced hyphen, then the
                // description ExecutionStatusCodes gives for the item's status code, as in
                // "<label> - <description>".
                String status = MobileApplicationClass.getInstance().getContext().getResources().getString
                        (R.string.general_status) + " " + "-" + " " + ExecutionStatusCodes.getExecutionStatusDescription(item.getExecutionStatus());

                viewHolder.operationDescriptionTv.setText(status);
            }
        }

        // A null or zero value shows "-" with a blank currency. Any other value, negatives
        // included, is formatted without a symbol, and its currency code goes in a separate view.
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
                    // The position is read at click time, so it reflects later inserts and
                    // removals. It is RecyclerView.NO_POSITION (-1) for a row that is being
                    // removed.
                    clickInterface.onItemClicked(getAdapterPosition());
                }
            });
        }
    }
}
