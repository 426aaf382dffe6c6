/*
 * Binds one toggle row per on/off LockType within a single lock category. Each toggle starts from
 * its LockType's status, and a lock icon mirrors the toggle. Each flip reports the LockType, the
 * category code and the new state through SetLockInterface, then stores that state back into the
 * shared LockType. The old listener is removed before the toggle's state is restored during
 * binding, so the restore does not count as a user change.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.adapters;

import android.obledor.com.uicomponents.toggle.EbkToggle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.LockNBlockFragment;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardSettings.objects.LockType;

import java.util.List;

import textutils.StringUtils2;

public class LockNBlockListSettingAdapter  extends RecyclerView.Adapter<LockNBlockListSettingAdapter.ViewHolder> {
    /**
     * Shared with the caller; toggle changes write the status into these elements.
     */
    private final List<LockType> lockTypes;
    /**
     * Passed unchanged with every toggle callback, so the receiver knows which category the lock
     * belongs to.
     */
    private final String lockCategoryCode;
    private final LockNBlockFragment.SetLockInterface setLockInterface;

    public LockNBlockListSettingAdapter(List<LockType> lockTypes, String lockCategoryCode, LockNBlockFragment.SetLockInterface setLockInterface) {
        this.lockTypes = lockTypes;
        this.lockCategoryCode = lockCategoryCode;
        this.setLockInterface = setLockInterface;
    }

    @Override
    public int getItemCount() {
        return lockTypes.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView lockOptionTitleTV;
        ImageView lockUnlockedIV;
        EbkToggle lockOptionToggle;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setClickable(true);

            lockOptionTitleTV = itemView.findViewById(R.id.list_lock_option_tv);
            lockUnlockedIV = itemView.findViewById(R.id.list_locked_unlocked_iv);
            lockOptionToggle = itemView.findViewById(R.id.list_lock_option_toggle);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String lockOption = StringUtils2.isNotEmpty(lockTypes.get(position).getDescription()) ? lockTypes.get(position).getDescription() : "";
        holder.lockOptionTitleTV.setText(lockOption);
        holder.lockOptionToggle.setLabelText(lockOption);
        // A null status shows the toggle unchecked, so a recycled holder does not keep the checked
        // state from the row it showed before.
        holder.lockOptionToggle.setOnCheckedChangeListener(null);
        if (lockTypes.get(position) != null)
            holder.lockOptionToggle.setChecked(lockTypes.get(position).getStatus() == Boolean.TRUE);

        // The icon reads the toggle after setChecked, so it matches the status just restored.
        LockNBlockFragment.setLockedUnlockedImage(holder.lockUnlockedIV, holder.lockOptionToggle.isChecked());

        // The listener is attached only after the state is set. It calls the interface before
        // setStatus, so the callback still sees the previous status.
        holder.lockOptionToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            LockNBlockFragment.setLockedUnlockedImage(holder.lockUnlockedIV, isChecked);
            setLockInterface.onSetListLock(lockTypes.get(position), lockCategoryCode, holder.lockOptionToggle.isChecked());
            lockTypes.get(position).setStatus(holder.lockOptionToggle.isChecked());
        });
    }

    @NonNull
    @Override
    public LockNBlockListSettingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_lockblock_child_list_locktype, parent, false);
        return new LockNBlockListSettingAdapter.ViewHolder(view);
    }
}
