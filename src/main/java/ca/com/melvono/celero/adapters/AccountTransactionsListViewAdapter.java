/*
 * RecyclerView adapter that draws one row per account transaction from a list supplied by the
 * caller. onBindViewHolder scans each transaction's extended properties to choose the icon, build
 * a multi-line description and collect the trace and cheque numbers. It also decides whether a
 * cheque icon is shown; clicking that icon passes the transaction and both numbers to the optional
 * ChequeImageListener. add, addAll, insert, remove and clear change the list in place and send the
 * matching notify call, so only the affected rows are redrawn.
 */
package ca.com.melvono.celero.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.utils.AccountTransactionsHelper;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;

import com.obledor.android.core.model.network.objects.accounts.AccountTransaction;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Arrays;
import java.util.List;

public class AccountTransactionsListViewAdapter extends RecyclerView.Adapter<AccountTransactionsListViewAdapter.ViewHolder> {

    /**
     * Layout resource id inflated for every row; it must contain every view id looked up in
     * ViewHolder.
     */
    private int layout;
    /**
     * The constructors store the caller's list reference itself, so changes made by the mutation
     * methods are visible to the caller, and the caller's own changes are visible here.
     */
    private List<AccountTransaction> statementsList;
    /**
     * Stays null with the two-argument constructor, and then no row ever shows the cheque icon.
     */
    private ChequeImageListener callback;

    private static final String TAG = "AccountTransactionsListViewAdapter";
    /**
     * Extended property IDs matched exactly, case-sensitively, by the switch in onBindViewHolder.
     */
    private static final String EXTENDED_PROPERTY_TRANSACTION_TYPE_CODE = "TransactionTypeCode";
    private static final String EXTENDED_PROPERTY_CHEQUE_NUMBER = "ChequeNumber";
    private static final String EXTENDED_PROPERTY_DESC_LINE_1 = "ExtDescLine1";
    private static final String EXTENDED_PROPERTY_DESC_LINE_2 = "ExtDescLine2";
    private static final String EXTENDED_PROPERTY_DESC_LINE_3 = "ExtDescLine3";
    private static final String EXTENDED_PROPERTY_DESC_LINE_4 = "ExtDescLine4";
    private static final String EXTENDED_PROPERTY_DESC_LINE_5 = "ExtDescLine5";
    private static final String EXTENDED_PROPERTY_TRACE_NUMBER = "TraceNumber";
    private static final String EXTENDED_PROPERTY_TRANSACTION_TYPE_DESC = "TransactionTypeDesc";

    public AccountTransactionsListViewAdapter(int layout, List<AccountTransaction> statementsList) {
        this.layout = layout;
        this.statementsList = statementsList;
    }

    public interface ChequeImageListener
    {
        void onClickChequeImage(AccountTransaction accountTransaction, String traceNumber, String chequeNumber);
    }

