/*
 * Builds the rows of a sectioned list of related operations. Each instance is either a header row
 * holding label text or an operation row holding an Operation, and viewType tells the two apart.
 * getRelatedOperationsList sorts the operations by relation type id and loads the parent and child
 * labels from string resources. It then walks the sorted list, adding a header whenever the
 * relation type changes, followed by the operation row.
 */
package ca.com.melvono.celero.pvt.genericDetails.objects;

import android.content.Context;

import androidx.annotation.NonNull;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;

import com.obledor.android.core.model.network.objects.operations.Operation;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RelatedOperation implements Serializable {

    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_OPERATION = 1;

    private static final int KEY_PARENT = 1;
    private static final int KEY_CHILD = 2;

    private static Map<Integer, String> mHeadersTextMap;

    private Operation operation;
    private final Integer viewType;
    private String header;

    public RelatedOperation(String header) {
        this.header = header;
        viewType = VIEW_TYPE_HEADER;
    }

    public RelatedOperation(Operation operation) {
        this.operation = operation;
        viewType = VIEW_TYPE_OPERATION;
    }

    public static List<RelatedOperation> getRelatedOperationsList(@NonNull List<Operation> operationList) {
        // Sorts the caller's list in place, in ascending relation type id, so type 1 (parent)
        // comes before type 2 (child). Collections.sort is stable, so the server order is kept
        // within each type.
        Collections.sort(operationList, new SortOperation());

        // Labels are reloaded on every call, so they follow the current resources.
        mapAllHeadersText();

        // The list must be non-empty, because get(0) is read unconditionally.
        Operation initialValue = operationList.get(0);

        List<RelatedOperation> finalList = new LinkedList<>();
        // A type id missing from the label map yields a header with null text.
        finalList.add(new RelatedOperation(mHeadersTextMap.get(initialValue.getRelationTypeId())));
        finalList.add(new RelatedOperation(initialValue));

        // For example, sorted types [1, 2, 2] give: parent header, operation, child header,
        // operation, operation.
        parseData(finalList, operationList, 1);

        return finalList;

    }

    private static void mapAllHeadersText() {
        Context context = MobileApplicationClass.getInstance().getContext();

        mHeadersTextMap = new LinkedHashMap<>();
        mHeadersTextMap.put(KEY_PARENT, context.getString(R.string.operationsHistory_relatedOpParentLabel));

        mHeadersTextMap.put(KEY_CHILD, context.getString(R.string.operationsHistory_relatedOpChildLabel));

    }

    /**
     * Recurses once per operation from the given index, comparing each operation with the one
     * before it; the first operation is already added by the caller.
     */
    private static void parseData(List<RelatedOperation> finalList, List<Operation> operationList, final int index) {
        int position = index + 1;

        if (index < operationList.size()) {

            Operation previousOperation = operationList.get(index - 1);

            Operation currentOperation = operationList.get(index);

            // Relation type ids are compared as integers parsed from their string form.
            if (Integer.parseInt(previousOperation.getRelationTypeId().toString()) != Integer.parseInt(currentOperation.getRelationTypeId().toString())) {
                // New section, so add header
                finalList.add(new RelatedOperation(mHeadersTextMap.get(currentOperation.getRelationTypeId())));
            }

            finalList.add(new RelatedOperation(currentOperation));

            parseData(finalList, operationList, position);
        }
    }

    public String getHeader() {
        return header;
    }

    public Operation getOperation() {
        return operation;
    }

    public Integer getViewType() {
        return viewType;
    }

    private static class SortOperation implements Comparator<Operation> {

        @Override
        public int compare(Operation op1, Operation op2) {
            // Subtracts the parsed ids, so the order is ascending by relation type id.
            return Integer.parseInt(op1.getRelationTypeId().toString()) - Integer.parseInt(op2.getRelationTypeId().toString());
        }
    }
}
