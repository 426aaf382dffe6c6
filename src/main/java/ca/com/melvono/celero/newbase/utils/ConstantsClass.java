/*
 * Shared constants plus three lookup enums, each mapping a raw value back to a constant by linear
 * search over values() with a fixed fallback constant.
 */
package ca.com.melvono.celero.newbase.utils;

import android.content.Context;

import ca.com.melvono.celero.R;

import com.obledor.android.core.model.network.objects.operations.Operation;

public class ConstantsClass {

    /**
     * The value is a single dash, not a zero-length string.
     */
    public static final String EMPTY_STRING = "-";
    public static final int ANIMATION_DEFAULT_DURATION = 1000;
    public static final String DATA_CACHE_LOYALTY_CARD = "loyaltyCard";

    public enum PendingOperationsType {
        OwnAuthorization(0),
        ThirdPartyAuthorization(1),
        NotExecuted(2),
        Unknown(-1);

        private int position;

        PendingOperationsType(int position) {
            this.position = position;
        }

        /**
         * Any position without a match, such as 3, returns Unknown, as does -1 itself.
         */
        public static PendingOperationsType getObjFromPosition(int position) {
            for (PendingOperationsType p : values()) {
                if (p.position == position) {
                    return p;
                }
            }
            return Unknown;
        }

        public int getPosition() {
            return position;
        }
    }

    public enum FileType  {
        PDF("PDF", "application/pdf"),
        XML("XML", "*/*"),
        UNKNOWN("Unknown", "");

        private String type;
        private String readerType;

        FileType(String type, String readerType) {
            this.type = type;
            this.readerType = readerType;
        }

        public String getType() {
            return type;
        }

        public String getReaderType() {
            return readerType;
        }

        /**
         * Exact, case-sensitive match on type: PDF gives PDF, but pdf and null both give UNKNOWN.
         */
        public static FileType getValueByString(String type) {
            for ( FileType file : FileType.values() ) {
                if (file.type.equals(type)) {
                    return file;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Pairs a string resource id with a status id from Operation.OperationStatusType; ALL uses -1.
     */
    public enum PendingOperationsFilterOperators {
        ALL(R.string.pending_operations_search_operator_type_all, -1),
        CANCELLED(R.string.pending_operations_status_operation_canceled, Operation.OperationStatusType.CancelledStatusType.id()),
        EXPIRED(R.string.pending_operations_status_operation_expired, Operation.OperationStatusType.ExpiredStatusType.id()),
        NOT_EXECUTED(R.string.pendingOperations_notExecutedTab, Operation.OperationStatusType.PendingNotExecuted.id());

        private int stringId;
        private int valueId;

        PendingOperationsFilterOperators(int stringId, int valueId) {
            this.stringId = stringId;
            this.valueId = valueId;
        }

        /**
         * Resolves the label through the context's resources.
         */
        public
        String getDescription(Context context) {
            return context.getResources().getString(stringId);
        }

        public int getValueId() {
            return valueId;
        }

        /**
         * Returns the first constant in declaration order whose valueId equals id; -1 and any
         * unmatched id give ALL.
         */
        public static PendingOperationsFilterOperators valueOfId(int id) {
            for (PendingOperationsFilterOperators e : values()) {
                if (e.getValueId() == id) {
                    return e;
                }
            }
            return ALL;
        }
    }
}
