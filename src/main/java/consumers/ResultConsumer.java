/*
 * One accept call for each delivered value; it can be written as a lambda.
 */
package consumers;

/**
 * Receives the values of a reactive.EventStream.
 */
public interface ResultConsumer<T> {
    void accept(T value);
}
