/*
 * Lets the Moxy presenter framework manage one presenter for BranchesFragment: getPresenterFields
 * returns a single field binder, whose providePresenter builds a new ListAtmsPresenter and whose
 * bind stores a presenter into the fragment's listAtmsBranchsPresenter field.
 */
package ca.com.melvono.celero.newbase.pbc.preLogin.branches;

import ca.com.melvono.celero.pvt.branches.ListAtmsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class BranchesFragment$$PresentersBinder extends PresenterBinder<BranchesFragment> {
    @Override
    public List<PresenterField<? super BranchesFragment>> getPresenterFields() {
        List<PresenterField<? super BranchesFragment>> list = new ArrayList<>(1);
        list.add(new ListAtmsBranchsPresenterBinder());
        return list;
    }

    public class ListAtmsBranchsPresenterBinder extends PresenterField<BranchesFragment> {
        public ListAtmsBranchsPresenterBinder() {
            super("listAtmsBranchsPresenter", null, ListAtmsPresenter.class);
        }

        @Override
        public void bind(BranchesFragment target, MvpPresenter presenter) {
            // The cast throws ClassCastException if a presenter of any other type is handed in.
            target.listAtmsBranchsPresenter = (ListAtmsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BranchesFragment target) {
            return new ListAtmsPresenter();
        }
    }
}
