package ca.com.melvono.celero.pvt.eStatements.eStatementsAdapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.pvt.eStatements.eStatementsDelivery.EStatementsDelivery;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per statement account: its name and number, an e-statement switch (initially on when
 * the account's "IsEStatement" property is "true") and the accounts whose "StatementAccountId"
 * names it. Each row keeps one EStatementsDelivery, so toggling a row again hands back the same
 * instance.
 */
public class EStatementsPreferencesAdapter extends RecyclerView.Adapter<EStatementsPreferencesAdapter.ViewHolder> {

    public interface OnEStatementSwitchChangeListener {
        void onEStatementSwitchChanged(EStatementsDelivery eStatementsDelivery);
    }

    private final List<CustomerProduct> statementAccounts;
    private final List<CustomerProduct> allAccounts;
    private final List<EStatementsDelivery> deliveries = new ArrayList<>();
    private OnEStatementSwitchChangeListener onEStatementSwitchChangeListener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTextView;
        SwitchCompat eStatementSwitch;
        RecyclerView relatedAccountsRecyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.e_statements_preferences_item_name);
            eStatementSwitch = itemView.findViewById(R.id.e_statements_preferences_item_switch);
            relatedAccountsRecyclerView = itemView.findViewById(R.id.e_statements_preferences_item_accounts);
        }
    }

    public EStatementsPreferencesAdapter(List<CustomerProduct> statementAccounts, List<CustomerProduct> allAccounts) {
        this.statementAccounts = statementAccounts == null ? new ArrayList<>() : statementAccounts;
        this.allAccounts = allAccounts == null ? new ArrayList<>() : allAccounts;
        for (CustomerProduct account : this.statementAccounts) {
            deliveries.add(new EStatementsDelivery(account.getNumber(), account.getBranchId(),
                    "true".equalsIgnoreCase(getPropertyValue(account, "IsEStatement"))));
        }
    }

    public void setOnEStatementSwitchChangeListener(OnEStatementSwitchChangeListener onEStatementSwitchChangeListener) {
        this.onEStatementSwitchChangeListener = onEStatementSwitchChangeListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_e_statements_preferences, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CustomerProduct account = statementAccounts.get(position);
        EStatementsDelivery delivery = deliveries.get(position);
        holder.nameTextView.setText(holder.itemView.getContext().getString(R.string.e_statements_view_account_details_item_format,
                account.getName(), account.getNumber()));

        holder.eStatementSwitch.setOnCheckedChangeListener(null);
        holder.eStatementSwitch.setChecked(delivery.isEStatement());
        holder.eStatementSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            delivery.setEStatement(isChecked);
            if (onEStatementSwitchChangeListener != null) {
                onEStatementSwitchChangeListener.onEStatementSwitchChanged(delivery);
            }
        });

        holder.relatedAccountsRecyclerView.setNestedScrollingEnabled(false);
        holder.relatedAccountsRecyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        holder.relatedAccountsRecyclerView.setAdapter(new EStatementsAccountDetailsAdapter(getRelatedAccounts(account)));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return statementAccounts.size();
    }

    private List<CustomerProduct> getRelatedAccounts(CustomerProduct statementAccount) {
        List<CustomerProduct> related = new ArrayList<>();
        for (CustomerProduct product : allAccounts) {
            if (statementAccount.getNumber() != null
                    && statementAccount.getNumber().equalsIgnoreCase(getPropertyValue(product, "StatementAccountId"))) {
                related.add(product);
            }
        }
        return related;
    }

    private static String getPropertyValue(CustomerProduct product, String id) {
        if (product.getExtendedProperties() == null) {
            return null;
        }
        for (ExtendedPropertie property : product.getExtendedProperties()) {
            if (id.equalsIgnoreCase(property.getiD())) {
                return property.getValue();
            }
        }
        return null;
    }
}
