/*
 * Tells the presenter library which presenter field GenericTransactionStep3Fragment holds and how
 * to fill it. getPresenterFields returns a single binder entry. Through that entry,
 * providePresenter creates a TransactionWorkflowPresenter and bind writes the presenter it is
 * handed into the fragment's transactionWorkflowPresenter field.
 */
package ca.com.melvono.celero.pvt.transactionsEngine;

import com.obledor.android.core.features.presenters.transactionWorkflow.TransactionWorkflowPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

// Generated code from Moxy. Do not modify!
public class GenericTransactionStep3Fragment$$PresentersBinder extends PresenterBinder<GenericTransactionStep3Fragment> {
  @Override
  public List<PresenterField<? super GenericTransactionStep3Fragment>> getPresenterFields() {
    // Sized for the one presenter field the fragment declares with @InjectPresenter.
    List<PresenterField<? super GenericTransactionStep3Fragment>> presenters = new ArrayList<>(1);
    presenters.add(new GenericTransactionStep3Fragment$$PresentersBinder.TransactionWorkflowPresenterBinder());
    return presenters;
  }

  /**
   * Bind presenter TransactionWorkflowPresenter
   */
  public class TransactionWorkflowPresenterBinder extends PresenterField<GenericTransactionStep3Fragment> {
    public TransactionWorkflowPresenterBinder() {
      // The first argument matches the name of the fragment field that bind assigns.
      super("transactionWorkflowPresenter", null, TransactionWorkflowPresenter.class);
    }

    @Override
    public void bind(GenericTransactionStep3Fragment target, MvpPresenter presenter) {
      // Writes the package-private field directly, which is why the fragment does not declare that
      // field private.
      target.transactionWorkflowPresenter = (TransactionWorkflowPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(GenericTransactionStep3Fragment delegated) {
      // Builds a new presenter with no input from the fragment passed in.
      return new TransactionWorkflowPresenter();
    }
  }
}
