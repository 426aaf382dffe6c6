/*
 * Moxy view-state proxy for AlertContactInfoView, built by
 * AlertContactInfoPresenter$$ViewStateProvider and used by the presenter as its view state. Each
 * call becomes a command that is queued before any view is checked, forwarded to all attached
 * views, then released. Every command uses OneExecutionStateStrategy, so calls made while detached
 * wait and are delivered once on reattach, and delivered calls are not replayed.
 */
package ca.com.melvono.celero.pvt.alerts;

import ca.com.melvono.celero.pvt.updateContactInfo.contactInfoDto.ContactInfoDto;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AlertContactInfoView$$State extends MvpViewState<AlertContactInfoView> implements AlertContactInfoView {
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // Queuing happens first so the loader call survives a detached screen; with no views the
        // method returns before afterApply, and the command stays pending.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (AlertContactInfoView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (AlertContactInfoView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetContactSuccess(ContactInfoDto contactInfoDto) {
        // The DTO passed in is kept in the command, so a replay shows the same object the
        // presenter delivered.
        OnGetContactSuccessCommand onGetContactSuccessCommand = new OnGetContactSuccessCommand(contactInfoDto);
        viewCommands.beforeApply(onGetContactSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (AlertContactInfoView view : views) {
            view.onGetContactSuccess(contactInfoDto);
        }

        viewCommands.afterApply(onGetContactSuccessCommand);
    }

    @Override
    public void onGetContactFailed(String errorMessage, ErrorObj error) {
        // The parameter named error is stored in the command field errorObj; both names refer to
        // the same object.
        OnGetContactFailedCommand onGetContactFailedCommand = new OnGetContactFailedCommand(errorMessage, error);
        viewCommands.beforeApply(onGetContactFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (AlertContactInfoView view : views) {
            view.onGetContactFailed(errorMessage, error);
        }

        viewCommands.afterApply(onGetContactFailedCommand);
    }

    /**
     * Replays showLoading on a view; it holds no data, so a queued copy is just the call itself.
     */
    public class ShowLoadingCommand extends ViewCommand<AlertContactInfoView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AlertContactInfoView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<AlertContactInfoView> {
        HideLoadingCommand() {
            // Same tag-and-strategy pairing as the other commands, so hide calls queued while
            // detached are also replayed once.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AlertContactInfoView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Queued success call carrying the contact info for replay.
     */
    public class OnGetContactSuccessCommand extends ViewCommand<AlertContactInfoView> {
        public final ContactInfoDto contactInfoDto;

        OnGetContactSuccessCommand(ContactInfoDto contactInfoDto) {
            super("onGetContactSuccess", OneExecutionStateStrategy.class);
            this.contactInfoDto = contactInfoDto;
        }

        @Override
        public void apply(AlertContactInfoView mvpView) {
            mvpView.onGetContactSuccess(contactInfoDto);
        }
    }

    /**
     * Queued failure call; apply passes the stored message and error through unchanged.
     */
    public class OnGetContactFailedCommand extends ViewCommand<AlertContactInfoView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetContactFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetContactFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(AlertContactInfoView mvpView) {
            mvpView.onGetContactFailed(errorMessage, errorObj);
        }
    }
}
