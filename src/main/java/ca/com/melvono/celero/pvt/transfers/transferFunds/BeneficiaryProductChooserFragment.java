/*
 * Shows one tappable row for choosing a destination account and opens a product chooser dialog
 * when the row is tapped. onCreate reads the arguments. onCreateView then finds the preselected
 * product by display number, copies the list into customerProducts and draws the row through
 * populateView. Choices from the dialog come back through onItemClickedAccountNumber, which
 * matches the number against customerProducts, updates productIndex and redraws. Each matched
 * product is forwarded to the fragment hosted in the activity's nav host container, which onAttach
 * captures as the listener. An index of -1 means nothing is selected and a placeholder row is
 * drawn.
 */
package ca.com.melvono.celero.pvt.transfers.transferFunds;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.productChooser.ProductChooserDialog;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.interfaces.BeneficiaryAccountChooserInterface;
import ca.com.melvono.celero.interfaces.ProductListItemPositionInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.utils.CollectionUtils;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;

import java.util.ArrayList;
import java.util.List;

import textutils.StringUtils2;

public class BeneficiaryProductChooserFragment extends NewBaseFragment implements View.OnClickListener, ProductListItemPositionInterface {

    private static final String TAG = BeneficiaryProductChooserFragment.class.getSimpleName();

    /**
     * Bundle keys shared by both newInstance overloads and onCreate; changing one means the stored
     * value is no longer found.
     */
    public static final String PRODUCT_TITLE = "PRODUCT_TITLE";
    public static final String PRODUCT_NUMBER = "PRODUCT_NUMBER";
    public static final String PRODUCTS_LIST = "PRODUCTS_LIST";
    public static final String DESTINATION_MAJOR_TYPES = "DESTINATION_MAJOR_TYPES";

    protected SuperRelativeLayout fragmentView;
    protected TextView chooserTitle;
    protected ViewGroup productChooserLl;
    /**
     * Position in customerProducts of the product shown in the row; -1 draws the placeholder
     * instead.
     */
    protected int productIndex = -1;

    protected String productDisplayNumber;
    /**
     * List exactly as received in the arguments; customerProducts is the working copy that
     * populateWithAccountNumber may replace.
     */
    private ArrayList<CustomerProduct> listProducts;
    protected ArrayList<CustomerProduct> customerProducts;
    private ArrayList<String> destinationMajorTypes;
    /**
     * Last number reported through onItemClickedAccountNumber, handed back to the dialog on each
     * open.
     */
    private String productAccountNumber;
    /**
     * Set in onResume, so it is null until the fragment has resumed once.
     */
    private String productChooserTitle;
    private BeneficiaryAccountChooserInterface beneficiaryAccountChooserInterface;
    /**
     * When present, this text takes the name line of the row and the number line becomes name plus
     * number: title "Pay to" with product "Savings"/"1234" shows "Pay to" over "Savings - 1234".
     */
    private String selectedProductTitle;
    protected TextView beneficiaryErrorTv;
    protected LinearLayout beneficiaryLayout;

    public BeneficiaryProductChooserFragment() {
    }

    /**
     * Values go into the arguments Bundle so they are restored when the system recreates the
     * fragment; both lists are stored as Serializable ArrayLists.
     */
    public static BeneficiaryProductChooserFragment newInstance(String productNumber, ArrayList<CustomerProduct> productList, @NonNull ArrayList<String> destinationMajorTypes) {
        BeneficiaryProductChooserFragment beneficiaryProductChooserFragment = new BeneficiaryProductChooserFragment();
        Bundle args = new Bundle();
        args.putString(PRODUCT_NUMBER, productNumber);
        args.putSerializable(PRODUCTS_LIST, productList);
        args.putSerializable(DESTINATION_MAJOR_TYPES, destinationMajorTypes);
        beneficiaryProductChooserFragment.setArguments(args);
        return beneficiaryProductChooserFragment;
    }

    /**
     * Delegates to the first overload, which guarantees getArguments() is non-null, then adds the
     * title key.
     */
    public static BeneficiaryProductChooserFragment newInstance(String selectedProductTitle, String selectedAccountNumber, ArrayList<CustomerProduct> productList, @NonNull ArrayList<String> destinationMajorTypes) {

        BeneficiaryProductChooserFragment fragment = BeneficiaryProductChooserFragment.newInstance(selectedAccountNumber, productList, destinationMajorTypes);
        fragment.getArguments().putString(PRODUCT_TITLE, selectedProductTitle);
        return fragment;
    }

