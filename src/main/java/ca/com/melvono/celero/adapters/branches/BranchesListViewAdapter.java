/*
 * Binds a list of AtmBranchMV objects into RecyclerView rows, in one of two layouts chosen once by
 * the isTabMapSelected flag given to the constructor. The flag picks the layout that
 * onCreateViewHolder inflates and makes the ViewHolder look up a top-line view, which is then
 * shown only on the first row. It also skips the working-hours text in map mode. A tap on a row
 * sends the branch at the holder's current adapter position to the BranchClickInterface.
 */
package ca.com.melvono.celero.adapters.branches;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.interfaces.BranchClickInterface;
import ca.com.melvono.celero.pvt.branches.object.AtmBranchMV;
import ca.com.melvono.celero.utils.FormatterUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BranchesListViewAdapter extends RecyclerView.Adapter<BranchesListViewAdapter.ViewHolder> {
    private List<AtmBranchMV> branchList;
    private BranchClickInterface clickInterface;
    /**
     * Fixed for the adapter's life; no view types are used, so every holder is built from the
     * layout that matches this flag.
     */
    private boolean isTabMapSelected;

    public BranchesListViewAdapter(List<AtmBranchMV> branchList, boolean isTabMapSelected, BranchClickInterface clickInterface) {
        this.branchList = branchList;
        this.isTabMapSelected = isTabMapSelected;
        this.clickInterface = clickInterface;
    }

    /**
     * Hides the view when text is null or empty, and otherwise shows it with the text passed
     * through FormatterUtils.getHTMLText; setting VISIBLE again matters because a recycled holder
     * may have been hidden by an earlier row.
     */
    private void populateTextView(TextView tv, String text) {
        if (text == null || text.isEmpty()) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(FormatterUtils.getHTMLText(text));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return (branchList == null) ? 0 : branchList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AtmBranchMV branch = branchList.get(position);

        // Only the map layout has the top line; it shows above the row at position 0 and is hidden
        // on every other row.
        if (isTabMapSelected) {
            if (position==0)
                holder.listBranchTopLine.setVisibility(View.VISIBLE);
            else
                holder.listBranchTopLine.setVisibility(View.GONE);
        }

        // A type of exactly 1001 picks the map_atm drawable; any other type value picks
        // map_branch.
        holder.categoryIconView.setImageDrawable(branch.getType() == 1001?  ResourcesCompat.getDrawable(MobileApplicationClass.getInstance().getContext().getResources(), R.drawable.map_atm, null): ResourcesCompat.getDrawable(MobileApplicationClass.getInstance().getContext().getResources(), R.drawable.map_branch, null));

        String address = branch.getStreetName();
        String address2 = branch.getCity();
        String address3 = branch.getPostalCode();

        populateTextView(holder.listBranchNameTv, branch.getName());
        // Closed branches show the short schedule as it is, and open ones wrap it in the
        // branches_open_now string; in map mode the hours view is left untouched.
        if (!isTabMapSelected) {
            if (branch.isClosed()) {
                populateTextView(holder.listBranchWorkingHourTv, branch.getScheduleShort());
            } else {
                populateTextView(holder.listBranchWorkingHourTv, MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.branches_open_now, branch.getScheduleShort()));
            }
        }
        // Street name and city are joined on two lines; the joined string always contains a
        // newline, so it is never empty and this view always stays visible.
        populateTextView(holder.listBranchAddressTv, address + "\n" + address2);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (isTabMapSelected) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_branches_map_list, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_branches_listing_list, parent, false);
        }
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView listBranchNameTv;
        TextView listBranchWorkingHourTv;
        TextView listBranchAddressTv;
        CircleImageView categoryIconView;
        View listBranchTopLine;

        public ViewHolder(View view) {
            super(view);
            listBranchNameTv = view.findViewById(R.id.list_branch_name);
            listBranchWorkingHourTv = view.findViewById(R.id.list_branch_working_schedule);
            listBranchAddressTv = view.findViewById(R.id.list_branch_address);
            categoryIconView = view.findViewById(R.id.category_icon);
            // Looked up only in map mode, to match the layout chosen in onCreateViewHolder; in
            // list mode the field stays null and onBindViewHolder never reads it.
            if(isTabMapSelected) {
               listBranchTopLine = view.findViewById(R.id.list_branch_top_line);
            }
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reads the branch at the current adapter position, so a tap reports the item shown
            // now rather than the one bound when the holder was created.
            clickInterface.onBranchListItemClick(branchList.get(getAdapterPosition()));
        }
    }
}
