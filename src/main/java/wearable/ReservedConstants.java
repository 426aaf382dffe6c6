/*
 * Declares a final class with no members, so it holds nothing.
 */
package wearable;

public final class ReservedConstants {
}
