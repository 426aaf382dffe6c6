/*
 * Describes one lock category from the card settings JSON, all filled by Gson and read through
 * getters: its numeric group, a single lock type, a list of lock types and a flag for whether
 * transactions are active.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardSettings.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LockCategoryList implements Serializable, Comparable{

    @SerializedName(value = "LockGroup")
    private int lockGroup;

    @SerializedName(value = "LockType")
    private LockType lockType;

    @SerializedName(value = "ListLockTypes")
    private List<LockType> listLockType;

    @SerializedName(value = "IsTransactionActive")
    private Boolean isTransactionActive;

    public List<LockType> getListLockType() {
        return listLockType;
    }

    /**
     * The primitive field is boxed here, so this never returns null; if the JSON omits LockGroup
     * the value stays 0, the group number LockTypeEnum gives SIMPLE.
     */
    public Integer getLockGroup() {
        return lockGroup;
    }

    public LockType getLockType() {
        return lockType;
    }

    public Boolean getTransactionActive() {
        return isTransactionActive;
    }

    @Override
    public int compareTo(Object o) {
        return 0;
    }
}
