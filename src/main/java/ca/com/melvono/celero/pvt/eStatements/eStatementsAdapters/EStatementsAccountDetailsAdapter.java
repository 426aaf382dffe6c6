/*
 * Lists customer products in a RecyclerView, one line per product, showing each product's name and
 * number through a formatted string resource.
 */
package ca.com.melvono.celero.pvt.eStatements.eStatementsAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;

import java.util.List;

public class EStatementsAccountDetailsAdapter extends RecyclerView.Adapter<EStatementsAccountDetailsAdapter.ViewHolder> {

    private List<CustomerProduct> customerProducts;
    /**
     * Captured in onCreateViewHolder and read in onBindViewHolder; RecyclerView creates a holder
     * before binding it, so context is set by the time any row is bound.
     */
    private Context context;


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView detailsItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            detailsItem = itemView.findViewById(R.id.view_e_statements_account_details_item);
        }
    }


    public EStatementsAccountDetailsAdapter(List<CustomerProduct> customerProducts) {

        this.customerProducts = customerProducts;
    }


    @Override
    public int getItemCount() {

        // A null list shows as an empty list rather than failing.
        return customerProducts == null ? 0 : customerProducts.size();
    }


    @Override
    public void onBindViewHolder(@NonNull EStatementsAccountDetailsAdapter.ViewHolder holder, int position) {

        String name = customerProducts.get(position).getName();
        String number = customerProducts.get(position).getNumber();
        // Example: a product named Chequing with number 1234 is rendered by passing both values,
        // name first, to the format resource.
        holder.detailsItem.setText(context.getString(R.string.e_statements_view_account_details_item_format, name, number));
    }


    @Override
    public EStatementsAccountDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_e_statements_account_details, parent, false));
    }
}
