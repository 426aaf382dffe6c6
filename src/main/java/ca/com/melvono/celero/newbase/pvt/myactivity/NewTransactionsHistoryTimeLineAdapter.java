/*
 * Extends the list adapter to draw each operation as a timeline row, adding a date and a coloured
 * status label to the image, description and amount. It keeps its own references to the activity,
 * layout id and operation list because the parent's fields are private. The list is the same
 * object the parent mutates, so the parent's add, insert, remove and clear show up in what this
 * adapter binds. Binding replaces the parent's completely and does not call it.
 */
package ca.com.melvono.celero.newbase.pvt.myactivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.interfaces.TransactionDetailsInterface;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.utils.FavouriteOperationsUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;
import ca.com.melvono.celero.utils.MobileDateUtils;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.utils.GlobalizationDateUtils;

import java.util.List;

@Deprecated
public class NewTransactionsHistoryTimeLineAdapter extends NewTransactionsHistoryListViewAdapter {

    /**
     * The status ids are read once from the operation status types and compared with each
     * operation's status id to choose a colour.
     */
    private static final int EXECUTED_STATUS_ID = Operation.OperationStatusType.ExecutedStatusType.id();
    private static final int NOT_EXECUTED_STATUS_ID = Operation.OperationStatusType.NotExecutedStatusType.id();
    private static final int CANCELLED_STATUS_ID = Operation.OperationStatusType.CancelledStatusType.id();
    private static final int EXPIRED_STATUS_ID = Operation.OperationStatusType.ExpiredStatusType.id();
    private static final int PENDING_STATUS_ID = Operation.OperationStatusType.PendingStatusType.id();
    private final NewBaseActivity baseActivity;
    private List<Operation> operationList;
    private int layout;

    public NewTransactionsHistoryTimeLineAdapter(NewBaseActivity baseActivity,
                                                 int layout,
                                                 List<Operation> operationList, TransactionDetailsInterface detailsInterface) {
        super(baseActivity, layout, operationList, detailsInterface);
        this.baseActivity = baseActivity;
        this.layout = layout;
        this.operationList = operationList;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        if(CoreApplicationClass.isRtl()){
            // Right-to-left layouts turn the arrow the other way; in left-to-right layouts the
            // rotation is left as it is.
            holder.triangleIv.setRotation(180);
        }

        Operation op = operationList.get(position);

        FavouriteOperationsUtils.setOperationImage(holder.operationThumbnailIv, baseActivity, op);

        holder.operationDescriptionTv.setText(op.getTransactionDescription());

        if (op.getTransactionValue() == null || op.getTransactionValue().signum() == 0) {
            // Hidden views are made visible again below when a recycled holder shows a nonzero
            // amount.
            holder.operationAmountTv.setVisibility(View.GONE);
            holder.operationCurrencyTv.setVisibility(View.GONE);
        } else {
            holder.operationAmountTv.setVisibility(View.VISIBLE);
            holder.operationCurrencyTv.setVisibility(View.VISIBLE);
            MobileCurrencyUtils.formatAmountAndCurrency(holder.operationAmountTv,
                    op.getTransactionValue().toString(),
                    op.getTransactionCurrency(),
                    false);
        }

        // The creation date string is parsed into a date-time and formatted in the medium style.
        holder.operationDateTv.setText(MobileDateUtils
                .formatDateToMediumFormatString(GlobalizationDateUtils.convertStringToDateTime(op.getCreationDate()).toDate()));

        int statusColor;
        // The id is checked for null first, because comparing it with an int unboxes it and would
        // throw on null.
        if (op.getOperationStatusId() != null) {
            if (op.getOperationStatusId() == EXECUTED_STATUS_ID) {
                statusColor = R.color.colorTransactionExecuted;
            } else if (op.getOperationStatusId() == NOT_EXECUTED_STATUS_ID || op.getOperationStatusId() == CANCELLED_STATUS_ID) {
                statusColor = R.color.colorTransactionNotExecuted;
            } else if (op.getOperationStatusId() == EXPIRED_STATUS_ID) {
                statusColor = R.color.colorTransactionExpired;
            } else if (op.getOperationStatusId() == PENDING_STATUS_ID) {
                statusColor = R.color.colorTransactionPending;
            } else {
                // Any status id outside the four handled groups falls back to the base colour, the
                // same as a missing id.
                statusColor = R.color.colorBase;
            }
        } else {
            statusColor = R.color.colorBase;
        }
        // statusColor holds a colour resource id, which the activity resolves here to an actual
        // colour value.
        holder.operationStatusTv.setTextColor(baseActivity.getColor(statusColor));

        String statusDesc = op.getOperationStatusDescription();
        holder.operationStatusTv.setText(statusDesc);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(layout, viewGroup, false);

        // Inflates the same way as the parent, through this class's own copy of the layout id.
        return new ViewHolder(view);
    }

}
