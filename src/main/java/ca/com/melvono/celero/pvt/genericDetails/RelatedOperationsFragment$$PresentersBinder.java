/*
 * Tells the Moxy library which presenter RelatedOperationsFragment needs and how to attach it.
 * getPresenterFields returns a single field descriptor. That descriptor's providePresenter builds
 * a new OperationDetailPresenter, and its bind writes the presenter Moxy hands back into the
 * fragment's operationDetailPresenter field.
 */
package ca.com.melvono.celero.pvt.genericDetails;

import androidx.annotation.NonNull;

import com.obledor.android.core.features.presenters.operation.OperationDetailPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class RelatedOperationsFragment$$PresentersBinder extends PresenterBinder<RelatedOperationsFragment> {
    @NonNull
    @Override
    public List<PresenterField<? super RelatedOperationsFragment>> getPresenterFields() {
        List<PresenterField<? super RelatedOperationsFragment>> presenters = new ArrayList<>(1);

        presenters.add(new OperationDetailPresenterBinder());

        return presenters;
    }

    public class OperationDetailPresenterBinder extends PresenterField<RelatedOperationsFragment> {
        public OperationDetailPresenterBinder() {
            // The name string identifies this presenter field to Moxy, and the class tells Moxy
            // which presenter type it holds.
            super("operationDetailPresenter", null, OperationDetailPresenter.class);
        }

        @Override
        public void bind(@NonNull RelatedOperationsFragment target, @NonNull MvpPresenter presenter) {
            // Assigns straight to the fragment field, so that field must stay visible within this
            // package.
            target.operationDetailPresenter = (OperationDetailPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull RelatedOperationsFragment target) {
            return new OperationDetailPresenter();
        }
    }
}
