/*
 * Shows a list of payees, each row with the payee's name, a masked account number and a delete
 * icon. The adapter keeps the list it was given and never changes it. A tap on a row's delete icon
 * only reports that row's bound position to the listener passed in, which decides what to do. A
 * null list counts as empty.
 */
package ca.com.melvono.celero.adapters.payments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.objects.payments.Payees.PayeeObject;
import ca.com.melvono.celero.utils.FormatterUtils;

import java.util.List;

public class ManagerPayeeItemListViewAdapter  extends RecyclerView.Adapter<ManagerPayeeItemListViewAdapter.ViewHolder> {

    /**
     * actionDelete receives an index into the adapter's payee list, the same list that
     * getPayeesList returns.
     */
    public interface ManagerPayeeItemListActionsListener {
        void actionDelete(int position);
    }

    private List<PayeeObject> payeesList;
    private ManagerPayeeItemListViewAdapter.ManagerPayeeItemListActionsListener delegate;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView payeeTitleTv;
        private TextView payeeAccountTv;
        private ImageView payeeDeleteIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            payeeTitleTv = itemView.findViewById(R.id.adapter_payee_item_title_tv);
            payeeAccountTv = itemView.findViewById(R.id.adapter_payee_item_account_tv);
            payeeDeleteIv = itemView.findViewById(R.id.adapter_payee_item_delete_iv);
        }
    }


    public ManagerPayeeItemListViewAdapter(List<PayeeObject> payeesList, ManagerPayeeItemListViewAdapter.ManagerPayeeItemListActionsListener delegate) {
        this.payeesList = payeesList;
        this.delegate = delegate;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked to read from it.
        return this.payeesList != null ? this.payeesList.size() : 0;
    }

    /**
     * Returns the list reference the adapter holds, so a caller can look up the payee at a
     * position passed to actionDelete.
     */
    public List<PayeeObject> getPayeesList() {
        return this.payeesList;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int pos) {

        PayeeObject payee = this.payeesList.get(pos);

        holder.payeeTitleTv.setText(payee.getPayeeName());
        holder.payeeAccountTv.setText(FormatterUtils.formatStringToMaskedCardNumber(payee.getPayeeAccountNumber()));
        // The content description copies the already masked text, so screen readers announce the
        // same masked number that is shown on screen.
        holder.payeeAccountTv.setContentDescription(holder.payeeAccountTv.getText().toString());

        // A new listener is set on every bind, so a recycled holder reports the position of its
        // current row and not an earlier one.
        holder.payeeDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delegate.actionDelete(pos);
            }
        });
    }

    @Override
    @NonNull
    public ManagerPayeeItemListViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        
        // The view is inflated with attachToRoot false, because RecyclerView adds the row view to
        // the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_payee_list_item, parent, false);

        return new ManagerPayeeItemListViewAdapter.ViewHolder(v);
    }
}
