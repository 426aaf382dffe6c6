/*
 * Runs the login flow and its side requests: alias credentials, security question status and
 * validation, login questions, two-factor, security configurations and password recovery. Each
 * request method builds a request object from its input, merges the input's custom extra headers
 * into a base map, and asks NetworkService for an API handle. In the lambda that receives the
 * handle, it creates the Retrofit call and passes it to executeTask with a callback. For login and
 * loginWithHeaders the callback is this model, so onTaskSuccess and onTaskFailed write session,
 * config and stored-user data and then notify loginListener. The fields username, componentTag,
 * authCredentials, latitude and longitude are written by a request method and read later by its
 * lambda and by onTaskSuccess, so overlapping calls on one instance overwrite each other's values.
 */
package core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.login.AliasAvailableCredentialsInput;
import com.obledor.android.core.model.input.login.CheckUserSecurityQuestionStatusInput;
import com.obledor.android.core.model.input.login.LoginPresenterInput;
import com.obledor.android.core.model.input.login.TwoFactorAuthenticationInput;
import com.obledor.android.core.model.input.login.UserLoginQuestionsInput;
import com.obledor.android.core.model.input.login.ValidateSecurityQuestionInput;
import com.obledor.android.core.model.input.passwordRecovery.recovery.PasswordRecoveryPresenterInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.AccessCodeTypes;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.objects.login.CredentialDescription;
import com.obledor.android.core.model.network.objects.login.DeviceInfo;
import com.obledor.android.core.model.network.objects.login.GroupCredential;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.login.RequestAliasAvailableCredentials;
import com.obledor.android.core.model.network.request.login.RequestLogin;
import com.obledor.android.core.model.network.request.login.RequestTwoFactorAuthentication;
import com.obledor.android.core.model.network.request.login.RequestUserLoginQuestions;
import com.obledor.android.core.model.network.request.login.RequestUserSecurityQuestionStatus;
import com.obledor.android.core.model.network.request.login.RequestValidateSecurityQuestion;
import com.obledor.android.core.model.network.request.passwordRecovery.RequestPasswordRecovery;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.model.network.response.login.ResponseListGroupCredential;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.login.ResponseSecurityConfigurations;
import com.obledor.android.core.model.network.response.login.ResponseUserLoginQuestions;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponsePasswordRecovery;
import com.obledor.android.core.model.output.login.AliasAvailableCredentialsOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.LocationService;
import com.obledor.android.core.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * Model for the login flow and its side requests: alias credentials, security questions,
 * two-factor, security configurations and password recovery. Each constructor wires one or a few
 * listeners; a request whose listener was not supplied reaches a null listener when its callback
 * fires.
 */
public final class LoginModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseLogin>
{
	//region Callbacks
	public AliasAvailableCredentialsCallback aliasCallback;
	/**
	 * Replaced by every getUserLoginQuestions call and read when that call's lambda runs.
	 */
	public UserLoginQuestionsCallback loginQuestionsCallback;
	public TwoFactorAuthenticationCallback twoFactorCallback;
	public SecurityConfigurationsCallback securityConfigCallback;
	//endregion

	//region attributes
	public String username;
	/**
	 * Set from the login or password recovery input; the password strings inside these
	 * caller-owned objects are replaced with encrypted ones.
	 */
	public List<AuthCredential> authCredentials;
	/**
	 * Set by the four-argument constructor, login, loginWithHeaders and requestPasswordRecovery;
	 * those three methods read it when their lambda runs. The other request methods take the tag
	 * from their input instead.
	 */
	public Integer componentTag;
	/**
	 * Filled by every constructor, so updateLocation can call it without a null check.
	 */
	public LocationService locationService;
	public SecurityQuestionStatusListener securityQuestionStatusListener;
	/**
	 * Shared by checkSecurityQuestionStatus and validateSecurityQuestion; whichever of them ran
	 * last decides which callback object a pending lambda picks up.
	 */
	public BaseModel.BaseModelInterface<ResponseGenericConfirmation> confirmationCallback;
	public ValidateSecurityQuestionListener validateQuestionListener;
	public AliasCredentialsListener aliasListener;
	public UserLoginQuestionsListener loginQuestionsListener;
	public TwoFactorListener twoFactorListener;
	public SecurityConfigurationsListener securityConfigListener;
	public LoginListener loginListener;
	public PasswordRecoveryListener passwordRecoveryListener;
	public PasswordRecoveryCallback passwordRecoveryCallback;
	/**
	 * Latitude and longitude are kept as strings from the location service and stay null until
	 * updateLocation reads a fix.
	 */
	public String latitude;
	public String longitude;
	//endregion

