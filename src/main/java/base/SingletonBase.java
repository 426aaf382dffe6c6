/*
 * An empty abstract base whose only constructor is protected, so it cannot be instantiated on its
 * own.
 */
package base;

/**
 * Common parent of the app's eagerly created singletons.
 */
public abstract class SingletonBase {

    protected SingletonBase() {
    }
}
