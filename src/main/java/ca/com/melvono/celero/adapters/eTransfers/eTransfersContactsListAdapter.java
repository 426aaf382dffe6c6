/*
 * Shows saved e-transfer contacts, one row each, with the name and the email and phone entries
 * found in that contact's list. The options button passes the row's position at click time to
 * eTransfersContactsListInterface. The add, insert, addAll, clear and remove methods change the
 * backing list that was passed in, and each sends the matching item-range notice so RecyclerView
 * can animate the change.
 */
package ca.com.melvono.celero.adapters.eTransfers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.interfaces.eTransfersContactsListInterface;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.ContactsResponse;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.ItemContact;
import ca.com.melvono.celero.utils.FormatterUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adapter to display a list of contacts.
 */

public class eTransfersContactsListAdapter extends RecyclerView.Adapter<eTransfersContactsListAdapter.ViewHolder> {

    private List<ContactsResponse> contactsList;
    private eTransfersContactsListInterface contactsListInterface;
    /**
     * Every holder that onCreateViewHolder builds is added here and kept for the adapter's
     * lifetime.
     */
    private ArrayList<eTransfersContactsListAdapter.ViewHolder> allViews = new ArrayList<>();

    public eTransfersContactsListAdapter(List<ContactsResponse> contactsList, eTransfersContactsListInterface contactsListInterface) {
        this.contactsList = contactsList;
        this.contactsListInterface = contactsListInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_etransfers_contacts_list_item, parent, false);
        eTransfersContactsListAdapter.ViewHolder viewHolder = new eTransfersContactsListAdapter.ViewHolder(v);

        allViews.add(viewHolder);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ContactsResponse itemData = contactsList.get(position);
        holder.contactNameTv.setText(itemData.getName());
        // Both contact fields are hidden first so a recycled row drops values from an earlier
        // contact. An entry makes its field visible only if its type is "EMAIL" or "SMS". If a
        // contact has two entries of the same type, the later one overwrites the earlier.
        holder.contactEmailTv.setVisibility(View.GONE);
        holder.contactPhoneNumberTv.setVisibility(View.GONE);
        for (ItemContact itemContact : itemData.getContacts()) {
            if ("EMAIL".equals(itemContact.getType())) {
                holder.contactEmailTv.setText(itemContact.getContact());
                holder.contactEmailTv.setVisibility(View.VISIBLE);
            } else if ("SMS".equals(itemContact.getType())) {
                // The phone number is formatted first and then put into the
                // etransfers_autodeposit_phone_format string.
                String phoneInfo = holder.itemView.getContext().getString(R.string.etransfers_autodeposit_phone_format, FormatterUtils.formatPhoneNumber(itemContact.getContact()));
                holder.contactPhoneNumberTv.setText(phoneInfo);
                holder.contactPhoneNumberTv.setVisibility(View.VISIBLE);
            }
        }

        // The listener reads the holder's current adapter position at click time, so it stays
        // correct after insert or remove.
        holder.otherOptionsClick.setOnClickListener(view -> {
            int currentPosition = holder.getAdapterPosition();
            if (currentPosition != RecyclerView.NO_POSITION) {
                contactsListInterface.onClickButton(currentPosition);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. The mutating methods below still expect a non-null list.
        return contactsList == null ? 0 : contactsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView contactNameTv;
        TextView contactEmailTv;
        TextView contactPhoneNumberTv;
        ImageButton otherOptionsClick;

        public ViewHolder(View itemView) {
            super(itemView);
            contactNameTv = itemView.findViewById(R.id.etransfers_contact_name_tv);
            contactEmailTv = itemView.findViewById(R.id.etransfers_contact_email_tv);
            contactPhoneNumberTv = itemView.findViewById(R.id.etransfers_contact_phone_number_tv);
            otherOptionsClick = itemView.findViewById(R.id.etransfers_contact_other_options_ib);
        }
    }


    public void add(ContactsResponse object) {
        // Appends by inserting at the current size, so the new row's position equals the old
        // count.
        insert(object, contactsList.size());
    }

    public void insert(ContactsResponse object, int index) {
        contactsList.add(index, object);
        notifyItemInserted(index);
    }

    public void addAll(ContactsResponse[] objects) {
        int size = contactsList.size();
        // The old size is the start of the inserted range. For example, 3 existing contacts plus 2
        // new ones gives a notice for positions 3 and 4.
        contactsList.addAll(size, Arrays.asList(objects));
        notifyItemRangeInserted(size, objects.length);
    }

    public void clear() {
        // The size is read before clearing, because after clear() it is 0 and the removed range
        // would be empty.
        int size = contactsList.size();
        contactsList.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void remove(int index) {
        // The index must be within 0 to size - 1. The list shifts later items down, and
        // notifyItemRemoved gives RecyclerView the same shift.
        contactsList.remove(index);
        notifyItemRemoved(index);
    }

}
