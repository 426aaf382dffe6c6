/*
 * Gson wrapper whose PFMWidgetList JSON array maps onto a list of PfmWidget.
 */
package ca.com.melvono.celero.newbase.pvt.more.pfm.objects

import com.google.gson.annotations.SerializedName

data class PFMWidgetsInput(
	@SerializedName("PFMWidgetList")
	val pfmWidget: List<PfmWidget>
)
