/*
 * Builds one ViewPager page for each PreLoginWidget in the list. instantiateItem inflates a new
 * item view, fills the name, then either a capped percentage or an amount with a currency symbol,
 * picks a thumbnail from the widget type, and adds the view to the container. destroyItem removes
 * that same view again. The returned view is itself the page key, and getCount reads the list size
 * on every call.
 */
package ca.com.melvono.celero.pbc.preLogin;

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
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;

import java.util.List;

public class PreLoginWidgetsViewPagerAdapter extends PagerAdapter {

    private List<PreLoginWidget> preLoginWidgets;
    private LayoutInflater mInflator;

    public PreLoginWidgetsViewPagerAdapter(Context context, List<PreLoginWidget> preLoginWidgets) {
        mInflator = LayoutInflater.from(context);
        this.preLoginWidgets = preLoginWidgets;
    }

    @Override
    public int getCount() {
        return preLoginWidgets.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull final View view, @NonNull final Object object) {
        // instantiateItem returns the inflated view as the page object, so a page matches only its
        // own view.
        return view.equals(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        final PreLoginWidget data = preLoginWidgets.get(position);
        final View itemView;
        // Inflated with no parent; the view is attached to the container explicitly just before it
        // is returned.
        itemView = mInflator.inflate(R.layout.item_pre_login_widgets, null, false);
        TextView name;
        final TextView amount;
        final TextView currency;
        final ImageView thumbnail;
        currency = itemView.findViewById(R.id.currency_tv);
        amount = itemView.findViewById(R.id.amount_tv);
        name = itemView.findViewById(R.id.name_tv);
        itemView.findViewById(R.id.widgetView).setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(data.getName())) {
            name.setText(data.getName());
        }
        if (data.isPercentage()) {
            // The balance is taken as a share of getValueForPercentage; for example, 50 against
            // 200 gives 25, shown as "25.00 %" if the formatter prints two decimals.
            Double percentage = data.getBalance() / data.getValueForPercentage() * 100;
            // Shares above 100 are capped; for example, 250 against 200 gives 125 and is shown as
            // 100 %.
            if (percentage.doubleValue() > 100) {
                amount.setText(FormatterUtils.formatNumberToDisplayXDecimals("100", 2) + " %");
            } else {
                amount.setText(FormatterUtils.formatNumberToDisplayXDecimals(Double.toString(percentage), 2) + " %");
            }
            currency.setVisibility(View.GONE);
        } else {
            amount.setText(FormatterUtils.formatNumberToDisplayXDecimals(data.getBalance().toString(), 2));
            currency.setText(MobileCurrencyUtils.getCurrencySymbol(data.getCurrency()));
            currency.setVisibility(View.VISIBLE);
        }
        // Type 0 keeps the layout's own thumbnail, type 2 shows the card image, and any other type
        // shows the account image.
        if(data.getType().intValue() != 0) {
            thumbnail = itemView.findViewById(R.id.thumbnailView);
            if (data.getType() == 2) {
                thumbnail.setImageResource(R.drawable.wgt_card);
            } else {
                thumbnail.setImageResource(R.drawable.wgt_account);
            }
        }
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull final ViewGroup container, final int position, @NonNull final Object view) {
        // Undoes the addView done in instantiateItem for this page.
        container.removeView((View) view);
    }
}
