/*
 * Holds the login response fields, bound to JSON keys through the Gson annotations, and answers
 * lookups into its extended properties by first turning that list into a description-to-value map.
 * The one-argument getValueExtPropById rebuilds the map on every call. The two-argument form
 * accepts a map the caller built once, so repeated lookups can share it. Both return an empty
 * string, not null, when nothing is found.
 */
package ca.com.melvono.celero.objects

import com.google.gson.annotations.SerializedName
import ca.com.melvono.celero.utils.CollectionUtils
import com.obledor.android.core.model.network.objects.accounts.GenericAccount
import com.obledor.android.core.model.network.objects.generic.ExtendedProperty
import com.obledor.android.core.model.network.objects.generic.SubscriptionObject
import com.obledor.android.core.model.network.objects.login.UserType
import java.io.Serializable

/**
 * Serializable with each field bound to its wire key through the SerializedName annotation, so the JSON names
 * stay fixed when Kotlin properties are renamed.
 */
class LoginWorkflowObject(
        @field:SerializedName("accounts") val accounts: GenericAccount,
        @field:SerializedName("configIds") val configIds: List<Int>,
        @field:SerializedName("customerId") val customerId: String,
        @field:SerializedName("defaultAccount") val defaultAccount: String,
        @field:SerializedName("extendedProperties") val extendedProperties: List<ExtendedProperty>,
        @field:SerializedName("lastSignonData") val lastSignonData: String,
        @field:SerializedName("name") val name: String,
        @field:SerializedName("operationsIds") val operationsIds: List<Any?>,
        @field:SerializedName("subscriptionObjects") val subscriptionObjects: List<SubscriptionObject>,
        @field:SerializedName("totalMessages") val totalMessages: Int,
        @field:SerializedName("unreadMessages") val unreadMessages: Int,
        @field:SerializedName("userType") val userType: UserType,
        @field:SerializedName("wasMigrated") val wasMigrated: Boolean

) : Serializable {


    /**
     * Null elements and elements with a null description are skipped. When two properties share a
     * description, the later one overwrites the earlier: (Lang, en) then (Lang, fr) leaves Lang
     * mapped to fr.
     */
    private fun parseExtendedProperties(): HashMap<String, String> {
        val mappedExtendedProperties = HashMap<String, String>()

        extendedProperties.forEach {
            it?.extendedPropertyDescription?.let { description ->
                mappedExtendedProperties[description] = it.extendedPropertyValue
            }
        }

        return mappedExtendedProperties
    }

    /**
     * The id is matched against property descriptions, because those are the map keys. An empty
     * list returns an empty string without building a map.
     */
    fun getValueExtPropById(propertyId: String?): String? {

        if (CollectionUtils.isNotEmpty(extendedProperties))
            return getValueExtPropById(parseExtendedProperties(), propertyId)

        return ""
    }

    fun getValueExtPropById(extendedProperties: HashMap<String, String>, propertyId: String?): String? {

        // A key that is present with a null value also falls through to the empty string, so
        // callers cannot tell a missing property from a blank one.
        if (extendedProperties.containsKey(propertyId) && extendedProperties[propertyId] != null)
            return extendedProperties[propertyId]

        return ""
    }

}
