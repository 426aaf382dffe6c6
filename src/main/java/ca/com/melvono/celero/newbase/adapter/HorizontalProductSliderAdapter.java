/*
 * Supplies a ViewPager with one card page per customer product, showing its name, formatted
 * account or card number, balance with currency, and a marker for the default product.
 * instantiateItem inflates and fills each page, adds it to the container and returns the page view
 * itself as the page key, which isViewFromObject matches by identity. A tap on a page reports its
 * product to the AccountSelectedListener, but the click is only wired while touch exploration is
 * off. Each page keeps its accessibility listener as a view tag so destroyItem can unregister it
 * before removing the view.
 */
package ca.com.melvono.celero.newbase.adapter;

import android.content.Context;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.utils.FormatterClass;

import java.util.ArrayList;

public class HorizontalProductSliderAdapter extends PagerAdapter {

    /**
     * Kept as passed in, not copied, so getCount and instantiateItem read whatever the caller's
     * list holds at that moment.
     */
    private final ArrayList<CustomerProduct> customerProductList;
    private final AccountSelectedListener accountSelectedListener;

    public HorizontalProductSliderAdapter(ArrayList<CustomerProduct> customerProductList, AccountSelectedListener accountSelectedListener) {
        this.customerProductList = customerProductList;
        this.accountSelectedListener = accountSelectedListener;
    }

    /**
     * One line with a trailing ellipsis keeps long names, numbers or amounts from wrapping inside
     * the card.
     */
    private void setupTextView(TextView textView) {
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Reads the listener that instantiateItem stored under this id; the instanceof check also
        // skips a view with no tag, since null fails it.
        Object touchListener = ((View) object).getTag(R.id.adapter_slider_srl);
        if (touchListener instanceof AccessibilityManager.TouchExplorationStateChangeListener) {
            AccessibilityManager am = (AccessibilityManager) container.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
            am.removeTouchExplorationStateChangeListener((AccessibilityManager.TouchExplorationStateChangeListener) touchListener);
        }
        // Pairs with the addView in instantiateItem; the pager expects the container to no longer
        // hold the page afterwards.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return customerProductList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(MobileApplicationClass.getInstance().getTopActivity());

        // Not attached here so the container's layout params are applied without adding it twice;
        // it is added explicitly further down.
        ViewGroup itemView = (ViewGroup) inflater.inflate(R.layout.adapter_new_horizontal_product_slider, container, false);

        final SuperRelativeLayout srl = itemView.findViewById(R.id.adapter_slider_srl);
        srl.hideLoadingView();

        final CustomerProduct product = customerProductList.get(position);

        TextView availableBalanceTv = itemView.findViewById(R.id.dashboard_available_balance_tv);

        TextView accountNameTv = itemView.findViewById(R.id.dashboard_main_account_name_tv);
        accountNameTv.setText(product.getName());

        TextView accountNumberTv = itemView.findViewById(R.id.dashboard_main_account_number_tv);

        // Product types 3, 2 and 19 show a masked card number, all others a bank account number
        accountNumberTv.setText(product.getType().intValue() == 3
                        || product.getType().intValue() == 2
                        || product.getType().intValue() == 19
                        ? FormatterClass.formatStringToMaskedCardNumber(product.getNumber())
                        : FormatterClass.formatStringToBankAccount(product.getNumber()));

        // The raw number is read aloud instead of the masked or grouped text shown on screen.
        accountNumberTv.setContentDescription(product.getNumber());

        TextView balanceTv = itemView.findViewById(R.id.dashboard_main_account_balance_tv);

        // Parsed with Double.valueOf, so the balance must be a decimal string such as "1250.5";
        // null or non-numeric text throws.
        String balance = product.getBalance();
        // The formatted amount is split into two text sizes, one for the amount and one for the
        // currency, both taken from dimension resources.
        balanceTv.setText(ca.com.melvono.celero.newbase.utils.TextUtils.convertAmountInTwoSizesString(String.format("%s", MobileCurrencyUtils.formatAmountWithCurrency(product.getCurrency(), Double.valueOf(balance).doubleValue(), MobileCurrencyUtils.isCrossCurrency(product.getCurrency()))),
                product.getCurrency(),
                MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.dashboardAccountSliderAmountTextSize),
                MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.dashboardAccountSliderCurrencyTextSize)));

        ((ImageView) itemView.findViewById(R.id.main_account_icon)).setVisibility(!product.getDefault().booleanValue() ? View.GONE : View.VISIBLE);

        container.addView(itemView);

        // With touch exploration on, the page gets no click listener here, leaving activation to
        // the accessibility framework.
        if (!AccessibilityUtils.isTouchExplorationEnabled(container.getContext())) {
            itemView.setOnClickListener(v -> accountSelectedListener.onAccountSelected(product));
        }

        setupTextView(availableBalanceTv);
        setupTextView(balanceTv);
        setupTextView(accountNameTv);
        setupTextView(accountNumberTv);

        AccessibilityManager am = (AccessibilityManager) container.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // A new listener is added for every instantiated page and is removed again in destroyItem.
        AccessibilityManager.TouchExplorationStateChangeListener touchListener = enabled -> {
            // Only the switch to off wires the click; switching exploration back on leaves an
            // already set listener in place.
            if (!enabled) {
                itemView.setOnClickListener(v -> accountSelectedListener.onAccountSelected(product));
            }
        };
        am.addTouchExplorationStateChangeListener(touchListener);
        // Stored on the page view so destroyItem can find and unregister the same listener
        // instance.
        itemView.setTag(R.id.adapter_slider_srl, touchListener);

        return itemView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Matches by identity because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    /**
     * Called with the product of the tapped page.
     */
    public interface AccountSelectedListener {
        void onAccountSelected(CustomerProduct customerProduct);
    }

}
