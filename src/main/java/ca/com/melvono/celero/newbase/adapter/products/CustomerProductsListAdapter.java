/*
 * Lists the products of one type inside a section built by CustomerProductsAdapter, one row per
 * product. Each row shows the name, number, default marker and balance, plus an options button on
 * my-products screens. A tap works in one of two modes. In chooser mode it moves the highlighted
 * row and reports the account number; otherwise it opens that product's transactions page through
 * the activity captured when the adapter was built. The selection lives in selectedIndex, which
 * clicks update and binding reads to choose each row's border.
 */
package ca.com.melvono.celero.newbase.adapter.products;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.interfaces.ProductListItemPositionInterface;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.components.productContainer.ProductContainerPageArgs;
import ca.com.melvono.celero.newbase.pvt.products.ProductAdapterInterface;
import ca.com.melvono.celero.newbase.utils.TextUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;
import ca.com.melvono.celero.utils.ProductUtils;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.utils.FormatterClass;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;

public class CustomerProductsListAdapter extends RecyclerView.Adapter<CustomerProductsListAdapter.ViewHolder> {
    private final int layout;
    /**
     * Position within this list of the highlighted row in chooser mode; changed by clicks.
     */
    private int selectedIndex;
    /**
     * Captured once at construction, so navigation and several resource lookups use the activity
     * that was on top at that moment.
     */
    private final FragmentActivity activity = MobileApplicationClass.getInstance().getTopActivity();
    private Boolean isProductChooser = false;

    /**
     * Stored as given and emptied in place by clear, so the same list object the caller passed is
     * cleared too.
     */
    private final ArrayList<CustomerProduct> customerProductList;
    private final ProductListItemPositionInterface productListItemPositionInterface;
    private final boolean isMyProducts;
    private final ProductAdapterInterface productAdapterInterface;


