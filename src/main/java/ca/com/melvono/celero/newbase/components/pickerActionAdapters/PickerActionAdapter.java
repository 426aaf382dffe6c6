/*
 * Binds a list of PickerActionSetupInfo entries into RecyclerView rows, each with a label, an
 * optional icon and an arrow. The row count comes from the list, and each bind reads one entry by
 * its position. Enabled rows pass taps to that entry's ListAction along with the position, while
 * disabled rows are dimmed and not enabled.
 */
package ca.com.melvono.celero.newbase.components.pickerActionAdapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.utils.FormatterUtils;

import java.util.List;

/**
 * Picker Action Adapter
 */
public class PickerActionAdapter extends RecyclerView.Adapter<PickerActionAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, and may be null, in which case getItemCount reports an empty
     * list.
     */
    private List<PickerActionSetupInfo> actions;

    public PickerActionAdapter(List<PickerActionSetupInfo> actions) {
        this.actions = actions;
    }

    @Override
    public int getItemCount() {
        return actions != null ? actions.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final PickerActionSetupInfo pickerAction = this.actions.get(position);
        holder.getLabelView().setText(FormatterUtils.getHTMLText(pickerAction.getLabel()));

        // An icon id of -1 means no icon, so the row's icon background is left as it was.
        if (pickerAction.getIconId() != -1){
            holder.getIconView().setBackground(holder.itemView.getContext().getDrawable(pickerAction.getIconId()));
        }

        // Disabled rows are dimmed to 40% opacity and not enabled; refreshDrawableState makes
        // state-dependent drawables redraw for the new enabled state.
        if (pickerAction.isDisabled()) {
            holder.itemView.setEnabled(false);
            holder.getIconView().setAlpha(0.4f);
            holder.getArrowView().setAlpha(0.4f);
            holder.itemView.refreshDrawableState();
        } else {
            holder.itemView.setEnabled(true);
            holder.getIconView().setAlpha(1.0f);
            holder.getArrowView().setAlpha(1.0f);
            holder.itemView.refreshDrawableState();
            // The listener reports the position captured at bind time, e.g. the third row reports
            // 2.
            holder.itemView.setOnClickListener(v -> pickerAction.getListAction().onClickItem(position));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed only so the layout params resolve.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_picker_action, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mIconView;
        private TextView mLabelView;
        private ImageView mArrowView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The three child views are looked up once here so every later bind reuses them.
            mIconView = itemView.findViewById(R.id.viewIcon);
            mLabelView = itemView.findViewById(R.id.labelDescriptionView);
            mArrowView = itemView.findViewById(R.id.arrowIv);
        }

        private ImageView getIconView() {
            return mIconView;
        }

        private TextView getLabelView() {
            return mLabelView;
        }

        private ImageView getArrowView() { return mArrowView; }
    }
}
