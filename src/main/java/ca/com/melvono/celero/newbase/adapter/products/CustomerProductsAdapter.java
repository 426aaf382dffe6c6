/*
 * Shows a customer's products as a list of sections, one per product type, and each section holds
 * a nested list of that type's products. Products are grouped in two steps, getHeadersTypes and
 * then getProductByType. The constructor and both data setters repeat these steps in that order,
 * because the second step reads the section order that the first one builds. Each bind looks up
 * its section's type, fills the header and a new CustomerProductsListAdapter, and decides whether
 * an add button appears. That choice rests on the type, the screen mode, the user kind and the
 * session's allowed transactions. Tapping a header expands or collapses that section's nested
 * list.
 */
package ca.com.melvono.celero.newbase.adapter.products;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.products.ExpandableRecyclerHeaderClick;
import ca.com.melvono.celero.interfaces.ProductListItemPositionInterface;
import ca.com.melvono.celero.newbase.pvt.products.ProductAdapterInterface;
import ca.com.melvono.celero.pvt.accounts.open.CanOpenAccountEnum;
import ca.com.melvono.celero.pvt.products.CustomerProductsEnum;
import ca.com.melvono.celero.pvt.transactionRules.TransactionRulesManager;
import ca.com.melvono.celero.utils.ExpandCollapseViewAnimation;
import ca.com.melvono.celero.utils.MobileSessionInformation;

import com.obledor.android.core.features.presenters.corporate.CorporateGroupsPresenter;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

import ca.com.melvono.celero.utils.CollectionUtils;

public class CustomerProductsAdapter extends RecyclerView.Adapter<CustomerProductsAdapter.ViewHolder> {

    private final ProductListItemPositionInterface productListItemPositionInterface;
    private final int layout;
    /**
     * Source list for grouping: the constructor stores the type-sorted list, changeProductsData
     * appends to it, and setCustomerProductsList replaces it as given.
     */
    private ArrayList<CustomerProduct> items;
    /**
     * Section order, one entry per distinct type, so its size is the row count; rebuilt from
     * scratch by getHeadersTypes.
     */
    private ArrayList<Integer> typesOfProducts = new ArrayList<>();
    /**
     * Products of each type in items order; a type with no products has no key at all, which
     * counterProducts reads as zero.
     */
    private HashMap<Integer, ArrayList<CustomerProduct>> listOfProductsByType = new HashMap<>();
    /**
     * Passed unchanged to every nested list adapter, where it marks the highlighted row in chooser
     * mode.
     */
    private final int selectedIndex;
    private final Boolean isMyProducts;
    /**
     * Type of the row bound most recently; hasAuthorizationToOpenAccount reads it, so it matches a
     * given row only during that row's bind.
     */
    private Integer typeInteger;
    private final Boolean isProductChooser;
    private final ProductAdapterInterface productAdapterInterface;
    private final ExpandableRecyclerHeaderClick expandableRecyclerHeaderClick;


    public CustomerProductsAdapter(
            int layout,
            ArrayList<CustomerProduct> items,
            ProductListItemPositionInterface productListItemPositionInterface,
            boolean isProductChooser,
            int selectedIndex,
            boolean isMyProducts,
            ProductAdapterInterface productAdapterInterface,
            ExpandableRecyclerHeaderClick expandableRecyclerHeaderClick) {
        this.layout = layout;
        // Sorting here means sections appear in the order TransactionRulesManager sorts types,
        // since getHeadersTypes keeps first-appearance order.
        this.items = TransactionRulesManager.getSortProductsByType(items);
        this.productListItemPositionInterface = productListItemPositionInterface;
        this.selectedIndex = selectedIndex;
        this.isMyProducts = isMyProducts;
        this.isProductChooser = isProductChooser;
        this.productAdapterInterface = productAdapterInterface;
        this.expandableRecyclerHeaderClick = expandableRecyclerHeaderClick;
        // Both grouping calls come after items is set, and getHeadersTypes must run first because
        // getProductByType iterates the types it builds.
        getHeadersTypes();
        getProductByType();
    }


