/*
 * Sits between the presenter and its views. Each view method wraps its arguments in a command,
 * registers it with viewCommands, forwards the call to every attached view and then marks the
 * command applied. All four commands use OneExecutionStateStrategy. A command issued while no view
 * is attached is kept and delivered once to the next view that attaches, then dropped. The nested
 * command classes store the arguments so that apply can replay the same call later.
 */
package ca.com.melvono.celero.pvt.accounts.open.groupingType;

import ca.com.melvono.celero.objects.accounts.open.groupingType.MinorType;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.ArrayList;
import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OpenAccountGroupingTypeView$$State extends MvpViewState<OpenAccountGroupingTypeView> implements OpenAccountGroupingTypeView {

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // beforeApply records the command under its strategy before any view sees it, so the
        // command is still held if no view is attached.
        this.viewCommands.beforeApply(command);
        // When no view is attached, the loop and afterApply are both skipped, which leaves the
        // command pending for the next attach.
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OpenAccountGroupingTypeView view = (OpenAccountGroupingTypeView)iterator.next();
                view.hideLoading();
            }

            // afterApply lets the strategy drop the command now that every attached view has
            // received it.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void onOpenAccountGroupingTypeFailed(String message, ErrorObj errorObj) {
        // The message and error object are stored unchanged, so a view that attaches late sees the
        // same failure.
        OnOpenAccountGroupingTypeFailedCommand command = new OnOpenAccountGroupingTypeFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OpenAccountGroupingTypeView view = (OpenAccountGroupingTypeView)iterator.next();
                view.onOpenAccountGroupingTypeFailed(message, errorObj);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void onOpenAccountGroupingTypeSuccess(ArrayList<MinorType> minorTypes) {
        // The command keeps this list reference itself, so a replay delivers the same ArrayList
        // instance.
        OnOpenAccountGroupingTypeSuccessCommand command = new OnOpenAccountGroupingTypeSuccessCommand(minorTypes);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OpenAccountGroupingTypeView view = (OpenAccountGroupingTypeView)iterator.next();
                view.onOpenAccountGroupingTypeSuccess(minorTypes);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showLoading() {
        OpenAccountGroupingTypeView$$State.ShowLoadingCommand command = new OpenAccountGroupingTypeView$$State.ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OpenAccountGroupingTypeView view = (OpenAccountGroupingTypeView)iterator.next();
                view.showLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }


    /**
     * Replays onOpenAccountGroupingTypeSuccess with the stored list; the first super argument is
     * the tag naming the view method.
     */
    public class OnOpenAccountGroupingTypeSuccessCommand extends ViewCommand<OpenAccountGroupingTypeView> {
        public final ArrayList<MinorType> minorTypes;

        OnOpenAccountGroupingTypeSuccessCommand(ArrayList<MinorType> minorTypes) {
            super("onOpenAccountGroupingTypeSuccess", OneExecutionStateStrategy.class);
            this.minorTypes = minorTypes;
        }

        public void apply(OpenAccountGroupingTypeView mvpView) {
            mvpView.onOpenAccountGroupingTypeSuccess(this.minorTypes);
        }
    }

    /**
     * Holds the failure arguments for a delayed delivery; errorMessage keeps the message
     * parameter.
     */
    public class OnOpenAccountGroupingTypeFailedCommand extends ViewCommand<OpenAccountGroupingTypeView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnOpenAccountGroupingTypeFailedCommand(String message, ErrorObj errorObj) {
            super("onOpenAccountGroupingTypeFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = errorObj;
        }

        public void apply(OpenAccountGroupingTypeView mvpView) {
            mvpView.onOpenAccountGroupingTypeFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * Carries no arguments; apply only shows loading on the given view.
     */
    public class ShowLoadingCommand extends ViewCommand<OpenAccountGroupingTypeView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        public void apply(OpenAccountGroupingTypeView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<OpenAccountGroupingTypeView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        public void apply(OpenAccountGroupingTypeView mvpView) {
            mvpView.hideLoading();
        }
    }
}
