/*
 * Holds one widget's settings, with each property bound by Gson to the JSON key in its
 * SerializedName; being Serializable lets an instance go into a Bundle or Intent extra.
 */
package ca.com.melvono.celero.newbase.pvt.more.pfm.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PfmWidget(
	@SerializedName("ColorScheme")
	val colorScheme: Int,

	@SerializedName("Mode")
	val mode: Int,

	@SerializedName("WidgetTypes")
	val widgetTypes: Int,

	@SerializedName("IsMobileView")
	val isMobileView: Boolean,

	@SerializedName("UIMessageWebviewUrlScheme")
	val uiMessageWebviewUrlScheme: String,

	@SerializedName("DisableBackgroundAgg")
	val disableBackgroundAgg: Boolean
): Serializable
