/*
 * Sticky-header adapter that groups card transactions by their medium-format date string. Rows
 * whose dates format to the same text share a header id. Each header shows a localized "today"
 * string when that text equals today's dd-MM-yyyy date. Otherwise it shows the day, full month
 * name and year in the current locale, upper-cased. addAll and clear change the list without
 * notifications, and header positions index this list directly.
 */
package ca.com.melvono.celero.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;

import com.obledor.android.core.model.network.objects.cards.CardTransaction;
import com.obledor.android.core.utils.DateDisplayType;
import com.obledor.android.core.utils.DateType;
import com.obledor.android.core.utils.GlobalizationDateUtils;
import com.obledor.android.core.utils.LocaleUtils;

import java.util.Arrays;
import java.util.List;

import com.eowise.recyclerview.stickyheaders.StickyHeadersAdapter;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class CardTransactionsHeaderAdapter implements StickyHeadersAdapter<CardTransactionsHeaderAdapter.ViewHolder> {

    private Context context;
    private List<CardTransaction> transactionsList;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView letter;

        public ViewHolder(View view) {
            super(view);
            letter = (TextView) view.findViewById(R.id.transactions_date_tv);
        }
    }

    public CardTransactionsHeaderAdapter(Context context, List<CardTransaction> list){
        this.context = context;
        this.transactionsList = list;
    }

    @Override
    public long getHeaderId(int i) {
        // The same medium-format string is compared against today's date in onBindViewHolder, so
        // grouping and the "today" check use the same text.
        return GlobalizationDateUtils.getStringFromDateWithCustomFormat(transactionsList.get(i).getDate(), DateType.Medium, DateDisplayType.Date).hashCode();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.transactions_date_header, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewholder, int i) {
        // Today's date comes from the device clock as dd-MM-yyyy. The match with the transaction's
        // medium-format text is case-insensitive, and the today label appears only when both
        // strings are the same.
        String dataPattern = "dd-MM-yyyy";
        String transactionDate = GlobalizationDateUtils.getStringFromDateWithCustomFormat(transactionsList.get(i).getDate(), DateType.Medium, DateDisplayType.Date);
        final   DateTimeFormatter fmt = DateTimeFormat.forPattern(dataPattern);
        final String date = fmt.print(new DateTime());

        String headerDate = null;


        if(transactionDate != null){
            //If both dates are the same the header shows "today"
            if(transactionDate.equalsIgnoreCase(date)) {
                headerDate = context.getString(R.string.general_today);
            }else{
                // The date is rebuilt as "dd MMMM yyyy", each part in the current locale and
                // joined by single spaces, and then upper-cased below.
                org.joda.time.base.AbstractDateTime  transactionsDate = new DateTime(transactionsList.get(i).getDate());
                headerDate =  transactionsDate.toString("dd", LocaleUtils.getCurrentLocale().getLocale()) + " " +  transactionsDate.toString("MMMM", LocaleUtils.getCurrentLocale().getLocale()) +  " " + transactionsDate.toString("yyyy", LocaleUtils.getCurrentLocale().getLocale());
            }

        }

        // When the formatted transaction date is null, no text is set on the header view.
        if(headerDate != null)
            viewholder.letter.setText(headerDate.toUpperCase());

    }

    public void addAll(CardTransaction[] cardTransactions) {
        // Appends at the end without notifying, so the row adapter has to be updated in the same
        // way for positions to line up.
        int positionStart = transactionsList.size();
        transactionsList.addAll(positionStart, Arrays.asList(cardTransactions));
    }

    /**This function will clear all list items
     *
     */
    public void clear() {
        transactionsList.clear();
    }
}
