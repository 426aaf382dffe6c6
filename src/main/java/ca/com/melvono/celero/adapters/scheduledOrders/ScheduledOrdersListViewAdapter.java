/*
 * Binds a list of scheduled transfers and bill payments to RecyclerView rows, deriving each row's
 * title, amount, date and icon from the item's extended properties. The mutators change the
 * backing list and then fire the matching notify call so the RecyclerView stays in step. A tap on
 * a row stores its adapter position in the position field before calling showDetail on whichever
 * fragment the constructor received, so the stored position can then be read through getPosition.
 */
package ca.com.melvono.celero.adapters.scheduledOrders;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.pvt.transfers.scheduledOrders.ScheduledOrdersFragment;
import ca.com.melvono.celero.pvt.transfers.scheduledOrders.ScheduledPaymentsFragment;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;
import ca.com.melvono.celero.utils.MobileDateUtils;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.scheduled.ScheduledItem;

import java.util.Arrays;
import java.util.List;

public class ScheduledOrdersListViewAdapter extends RecyclerView.Adapter<ScheduledOrdersListViewAdapter.ViewHolder> {
    /**
     * All of these ids are matched case-insensitively against each ExtendedPropertie id.
     */
    private static final String EXTENDED_PROPERTIE_BILL_ID = "BillId";
    private static final String EXTENDED_PROPERTIE_BILL_PAYE_NAME_ID = "BillPayeeName";
    /**
     * When Periodicity equals this value, the payee name is shown masked inside the
     * scheduled_recurring_pay_to string instead of as plain text.
     */
    private static final String EXTENDED_PROPERTIE_PERIODICITY_VALUE = "SingleExecution";
    private static final String EXTENDED_PROPERTIE_PERIODICITY_ID = "Periodicity";
    private static final String RECURRENCE_TYPE_TAG = "RecurrenceType";
    /**
     * When RecurrenceType is "0", the row gets the scheduled icon; when it is "2", the item counts
     * as immediate, which shows its begin date and the immediate icon.
     */
    private static final String SCHEDULED_VALUE = "0";
    private static final String IMMEDIATE_VALUE = "2";
    private final List<ScheduledItem> scheduledItemList;
    private final int layout;
    /**
     * Adapter position of the most recently tapped row; it stays at its default 0 until the first
     * click.
     */
    private int position;
    /**
     * Each constructor sets only one of these two fragments, and the click handler calls
     * showDetail on whichever one is non-null.
     */
    private ScheduledOrdersFragment scheduledOrdersFragment;
    private ScheduledPaymentsFragment scheduledPaymentsFragment;
    private boolean isPayBill = false;

    public ScheduledOrdersListViewAdapter(int layout, List<ScheduledItem> scheduledItemList, ScheduledOrdersFragment scheduledOrdersFragment) {
        this.layout = layout;
        this.scheduledItemList = scheduledItemList;
        this.scheduledOrdersFragment = scheduledOrdersFragment;
    }

    public ScheduledOrdersListViewAdapter(int layout, List<ScheduledItem> scheduledItemList, ScheduledPaymentsFragment scheduledPaymentsFragment) {
        this.layout = layout;
        this.scheduledItemList = scheduledItemList;
        this.scheduledPaymentsFragment = scheduledPaymentsFragment;
    }

    /**
     * Returns the value of the first property whose id matches the key, ignoring case, or an empty
     * string when none matches.
     */
    private String getExtendedPropertyValueFromKey(ScheduledItem scheduledOrderItem, String key) {

        for (ExtendedPropertie extendedParam : scheduledOrderItem.getExtendedProperties()) {
            if (extendedParam.getiD().equalsIgnoreCase(key))
                return extendedParam.getValue();
        }
        return "";
    }

    public void add(ScheduledItem item) {
        // Appending at index size() goes through insert, so the list change and notifyItemInserted
        // stay paired.
        insert(item, scheduledItemList.size());
    }