	//region Inner Classes
	public interface LoginListener
	{
		/**
		 * Called from onTaskSuccess only after the session and config writes there have finished.
		 */
		void onLoginSuccess(retrofit2.Response<ResponseLogin> response);

		/**
		 * Receives every login failure passed to onTaskFailed, without filtering.
		 */
		void onLoginFailed(String errorMessage, ErrorObj errorObj);
	}

	public interface AliasCredentialsListener
	{
		void onGetAliasAvailableCredentialsSuccess(retrofit2.Response<ResponseListGroupCredential> response);

		void onGetAliasAvailableCredentialsFailed(String errorMessage, ErrorObj errorObj);
	}

	public interface SecurityQuestionStatusListener
	{
		void onCheckUserSecurityQuestionStatusSuccess(retrofit2.Response<ResponseGenericConfirmation> response);

		void onCheckUserSecurityQuestionStatusFailed(String errorMessage, ErrorObj errorObj);
	}

	public interface ValidateSecurityQuestionListener
	{
		void onCheckValidateSecurityQuestionSuccess(retrofit2.Response<ResponseGenericConfirmation> response);

		void onCheckValidateSecurityQuestionFailed(String errorMessage, ErrorObj errorObj);
	}

	public interface UserLoginQuestionsListener
	{
		void onGetUserLoginQuestionsSuccess(retrofit2.Response<ResponseUserLoginQuestions> response);

		void onGetUserLoginQuestionsFailed(String errorMessage, ErrorObj errorObj);
	}

	public interface TwoFactorListener
	{
		void onTwoFactorAuthenticationSuccess(retrofit2.Response<ResponseGeneric> response);

		void onTwoFactorAuthenticationFailed(String errorMessage, ErrorObj errorObj);
	}

	public interface SecurityConfigurationsListener
	{
		void onGetSecurityConfigurationsSuccess(retrofit2.Response<ResponseSecurityConfigurations> response);

		void onGetSecurityConfigurationsFailed(String errorMessage, ErrorObj errorObj);
	}

	public interface PasswordRecoveryListener
	{
		void onRequestPasswordRecoverySuccess(retrofit2.Response<ResponsePasswordRecovery> response);

		void onRequestPasswordRecoveryFailed(String errorMessage, ErrorObj errorObj);
	}
	//endregion

	//region Constructors
	public LoginModel(SecurityQuestionStatusListener listener)
	{
		this.securityQuestionStatusListener = listener;
		// A field is always null while its constructor runs, so this check always passes and every
		// constructor creates the location service.
		if (locationService == null)
		{
			// Uses the application singleton's context, so CoreApplicationClass must be
			// initialised before any LoginModel is constructed.
			locationService = LocationService.getLocationManager(CoreApplicationClass.getInstance().getContext());
		}
	}

	/**
	 * Sets only the validate-question listener; all the other listener fields stay null.
	 */
	public LoginModel(ValidateSecurityQuestionListener listener)
	{
		this.validateQuestionListener = listener;
		if (locationService == null)
		{
			locationService = LocationService.getLocationManager(CoreApplicationClass.getInstance().getContext());
		}
	}

	public LoginModel(AliasCredentialsListener listener)
	{
		this.aliasListener = listener;
		if (locationService == null)
		{
			locationService = LocationService.getLocationManager(CoreApplicationClass.getInstance().getContext());
		}
	}

	public LoginModel(UserLoginQuestionsListener listener)
	{
		this.loginQuestionsListener = listener;
		if (locationService == null)
		{
			locationService = LocationService.getLocationManager(CoreApplicationClass.getInstance().getContext());
		}
	}

