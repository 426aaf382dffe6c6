/*
 * Tells the Moxy library which presenter field BranchesFragment holds and how to fill it.
 * getPresenterFields returns one binder; Moxy gets a new ListAtmsPresenter from its
 * providePresenter and passes the presenter to bind, which stores it in the fragment's
 * listAtmsBranchsPresenter field.
 */
package ca.com.melvono.celero.pvt.branches;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class BranchesFragment$$PresentersBinder extends PresenterBinder<BranchesFragment> {
    @Override
    public List<PresenterField<? super BranchesFragment>> getPresenterFields() {
        List<PresenterField<? super BranchesFragment>> list = new ArrayList<>(1);

        list.add(new BranchesFragment$$PresentersBinder.ListAtmsBranchsPresenterBinder());
        return list;
    }

    /**
     * Binder for presenter:
     * {@link BranchesFragment#listAtmsBranchsPresenter}
     */
    public class ListAtmsBranchsPresenterBinder extends PresenterField<BranchesFragment> {

        public ListAtmsBranchsPresenterBinder() {
            super("listAtmsBranchsPresenter", null, ListAtmsPresenter.class);
        }

        @Override
        public void bind(BranchesFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter supplies a ListAtmsPresenter for this field.
            target.listAtmsBranchsPresenter = (ListAtmsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BranchesFragment delegate) {
            return new ListAtmsPresenter();
        }
    }

}