    public void addAll(ScheduledItem[] items) {
        // The old size is captured first because it is both the insertion index and the start of
        // the notified range.
        final int itemsCount = this.scheduledItemList.size();
        this.scheduledItemList.addAll(itemsCount, Arrays.asList(items));
        this.notifyItemRangeInserted(itemsCount, items.length);
    }

    public void clear() {
        // The count is read before clearing; after clear() the size is 0, and the removal range
        // must cover every row that was displayed.
        final int oldCount = this.scheduledItemList.size();
        this.scheduledItemList.clear();
        notifyItemRangeRemoved(0, oldCount);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of failing.
        return scheduledItemList == null ? 0 : scheduledItemList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getPosition() {
        return position;
    }

    public void insert(ScheduledItem item, int index) {
        this.scheduledItemList.add(index, item);
        this.notifyItemInserted(index);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ScheduledItem currentItem = this.scheduledItemList.get(position);
        ScheduledItem scheduledItem = currentItem;
        String transactionOperationTypeString = "";
        String periodicity = "";
        boolean isImmediate = false;
        // This flag is reset for each bind so that a bill flag from the previously bound row does
        // not carry over.
        isPayBill = false;

        // The order of properties matters here, because the payee text uses whatever periodicity
        // has been seen so far. If Periodicity comes after BillPayeeName, periodicity is still
        // empty, and the raw payee value is shown.
        for (ExtendedPropertie extendedParam : scheduledItem.getExtendedProperties()) {
            if (EXTENDED_PROPERTIE_BILL_ID.equalsIgnoreCase(extendedParam.getiD()))
                isPayBill = true;
            if (EXTENDED_PROPERTIE_PERIODICITY_ID.equalsIgnoreCase(extendedParam.getiD()))
                periodicity = extendedParam.getValue();
            if (EXTENDED_PROPERTIE_BILL_PAYE_NAME_ID.equalsIgnoreCase(extendedParam.getiD())) {
                // For example, if Periodicity is "SingleExecution" and appears earlier in the
                // list, the payee value is masked and wrapped in scheduled_recurring_pay_to; any
                // other periodicity shows the value unchanged.
                transactionOperationTypeString = EXTENDED_PROPERTIE_PERIODICITY_VALUE.equalsIgnoreCase(periodicity) ?
                        MobileApplicationClass.getInstance().getResources().getString(R.string.scheduled_recurring_pay_to, FormatterUtils.formatStringToMaskedCardNumber(extendedParam.getValue())) :
                        extendedParam.getValue();
            }

            if (RECURRENCE_TYPE_TAG.equalsIgnoreCase(extendedParam.getiD()) && IMMEDIATE_VALUE.equalsIgnoreCase(extendedParam.getValue()))
                isImmediate = true;
        }

        // Items without a BillId property are treated as transfers. The payee text is replaced
        // with ToAccountName + " - " + the formatted destination account id, or with just the
        // formatted id when the name is empty.
        if (!isPayBill) {
            String accountDestinationName = getExtendedPropertyValueFromKey(scheduledItem, "ToAccountName");
            transactionOperationTypeString = !TextUtils.isEmpty(accountDestinationName) ?
                    accountDestinationName.concat(" - ").concat(FormatterUtils.formatDecimalToString(scheduledItem.getDestinationAccountId())) :
                    FormatterUtils.formatDecimalToString(scheduledItem.getDestinationAccountId());
        }

        String currency = scheduledItem.getCurrency();
        // The amount string is parsed to a double and formatted with its currency; the
        // cross-currency flag from the same currency code is passed along.
        String transactionAmountString = String.format("%s",
                MobileCurrencyUtils.formatAmountWithCurrency(currency, Double.valueOf(scheduledItem.getAmount()).doubleValue(), MobileCurrencyUtils.isCrossCurrency(currency)));
        // The amount and currency parts of the formatted string are rendered at two pixel sizes,
        // both read from dimension resources.
        holder.transactionAmountTv.setText(ca.com.melvono.celero.newbase.utils.TextUtils.convertAmountInTwoSizesString(
                transactionAmountString,
                currency,
                MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.scheduleOrderAdapterAmountTextSize),
                MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.scheduleOrderAdapterCurrencyTextSize)));
        holder.transactionOperationTypeTv.setText(transactionOperationTypeString);

