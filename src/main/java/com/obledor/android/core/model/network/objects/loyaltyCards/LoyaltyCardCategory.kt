/*
 * Models a loyalty card category that is either a built-in default, identified by string and
 * drawable resource ids, or a user-made one with a free-text name and a photo file path. The
 * display name and image are resolved on read from whichever source is set, with -1 meaning an
 * unset resource id. Equality and hashing cover the stored fields but not the per-instance UUID,
 * while copyOfLoyaltyCardCategory keeps that UUID.
 */
package com.obledor.android.core.model.network.objects.loyaltyCards

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.obledor.android.core.CoreApplicationClass
import java.io.Serializable
import java.util.UUID

data class LoyaltyCardCategory(var name: String? = null,
                               var defaultNameStringId: Int = -1,
                               var photoPath: String? = null,
                               var defaultId: Int = -1,
                               var isVisible: Boolean = true,
                               var isDeleted: Boolean = false,
                               var defaultDrawableId: Int = -1) : Serializable {

    /**
     * An explicit name wins. A null name falls back to the string resource only when its id is
     * set, and otherwise null is returned.
     */
    val categoryName: String?
        get() = if (name == null && defaultNameStringId != -1) CoreApplicationClass.getInstance().context.resources.getString(defaultNameStringId) else name


    /**
     * Decodes on every read with no caching, and a photo file path takes precedence over the
     * default drawable.
     */
    val categoryPhoto: Bitmap?
        get() = when {
            photoPath != null -> BitmapFactory.decodeFile(photoPath)
            defaultDrawableId != -1 -> BitmapFactory.decodeResource(CoreApplicationClass.getInstance().context.resources, defaultDrawableId)
            else -> null
        }

    /**
     * Generated fresh for each instance and kept outside the primary constructor, so the data
     * class copy() gets a new random value and equals and hashCode ignore it. Only
     * copyOfLoyaltyCardCategory carries it over.
     */
    var categoryUUID: UUID = UUID.randomUUID()

    val isDefaultCategory: Boolean
        get() = defaultId != -1

    fun copyOfLoyaltyCardCategory(): LoyaltyCardCategory {
        val loyaltyCardCategory = LoyaltyCardCategory()
        loyaltyCardCategory.name = name
        loyaltyCardCategory.defaultNameStringId = defaultNameStringId
        loyaltyCardCategory.photoPath = photoPath
        loyaltyCardCategory.defaultId = defaultId
        loyaltyCardCategory.isVisible = isVisible
        loyaltyCardCategory.defaultDrawableId = defaultDrawableId
        loyaltyCardCategory.categoryUUID = categoryUUID
        loyaltyCardCategory.isDeleted = isDeleted
        return loyaltyCardCategory
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LoyaltyCardCategory) return false

        if (name != other.name) return false
        if (defaultNameStringId != other.defaultNameStringId) return false
        if (photoPath != other.photoPath) return false
        if (defaultId != other.defaultId) return false
        if (isVisible != other.isVisible) return false
        if (isDeleted != other.isDeleted) return false
        return if (defaultDrawableId != other.defaultDrawableId) false else true

    }

    /**
     * Kotlin's hashCode on a null String yields 0, so a null name or photoPath contributes 0
     * instead of throwing, and the same seven fields as equals are combined.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + defaultNameStringId.hashCode()
        result = 31 * result + photoPath.hashCode()
        result = 31 * result + defaultId.hashCode()
        result = 31 * result + isVisible.hashCode()
        result = 31 * result + isDeleted.hashCode()
        result = 31 * result + defaultDrawableId.hashCode()
        return result
    }


    /**
     * Built-in category constructors leave name and photoPath null, so categoryName and
     * categoryPhoto resolve from the resources.
     */
    internal constructor(defaultName: Int,
                         defaultDrawableId: Int,
                         defaultId: Int) : this(defaultNameStringId = defaultName, defaultDrawableId = defaultDrawableId, defaultId = defaultId)

    internal constructor(defaultName: Int,
                         defaultDrawableId: Int,
                         defaultId: Int,
                         visible: Boolean) : this(defaultNameStringId = defaultName, defaultDrawableId = defaultDrawableId, defaultId = defaultId, isVisible = visible)

    /**
     * User-created category: the resource ids stay -1, so isDefaultCategory is false.
     */
    internal constructor(name: String?, photoPath: String?) : this(name = name, photoPath = photoPath, isVisible = true)

    override fun toString(): String {
        return "LoyaltyCardCategory(name=$name, defaultNameStringId=$defaultNameStringId," +
                "photoPath=$photoPath, defaultId=$defaultId, isVisible=$isVisible," +
                "isDeleted=$isDeleted, defaultDrawableId=$defaultDrawableId, categoryUUID=$categoryUUID)"
    }
}
