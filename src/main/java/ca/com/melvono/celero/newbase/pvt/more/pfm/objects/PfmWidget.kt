package ca.com.melvono.celero.newbase.pvt.more.pfm.objects

import bc.JsonFieldName
import java.io.Serializable

/**
 * Serializable so a widget can be put in a Bundle or Intent; each field maps to the JSON name in
 * its annotation.
 */
data class PfmWidget(
	@JsonFieldName("ColorScheme")
	val colorScheme: Int,

	@JsonFieldName("Mode")
	val mode: Int,

	@JsonFieldName("WidgetTypes")
	val widgetTypes: Int,

	@JsonFieldName("IsMobileView")
	val isMobileView: Boolean,

	@JsonFieldName("UIMessageWebviewUrlScheme")
	val uiMessageWebviewUrlScheme: String,

	@JsonFieldName("DisableBackgroundAgg")
	val disableBackgroundAgg: Boolean
): Serializable
