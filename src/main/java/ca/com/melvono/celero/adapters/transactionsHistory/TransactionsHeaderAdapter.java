/*
 * Supplies sticky headers for a transactions list, one header per month of creation date.
 * getHeaderId keys each header on the "MMM yyyy" text of the operation's date, so consecutive
 * operations from the same month share a header. onBindViewHolder writes the month-and-year label
 * from MobileDateUtils into the single text view.
 */
package ca.com.melvono.celero.adapters.transactionsHistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.utils.MobileDateUtils;

import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.utils.DateDisplayType;
import com.obledor.android.core.utils.DateType;
import com.obledor.android.core.utils.GlobalizationDateUtils;

import java.util.List;

import com.eowise.recyclerview.stickyheaders.StickyHeadersAdapter;

import org.joda.time.DateTime;

public class TransactionsHeaderAdapter implements StickyHeadersAdapter<TransactionsHeaderAdapter.ViewHolder> {

    private List<Operation> latestTransactionsList;

    public TransactionsHeaderAdapter(List<Operation> latestTransactionsList) {
        this.latestTransactionsList = latestTransactionsList;
    }

    @Override
    public long getHeaderId(int position) {
        // Operations from the same month and year produce the same string, and so the same header
        // id.
        return new DateTime(latestTransactionsList.get(position).getCreationDate()).toString("MMM yyyy").hashCode();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.transactions_list_header_adapter, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView letter;

        public ViewHolder(View headerView) {
            super(headerView);
            letter = headerView.findViewById(R.id.transactions_date_tv);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewholder, int position) {
        String strDate = null;
        // The formatted result is used only as a check. The month-and-year label is built only
        // when this formatter returns non-null.
        String creationDate = GlobalizationDateUtils.getStringFromDateWithCustomFormat(latestTransactionsList.get(position).getCreationDate(),
                DateType.Medium, DateDisplayType.Date);

        if (creationDate != null) {
            strDate = MobileDateUtils.formatStringDateToMonthAndYear(new DateTime(latestTransactionsList.get(position).getCreationDate()).toDate());
        }

        // When strDate is null the text is not set, so the view keeps whatever text it already
        // had.
        if (strDate != null) {
            viewholder.letter.setText(strDate);
        }

    }

    public void addAll(List<Operation> items) {
        // A null list makes this do nothing. clear has no such check.
        if (latestTransactionsList != null) {
            int startPos = latestTransactionsList.size();
            latestTransactionsList.addAll(startPos, items);
        }
    }

    public void clear() {
        latestTransactionsList.clear();
    }

}
