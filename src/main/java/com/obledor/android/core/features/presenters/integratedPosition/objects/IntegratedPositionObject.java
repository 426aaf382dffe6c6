/*
 * Top-level result of an integrated position: one IntegratedPositionGroupObject per currency, plus
 * a default currency code and the first holder's name. getCurrencyGroups replaces a null list with
 * an empty one and keeps it, so callers can iterate or add groups without a null check.
 */
package com.obledor.android.core.features.presenters.integratedPosition.objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntegratedPositionObject implements Serializable
{
	private static final long serialVersionUID = -4660171793285791764L;

	private List<IntegratedPositionGroupObject> currencyGroups;
	private String defaultCurrency;
	private String firstHolderName;

	public IntegratedPositionObject()
	{

	}

	public IntegratedPositionObject(List<IntegratedPositionGroupObject> currencyGroups, String defaultCurrency, String firstHolderName)
	{
		this.currencyGroups = currencyGroups;
		this.defaultCurrency = defaultCurrency;
		this.firstHolderName = firstHolderName;
	}

	public List<IntegratedPositionGroupObject> getCurrencyGroups()
	{
		// A null list, as left by the no-argument constructor or setCurrencyGroups(null), is
		// replaced once by an empty ArrayList, and groups added to the returned list stay in this
		// object.
		if(currencyGroups == null)
		{
			currencyGroups = new ArrayList<>();
		}
		return currencyGroups;
	}

	public String getDefaultCurrency()
	{
		return defaultCurrency;
	}

	public String getFirstHolderName()
	{
		return firstHolderName;
	}

	public void setCurrencyGroups(List<IntegratedPositionGroupObject> currencyGroups)
	{
		this.currencyGroups = currencyGroups;
	}

	public void setDefaultCurrency(String defaultCurrency)
	{
		this.defaultCurrency = defaultCurrency;
	}

	public void setFirstHolderName(String firstHolderName)
	{
		this.firstHolderName = firstHolderName;
	}

	@Override
	public String toString()
	{
		// Reads the field directly rather than through getCurrencyGroups, so a null list prints as
		// "null" and is not created here.
		return "IntegratedPositionObject{" +
				"currencyGroups=" + currencyGroups +
				", defaultCurrency='" + defaultCurrency + '\'' +
				", firstHolderName='" + firstHolderName + '\'' +
				'}';
	}
}