    /**
     * Each row's child views are looked up once per inflated row and reused across rebinds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView accountTransactionThumbnailIv;
        TextView accountTransactionDescriptionTv;
        TextView accountTransactionAmountTv;
        TextView accountTransactionBalanceTv;
        ImageView accountTransactionChequeIv;

        View bottomBarMarginView;

        public ViewHolder(View v) {
            super(v);
            accountTransactionThumbnailIv = (ImageView) v.findViewById(R.id.account_transaction_thumbnail_iv);
            accountTransactionDescriptionTv = (TextView) v.findViewById(R.id.account_transaction_description_tv);
            accountTransactionAmountTv = (TextView) v.findViewById(R.id.account_transaction_amount_tv);
            accountTransactionBalanceTv = (TextView) v.findViewById(R.id.account_transaction_balance_tv);
            accountTransactionChequeIv = (ImageView) v.findViewById(R.id.account_transaction_cheque_iv);

            bottomBarMarginView = (View) v.findViewById(R.id.bottom_bar_margin_view);
        }
    }

    public AccountTransactionsListViewAdapter(int layout, List<AccountTransaction> statementsList, ChequeImageListener callback) {
        this.layout = layout;
        this.statementsList = statementsList;
        this.callback = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final AccountTransaction statement = statementsList.get(position);

        // Without a value the amount view and icon are cleared, so a recycled row does not
        // show the previous row's amount.
        if (statement.getValue() != null) {
            // The transfer icon is a default; a TransactionTypeCode property found later in the
            // loop may replace it, even when the amount is null.
            holder.accountTransactionThumbnailIv.setImageResource(R.drawable.ic_transfer_own_accounts);

            holder.accountTransactionAmountTv.setText(MobileCurrencyUtils.formatAmountWithCurrency(statement.getCurrency(), statement.getValue(), false));
        } else {
            holder.accountTransactionThumbnailIv.setImageDrawable(null);
            holder.accountTransactionAmountTv.setText("");
        }

        List<ExtendedPropertie> accountTransactionExtendedPropertiesList = statement.getExtendedProperties();
        StringBuilder accountTransactionDescriptionStringBuilder = new StringBuilder();
        String extDescLine1 = "";
        String extDescLine2 = "";
        String extDescLine3 = "";
        String extDescLine4 = "";
        String extDescLine5 = "";
        // The trace and cheque numbers stay null when their properties are absent and are passed
        // to the listener as null.
        String traceNumber = null;
        String chequeNumber = null;
        boolean isChequeTransaction = false;
        // With no property list the description is empty and the cheque icon stays hidden.
        if (accountTransactionExtendedPropertiesList != null) {
            for (ExtendedPropertie extendedPropertie : accountTransactionExtendedPropertiesList) {

                // With duplicate IDs the last value wins. A repeated TransactionTypeCode changes
                // the icon each time, and only the last one sets isChequeTransaction.
                switch (extendedPropertie.getiD()) {
                    case EXTENDED_PROPERTY_TRANSACTION_TYPE_CODE:
                        AccountTransactionsHelper.changeIconImageByTransationTypeCode(holder.accountTransactionThumbnailIv, extendedPropertie.getValue());
                        isChequeTransaction = AccountTransactionsHelper.isTransactionCheque(extendedPropertie.getValue());
                        break;
                    case EXTENDED_PROPERTY_CHEQUE_NUMBER:
                        // A null cheque number keeps any earlier value, while a null trace number
                        // overwrites one.
                        if(extendedPropertie.getValue() != null)
                        {
                            chequeNumber = extendedPropertie.getValue();
                        }
                        break;
                    case EXTENDED_PROPERTY_TRACE_NUMBER:
                        traceNumber = extendedPropertie.getValue();
                        break;
                    case EXTENDED_PROPERTY_DESC_LINE_1:
                        // A null description value is treated as an empty line.
                        extDescLine1 = extendedPropertie.getValue() != null ? extendedPropertie.getValue() : "";
                        break;
                    case EXTENDED_PROPERTY_DESC_LINE_2:
                        extDescLine2 = extendedPropertie.getValue() != null ? extendedPropertie.getValue() : "";
                        break;
                    case EXTENDED_PROPERTY_DESC_LINE_3:
                        extDescLine3 = extendedPropertie.getValue() != null ? extendedPropertie.getValue() : "";
                        break;
                    case EXTENDED_PROPERTY_DESC_LINE_4:
                        extDescLine4 = extendedPropertie.getValue() != null ? extendedPropertie.getValue() : "";
                        break;
                    case EXTENDED_PROPERTY_DESC_LINE_5:
                        extDescLine5 = extendedPropertie.getValue() != null ? extendedPropertie.getValue() : "";
                        break;
                }
            }
        }
        // non-empty description lines are joined with line breaks
        accountTransactionDescriptionStringBuilder
                .append(extDescLine1).append(!extDescLine2.isEmpty() ? "\n" : "").append(extDescLine2)
                .append(!extDescLine3.isEmpty() ? "\n" : "").append(extDescLine3)
                .append(!extDescLine4.isEmpty() ? "\n" : "").append(extDescLine4)
                .append(!extDescLine5.isEmpty() ? "\n" + extDescLine5 : "");

        holder.accountTransactionDescriptionTv.setText(accountTransactionDescriptionStringBuilder.toString());

        // The helper writes the formatted balance into the view itself, once per bind, so a
        // recycled row always gets the current balance.
        MobileCurrencyUtils.formatAmountAndCurrency(holder.accountTransactionBalanceTv, statement.getBalance(), statement.getCurrency(), false);

        // Both a cheque transaction type and a listener are required. Otherwise the icon is set to
        // GONE so a recycled row does not keep a previous row's icon.
        if(isChequeTransaction && callback != null)
        {
            holder.accountTransactionChequeIv.setVisibility(View.VISIBLE);
            final String finalTraceNumber = traceNumber;
            final String finalChequeNumber = chequeNumber;

            createChequeImageClick(holder, statement, finalTraceNumber, finalChequeNumber);
        }
        else
        {
            holder.accountTransactionChequeIv.setVisibility(View.GONE);
        }
    }

    /**
     * A new click listener replaces the previous one on every bind, so a recycled view always
     * reports the transaction currently bound to it.
     */
    private void createChequeImageClick(final ViewHolder holder, final
    AccountTransaction statement, final String finalTraceNumber, final String finalChequeNumber)
    {
        holder.accountTransactionChequeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClickChequeImage(statement, finalTraceNumber, finalChequeNumber);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return statementsList == null ? 0 : statementsList.size();
    }

    public void add(AccountTransaction item) {
        // Appends by inserting at the current size, which also sends the single-item insert
        // notification.
        insert(item, statementsList.size());
    }

    public void addAll(AccountTransaction[] accountsTransactions) {
        // Worked example: with 5 rows and an array of 3, the items go to indices 5 to 7 and
        // notifyItemRangeInserted(5, 3) is sent.
        int positionStart = statementsList.size();
        statementsList.addAll(positionStart, Arrays.asList(accountsTransactions));
        notifyItemRangeInserted(positionStart, accountsTransactions.length);
    }

    public void remove(int position) {
        statementsList.remove(position);
        notifyItemRemoved(position);
    }

    /**This function will clear all list items
     *
     */
    public void clear() {
        // The size is read before clear, because afterwards it would be 0 and the removal
        // notification would cover no rows.
        int lastSize = statementsList.size();
        statementsList.clear();
        notifyItemRangeRemoved(0, lastSize);
    }

    public void insert(AccountTransaction item, int position) {
        // The position must lie between 0 and the current size inclusive, otherwise List.add
        // throws IndexOutOfBoundsException before any notification.
        statementsList.add(position, item);
        notifyItemInserted(position);
    }

    @Override
    public long getItemId(int i) { return i; }

}
