/*
 * Shows bill payments in a RecyclerView, one row per PayBillsInput with its date, payee and
 * amount, and reports taps on a row's options button by position. The adapter keeps the list it
 * was given, not a copy, so addPaymentBill changes the caller's list and
 * getCurrentPayBillsPayments returns that same object.
 */
package ca.com.melvono.celero.pvt.payments.bills;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;
import ca.com.melvono.celero.utils.MobileDateUtils;

import java.util.List;

import textutils.StringUtils2;

public class PayBillsPaymentAdapter extends RecyclerView.Adapter<PayBillsPaymentAdapter.PayBillsViewHolder> {

    /**
     * Currency passed to MobileCurrencyUtils when each row's amount is formatted.
     */
    private String mCurrency;

    public interface PayBillsItemsInteractions {
        void onOtherOptionsClick(int position);
    }

    private List<PayBillsInput> mPaymentsList;
    private PayBillsItemsInteractions mPayBillsItemsInteractions;

    public PayBillsPaymentAdapter(List<PayBillsInput> paymentList, PayBillsItemsInteractions paymentsInteractions, String currency) {
        this.mPaymentsList = paymentList;
        this.mPayBillsItemsInteractions = paymentsInteractions;
        this.mCurrency = currency;
    }

    /**
     * Strips every dollar sign from the amount before storing it, so "$25.00" is kept as "25.00"
     * and later formatted with mCurrency. The amount must not be null. The whole list is redrawn
     * afterwards.
     */
    public void addPaymentBill(PayBillsInput newPayment) {
        newPayment.setAmount(newPayment.getAmount().replace("$", ""));

        mPaymentsList.add(newPayment);
        notifyDataSetChanged();
    }

    public List<PayBillsInput> getCurrentPayBillsPayments() {
        return mPaymentsList;
    }

    class PayBillsViewHolder extends RecyclerView.ViewHolder {
        TextView date;
        TextView paymentPayee;
        TextView amount;
        ImageButton otherOptionsClick;
        Context context;

        /**
         * Looks up the row views once per holder and keeps the context for string lookups in
         * onBindViewHolder.
         */
        PayBillsViewHolder(@NonNull View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.pay_bills_payment_item_date);
            paymentPayee = itemView.findViewById(R.id.pay_bills_payment_item_payee);
            amount = itemView.findViewById(R.id.pay_bills_payment_item_amount);
            otherOptionsClick = itemView.findViewById(R.id.other_options_ib);
            context = itemView.getContext();
        }
    }

    @NonNull
    @Override
    public PayBillsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_bills_payment_item, parent, false);
        return new PayBillsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PayBillsViewHolder holder, int position) {

        PayBillsInput payBillsPayment = mPaymentsList.get(position);

        // The date is converted to medium format first, then passed through formatForDisplay.
        holder.date.setText(StringUtils2.formatForDisplay(MobileDateUtils.formatStringDateToMediumFormat(payBillsPayment.getDate())));
        holder.paymentPayee.setText(holder.context.getString(R.string.pay_bills_item_payment_to, payBillsPayment.getPayee().getPayeeName()));
        holder.amount.setText(holder.context.getString(R.string.pay_bills_item_payment_amount, MobileCurrencyUtils.formatAmountWithCurrency(mCurrency, payBillsPayment.getAmount())));
        // The listener captures the position at bind time. notifyDataSetChanged in addPaymentBill
        // rebinds the rows, which keeps positions current after an addition.
        holder.otherOptionsClick.setOnClickListener(v -> mPayBillsItemsInteractions.onOtherOptionsClick(position));
    }

    @Override
    public int getItemCount() {
        return mPaymentsList.size();
    }
}