	public LoginModel(TwoFactorListener listener)
	{
		this.twoFactorListener = listener;
		if (locationService == null)
		{
			locationService = LocationService.getLocationManager(CoreApplicationClass.getInstance().getContext());
		}
	}

	public LoginModel(SecurityConfigurationsListener listener)
	{
		this.securityConfigListener = listener;
		if (locationService == null)
		{
			locationService = LocationService.getLocationManager(CoreApplicationClass.getInstance().getContext());
		}
	}

	public LoginModel(LoginListener loginListener)
	{
		this.loginListener = loginListener;
		if (locationService == null)
		{
			locationService = LocationService.getLocationManager(CoreApplicationClass.getInstance().getContext());
		}
	}

	public LoginModel(PasswordRecoveryListener passwordRecoveryListener)
	{
		this.passwordRecoveryListener = passwordRecoveryListener;
		// Same effect as the other constructors, which test for null first.
		locationService = LocationService.getLocationManager(CoreApplicationClass.getInstance().getContext());
	}

	/**
	 * Lets one instance fetch alias credentials and then log in, with both results delivered to
	 * listeners.
	 */
	public LoginModel(LoginListener loginListener, AliasCredentialsListener aliasListener)
	{
		this.loginListener = loginListener;
		this.aliasListener = aliasListener;
		if (locationService == null)
		{
			locationService = LocationService.getLocationManager(CoreApplicationClass.getInstance().getContext());
		}
	}

	/**
	 * The stored componentTag is overwritten by login, loginWithHeaders and
	 * requestPasswordRecovery with the tag from their own input.
	 */
	public LoginModel(LoginListener loginListener, AliasCredentialsListener aliasListener, TwoFactorListener twoFactorListener,
			Integer componentTag)
	{
		this.loginListener = loginListener;
		this.aliasListener = aliasListener;
		this.twoFactorListener = twoFactorListener;
		this.componentTag = componentTag;
		if (locationService == null)
		{
			locationService = LocationService.getLocationManager(CoreApplicationClass.getInstance().getContext());
		}
	}

	//endregion

	//region Network Calls
	public void getAliasAvailableCredentials(AliasAvailableCredentialsInput input)
	{
		// A fresh callback per call, so a later request replaces the one held here while an
		// earlier call still holds its own.
		aliasCallback = new AliasAvailableCredentialsCallback(this);
		// Reads the location before the request is built; latitude and longitude keep their last
		// values, or stay null, when no fix is available.
		updateLocation();
		// Built with the alias value, current IP, the coordinates just read, session device info
		// and the alias extended properties.
		final RequestAliasAvailableCredentials request = new RequestAliasAvailableCredentials(input.getAliasValue(),
				null, NetworkUtils.getCurrentIp(), latitude, longitude, null,
				DeviceInfo.createDeviceInfoFromSession(), input.getAliasExtendedProperties());

		// Passing null as the base map keeps only the caller's extra headers.
		HashMap<String, String> headers = BaseModel.mergeMaps(null,input.getCustomExtraHeaders());
		// The call is created only inside the lambda, once NetworkService hands over the API. The
		// request is therefore captured as a final local.
		NetworkService.getInstance().createWithCallback(headers, false,
				api -> {
					Call<ResponseListGroupCredential> call = api
							.fetchAliasAvailableCredentials(request);
					// Reads aliasCallback when the lambda runs, not when this method was called,
					// and uses the tag from the input.
					executeTask(input.getComponentTag(), call,aliasCallback);
				});

	}

	public void checkSecurityQuestionStatus(CheckUserSecurityQuestionStatusInput input)
	{
		// Creates a SecurityQuestionStatusCallback for this model in the shared
		// confirmationCallback field.
		confirmationCallback = new SecurityQuestionStatusCallback(this);
		// Carries only the input's extended properties and user alias; no location or device info
		// is sent.
		final RequestUserSecurityQuestionStatus exampleRequest =
				new RequestUserSecurityQuestionStatus(input.getExtendedProperties(),
						input.getUserAlias());
		HashMap<String, String> headers = BaseModel.mergeMaps(null,input.getCustomExtraHeaders());
		NetworkService.getInstance().createWithCallback(headers, false,
				api -> {
					Call<ResponseGenericConfirmation> call = api
							.fetchUserSecurityQuestionStatus(exampleRequest);
					executeTask(input.getComponentTag(), call,confirmationCallback);
				});

	}

