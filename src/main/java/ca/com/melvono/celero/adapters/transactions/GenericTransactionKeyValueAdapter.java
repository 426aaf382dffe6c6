/*
 * Shows label and value rows from a list owned by the caller in a RecyclerView. add, insert,
 * addAll, remove and clear each change that list and send the matching item notice. Entries are
 * stored as Object, but every bind casts them to ObjectDetailValue. A row labelled "amount" shows
 * its value as a two-size CAD amount, and other rows show the raw value. Divider visibility
 * depends on the showDivider flag and on itemsPerLine.
 */
package ca.com.melvono.celero.adapters.transactions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.utils.TextUtils;

import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;

import java.util.ArrayList;
import java.util.Arrays;

import textutils.StringUtils2;

public class GenericTransactionKeyValueAdapter extends RecyclerView.Adapter<GenericTransactionKeyValueAdapter.ViewHolder> {

    private final int layout;
    private final ArrayList<Object> detailsList;
    private final boolean divider;
    private final int itemsPerLine;

    public GenericTransactionKeyValueAdapter(int layout, ArrayList<Object> detailsList, boolean showDivider, int itemsPerLine) {
        this.layout = layout;
        this.detailsList = detailsList;
        divider = showDivider;
        this.itemsPerLine = itemsPerLine;
    }

    /**
     * Removes every "$" and then tries Double.valueOf. "$12.50" becomes "12.50" and returns true,
     * while "12a" throws NumberFormatException and returns false. Empty input returns false before
     * any parsing.
     */
    private boolean isAmount(String key) {
        if (StringUtils2.isEmpty(key))
            return false;
        key = key.replace("$", "");
        try {
            Double.valueOf(key);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Matches only the whole word, ignoring case: "Amount" and "AMOUNT" match, but "Total amount"
     * does not.
     */
    private boolean isAmountLabel(String key) {
        return (key.compareToIgnoreCase("amount") == 0);
    }

    public void add(ObjectDetailValue row) {
        insert(row, detailsList.size());
    }

    public void addAll(ObjectDetailValue[] rows) {
        // New rows go after the current last row, so the insert notice starts at the old size.
        // With three existing rows, adding two more notifies positions 3 and 4.
        int size = detailsList.size();
        detailsList.addAll(size, Arrays.asList(rows));
        notifyItemRangeInserted(size, rows.length);
    }

    public void clear() {
        int count = detailsList.size();
        detailsList.clear();
        notifyItemRangeRemoved(0, count);
    }

    @Override
    public int getItemCount() {
        return detailsList == null ? 0 : detailsList.size();
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    public void insert(ObjectDetailValue row, int pos) {
        detailsList.add(pos, row);
        notifyItemInserted(pos);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ObjectDetailValue odv = (ObjectDetailValue) detailsList.get(position);
        // When itemsPerLine is 0, the showDivider flag decides for every row. When itemsPerLine is
        // not 0, the divider shows only on positions that are multiples of it, whatever the flag
        // says: with 3 it shows on rows 0, 3 and 6.
        if (divider && itemsPerLine == 0) {
            holder.divider.setVisibility(View.VISIBLE);
        } else if (itemsPerLine != 0 && position % itemsPerLine == 0) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
        holder.keyTv.setText(odv.getText());

        if (isAmountLabel(odv.getText())) {

            // Both text sizes come from the application's resources rather than from the holder's
            // context.
            holder.valueTv.setText(TextUtils.convertAmountInTwoSizesString(odv.getValue(), "CAD",
                    MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.ListAmountIntPartTextSize),
                    MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.ListAmountDecimalPartTextSize)));
        } else {
            holder.valueTv.setText(odv.getValue());
            holder.valueTv.setContentDescription(odv.getValue());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new GenericTransactionKeyValueAdapter.ViewHolder(v);
    }

    public void remove(int pos) {
        detailsList.remove(pos);
        notifyItemRemoved(pos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView keyTv, valueTv;
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            keyTv = (TextView) itemView.findViewById(R.id.key_tv);
            valueTv = (TextView) itemView.findViewById(R.id.value_tv);
            divider = itemView.findViewById(R.id.detail_divider);
        }
    }
}
