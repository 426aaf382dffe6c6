/*
 * A RecyclerView adapter that lists branch and ATM entries, each row showing an icon, a name,
 * optional opening hours and an address. The map flag, fixed at construction, picks one of two row
 * layouts in onCreateViewHolder and, in onBindViewHolder, hides the hours row. Each ViewHolder
 * listens for clicks on its whole row and reports the row's current adapter position to the
 * supplied BranchClickInterface.
 */
package ca.com.melvono.celero.newbase.adapter.branches;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.interfaces.BranchClickInterface;
import ca.com.melvono.celero.pvt.branches.object.AtmBranchMV;
import ca.com.melvono.celero.utils.FormatterUtils;

import java.util.List;

import textutils.StringUtils2;

public class BranchesListViewAdapter extends RecyclerView.Adapter<BranchesListViewAdapter.ViewHolder> {

    /**
     * A null list is treated as empty by getItemCount, so no rows are bound.
     */
    private List<AtmBranchMV> branchList;
    /**
     * Fixed for the adapter's life, so every row uses the same layout and the same hours rule.
     */
    private boolean isTabMapSelected;

    private BranchClickInterface clickInterface;

    public BranchesListViewAdapter(List<AtmBranchMV> branchList, boolean isTabMapSelected, BranchClickInterface clickInterface) {
        this.branchList = branchList;
        this.isTabMapSelected = isTabMapSelected;
        this.clickInterface = clickInterface;
    }

    @Override
    public long getItemId(int id) {
        // The id is just the position, so it stays with the slot rather than following an item
        // when the list changes.
        return id;
    }

    @Override
    public int getItemCount() {
        return branchList == null ? 0 : branchList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        AtmBranchMV categoryItem = branchList.get(i);

        // Any type other than 1001 keeps the branch icon.
        int iconId = R.drawable.map_branch;
        // type 1001 is shown with the ATM icon
        if (categoryItem.getType() == 1001)
            iconId = R.drawable.map_atm;
        viewHolder.categoryIconIv.setImageResource(iconId);

        String city = categoryItem.getCity();
        String address = categoryItem.getStreetName();

        populateTextView(viewHolder.listBranchNameTv, categoryItem.getName());

        String workingHourText;
        if (!isTabMapSelected) {
            // An open entry with a short schedule, for example "9-5", is wrapped in the open-now
            // string. A closed entry shows its raw short schedule, and populateTextView hides the
            // row if that is null or empty.
            if (!categoryItem.isClosed() && !StringUtils2.isNullOrEmpty(categoryItem.getScheduleShort())) {
                workingHourText = MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.branches_open_now, categoryItem.getScheduleShort());
                populateTextView(viewHolder.listBranchWorkingHourTv, workingHourText);
            } else {
                workingHourText = categoryItem.getScheduleShort();
                populateTextView(viewHolder.listBranchWorkingHourTv, workingHourText);
            }
        } else {
            // In map mode the hours row is always hidden, whatever the entry holds.
            viewHolder.listBranchWorkingHourTv.setVisibility(TextView.GONE);
        }
        // Because of the joining space this string is never empty, so the address row is always
        // shown.
        populateTextView(viewHolder.listBranchAddressTv, address + " " + city);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;

        if (isTabMapSelected) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_branches_map_list, viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_new_branches_list, viewGroup, false);
        }
        return new ViewHolder(view);
    }

    /**
     * Sets the text through FormatterUtils.getHTMLText. Since holders are recycled, the view is
     * also made visible again, which undoes a GONE left by an earlier item.
     */
    private void populateTextView(TextView textView, String value) {
        if (value != null && !value.isEmpty()) {
            textView.setText(FormatterUtils.getHTMLText(value));
            textView.setVisibility(TextView.VISIBLE);
        } else {
            textView.setVisibility(TextView.GONE);
        }
    }

    /**
     * Non-static, so the click handler can reach the adapter's clickInterface.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView listBranchNameTv;
        TextView listBranchWorkingHourTv;
        TextView listBranchAddressTv;
        ImageView categoryIconIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            listBranchNameTv = itemView.findViewById(R.id.list_branch_name_tv);
            listBranchWorkingHourTv = itemView.findViewById(R.id.list_branch_working_hour_tv);
            listBranchAddressTv = itemView.findViewById(R.id.list_branch_address_tv);
            categoryIconIv = itemView.findViewById(R.id.category_icon_iv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so it matches whatever item the recycled holder
            // shows now.
            clickInterface.onBranchListItemClick(this.getAdapterPosition());
        }

    }
}
