/*
 * Sticky-header adapter that groups account transactions by day. The header id for a position is
 * the hash of that transaction's date in medium format, so neighbouring rows with the same
 * formatted date share one header, which displays that date. Positions index this adapter's own
 * list, so it needs the same order and length as the rows it heads. addAll and clear change that
 * list without sending any notification.
 */
package ca.com.melvono.celero.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.utils.MobileDateUtils;

import com.obledor.android.core.model.network.objects.accounts.AccountTransaction;

import java.util.Arrays;
import java.util.List;

import com.eowise.recyclerview.stickyheaders.StickyHeadersAdapter;

public class AccountsTransactionsHeaderAdapter implements StickyHeadersAdapter<AccountsTransactionsHeaderAdapter.ViewHolder> {

    private Context context;
    private List<AccountTransaction> transactionsList;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView letter;

        public ViewHolder(View view) {
            super(view);
            letter = (TextView) view.findViewById(R.id.transactions_date_tv);
        }
    }

    public AccountsTransactionsHeaderAdapter(Context context, List<AccountTransaction> list){
        this.context = context;
        this.transactionsList = list;
    }

    /**
     * Rows share a header only when their formatted date strings are equal. Two different strings
     * merge into one group only if their hash codes happen to collide.
     */
    @Override
    public long getHeaderId(int i) {
        return MobileDateUtils.formatStringDateToMediumFormat(
                transactionsList.get(i).getDateTime()).hashCode();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.transactions_date_header, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewholder, int i) {
        // The shown text is built from getForcedDateTime's string form, while the header id
        // formats the raw date string; both pass through formatStringDateToMediumFormat.
        String myTransactionDate = MobileDateUtils.getForcedDateTime(transactionsList.get(i).getDateTime()).toString();
        String date = MobileDateUtils.formatStringDateToMediumFormat(myTransactionDate);
        viewholder.letter.setText(date);
    }

    public void addAll(AccountTransaction[] accountsTransactions) {
        // Appends at the end of the list; nothing is notified, so it must be kept in step with the
        // row adapter's own addAll.
        int positionStart = transactionsList.size();
        transactionsList.addAll(positionStart, Arrays.asList(accountsTransactions));
    }

    /**This function will clear all list items
     *
     */
    public void clear() {
        transactionsList.clear();
    }
}