    /**
     * With a valid index, draws that product and reports it to the listener; otherwise draws the
     * placeholder. productIndex must be -1 or within the bounds of customerProducts.
     */
    private void setProductList() {
        if (productIndex != -1) {

            // A null entry at the index leaves the row as it was and reports nothing.
            if (this.customerProducts.get(productIndex) != null) {
                CustomerProduct product = this.customerProducts.get(productIndex);

                populateView(productChooserLl, product.getName(), product.getDisplayNumber());
                onProductSelected(this.customerProducts.get(productIndex));
            }
        } else {
            populateView(productChooserLl, null, null);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Opens the chooser with the current working list, selection index, title, allowed destination
     * types and last picked number, passing this fragment as the item listener.
     */
    @Override
    public void onClick(View view) {
        final List<Integer> resultCodeActions = new ArrayList<>();
        resultCodeActions.add(18);
        ProductChooserDialog.showListProduct(this.customerProducts,
                productIndex,
                this,
                productChooserTitle,
                destinationMajorTypes,
                productAccountNumber,
                false)
                .show(getChildFragmentManager(), TAG);
        // Moves focus to the root view, which onCreateView made focusable in touch mode.
        fragmentView.requestFocus();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field stays null and onCreateView takes the empty-list branch.
        if (getArguments() == null) {
            return;
        }

        // Null when the key is absent, which selects the plain name/number layout in
        // populateWithAccountNumber.
        selectedProductTitle = getArguments().containsKey(PRODUCT_TITLE) ? getArguments().getString(PRODUCT_TITLE) : null;

        if (getArguments().containsKey(PRODUCT_NUMBER)) {
            productDisplayNumber = getArguments().getString(PRODUCT_NUMBER);
        }

        if (getArguments().containsKey(PRODUCTS_LIST)) {
            listProducts = (ArrayList<CustomerProduct>) getArguments().getSerializable(PRODUCTS_LIST);
        }

        if (getArguments().containsKey(DESTINATION_MAJOR_TYPES)) {
            destinationMajorTypes = (ArrayList<String>) getArguments().getSerializable(DESTINATION_MAJOR_TYPES);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layout root must be a SuperRelativeLayout or this cast throws.
        fragmentView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_beneficiary_account_chooser, container, false);
        fragmentView.hideLoadingView();
        fragmentView.setFocusableInTouchMode(true);
        fragmentView.setFocusable(true);

        productChooserLl = fragmentView.findViewById(R.id.product_chooser_ll);

        // The preselection match ignores case, so "ab12" finds a product shown as "AB12"; the
        // first match wins.
        if (CollectionUtils.isNotEmpty(listProducts)) {
            if (StringUtils2.isNotEmpty(productDisplayNumber)) {
                for (int i = 0; i < listProducts.size(); i++) {
                    if (productDisplayNumber.equalsIgnoreCase(listProducts.get(i).getDisplayNumber())) {
                        productIndex = i;
                        break;
                    }
                }
            }
            // new ArrayList copies the element references, so later replacement of
            // customerProducts leaves the argument list unchanged.
            customerProducts = new ArrayList<>(listProducts);
            setProductList();
            // With exactly one product, its number is sent down the same path a dialog pick takes.
            if(listProducts.size() == 1)
                onItemClickedAccountNumber(listProducts.get(0).getNumber());
        } else {
            // populateView always installs this fragment as the click listener, so the listener
            // must be cleared afterwards to make the empty row untappable.
            populateView(productChooserLl, null, null);
            productChooserLl.setOnClickListener(null);
        }
        return fragmentView;
    }

    @Override
    public void onItemClicked(int position) {

    }

    /**
     * Passing a null list keeps the current working list and only runs the match and redraw.
     */
    @Override
    public void onItemClickedAccountNumber(String number) {
        this.productAccountNumber = number;
        populateWithAccountNumber(number, null);
    }

    /**
     * A null listener skips the call, and any exception thrown by the listener is logged and
     * swallowed.
     */
    protected void onProductSelected(Object product) {
        try {
            if (beneficiaryAccountChooserInterface != null) {
                beneficiaryAccountChooserInterface.onBeneficiaryAccountSelected(product);
            }
        } catch (Exception ex) {
            android.util.Log.e(TAG, "Error casting beneficiary account chooser interface");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.productChooserTitle = getResources().getString(R.string.transactions_select_destination_account);
    }

    /**
     * Rebuilds the row from scratch on every call and requires an attached activity for the
     * inflater. A null name or number hides that line, and when both are null the chooser title is
     * shown instead. The error views are looked up again on each call, so hideError and
     * showErrorMessage always act on the current row.
     */
    public void populateView(ViewGroup viewGroup, String name, String number) {
        viewGroup.removeAllViews();
        viewGroup.invalidate();
        viewGroup.setOnClickListener(this);

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.include_fragment_beneficiary_account_chooser_child,
                viewGroup, false);

        TextView nameTv = view.findViewById(R.id.product_name);
        if (name != null) {
            nameTv.setText(name);
        } else {
            nameTv.setVisibility(View.GONE);
        }

        TextView numberTv = view.findViewById(R.id.product_number);
        if (number != null) {
            numberTv.setText(number);
            numberTv.setContentDescription(number);
        } else {
            numberTv.setVisibility(View.GONE);
        }

        if (name == null && number == null) {
            chooserTitle = view.findViewById(R.id.chooser_title);
            chooserTitle.setVisibility(View.VISIBLE);
        }

        ImageView expandIcon = view.findViewById(R.id.expand_icon);

        // INVISIBLE rather than GONE keeps the icon's space, so the row's width does not change
        // when the list is empty.
        if (CollectionUtils.isNotEmpty(customerProducts)) {
            expandIcon.setVisibility(View.VISIBLE);
        } else {
            expandIcon.setVisibility(View.INVISIBLE);
        }

        // Rotates the icon by 180 degrees so it points the other way in right-to-left layouts.
        if (CoreApplicationClass.isRtl()) {
            expandIcon.setRotation(180);
        }

        beneficiaryErrorTv = view.findViewById(R.id.beneficiary_error_tv);
        beneficiaryLayout = view.findViewById(R.id.beneficiary_linear);
        viewGroup.addView(view);
        viewGroup.invalidate();

    }

    /**
     * A non-null productList replaces the working list and resets the row to the placeholder
     * before any matching happens. The match is exact and case-sensitive on display number. For
     * example, "1234" against ["9999","1234"] sets productIndex to 1, reports that product and
     * redraws the row. With no match, the row keeps its previous drawing.
     */
    public void populateWithAccountNumber(String fromAccount, List<CustomerProduct> productList) {
        if (productList != null) {
            customerProducts = new ArrayList<>(productList);
            productIndex = -1;
            setProductList();
        }

        if (StringUtils2.isNotEmpty(fromAccount) && CollectionUtils.isNotEmpty(customerProducts)) {
            boolean accountFound = false;
            CustomerProduct product = null;
            for (int i = 0; i < customerProducts.size(); i++) {
                product = customerProducts.get(i);
                if (customerProducts.get(i).getDisplayNumber().equals(fromAccount)) {
                    productIndex = i;
                    onProductSelected(product);
                    accountFound = true;
                    break;
                }
            }
            if (accountFound) {
                if (product != null) {
                    if (selectedProductTitle != null){
                        populateView(productChooserLl, selectedProductTitle, product.getName() + " - " + product.getDisplayNumber());
                    }else {
                        populateView(productChooserLl, product.getName(), product.getDisplayNumber());
                    }
                }
            }
        }
    }

    /**
     * Has no effect until a placeholder row has been drawn, because only then is chooserTitle
     * assigned.
     */
    public void setError(Boolean error) {

        if (chooserTitle == null) {
            return;
        }

        if (error) {
            chooserTitle.setTextColor(getResources().getColor(R.color.error));
        } else {
            chooserTitle.setTextColor(getResources().getColor(R.color.main_color));
        }
    }

    /**
     * The context must be a FragmentActivity. If a fragment sits in nav_host_container, it must
     * implement BeneficiaryAccountChooserInterface or the cast throws; if none is there, the
     * listener is null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        beneficiaryAccountChooserInterface = ((BeneficiaryAccountChooserInterface) ((FragmentActivity) context).getSupportFragmentManager().findFragmentById(R.id.nav_host_container));
    }


    /**
     * Does nothing until a row has been drawn; the background is swapped only while attached to an
     * activity.
     */
    public void hideError() {
        if (beneficiaryErrorTv != null) {
            beneficiaryErrorTv.setVisibility(View.GONE);
            if (getActivity() != null)
                beneficiaryLayout.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.layout_border_round_corners_v2));
        }
    }


    /**
     * Mirror of hideError: shows the message and swaps in the error border under the same
     * conditions.
     */
    public void showErrorMessage() {
        if (beneficiaryErrorTv != null) {
            beneficiaryErrorTv.setVisibility(View.VISIBLE);
            if (getActivity() != null)
                beneficiaryLayout.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_edittext_error));
        }
    }
}