        // A date equal to the minimum date value means no date is set, so "-" is shown instead
        String transactionDate = "-";
        // Immediate items use their begin date and all others use their date. The comparison is
        // made on the medium-formatted text of both dates, so the check depends on how the
        // formatter renders the minimum date.
        if (!MobileDateUtils.formatStringDateToMediumFormat("0001-01-01T00:00:00").equals(MobileDateUtils.formatStringDateToMediumFormat(isImmediate ? scheduledItem.getBeginDate() : scheduledItem.getDate())))
            transactionDate = MobileDateUtils.formatStringDateToMediumFormat(isImmediate ? scheduledItem.getBeginDate() : scheduledItem.getDate());
        holder.transactionDateTv.setText(transactionDate);
        populateTransactionTypeImage(scheduledItem, holder.transactionTypeIv);
    }

    /**
     * The first RecurrenceType property with value "0" or "2" decides the icon and returns early.
     * A RecurrenceType with any other value does not stop the loop, and null properties, no match,
     * or any other value fall through to the recurring icon.
     */
    private void populateTransactionTypeImage(ScheduledItem scheduledItem, ImageView transactionTypeIv) {

        Drawable drawable;
        if (scheduledItem.getExtendedProperties() != null) {
            for (ExtendedPropertie extendedParam : scheduledItem.getExtendedProperties()) {
                if (RECURRENCE_TYPE_TAG.equalsIgnoreCase(extendedParam.getiD())) {
                    if (SCHEDULED_VALUE.equalsIgnoreCase(extendedParam.getValue())) {
                        drawable = MobileApplicationClass.getInstance().getResources().getDrawable(R.drawable.tr_transfer_scheduled);
                        transactionTypeIv.setImageDrawable(drawable);
                        return;
                    } else if (IMMEDIATE_VALUE.equalsIgnoreCase(extendedParam.getValue())) {
                        drawable = MobileApplicationClass.getInstance().getResources().getDrawable(R.drawable.tr_immeddiate_pay_bill);
                        transactionTypeIv.setImageDrawable(drawable);
                        return;
                    }
                }
            }
        }
        drawable = MobileApplicationClass.getInstance().getResources().getDrawable(R.drawable.tr_transfer_recurring);
        transactionTypeIv.setImageDrawable(drawable);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(this.layout, parent, false);
        return new ViewHolder(itemView);
    }

    public void remove(int index) {
        this.scheduledItemList.remove(index);
        this.notifyItemRemoved(index);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView transactionTypeIv;
        TextView transactionAmountTv, transactionOperationTypeTv, transactionDateTv;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            transactionTypeIv = (ImageView) itemLayoutView.findViewById(R.id.transaction_type_image);
            transactionAmountTv = (TextView) itemLayoutView.findViewById(R.id.transaction_amount_tv);
            transactionOperationTypeTv = (TextView) itemLayoutView.findViewById(R.id.transaction_operation_type_tv);
            transactionDateTv = (TextView) itemLayoutView.findViewById(R.id.transaction_date_tv);

            // The listener is attached to the inner recycler_view_row view, not to the root item
            // view.
            itemLayoutView.findViewById(R.id.recycler_view_row).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is recorded before showDetail runs, so the fragment can read
                    // the tapped row through getPosition during that call.
                    ScheduledOrdersListViewAdapter.this.position = getAdapterPosition();
                    if (scheduledOrdersFragment != null)
                        scheduledOrdersFragment.showDetail();
                    else if (scheduledPaymentsFragment != null)
                        scheduledPaymentsFragment.showDetail();
                }
            });
        }
    }
}