    /**
     * Appends rather than replaces, so new products land at the end of their type's group;
     * sections are rebuilt but no change notification is raised here.
     */
    public void changeProductsData(ArrayList<CustomerProduct> items) {
        this.items.addAll(items);
        getHeadersTypes();
        getProductByType();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View headerViewLl;
        View emptyView;
        TextView customerProductsHeaderTv;
        ImageView customerProductsCollapse;
        LinearLayout addNewProductButtonLl;
        RecyclerView productsRecyclerView;
        View emptyStateLayout;
        TextView stateMessageTv;


        public ViewHolder(View itemView) {
            super(itemView);
            headerViewLl = itemView.findViewById(R.id.header_view);
            emptyView = (View) itemView.findViewById(R.id.empty_view);
            customerProductsHeaderTv = (TextView) itemView.findViewById(R.id.customer_products_header_tv);
            customerProductsCollapse = (ImageView) itemView.findViewById(R.id.customer_products_collapse_bt);
            addNewProductButtonLl = (LinearLayout) itemView.findViewById(R.id.add_new_product_button_ll);
            productsRecyclerView = (RecyclerView) itemView.findViewById(R.id.list_products_rv);
            // Each holder gets its own vertical layout manager for the nested list, using the top
            // activity as context; only the adapter is swapped on later binds.
            productsRecyclerView.setLayoutManager(new LinearLayoutManager(MobileApplicationClass.getInstance().getTopActivity(), LinearLayoutManager.VERTICAL, false));
            emptyStateLayout = itemView.findViewById(R.id.emptyStateLayout);
            stateMessageTv = (TextView) itemView.findViewById(R.id.state_message_tv);
            // The empty-state text is fixed once at creation; onBindViewHolder only changes the
            // layout's visibility.
            stateMessageTv.setText(R.string.customer_product_list_empty_state);
        }
    }

