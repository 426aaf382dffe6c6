/*
 * Shows contacts from the device phone book as an alphabetic list. A letter header appears
 * wherever a row's first letter differs from the row above. The header is worked out at bind time
 * by comparing the first letters of this row's name and the previous row's name, so the groups are
 * only correct when the list is already sorted by name. A tap on a row sends its current adapter
 * position to ItemPositionInterface. The add, insert, clear and remove methods change the backing
 * list and send the matching notice.
 */
package ca.com.melvono.celero.adapters.eTransfers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.interfaces.ItemPositionInterface;
import ca.com.melvono.celero.pvt.phoneContactManager.PhoneContactObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter to display a list of contacts.
 */

public class eTransfersContactsPhoneListAdapter extends RecyclerView.Adapter<eTransfersContactsPhoneListAdapter.ViewHolder> {

    private List<PhoneContactObject> contactsList;
    private ItemPositionInterface itemPositionInterface;
    /**
     * Every created holder is added here and kept.
     */
    private ArrayList<eTransfersContactsPhoneListAdapter.ViewHolder> allViews = new ArrayList<>();

    public eTransfersContactsPhoneListAdapter(List<PhoneContactObject> contactsList, ItemPositionInterface itemPositionInterface) {
        this.contactsList = contactsList;
        this.itemPositionInterface = itemPositionInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_etransfers_contacts_phone_item, parent, false);
        eTransfersContactsPhoneListAdapter.ViewHolder viewHolder = new eTransfersContactsPhoneListAdapter.ViewHolder(v);

        allViews.add(viewHolder);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each name must have at least one character after trim(), or charAt(0) throws. The letter
        // is uppercased so "alice" and "Adam" both give "A".
        holder.headerString = String.valueOf(contactsList.get(position).getName().trim().charAt(0)).toUpperCase();
        // A header shows when this row's letter differs from the previous row's in the list, e.g.
        // "alice", "Adam", "Bob" gives headers A, none, B.
        String previousHeaderString = position > 0 ? String.valueOf(contactsList.get(position - 1).getName().trim().charAt(0)).toUpperCase() : "";
        if (!holder.headerString.equalsIgnoreCase(previousHeaderString)) {
            holder.headerTv.setVisibility(View.VISIBLE);
            holder.headerTv.setText(holder.headerString);
        } else {
            // Recycled rows need GONE set explicitly, or a header from an earlier binding would
            // stay visible.
            holder.headerTv.setVisibility(View.GONE);
        }

        PhoneContactObject itemData = contactsList.get(position);
        holder.contactNameTv.setText(itemData.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder's current adapter position is read at click time and reported to the listener.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION) {
                    itemPositionInterface.onItemClicked(currentPosition);
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return contactsList == null ? 0 : contactsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView contactNameTv;
        TextView headerTv;
        /**
         * The uppercased first letter of the bound contact's name. It is reset on each bind.
         */
        String headerString;

        public ViewHolder(View itemView) {
            super(itemView);
            contactNameTv = itemView.findViewById(R.id.etransfers_contact_name_tv);
            headerTv = itemView.findViewById(R.id.etransfers_contact_header_tv);
        }
    }


    public void add(PhoneContactObject object) {
        // Appends at the end. To keep the headers right, the new contact must sort after all
        // existing ones.
        insert(object, contactsList.size());
    }

    public void insert(PhoneContactObject object, int index) {
        contactsList.add(index, object);
        notifyItemInserted(index);
    }

    public void clear() {
        int size = contactsList.size();
        contactsList.clear();
        // The size is captured before clearing so the removed range covers all former rows.
        notifyItemRangeRemoved(0, size);
    }

    public void remove(int index) {
        contactsList.remove(index);
        // Removing a row can change whether the next row needs a header. Only the removed position
        // is notified, so the next row keeps its header state until it is rebound.
        notifyItemRemoved(index);
    }

}
