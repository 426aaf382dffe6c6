/*
 * Shows each auto-deposit entry as a row with its account, contact and status text, and reports
 * taps on the row or on its icon to one listener, along with the row's position and the id of the
 * tapped view. The adapter keeps a reference to the caller's list instead of making its own copy.
 * Because of that, clear and remove change that same list and then tell the RecyclerView which
 * rows went away.
 */
package ca.com.melvono.celero.pvt.etransfers.autoDeposit.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.interfaces.OnItemByIconClickListener;

import java.util.List;

public class AutoDepositItemAdapter extends RecyclerView.Adapter<AutoDepositItemAdapter.ViewHolder>{

    private OnItemByIconClickListener onItemByIconClickListener;
    private List<ResponseListContact> autoDepositList;
    /**
     * The list screen compares statuses with this value and with STATUS_PENDING, ignoring case,
     * when it counts entries toward its limit on new auto-deposits.
     */
    public static String STATUS_ACTIVE = "ACTIVE";
    public static String STATUS_PENDING = "PENDING";


    public AutoDepositItemAdapter(List<ResponseListContact> autoDepositList, OnItemByIconClickListener onItemByIconClickListener) {
        this.autoDepositList = autoDepositList;
        this.onItemByIconClickListener = onItemByIconClickListener;
    }

    /**
     * Looks up the four row views once per inflated row, so each rebind only sets text and
     * listeners.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView itemIcon;
        TextView itemContact;
        TextView itemAccountNumber;
        TextView itemStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemIcon = (ImageView) itemView.findViewById(R.id.auto_deposit_item_icon);
            this.itemContact = (TextView) itemView.findViewById(R.id.auto_deposit_item_header);
            this.itemAccountNumber = itemView.findViewById(R.id.auto_deposit_item_acc_number);
            this.itemStatus = itemView.findViewById(R.id.auto_deposit_item_status);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View contactView = inflater.inflate(R.layout.adapter_item_auto_deposit, parent, false);
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Click listeners read the holder's current adapter position, so rows below a removed one
        // report their new positions even before they are rebound.
        ResponseListContact responseListContact = autoDepositList.get(position);

        holder.itemAccountNumber.setText(responseListContact.getAccountDescription());
        holder.itemContact.setText(responseListContact.getContactDescription());
        // Status is shown exactly as it was received, with no mapping to display text.
        holder.itemStatus.setText(responseListContact.getStatus());

        STATUS_PENDING.equalsIgnoreCase(holder.itemStatus.getText().toString());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.getAdapterPosition();
                // NO_POSITION comes back while the row is being removed or before layout runs
                // after a data change; acting on it would pass -1 to the listener.
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                onItemByIconClickListener.onItemClickByType(currentPosition,  R.id.auto_deposit_item);
            }
        });
        holder.itemIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                onItemByIconClickListener.onItemClickByType(currentPosition,  R.id.auto_deposit_item_icon);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return autoDepositList == null ? 0 : autoDepositList.size();
    }

    public void clear() {
        // Size is read before clearing, because afterwards it would be 0 and the range notice
        // would remove no rows, leaving stale rows on screen.
        int size = autoDepositList.size();
        autoDepositList.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void remove(int position){
        // position must be inside the list or List.remove throws IndexOutOfBoundsException;
        // removing before notifying keeps getItemCount in step with the notice.
        autoDepositList.remove(position);
        notifyItemRemoved(position);
    }

}
