/*
 * Shows a cart of selected transaction items as swipeable rows, followed by one footer row that
 * holds the bulk execute and delete buttons. getItemCount reports the list size plus one, and
 * getItemViewType marks the position equal to the list size as the footer. onCreateViewHolder
 * inflates the footer layout for that position and keeps the holder in a field, so
 * changeFooterViewAlpha can enable or dim its buttons later without a rebind. Checkbox changes,
 * row taps, edit, delete and bulk button taps are all forwarded to TransactionsCartInterface, with
 * the row's adapter position where a row is involved. The list is held by reference, and the add,
 * remove and clear methods change it and send the matching notifications.
 */
package ca.com.melvono.celero.adapters.transactionsCart;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.interfaces.TransactionsCartInterface;
import ca.com.melvono.celero.objects.TransactionCartSelectedItem;
import ca.com.melvono.celero.utils.FavouriteOperationsUtils;

import com.daimajia.swipe.SwipeLayout;
import com.obledor.android.core.utils.CurrencyUtils;

import java.util.List;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

public class TransactionsCartListViewPhoneAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {

    /**
     * The constructor stores this reference as given, so the mutators below change the caller's
     * list as well.
     */
    private List<TransactionCartSelectedItem> transactionCartSelectedItemList;
    private TransactionsCartInterface transactionsCartInterface;

    /**
     * Holds the last value passed to changeFooterViewAlpha. onBindViewHolder reads it, so a footer
     * bound after that call still starts with its buttons enabled.
     */
    private boolean hasItemsSelected;
    /**
     * Holds the most recently created footer holder. It is null until the footer is first
     * inflated, and until then changeFooterViewAlpha only records the flag.
     */
    private FooterViewHolder footerViewHolder;

    /**
     * This view type marks the footer and must differ from the type that super.getItemViewType
     * returns for ordinary rows.
     */
    private static final int FOOTER_VIEW = 1;

