/*
 * Holds a single eagerly created instance, returned by getInstance; the private constructor stops
 * outside code from building another.
 */
package singletons;

import base.SingletonBase;

public class SecondarySingleton extends SingletonBase {

    private static final SecondarySingleton instance = new SecondarySingleton();

    private SecondarySingleton() {
    }

    public static SecondarySingleton getInstance() {
        return instance;
    }
}
