/*
 * Builds one inflated card view per PreLoginWidget for a ViewPager. instantiateItem fills the
 * name, a value line and a thumbnail from the widget and adds the view to the container. It
 * returns the view itself as the page key, which isViewFromObject matches by identity and
 * destroyItem removes.
 */
package ca.com.melvono.celero.newbase.pbc.preLogin.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;

import com.obledor.android.core.utils.FormatterClass;

import java.util.List;

public class PreLoginWidgetsViewPagerAdapter extends PagerAdapter {

    private LayoutInflater mInflater;
    /**
     * Held by reference, not copied; after changing the list, call notifyDataSetChanged so the
     * pager rereads getCount.
     */
    private List<PreLoginWidget> mData;

    public PreLoginWidgetsViewPagerAdapter(Context context, List<PreLoginWidget> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PreLoginWidget widget = mData.get(position);

        // Inflated without a parent because the view is added to the container below; the item
        // root's layout params are not applied here.
        @SuppressLint("InflateParams")
        View view = mInflater.inflate(R.layout.item_new_pre_login_widgets, null, false);
        // An empty or null name keeps whatever text the layout sets.
        if (!TextUtils.isEmpty(widget.getName()))
            ((TextView) view.findViewById(R.id.name_tv)).setText(widget.getName());
        TextView valueTv = view.findViewById(R.id.description_value_tv);
        String toBeSet;
        if (widget.isRemoved()){
            ((ImageView) view.findViewById(R.id.accountRemovedWarning)).setImageResource(R.drawable.warning_alert_fill);
            // Type 2 selects the card wording and any other value, null included, the account
            // wording.
            toBeSet = widget.getType() == null || widget.getType() != 2 ? container.getContext().getString(R.string.widgets_accountRemoved) : container.getContext().getString(R.string.widgets_cardRemoved);
        }else {
            // Example: balance 250 and valueForPercentage 1000 give 25.0, which is formatted to
            // two decimals with a space and percent sign appended; 1500 over 1000 gives 150, which
            // is capped to 100.
            if (widget.isPercentage()){
                double calculated = ((widget.getBalance() / widget.getValueForPercentage()) * 100);
                toBeSet = calculated > 100 ? "100" : Double.toString(calculated);
                toBeSet = String.format("%s %%", FormatterClass.formatNumberToDisplayXDecimals(toBeSet, 2));
            }else {
                // Shows the formatted balance followed by a space and the currency string.
                toBeSet = String.format("%s %s", MobileCurrencyUtils.formatAmountWithCurrency(widget.getBalance()), widget.getCurrency());
            }

        }
        valueTv.setText(toBeSet);

        if (widget.getType() != null)
            ((ImageView) view.findViewById(R.id.thumbnailView)).setImageResource(widget.getType() != 2 ? R.drawable.wgt_account : R.drawable.ic_widget_card);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
