/*
 * A RecyclerView adapter that shows a list of share or menu actions, each row an icon plus a
 * label. onCreateViewHolder inflates a shared menu row, and onBindViewHolder fills it from the
 * ActionIconLabelObj at that position. The same bind also puts the item's own click listener on
 * the whole row. A constructor flag switches the label to the light text colour, for use on a dark
 * bottom sheet.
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
import ca.com.melvono.celero.objects.ActionIconLabelObj;

import java.util.ArrayList;

public class ScreenMenuShareAdapter extends RecyclerView.Adapter<ScreenMenuShareAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so getItemCount and onBindViewHolder read the caller's list
     * as it is at that moment.
     */
    private final ArrayList<ActionIconLabelObj> shareOptionsList;
    private final Context context;
    private View v_ad;
    /**
     * When true, every label is recoloured to text_light during bind.
     */
    private boolean isBottomShare;

    public ScreenMenuShareAdapter(Context context, ArrayList<ActionIconLabelObj> shareOptionsList, boolean isBottomShare) {
        this.context = context;
        this.shareOptionsList = shareOptionsList;
        this.isBottomShare = isBottomShare;
    }

    @Override
    public int getItemCount() {
        return shareOptionsList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes whenever items shift.
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ActionIconLabelObj item = shareOptionsList.get(position);
        holder.itemImageIv.setImageResource(item.getIcon());
        holder.itemTitleTv.setText(item.getLabel());
        // The colour is only set in the bottom-share case. Every holder in one adapter shares the
        // same flag, so a recycled row never carries a wrong colour over.
        if (isBottomShare) {
            holder.itemTitleTv.setTextColor(context.getResources().getColor(R.color.text_light));
        }
        // The listener comes from the item, so each action defines its own tap behaviour.
        holder.itemView.setOnClickListener(item.getListener());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Keeps a reference to the most recently inflated row.
        v_ad = layoutInflater.inflate(R.layout.adapter_menu_operations, parent, false);
        return new ViewHolder(v_ad, isBottomShare);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        TextView itemTitleTv;
        ImageView itemImageIv;

        public ViewHolder(View view, boolean isBottomShare) {
            super(view);
            itemTitleTv = (TextView) view.findViewById(R.id.favourite_description);
            itemImageIv = (ImageView) view.findViewById(R.id.favourite_thumbnail);
        }
    }
}