	public void getUserLoginQuestions(HashMap<String, String> headers,UserLoginQuestionsInput input)
	{
		loginQuestionsCallback = new UserLoginQuestionsCallback(this);

		final RequestUserLoginQuestions exampleRequest =
				new RequestUserLoginQuestions(input.getExtendedProperties(),
						input.getUserAlias());

		// Unlike the other requests, the caller's headers serve as the base map here and the
		// input's extra headers are merged into it.
		HashMap<String, String> headersMerged = BaseModel.mergeMaps(headers,input.getCustomExtraHeaders());
		NetworkService.getInstance().createWithCallback(headersMerged, false,
				api -> {
					Call<ResponseUserLoginQuestions> call = api
							.fetchUserLoginQuestions(exampleRequest);
					executeTask(input.getComponentTag(), call,loginQuestionsCallback);
				});

	}

	public void fetchSecurityConfigurations(BaseInput input)
	{
		securityConfigCallback = new SecurityConfigurationsCallback(this);
		// An empty request that carries only the input's extended properties.
		final RequestEmpty exampleRequest = new RequestEmpty(input.getExtendedProperties());
		HashMap<String, String> headers = BaseModel.mergeMaps(null,input.getCustomExtraHeaders());
		NetworkService.getInstance().createWithCallback(headers, false,
				api -> {
					Call<ResponseSecurityConfigurations> call = api
							.fetchSecurityConfigurations(exampleRequest);
					executeTask(input.getComponentTag(), call,securityConfigCallback);
				});
	}

	public void twoFactorAuthentication(TwoFactorAuthenticationInput twoFactorAuthenticationInput)
	{
		// Replaced on each call and read by the lambda when it runs.
		twoFactorCallback = new TwoFactorAuthenticationCallback(this);
		// Passwords are encrypted in place on the caller's credential objects, so passing the same
		// input twice encrypts an already encrypted value.
		if (twoFactorAuthenticationInput.getAuthCredentials() != null && twoFactorAuthenticationInput.getAuthCredentials().size() > 0)
		{
			for (AuthCredential authCredential : twoFactorAuthenticationInput.getAuthCredentials())
			{
				if (authCredential.getPassword() != null)
				{
					// Uses encryptPasswordInteractionID, which takes no username, and trims the
					// result. This differs from login and password recovery, which call
					// encryptPassword with the username.
					authCredential.setPassword(
							FetchSecretTask.encryptPasswordInteractionID(authCredential.getPassword()).trim());
				}
			}
		}
		// Holds the same credential list, which now contains the encrypted passwords.
		final RequestTwoFactorAuthentication exampleRequest =
				new RequestTwoFactorAuthentication(twoFactorAuthenticationInput.getExtendedProperties(),
						twoFactorAuthenticationInput.getAuthCredentials());
		HashMap<String, String> headers = BaseModel.mergeMaps(null,twoFactorAuthenticationInput.getCustomExtraHeaders());
		NetworkService.getInstance().createWithCallback(headers, false,
				api -> {
					Call<ResponseGeneric> call = api
							.authenticateTwoFactor(exampleRequest);
					executeTask(twoFactorAuthenticationInput.getComponentTag(), call,twoFactorCallback);
		});

	}

