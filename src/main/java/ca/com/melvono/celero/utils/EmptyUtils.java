/*
 * Declares a final class with no members, so it holds no code or state.
 */
package ca.com.melvono.celero.utils;

public final class EmptyUtils {
}