    public CustomerProductsListAdapter(
            int layout, ArrayList<CustomerProduct> customerProductList,
            ProductListItemPositionInterface productListItemPositionInterface,
            Boolean isProductChooser,
            int selectedIndex,
            boolean isMyProducts,
            ProductAdapterInterface productAdapterInterface) {
        this.layout = layout;
        this.customerProductList = customerProductList;
        this.productListItemPositionInterface = productListItemPositionInterface;
        this.isProductChooser = isProductChooser;
        this.selectedIndex = selectedIndex;
        this.isMyProducts = isMyProducts;
        this.productAdapterInterface = productAdapterInterface;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CircleImageView mainAccountIV;
        View mainLayout;
        TextView productNameTv;
        TextView productNumberTv;
        TextView productNickname;
        TextView productLabel;
        TextView firstContainerValueTv;
        View productAccountInfoLL;
        ImageButton otherActionsIb;

        public ViewHolder(View itemView) {
            super(itemView);
            mainAccountIV = (CircleImageView) itemView.findViewById(R.id.main_account_iv);
            productNameTv = (TextView) itemView.findViewById(R.id.product_name);
            productNumberTv = (TextView) itemView.findViewById(R.id.product_number);
            productNickname = (TextView) itemView.findViewById(R.id.product_nickname);
            productLabel = (TextView) itemView.findViewById(R.id.product_label);
            firstContainerValueTv = (TextView) itemView.findViewById(R.id.first_container_value);
            mainLayout = (View) itemView.findViewById(R.id.account_rl);
            productAccountInfoLL = (View) itemView.findViewById(R.id.layout_account_info_ll);
            otherActionsIb = (ImageButton) itemView.findViewById(R.id.other_options_ib);
            // The whole row is the click target, registered once per holder.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (isProductChooser) {
                // A row being removed reports NO_POSITION, and using it with get would fail, so
                // the click is dropped.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                selectedIndex = getAdapterPosition();
                if (productListItemPositionInterface != null) {
                    productListItemPositionInterface.onItemClickedAccountNumber(customerProductList.get(getAdapterPosition()).getNumber());
                }
                // Rebinds every row so the old highlight is cleared and the new one drawn; the
                // listener gets the account number, not the position.
                notifyDataSetChanged();
            } else {
                // Outside chooser mode the tap opens the transactions container for this product,
                // with its number and a product type derived from its type code.
                final CustomerProduct customerProduct = customerProductList.get(getAdapterPosition());
                ProductContainerPageArgs productContainerPageArgs =
                        new ProductContainerPageArgs(
                                ProductContainerPageArgs.ContainerType.Transactions,
                                customerProduct.getNumber(),
                                ProductContainerPageArgs.ProductType.fromValue(customerProduct.getType()), 0);
                // Navigation and closing the dialog only happen when the captured activity is a
                // NewBaseActivity; with any other activity the tap does nothing.
                if (activity instanceof NewBaseActivity) {
                    ((NewBaseActivity) activity).goToFragment(ApplicationPageTag.GOTO_CURRENT_ACCOUNT_TRANSACTIONS, productContainerPageArgs, ProductContainerPageArgs.class);
                    ((NewBaseActivity) activity).closeBaseDialog();
                }
            }
        }
    }

    public void clear() {
        // Size is read before clearing so the removed range covers the rows that were shown.
        int size = customerProductList.size();
        customerProductList.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public int getItemCount() {
        return customerProductList == null ? 0 : customerProductList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        holder.mainLayout.setVisibility(View.VISIBLE);

        CustomerProduct customerProduct = customerProductList.get(position);
        // BooleanUtils.isTrue treats a null flag as false, so only an explicit true shows the main
        // account marker.
        if (BooleanUtils.isTrue(customerProduct.getDefault())) {
            holder.mainAccountIV.setContentDescription(holder.itemView.getResources().getString(R.string.accessibilityGeneral_mainAccount));
            holder.mainAccountIV.setImageResource(R.drawable.ic_main_account_select);
            holder.mainAccountIV.setVisibility(View.VISIBLE);
        } else {
            holder.mainAccountIV.setVisibility(View.GONE);
        }

        // Set first and overwritten for the card types below.
        holder.productNameTv.setText(customerProduct.getName());

        // These product types are shown as cards with a masked number
        if (customerProduct.getType() == 3
                || customerProduct.getType() == 2
                || customerProduct.getType() == 19
        ) {
            holder.productNameTv.setText(activity.getResources().getString(R.string.manage_debit_cards_product_chooser_name));
            // The visible text is masked while the content description carries the unmasked number
            // for screen readers.
            holder.productNumberTv.setText(FormatterClass.formatStringToMaskedCardNumber(customerProduct.getNumber()));
            holder.productNumberTv.setContentDescription(customerProduct.getNumber());
            holder.productLabel.setVisibility(View.GONE);
            // The nickname view can be absent from the inflated layout, so it is null-checked
            // before each use.
            if (holder.productNickname != null) {
                if (StringUtils.isNotEmpty(ProductUtils.getNicknameFromProduct(customerProduct))) {
                    // A recycled holder may keep a nickname from an earlier row, so it is hidden
                    // below when this product has none.
                    holder.productNickname.setVisibility(View.VISIBLE);
                    holder.productNickname.setText(ProductUtils.getNicknameFromProduct(customerProduct));
                } else {
                    holder.productNickname.setVisibility(View.GONE);
                }
            }
        } else {
            // Non-card rows never show a nickname and always show the label, which the card branch
            // hides.
            if (holder.productNickname != null) {
                holder.productNickname.setVisibility(View.GONE);
            }
            holder.productLabel.setVisibility(View.VISIBLE);
            holder.productNumberTv.setText(customerProduct.getNumber());
            holder.productNumberTv.setContentDescription(customerProduct.getNumber());
        }
        final String productBalance = customerProduct.getBalance();
        // Formats the balance with its currency and a cross-currency flag for that currency; the
        // "%s" format only turns the result into a String.
        String balance = String.format("%s", MobileCurrencyUtils.formatAmountWithCurrency(customerProduct.getCurrency(), productBalance, MobileCurrencyUtils.isCrossCurrency(customerProduct.getCurrency()))
        );

        // Amount and currency are drawn at two pixel sizes read from the application context's
        // dimension resources.
        holder.firstContainerValueTv.setText(TextUtils.convertAmountInTwoSizesString(balance, customerProduct.getCurrency(),
                MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.AccountListAmountTextSize),
                MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.AccountListCurrencyTextSize)));

        //Show border corners to the selected index
        if (isProductChooser && selectedIndex == position) {
            // Both branches set a background so a recycled holder never keeps a border from
            // another position; with selectedIndex 2 only the third row gets the selected border,
            // and only in chooser mode.
            holder.mainLayout.setBackground(activity.getResources().getDrawable(R.drawable.layout_border_round_corners_selected));
        } else {
            holder.mainLayout.setBackground(activity.getResources().getDrawable(R.drawable.layout_border_round_corners));
        }

        if (isMyProducts) {
            // The button and its listener are set on each bind so the listener reports this row's
            // product; outside my products the button is hidden.
            holder.otherActionsIb.setContentDescription(holder.itemView.getResources().getString(R.string.accessibilityGeneral_options) + " " + customerProduct.getName());
            holder.otherActionsIb.setVisibility(View.VISIBLE);
            holder.otherActionsIb.setOnClickListener(view -> {
                if (productAdapterInterface != null) {
                    productAdapterInterface.onOtherOptionsClick(customerProduct);
                }
            });
        } else {
            holder.otherActionsIb.setVisibility(View.GONE);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the one layout passed to the constructor; viewType is not read.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(view);
    }
}
