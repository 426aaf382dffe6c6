/*
 * Binds transaction operations into a timeline list, reusing the view holder and constructor
 * wiring of the history list adapter it extends. Each bind sets the row's image, description,
 * optional amount, creation date and status text, and colours the status from the operation's
 * status id. The adapter keeps its own references to the activity, layout id and operation list
 * that it also passes to the superclass, and reads each row by position from that list.
 */
package ca.com.melvono.celero.adapters.transactionsHistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.interfaces.TransactionDetailsInterface;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.utils.TextUtils;
import ca.com.melvono.celero.utils.FavouriteOperationsUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;
import ca.com.melvono.celero.utils.MobileDateUtils;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.model.network.objects.operations.Operation;

import java.util.List;

public class TransactionsHistoryTimeLineAdapter extends TransactionsHistoryListViewAdapter {

    /**
     * The five status ids are read once when the class loads, so each bind compares plain ints
     * without calling id() again.
     */
    private static final int EXECUTED_STATUS_ID = Operation.OperationStatusType.ExecutedStatusType.id();
    private static final int NOT_EXECUTED_STATUS_ID = Operation.OperationStatusType.NotExecutedStatusType.id();
    private static final int CANCELLED_STATUS_ID = Operation.OperationStatusType.CancelledStatusType.id();
    private static final int EXPIRED_STATUS_ID = Operation.OperationStatusType.ExpiredStatusType.id();
    private static final int PENDING_STATUS_ID = Operation.OperationStatusType.PendingStatusType.id();


    private final NewBaseActivity baseActivity;
    private final int layout;
    private final List<Operation> operationList;

    public TransactionsHistoryTimeLineAdapter(@NonNull NewBaseActivity baseActivity, int viewLayout, @NonNull List<Operation> list, TransactionDetailsInterface transactionDetailsInterface) {
        super(baseActivity, viewLayout, list, transactionDetailsInterface);
        this.baseActivity = baseActivity;
        this.layout = viewLayout;
        this.operationList = list;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        // Only right-to-left layouts rotate the triangle by 180 degrees, so it points the other
        // way.
        if (CoreApplicationClass.isRtl()) {
            viewHolder.triangleIv.setRotation(180);
        }

        ViewGroup.MarginLayoutParams cardViewMarginParams = (ViewGroup.MarginLayoutParams) viewHolder.timeLineView.getLayoutParams();

        // The last row gets a bottom margin equal to the generic_thumbnail_size dimension, which
        // leaves space after the end of the timeline. Every other row is set back to 0 because
        // holders are recycled and may still carry the last row's margin. getDimension returns
        // pixels as a float and the cast truncates it, so 48.75 becomes 48.
        if (i == operationList.size() - 1) {
            cardViewMarginParams.bottomMargin = (int) baseActivity.getResources().getDimension(R.dimen.generic_thumbnail_size);
        } else {
            cardViewMarginParams.bottomMargin = 0;

        }

        // Setting the params again makes the view lay itself out with the changed margin.
        viewHolder.timeLineView.setLayoutParams(cardViewMarginParams);

        Operation operation = operationList.get(i);

        FavouriteOperationsUtils.setOperationImage(viewHolder.operationThumbnailIv, baseActivity, operation);

        viewHolder.operationDescriptionTv.setText(FormatterUtils.formatInteracDescription(operation.getTransactionDescription()));

        // A null value, or one whose signum is 0, hides the amount view. Any other value is shown,
        // and the view is made visible again in case a recycled row had hidden it.
        if (operation.getTransactionValue() == null || operation.getTransactionValue().signum() == 0) {
            viewHolder.operationAmountTv.setVisibility(View.GONE);

        } else {
            viewHolder.operationAmountTv.setVisibility(View.VISIBLE);
            // The formatted amount with currency is split into integer and decimal parts, each
            // sized by its own list text size dimension read in pixels from the application
            // context.
            CharSequence amountText = TextUtils.convertAmountInTwoSizesString(MobileCurrencyUtils.formatAmountWithCurrency(operation.getTransactionCurrency(), operation.getTransactionValue().toString()),
                    operation.getTransactionCurrency(),
                    MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.ListAmountIntPartTextSize),
                    MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.ListAmountDecimalPartTextSize));
            viewHolder.operationAmountTv.setText(amountText);
        }
        viewHolder.operationDateTv.setText(MobileDateUtils.formatStringDateWithFullFormat(operation.getCreationDate()));

        // colorBase stays when the status id is null or matches none of the known ids. Not
        // executed and cancelled share one colour.
        int statusTextColor = R.color.colorBase;
        Integer operationStatusId = operation.getOperationStatusId();
        if (operationStatusId != null) {
            if (operationStatusId.intValue() == EXECUTED_STATUS_ID) {
                statusTextColor = R.color.colorTransactionExecuted;
            } else if (operationStatusId.intValue() == NOT_EXECUTED_STATUS_ID || operationStatusId.intValue() == CANCELLED_STATUS_ID) {
                statusTextColor = R.color.colorTransactionNotExecuted;
            } else if (operationStatusId.intValue() == EXPIRED_STATUS_ID) {
                statusTextColor = R.color.colorTransactionExpired;
            } else if (operationStatusId.intValue() == PENDING_STATUS_ID) {
                statusTextColor = R.color.colorTransactionPending;
            } else {
                statusTextColor = R.color.colorBase;
            }
        }
        // Activity.getColor(int) resolves the colour resource and needs API level 23 or later.
        viewHolder.operationStatusTv.setTextColor(baseActivity.getColor(statusTextColor));

        // The shown status text comes from the operation's description, separately from the id
        // used for the colour.
        String statusText = operation.getOperationStatusDescription();
        viewHolder.operationStatusTv.setText(statusText);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates the layout id given to the constructor without attaching it, since RecyclerView
        // adds the item view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false);
        return new ViewHolder(view);
    }

}
