/*
 * Handles contact-info requests for ContactInfoManager. Each entry method may show the loading
 * indicator, prepares the request and starts a new ContactInfoModel call with itself as the
 * listener. The model's callbacks are passed to the view state first, and the loading indicator is
 * dealt with after that. The indicator is shown and hidden only when BaseModel reports no pending
 * task for the componentTag, so requests that share a tag share one indicator.
 */
package ca.com.melvono.celero.pvt.updateContactInfo;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;
import ca.com.melvono.celero.pvt.updateContactInfo.contactInfoDto.ContactInfoDto;
import ca.com.melvono.celero.pvt.updateContactInfo.contactInfoDto.LegalAddress;
import ca.com.melvono.celero.pvt.updateContactInfo.contactInfoDto.MailingAddress;
import ca.com.melvono.celero.utils.MobileCredentialsUtils;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.security.FetchSecretTask;

import moxy.InjectViewState;

@InjectViewState
public class ContactInfoPresenter extends BasePresenter<ContactInfoView> implements ContactInfoModel.UpdateContactInfoListener, ContactInfoModel.GetContactInfoListener {


    void updateContactInfoWithCredentials(int componentTag, String username, String password, ContactInfoDto contactInfoDto, boolean isSmallBusiness) {
        constructDto(contactInfoDto);

        // The password is encrypted and trimmed, then sent with the username as extra headers;
        // deleteCookie is passed as false.
        String encryptedPass = FetchSecretTask.encryptPasswordInteractionID(password).trim();

        // Shows the indicator only if no task under this tag is already pending, so overlapping
        // requests do not show it a second time.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        new ContactInfoModel().updateContactInfo(componentTag, false, MobileCredentialsUtils.getExtraHeaders(username, encryptedPass), contactInfoDto, this, isSmallBusiness);
    }


    void updateContactInfoWithOutCredentials(int componentTag, ContactInfoDto contactInfoDto, boolean isSmallBusiness) {
        // In this path the indicator check runs before the DTO is rebuilt, and no extra headers
        // are sent.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        constructDto(contactInfoDto);
        new ContactInfoModel().updateContactInfo(componentTag, false, null, contactInfoDto, this, isSmallBusiness);
    }

    // Replaces both addresses in the DTO with fresh copies before it is sent.
    private void constructDto(ContactInfoDto contactInfoDto) {

        // Both addresses must be non-null, since their getters are called without checks. Only the
        // fields copied here carry over to the new object.
        LegalAddress legalAddress = new LegalAddress();
        legalAddress.setAddressLine1(contactInfoDto.getLegalAddress().getAddressLine1());
        legalAddress.setAddressLine2(contactInfoDto.getLegalAddress().getAddressLine2());
        legalAddress.setCity(contactInfoDto.getLegalAddress().getCity());
        legalAddress.setStateProvince(contactInfoDto.getLegalAddress().getStateProvince());
        legalAddress.setPostalCode(contactInfoDto.getLegalAddress().getPostalCode());
        legalAddress.setCountryCode(contactInfoDto.getLegalAddress().getCountryCode());
        legalAddress.setOtherCountry(contactInfoDto.getLegalAddress().getOtherCountry());
        contactInfoDto.setLegalAddress(legalAddress);


        // Same as the legal address, except the mailing copy also carries stateProvinceOther.
        MailingAddress mailingAddress = new MailingAddress();
        mailingAddress.setAddressLine1(contactInfoDto.getMailingAddress().getAddressLine1());
        mailingAddress.setAddressLine2(contactInfoDto.getMailingAddress().getAddressLine2());
        mailingAddress.setCity(contactInfoDto.getMailingAddress().getCity());
        mailingAddress.setStateProvince(contactInfoDto.getMailingAddress().getStateProvince());
        mailingAddress.setStateProvinceOther(contactInfoDto.getMailingAddress().getStateProvinceOther());
        mailingAddress.setPostalCode(contactInfoDto.getMailingAddress().getPostalCode());
        mailingAddress.setCountryCode(contactInfoDto.getMailingAddress().getCountryCode());
        mailingAddress.setOtherCountry(contactInfoDto.getMailingAddress().getOtherCountry());
        contactInfoDto.setMailingAddress(mailingAddress);

        contactInfoDto.setIsSameAddress(contactInfoDto.getIsSameAddress());

        contactInfoDto.setEmail(contactInfoDto.getEmail());


        contactInfoDto.setMobilePhone(contactInfoDto.getMobilePhone());
        contactInfoDto.setHomePhone(contactInfoDto.getHomePhone());
        contactInfoDto.setWorkPhone(contactInfoDto.getWorkPhone());
    }

    void getContactInfo(int componentTag) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // The model reports back to this presenter through the GetContactInfoListener methods.
        new ContactInfoModel().getContactInfo(componentTag, this);
    }

    @Override
    public void onGetContactInfoSuccess(int componentTag, ResponseObjectResult<ContactInfoDto> contactInfoDto) {
        // Takes the DTO out of the response wrapper and hands it to the view before the indicator
        // check. The view therefore gets the data even while other tasks keep the indicator up.
        getViewState().onGetContactSuccess(contactInfoDto.getResult());
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
    }

    @Override
    public void onUpdateContactInfoSuccess(int componentTag, ResponseObjectResultCredentials updateContactInfoResponse) {
        getViewState().onUpdateContactSuccess(updateContactInfoResponse);
        // Hides the indicator only once no task under this tag is still pending.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
    }

    @Override
    public void onGetContactInfoFailed(int componentTag, String message, ErrorObj ruleExceptionCode) {
        // Passes the message and error to the view unchanged, then applies the same indicator
        // check.
        getViewState().onGetContactFailed(message, ruleExceptionCode);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
    }

    @Override
    public void onUpdateContactInfoFailed(int componentTag, String message, ErrorObj errorObj) {
        // The update failure goes to the view, which hands it to the stored execute callback.
        getViewState().onUpdateContactFailed(message, errorObj);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
    }


}
