/*
 * Shows one picker row per biometric setting, each offering the same three options: not activated,
 * activated and locked. The constructor builds that option list once, and every row shares it.
 * Binding labels the picker by biometric type (voice, fingerprint or face), selects the option
 * that matches the item's state, and then refreshes the picker. Tapping a picker forwards the item
 * at the row's current position to the interface passed to the constructor.
 */
package ca.com.melvono.celero.adapters.biometrics;

import android.content.Context;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroPickerView;
import ca.com.melvono.celero.pvt.settings.biometrics.BiometricSettingsManagerFragment;

import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;

import java.util.ArrayList;
import java.util.List;

public class BiometricSettingsAuthenticationTypeListViewAdapter extends RecyclerView.Adapter<BiometricSettingsAuthenticationTypeListViewAdapter.ViewHolder> {

    private List<BiometricSettingsItem> biometricsList;
    private Context context;
    private BiometricSettingsManagerFragment.BiometricSettingsItemAdapterInterface biometricInterface;
    private ArrayList<SelectionItem> pickerItemList;

    public BiometricSettingsAuthenticationTypeListViewAdapter(Context context, List<BiometricSettingsItem> biometricsList, BiometricSettingsManagerFragment.BiometricSettingsItemAdapterInterface biometricInterface) {
        this.context = context;
        this.biometricsList = biometricsList;
        this.biometricInterface = biometricInterface;

        // The order of these options is relied on by onBindViewHolder, which selects them by
        // index: 0 is not activated, 1 is activated and 2 is locked.
        pickerItemList = new ArrayList<>();
        pickerItemList.add(new SelectionItem(context.getString(R.string.biometric_not_activated)));
        pickerItemList.add(new SelectionItem(context.getString(R.string.biometric_activated)));
        pickerItemList.add(new SelectionItem(context.getString(R.string.biometric_locked)));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return biometricsList == null ? 0 : biometricsList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reads the item through the holder's adapter position rather than the position argument.
        BiometricSettingsItem biometricItem = biometricsList.get(holder.getAdapterPosition());

        // The label and the accessibility description are set to the same string, so a screen
        // reader announces the biometric type.
        switch (biometricItem.getBiometricType()) {
            case VOICE_RECOGNITION:
                holder.celeroPickerView.setPickerFloatingLabelText(context.getText(R.string.biometricSettings_voiceId).toString());
                holder.celeroPickerView.setContentDescription(context.getText(R.string.biometricSettings_voiceId).toString());
                break;
            case FINGERPRINT:
                holder.celeroPickerView.setPickerFloatingLabelText(context.getText(R.string.biometricSettings_fingerprint).toString());
                holder.celeroPickerView.setContentDescription(context.getText(R.string.biometricSettings_fingerprint).toString());
                break;
            case FACE_RECOGNITION:
                holder.celeroPickerView.setPickerFloatingLabelText(context.getText(R.string.biometricSettings_facialRecognition).toString());
                holder.celeroPickerView.setContentDescription(context.getText(R.string.biometricSettings_facialRecognition).toString());
                break;
        }

        holder.celeroPickerView.setListItems(pickerItemList);

        // Locked is tested before active, so an item that is both locked and active shows option
        // 2, "locked".
        if (biometricItem.isLocked()) {
            holder.celeroPickerView.selectOption(2);
        } else if (biometricItem.isActive()) {
            holder.celeroPickerView.selectOption(1);
        } else {
            holder.celeroPickerView.selectOption(0);
        }

        if (getItemCount() == 0) {
            holder.celeroDivider.setVisibility(View.VISIBLE);
        } else {
            holder.celeroDivider.setVisibility(View.GONE);
        }

        // Called after the options and the selection are set, so the picker redraws with this
        // row's label and state.
        holder.celeroPickerView.refreshUI();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_biometric_settings_authentication_type_item, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CeleroPickerView celeroPickerView;
        private View celeroDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            // The holder itself is the picker's click listener, so taps on the picker layout reach
            // onClick below.
            celeroPickerView = (CeleroPickerView) itemView.findViewById(R.id.biometric_picker);
            celeroPickerView.setPickerLayoutClickListener(this);
            // Options are assigned here and again on each bind, so the picker has its list before
            // the first bind.
            celeroPickerView.setListItems(pickerItemList);
            celeroDivider = itemView.findViewById(R.id.divider);
        }


        @Override
        public void onClick(View v) {
            // Uses the position at tap time, so the item passed on matches the row as it currently
            // sits in the adapter.
            biometricInterface.onClick(biometricsList.get(getAdapterPosition()));
        }
    }
}
