/*
 * Declares an empty final class with no fields or methods.
 */
package ca.com.melvono.celero.pvt.branches;

public final class BranchUtils {
}
