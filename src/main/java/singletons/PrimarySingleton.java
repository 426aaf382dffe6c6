/*
 * One instance is built when the class loads and returned by getInstance; the private constructor
 * blocks construction from outside.
 */
package singletons;

import base.SingletonBase;

public class PrimarySingleton extends SingletonBase {

    private static final PrimarySingleton instance = new PrimarySingleton();

    private PrimarySingleton() {
    }

    public static PrimarySingleton getInstance() {
        return instance;
    }
}
