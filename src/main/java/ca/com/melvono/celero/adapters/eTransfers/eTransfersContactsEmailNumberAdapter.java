/*
 * Shows a list of strings, such as a contact's email addresses and phone numbers, and lets the
 * user pick one. A tap stores the tapped row's position in selectedPosition, redraws every row so
 * only that row shows its check mark, and then tells the listener. The caller reads the choice
 * back through getSelectedItem.
 */
package ca.com.melvono.celero.adapters.eTransfers;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;

import java.util.ArrayList;

public class eTransfersContactsEmailNumberAdapter extends RecyclerView.Adapter<eTransfersContactsEmailNumberAdapter.ViewHolder> {
    private ArrayList<String> itemList;
    private ETransferContactDetailListener callback;
    /**
     * Holds -1 while nothing is picked. Otherwise it holds the position of the last tapped row.
     */
    private int selectedPosition = -1;

    public eTransfersContactsEmailNumberAdapter(ArrayList<String> itemList, ETransferContactDetailListener callback) {
        this.itemList = itemList;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_etransfers_contact_email_number_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final String item = itemList.get(position);

        // The check mark visibility is set on every bind, both ways, because a recycled holder may
        // still show the mark from an earlier row.
        if (selectedPosition == position) {
            holder.checkedImage.setVisibility(View.VISIBLE);
        } else {
            holder.checkedImage.setVisibility(View.GONE);
        }

        // Only the first row shows its top divider. INVISIBLE keeps the divider's space in the
        // other rows, where GONE would remove it.
        holder.dividerTop.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        holder.itemValue.setText(item);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time, so it names the row as it was
                // last bound.
                selectedPosition = position;
                // A full redraw clears the mark on the row that was picked before, which keeps at
                // most one row checked.
                notifyDataSetChanged();
                callback.onClickItem();
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemValue;
        ImageView checkedImage;
        View dividerTop;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            dividerTop = itemView.findViewById(R.id.divider_top);
            itemValue = itemView.findViewById(R.id.etransfers_contact_email_number_tv);
            checkedImage = itemView.findViewById(R.id.etransfers_contact_email_number_selected_iv);
        }
    }

    public interface ETransferContactDetailListener {
        void onClickItem();
    }

    /**
     * Returns -1 if no row has been tapped yet.
     */
    public int getSelectedItem() {
        return selectedPosition;
    }
}
