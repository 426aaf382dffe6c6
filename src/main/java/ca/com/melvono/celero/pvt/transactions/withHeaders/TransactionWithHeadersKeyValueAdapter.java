/*
 * Shows transaction details as a scrolling list of sections, each with an optional header and its
 * own key/value rows. onCreateViewHolder inflates a section shell with a header TextView and an
 * empty LinearLayout. onBindViewHolder fills the header and inflates one key/value row per entry
 * into that layout. The list is typed as Object, but every element is cast to
 * ObjectDetailValuesWithHeader.
 */
package ca.com.melvono.celero.pvt.transactions.withHeaders;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.pvt.payments.bills.ObjectDetailValuesWithHeader;

import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;

import java.util.List;

public class TransactionWithHeadersKeyValueAdapter extends RecyclerView.Adapter<TransactionWithHeadersKeyValueAdapter.TransactionWithHeadersKeyValueViewHolder> {

    /**
     * Every element must be an ObjectDetailValuesWithHeader, or binding that position throws
     * ClassCastException.
     */
    private List<Object> objectDetailValuesWithHeaders;


    /**
     * Keeps the caller's list reference rather than a copy, so the count and contents always
     * follow the caller's list.
     */
    TransactionWithHeadersKeyValueAdapter(List<Object> objectDetailValuesWithHeaders) {
        this.objectDetailValuesWithHeaders = objectDetailValuesWithHeaders;
    }

    @Override
    public int getItemCount() {
        return objectDetailValuesWithHeaders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionWithHeadersKeyValueViewHolder viewHolder, int position) {


        ObjectDetailValuesWithHeader objectDetailValuesWithHeader = (ObjectDetailValuesWithHeader) objectDetailValuesWithHeaders.get(position);

        // A null or empty header hides the header view entirely. The else branch restores
        // visibility because a recycled holder may have been hidden by an earlier binding.
        if (TextUtils.isEmpty(objectDetailValuesWithHeader.getHeaderText())) {
            viewHolder.getHeader().setVisibility(View.GONE);
        } else {
            viewHolder.getHeader().setVisibility(View.VISIBLE);
            viewHolder.getHeader().setText(objectDetailValuesWithHeader.getHeaderText());
        }

        // Clear rows left from a previous binding of this holder
        if (viewHolder.getKeyValueHolder() != null)
            viewHolder.getKeyValueHolder().removeAllViews();
        // Each entry inflates a fresh row, so a section with three entries adds three row views to
        // the holder on every bind.
        for (int k = 0; k < objectDetailValuesWithHeader.getObjectDetailValues().size(); k++) {
            ObjectDetailValue objectDetailValue = objectDetailValuesWithHeader.getObjectDetailValues().get(k);
            // attachToRoot is false so the row is not added twice; addView below attaches it.
            View itemView = LayoutInflater.from(viewHolder.getKeyValueHolder().getContext()).inflate(R.layout.adapter_key_value_list, viewHolder.getKeyValueHolder(), false);
            TextView keyTv = itemView.findViewById(R.id.key_tv);
            TextView valueTv = itemView.findViewById(R.id.value_tv);
            keyTv.setText(objectDetailValue.getText());
            valueTv.setText(objectDetailValue.getValue());

            // The accessibility description is copied from the text actually shown, so screen
            // readers read the value rather than any layout default.
            valueTv.setContentDescription(String.valueOf(valueTv.getText()));

            viewHolder.getKeyValueHolder().addView(itemView);
        }


    }

    @NonNull
    @Override
    public TransactionWithHeadersKeyValueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_header_key_value_list, parent, false);
        return new TransactionWithHeadersKeyValueViewHolder(view);
    }

    /**
     * Caches the header and row container lookups so binding does not search the view tree again.
     */
    class TransactionWithHeadersKeyValueViewHolder extends RecyclerView.ViewHolder {
        private TextView header;
        private LinearLayout keyValueHolder;

        TransactionWithHeadersKeyValueViewHolder(@NonNull View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.key_value_header);
            keyValueHolder = itemView.findViewById(R.id.key_value_holder);
        }

        TextView getHeader() {
            return header;
        }

        LinearLayout getKeyValueHolder() {
            return keyValueHolder;
        }
    }
}
