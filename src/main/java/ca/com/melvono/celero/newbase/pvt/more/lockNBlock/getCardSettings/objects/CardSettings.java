/*
 * Holds card settings read by Gson from JSON, matching each field to the capitalized key in its
 * annotation, and exposes the nickname, the nickname-transaction flag and the lock category list
 * through getters only.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardSettings.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CardSettings implements Serializable {

    @SerializedName(value = "Nickname")
    private String nickname;

    @SerializedName(value = "IsNicknameTransactionActive")
    private Boolean isNicknameTransactionActive;

    @SerializedName(value = "LockCategoryList")
    private ArrayList<LockCategoryList> lockCategoryLists;


    public ArrayList<LockCategoryList> getLockCategoryLists() {

        return lockCategoryLists;
    }

    public String getNickname() {

        return nickname;
    }

    /**
     * This returns a boxed value that is null when the key is missing from the JSON, so unboxing
     * it directly would throw.
     */
    public Boolean isNicknameTransactionActive() {

        return isNicknameTransactionActive;
    }
}
