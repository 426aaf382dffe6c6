/*
 * Moxy view state for PDFCustomDocumentsView. Each view method wraps its arguments in a command,
 * then hands that command to the queue before and after delivering it to every attached view. If
 * no view is attached, the method returns early, leaving the command queued for a view that
 * attaches later. All four commands use OneExecutionStateStrategy, so each call reaches a view
 * once and is then dropped rather than replayed again.
 */
package ca.com.melvono.celero.components.bottomMenu.pdfCustom;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PDFCustomDocumentsView$$State extends MvpViewState<PDFCustomDocumentsView> implements PDFCustomDocumentsView {
  @Override
  public void hideLoading() {
    PDFCustomDocumentsView$$State.HideLoadingCommand hideLoadingCommand = new PDFCustomDocumentsView$$State.HideLoadingCommand();
    // beforeApply lets the strategy record the command before any view sees it. Under
    // OneExecutionStateStrategy this adds it to the queue.
    viewCommands.beforeApply(hideLoadingCommand);

    // With no view attached the method stops here, leaving the command queued so the next view to
    // attach receives it.
    if (hasNotView()) {
      return;
    }

    // views holds each currently attached view, and every one of them receives the same call.
    for(PDFCustomDocumentsView view : views) {
      view.hideLoading();
    }

    // afterApply runs only after delivery. Under OneExecutionStateStrategy it removes the command,
    // so a view that reattaches does not see it again.
    viewCommands.afterApply(hideLoadingCommand);
  }

  @Override
  public void onGenerateDocumentDetailsPdfFailed(String message, ErrorObj errorObj) {
    // The message and error are captured in the command, so a view that attaches later gets the
    // same values.
    PDFCustomDocumentsView$$State.OnGenerateDocumentDetailsPdfFailedCommand onGenerateDocumentDetailsPdfFailedCommand = new PDFCustomDocumentsView$$State.OnGenerateDocumentDetailsPdfFailedCommand(message, errorObj);
    viewCommands.beforeApply(onGenerateDocumentDetailsPdfFailedCommand);

    if (hasNotView()) {
      return;
    }

    for(PDFCustomDocumentsView view : views) {
      view.onGenerateDocumentDetailsPdfFailed(message, errorObj);
    }

    viewCommands.afterApply(onGenerateDocumentDetailsPdfFailedCommand);
  }

  @Override
  public void onGenerateDocumentDetailsPdfSuccess(ResponseBase64 response) {
    // The response instance itself is held, not copied, so a delayed delivery passes the same
    // object.
    PDFCustomDocumentsView$$State.OnGenerateDocumentDetailsPdfSuccessCommand onGenerateDocumentDetailsPdfSuccessCommand = new PDFCustomDocumentsView$$State.OnGenerateDocumentDetailsPdfSuccessCommand(response);
    viewCommands.beforeApply(onGenerateDocumentDetailsPdfSuccessCommand);

    if (hasNotView()) {
      return;
    }

    for(PDFCustomDocumentsView view : views) {
      view.onGenerateDocumentDetailsPdfSuccess(response);
    }

    viewCommands.afterApply(onGenerateDocumentDetailsPdfSuccessCommand);
  }

  @Override
  public void showLoading() {
    PDFCustomDocumentsView$$State.ShowLoadingCommand showLoadingCommand = new PDFCustomDocumentsView$$State.ShowLoadingCommand();
    // Queued before delivery, as with the other methods. A showLoading issued while detached is
    // therefore still shown once a view attaches.
    viewCommands.beforeApply(showLoadingCommand);

    if (hasNotView()) {
      return;
    }

    for(PDFCustomDocumentsView view : views) {
      view.showLoading();
    }

    viewCommands.afterApply(showLoadingCommand);
  }

  /**
   * The string is the command tag. apply repeats the call on a single view when Moxy delivers
   * queued commands.
   */
  public class HideLoadingCommand extends ViewCommand<PDFCustomDocumentsView> {
    HideLoadingCommand() {
      super("hideLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(PDFCustomDocumentsView mvpView) {
      mvpView.hideLoading();
    }
  }

  public class OnGenerateDocumentDetailsPdfFailedCommand extends ViewCommand<PDFCustomDocumentsView> {
    /**
     * Public final fields keep the captured arguments for a later apply.
     */
    public final String message;
    public final ErrorObj errorObj;

    OnGenerateDocumentDetailsPdfFailedCommand(String message, ErrorObj errorObj) {
      super("onGenerateDocumentDetailsPdfFailed", OneExecutionStateStrategy.class);
      this.message = message;
      this.errorObj = errorObj;
    }

    @Override
    public void apply(PDFCustomDocumentsView mvpView) {
      mvpView.onGenerateDocumentDetailsPdfFailed(message, errorObj);
    }
  }

  public class OnGenerateDocumentDetailsPdfSuccessCommand extends ViewCommand<PDFCustomDocumentsView> {
    public final ResponseBase64  response;

    OnGenerateDocumentDetailsPdfSuccessCommand(ResponseBase64  response) {
      super("onGenerateDocumentDetailsPdfSuccess", OneExecutionStateStrategy.class);
      this.response = response;
    }

    @Override
    public void apply(PDFCustomDocumentsView mvpView) {
      mvpView.onGenerateDocumentDetailsPdfSuccess(response);
    }
  }

  public class ShowLoadingCommand extends ViewCommand<PDFCustomDocumentsView> {
    ShowLoadingCommand() {
      super("showLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(PDFCustomDocumentsView mvpView) {
      mvpView.showLoading();
    }
  }
}
