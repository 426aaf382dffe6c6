/*
 * Binds one row per amount-limit LockType. Each row shows either the saved limit or an
 * enter-amount prompt, and its edit, save, close and delete icons switch between a display group
 * and an edit group. The upper bound for a row comes from its code: ATMLMT rows use the ATM amount
 * and POSLMT rows use the POS amount, both given to the constructor. Save checks the typed amount
 * against that bound, reports it through SetLockInterface, then writes it back into the LockType
 * so a later rebind shows it; delete does the same with 0. The list is shared with the caller and
 * changed in place.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.adapters;

import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.LockNBlockFragment;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardSettings.objects.LockType;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;
import ca.com.melvono.celero.utils.MobileViewUtils;

import java.util.List;

import textutils.StringUtils2;

public class LockNBlockLimitSettingAdapter extends RecyclerView.Adapter<LockNBlockLimitSettingAdapter.ViewHolder> {
    /**
     * Shared with the caller; save and delete write the new limit into these same elements.
     */
    private final List<LockType> lockTypes;
    /**
     * Upper bound for ATMLMT rows, and the amount shown in that row's description.
     */
    private final int atmLimitAmount;
    /**
     * Upper bound for POSLMT rows, and the amount shown in that row's description.
     */
    private final int posLimitAmount;
    /**
     * Told about each saved or deleted limit before the LockType itself is updated.
     */
    private final LockNBlockFragment.SetLockInterface setLockInterface;

    public LockNBlockLimitSettingAdapter(List<LockType> lockTypes, int atmLimitAmount,
                                         int posLimitAmount, LockNBlockFragment.SetLockInterface setLockInterface) {
        this.lockTypes = lockTypes;
        this.atmLimitAmount = atmLimitAmount;
        this.posLimitAmount = posLimitAmount;
        this.setLockInterface = setLockInterface;
    }

    @Override
    public int getItemCount() {
        return lockTypes.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView lockOptionTitleTV;
        TextView lockOptionDescriptionTV;
        ImageView lockUnlockedIV;
        Group showLimitGroup;
        Group editLimitGroup;
        TextView amountHeaderTV;
        TextView amountValueTV;
        ImageView editLimitIV;
        CeleroEditText limitAmountET;
        ImageView saveLimitIV;
        ImageView closeLimitIV;
        ImageView deleteLimitIV;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setClickable(true);

            lockOptionTitleTV = itemView.findViewById(R.id.limit_lock_option_title_tv);
            lockOptionDescriptionTV = itemView.findViewById(R.id.limit_lock_option_description_tv);
            lockUnlockedIV = itemView.findViewById(R.id.locked_unlocked_iv);
            showLimitGroup = itemView.findViewById(R.id.show_limit_layout_group);
            editLimitGroup = itemView.findViewById(R.id.edit_limit_layout_group);
            amountHeaderTV = itemView.findViewById(R.id.amount_header_tv);
            amountValueTV = itemView.findViewById(R.id.amount_value_tv);
            editLimitIV = itemView.findViewById(R.id.edit_limit_amount_iv);
            limitAmountET = itemView.findViewById(R.id.limit_amount_et);
            saveLimitIV = itemView.findViewById(R.id.save_limit_amount_iv);
            closeLimitIV = itemView.findViewById(R.id.close_limit_amount_iv);
            deleteLimitIV = itemView.findViewById(R.id.delete_limit_amount_iv);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String lockOption = StringUtils2.isNotEmpty(lockTypes.get(position).getDescription()) ? lockTypes.get(position).getDescription() : "";
        holder.lockOptionTitleTV.setText(lockOption);

        String limitTypeCode = StringUtils2.isNotEmpty(lockTypes.get(position).getCode()) ? lockTypes.get(position).getCode() : "";
        // A null limit counts as 0, and this adapter reads 0 as no limit set: the row shows the
        // enter-amount prompt and the unlocked icon. A limit of 250 instead shows the formatted
        // 250, fills the field with "250" and shows the locked icon.
        int amount = lockTypes.get(position).getLimit() != null ? lockTypes.get(position).getLimit() : 0;

        if (amount > 0) {
            holder.amountValueTV.setText(MobileCurrencyUtils.formatAmountWithCurrency(amount));
            holder.limitAmountET.setText(String.valueOf(amount));
            LockNBlockFragment.setLockedUnlockedImage(holder.lockUnlockedIV, true);
        } else {
            holder.amountValueTV.setText(R.string.general_enter_amount);
            LockNBlockFragment.setLockedUnlockedImage(holder.lockUnlockedIV, false);
        }

        // maxLimit stays 0 for any code other than ATMLMT or POSLMT, so save rejects every amount
        // for such a row, because any value is either at most 0 or above 0.
        int maxLimit = 0;
        // The codes match without regard to case, and a null code was turned into "", which falls
        // through to the last branch.
        if ("ATMLMT".equalsIgnoreCase(limitTypeCode)) {
            maxLimit = atmLimitAmount;
            holder.amountHeaderTV.setText(holder.itemView.getContext().getString(R.string.manage_debit_cards_locktype_atm_limit_amount_floating_label));
            holder.limitAmountET.setLabelText(holder.itemView.getContext().getString(R.string.manage_debit_cards_locktype_atm_limit_amount_floating_label));
            holder.lockOptionDescriptionTV.setText(holder.itemView.getContext().
                    getString(R.string.manage_debit_cards_locktype_atm_limit_amount_description_label,
                            MobileCurrencyUtils.formatAmountWithCurrency(maxLimit)));

        } else if ("POSLMT".equalsIgnoreCase(limitTypeCode)) {
            maxLimit = posLimitAmount;
            holder.amountHeaderTV.setText(holder.itemView.getContext().getString(R.string.manage_debit_cards_locktype_pos_limit_amount_floating_label));
            holder.limitAmountET.setLabelText(holder.itemView.getContext().getString(R.string.manage_debit_cards_locktype_pos_limit_amount_floating_label));
            holder.lockOptionDescriptionTV.setText(holder.itemView.getContext().
                    getString(R.string.manage_debit_cards_locktype_pos_limit_amount_description_label,
                            MobileCurrencyUtils.formatAmountWithCurrency(maxLimit)));
        } else {
            // For other codes only the field label is set, and the header and description are left
            // as they are.
            holder.limitAmountET.setLabelText(holder.itemView.getContext().getString(R.string.general_amount));
        }

        // The edit group replaces the display group, and focus moves into the field only when
        // accessibility is on, so a screen reader starts at the input.
        holder.editLimitIV.setOnClickListener(v -> {
            holder.showLimitGroup.setVisibility(View.GONE);
            holder.editLimitGroup.setVisibility(View.VISIBLE);
            if (AccessibilityUtils.isAccessibilityEnabled(v.getContext())) {
                holder.limitAmountET.requestFocus();
            }
        });

        // The lambda below needs an effectively final copy of maxLimit.
        int finalMaxLimit = maxLimit;
        holder.saveLimitIV.setOnClickListener(v -> {
            try {
                // The field text passes through MobileViewUtils.getStringAmountNoSymbols first.
                // Anything Integer.parseInt rejects, such as an empty string or a value beyond int
                // range, ends in the catch and shows the same error as an out-of-range amount.
                int updatedAmount = Integer.parseInt(MobileViewUtils.getStringAmountNoSymbols(holder.limitAmountET.getText()));
                // The valid range is 1 to finalMaxLimit inclusive: with a maximum of 500, an entry
                // of 500 saves, while 0 or 501 shows the error.
                if (updatedAmount <= 0 || updatedAmount > finalMaxLimit) {
                    holder.limitAmountET.showErrorMessage(holder.itemView.getContext().getString(R.string.manage_debit_cards_locktype_pos_limit_amount_error_label, String.valueOf(finalMaxLimit)));
                } else {
                    LockNBlockFragment.setLockedUnlockedImage(holder.lockUnlockedIV, true);
                    // The callback runs before setLimit, so it still sees the previous limit on
                    // the LockType.
                    setLockInterface.onSetLockLimit(lockTypes.get(position), updatedAmount);
                    lockTypes.get(position).setLimit(updatedAmount);
                    holder.amountValueTV.setText(MobileCurrencyUtils.formatAmountWithCurrency(updatedAmount));
                    holder.showLimitGroup.setVisibility(View.VISIBLE);
                    holder.editLimitGroup.setVisibility(View.GONE);
                    if (AccessibilityUtils.isAccessibilityEnabled(v.getContext())) {
                        // After the edit group hides, this moves accessibility focus back to the
                        // edit icon, which is visible again.
                        holder.editLimitIV.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                }
            } catch (NumberFormatException e) {
                holder.limitAmountET.showErrorMessage(holder.itemView.getContext().getString(R.string.manage_debit_cards_locktype_pos_limit_amount_error_label, String.valueOf(finalMaxLimit)));
            }
        });

        // Close reads nothing from the field, so the typed text stays there and the limit does not
        // change.
        holder.closeLimitIV.setOnClickListener(v -> {
            holder.showLimitGroup.setVisibility(View.VISIBLE);
            holder.editLimitGroup.setVisibility(View.GONE);
            if (AccessibilityUtils.isAccessibilityEnabled(v.getContext())) {
                holder.editLimitIV.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        });

        // Delete stores 0, the value that binding treats as no limit, and empties the field so the
        // next edit starts blank.
        holder.deleteLimitIV.setOnClickListener(v -> {
            LockNBlockFragment.setLockedUnlockedImage(holder.lockUnlockedIV, false);
            setLockInterface.onSetLockLimit(lockTypes.get(position), 0);
            lockTypes.get(position).setLimit(0);
            holder.amountValueTV.setText(R.string.general_enter_amount);
            holder.limitAmountET.setText("");
            holder.showLimitGroup.setVisibility(View.VISIBLE);
            holder.editLimitGroup.setVisibility(View.GONE);
            if (AccessibilityUtils.isAccessibilityEnabled(v.getContext())) {
                holder.editLimitIV.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        });
    }

    @NonNull
    @Override
    public LockNBlockLimitSettingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_locknblock_child_limit_locktype, parent, false);
        return new LockNBlockLimitSettingAdapter.ViewHolder(view);
    }

}