    public void clear() {
        int size = getItemCount();
        items.clear();
        typesOfProducts = new ArrayList<>();
        // Uses the section count, so the removed range matches the rows that were shown.
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public int getItemCount() {
        // After any grouping this is at least five, because getHeadersTypes always adds the five
        // fixed types; after clear it is zero.
        return typesOfProducts == null ? 0 : typesOfProducts.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal the position, so a section's id follows its place in typesOfProducts, not its
        // type.
        return position;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final Context activity = MobileApplicationClass.getInstance().getTopActivity();
        final boolean isCorporateGroupUser = CorporateGroupsPresenter.isCorporateGroupUser();

        if (!typesOfProducts.isEmpty()) {
            // Bind Products of Type to the rec view
            typeInteger = typesOfProducts.get(position);
            final boolean hasAuthorizationToOpenAccount = hasAuthorizationToOpenAccount();
            final Integer productSize = counterProducts(typeInteger);

            // Starts from what filterCanTransactProducts returns for an empty input; this type's
            // products are appended below when it has any.
            final ArrayList<CustomerProduct> listProducts = TransactionRulesManager.filterCanTransactProducts(new ArrayList<>());

            // The button needs all of these: one of the five fixed types, the my-products screen,
            // a user who is neither a corporate-group nor a small-business user, and the session
            // permission for this type. For example, a savings section shown outside my products
            // never gets it.
            final boolean addNewProduct =
                    (typeInteger == CustomerProductsEnum.CURRENT_ACCOUNT.getId()
                            || typeInteger == CustomerProductsEnum.SAVING_ACCOUNT.getId()
                            || typeInteger == CustomerProductsEnum.TERM_DEPOSIT.getId()
                            || typeInteger == CustomerProductsEnum.INSURANCE_ACCOUNT.getId()
                            || typeInteger == CustomerProductsEnum.SECURITIES_ACCOUNT.getId()) &&
                            isMyProducts && // We are in my products section
                            !isCorporateGroupUser &&
                            !MobileSessionInformation.getSingleton().isSmallBusiness() &&
                            hasAuthorizationToOpenAccount;

            if (productSize != 0) { // Has accounts of this type
                // A nonzero count means the map has a key for this type, so get cannot return null
                // here.
                listProducts.addAll(listOfProductsByType.get(typeInteger));
            } else { // No products of this type: hide the section unless a new one can be added
                // The row is kept but hidden part by part; because holders are recycled, every
                // view changed here is set again on the visible path below.
                if (!addNewProduct) {
                    holder.headerViewLl.setVisibility(View.GONE);
                    holder.addNewProductButtonLl.setVisibility(View.GONE);
                    holder.productsRecyclerView.setAdapter(null);
                    return;
                }
            }

            // In chooser mode the header never shows, so the section cannot be collapsed by a tap
            // and only its nested list is seen.
            if (isProductChooser) {
                holder.headerViewLl.setVisibility(View.GONE);
                holder.emptyView.setVisibility(View.GONE);
            } else {
                holder.headerViewLl.setVisibility(View.VISIBLE);
            }


            StringBuilder productName = new StringBuilder(TransactionRulesManager.getCustomerProductTypeName(typeInteger, activity));
            // The count is the whole type group, e.g. a type with 3 products gives "Name (3)";
            // MessageFormat groups digits, so 1000 shows as "1,000" in a comma-grouping locale.
            productName.append(MessageFormat.format(" ({0})", productSize));

            holder.customerProductsHeaderTv.setText(productName);

            // A new nested adapter is built on every bind, so any selection made inside it starts
            // again from selectedIndex whenever the section is rebound.
            CustomerProductsListAdapter adapter =
                    new CustomerProductsListAdapter(
                            R.layout.adapter_customer_products,
                            listProducts, productListItemPositionInterface,
                            isProductChooser,
                            selectedIndex,
                            isMyProducts,
                            productAdapterInterface);
            holder.productsRecyclerView.setAdapter(adapter);
            if (addNewProduct) {
                holder.addNewProductButtonLl.setVisibility(View.VISIBLE);
                holder.addNewProductButtonLl.setContentDescription(activity.getString(R.string.product_list_header_accounts) + System.lineSeparator() +
                        activity.getString(R.string.myProducts_addNewButton)
                        + " " + activity.getString(R.string.accessibilityGeneral_button));
                // Copied into a local so the click reports this row's type; the typeInteger field
                // is overwritten by the next bind.
                final int productType = typeInteger;
                holder.addNewProductButtonLl.setOnClickListener(view -> {
                    if (productAdapterInterface != null) {
                        productAdapterInterface.onAddNewProductClick(productType);
                    }
                });
            } else {
                holder.addNewProductButtonLl.setVisibility(View.GONE);
            }
            // Hidden on every section that reaches this point, including one with no products that
            // still offers the add button.
            holder.emptyStateLayout.setVisibility(View.GONE);
            // The listener keeps this bind's addNewProduct, so expanding restores the add button
            // only where it was allowed.
            holder.headerViewLl.setOnClickListener(view -> {
                expandOrCollapseAnimation(activity, holder, addNewProduct);
            });
            // Starts with the collapse wording; expandOrCollapseAnimation switches it on each
            // toggle.
            holder.customerProductsCollapse.setContentDescription(activity.getString(R.string.accessibilityGeneral_collapse)
                    + productName
                    + activity.getString(R.string.accessibilityGeneral_sectionDoubleTapToActivate));
        }
    }


    /**
     * Collects distinct types in first-appearance order, then inserts each missing fixed type at
     * indexes 0 to 4. Each insert is in range because every earlier fixed type is present by then.
     * Example: distinct types [SAVING, X] become [CURRENT, SAVING, TERM, INSURANCE, SECURITIES,
     * X]; a fixed type already found stays where it was found.
     */
    private void getHeadersTypes() {
        // Reset first so a repeated call does not keep types from an earlier list.
        typesOfProducts = new ArrayList<>();
        for (CustomerProduct item : items) {

            boolean isNewType = true;

            for (Integer type : typesOfProducts) {
                if (Objects.equals(type, item.getType())) {
                    isNewType = false;
                }
            }

            if (isNewType) {
                this.typesOfProducts.add(item.getType());
            }
        }

        if (!typesOfProducts.contains(CustomerProductsEnum.CURRENT_ACCOUNT.getId())) {
            this.typesOfProducts.add(0, CustomerProductsEnum.CURRENT_ACCOUNT.getId());
        }

        if (!typesOfProducts.contains(CustomerProductsEnum.SAVING_ACCOUNT.getId())) {
            this.typesOfProducts.add(1, CustomerProductsEnum.SAVING_ACCOUNT.getId());
        }

        if (!typesOfProducts.contains(CustomerProductsEnum.TERM_DEPOSIT.getId())) {
            this.typesOfProducts.add(2, CustomerProductsEnum.TERM_DEPOSIT.getId());
        }

        if (!typesOfProducts.contains(CustomerProductsEnum.INSURANCE_ACCOUNT.getId())) {
            this.typesOfProducts.add(3, CustomerProductsEnum.INSURANCE_ACCOUNT.getId());
        }

        if (!typesOfProducts.contains(CustomerProductsEnum.SECURITIES_ACCOUNT.getId())) {
            this.typesOfProducts.add(4, CustomerProductsEnum.SECURITIES_ACCOUNT.getId());
        }
    }

    /**
     * Groups products by section type, keeping items order inside each group; each product is
     * compared with every type, so the work grows with types times products.
     */
    private void getProductByType() {
        listOfProductsByType = new HashMap<>();
        for (Integer type : typesOfProducts) {
            // When CollectionUtils reports items empty, no group is built and every count reads
            // zero.
            if (CollectionUtils.isEmpty(items)) {
                continue;
            }
            for (CustomerProduct item : items) {
                if (Objects.equals(item.getType(), type)) {
                    if (listOfProductsByType.containsKey(type)) {
                        listOfProductsByType.get(type).add(item);
                    } else {
                        listOfProductsByType.put(type, new ArrayList<>(Collections.singletonList(item)));
                    }
                }
            }
        }
    }

    /**
     * A missing key gives zero, which onBindViewHolder treats as an empty section.
     */
    private Integer counterProducts(Integer type) {
        if (listOfProductsByType.containsKey(type)) {
            return listOfProductsByType.get(type).size();
        } else {
            return 0;
        }
    }

    /**
     * Uses the nested list's visibility as the state. GONE means collapsed, so a tap expands it
     * and shows the add button if allowed; otherwise it collapses and always hides the button.
     */
    private void expandOrCollapseAnimation(Context activity, ViewHolder holder, boolean addNewProduct) {
        int position = holder.getAbsoluteAdapterPosition();
        // The position can be stale, for example after clear; without this guard the lookup below
        // could go out of range.
        if (position == RecyclerView.NO_POSITION || position >= typesOfProducts.size()) {
            return;
        }
        // The type comes from the holder's current position rather than typeInteger, which holds
        // whichever row was bound last.
        StringBuilder productSectionName = new StringBuilder(TransactionRulesManager.getCustomerProductTypeName(typesOfProducts.get(position), activity));
        if (holder.productsRecyclerView.getVisibility() == View.GONE) {
            //Change header icon to collapse view state
            holder.customerProductsCollapse.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.ic_other_arrow_up));
            ExpandCollapseViewAnimation.expand(holder.productsRecyclerView, holder.emptyView, expandableRecyclerHeaderClick, holder.getAdapterPosition());
            holder.customerProductsCollapse.setContentDescription(activity.getString(R.string.accessibilityGeneral_collapse) +
                    productSectionName +
                    activity.getString(R.string.accessibilityGeneral_sectionDoubleTapToActivate));
            if (holder.addNewProductButtonLl.getVisibility() == View.GONE && addNewProduct) {
                holder.addNewProductButtonLl.setVisibility(View.VISIBLE);
            }
        } else {
            //Change header icon to expand view state
            holder.customerProductsCollapse.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.ic_other_arrow_down_celero));
            ExpandCollapseViewAnimation.collapse(holder.productsRecyclerView, holder.emptyView, expandableRecyclerHeaderClick, holder.getAdapterPosition());
            holder.customerProductsCollapse.setContentDescription(activity.getString(R.string.accessibilityGeneral_expand) +
                    productSectionName +
                    activity.getString(R.string.accessibilityGeneral_sectionDoubleTapToActivate));
            holder.addNewProductButtonLl.setVisibility(View.GONE);
        }
    }

    @Override
    public CustomerProductsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every section row uses the one layout passed to the constructor; viewType is not read.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new CustomerProductsAdapter.ViewHolder(view);
    }

    public void setCustomerProductsList(ArrayList<CustomerProduct> items) {
        // Stored as given, without the constructor's sort, so sections other than the fixed ones
        // follow first appearance in this list.
        this.items = items;
        getHeadersTypes();
        getProductByType();
    }

    /**
     * Answers for typeInteger, so it only fits a row while that row is being bound. It maps the
     * type to a CanOpenAccountEnum and looks for that enum's transaction id among the session's
     * config ids. A null type, an unmapped type or missing config ids give false.
     */
    public final boolean hasAuthorizationToOpenAccount() {
        if (typeInteger != null) {
            if (CanOpenAccountEnum.getProductTypeOpenAccountTransactionId(typeInteger) != null) {
                CanOpenAccountEnum canOpenAccountEnum = CanOpenAccountEnum.getProductTypeOpenAccountTransactionId(typeInteger);
                if (canOpenAccountEnum != null) {
                    int transactionID = canOpenAccountEnum.getTransactionID();
                    final ArrayList<Integer> configsIds = SessionInformation.getSingleton().getConfigsIds();
                    return configsIds != null && configsIds.contains(transactionID);
                }
            }
        }
        return false;
    }
}
