/*
 * Lists the individual accounts of one product group inside an overview card. Both getItemCount
 * and onBindViewHolder search the shared product list for the first group whose type matches, so
 * they always agree on which group supplies the rows. Each row shows the account number and a
 * two-size formatted balance, colored by the item's own positive flag. Each row also gets a
 * background color by matching the item's description against the inner chart's labels.
 */
package ca.com.melvono.celero.adapters.financialOverview;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.utils.TextUtils;
import ca.com.melvono.celero.pvt.financialOverview.FinancialOverviewChartFragment;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;

import com.obledor.android.core.features.presenters.integratedPosition.objects.IntegratedPositionProductObject;
import com.obledor.android.core.model.network.objects.integratedPosition.Value;

import java.util.ArrayList;

public class FinancialOverviewListViewAdapter extends RecyclerView.Adapter<FinancialOverviewListViewAdapter.ViewHolder> {
    private final ArrayList<IntegratedPositionProductObject> products;
    private final FinancialOverviewChartFragment.AdapterObject inner;
    /**
     * Product type used to pick the group. Only the first group with this type is ever read.
     */
    private final int type;
    private final String currency;
    private final Activity activity;


    FinancialOverviewListViewAdapter(Activity activity, ArrayList<IntegratedPositionProductObject> products, FinancialOverviewChartFragment.AdapterObject inner, int type, String currency) {
        this.inner = inner;
        this.type = type;
        this.products = products;
        this.currency = currency;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adapter_financial_overview_list, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // These defaults stay in place if no group matches. In that case the formatter gets an
        // empty balance and the row uses the negative color, because isPositive stays false.
        String title = "";
        String balance = "";
        String index = "";
        boolean isPositive = false;
        for (IntegratedPositionProductObject items : products) {
            if (items.getProductType() != type) {
                items.getItems().size();
                continue;
            }
            // only the first product group of this type is used
            Value value = (Value) items.getItems().get(position);
            balance = value.getValue().toString();
            // The color comes from the item's own flag and not from the sign of the balance.
            isPositive = value.getIsPositive();
            title = value.getAccountNumber();
            // The description is the key matched against the chart labels below.
            index = value.getDescription();

            break;
        }

        String formattedValue = MobileCurrencyUtils.formatAmountWithCurrency(currency, balance);
        CharSequence amountInTwoSizes = TextUtils.convertAmountInTwoSizesString(formattedValue,
                currency,
                MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.FinancialOverviewListHeaderAmountTextSize),
                MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.FinancialOverviewListHeaderCurrencyTextSize));
        holder.balanceTV.setText(amountInTwoSizes);


        // The color is set to the negative color, otherwise restored to the layout's original color.
        if (!isPositive && this.activity != null) {
            holder.balanceTV.setTextColor(this.activity.getResources().getColor(R.color.negative_amount));
        } else {
            // Restoring the layout color matters for recycled rows that were last bound to a
            // negative balance.
            holder.balanceTV.setTextColor(holder.defaultBalanceColors);
        }

        holder.titleTv.setText(title);


        // A label equal to the description picks the color at the same index in chosenColors. For
        // example, if xVals is ["Chequing", "Savings"] and the description is "Savings", index 1
        // is used. If several labels match, the last one wins. If none match, the background is
        // left as it was.
        for (int i = 0; i < inner.getxVals().size(); i++) {
            if (inner.getxVals().get(i).equals(index)) {
                holder.view.setBackgroundColor(inner.getChosenColors().get(i));
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Returns 0 when no group has this type. Otherwise it returns the item count of the first
        // matching group, the same group onBindViewHolder reads.
        int count = 0;
        for (IntegratedPositionProductObject items : products) {
            if (items.getProductType() == type) {
                count = items.getItems().size();

                break;
            }
        }
        return count;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        TextView balanceTV;
        View view;
        /**
         * Captured in the constructor from the inflated layout and used to undo the negative
         * color.
         */
        ColorStateList defaultBalanceColors;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.financial_overview_list_title_tv);
            balanceTV = itemView.findViewById(R.id.financial_overview_list_balance_tv);
            defaultBalanceColors = balanceTV.getTextColors();
            view = itemView.findViewById(R.id.financial_overview_list_view);
        }
    }
}
