/*
 * Deprecated enum pairing a description string with an execution status code from 1 to 10. The
 * static lookup maps a code to its description, and toString prints both fields.
 */
package com.obledor.android.core.features.constants;

import java.util.Arrays;
import java.util.Optional;

@Deprecated
public enum ExecutionStatusCodes {

    SUCCESS("Success", 1),
    FAILED("Failed", 2),
    SEND_TO_WORKFLOW("SendToWorkFlow", 3),
    STORE_AND_FORWARD("StoreAndForward", 4),
    SEND_STORE_AND_FORWARD("SendStoreAndForward", 5),
    PS2("PS2", 6),
    PENDING_AUTHORIZATION("PendingAuthorization", 7),
    CART_PROCESS("CartProcess", 8),
    SEND_TO_SCHEDULE("SendToSchedule", 9),
    PARTIAL_EXECUTED("PartialExecuted", 10);

    private String executionStatusCodeDescription;
    private int executionStatusCode;

    ExecutionStatusCodes(String executionStatusCodeDescription, int executionStatusCode) {
        this.executionStatusCodeDescription = executionStatusCodeDescription;
        this.executionStatusCode = executionStatusCode;
    }

    public int getExecutionStatusCode() {
        return executionStatusCode;
    }

    public String getExecutionStatusCodeDescription() {
        return executionStatusCodeDescription;
    }

    public static String getExecutionStatusDescription(int executionStatus) {
        ExecutionStatusCodes[] executionStatusCodes = ExecutionStatusCodes.values();

        // Streams the constants and keeps the first whose code matches. Codes are unique, so at
        // most one can match: 7 yields "PendingAuthorization" and 11 yields null.
        Optional<ExecutionStatusCodes> optionalResponseStatus = Arrays.asList(executionStatusCodes)
                .stream()
                .filter(responseStatus1 -> responseStatus1.getExecutionStatusCode() == executionStatus)
                .findFirst();

        return optionalResponseStatus.isPresent() ? optionalResponseStatus.get().getExecutionStatusCodeDescription() : null;
    }

    /**
     * toString is overridden, so it no longer returns the constant name. SUCCESS prints as
     * ExecutionStatusCodes{executionStatusCodeDescription='Success', executionStatusCode=1}, while
     * valueOf still expects the name.
     */
    @Override
    public String toString() {
        return "ExecutionStatusCodes{" +
                "executionStatusCodeDescription='" + executionStatusCodeDescription + '\'' +
                ", executionStatusCode=" + executionStatusCode +
                '}';
    }
}
