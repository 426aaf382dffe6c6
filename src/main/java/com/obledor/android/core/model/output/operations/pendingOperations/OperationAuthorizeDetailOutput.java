/*
 * Gathers what is needed to authorize one operation: its OperationDetail, the list of Combination
 * objects and the list of Authorization objects, all taken from a ResponseOperationAuthorizeDetail
 * result. Error, status and headers come from the response itself, while the extended properties
 * come from the result, so they follow the inherited BaseOutput fields. An all-fields constructor
 * lets callers build the same state without a response.
 */
package com.obledor.android.core.model.output.operations.pendingOperations;

import androidx.annotation.NonNull;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.operations.Authorization;
import com.obledor.android.core.model.network.objects.operations.Combination;
import com.obledor.android.core.model.network.objects.operations.OperationDetail;
import com.obledor.android.core.model.network.response.operations.operationAuthorizeDetail.ResponseOperationAuthorizeDetail;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class OperationAuthorizeDetailOutput extends BaseOutput {

    private OperationDetail operationDetail;
    private List<Combination> combinations;
    private List<Authorization> authorizations;

    /**
     * Argument order is combinations, authorizations, then operationDetail, which differs from the
     * order the fields are declared in, so callers must match this signature.
     */
    public OperationAuthorizeDetailOutput(ErrorObj baseError, String baseStatus, List<ExtendedPropertie> extendedProperties,
            HashMap<String, List<String>> headers, List<Combination> combinations, List<Authorization> authorizations,
            OperationDetail operationDetail) {
        super(baseError, baseStatus, extendedProperties, headers);
        this.combinations = combinations;
        this.authorizations = authorizations;
        this.operationDetail = operationDetail;
    }

    public OperationAuthorizeDetailOutput(ResponseOperationAuthorizeDetail responseOperationAuthorizeDetail) {
        super();
        // With a null response nothing is read, and all three fields stay null.
        if (responseOperationAuthorizeDetail != null) {
            setBaseError(responseOperationAuthorizeDetail.getError());
            setBaseStatus(responseOperationAuthorizeDetail.getStatus());
            // Headers are set before the result is fetched, so they are already stored even if
            // reading the result below then throws.
            setHeaders(responseOperationAuthorizeDetail.getHeaders());

            // The result is fetched once and reused; if it is null, the extended-properties call
            // below throws a NullPointerException.
            ResponseOperationAuthorizeDetail.ResponseOperationAuthorizeDetailResult result = responseOperationAuthorizeDetail.getResult();

            setExtendedProperties(result.getExtendedProperties());

            this.combinations = result.getCombinations();
            this.authorizations = result.getAuthorizations();
            this.operationDetail = result.getOperationDetail();
        }
    }

    public List<Authorization> getAuthorizations() {
        return authorizations;
    }

    public List<Combination> getCombinations() {
        return combinations;
    }

    public OperationDetail getOperationDetail() {
        return operationDetail;
    }

    public void setAuthorizations(List<Authorization> authorizations) {
        this.authorizations = authorizations;
    }

    public void setCombinations(List<Combination> combinations) {
        this.combinations = combinations;
    }

    public void setOperationDetail(OperationDetail operationDetail) {
        this.operationDetail = operationDetail;
    }

    /**
     * The androidx annotation marks that toString never returns null, which holds since it always
     * builds a new string.
     */
    @NonNull
    @Override
    public String toString() {
        return "OperationAuthorizeDetailOutput{" +
                "combinations=" + combinations +
                ", authorizations=" + authorizations +
                ", operationDetail=" + operationDetail +
                '}';
    }
}
