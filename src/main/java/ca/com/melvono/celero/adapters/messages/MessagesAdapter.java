package ca.com.melvono.celero.adapters.messages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.pvt.messages.MessagesListFragment;
import ca.com.melvono.celero.utils.MobileDateUtils;

import com.obledor.android.core.model.network.objects.messages.MessageItem;

import java.util.List;

/**
 * Lists message rows with read or unread icons, an optional delete action and a divider under
 * every row except, optionally, the last.
 */
public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.ViewHolder> {

    /**
     * Holds the views of a single message row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView icon;
        TextView date;
        View divider;
        View messageDelete;
        TextView mainSubject;

        /**
         * Instantiates a new view holder.
         *
         * @param view the view
         */
        public ViewHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.message_read_icon);
            this.date = (TextView) view.findViewById(R.id.message_date);
            this.divider = (View) view.findViewById(R.id.message_divider);
            this.messageDelete = view.findViewById(R.id.message_archive);
            this.mainSubject = (TextView) view.findViewById(R.id.message_subject);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The adapter position is passed as both position and id; a listener must be set
            // before the first click, or this throws.
            itemClickListener.onItemClick(null, v, getAdapterPosition(), getAdapterPosition());
        }

    }

    private final Context context;
    private List<MessageItem> messageArrayList;
    private final boolean deletable;
    private AdapterView.OnItemClickListener itemClickListener;
    private final int resource;
    private int selectedPosition = -1;
    private final MessagesListFragment msgFrag;
    private boolean showLastSeparator = false;

    /**
     * Instantiates a new messages adapter.
     *
     * @param context  the context
     * @param msgFrag  the msg frag
     * @param resource the resource (ex: R.layout.xxxx) in xml
     * @param data     the data
     */
    public MessagesAdapter(Context context, MessagesListFragment msgFrag, int resource, List<MessageItem> data, boolean deletable) {
        // The list is kept by reference, so changes made elsewhere show on the next bind or
        // notify.
        this.messageArrayList = data;
        this.resource = resource;
        this.context = context;
        this.msgFrag = msgFrag;
        this.deletable = deletable;
    }


    /**
     * Instantiates a new messages adapter
     *
     * @param context           the context
     * @param msgFrag           the msg frag
     * @param resource          the row layout resource
     * @param data              the data
     * @param deletable         whether rows show a delete action
     * @param showLastSeparator whether the last row shows its divider
     */
    public MessagesAdapter(Context context, MessagesListFragment msgFrag, int resource, List<MessageItem> data, boolean deletable, boolean showLastSeparator) {
        this(context, msgFrag, resource, data, deletable);
        this.showLastSeparator = showLastSeparator;
    }

    /**
     * Change to read status.
     *
     * @param holder the holder
     */
    private void setRead(ViewHolder holder) {
        // Read and unread differ only in the icon; the divider colour is the same for both.
        holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.message_list_read));
        holder.divider.setBackgroundColor(context.getResources().getColor(R.color.divider_background));
    }

    /**
     * Change to unread status.
     *
     * @param holder the holder
     */
    private void setUnRead(ViewHolder holder) {
        holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.message_list_unread));
        holder.divider.setBackgroundColor(context.getResources().getColor(R.color.divider_background));
    }

    @Override
    public int getItemCount() {
        return messageArrayList.size();
    }

    /**
     * Gets the selected item.
     *
     * @return the selected
     */
    public int getSelected() {
        return selectedPosition;
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MessageItem message = messageArrayList.get(position);
        holder.date.setText(MobileDateUtils.formatStringDateWithFullFormat(message.getCreationDate()));
        holder.mainSubject.setText(message.getSubject());
        // Both states are set on every bind, so a recycled holder never keeps the other row's
        // icon.
        if (!message.getIsRead()) {
            setUnRead(holder);
        } else {
            setRead(holder);
        }
        // The listener is replaced on every bind so a recycled row deletes its own message, not an
        // earlier one.
        if (deletable) {
            holder.messageDelete.setVisibility(View.VISIBLE);
            holder.messageDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    msgFrag.showConfirmDeleteMessageDialog(message.getMessageID());
                }
            });
        } else {
            holder.messageDelete.setVisibility(View.GONE);
        }
        // With an empty list this is -1 and no position matches; with one item that item is the
        // last row.
        final int lastPosition = getItemCount() - 1;
        View divider = holder.divider;
        // Only the last row follows showLastSeparator; every other row always shows its divider,
        // resetting recycled holders.
        if(position == lastPosition) {
            divider.setVisibility(showLastSeparator ? View.VISIBLE : View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Called when RecyclerView needs a new {@link ViewHolder} to represent an item.
     *
     * @param parent   The ViewGroup into which the new View will be added.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View inflated from the row layout.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(resource, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Selection changed.
     *
     * @param position the position
     */
    public void selectionChanged(int position) {
        // Marks the message read in the shared list and rebinds all rows, so the icon changes at
        // once.
        selectedPosition = position;
        messageArrayList.get(position).setIsRead(true);
        notifyDataSetChanged();
    }

    /**
     * Sets the on item click listener.
     *
     * @param listener the new on item click listener
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


    /**
     * Sets the selected item.
     *
     * @param position the selected item
     */
    public void setSelected(int position) {
        // Unlike selectionChanged, this neither marks the message read nor refreshes the list.
        this.selectedPosition = position;
    }

    /**
     * Update messages list.
     *
     * @param messages the messages
     */
    public void updateMessagesList(List<MessageItem> messages) {
        // Only swaps the reference; the caller must notify the adapter for rows to redraw.
        this.messageArrayList = messages;
    }

}
