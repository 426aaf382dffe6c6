/*
 * One instance is created at class load and returned by getInstance; the private constructor
 * blocks construction from outside.
 */
package singletons;

import base.SingletonBase;

public class TertiarySingleton extends SingletonBase {

    private static final TertiarySingleton instance = new TertiarySingleton();

    private TertiarySingleton() {
    }

    public static TertiarySingleton getInstance() {
        return instance;
    }
}
