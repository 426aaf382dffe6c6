/*
 * Supplies the sticky section headers for a product details list, built from the same list of
 * detail values that the rows show. The constructor takes a product type code and that list.
 * getHeaderId gives each row a header id from its item's hash code. onBindViewHolder decides for
 * each position whether the header shows a caption or collapses to a divider. A caption appears
 * only when the product type and the item's text match one of a fixed set of type and string
 * resource pairs.
 */
package ca.com.melvono.celero.adapters.genericProducts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.objects.DetailValueTooltipObject;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;

import java.util.ArrayList;

import com.eowise.recyclerview.stickyheaders.StickyHeadersAdapter;

public class ProductDetailsHeaderAdapter implements StickyHeadersAdapter<ProductDetailsHeaderAdapter.ViewHolder> {

    /**
     * Keeps the inflating parent's context so that onBindViewHolder can look up the string
     * resources it compares against and the captions it shows.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        Context context;
        TextView headerTv;
        View detailsDividerView;

        public ViewHolder(View view, Context context) {
            super(view);
            this.context = context;
            headerTv = view.findViewById(R.id.details_header_tv);
            detailsDividerView = view.findViewById(R.id.details_divider_view);
        }
    }

    private ArrayList<ObjectDetailValue> detailsList;
    /**
     * Boxed, so it may be null; every branch checks for null first, so a null type matches no pair
     * and each header then shows only its divider.
     */
    private Integer productType;

    public ProductDetailsHeaderAdapter(Integer productType, ArrayList<ObjectDetailValue> detailsList) {
        this.productType = productType;
        this.detailsList = detailsList;
    }

    /**
     * Each id is the item's hashCode, so rows share a header only when their items hash equally;
     * position must be a valid index into detailsList.
     */
    @Override
    public long getHeaderId(int position) {
        return detailsList.get(position) instanceof ObjectDetailValue ?
                ((ObjectDetailValue) detailsList.get(position)).hashCode() :
                ((DetailValueTooltipObject) detailsList.get(position)).hashCode();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Alignment is changed only in right-to-left layouts, where it pushes the caption to the
        // view's end edge.
        if (CoreApplicationClass.isRtl()) {
            holder.headerTv.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        }
        // The text is compared with localized resource strings, so whether a pair matches depends
        // on the device language.
        String itemStr = detailsList.get(position).getText();
        // The caption starts hidden. The first matching branch below wins: for example, type 1
        // with text equal to savings_interest_rate_value gets the savings_interest_rate_label
        // caption.
        holder.headerTv.setVisibility(View.GONE);
        // Product type codes: 18 my accounts, 12 loan, 1 savings, 2 credit card, 3 and 19 debit cards
        if (productType != null &&
                productType == 18 &&
                itemStr.equals(holder.context.getResources().getString(R.string.my_accounts_balance))) {
            holder.headerTv.setText(holder.context.getResources().getString(R.string.my_accounts_balance_label));
        } else if (productType != null &&
                productType == 12 &&
                itemStr.equals(holder.context.getResources().getString(R.string.loans_details_borrowed_amount))) {
            holder.headerTv.setText(holder.context.getResources().getString(R.string.cards_credit_balance));
        } else if (productType != null &&
                productType == 1 &&
                itemStr.equals(holder.context.getResources().getString(R.string.savings_balances_balance))) {
            holder.headerTv.setText(holder.context.getResources().getString(R.string.my_accounts_balance_label));
        } else if (productType != null &&
                productType == 1 &&
                itemStr.equals(holder.context.getResources().getString(R.string.savings_interest_rate_value))) {
            holder.headerTv.setText(holder.context.getResources().getString(R.string.savings_interest_rate_label));
        } else if (productType != null &&
                productType == 2 &&
                itemStr.equals(holder.context.getResources().getString(R.string.cards_credit_limit))) {
            // Types 18, 1 and 2 all reuse my_accounts_balance_label as the caption for their
            // matching item.
            holder.headerTv.setText(holder.context.getResources().getString(R.string.my_accounts_balance_label));
        } else if (productType != null &&
                productType == 2 &&
                itemStr.equals(holder.context.getResources().getString(R.string.cards_credit_associated_chequing_account))) {
            holder.headerTv.setText(holder.context.getResources().getString(R.string.cards_credit_associated_account_container));
        } else if (productType != null &&
                (productType == 3 ||
                        productType == 19) &&
                itemStr.equals(holder.context.getResources().getString(R.string.cards_debit_associated_chequing_account))) {
            holder.headerTv.setText(holder.context.getResources().getString(R.string.cards_debit_associated_label));
        } else {
            // When no pair matches, the header keeps its slot but shows only the divider, and the
            // early return skips the steps that show the caption.
            holder.headerTv.setVisibility(View.GONE);
            holder.detailsDividerView.setVisibility(View.VISIBLE);
            return;
        }
        // Reached only after a matching branch has set the caption text; hiding the divider here
        // means the caption and divider never show together.
        holder.headerTv.setVisibility(View.VISIBLE);
        holder.detailsDividerView.setVisibility(View.GONE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup data) {
        View view = LayoutInflater.from(data.getContext()).inflate(R.layout.product_details_header, data, false);
        // The parent's context goes into the holder for later resource lookups; the view is
        // inflated with attachToRoot false, so the parent supplies only layout parameters.
        return new ViewHolder(view, data.getContext());
    }
}
