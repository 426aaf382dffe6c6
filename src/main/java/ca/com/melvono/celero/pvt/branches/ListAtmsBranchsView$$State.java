/*
 * Stands between the presenter and any attached ListAtmsBranchsView, so that view calls are not
 * lost while no view is attached. Each interface method wraps its arguments in a command object
 * and gives it to viewCommands before delivery. It then forwards the call to every attached view
 * and notifies viewCommands after delivery. All six commands use Moxy's OneExecutionStateStrategy,
 * so each command is delivered once: either to the views attached now or, if there are none, to
 * the next view that attaches.
 */
package ca.com.melvono.celero.pvt.branches;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The views collection and the viewCommands queue come from MvpViewState, and this class adds one
 * command type per view method.
 */
public class ListAtmsBranchsView$$State extends MvpViewState<ListAtmsBranchsView> implements ListAtmsBranchsView {
    public void hideLoading() {
        ListAtmsBranchsView$$State.HideLoadingCommand command = new ListAtmsBranchsView$$State.HideLoadingCommand();
        // The command is recorded before the check for a view, so the early return below leaves it
        // queued instead of dropping it.
        this.viewCommands.beforeApply(command);
        // With no view attached, afterApply is skipped and the command waits in the queue for the
        // next view that attaches.
        if (this.hasNotView()) {
            return;
        }

        // Every attached view receives the call, in the iteration order of the views collection.
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            ListAtmsBranchsView view = (ListAtmsBranchsView) iterator.next();
            view.hideLoading();
        }

        // Under OneExecutionStateStrategy this removes the delivered command, so a view that
        // attaches later does not see it again.
        this.viewCommands.afterApply(command);
    }

    public void onListAtmsFailed(String errorMessage, ErrorObj errorObj) {
        // errorMessage and errorObj are captured in the command so that a view attaching later
        // gets the same values. errorObj may be null when the model received an empty body.
        ListAtmsBranchsView$$State.OnListAtmsFailedCommand command = new ListAtmsBranchsView$$State.OnListAtmsFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            ListAtmsBranchsView view = (ListAtmsBranchsView) iterator.next();
            view.onListAtmsFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    public void onListAtmsSuccess(ResponseListAtms response) {
        // The command holds the response reference until it is delivered.
        ListAtmsBranchsView$$State.OnListAtmsSuccessCommand command = new ListAtmsBranchsView$$State.OnListAtmsSuccessCommand(response);
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            ListAtmsBranchsView view = (ListAtmsBranchsView) iterator.next();
            view.onListAtmsSuccess(response);
        }

        this.viewCommands.afterApply(command);
    }

    public void onListBranchsFailed(String errorMessage, ErrorObj errorObj) {
        ListAtmsBranchsView$$State.OnListBranchsFailedCommand command = new ListAtmsBranchsView$$State.OnListBranchsFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            ListAtmsBranchsView view = (ListAtmsBranchsView) iterator.next();
            view.onListBranchsFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    public void onListBranchsSuccess(ResponseListBranchs response) {
        ListAtmsBranchsView$$State.OnListBranchsSuccessCommand command = new ListAtmsBranchsView$$State.OnListBranchsSuccessCommand(response);
        // This follows the same record, deliver and release steps as the other methods, so a
        // branch list that arrives while no view is attached is shown once when a view attaches.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            ListAtmsBranchsView view = (ListAtmsBranchsView) iterator.next();
            view.onListBranchsSuccess(response);
        }

        this.viewCommands.afterApply(command);
    }

    public void showLoading() {
        // If showLoading and then hideLoading both arrive while no view is attached, both stay
        // queued and are replayed in that order, so the loader ends up hidden.
        ListAtmsBranchsView$$State.ShowLoadingCommand command = new ListAtmsBranchsView$$State.ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            ListAtmsBranchsView view = (ListAtmsBranchsView) iterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Carries one ATM response, and apply replays it into a view. The string passed to super is
     * the tag for this command in the queue.
     */
    public class OnListAtmsSuccessCommand extends ViewCommand<ListAtmsBranchsView> {

        public final ResponseListAtms response;

        OnListAtmsSuccessCommand(ResponseListAtms response) {
            super("onListAtmsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        public void apply(ListAtmsBranchsView mvpView) {
            mvpView.onListAtmsSuccess(this.response);
        }
    }

    public class OnListAtmsFailedCommand extends ViewCommand<ListAtmsBranchsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnListAtmsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onListAtmsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        public void apply(ListAtmsBranchsView mvpView) {
            mvpView.onListAtmsFailed(this.errorMessage, this.errorObj);
        }
    }

    public class OnListBranchsSuccessCommand extends ViewCommand<ListAtmsBranchsView> {

        public final ResponseListBranchs response;

        OnListBranchsSuccessCommand(ResponseListBranchs response) {
            super("onListBranchsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        public void apply(ListAtmsBranchsView mvpView) {
            mvpView.onListBranchsSuccess(this.response);
        }
    }

    public class OnListBranchsFailedCommand extends ViewCommand<ListAtmsBranchsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnListBranchsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onListBranchsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        public void apply(ListAtmsBranchsView mvpView) {
            mvpView.onListBranchsFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * Commands without parameters need no fields, and apply only calls the matching view method.
     */
    public class ShowLoadingCommand extends ViewCommand<ListAtmsBranchsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        public void apply(ListAtmsBranchsView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<ListAtmsBranchsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        public void apply(ListAtmsBranchsView mvpView) {
            mvpView.hideLoading();
        }
    }
}
