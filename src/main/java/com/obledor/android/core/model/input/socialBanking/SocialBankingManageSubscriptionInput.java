/*
 * Carries the request data for managing a social banking subscription: an account plus two Boolean
 * flags. It also passes the language, extended properties and fingerprint headers up to BaseInput.
 */
package com.obledor.android.core.model.input.socialBanking;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class SocialBankingManageSubscriptionInput extends BaseInput
{
	private String account;
	/**
	 * Boolean wrappers are used instead of primitives, so a flag that was never set stays null
	 * instead of reading as false.
	 */
	private Boolean smashingFlag;
	private Boolean authorizeSensibleData;

	public SocialBankingManageSubscriptionInput(Integer languageId, List<ExtendedPropertie> extendedProperties, HashMap<String, String> fingerprintHeaders, String account, Boolean smashingFlag, Boolean authorizeSensibleData)
	{
		super(languageId, extendedProperties, fingerprintHeaders);
		this.account = account;
		this.smashingFlag = smashingFlag;
		this.authorizeSensibleData = authorizeSensibleData;
	}

	/**
	 * Fills only the base part, so the account and both flags remain null until their setters run.
	 */
	public SocialBankingManageSubscriptionInput(Integer languageId, List<ExtendedPropertie> extendedProperties, HashMap<String, String> fingerprintHeaders)
	{
		super(languageId, extendedProperties, fingerprintHeaders);
	}

	public String getAccount()
	{
		return account;
	}

	public void setAccount(String account)
	{
		this.account = account;
	}

	public Boolean getAuthorizeSensibleData()
	{
		return authorizeSensibleData;
	}

	public void setAuthorizeSensibleData(Boolean authorizeSensibleData)
	{
		this.authorizeSensibleData = authorizeSensibleData;
	}

	public Boolean getSmashingFlag()
	{
		return smashingFlag;
	}

	public void setSmashingFlag(Boolean smashingFlag)
	{
		this.smashingFlag = smashingFlag;
	}

	/**
	 * Prints only this class's three fields and none of the inherited base values.
	 */
	@Override
	public String toString()
	{
		return "SocialBankingManageSubscriptionInput{" + "account='" + account + '\'' + ", smashingFlag=" + smashingFlag + ", authorizeSensibleData=" + authorizeSensibleData + '}';
	}
}
