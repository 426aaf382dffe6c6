/*
 * Groups customer products by type and shows one RecyclerView row per type, each row holding a
 * header and a nested list of that type's products. The constructor, setCustomerProductsList and
 * changeProductsData rebuild the state in the same order: getHeadersTypes collects the distinct
 * types, then getProductByType fills the type-to-products map from them. getItemCount counts
 * types, not products. Each bind builds a fresh CustomerProductsListAdapter for its section,
 * passing down the chooser flag and the selected account number, which binding may derive from
 * selectedIndex. Tapping a section header expands or collapses its nested list through
 * ExpandCollapseViewAnimation and the header click callback.
 */
package ca.com.melvono.celero.adapters.products;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.UriIdlingResource;
import ca.com.melvono.celero.interfaces.ProductListItemPositionInterface;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.pvt.transactionRules.TransactionRulesManager;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.ExpandCollapseViewAnimation;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * Adapter for Customer Accounts ListView
 */
public class CustomerProductsAdapter extends RecyclerView.Adapter<CustomerProductsAdapter.ViewHolder> {

    private NewBaseActivity activity = null;
    private int layout = 0;
    private ArrayList<CustomerProduct> items = null;
    private ProductListItemPositionInterface productListItemPositionInterface = null;

    /**
     * Passed through to ExpandCollapseViewAnimation, together with the section's adapter position,
     * when a header is tapped.
     */
    private ExpandableRecyclerHeaderClick expandableRecyclerHeaderClick;

    /**
     * Distinct product types in first-seen order; an index in this list is the section's adapter
     * position.
     */
    private ArrayList<Integer> typesOfProducts = new ArrayList<>();
    /**
     * Products of each type, in their order within items; the map is rebuilt from scratch, never
     * patched, whenever items change.
     */
    private HashMap<Integer, ArrayList<CustomerProduct>> listOfProductsByType = new HashMap<>();
    private Boolean isProductChooser;
    private String accountNumber;
    /**
     * Index of the preselected product counted across all sections in order; it is used only while
     * accountNumber is empty, and negative values are skipped.
     */
    private int selectedIndex;
    /**
     * Running total of the sizes of sections bound while accountNumber is still empty.
     */
    int allProductsCount = 0;

    public CustomerProductsAdapter(NewBaseActivity activity, int layout, ArrayList<CustomerProduct> items, ExpandableRecyclerHeaderClick expandableRecyclerHeaderClick, ProductListItemPositionInterface productListItemPositionInterface, boolean isProductChooser, int positionAccount, String accountNumberValue) {
        this.activity = activity;
        this.layout = layout;
        // The incoming list is sorted by type through TransactionRulesManager before grouping, so
        // sections appear in that sorted order.
        this.items = TransactionRulesManager.getSortProductsByType(items);
        this.expandableRecyclerHeaderClick = expandableRecyclerHeaderClick;
        this.productListItemPositionInterface = productListItemPositionInterface;
        this.selectedIndex = positionAccount;
        this.isProductChooser = isProductChooser;
        this.accountNumber = accountNumberValue;
        // Order matters here: getProductByType walks typesOfProducts, so the types must be built
        // first.
        getHeadersTypes();
        getProductByType();
    }

    /**
     * Returns the product count for a type, or 0 when the type has no entry in the map.
     */
    private Integer counterProducts(Integer type) {
        Integer count = 0;
        if (listOfProductsByType.containsKey(type)) {
            return listOfProductsByType.get(type).size();
        }
        return count;
    }

    /**
     * Unlike the constructor, the new list is not sorted, so sections follow the order in which
     * types first appear; no RecyclerView notification is sent.
     */
    public void setCustomerProductsList(ArrayList<CustomerProduct> items) {
        this.items = items;
        getHeadersTypes();
        getProductByType();
    }

    public void changeProductsData(ArrayList<CustomerProduct> items) {
        // The new products are appended to the current list, and both groupings are rebuilt from
        // the combined list without notifying RecyclerView.
        this.items.addAll(items);
        getHeadersTypes();
        getProductByType();
    }

