/*
 * Lists the products of one section, one row per CustomerProduct, filling the name, number,
 * nickname, balance and main-account icon on each bind. Rows whose type is 3, 2 or 19 show a fixed
 * name string, a masked card number, an optional nickname and no balance. Other types show the
 * display number and the balance. When the adapter is used as a product chooser, the row whose
 * display number equals accountNumber, ignoring case, gets the selected border. A tap reports that
 * row's display number to the ProductListItemPositionInterface given at construction and then
 * redraws all rows.
 */
package ca.com.melvono.celero.adapters.products;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.interfaces.ProductListItemPositionInterface;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.utils.TextUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;
import ca.com.melvono.celero.utils.ProductUtils;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.utils.FormatterClass;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Adapter for Customer Accounts ListView
 */
public class CustomerProductsListAdapter extends RecyclerView.Adapter<CustomerProductsListAdapter.ViewHolder> implements ProductListItemPositionInterface {

    private final NewBaseActivity activity;
    private final int layout;
    /**
     * Held by reference, so clear empties this same list.
     */
    private final ArrayList<CustomerProduct> customerProductList;
    private final ProductListItemPositionInterface productListItemPositionInterface;
    private final Boolean isProductChooser;

        /**
         * Display number of the highlighted row; it is compared case-insensitively and replaced by
         * onItemClickedAccountNumber.
         */
        private String accountNumber;

    CustomerProductsListAdapter(NewBaseActivity activity, int layout, ArrayList<CustomerProduct> items, ProductListItemPositionInterface productListItemPositionInterface, boolean isProductChooser, String accountNumber) {
        this.activity = activity;
        this.layout = layout;
        this.customerProductList = items;
        this.productListItemPositionInterface = productListItemPositionInterface;
        this.isProductChooser = isProductChooser;
            this.accountNumber = accountNumber;
    }

    public void clear() {
        // The size is taken before clearing so the removed range covers the rows that were shown.
        int size = this.customerProductList.size();
        this.customerProductList.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        if (this.customerProductList == null) {
            return 0;
        }
        return customerProductList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.productDescription.setVisibility(View.VISIBLE);

        CustomerProduct customerProduct = customerProductList.get(position);
        if (customerProduct.getDefault()) {
            holder.favouriteIconView.setVisibility(View.VISIBLE);
        } else {
            holder.favouriteIconView.setVisibility(View.GONE);
        }
        holder.productNameTv.setText(customerProduct.getName());
        // Types 3, 2 and 19 share the card layout; the name set just above is replaced by a fixed
        // string resource.
        if (customerProduct.getType() == 3 || customerProduct.getType() == 2 || customerProduct.getType() == 19) {
            holder.productNameTv.setText(activity.getResources().getString(R.string.manage_debit_cards_product_chooser_name));
            // The number is masked through FormatterClass instead of using getDisplayNumber.
            holder.productNumberTv.setText(FormatterClass.formatStringToMaskedCardNumber(customerProduct.getNumber()));
            holder.productLabel.setVisibility(View.GONE);
            // The nickname is shown only when the product has a non-empty one.
            if (StringUtils.isNotEmpty(ProductUtils.getNicknameFromProduct(customerProduct))) {
                holder.productNickname.setVisibility(View.VISIBLE);
                holder.productNickname.setText(ProductUtils.getNicknameFromProduct(customerProduct));
            }
            // Hiding the balance here also stops it from being filled further down, since that
            // step checks visibility.
            holder.productBalanceTv.setVisibility(View.GONE);
        } else {
            holder.productLabel.setVisibility(View.VISIBLE);
            holder.productBalanceTv.setVisibility(View.VISIBLE);
            holder.productNickname.setVisibility(View.GONE);
            holder.productNumberTv.setText(customerProduct.getDisplayNumber());
        }
        if (customerProduct.getType() == 2) {
            customerProduct.getAvaibleBalance();
        } else {
            customerProduct.getBalance();
        }
        String amount = "";
        // Type 2 takes its available balance and other types take their balance; a type 1 product,
        // for example, uses getBalance.
        String balance = customerProduct.getType() == 2 ? customerProduct.getAvaibleBalance() : customerProduct.getBalance();
        // The amount is formatted with the product's currency, and the cross-currency flag from
        // MobileCurrencyUtils is passed along.
        amount = String.format("%s", MobileCurrencyUtils.formatAmountWithCurrency(customerProduct.getCurrency(), balance, MobileCurrencyUtils.isCrossCurrency(customerProduct.getCurrency())));

        // The visibility set earlier in this bind decides whether the balance is written, so
        // card-type rows skip it.
        if (holder.productBalanceTv.getVisibility() == View.VISIBLE) {
            // The dimensions come from the application context and split the text into an amount
            // size and a currency size.
            holder.productBalanceTv.setText(TextUtils.convertAmountInTwoSizesString(amount,
                    customerProduct.getCurrency(), MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.AccountListAmountTextSize), MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.AccountListCurrencyTextSize)));
        }

        //region highlight the currently selected account in the product chooser
                if (isProductChooser && customerProduct.getDisplayNumber().equalsIgnoreCase(accountNumber))
            holder.productDescription.setBackground(activity.getResources().getDrawable(R.drawable.layout_border_round_corners_selected));
        else
            holder.productDescription.setBackground(activity.getResources().getDrawable(R.drawable.layout_border_round_corners));
        //endregion

        if(BooleanUtils.isTrue(customerProduct.getDefault())) {
            // A main account gets its image and accessibility text here; otherwise the icon is
            // hidden, matching the earlier getDefault check.
            holder.favouriteIconView.setContentDescription(holder.itemView.getResources().getString(R.string.accessibilityGeneral_main_account));
            holder.favouriteIconView.setImageResource(R.drawable.ic_main_account_select);
            holder.favouriteIconView.setVisibility(View.VISIBLE);
        } else
            holder.favouriteIconView.setVisibility(View.GONE);
        }

    @Override
    public CustomerProductsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(layout, parent, false);
        return new CustomerProductsListAdapter.ViewHolder(view);
    }

    @Override
    public void onItemClicked(int position) {

    }

    /**
     * set the new selected account number
     * @param accountNumberValue - selected account number
     */
    @Override
    public void onItemClickedAccountNumber(String accountNumberValue) {
            // The new number takes effect when rows are next bound; this method triggers no redraw
            // itself.
            this.accountNumber = accountNumberValue;
    }

    /**
     * Class that represents a list view item to be displayed
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Views are found once in the constructor and reused for each bind.
         */
        CircleImageView favouriteIconView = null;
        TextView productNameTv = null;
        TextView productNumberTv = null;
        TextView productLabel = null;
        TextView productNickname = null;
        TextView productBalanceTv = null;
        View productDescription = null;

        public ViewHolder(View itemView) {
            super(itemView);

            favouriteIconView = itemView.findViewById(R.id.main_account_iv);
            productNameTv = itemView.findViewById(R.id.product_name);
            productNumberTv = itemView.findViewById(R.id.product_number);
            productLabel = itemView.findViewById(R.id.product_label);
            productNickname = itemView.findViewById(R.id.product_nickname);
            productBalanceTv = itemView.findViewById(R.id.product_balance);
            productDescription = itemView.findViewById(R.id.account_rl);

            // The holder is its own click listener for the whole row.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reports the tapped display number and then rebinds every row so the highlight
            // follows; a tap while the row has no adapter position is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The display number, not the masked card number, is reported, and it is the value the
            // highlight check compares against.
            productListItemPositionInterface.onItemClickedAccountNumber(customerProductList.get(position).getDisplayNumber());
            notifyDataSetChanged();
        }
    }
}
