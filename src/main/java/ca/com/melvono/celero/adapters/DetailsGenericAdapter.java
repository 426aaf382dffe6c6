/*
 * Binds a mixed list into a RecyclerView, where each element's runtime class picks its row: a
 * String becomes a title, a BalanceObject a balance row, and an ObjectDetailValue a label/value
 * row. getItemViewType makes that choice, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder repeats the type test before casting the holder and filling it. All
 * three row kinds follow one rule for the bottom-bar margin: it shows only on the last row, and
 * only while haveBottomBar is true. Balance and label/value rows can show a help icon whose tap
 * opens a HelpPopup with a resource string.
 */
package ca.com.melvono.celero.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.HelpPopup;
import ca.com.melvono.celero.objects.BalanceObject;
import ca.com.melvono.celero.objects.DetailValueTooltipObject;

import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.utils.CurrencyUtils;

import java.util.ArrayList;

public class DetailsGenericAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Elements may be of mixed classes, and each element's class, not its position, decides which
     * layout shows it.
     */
    private ArrayList<Object> items;
    /**
     * Defaults to true, so the two-argument constructor puts the bottom-bar margin under the last
     * row.
     */
    private boolean haveBottomBar = true;

    /**
     * View-type codes returned by getItemViewType and switched on by onCreateViewHolder, so the
     * three values must stay distinct.
     */
    private static final int TYPE_STRING = 0;
    private static final int TYPE_BALANCE = 1;
    private static final int TYPE_KEYVALUE = 2;

    /**
     * The list is kept as given, and every count and bind reads from it directly.
     */
    public DetailsGenericAdapter(Context mContext, ArrayList<Object> items) {
        this.items = items;
        this.mContext = mContext;
    }

    /**
     * Passing false hides the bottom-bar margin on every row, the last one included.
     */
    public DetailsGenericAdapter(Context mContext, ArrayList<Object> items, boolean haveBottomBar) {
        this.items = items;
        this.mContext = mContext;
        this.haveBottomBar = haveBottomBar;
    }

    /**
     * Makes the help icon visible and opens a HelpPopup anchored at the tapped view. Each bind
     * hides the icon and clears its listener first, so rows that get no tooltip do not keep an
     * earlier row's icon and listener.
     */
    private void setToolTipOn(View toolTipView, String toolTipText) {
        toolTipView.setVisibility(View.VISIBLE);
        toolTipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpPopup helpPopup = new HelpPopup(mContext, toolTipText);
                helpPopup.show(v);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {

        // The checks run in order and the first match wins; an element of none of the three
        // classes gets -1.
        Object currentItem = items.get(position);
        if (currentItem instanceof BalanceObject) {
            return TYPE_BALANCE;
        } else if (currentItem instanceof ObjectDetailValue) {
            return TYPE_KEYVALUE;
        } else if (currentItem instanceof String) {
            return TYPE_STRING;
        }

        return -1;
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is its position, so after an insert or a removal the ids follow positions
        // rather than elements.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The type is worked out again from the element, and the holder casts below rely on
        // onCreateViewHolder having built the holder for that same type.
        int itemViewType = getItemViewType(position);
        Object currentItem = items.get(position);
        if (itemViewType == TYPE_STRING) {
            ViewHolderString holder = (ViewHolderString) viewHolder;
            holder.titleTv.setText((String) currentItem);
            holder.titleTv.setVisibility(View.VISIBLE);
            // Holders are reused, so every row that is not last sets the margin back to GONE; with
            // 5 items, only position 4 shows it.
            if (haveBottomBar && position == getItemCount() - 1) {
                holder.bottomBarMarginView.setVisibility(View.VISIBLE);
            } else {
                holder.bottomBarMarginView.setVisibility(View.GONE);
            }
        } else if (itemViewType == TYPE_BALANCE) {
            ViewHolderBalance holder = (ViewHolderBalance) viewHolder;

            // Same last-row margin rule as the title rows.
            if (haveBottomBar && position == getItemCount() - 1) {
                holder.bottomBarMarginView.setVisibility(View.VISIBLE);
            } else {
                holder.bottomBarMarginView.setVisibility(View.GONE);
            }

            BalanceObject object = (BalanceObject) currentItem;

            // Any minus sign in the raw value string counts as negative, so "-12.50" gets
            // negative_amount and "12.50" gets positive_amount; cases 2 and 4 below may replace
            // this color.
            if (object.getValue().contains("-")) {
                holder.balanceTv.setTextColor(mContext.getResources().getColor(R.color.negative_amount));
            } else {
                holder.balanceTv.setTextColor(mContext.getResources().getColor(R.color.positive_amount));
            }

            holder.helpTooltip.setVisibility(View.GONE);
            holder.helpTooltip.setOnClickListener(null);
            // The balance's type text is matched case-insensitively against localized labels, so a
            // row gets the book or available balance tooltip only when its type equals that label
            // in the current language.
            if (object.getType().equalsIgnoreCase(mContext.getResources().getString(R.string.my_accounts_balance))) {
                setToolTipOn(holder.helpTooltip, mContext.getResources().getString(R.string.tooltip_book_balance));
            } else if (object.getType().equalsIgnoreCase(mContext.getResources().getString(R.string.my_accounts_available_balance))) {
                setToolTipOn(holder.helpTooltip, mContext.getResources().getString(R.string.tooltip_available_balance));
            }

            // The balance object type decides how the row is filled: 0 and 3 format directly, 1
            // and 2 fall back to "-" when formatting throws, 2 also turns the amount stop_red, 4
            // colors it go_green, and any other code shows "-" in all three fields.
            switch (object.getBalanceObjectType()) {
                case 0:
                case 3:
                    holder.typeTv.setText(object.getType());
                    holder.balanceTv.setText(CurrencyUtils.formatCurrencyWithoutSymbol(object.getValue(), object.getCurrency(), true, true));
                    holder.currencyTv.setText(object.getCurrency());
                    break;

                case 1:
                    holder.typeTv.setText(object.getType());
                    try {
                        holder.balanceTv.setText(CurrencyUtils.formatCurrencyWithoutSymbol(object.getValue(), object.getCurrency(), true, true));
                        holder.currencyTv.setText(object.getCurrency());
                    } catch (Exception e) {
                        // On a formatting failure only the amount shows "-", and the method
                        // returns without setting currencyTv in this bind.
                        holder.balanceTv.setText("-");
                        return;
                    }
                    break;

                case 2:
                    holder.typeTv.setText(object.getType());
                    // The red is set before formatting, so it stays even when the amount falls
                    // back to "-".
                    holder.balanceTv.setTextColor(mContext.getResources().getColor(R.color.stop_red));
                    try {
                        holder.balanceTv.setText(CurrencyUtils.formatCurrencyWithoutSymbol(object.getValue(), object.getCurrency(), true, true));
                        holder.currencyTv.setText(object.getCurrency());
                    } catch (Exception e) {
                        holder.balanceTv.setText("-");
                        return;
                    }
                    break;

                case 4:
                    holder.typeTv.setText(object.getType());
                    holder.balanceTv.setText(CurrencyUtils.formatCurrencyWithoutSymbol(object.getValue(),
                            object.getCurrency(), true, true));
                    holder.balanceTv.setTextColor(mContext.getResources().getColor(R.color.go_green));
                    holder.currencyTv.setText(object.getCurrency());

                    // The parse serves only as a number check: "100.00" keeps go_green, while a
                    // value that Double.parseDouble rejects turns the amount text_light.
                    try {
                        Double.parseDouble(object.getValue());
                        // If we have an actual value the color is set
                    } catch (NumberFormatException e) {
                        holder.balanceTv.setTextColor(mContext.getResources().getColor(R.color.text_light));
                    }
                    break;

                default:
                    holder.typeTv.setText("-");
                    holder.balanceTv.setText("-");
                    holder.currencyTv.setText("-");
                    break;
            }

        } else if (itemViewType == TYPE_KEYVALUE) {
            ViewHolderKeyValue holder = (ViewHolderKeyValue) viewHolder;
            ObjectDetailValue mItem;

            // Same last-row margin rule as the other row kinds.
            if (haveBottomBar && position == getItemCount() - 1) {
                holder.bottomBarMarginView.setVisibility(View.VISIBLE);
            } else {
                holder.bottomBarMarginView.setVisibility(View.GONE);
            }

            holder.helpTooltip.setVisibility(View.GONE);
            holder.helpTooltip.setOnClickListener(null);
            // A DetailValueTooltipObject is an ObjectDetailValue that also carries a tooltip
            // identifier, a string resource id that is compared with known labels; an identifier
            // matching none of them leaves the icon hidden.
            if (currentItem instanceof DetailValueTooltipObject) {
                DetailValueTooltipObject tooltipItem = (DetailValueTooltipObject) currentItem;
                mItem = tooltipItem;
                if (tooltipItem.getTooltipIdentifier() == R.string.my_accounts_iban) {
                    setToolTipOn(holder.helpTooltip, mContext.getResources().getString(R.string.tooltip_iban));
                    holder.valueTv.setText(mItem.getValue());
                    holder.valueTv.setContentDescription(mItem.getValue());
                } else if (tooltipItem.getTooltipIdentifier() == R.string.my_accounts_nib) {
                    setToolTipOn(holder.helpTooltip, mContext.getResources().getString(R.string.tooltip_nib));
                    holder.valueTv.setText(mItem.getValue());
                    holder.valueTv.setContentDescription(mItem.getValue());
                } else if (tooltipItem.getTooltipIdentifier() == R.string.my_accounts_bic_swift) {
                    setToolTipOn(holder.helpTooltip, mContext.getResources().getString(R.string.tooltip_bic_swift));
                } else if (tooltipItem.getTooltipIdentifier() == R.string.my_accounts_book_balance) {
                    setToolTipOn(holder.helpTooltip, mContext.getResources().getString(R.string.tooltip_book_balance));
                }
            } else {
                mItem = (ObjectDetailValue) currentItem;
            }

            // Runs for every label/value row, tooltip or not, so the label, the value and its
            // accessibility description always come from the current element.
            holder.labelTv.setText(mItem.getText());
            holder.valueTv.setText(mItem.getValue());
            holder.valueTv.setContentDescription(mItem.getValue());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type maps to its own layout and holder class, and the layouts are inflated
        // without attaching because RecyclerView adds them itself.
        switch (viewType) {
            case TYPE_STRING:
                View viewInflated0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_details_generic_title, parent, false);
                return new ViewHolderString(viewInflated0);
            case TYPE_BALANCE:
                View viewInflated1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_details_generic_balance, parent, false);
                return new ViewHolderBalance(viewInflated1);
            case TYPE_KEYVALUE:
                View viewInflated2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_details_generic_detail, parent, false);
                return new ViewHolderKeyValue(viewInflated2);
        }
        return null;
    }

    /**
     * Holders look up their views once at creation, so each bind only sets text, colors,
     * visibility and listeners.
     */
    public class ViewHolderString extends RecyclerView.ViewHolder {
        TextView titleTv;
        View bottomBarMarginView;

        ViewHolderString(View view) {
            super(view);
            titleTv = view.findViewById(R.id.title);
            // The title starts hidden; bind shows it once it has its text.
            titleTv.setVisibility(View.GONE);
            bottomBarMarginView = view.findViewById(R.id.details_list_bottom_bar_margin);
        }
    }

    /**
     * Holds the label, the value and the optional help icon of one label/value row.
     */
    public class ViewHolderKeyValue extends RecyclerView.ViewHolder {
        TextView labelTv;
        TextView valueTv;
        ImageView helpTooltip;
        View bottomBarMarginView;

        ViewHolderKeyValue(View view) {
            super(view);
            labelTv = view.findViewById(R.id.details_list_label);
            valueTv = view.findViewById(R.id.details_list_value);
            helpTooltip = view.findViewById(R.id.help_tooltip);
            // The margin view has the same id in all three layouts, so the last-row rule works the
            // same way for every holder.
            bottomBarMarginView = view.findViewById(R.id.details_list_bottom_bar_margin);
        }
    }

    /**
     * Holds the type label, amount, currency, help icon and margin of one balance row.
     */
    public class ViewHolderBalance extends RecyclerView.ViewHolder {
        TextView typeTv;
        TextView balanceTv;
        TextView currencyTv;
        ImageView helpTooltip;
        View bottomBarMarginView;

        ViewHolderBalance(View view) {
            super(view);
            typeTv = view.findViewById(R.id.balance_contabilistic_label);
            balanceTv = view.findViewById(R.id.balance_contabilistic);
            currencyTv = view.findViewById(R.id.currency_contabilistic);
            helpTooltip = view.findViewById(R.id.help_tooltip);
            bottomBarMarginView = view.findViewById(R.id.details_list_bottom_bar_margin);
        }
    }

}
