/*
 * Assigns each of four lock kinds a fixed group number from 0 to 3, stored once in the constructor
 * and returned by getLockGroup.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardSettings.objects;

public enum LockTypeEnum {

    SIMPLE(0),
    LIMIT(1),
    LIST(2),
    FULLOCK(3);

    private final int lockGroup;

    LockTypeEnum(int value) {

        lockGroup = value;
    }

    public int getLockGroup() {

        return lockGroup;
    }
}
