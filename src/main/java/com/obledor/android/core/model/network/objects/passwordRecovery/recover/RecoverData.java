/*
 * Couples an alias with a list of RecoverDataItem entries, each carrying one identity type, value
 * and key; Gson maps them to Alias and Items, and RecoverDataItem is Serializable too, so the
 * whole object can be stored.
 */
package com.obledor.android.core.model.network.objects.passwordRecovery.recover;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RecoverData implements Serializable{

	private static final long serialVersionUID = -2443957144602613320L;
	@SerializedName("Alias")
	private String alias;
	@SerializedName("Items")
	private List<RecoverDataItem> items;

	public RecoverData(String alias, List<RecoverDataItem> items) {
		super();
		this.alias = alias;
		// The caller's list is kept by reference, not copied.
		this.items = items;
	}

	public String getAlias() {
		return alias;
	}

	public List<RecoverDataItem> getItems() {
		return items;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setItems(List<RecoverDataItem> items) {
		this.items = items;
	}

	@Override
	public String toString() {
		return "RecoverData{" +
				"alias='" + alias + '\'' +
				", items=" + items +
				'}';
	}
}