    /**
     * The type grouping is reset as well, and the removed range counts section rows, matching
     * getItemCount.
     */
    public void clear() {
        int size = getItemCount();
        this.items.clear();
        this.typesOfProducts = new ArrayList<>();
        this.listOfProductsByType = new HashMap<>();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public int getItemCount() {
        if (this.typesOfProducts == null) {
            return 0;
        }

        // One row per distinct type, so four products spread over two types give 2.
        return typesOfProducts.size();

    }

    @Override
    public long getItemId(int position) {
        // The id is the section's position, so it shifts when the set of types changes.
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (this.typesOfProducts.size() == 0) {
            return;
        }

        final int type = typesOfProducts.get(position);

        // A type with no products leaves the row's views as they were.
        if (counterProducts(type) != 0) {
            ArrayList<CustomerProduct> itemsAux = new ArrayList<>();
            // The section's products are copied, so the nested adapter's own clear cannot empty
            // the lists held in listOfProductsByType.
            itemsAux.addAll(listOfProductsByType.get(type));

            // Only when an account number passes the StringUtils.isEmpty check is selectedIndex turned into one:
            // e.g. sections of 3 and 4 products with selectedIndex 5 give a total of 7 at the
            // second section, offset 7-4=3, so item 5-3=2 of that section.
            if(StringUtils.isEmpty(accountNumber) && CollectionUtils.isNotEmpty(itemsAux)) {
                if(selectedIndex >= 0) {
                    allProductsCount += itemsAux.size();
                    if(selectedIndex < allProductsCount) {
                        // ixCurrentList is where this section starts in the overall count.
                        int ixCurrentList = allProductsCount - itemsAux.size();
                        accountNumber = itemsAux.get(selectedIndex - ixCurrentList).getNumber();
                    }
                }
            }

            // The header is the type's name followed by the product count in parentheses; a
            // section of 3 products ends in " (3)".
            StringBuilder header = new StringBuilder(TransactionRulesManager.getCustomerProductTypeName(type, activity));
            header.append(MessageFormat.format(" ({0})", counterProducts(type)));
            holder.customerProductsHeaderTv.setText(header);
            // A new nested adapter is created on every bind, so the nested list reflects the
            // current accountNumber and section contents.
            CustomerProductsListAdapter customerProductsListAdapter = new CustomerProductsListAdapter(activity, R.layout.adapter_customer_accounts, itemsAux, productListItemPositionInterface, isProductChooser, accountNumber);
            holder.productsRecyclerView.setAdapter(customerProductsListAdapter);
            // The header StringBuilder is captured so the toggle can rebuild the accessibility
            // text with the same label.
            holder.headerViewLl.setOnClickListener(view -> expandOrCollapseAnimation(holder, header));
            holder.customerProductsHeaderTv.setContentDescription(header);
            // Bind always sets the collapse wording, which is the wording
            // expandOrCollapseAnimation sets for a visible list.
            holder.customerProductsCollapse.setContentDescription(activity.getString(R.string.accessibilityGeneral_collapse) + header + activity.getString(R.string.accessibilityGeneral_sectionDoubleTapToActivate));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    private void expandOrCollapseAnimation(ViewHolder holder, StringBuilder header) {
        // The nested list's visibility is the only expanded state kept: GONE means collapsed, so
        // the tap expands; any other visibility collapses.
        if (holder.productsRecyclerView.getVisibility() == View.GONE) {
            holder.customerProductsCollapse.setImageDrawable(activity.getDrawable(R.drawable.ic_other_arrow_up));
            // holder.getAdapterPosition gives the section's current index, which the animation
            // helper receives along with the callback.
            ExpandCollapseViewAnimation.expand(holder.productsRecyclerView, holder.emptyView, expandableRecyclerHeaderClick, holder.getAdapterPosition());
            holder.customerProductsCollapse.setContentDescription(activity.getString(R.string.accessibilityGeneral_collapse) + header + activity.getString(R.string.accessibilityGeneral_sectionDoubleTapToActivate));
        } else {
            holder.customerProductsCollapse.setImageDrawable(activity.getDrawable(R.drawable.ic_other_arrow_down_celero));
            ExpandCollapseViewAnimation.collapse(holder.productsRecyclerView, holder.emptyView, expandableRecyclerHeaderClick, holder.getAdapterPosition());
            holder.customerProductsCollapse.setContentDescription(activity.getString(R.string.accessibilityGeneral_expand) + header + activity.getString(R.string.accessibilityGeneral_sectionDoubleTapToActivate));
        }
    }

    /**
     * Builds the distinct types from items in first-appearance order, checking each item against
     * every type found so far; types 1, 3, 1, 2 give [1, 3, 2]. Objects.equals lets a null type
     * form its own section.
     */
    private void getHeadersTypes() {

        typesOfProducts = new ArrayList<>();

        for (CustomerProduct item : items) {
            boolean addHeader = true;

            for (Integer headerValue : typesOfProducts) {
                if (Objects.equals(headerValue, item.getType())) {
                    addHeader = false;
                }
            }

            if (addHeader) {
                typesOfProducts.add(item.getType());
            }
        }

    }

    /**
     * For each type, scans all items and appends the matches, so each product lands in exactly one
     * list and keeps its relative order. For example, types [1, 3] with items 1a, 3a, 1b give 1 →
     * [1a, 1b] and 3 → [3a].
     */
    private void getProductByType() {

        listOfProductsByType = new HashMap<>();

        for (Integer headerValue : typesOfProducts) {
            for (CustomerProduct item : items) {
                if (Objects.equals(item.getType(), headerValue)) {
                    if (!listOfProductsByType.containsKey(headerValue))
                        listOfProductsByType.put(headerValue, new ArrayList<>(Collections.singletonList(item)));
                    else
                        listOfProductsByType.get(headerValue).add(item);
                }
            }
        }
    }

    /**
     * Class that represents a list view item to be displayed
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        View headerViewLl = null;
        TextView customerProductsHeaderTv = null;
        View emptyView = null;
        ImageView customerProductsCollapse = null;
        RecyclerView productsRecyclerView = null;

        public ViewHolder(View itemView) {
            super(itemView);
            // The idling counter is raised before the view setup and lowered after it, leaving it
            // at its prior value once the constructor returns.
            UriIdlingResource.getUriIdlingResource().increment(getClass());
            emptyView = itemView.findViewById(R.id.empty_view);
            headerViewLl = itemView.findViewById(R.id.header_view);
            customerProductsHeaderTv = itemView.findViewById(R.id.customer_products_header_tv);
            customerProductsCollapse = itemView.findViewById(R.id.customer_products_collapse_bt);
            productsRecyclerView = itemView.findViewById(R.id.list_products_rv);
            // The layout manager is set once per holder; each bind only swaps the adapter.
            productsRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            UriIdlingResource.getUriIdlingResource().decrement(getClass());
        }
    }
}
