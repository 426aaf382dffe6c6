/*
 * Declares an empty final class with no fields or methods.
 */
package ca.com.melvono.celero.newbase.pbc.preLogin.branches;

public final class BranchesStub {
}
