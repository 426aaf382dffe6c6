/*
 * An empty final class with no fields, constructors or methods.
 */
package ca.com.melvono.celero;

public final class EmptyPlaceholder {
}