	public void validateSecurityQuestion(ValidateSecurityQuestionInput input)
	{
		// A SecurityQuestionCheckTaskCallback, as opposed to the SecurityQuestionStatusCallback
		// that checkSecurityQuestionStatus stores in the same field.
		confirmationCallback = new SecurityQuestionCheckTaskCallback(this);
		final RequestValidateSecurityQuestion exampleRequest =
				new RequestValidateSecurityQuestion(input.getExtendedProperties(),
						input.getAnswer(), input.getQuestionKey(), DeviceInfo.createDeviceInfoFromSession());
		HashMap<String, String> headers = BaseModel.mergeMaps(null,input.getCustomExtraHeaders());
		NetworkService.getInstance().createWithCallback(headers, false,
				api -> {
					Call<ResponseGenericConfirmation> call = api
							.validateSecurityQuestion(exampleRequest);
					executeTask(input.getComponentTag(), call,confirmationCallback);
				});
	}

	public void requestPasswordRecovery(PasswordRecoveryPresenterInput passwordRecoveryPresenterInput)
	{
		// Stored in fields because the lambda and the callback read them after this method
		// returns.
		username = passwordRecoveryPresenterInput.getUsername();
		// This is also the tag the lambda reads from the field below.
		componentTag = passwordRecoveryPresenterInput.getComponentTag();
		authCredentials = passwordRecoveryPresenterInput.getAuthCredentials();
		passwordRecoveryCallback = new PasswordRecoveryCallback(this);
		// Must run before the request is built, because the request copies latitude and longitude
		// when it is constructed.
		updateLocation();
		if (authCredentials != null && authCredentials.size() > 0)
		{
			for (AuthCredential authCredential : authCredentials)
			{
				if (authCredential.getPassword() != null)
				{
					// The username goes into the encryption, so it must be set before this loop; a
					// null username reaches encryptPassword as null.
					authCredential.setPassword(FetchSecretTask.encryptPassword(authCredential.getPassword(),username));
				}
			}
		}
		// Sends the username, IP, coordinates and the now-encrypted credential list with device
		// info.
		final RequestPasswordRecovery passwordRecoveryRequest = new RequestPasswordRecovery(DeviceInfo.createDeviceInfoFromSession(), username,
				NetworkUtils.getCurrentIp(),
				latitude, longitude, authCredentials);

		HashMap<String, String> headers = BaseModel.mergeMaps(null,passwordRecoveryPresenterInput.getCustomExtraHeaders());
		NetworkService.getInstance().createWithCallback(headers, false,
				api -> {
					Call<ResponsePasswordRecovery> call = api
							.validateRecoverToken(passwordRecoveryRequest);
					// Passes the componentTag field, so a later call that changes it before this
					// lambda runs affects this request.
					executeTask(componentTag, call, passwordRecoveryCallback);
				});
	}

	@Override
	public void onTaskFailed(String errorMessage, ErrorObj errorObj)
	{
		// Every login failure goes to loginListener, so login must only be used with a constructor
		// that sets it.
		loginListener.onLoginFailed(errorMessage, errorObj);
	}

