/*
 * Holds one user's e-transfer profile as parsed from a response: name, legal name, mail, mobile,
 * notification method and Interac flag. ETransfersBaseManager reads the flag from it to update the
 * session value that ETransfersBaseFragment checks.
 */
package ca.com.melvono.celero.pvt.etransfers;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Profile data read from the keys in the SerializedName annotations. The constructor leaves
 * hasInteracProfile null, meaning unknown.
 */
public class ETransfersProfileDto implements Serializable {

	@SerializedName("Name")
	private String name;
	@SerializedName("LegalName")
	private String legalName;
	@SerializedName("Mail")
	private String mail;
	@SerializedName("Mobile")
	private String mobile;
	/**
	 * The Boolean is boxed so that an absent key stays null instead of becoming false.
	 */
	@SerializedName("HasInteracProfile")
	private Boolean hasInteracProfile;
	@SerializedName("SelectedNotificationMethod")
	private String selectedNotificationMethod;

  public ETransfersProfileDto(String name, String legalName, String mail, String mobile, String selectedNotificationMethod) {
    this.name = name;
    this.legalName = legalName;
    this.mail = mail;
    this.mobile = mobile;
    this.selectedNotificationMethod = selectedNotificationMethod;
  }

  /**
   * ETransfersBaseManager passes this value straight to
   * MobileSessionInformation.setHasInteracProfile, including when it is null.
   */
  public Boolean getHasInteracProfile() {
		return hasInteracProfile;
	}

	public String getLegalName() {
		return legalName;
	}

	public String getMail() {
		return mail;
	}

	public String getMobile() {
		return mobile;
	}

	public String getName() {
		return name;
	}

	public String getSelectedNotificationMethod() {
		return selectedNotificationMethod;
	}

}
