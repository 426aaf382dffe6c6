/*
 * Builds the financial overview as one card per product group. Each card shows the group's total
 * in two text sizes, a title and subtitle chosen by product type, the group's percentage, and a
 * color strip taken from the outer chart's colors at the same position. Each card holds a nested
 * list, and every bind gives that list a new FinancialOverviewListViewAdapter with the whole
 * product list, the inner chart data and this group's type. The inner adapter filters the products
 * by that type to show the group's accounts.
 */
package ca.com.melvono.celero.adapters.financialOverview;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.ebankit.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.SimpleDividerItemDecoration;
import ca.com.melvono.celero.newbase.utils.TextUtils;
import ca.com.melvono.celero.pvt.financialOverview.FinancialEnum;
import ca.com.melvono.celero.pvt.financialOverview.FinancialOverviewChartFragment;
import ca.com.melvono.celero.pvt.financialOverview.FinancialOverviewFragment;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;

import com.obledor.android.core.features.presenters.integratedPosition.objects.IntegratedPositionProductObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

public class FinancialOverviewHeaderListViewAdapter extends RecyclerView.Adapter<FinancialOverviewHeaderListViewAdapter.ViewHolder> {
    private final ArrayList<IntegratedPositionProductObject> products;
    private final Activity activity;
    /**
     * Outer chart data, used here for chosenColors indexed by group position.
     */
    private final FinancialOverviewChartFragment.AdapterObject outer;
    /**
     * Inner chart data, not read here and passed unchanged to each nested adapter for its
     * per-account colors.
     */
    private final FinancialOverviewChartFragment.AdapterObject inner;
    private final String currency;


    public FinancialOverviewHeaderListViewAdapter(Activity activity, ArrayList<IntegratedPositionProductObject> products, FinancialOverviewChartFragment.AdapterObject outer, FinancialOverviewChartFragment.AdapterObject inner, String currency) {
        this.activity = activity;
        this.outer = outer;
        this.inner = inner;
        this.products = products;
        this.currency = currency;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adapter_financial_overview_header_list, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //ensure the account information, balance, title and percentage match based on group of accounts
        IntegratedPositionProductObject itemData = products.get(position);
        int type = itemData.getProductType();
        String itemValue = itemData.getTotalValue().toString();
        // Zero counts as positive, so a total of 0.00 keeps the default color.
        boolean isPositiveValue = itemData.getTotalValue().compareTo(BigDecimal.ZERO) >= 0;

        String formattedValue = MobileCurrencyUtils.formatAmountWithCurrency(currency, itemValue);
        // The formatted amount is split so the number uses the larger amount dimension and the
        // currency code uses the currency dimension.
        CharSequence amountInTwoSizes = TextUtils.convertAmountInTwoSizesString(formattedValue,
                currency,
                MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.FinancialOverviewListHeaderAmountTextSize),
                MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.FinancialOverviewListHeaderCurrencyTextSize));
        holder.headerBalanceTV.setText(amountInTwoSizes);

        // Negative totals get the negative color; other rows get back the layout's original color.
        if (!isPositiveValue && this.activity != null) {
            holder.headerBalanceTV.setTextColor(this.activity.getResources().getColor(R.color.negative_amount));
        } else {
            // The saved default colors are needed because a recycled holder may still carry the
            // negative color from an earlier row.
            holder.headerBalanceTV.setTextColor(holder.headerBalanceDefaultColors);
        }

        // Two cases share each of the first and last text pairs. A type matching no case leaves
        // both texts as the holder last had them.
        switch (FinancialEnum.getFinancialEnum(type)) {
            case CURRENT_ACCOUNT:
            case OVERDRAFT:
                holder.headerTitleTv.setText(activity.getString(R.string.integrated_position_all_current_accounts));
                holder.headerAccountTypeTv.setText(activity.getString(R.string.integrated_position_current_accounts));
                break;
            case ESCROW_ACCOUNT:
                holder.headerTitleTv.setText(activity.getString(R.string.integrated_position_all_savings_accounts));
                holder.headerAccountTypeTv.setText(activity.getString(R.string.integrated_position_all_savings_accounts_child));
                break;
            case FINANCIAL_CREDIT_ACCOUNT:
                holder.headerTitleTv.setText(activity.getString(R.string.integrated_position_all_loans_and_mortgages));
                holder.headerAccountTypeTv.setText(activity.getString(R.string.integrated_position_loans_and_mortgages));
                break;
            case INCOME_CREDIT_ACCOUNT:
                holder.headerTitleTv.setText(activity.getString(R.string.integrated_position_all_retirement));
                holder.headerAccountTypeTv.setText(activity.getString(R.string.integrated_position_retirement));
                break;
            case OTHER_ASSETS:
                holder.headerTitleTv.setText(activity.getString(R.string.integrated_position_all_investments_accounts));
                holder.headerAccountTypeTv.setText(activity.getString(R.string.integrated_position_investment_accounts));
                break;
            case OTHER_PRODUCTS_AND_SERVICES:
            case OTHER_LIABILITIES:
                holder.headerTitleTv.setText(activity.getString(R.string.integrated_position_all_other));
                holder.headerAccountTypeTv.setText(activity.getString(R.string.integrated_position_other));
                break;
        }

        double amount = FinancialOverviewFragment.getAccountGroupPercentage(itemData, type);
        // With the default locale and two decimals, 12.345 gives "12.35 %" in an English locale
        // and "12,35 %" where a comma is the decimal mark. The %% prints a literal percent sign.
        String amountFormatted = String.format(Locale.getDefault(), "%.2f %%", amount);
        holder.percentageTv.setText(amountFormatted);

        // The color is set only if the color list is non-empty and has a non-null entry at this
        // position. A non-empty list must have at least as many entries as there are groups, or
        // get(position) throws. A row that is skipped keeps whatever background it last had.
        if (CollectionUtils.isNotEmpty(outer.getChosenColors()) && outer.getChosenColors().get(position) != null) {
            holder.headerView.setBackgroundColor(outer.getChosenColors().get(position));
        }

        holder.innerDataSuperRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        RecyclerView.ItemDecoration dividerItemDecoration = new SimpleDividerItemDecoration(activity);
        holder.innerDataSuperRecyclerView.addItemDecoration(dividerItemDecoration);

        // The full list is passed and not just this group. The nested adapter finds the group by
        // comparing product types.
        FinancialOverviewListViewAdapter mAdapter = new FinancialOverviewListViewAdapter(activity, this.products, inner, type, currency);
        holder.innerDataSuperRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView headerAccountTypeTv;
        TextView headerTitleTv;
        TextView percentageTv;
        TextView headerBalanceTV;
        /**
         * Read once when the holder is built, before any bind changes the color, so it holds the
         * color from the layout.
         */
        ColorStateList headerBalanceDefaultColors;
        View headerView;
        SuperRecyclerView innerDataSuperRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            headerAccountTypeTv = itemView.findViewById(R.id.financial_overview_header_list_account_type_tv);
            headerTitleTv = itemView.findViewById(R.id.financial_overview_header_list_title_tv);
            percentageTv = itemView.findViewById(R.id.financial_overview_header_list_percentage_tv);
            headerBalanceTV = itemView.findViewById(R.id.financial_overview_header_list_balance_tv);
            headerBalanceDefaultColors = headerBalanceTV.getTextColors();
            headerView = itemView.findViewById(R.id.financial_overview_header_list_view);
            innerDataSuperRecyclerView = itemView.findViewById(R.id.financial_overview_list_srv);
        }
    }
}
