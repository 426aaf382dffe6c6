/*
 * Holds the state of one operation-detail view (the detail result, account number, operation id
 * and two display flags) and offers static helpers for authorizations, status colours and
 * operation lists. Four of the fields can be replaced through setters after construction, while
 * the float-button flag is fixed by the constructor. The static helpers work only on their
 * arguments and never read instance state.
 */
package ca.com.melvono.celero.newbase.utils;

import ca.com.melvono.celero.R;

import com.obledor.android.core.model.network.objects.operations.Authorization;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.operations.OperationAuthorizer;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.output.operations.pendingOperations.OperationAuthorizeDetailOutput;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OperationHelper implements Serializable {

    private boolean isDashboardIcon;
    private String accountNumber;
    private ResponseOperationDetail.ResponseOperationsDetailResult operationDetail;
    private String operationId;
    /**
     * Final with no setter, so a different button choice needs a new instance.
     */
    private final boolean showFloatActionButton;

    public OperationHelper(boolean isDashboardIcon,
                           ResponseOperationDetail.ResponseOperationsDetailResult operationDetail,
                           String accountNumber, String operationId, boolean showFloatActionButton) {
        this.isDashboardIcon = isDashboardIcon;
        this.operationDetail = operationDetail;
        this.accountNumber = accountNumber;
        this.operationId = operationId;
        this.showFloatActionButton = showFloatActionButton;
    }

    /**
     * Returns the alias of the first authorizer, in list order, whose getAnAuthorization is false,
     * or "-" when the list is empty or no authorizer qualifies. operationDetail and its
     * authorization details are dereferenced directly, so both must be set before the call.
     */
    public String getCancelledByAliasValue() {
        for (OperationAuthorizer authorizer : operationDetail
                .getOperationAuthorizationDetails().getAuthorizerList()) {
            if (!authorizer.getAnAuthorization()) {
                return authorizer.getAliasValue();
            }
        }
        return "-";
    }

    /**
     * Same rule over an authorization output: the first entry whose getAnAuthorization is false
     * supplies the alias, otherwise "-".
     */
    public static String getCancelledByAliasValue(OperationAuthorizeDetailOutput response) {
        for (Authorization authorization : response.getAuthorizations()) {
            if (!authorization.getAnAuthorization()) {
                return authorization.getAuthorizationAliasValue();
            }
        }
        return "-";
    }

    /**
     * Returns a color resource id, not a color value, so callers still resolve it through a
     * Context. The executed status maps to successColor, the six listed cancelled, expired, failed
     * or partial states map to errorColor, and any other status type maps to secondaryTextColor.
     */
    public static int getOperationStatusColor(int status) {
        int color;
        switch (Operation.OperationStatusType.fromId(status)) {
            case ExecutedStatusType:
                color = R.color.successColor;
                break;
            case SchedulingCancelled:
            case NotExecutedStatusType:
            case ExpiredStatusType:
            case CancelledStatusType:
            case PartiallyExecutedStatusType:
            case PendingNotExecuted:
                color = R.color.errorColor;
                break;
            default:
                color = R.color.secondaryTextColor;
                break;
        }

        return color;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public ResponseOperationDetail.ResponseOperationsDetailResult getOperationDetail() {
        return operationDetail;
    }

    public String getOperationId() {
        return operationId;
    }

    public boolean isDashboardIcon() {
        return isDashboardIcon;
    }

    public boolean isToShowFloatActionButton() {
        return showFloatActionButton;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setIsDashboardIcon(boolean dashboardIcon) {
        isDashboardIcon = dashboardIcon;
    }

    public void setOperationDetail(ResponseOperationDetail.ResponseOperationsDetailResult operationDetail) {
        this.operationDetail = operationDetail;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    /**
     * Returns a new list of the operations flagged as new, in input order. A null flag counts as
     * not new, the input list is not modified, and the list and its elements must be non-null.
     */
    public static List<Operation> getNewOperations(List<Operation> operations) {
        List<Operation> newOperations = new ArrayList<>();
        for (Operation operation : operations) {
            if (operation.getStatusIsNew() != null && operation.getStatusIsNew()) {
                newOperations.add(operation);
            }
        }

        return newOperations;
    }
}
