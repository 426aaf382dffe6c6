/*
 * Groups result types for the transaction managers; ManagerOutput is an empty marker class with no
 * fields or behaviour.
 */
package transactionresults;

/**
 * Result types the transaction managers hand to their steps.
 */
public final class TransactionResults {

    private TransactionResults() {
    }

    /**
     * The outcome of a manager operation that carries no data (an operation check, a cancel, a
     * store-and-forward request): success is reported with null or an empty instance.
     */
    public static class ManagerOutput {
    }
}
