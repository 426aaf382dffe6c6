/*
 * Binds a list of e-Transfer TransactionResponse items to generic four-line view holders for a
 * RecyclerView. Each row shows a receive or send icon, the formatted date, the contacts joined
 * into one line, the amount with currency and the coloured status. The adapter works on the
 * caller's list as given, and row clicks go back to the caller as positions through
 * ETransferTransactionAdapterInterface.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.viewHolder.ViewHolderGeneric;
import ca.com.melvono.celero.components.viewHolder.ViewHolderGenericListener;
import ca.com.melvono.celero.components.viewHolder.ViewHolderGenericTypesEnum;
import ca.com.melvono.celero.objects.etransfer.Contact;
import ca.com.melvono.celero.objects.etransfer.TransactionResponse;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.TransactionTypeEnum;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.InteracStatusUtil;
import ca.com.melvono.celero.utils.MobileDateUtils;

import java.util.List;

import ca.com.melvono.celero.utils.CollectionUtils;

import textutils.StringUtils2;

/**
 * Adapter for the list of e-transfer transactions
 */

public class ETransferTransactionsListViewAdapter extends RecyclerView.Adapter<ViewHolderGeneric> implements ViewHolderGenericListener {


    private final Context context;
    /**
     * Holds the list passed to the constructor as is, so changes made by the caller or by clear
     * affect both sides.
     */
    private final List<TransactionResponse> operationsList;
    private final ETransferTransactionAdapterInterface callback;


    public ETransferTransactionsListViewAdapter(Context context, List<TransactionResponse> transactionResponseList, ETransferTransactionAdapterInterface callback) {
        this.context = context;
        operationsList = transactionResponseList;
        this.callback = callback;
    }

    public void clear() {
        // The size is read before clearing so notifyItemRangeRemoved reports how many rows went
        // away; reading it afterwards would give 0.
        int size = this.operationsList.size();
        this.operationsList.clear();
        this.notifyItemRangeRemoved(0, size);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when CollectionUtils reports the list as empty, otherwise its size.
        return (CollectionUtils.isEmpty(this.operationsList)) ? 0 : this.operationsList.size();
    }


    @Override
    public long getItemId(int position) {
        // The item id is the row position itself, so it changes when rows shift.
        return (long) position;
    }

    @Override
    public void onBindViewHolder(ViewHolderGeneric viewHolder, int position) {
        TransactionResponse transactionResponse = operationsList.get(position);
        viewHolder.setListPosition(position);
        // RECEIVE and REQUEST types get the receive icon; any other type, or a null type, gets the
        // send icon.
        viewHolder.changeIconThumbnail(transactionResponse.getTypeEnum() != null && (TransactionTypeEnum.RECEIVE.getId() == transactionResponse.getTypeEnum() || TransactionTypeEnum.REQUEST.getId() == transactionResponse.getTypeEnum()) ?
                R.drawable.ic_etransfer_receive : R.drawable.ic_etransfer_send);
        viewHolder.setTextLine(ViewHolderGenericTypesEnum.FIRST_LINE, MobileDateUtils.formatStringDateToMediumFormat(transactionResponse.getTransactionDate()));
        // Joins contacts with " - " only between values: two contacts A and B give "A - B", one
        // gives "A", none gives an empty line.
        String contacts = "";
        for (Contact contact : transactionResponse.getContacts()) {
            contacts += (StringUtils2.isNotEmpty(contacts) ? " - " : "") + FormatterUtils.formatPhoneNumberWithCountryCode(contact.getValue());
        }
        viewHolder.setTextLine(ViewHolderGenericTypesEnum.SECOND_LINE, contacts);
        viewHolder.setTextLine(ViewHolderGenericTypesEnum.THIRD_LINE, transactionResponse.getAmount(), transactionResponse.getCurrency());
        viewHolder.setTextLine(ViewHolderGenericTypesEnum.FOURTH_LINE, transactionResponse.getStatus(), InteracStatusUtil.getColorByStatus(context, transactionResponse.getStatus()));
    }


    @Override
    @NonNull
    public ViewHolderGeneric onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_view_holder_generic, parent, false);
        // The adapter passes itself as listener so view holder clicks reach onViewClicked.
        return new ViewHolderGeneric(view, this);
    }

    @Override
    public void onViewClicked(int position) {
        // Forwards only the position; the caller looks up the item in its own list.
        callback.onAdapterViewClicked(position);
    }

    public interface ETransferTransactionAdapterInterface {
        void onAdapterViewClicked(int position);
    }
}