	@Override
	public void onTaskSuccess(Call<ResponseLogin> call, retrofit2.Response<ResponseLogin> response)
	{
		// Declared here but assigned only in the "Ok" branch, where they are stored to ConfigData.
		boolean hasSmsCode;
		boolean hasMatrizCode;

		// Only a login that stored a username (login or loginWithHeaders) updates the stored user.
		// A different user from the last successful one wipes that user's cached login, biometric
		// and dashboard data first.
		if (username != null)
		{
			// Compares against the omnichannel code saved at the end of the last successful login.
			// Example: stored "U1" with username "U2" clears data, while a null stored code skips
			// clearing.
			if (ConfigData.getOmnichannelCode() != null && !username.equals(ConfigData.getOmnichannelCode()))
			{
				clearSessionData();
			}
			// Runs before the body is checked, so the user is stored even if the body is null.
			SessionInformation.getSingleton().setUsername(username);
			ConfigData.setConfigUsername(username);
		}
		if (response.body() != null)
		{
			// Session data is written only when the status string is exactly "Ok" with a result;
			// otherwise the code still falls through and reports success below.
			if (response.body().getResult() != null && response.body().getStatus()
					.equals("Ok"))
			{
				// A null or empty token leaves the previously stored account token in place.
				if (!TextUtils.isEmpty(response.body().getResult().getToken()))
				{
					ConfigData.setAccountToken(response.body().getResult().getToken());
				}
				// Customer id, name and the full result are stored on the session singleton before
				// profiles and menus are read.
				SessionInformation.getSingleton().setCustomerId(response.body().getResult().getCustomerId());
				SessionInformation.getSingleton().setCustomerName(response.body().getResult().getName());
				SessionInformation.getSingleton().setLoginResult(response.body().getResult());
				//customerImage
				Bitmap customerImage = null;
				Context ctx = CoreApplicationClass.getInstance().getContext();
				// The default shared preferences of the application context, where the last
				// selected profile is kept.
				SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(ctx);

				// The last selected profile is kept encrypted in preferences; with nothing stored
				// the empty string is decrypted and parsed, and a null result skips the profile
				// check.
				UserProfile lastProfile = new com.google.gson.Gson().fromJson(
						FetchSecretTask.decryptBody(myPrefs.getString("PREF_LAST_PROFILE", "")), UserProfile.class);

				// When either the saved profile or the returned profile list is missing, the saved
				// profile is neither matched nor cleared, and no image is decoded.
				if (lastProfile != null && response.body().getResult().getUserProfiles() != null)
				{
					boolean validProfile = false;
					// Only the image of the profile matching the saved one is decoded; it goes
					// into the stored user entry below.
					for (UserProfile profile : response.body().getResult().getUserProfiles())
					{
						if (profile.getCustomerDataId().equals(lastProfile.getCustomerDataId()))
						{
							validProfile = true;
							if (profile.getImage() != null)
							{
								// The image is Base64 text. BitmapFactory.decodeByteArray returns
								// null for undecodable bytes, so customerImage may still be null
								// afterwards.
								byte[] decodedString = Base64.decode(profile.getImage(), Base64.DEFAULT);
								if (decodedString != null)
								{
									customerImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
								}
							}
							// Stops at the first profile whose customer data id matches.
							break;
						}
					}
					//the saved last profile doesn't match any of the profiles in the login Result
					if (!validProfile)
					{
						// A saved profile that the server no longer returns is cleared so it is
						// not selected again.
						SelectProfileModel.saveLastProfile(null);
					}
				}

				// userProfilesResult, userTypeResult and menuResult all refer to the same result
				// object.
				ResponseLogin.ResponseLoginResult userProfilesResult = response.body().getResult();
				if (userProfilesResult.getUserProfiles() != null)
				{
					// Stored as a new ArrayList, so the session holds its own list rather than the
					// response's.
					SessionInformation.getSingleton().setUserProfiles(new ArrayList<>(userProfilesResult.getUserProfiles()));
					// An empty profile list leaves the single-profile flag unchanged.
					if (userProfilesResult.getUserProfiles().size() > 1)
					{
						SessionInformation.getSingleton().setSingleProfile(false);
					} else if (userProfilesResult.getUserProfiles().size() == 1)
					{
						SessionInformation.getSingleton().setSingleProfile(true);
					}
				}

				ResponseLogin.ResponseLoginResult userTypeResult = response.body().getResult();
				// The alias type is copied only when both the user type and its alias type are
				// present; otherwise the earlier session value stays.
				if (userTypeResult.getUserType() != null)
				{
					if (userTypeResult.getUserType().getAliasType() != null)
					{
						SessionInformation.getSingleton().setAliasType(userTypeResult.getUserType().getAliasType());
					}
				}

				ResponseLogin.ResponseLoginResult menuResult = response.body().getResult();
				// A null or empty menu list leaves the previous session menus and flat list
				// untouched.
				if (menuResult.getMenus() != null && menuResult.getMenus().size() != 0)
				{
					SessionInformation.getSingleton().setMenus(new ArrayList<>(menuResult.getMenus()));
					// Clearing the flat list makes it be rebuilt from the new menus.
					SessionInformation.getSingleton().setMenusFlatList(null);
				}

				// Read back from the session. When username was null at the top, this is whatever
				// user the session already held.
				String sessionUser = SessionInformation.getSingleton().getUsername();
				String sessionCustomerName = SessionInformation.getSingleton().getCustomerName();

				// No stored custom login means this device has not logged in a user before.
				if (CustomLogin.getValue() == null)
				{
					// Checked before addNewUser below stores this user, so this order sets the
					// flag from the state before this login.
					SessionInformation.getSingleton().setFirstLogin(true);
				} else
				{
					SessionInformation.getSingleton().setFirstLogin(false);
				}

				int accessCodeTypeId = 0;
				// PIN wins over password when the alias offers both; with neither the stored type
				// stays 0.
				if (hasAccessCodeType(CredentialType.PIN.getTypeId()))
				{
					// Example: if the stored alias credentials list both a PIN and a password type
					// id, the PIN id is the one saved.
					accessCodeTypeId = CredentialType.PIN.getTypeId();
				} else if (hasAccessCodeType(CredentialType.PASSWORD.getTypeId()))
				{
					accessCodeTypeId = CredentialType.PASSWORD.getTypeId();
				}

				// The image may be null, and the access code type may be 0.
				CustomLogin.addNewUser(sessionUser, sessionCustomerName, customerImage, accessCodeTypeId);

				ResponseLogin resp = response.body();
				hasSmsCode = false;
				hasMatrizCode = false;
				// The server's access code type ids 21 and 29 set the SMS and matrix flags; both
				// are reset to false first so a previous login's values do not carry over.
				for (int i = 0; i < resp.getResult().getAccessCodeTypes().size(); i++)
				{
					AccessCodeTypes accessCodeType = resp.getResult().getAccessCodeTypes().get(i);
					if (accessCodeType.getAccessCodeTypeId() == 21)
					{
						hasSmsCode = true;
					}
					if (accessCodeType.getAccessCodeTypeId() == 29)
					{
						hasMatrizCode = true;
					}
				}

				// Stored as the strings "true" or "false", produced by String.valueOf.
				ConfigData.setAccessCodeTypeMatriz(String.valueOf(hasMatrizCode));
				ConfigData.setAccessCodeTypeSms(String.valueOf(hasSmsCode));
				// Saved only after a successful login, so the next login compares against this
				// user.
				ConfigData.setOmnichannelCode(username);

				// Built with a no-op listener and not kept; only the constructor call and the
				// static update that follows are relied on.
				new ConfigurationModel(() -> {});
				ConfigurationModel.updateFingerprintCredentialState();
			}
		}
		// Runs even when the body is null or the status is not "Ok", so the session is marked
		// logged in for any response that reaches here.
		SessionInformation.getSingleton().setOtherUserLogin(false);
		// Clears the other-user flag and marks the user as logged in before loginListener is told
		// of success.
		SessionInformation.getSingleton().setIsUserLogged(true);
		loginListener.onLoginSuccess(response);
	}

