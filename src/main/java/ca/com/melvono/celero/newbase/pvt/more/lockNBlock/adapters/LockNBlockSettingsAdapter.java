/*
 * Shows the card lock settings as a list of rows whose layout depends on each category's lock
 * group. Group 0 gives a simple toggle row, 1 a collapsible row holding a limit sub-list, 2 a
 * collapsible row holding a list sub-list, and any other value falls back to the toggle row.
 * onCreateViewHolder and onBindViewHolder both branch on getItemViewType, which reads the group
 * from the category at that position. Toggle changes go to the shared SetLockInterface and are
 * written back into the LockType, and the same interface is handed to every nested adapter.
 * Expansion state is kept in the adapter, not in the holders, and each header click rebuilds the
 * nested adapter and rebinds every row.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.adapters;

import android.obledor.com.uicomponents.toggle.EbkToggle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.LockNBlockFragment;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardSettings.objects.LockCategoryList;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardSettings.objects.LockType;
import ca.com.melvono.celero.utils.FormatterUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import textutils.StringUtils2;

public class LockNBlockSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero; the other methods read it without a
     * null check and are only reached when the count is above zero.
     */
    private final ArrayList<LockCategoryList> lockCategoryList;
    /**
     * Maps a LockType code to HTML text shown under a row's title; a missing or empty entry leaves
     * that text view as it is.
     */
    private final HashMap<String, String> umbracoContentHashMap;

    /**
     * These values must equal the numbers returned by getLockGroup, because getItemViewType passes
     * the group through unchanged.
     */
    private static final int LOCKTYPE_SIMPLE = 0;
    private static final int LOCKTYPE_LIMIT = 1;
    private static final int LOCKTYPE_LIST = 2;
    /**
     * Holds the one expanded limit row, or -1 when none is open, so expanding a limit row
     * collapses any other; list rows keep their own state in mExpandedPositions, so several can be
     * open together.
     */
    private int mExpandedPositionList = -1;
    // position -> 1 when that list item is expanded
    private final SparseIntArray mExpandedPositions = new SparseIntArray();

    /**
     * Called directly for simple toggle changes and also passed into each nested limit and list
     * adapter.
     */
    LockNBlockFragment.SetLockInterface setLockInterface;
    private final int atmLimitAmount;
    private final int posLimitAmount;

    /**
     * The constructor takes the POS amount before the ATM amount, while setupLimitAdapter passes
     * ATM before POS; keep each order matched to the signature it calls.
     */
    public LockNBlockSettingsAdapter(ArrayList<LockCategoryList> lockCategoryList,
                                     LockNBlockFragment.SetLockInterface setLockInterface,
                                     HashMap<String, String> umbracoContentHashMap,
                                     int posLimitAmount, int atmLimitAmount) {
        this.lockCategoryList = lockCategoryList;
        this.umbracoContentHashMap = umbracoContentHashMap;
        this.atmLimitAmount = atmLimitAmount;
        this.posLimitAmount = posLimitAmount;
        this.setLockInterface = setLockInterface;
    }

    @Override
    public int getItemCount() {
        return lockCategoryList == null ? 0 : lockCategoryList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return lockCategoryList.get(position).getLockGroup();
    }

    public static class SimpleCardSettingViewHolder extends RecyclerView.ViewHolder {
        TextView lockOptionTV;
        TextView lockOptionUmbracoContent;
        ImageView lockUnlockedIV;
        EbkToggle lockOptionToggle;

        public SimpleCardSettingViewHolder(View itemView) {
            super(itemView);
            itemView.setClickable(true);

            this.lockOptionTV = itemView.findViewById(R.id.lock_option_tv);
            this.lockOptionUmbracoContent = itemView.findViewById(R.id.lock_option_umbraco_tv);
            this.lockUnlockedIV = itemView.findViewById(R.id.locked_unlocked_iv);
            this.lockOptionToggle = itemView.findViewById(R.id.lock_option_toggle);
        }
    }

    /**
     * Holder for group 1 rows: a tappable header, an arrow, and a nested RecyclerView that stays
     * hidden until the row is expanded.
     */
    public static class LimitCardSettingViewHolder extends RecyclerView.ViewHolder {
        TextView lockOptionTV;
        TextView lockOptionUmbracoTV;
        ImageView expandOptionArrow;
        RecyclerView limitLockTypeList;
        RelativeLayout titleLockCardRL;
        ConstraintLayout constraintLayout;

        public LimitCardSettingViewHolder(View itemView) {
            super(itemView);
            itemView.setClickable(true);

            this.constraintLayout = itemView.findViewById(R.id.expandable_item_cl);
            this.lockOptionTV = itemView.findViewById(R.id.limit_locktype_tv);
            this.lockOptionUmbracoTV = itemView.findViewById(R.id.limit_locktype_umbraco_tv);
            this.expandOptionArrow = itemView.findViewById(R.id.limit_locktype_arrow_iv);
            this.limitLockTypeList = itemView.findViewById(R.id.limit_locktype_list_rv);
            this.titleLockCardRL = itemView.findViewById(R.id.limit_locktype_rl);
        }
    }

    /**
     * Reads the same view ids as LimitCardSettingViewHolder because onCreateViewHolder inflates
     * the same layout for both; it only skips the ConstraintLayout lookup.
     */
    public static class ListCardSettingViewHolder extends RecyclerView.ViewHolder {
        TextView lockOptionTV;
        TextView lockOptionUmbracoTV;
        ImageView expandOptionArrow;
        RecyclerView listLockTypeList;
        RelativeLayout titleLockCardRL;

        public ListCardSettingViewHolder(View itemView) {
            super(itemView);
            itemView.setClickable(true);

            this.lockOptionTV = itemView.findViewById(R.id.limit_locktype_tv);
            this.lockOptionUmbracoTV = itemView.findViewById(R.id.limit_locktype_umbraco_tv);
            this.expandOptionArrow = itemView.findViewById(R.id.limit_locktype_arrow_iv);
            this.listLockTypeList = itemView.findViewById(R.id.limit_locktype_list_rv);
            this.titleLockCardRL = itemView.findViewById(R.id.limit_locktype_rl);
        }

    }


    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an id stays tied to a row only while rows are not
        // inserted, removed or reordered.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case LOCKTYPE_LIMIT:
                View limitLockTypeCard =
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.adapter_locknblock_list_limit_locktype,
                                        parent,
                                        false);
                return new LimitCardSettingViewHolder(limitLockTypeCard);
            // List rows reuse the limit row layout; only the holder class and the bind branch
            // differ.
            case LOCKTYPE_LIST:
                View listLockTypeCard =
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.adapter_locknblock_list_limit_locktype,
                                        parent,
                                        false);
                return new ListCardSettingViewHolder(listLockTypeCard);
            // Any unknown group value gets the simple toggle layout, matching the default branch
            // in onBindViewHolder.
            case LOCKTYPE_SIMPLE:
            default:
                View simpleLockTypeCardView =
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.adapter_locknblock_simple_locktype,
                                        parent,
                                        false);
                return new SimpleCardSettingViewHolder(simpleLockTypeCardView);
        }
    }

    /**
     * Spins the arrow about its own centre for 250 ms; the callers turn it 0 to 180 degrees on
     * expand and 180 to 360 on collapse, so it ends pointing the same way as it started.
     */
    private void rotateArrow(RecyclerView.ViewHolder holder, int fromDegree, int toDegree) {
        Animation rotate = new RotateAnimation(fromDegree,
                toDegree,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        rotate.setDuration(250);
        // The arrow is found by id on itemView rather than through a holder field, so one method
        // serves both holder types, which share the layout.
        holder.itemView.findViewById(R.id.limit_locktype_arrow_iv).startAnimation(rotate);
        rotate.setFillAfter(true);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Assumes every category has a LockType, since its description and code are read without a
        // null check.
        String lockOption = lockCategoryList.get(position).getLockType().getDescription();

        // Stays empty unless the code is set and maps to non-empty text; for example a code with
        // no map entry leaves it empty, and the description view below is then not touched.
        String umbracoContentValue = "";
        if (lockCategoryList.get(position).getLockType().getCode() != null
                && StringUtils2.isNotEmpty(umbracoContentHashMap
                .get(lockCategoryList.get(position).getLockType().getCode())))
            umbracoContentValue = umbracoContentHashMap
                    .get(lockCategoryList.get(position).getLockType().getCode());

        // Worked out once per bind and captured by the click listener below, so a click acts on
        // the state at bind time; notifyDataSetChanged then rebinds to refresh it.
        Boolean isContentExpanded = position == mExpandedPositionList;
        switch (viewType) {
            case LOCKTYPE_SIMPLE:
            default:
                SimpleCardSettingViewHolder viewHolder = (SimpleCardSettingViewHolder) holder;

                if (StringUtils2.isNotEmpty(lockOption)) {
                    viewHolder.lockOptionTV.setText(lockOption);
                    viewHolder.lockOptionToggle.setLabelText(lockOption);
                }

                if (StringUtils2.isNotEmpty(umbracoContentValue))
                    viewHolder.lockOptionUmbracoContent
                            .setText(FormatterUtils.getHTMLText(umbracoContentValue));

                //region set lock false by default if status doesn't exist
                Boolean isSet = false;
                if (lockCategoryList.get(position).getLockType().getStatus() != null)
                    isSet = lockCategoryList.get(position).getLockType().getStatus();

                if (isSet != null) {
                    // The listener is cleared first because a recycled holder still carries the
                    // listener from its earlier bind, and setChecked would otherwise fire it and
                    // report a lock change for the wrong row.
                    viewHolder.lockOptionToggle.setOnCheckedChangeListener(null);
                    viewHolder.lockOptionToggle.setChecked(isSet);
                }
                //endregion

                LockNBlockFragment.setLockedUnlockedImage(viewHolder.lockUnlockedIV,
                        viewHolder.lockOptionToggle.isChecked());

                // On a user change the icon is refreshed and the interface is told the new state
                // before the model is updated.
                viewHolder.lockOptionToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    LockNBlockFragment.setLockedUnlockedImage(viewHolder.lockUnlockedIV,
                            viewHolder.lockOptionToggle.isChecked());
                    setLockInterface.onSetSimpleLock(lockCategoryList.get(position).getLockType(),
                            viewHolder.lockOptionToggle.isChecked());

                    // Writing the status back means a later rebind of this position restores the
                    // toggle to what the user chose instead of the old server value.
                    lockCategoryList.get(position).getLockType().setStatus(isChecked);
                });

                break;
            case LOCKTYPE_LIMIT:
                LimitCardSettingViewHolder expandedLockTypeHolder = (LimitCardSettingViewHolder) holder;

                if (StringUtils2.isNotEmpty(lockOption)) {
                    expandedLockTypeHolder.lockOptionTV.setText(lockOption);
                }

                if (StringUtils2.isNotEmpty(umbracoContentValue))
                    expandedLockTypeHolder.lockOptionUmbracoTV
                            .setText(FormatterUtils.getHTMLText(umbracoContentValue));

                // Visibility is set on every bind because holders are reused, so a collapsed row
                // must hide a sub-list left open by a previous row.
                expandedLockTypeHolder.limitLockTypeList.setVisibility
                        (isContentExpanded ? View.VISIBLE : View.GONE);
                holder.itemView.setActivated(isContentExpanded);
                // The nested adapter is only built for the expanded row, which keeps collapsed
                // rows from creating adapters they don't show.
                if (isContentExpanded)
                    setupLimitAdapter(expandedLockTypeHolder,
                            lockCategoryList.get(position).getListLockType());

                expandedLockTypeHolder.titleLockCardRL.setOnClickListener(v -> {
                    // Example: rows 1 and 3 are limit rows and row 1 is open; clicking row 3 sets
                    // mExpandedPositionList to 3, and the rebind hides row 1's sub-list because
                    // its position no longer matches.
                    if (isContentExpanded) {
                        mExpandedPositionList = -1;
                        rotateArrow(expandedLockTypeHolder, 180, 360);
                    } else {
                        mExpandedPositionList = position;
                        rotateArrow(expandedLockTypeHolder, 0, 180);
                    }

                    // The nested adapter is built on a click and again whenever an expanded row
                    // is bound, so a recycled RecyclerView does not keep another row's adapter.
                    setupLimitAdapter(expandedLockTypeHolder,
                            lockCategoryList.get(position).getListLockType());
                    // Rebinds every row, not just this one, because changing the single expanded
                    // position can also collapse another row.
                    notifyDataSetChanged();
                });

                break;
            case LOCKTYPE_LIST:
                // get with a default of 0 treats rows never clicked as collapsed; collapsing later
                // stores 0 rather than removing the key.
                Boolean isListExpanded = mExpandedPositions.get(position, 0) == 1;
                ListCardSettingViewHolder expandedListHolder = (ListCardSettingViewHolder) holder;

                if (StringUtils2.isNotEmpty(lockOption)) {
                    expandedListHolder.lockOptionTV.setText(lockOption);
                }

                if (StringUtils2.isNotEmpty(umbracoContentValue))
                    expandedListHolder.lockOptionUmbracoTV
                            .setText(FormatterUtils.getHTMLText(umbracoContentValue));

                expandedListHolder.listLockTypeList.setVisibility
                        (isListExpanded ? View.VISIBLE : View.GONE);
                expandedListHolder.itemView.setActivated(isListExpanded);
                if (isListExpanded)
                    setupListAdapter(expandedListHolder,
                            lockCategoryList.get(position).getListLockType(),
                            lockCategoryList.get(position).getLockType().getCode(),
                            setLockInterface);

                // Unlike limit rows, a click here only changes this row's entry, so other expanded
                // list rows stay open.
                expandedListHolder.titleLockCardRL.setOnClickListener(v -> {
                    if (isListExpanded) {
                        mExpandedPositions.put(position, 0);
                        rotateArrow(expandedListHolder, 180, 360);
                    } else {
                        mExpandedPositions.put(position, 1);
                        rotateArrow(expandedListHolder, 0, 180);
                    }

                    // The sub-list gets the category's own LockType code as its group code along
                    // with the shared interface.
                    setupListAdapter(expandedListHolder,
                            lockCategoryList.get(position).getListLockType(),
                            lockCategoryList.get(position).getLockType().getCode(),
                            setLockInterface);
                    notifyDataSetChanged();
                });
                break;
        }
    }

    /**
     * A new adapter and a new LinearLayoutManager are made on each call, replacing whatever the
     * nested RecyclerView held, so no state carries over from an earlier bind.
     */
    private void setupLimitAdapter(LimitCardSettingViewHolder holder, List<LockType> limitLockType) {
        LockNBlockLimitSettingAdapter adapter =
                new LockNBlockLimitSettingAdapter(limitLockType,
                        atmLimitAmount,
                        posLimitAmount,
                        setLockInterface);

        // Stable ids are turned on before the adapter is attached, which RecyclerView requires;
        // setHasFixedSize tells it that item changes won't alter the nested list's own size.
        adapter.setHasStableIds(true);
        holder.limitLockTypeList.setHasFixedSize(true);
        holder.limitLockTypeList.setLayoutManager(
                new LinearLayoutManager(holder.itemView.getContext()));
        holder.limitLockTypeList.setAdapter(adapter);
    }

    /**
     * The setLockInterface parameter shadows the field; both call sites pass the field, so the
     * nested list reports to the same interface as the rest of the adapter.
     */
    private void setupListAdapter(ListCardSettingViewHolder holder, List<LockType> limitLockType,
                                  String lockGroupCode,
                                  LockNBlockFragment.SetLockInterface setLockInterface) {
        LockNBlockListSettingAdapter adapter =
                new LockNBlockListSettingAdapter(limitLockType,
                        lockGroupCode,
                        setLockInterface);

        adapter.setHasStableIds(true);
        holder.listLockTypeList.setHasFixedSize(true);
        holder.listLockTypeList.setLayoutManager(
                new LinearLayoutManager(holder.itemView.getContext()));
        holder.listLockTypeList.setAdapter(adapter);
    }
}
