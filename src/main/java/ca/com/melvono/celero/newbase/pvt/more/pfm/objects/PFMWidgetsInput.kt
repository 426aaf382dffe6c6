package ca.com.melvono.celero.newbase.pvt.more.pfm.objects

import bc.JsonFieldName

/**
 * List of widgets, read from the PFMWidgetList JSON field.
 */
data class PFMWidgetsInput(
	@JsonFieldName("PFMWidgetList")
	val pfmWidget: List<PfmWidget>
)
