/*
 * Holds a list response: Gson fills authorizerList from the JSON key Collection and totalRows from
 * TotalRows, and everything else is plain accessors.
 */
package com.obledor.android.core.model.network.objects.operations;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OperationAuthorizationsDetail implements Serializable {
	@SerializedName(value = "Collection")
	private List<OperationAuthorizer> authorizerList;
	@SerializedName(value = "TotalRows")
	private int totalRows;

	public OperationAuthorizationsDetail(List<OperationAuthorizer> authorizerList, int totalRows) {
		this.authorizerList = authorizerList;
		this.totalRows = totalRows;
	}

	public List<OperationAuthorizer> getAuthorizerList() {
		return authorizerList;
	}

	public void setAuthorizerList(List<OperationAuthorizer> authorizerList) {
		this.authorizerList = authorizerList;
	}

	public int getTotalRows() {
		return totalRows;
	}

	public void setTotalRows(int totalRows) {
		this.totalRows = totalRows;
	}

	@Override
	public String toString() {
		return "OperationAuthorizationsDetail{" +
				"authorizerList=" + authorizerList +
				", totalRows=" + totalRows +
				'}';
	}
}