    public TransactionsCartListViewPhoneAdapter(List<TransactionCartSelectedItem> transactionCartSelectedItemList, TransactionsCartInterface transactionsCartInterface) {
        hasItemsSelected = false;
        this.transactionCartSelectedItemList = transactionCartSelectedItemList;
        this.transactionsCartInterface = transactionsCartInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer holder is kept in a field so that its buttons can be toggled directly.
        if (viewType == FOOTER_VIEW) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_transactions_cart_buttons, parent, false);
            footerViewHolder = new FooterViewHolder(v);
            return footerViewHolder;
        }

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_transactions_cart_phone, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits one past the last item. With 3 items, positions 0 to 2 are rows and 3 is
        // the footer. With an empty list, position 0 equals size 0, so the footer is the only row.
        if (position == transactionCartSelectedItemList.size())
            return FOOTER_VIEW;

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Runs on every bind, for rows and the footer alike. It hides the loading overlay when the
        // root view is a SuperRelativeLayout.
        View rootView = viewHolder.itemView.getRootView();
        if (rootView instanceof SuperRelativeLayout) {
            ((SuperRelativeLayout) rootView).hideLoadingView();
        }

        if (viewHolder instanceof ViewHolder) {
            final ViewHolder vh = (ViewHolder) viewHolder;
            final TransactionCartSelectedItem transactionCartSelectedItem = transactionCartSelectedItemList.get(position);

            // The listener is set before setChecked below, so restoring the stored state on a
            // recycled row also repaints the background and reports selectionChanged for this
            // row's current position.
            vh.operationCheckCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int currentPosition = vh.getAdapterPosition();
                    if (isChecked) {
                        vh.itemView.setBackground(MobileApplicationClass.getInstance().getContext()
                                .getResources().getDrawable(R.drawable.layout_border_round_corners_transactions_selected));
                        // getAdapterPosition is read at change time so the reported index follows
                        // inserts and removals that do not rebind this row.
                        if (currentPosition != RecyclerView.NO_POSITION)
                            transactionsCartInterface.selectionChanged(currentPosition, true);
                    } else {
                        vh.itemView.setBackground(MobileApplicationClass.getInstance().getContext().
                                getResources().getDrawable(R.drawable.layout_border_round_corners_transactions));
                        if (currentPosition != RecyclerView.NO_POSITION)
                            transactionsCartInterface.selectionChanged(currentPosition, false);
                    }
                }
            });

            // The icon is chosen from the transaction id alone.
            vh.operationThumbnailIv.setImageResource(FavouriteOperationsUtils.
                    getOperationDefaultIconResId(null, transactionCartSelectedItem.getCartTransactionItem().getTransactionId(), false, false));

            vh.operationCheckCb.setChecked(transactionCartSelectedItem.isSelected());
            vh.operationTypeTv.setText(FavouriteOperationsUtils.getTransactionIdTypeName(MobileApplicationClass.getInstance().getContext(), transactionCartSelectedItem.getCartTransactionItem().getTransactionId()));

            // TextUtils.isEmpty is true for both null and "", so a missing description shows "-".
            if (TextUtils.isEmpty(transactionCartSelectedItem.getCartTransactionItem().getTransactionDescription()))
                vh.operationDescriptionTv.setText("-");
            else {
                vh.operationDescriptionTv.setText(transactionCartSelectedItem.getCartTransactionItem().getTransactionDescription());
            }

            // A null value, or any zero value such as 0.00 (signum 0), shows "-" and blanks the
            // currency. Otherwise the value is formatted without a symbol, and the currency code
            // goes in its own view.
            if (transactionCartSelectedItem.getCartTransactionItem().getTransactionValue() != null
                    && transactionCartSelectedItem.getCartTransactionItem().getTransactionValue().signum() != 0) {
                vh.operationAmountTv.setText(CurrencyUtils.formatCurrencyWithoutSymbol(transactionCartSelectedItem.getCartTransactionItem().getTransactionValue().toString(),
                        transactionCartSelectedItem.getCartTransactionItem().getTransactionCurrency(), true, true));
                vh.operationCurrencyTv.setText(transactionCartSelectedItem.getCartTransactionItem().getTransactionCurrency());
            } else {
                vh.operationAmountTv.setText("-");
                vh.operationCurrencyTv.setText("");
            }
        } else if (viewHolder instanceof FooterViewHolder && hasItemsSelected) {
            enableButtons();
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows, not even the footer. An empty list yields the footer alone.
        // Otherwise the count is the items plus the footer.
        if (transactionCartSelectedItemList == null)
            return 0;
        else if (transactionCartSelectedItemList.size() == 0)
            return 1;
        else
            return transactionCartSelectedItemList.size() + 1;
    }

    /**
     * The list index equals the adapter position here, because the footer always comes after every
     * row.
     */
    private void insert(TransactionCartSelectedItem item, int position) {
        transactionCartSelectedItemList.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Appends at the end of the list, which places the new row just before the footer.
     */
    public void add(TransactionCartSelectedItem transactionCartSelectedItem) {
        insert(transactionCartSelectedItem, transactionCartSelectedItemList.size());
    }

    /**
     * The position must be a valid list index. The footer's position equals the list size and is
     * not one.
     */
    public void remove(int position) {
        transactionCartSelectedItemList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * The new rows are inserted starting at the old size, and the footer moves down by
     * items.size(). For example, 2 items plus 3 new ones notify positions 2 to 4, and the footer
     * moves to 5.
     */
    public void addAll(List<TransactionCartSelectedItem> items) {
        int startPos = transactionCartSelectedItemList.size();
        transactionCartSelectedItemList.addAll(startPos, items);
        notifyItemRangeInserted(startPos, items.size());
    }

    /**
     * The size is read before clearing because notifyItemRangeRemoved needs the removed count. The
     * footer then remains alone at position 0.
     */
    public void clear() {
        final int size = transactionCartSelectedItemList.size();
        transactionCartSelectedItemList.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every row uses the same swipe layout id, and that is the id ViewHolder looks up for
     * swipeLayout.
     */
    public int getSwipeLayoutResourceId(int position) {
        return R.id.recyclerview_swipe;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        View mainLayout;
        CheckBox operationCheckCb;
        ImageView operationThumbnailIv;
        TextView operationTypeTv;
        TextView operationDescriptionTv;
        View cartListItemDeleteButton;
        View cartListItemEditButton;
        TextView operationAmountTv;
        TextView operationCurrencyTv;
        SwipeLayout swipeLayout;

        public ViewHolder(View rowView) {
            super(rowView);
            mainLayout = rowView.findViewById(R.id.main_layout);
            // A tap on the row body reports getAdapterPosition as read at tap time. The edit and
            // delete buttons below do the same.
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    transactionsCartInterface.getTransactionPosition(getAdapterPosition());
                }
            });

            operationCheckCb = rowView.findViewById(R.id.operation_check_cb);
            operationThumbnailIv = rowView.findViewById(R.id.operation_thumbnail_iv);
            operationTypeTv = rowView.findViewById(R.id.operation_type_tv);
            operationDescriptionTv = rowView.findViewById(R.id.operation_description_tv);
            cartListItemDeleteButton = rowView.findViewById(R.id.cart_list_item_delete_button);
            cartListItemDeleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    transactionsCartInterface.onDeleteButtonClick(getAdapterPosition());
                }
            });
            cartListItemEditButton = rowView.findViewById(R.id.cart_list_item_edit_button);
            cartListItemEditButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    transactionsCartInterface.onEditButtonClick(getAdapterPosition());
                }
            });
            operationAmountTv = rowView.findViewById(R.id.operation_amount_tv);
            operationCurrencyTv = rowView.findViewById(R.id.operation_currency_tv);
            swipeLayout = rowView.findViewById(R.id.recyclerview_swipe);
            // Only the right edge gets a drag view (right_ll); the left edge is given null.
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            swipeLayout.addDrag(SwipeLayout.DragEdge.Right, rowView.findViewById(R.id.right_ll));
            swipeLayout.addDrag(SwipeLayout.DragEdge.Left, null);
        }
    }

    /**
     * Both bulk buttons start disabled at alpha 0.3 until changeFooterViewAlpha or a footer bind
     * enables them.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        Button executeAllSelectedBtn;
        Button deleteAllSelectedBtn;

        public FooterViewHolder(View v) {
            super(v);
            executeAllSelectedBtn = v.findViewById(R.id.execute_all_selected_btn);
            executeAllSelectedBtn.setEnabled(false);
            executeAllSelectedBtn.setAlpha(.3f);
            executeAllSelectedBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    transactionsCartInterface.onExecuteAllSelectedButtonClick();
                }
            });
            deleteAllSelectedBtn = v.findViewById(R.id.delete_all_selected_btn);
            deleteAllSelectedBtn.setEnabled(false);
            deleteAllSelectedBtn.setAlpha(.3f);
            deleteAllSelectedBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    transactionsCartInterface.onDeleteAllSelectedButtonClick();
                }
            });
        }
    }

    /**
     * The flag is recorded before the null check, so a footer created later picks it up in
     * onBindViewHolder. If a footer already exists, the change is applied at once.
     */
    public void changeFooterViewAlpha(boolean hasItemsSelected) {
        this.hasItemsSelected = hasItemsSelected;
        if (footerViewHolder == null)
            return;

        if (hasItemsSelected) {
            enableButtons();
        } else {
            disableButtons();
        }
    }

    /**
     * Disabled buttons are drawn at 0.3 alpha. This method relies on footerViewHolder being
     * non-null, which changeFooterViewAlpha checks first.
     */
    private void disableButtons() {
        footerViewHolder.deleteAllSelectedBtn.setEnabled(false);
        footerViewHolder.deleteAllSelectedBtn.setAlpha(.3f);
        footerViewHolder.executeAllSelectedBtn.setEnabled(false);
        footerViewHolder.executeAllSelectedBtn.setAlpha(.3f);
    }

    /**
     * Enabled buttons are drawn at full opacity. It is called from changeFooterViewAlpha after its
     * null check, and from a footer bind, which only happens after onCreateViewHolder has set the
     * field.
     */
    private void enableButtons() {
        footerViewHolder.deleteAllSelectedBtn.setEnabled(true);
        footerViewHolder.deleteAllSelectedBtn.setAlpha(1f);
        footerViewHolder.executeAllSelectedBtn.setEnabled(true);
        footerViewHolder.executeAllSelectedBtn.setAlpha(1f);
    }
}