	public void login(LoginPresenterInput twLoginPresenterInput)
	{
		// Username, tag and credentials go into fields because onTaskSuccess and the lambda read
		// them after this method returns.
		username = twLoginPresenterInput.getUsername();
		componentTag = twLoginPresenterInput.getComponentTag();
		authCredentials = twLoginPresenterInput.getAuthCredentials();
		// Reads the location before the request is built, so the coordinates are those of this
		// call, or the earlier values when there is no fix.
		updateLocation();
		if (authCredentials != null && authCredentials.size() > 0)
		{
			for (AuthCredential authCredential : authCredentials)
			{
				if (authCredential.getPassword() != null)
				{
					// Each non-null password is encrypted with the username. This happens before
					// the request is built, because the request holds the same credential objects.
					authCredential.setPassword(FetchSecretTask.encryptPassword(authCredential.getPassword(),username));
				}
			}
		}
		final RequestLogin exampleRequest = new RequestLogin(twLoginPresenterInput.getExtendedProperties(), DeviceInfo.createDeviceInfoFromSession(),
				username, NetworkUtils.getCurrentIp(),
				latitude, longitude, authCredentials);

		HashMap<String, String> headers = BaseModel.mergeMaps(null,twLoginPresenterInput.getCustomExtraHeaders());

		NetworkService.getInstance().createWithCallback(headers, false,
				api -> {
					Call<ResponseLogin> call = api
							.login(exampleRequest);
					// Passes this model as the callback, so the result arrives at this class's
					// onTaskSuccess or onTaskFailed.
					executeTask(componentTag, call, this);
				});
	}

