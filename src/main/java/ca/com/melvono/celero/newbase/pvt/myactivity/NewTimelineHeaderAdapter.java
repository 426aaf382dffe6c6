/*
 * Supplies sticky month-and-year headers for a list of operations, grouping rows by the month of
 * each operation's creation date. getHeaderId turns a row's date into "MMM yyyy" text and hashes
 * it, so consecutive rows in one month share a header. onCreateViewHolder inflates the header view
 * and records the parent's context, which onBindViewHolder later needs for resources. The adapter
 * reads the list object passed to its constructor, and addAll and clear change that list in place.
 */
package ca.com.melvono.celero.newbase.pvt.myactivity;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseActivity;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.utils.LocaleUtils;


import java.util.List;

import com.eowise.recyclerview.stickyheaders.StickyHeadersAdapter;

import timber.log.Timber;

import org.joda.time.DateTime;

public class NewTimelineHeaderAdapter implements StickyHeadersAdapter<NewTimelineHeaderAdapter.ViewHolder> {

    @Override
    public long getHeaderId(int position) {
        // Operations created in the same month and year format to equal text and so get equal ids.
        // The text uses the default locale, which only has to stay consistent between calls and
        // need not match the displayed label.
        return new org.joda.time.DateTime(latestTransactionsList.get(position).getCreationDate()).toString("MMM yyyy").hashCode();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView month;
        TextView year;
        View emptyView;


        public ViewHolder(View itemView) {
            super(itemView);
            emptyView = itemView.findViewById(R.id.empty_view);
            month = (TextView) itemView.findViewById(R.id.month_tv);
            year = (TextView) itemView.findViewById(R.id.year_tv);
        }
    }

    /**
     * Stays null until onCreateViewHolder first runs, then takes the parent's context so that
     * binding can read display metrics and dimensions.
     */
    private Context context;
    private int horizontalMargin = 0;
    private List<Operation> latestTransactionsList;

    public NewTimelineHeaderAdapter(NewBaseActivity baseActivity, List<Operation> latestTransactionsList) {
        this.latestTransactionsList = latestTransactionsList;

    }


    public void addAll(List<Operation> operationList) {
        final int sizeBeforeInsertion = this.latestTransactionsList.size();
        // Inserting at index size appends at the end, the same as a plain addAll.
        this.latestTransactionsList.addAll(sizeBeforeInsertion, operationList);
    }


    public void clear() {
        this.latestTransactionsList.clear();
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only sw600 devices laid out right to left with at least 1280 pixels of screen width get
        // a fixed-width spacer. Other holders keep the width from the layout.
        if (CoreApplicationClass.getDeviceType() == CoreApplicationClass.DEVICE_SW_600 && CoreApplicationClass.isRtl()) {

            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            Point point = new Point();
            int screenWidth = dm.widthPixels;

            Timber.d(String.valueOf(screenWidth));

            if (screenWidth >= 1280) {
                ViewGroup.LayoutParams layoutParams = holder.emptyView.getLayoutParams();
                layoutParams.width = (int) context.getResources().getDimension(R.dimen.timeline_date_width);
                holder.emptyView.setLayoutParams(layoutParams);
            }
        }

        final DateTime dateTime = new DateTime(latestTransactionsList.get(position).getCreationDate());
        // The labels use the app's current locale, so month names follow the chosen language.
        holder.month.setText(dateTime.toString("MMM", LocaleUtils.getCurrentLocale().getLocale()));
        holder.year.setText(dateTime.toString("yyyy", LocaleUtils.getCurrentLocale().getLocale()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.transactions_timeline_header, parent, false);

        context = parent.getContext();

        return new ViewHolder(view);
    }

    public void setHorizontalMargin(int horizontalMargin) {
        this.horizontalMargin = horizontalMargin;
    }
}
