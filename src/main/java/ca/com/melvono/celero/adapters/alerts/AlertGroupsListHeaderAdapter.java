/*
 * A sticky-header adapter that labels a flat alert list with notification group names. The
 * constructor counts alerts per group id once. Both getHeaderId and onBindViewHolder then walk the
 * groups in list order, summing those counts to find the group a flat position falls in. This only
 * gives correct headers if the flat list is ordered by group in the same order as alertGroupList.
 */
package ca.com.melvono.celero.adapters.alerts;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;

import com.obledor.android.core.model.network.objects.alerts.AlertNotification;
import com.obledor.android.core.model.network.objects.alerts.AlertNotificationGroup;

import java.util.ArrayList;
import java.util.List;

import com.eowise.recyclerview.stickyheaders.StickyHeadersAdapter;

public class AlertGroupsListHeaderAdapter implements StickyHeadersAdapter<AlertGroupsListHeaderAdapter.ViewHolder> {

    private ArrayList<AlertNotificationGroup> alertGroupList;
    private ArrayList<AlertNotification> alertNotificationsList;
    /**
     * Maps a group id to its alert count, built once in the constructor.
     */
    private SparseIntArray numberOfAlertsByGroupId;

    public AlertGroupsListHeaderAdapter(ArrayList<AlertNotificationGroup> alertGroupList, ArrayList<AlertNotification> alertNotificationsList) {
        this.alertGroupList = alertGroupList;
        this.alertNotificationsList = alertNotificationsList;
        createNumberOfAlertsByGroupIdMap();
    }

    private void createNumberOfAlertsByGroupIdMap() {
        numberOfAlertsByGroupId = new SparseIntArray();
        for (AlertNotificationGroup g : alertGroupList) {
            // Every group starts at zero, so a group with no alerts still has an entry and adds
            // nothing to the running total.
            numberOfAlertsByGroupId.append(g.getAlertNotificationGroupId(), 0);
        }

        // SparseIntArray.get returns 0 for a missing key. For example, alerts in groups 7, 7 and 9
        // give 7→2 and 9→1.
        for (AlertNotification n : alertNotificationsList) {
            numberOfAlertsByGroupId.put(n.getGroup().getAlertNotificationGroupId(),
                    numberOfAlertsByGroupId.get(n.getGroup().getAlertNotificationGroupId()) + 1);
        }
    }

    public void addAll(List<AlertNotificationGroup> items) {
        if (alertGroupList != null) {
            // Inserting at the current size appends to the end.
            int index = alertGroupList.size();
            alertGroupList.addAll(index, items);
        }
    }

    public void clear() {
        alertGroupList.clear();
    }

    @Override
    public long getHeaderId(int position) {

        // Each group covers a block the size of its count. With counts 2, 0 and 3, positions 0–1
        // map to the first group and positions 2–4 to the third, while the empty second block is
        // skipped. A position past every block leaves index at 0, the first group.
        int top = 0;
        int index = 0;
        for (int i = 0; i < alertGroupList.size(); i++) {
            if (position < top + numberOfAlertsByGroupId.get(alertGroupList.get(i).getAlertNotificationGroupId())) {
                index = i;
                break;
            } else {
                top += numberOfAlertsByGroupId.get(alertGroupList.get(i).getAlertNotificationGroupId());
            }
        }

        // Every position in one group yields the same id, and a change of id is what starts a new
        // header.
        return (long) alertGroupList.get(index).getAlertNotificationGroupId().hashCode();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.adapter_alert_group_list_header, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // This is the same walk as getHeaderId. The two must stay identical, or a header's name
        // would not match the id that placed it.
        int top = 0;
        int index = 0;
        for (int i = 0; i < alertGroupList.size(); i++) {
            if (position < top + numberOfAlertsByGroupId.get(alertGroupList.get(i).getAlertNotificationGroupId())) {
                index = i;
                break;
            } else {
                top += numberOfAlertsByGroupId.get(alertGroupList.get(i).getAlertNotificationGroupId());
            }
        }

        holder.groupName.setText(alertGroupList.get(index).getName());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView groupName;

        public ViewHolder(View v) {
            super(v);
            groupName = (TextView) v.findViewById(R.id.group_name_tv);
        }
    }
}
