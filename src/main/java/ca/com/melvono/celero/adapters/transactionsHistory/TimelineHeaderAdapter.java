/*
 * Supplies sticky month headers for a timeline list of operations. getHeaderId groups rows by the
 * "MMM yyyy" text of each operation's creation date, so consecutive rows from the same month share
 * one header. onBindViewHolder shows the month and year in the current locale, and only the first
 * header's line gets a top margin. onCreateViewHolder stores the parent's context, which
 * onBindViewHolder reads, so a bind depends on an earlier create.
 */
package ca.com.melvono.celero.adapters.transactionsHistory;

import android.content.Context;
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

public class TimelineHeaderAdapter implements StickyHeadersAdapter<TimelineHeaderAdapter.ViewHolder> {

    private List<Operation> latestTransactionsList;
    private NewBaseActivity baseActivity;
    /**
     * Set in onCreateViewHolder and used in onBindViewHolder for the screen width and the
     * dimension lookup.
     */
    private Context context;
    private int horizontalMargin = 0;

    public TimelineHeaderAdapter(NewBaseActivity baseActivity, List<Operation> latestTransactionsList) {
        this.baseActivity = baseActivity;
        this.latestTransactionsList = latestTransactionsList;
    }

    @Override
    public long getHeaderId(int position) {
        // Operations created in the same month and year produce the same string, so they get the
        // same id and share one header.
        return new DateTime(latestTransactionsList.get(position).getCreationDate()).toString("MMM yyyy").hashCode();
    }

    @Override
    public TimelineHeaderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transactions_timeline_header, parent, false);
        context = parent.getContext();
        return new TimelineHeaderAdapter.ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView month;
        TextView year;
        View lineView;
        View emptyView;

        public ViewHolder(View headerView) {
            super(headerView);
            lineView = headerView.findViewById(R.id.time_line_header_lineView);
            emptyView = headerView.findViewById(R.id.empty_view);
            month = headerView.findViewById(R.id.month_tv);
            year = headerView.findViewById(R.id.year_tv);
        }

    }

    @Override
    public void onBindViewHolder(ViewHolder viewholder, int position) {

        // The spacer is widened to timeline_date_width only when getDeviceType returns 600, the
        // layout is right-to-left and the screen is at least 1280 px wide.
        if (CoreApplicationClass.getDeviceType() == 600 && CoreApplicationClass.isRtl()) {
            int containerWidth = context.getResources().getDisplayMetrics().widthPixels;
            Timber.d(String.valueOf(containerWidth));
            if (containerWidth >= 1280) {
                ViewGroup.LayoutParams params = viewholder.emptyView.getLayoutParams();
                int width = (int) context.getResources().getDimension(R.dimen.timeline_date_width);
                params.width = width;
                viewholder.emptyView.setLayoutParams(params);
            }
        }
        DateTime dateTime = new DateTime(latestTransactionsList.get(position).getCreationDate());

        viewholder.month.setText(dateTime.toString("MMM", LocaleUtils.getCurrentLocale().getLocale()));
        viewholder.year.setText(dateTime.toString("yyyy", LocaleUtils.getCurrentLocale().getLocale()));
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewholder.lineView.getLayoutParams();

        // The first header's line starts lower, by generic_thumbnail_size. Other headers are set
        // back to 0 explicitly because holders are reused.
        if (position == 0)
            params.topMargin = (int) baseActivity.getResources().getDimension(R.dimen.generic_thumbnail_size);
        else
            params.topMargin = 0;
        viewholder.lineView.setLayoutParams(params);
    }

    /**
     * The list is changed here without any notify call, since this class does not extend
     * RecyclerView.Adapter.
     */
    public void addAll(List<Operation> items) {
        int startPos = latestTransactionsList.size();
        latestTransactionsList.addAll(startPos, items);
    }

    public void clear() {
        latestTransactionsList.clear();
    }

    public void setHorizontalMargin(int horizontalMargin) {
        this.horizontalMargin = horizontalMargin;
    }

}