	public void loginWithHeaders(HashMap<String, String> customHeader,LoginPresenterInput twLoginPresenterInput)
	{
		// Stores username and componentTag but not authCredentials, so the field keeps its value
		// from any earlier call.
		username = twLoginPresenterInput.getUsername();
		componentTag = twLoginPresenterInput.getComponentTag();
		updateLocation();
		// Sends no username in the body, and leaves passwords unencrypted, unlike login.
		final RequestLogin exampleRequest = new RequestLogin(twLoginPresenterInput.getExtendedProperties() ,DeviceInfo.createDeviceInfoFromSession(), null,
				NetworkUtils.getCurrentIp(),
				latitude, longitude, twLoginPresenterInput.getAuthCredentials());

		// Drops cookies from any earlier session before the new login is sent.
		NetworkService.cleanCookies();

		// The caller's custom header map is the base, and the input's extra headers are merged
		// into it.
		HashMap<String, String> headers = BaseModel.mergeMaps(customHeader,twLoginPresenterInput.getCustomExtraHeaders());

		NetworkService.getInstance().createWithCallback(headers, false,
				api -> {
					Call<ResponseLogin> call = api
							.loginWithToken(exampleRequest);
					// Results come back to this model's onTaskSuccess, which records username
					// because it was set above.
					executeTask(componentTag, call,this);
				});
	}

	//endregion

	//region Utils Methods
	public static boolean hasAccessCodeType(int accessCode)
	{
		// Searches the alias credentials output stored on the session, which comes from an earlier
		// alias lookup. With none stored, the method returns false.
		AliasAvailableCredentialsOutput available = SessionInformation.getSingleton()
				.getAliasAvailableCredentialsOutput();
		if (available != null)
		{
			for (GroupCredential cred : available.getGroupCredentials())
			{
				for (CredentialDescription credentialDescription : cred.getListCredentials())
				{
					// Compares the Integer id with the boxed argument, so it matches by value. The
					// method returns on the first match across all groups.
					if (credentialDescription.getAccessCodeTypeId().equals(accessCode))
					{
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Removes data tied to the previous user: stored login, fingerprint setup, widget lists and
	 * flags. Resets the default credential type to password.
	 */
	public static void clearSessionData()
	{
		CustomLogin.deleteUser();
		// Only the fingerprint type is reset, because the list holds that single entry.
		BiometricModel biometricModel = new BiometricModel();
		List<CredentialType> types = Collections.singletonList(CredentialType.FINGERPRINT);
		for (CredentialType credentialType : types)
		{
			biometricModel.resetBiometric(credentialType);
		}
		SessionInformation.getSingleton().setDefaultLoginCredentialType(CredentialType.PASSWORD);

		//Reset dashboard widgets
		DataCacheData.storeObjectAsync("dataCacheFavouritesIdWidgetsList", new ArrayList<Integer>());
		DataCacheData.storeObjectAsync("dataCacheProductsIdWidgetsList", new ArrayList<Integer>());

		//Reset dashboard widgets configs
		ConfigData.setProductsWidgetsEnabled(false);
		ConfigData.setFavouritesWidgetsEnabled(false);

		//Reset other flags
		ConfigData.setWatchEnabled(false);
		ConfigData.setDeviceAuthenticationAccessCodeRegistered(false);

		// Runs last, after the widget lists and config flags are reset.
		DataCacheData.clearAccountDashboardVisibility();
	}


	public void updateLocation()
	{
		// The location service is stopped after every read, with or without a fix.
		if (locationService.getLocation() != null)
		{
			// Longitude and latitude are updated together only when a location object is
			// available.
			longitude = locationService.getLongitude();
			latitude = locationService.getLatitude();
		}
		// Runs after every read, so each request restarts location only as far as the location
		// service does on its own.
		locationService.stopLocationListener();
	}
	//endregion


}
