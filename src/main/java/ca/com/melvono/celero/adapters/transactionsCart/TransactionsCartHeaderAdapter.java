/*
 * Supplies sticky date headers for a transaction list. getHeaderId groups rows by the day they
 * were created, and onBindViewHolder writes a localized "added on" label with that day. Both
 * methods read the same list by position and treat a position equal to the list size as a trailer.
 * Unlike the row adapters, its addAll and clear change the list without notifying any view.
 */
package ca.com.melvono.celero.adapters.transactionsCart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;

import com.obledor.android.core.model.network.objects.cart.CartTransactionItem;
import com.obledor.android.core.utils.DateDisplayType;
import com.obledor.android.core.utils.DateType;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.GlobalizationDateUtils;
import com.obledor.android.core.utils.LocaleUtils;

import java.util.List;

import com.eowise.recyclerview.stickyheaders.StickyHeadersAdapter;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class TransactionsCartHeaderAdapter implements StickyHeadersAdapter<TransactionsCartHeaderAdapter.ViewHolder> {

    /**
     * Indexed by the same positions the sticky-header decoration passes to getHeaderId and
     * onBindViewHolder.
     */
    private List<CartTransactionItem> cartTransactionsList;

    public TransactionsCartHeaderAdapter(List<CartTransactionItem> cartTransactionsList) {
        this.cartTransactionsList = cartTransactionsList;
    }

    public void addAll(List<CartTransactionItem> list) {
        // A null list is skipped here, while clear() has no such check.
        if (cartTransactionsList != null) {
            int mPosition = cartTransactionsList.size();
            cartTransactionsList.addAll(mPosition, list);
        }
    }

    public void clear() {
        cartTransactionsList.clear();
    }

    // Items created on the same day share a header; the position past the last item gets id 0
    @Override
    public long getHeaderId(int position) {
        // getCreated is converted to display text and parsed back as dd-MM-yyyy; text in any other
        // pattern makes parseLocalDate throw IllegalArgumentException.
        DateTimeFormatter format = DateTimeFormat.forPattern("dd-MM-yyyy");
        if (position == cartTransactionsList.size()) {
            return 0;
        }
        String dateString = DateUtils.convertServerDateToDisplayDate(cartTransactionsList.get(position).getCreated());
        // Equal dates give equal LocalDate hashes, so the time of day plays no part in grouping.
        return format.parseLocalDate(dateString).hashCode();
    }

    @Override
    public TransactionsCartHeaderAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.transactions_list_header_adapter, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        if (i == cartTransactionsList.size()) {
            // The past-the-end position gets a hidden header instead of a date.
            viewHolder.itemView.setVisibility(View.GONE);
        } else {
            String transactionsDate = null;
            // The formatted string only acts as a gate: when it is null, the label is not built
            // and the text view is left as it was.
            if (GlobalizationDateUtils.getStringFromDateWithCustomFormat(cartTransactionsList.get(i).getCreated(),
                    DateType.Medium, DateDisplayType.Date) != null) {
                DateTime dateTime = new DateTime(cartTransactionsList.get(i).getCreated());
                // The day, month and year come from the raw creation value in the current locale
                // and are joined as dd-MM-yyyy after the "added on" label.
                String day = dateTime.toString("dd", LocaleUtils.getCurrentLocale().getLocale());
                String month = dateTime.toString("MM", LocaleUtils.getCurrentLocale().getLocale());
                String year = dateTime.toString("yyyy", LocaleUtils.getCurrentLocale().getLocale());

                String addedOn = MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.transactionCart_addedOn);

                transactionsDate = addedOn + " " + day + "-" + month + "-" + year;
            }
            if (transactionsDate != null) {
                viewHolder.transactionsDateTv.setText(transactionsDate);
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView transactionsDateTv;

        public ViewHolder(View itemView) {
            super(itemView);
            transactionsDateTv = itemView.findViewById(R.id.transactions_date_tv);
        }
    }
}
