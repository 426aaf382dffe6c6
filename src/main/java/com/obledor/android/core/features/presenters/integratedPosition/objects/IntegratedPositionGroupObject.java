/*
 * Holds one currency's slice of an integrated position: asset and liability totals with their
 * percentages, a combined total, the currency code, and the product entries on each side. It is a
 * plain mutable bean with no derived logic. Nothing ties totalValue to the asset and liability
 * totals, or the percentages to each other, so whoever fills it must keep them consistent. Being
 * Serializable, it is written out together with its product lists.
 */
package com.obledor.android.core.features.presenters.integratedPosition.objects;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class IntegratedPositionGroupObject implements Serializable
{
	/**
	 * Fixed serial version, so serialized forms stay readable across builds; changing it, or
	 * changing fields incompatibly, stops earlier serialized instances from deserializing.
	 */
	private static final long serialVersionUID = -3229805758493052277L;

	private BigDecimal totalAssetsValue;
	private BigDecimal totalAssetsPercentage;
	private BigDecimal totalLiabilitiesValue;
	private BigDecimal totalLiabilitiesPercentage;
	private BigDecimal totalValue;
	private String currency;
	/**
	 * Unlike the item list in IntegratedPositionProductObject, these lists are not created on
	 * demand, so getAssets and getLiabilities return null after the no-argument constructor until
	 * a setter runs.
	 */
	private List<IntegratedPositionProductObject> assets;
	private List<IntegratedPositionProductObject> liabilities;
	
	/**
	 * Leaves every field null; callers must set them before reading totals or lists.
	 */
	public IntegratedPositionGroupObject()
	{

	}

	/**
	 * Stores the given references as they are, so later changes to the passed lists show through
	 * this object.
	 */
	public IntegratedPositionGroupObject(BigDecimal totalAssetsValue, BigDecimal totalAssetsPercentage, BigDecimal totalLiabilitiesValue,
										 BigDecimal totalLiabilitiesPercentage, BigDecimal totalValue, String currency, List<IntegratedPositionProductObject> assets, List<IntegratedPositionProductObject> liabilities)
	{
		this.totalAssetsValue = totalAssetsValue;
		this.totalAssetsPercentage = totalAssetsPercentage;
		this.totalLiabilitiesValue = totalLiabilitiesValue;
		this.totalLiabilitiesPercentage = totalLiabilitiesPercentage;
		this.totalValue = totalValue;
		this.currency = currency;
		this.assets = assets;
		this.liabilities = liabilities;
	}

	/**
	 * Returns the stored list itself, not a copy; changing it changes this group's assets.
	 */
	public List<IntegratedPositionProductObject> getAssets()
	{
		return assets;
	}

	public String getCurrency()
	{
		return currency;
	}

	public List<IntegratedPositionProductObject> getLiabilities()
	{
		return liabilities;
	}

	public BigDecimal getTotalAssetsPercentage()
	{
		return totalAssetsPercentage;
	}

	public BigDecimal getTotalAssetsValue()
	{
		return totalAssetsValue;
	}

	public BigDecimal getTotalLiabilitiesPercentage()
	{
		return totalLiabilitiesPercentage;
	}

	public BigDecimal getTotalLiabilitiesValue()
	{
		return totalLiabilitiesValue;
	}

	public BigDecimal getTotalValue()
	{
		return totalValue;
	}

	public void setAssets(List<IntegratedPositionProductObject> assets)
	{
		this.assets = assets;
	}

	public void setCurrency(String currency)
	{
		this.currency = currency;
	}

	public void setLiabilities(List<IntegratedPositionProductObject> liabilities)
	{
		this.liabilities = liabilities;
	}

	public void setTotalAssetsPercentage(BigDecimal totalAssetsPercentage)
	{
		this.totalAssetsPercentage = totalAssetsPercentage;
	}

	public void setTotalAssetsValue(BigDecimal totalAssetsValue)
	{
		this.totalAssetsValue = totalAssetsValue;
	}

	public void setTotalLiabilitiesPercentage(BigDecimal totalLiabilitiesPercentage)
	{
		this.totalLiabilitiesPercentage = totalLiabilitiesPercentage;
	}

	public void setTotalLiabilitiesValue(BigDecimal totalLiabilitiesValue)
	{
		this.totalLiabilitiesValue = totalLiabilitiesValue;
	}

	public void setTotalValue(BigDecimal totalValue)
	{
		this.totalValue = totalValue;
	}

	@Override
	public String toString()
	{
		// A null field prints as "null", and the lists print through their elements' toString, so
		// every product and its items appear in the output.
		return "IntegratedPositionGroupObject{" +
				"totalAssetsValue=" + totalAssetsValue +
				", totalAssetsPercentage=" + totalAssetsPercentage +
				", totalLiabilitiesValue=" + totalLiabilitiesValue +
				", totalLiabilitiesPercentage=" + totalLiabilitiesPercentage +
				", totalValue=" + totalValue +
				", currency='" + currency + '\'' +
				", assets=" + assets +
				", liabilities=" + liabilities +
				'}';
	}
}
