/*
 * Immutable request body carrying an account major type and an external product category; Gson
 * writes it as JSON under the keys AccountMajorType and ExternalProductCategory.
 */
package ca.com.melvono.celero.objects.accounts.open.intended;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OpenAccountIntendedInput implements Serializable{
    @SerializedName("AccountMajorType")
    private String accountMajorType;

    @SerializedName("ExternalProductCategory")
    private String externalProductCategory;

    /**
     * Both values are stored as given, and there are no setters, so they cannot change after
     * construction.
     */
    public OpenAccountIntendedInput(String accountMajorType, String externalProductCategory) {
        this.accountMajorType = accountMajorType;
        this.externalProductCategory = externalProductCategory;
    }
}
