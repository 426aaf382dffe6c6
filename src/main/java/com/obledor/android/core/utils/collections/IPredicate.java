/*
 * A single-method test where true keeps the element, so it can be written as a lambda.
 */
package com.obledor.android.core.utils.collections;

/**
 * Tells whether an element is kept by CollectionUtils.filter.
 */
public interface IPredicate<T> {

    boolean apply(T element);
}
