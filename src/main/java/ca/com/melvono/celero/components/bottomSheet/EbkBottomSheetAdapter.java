/*
 * Displays bottom-sheet items as rows, one inflated item layout per entry, showing each item's
 * text and passing a row tap to that item's own click callback along with the row index. The list
 * is kept by reference, so the caller owns its contents.
 */
package ca.com.melvono.celero.components.bottomSheet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;

import java.util.List;

public class EbkBottomSheetAdapter extends RecyclerView.Adapter<EbkBottomSheetAdapter.ViewHolder> {

    /**
     * This is the same list instance the dialog passes in. getItemCount and binding read it
     * directly, so changes appear only after the adapter is notified or rebuilt.
     */
    private List<EbkBottomSheetDialog.BottomSheetItemObject> sheetItemObjects;

    public EbkBottomSheetAdapter(List<EbkBottomSheetDialog.BottomSheetItemObject> sheetItemObjects) {
        this.sheetItemObjects = sheetItemObjects;
    }

    @Override
    public int getItemCount() {
        return sheetItemObjects.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EbkBottomSheetDialog.BottomSheetItemObject sheetItemObject = sheetItemObjects.get(position);
        holder.bootomSheetItemTv.setText(sheetItemObject.getItemText());
        // The listener is replaced on every bind, so a recycled row never keeps an earlier item's
        // callback. Items whose callback is null ignore taps.
        holder.itemView.setOnClickListener(view -> {
            if (sheetItemObject.getSheetClickInterface() != null) {
                sheetItemObject.getSheetClickInterface().onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the row layout's parameters resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_bottom_sheet_item, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView bootomSheetItemTv;

        public ViewHolder(View itemView) {
            super(itemView);
            this.bootomSheetItemTv = itemView.findViewById(R.id.bottom_sheet_item_tv);
        }
    }


}
