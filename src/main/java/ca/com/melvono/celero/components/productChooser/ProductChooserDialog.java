/*
 * Shows a full-screen dialog that lists customer products and passes the user's pick back to a
 * caller-supplied listener. Callers build it through the static showListProduct factories, which
 * store the list, preselected index, title, category filter and optional account number and card
 * flag in fields. onCreateView filters that list, hosts a CustomerProductsListFragment in the
 * layout container and registers the dialog as the fragment's listener. When the fragment reports
 * a click, the dialog dismisses itself, hiding the soft keyboard if open, then relays the position
 * or account number. Each touch-down inside the dialog also restarts the session countdown timer.
 */
package ca.com.melvono.celero.components.productChooser;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import ca.com.melvono.celero.R;

import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.interfaces.ProductListItemPositionInterface;
import ca.com.melvono.celero.pvt.products.CustomerProductsListFragment;
import ca.com.melvono.celero.pvt.transactionRules.TransactionRulesManager;
import ca.com.melvono.celero.utils.MobileSessionInformation;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;

import java.util.ArrayList;
import java.util.List;

public class ProductChooserDialog extends DialogFragment implements ProductListItemPositionInterface {
    CustomerProductsListFragment fragment;
    private List<CustomerProduct> customerProducts;
    private ProductListItemPositionInterface productListItemPositionInterface;
    private int productIndex;
    private String title;
    private ArrayList<String> majorTypes;
    private String accountNumber;
    private boolean isCardTransaction = false;

    /**
     * The framework needs a public no-argument constructor, but it leaves every field at its
     * default; only the factory methods supply products, title and listener.
     */
    public ProductChooserDialog(){

        super();
    }

    /**
     * Used by the shorter factory; accountNumber stays null and isCardTransaction stays false.
     */
    private ProductChooserDialog(List<CustomerProduct> customerProducts, int productIndex, ProductListItemPositionInterface productListItemPositionInterface, String title, ArrayList<String> majorTypes){
        this.customerProducts = customerProducts;
        this.productListItemPositionInterface = productListItemPositionInterface;
        this.productIndex = productIndex;
        this.title = title;
        this.majorTypes = majorTypes;
    }

    private ProductChooserDialog(List<CustomerProduct> customerProducts, int productIndex, ProductListItemPositionInterface productListItemPositionInterface, String title, ArrayList<String> majorTypes, String accountNumber, boolean isCardTransaction) {
        this.customerProducts = customerProducts;
        this.productListItemPositionInterface = productListItemPositionInterface;
        this.productIndex = productIndex;
        this.majorTypes = majorTypes;
        this.title = title;
        this.accountNumber = accountNumber;
        this.isCardTransaction = isCardTransaction;

    }

    /**
     * With no categories the stored list is returned as is, possibly null; otherwise filtering by
     * category is left to TransactionRulesManager.
     */
    private List<CustomerProduct> filterProductsByTypes(ArrayList<String> majorTypes) {

        if (majorTypes == null) {

            return customerProducts;
        }

        return TransactionRulesManager.filterTransactionalProductsByCategory(customerProducts, majorTypes);
    }

    public static ProductChooserDialog showListProduct(List<CustomerProduct> customerProducts, int productIndex, ProductListItemPositionInterface productListItemPositionInterface,String title,ArrayList<String> majorTypes){
        return new ProductChooserDialog(customerProducts, productIndex, productListItemPositionInterface,title, majorTypes);
    }

    /**
     * Card-flow overload: accountNumber is passed on to the list fragment, and the flag decides in
     * onCreateView whether the can-transact filter is skipped.
     */
    public static ProductChooserDialog showListProduct(List<CustomerProduct> customerProducts, int productIndex, ProductListItemPositionInterface productListItemPositionInterface,String title,ArrayList<String> majorTypes, String accountNumber, Boolean isCardTransaction){
        return new ProductChooserDialog(customerProducts, productIndex, productListItemPositionInterface, title, majorTypes, accountNumber, isCardTransaction);    }


