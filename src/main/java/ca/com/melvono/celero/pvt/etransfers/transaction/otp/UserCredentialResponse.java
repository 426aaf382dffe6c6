package ca.com.melvono.celero.pvt.etransfers.transaction.otp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import textutils.StringUtils2;

/**
 * Credential data returned for the user; JSON keys differ from the field names, as the annotations
 * show.
 */
public class UserCredentialResponse  implements Serializable {

	/**
	 * The field is initialised to true, which stays when the key is absent from the response.
	 */
	@SerializedName("hasEmailTokenActive")
	private boolean hasEmailCredActive = true;
	public boolean isHasEmailCredActive() {
		return hasEmailCredActive;
	}

	/**
	 * The field is initialised to true, which stays when the key is absent from the response.
	 */
	@SerializedName("hasSmsTokenActive")
	private boolean hasSmsCredActive = true;
	public boolean isHasSmsCredActive() {
		return hasSmsCredActive;
	}

	@SerializedName("memberId")
	private String memberId;
	public String getMemberId() {
		return memberId;
	}

	@SerializedName("mailEmail")
	private String mobileEmail;
	public String getMobileEmail() {
		return mobileEmail;
	}

	@SerializedName("mainMobilePhone")
	private String mobilePhone;
	public String getMobilePhone() {
		return mobilePhone;
	}

	/**
	 * The result depends on StringUtils2.isNotEmpty, which decides how null and "" are treated.
	 */
	public boolean isMobileEmailNotEmpty(){
		return StringUtils2.isNotEmpty(mobileEmail);
	}

	public boolean isMobilePhoneNotEmpty(){
		return StringUtils2.isNotEmpty(mobilePhone);
	}

}
