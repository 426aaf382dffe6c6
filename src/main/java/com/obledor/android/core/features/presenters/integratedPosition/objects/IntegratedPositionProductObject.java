/*
 * One product line within a currency group: an integer product type, its total value and
 * percentage, and the Value entries behind it. getItems creates an empty list when none is set, so
 * callers always get a non-null list tied to this object. The other fields stay exactly as given
 * and may be null.
 */
package com.obledor.android.core.features.presenters.integratedPosition.objects;

import com.obledor.android.core.model.network.objects.integratedPosition.Value;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class IntegratedPositionProductObject implements Serializable
{
	private static final long serialVersionUID = 2999225737933612535L;

	/**
	 * Boxed Integer, so an unset type is null rather than zero; unboxing it into an int throws
	 * NullPointerException.
	 */
	private Integer productType;
	private BigDecimal totalValue;
	private BigDecimal totalValuePercentage;
	private List<Value> items;

	public IntegratedPositionProductObject()
	{

	}

	public IntegratedPositionProductObject(Integer productType, BigDecimal totalValue, BigDecimal totalValuePercentage, List<Value> items)
	{
		this.productType = productType;
		this.totalValue = totalValue;
		this.totalValuePercentage = totalValuePercentage;
		this.items = items;
	}

	public List<Value> getItems()
	{
		// Null items, as left by the no-argument constructor or setItems(null), become an empty
		// ArrayList stored in the field, so entries added to the returned list persist.
		if(items == null)
		{
			items = new ArrayList<>();
		}
		return items;
	}

	public Integer getProductType()
	{
		return productType;
	}

	public BigDecimal getTotalValue()
	{
		return totalValue;
	}

	public BigDecimal getTotalValuePercentage()
	{
		return totalValuePercentage;
	}

	public void setItems(List<Value> items)
	{
		this.items = items;
	}

	public void setProductType(Integer productType)
	{
		this.productType = productType;
	}

	public void setTotalValue(BigDecimal totalValue)
	{
		this.totalValue = totalValue;
	}

	public void setTotalValuePercentage(BigDecimal totalValuePercentage)
	{
		this.totalValuePercentage = totalValuePercentage;
	}

	@Override
	public String toString()
	{
		// Uses the field directly, so unset items print as "null" and the list is not created.
		return "IntegratedPositionProductObject{" +
				"productType=" + productType +
				", totalValue=" + totalValue +
				", totalValuePercentage=" + totalValuePercentage +
				", items=" + items +
				'}';
	}
}