    @Override
    public void dismiss() {

        // toggleSoftInput flips the keyboard state, so it is only called while an input is
        // accepting text, to close the keyboard rather than open it.
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isAcceptingText()) { // verify if the soft keyboard is open
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }

        super.dismiss();
    }


    @Override
    public void onActivityCreated(Bundle arg0) {

        super.onActivityCreated(arg0);
        // Runs once the dialog exists, so its window can take the slide-from-right animation
        // style.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogSlideFromRight;

    }



    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Local Dialog subclass so each touch-down anywhere in the dialog counts as user activity:
        // cancel followed by start restarts the session countdown, and the event is still
        // dispatched normally.
        class MyDialog extends Dialog {
            public MyDialog(Context context, int theme) {
                super(context,theme);
            }

            @Override
            public boolean dispatchTouchEvent(@NonNull MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    MobileSessionInformation.getSingleton().getCountDownTimer().cancel();
                    MobileSessionInformation.getSingleton().getCountDownTimer().start();
                }
                return super.dispatchTouchEvent(event);
            }
        }

        Dialog dialog = new MyDialog(requireActivity(), R.style.MyDialogFragment);

        // FEATURE_NO_TITLE must be requested before content is set; the title is shown by the
        // layout's own toolbar instead.
        if(dialog.getWindow()!= null)
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflated without attaching to the container, as onCreateView requires; the layout's
        // loading view is hidden at once because the product list is already in hand.
        SuperRelativeLayout view = (SuperRelativeLayout) inflater.inflate(R.layout.checking_account_transaction_slide_up_dialog_back_bar, container, false);

        view.hideLoadingView();

        TextView titleBar = (TextView) view.findViewById(R.id.dialog_container_toolbar_title_tv);
        titleBar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleBar.setText(title);

        LinearLayout llBack = (LinearLayout) view.findViewById(R.id.dialog_container_toolbar_close_ll);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Overwrites the stored list with the filtered result, so if the view is created again the
        // category filter runs on the already filtered list.
        this.customerProducts = filterProductsByTypes(majorTypes);

        ArrayList<CustomerProduct> products;
        // Card transactions skip the can-transact filter and tell the fragment canTransact is
        // false; for example, three products all reach the fragment. Other flows keep only the
        // products TransactionRulesManager allows to transact, and a null list becomes an empty
        // one.
        boolean canTransact = true;
        if(isCardTransaction) {
            canTransact = false;
            products = new ArrayList<>(customerProducts);
        } else {
            if(customerProducts != null) {
                products = TransactionRulesManager.filterCanTransactProducts(new ArrayList<>(customerProducts));
            } else {
                products = new ArrayList<>();
            }
        }

        // The fragment reports clicks to this dialog rather than to the caller, so the dialog can
        // close itself before relaying; replace on the child fragment manager places it inside the
        // container view.
        fragment = CustomerProductsListFragment.newInstance(true, productIndex, products, canTransact, majorTypes, accountNumber);
        fragment.setProductListItemPositionInterface(this);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.transaction_details_details_fl, fragment);
        transaction.commit();

        return view;
    }


    @Override
    public void onItemClicked(int position) {

        // Dismisses before notifying, so the caller's handling runs after the dialog starts
        // closing; with a null listener the pick only closes the dialog.
        this.dismiss();

        if (productListItemPositionInterface != null) {
            productListItemPositionInterface.onItemClicked(position);
        }
    }

    @Override
    public void onItemClickedAccountNumber(String accountNumber) {
        // Same order as onItemClicked, relaying the chosen account number instead of a position.
        this.dismiss();

        if (productListItemPositionInterface != null) {
            productListItemPositionInterface.onItemClickedAccountNumber(accountNumber);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Window sizing is done in onStart because the dialog window exists by then. MATCH_PARENT
        // on both axes, a transparent background and zero dim make the dialog cover the screen
        // with no shaded backdrop.
        Dialog dialog = getDialog();

        if (dialog != null) {
            dialog.setCancelable(true);

            Window window = dialog.getWindow();

            if (window == null) {
                return;
            }

            window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER_HORIZONTAL);
            window.setDimAmount(0.0f);

            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.y = 1;
            window.setAttributes(wlp);
        }
    }
}
