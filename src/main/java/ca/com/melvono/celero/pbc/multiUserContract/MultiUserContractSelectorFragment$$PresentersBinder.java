/*
 * Lets the Moxy framework supply the fragment's only presenter: getPresenterFields returns one
 * field descriptor, whose providePresenter creates a SelectProfilePresenter and whose bind stores
 * it in the fragment's selectProfilePresenter field.
 */
package ca.com.melvono.celero.pbc.multiUserContract;

public class MultiUserContractSelectorFragment$$PresentersBinder extends moxy.PresenterBinder<ca.com.melvono.celero.pbc.multiUserContract.MultiUserContractSelectorFragment> {

    public class SelectProfilePresenterBinder extends moxy.presenter.PresenterField<ca.com.melvono.celero.pbc.multiUserContract.MultiUserContractSelectorFragment> {
        public SelectProfilePresenterBinder() {
            // Registers the field under the tag selectProfilePresenter, with no extra identifier,
            // for the SelectProfilePresenter class.
            super("selectProfilePresenter", null, com.obledor.android.core.features.presenters.login.SelectProfilePresenter.class);
        }

        @Override
        public void bind(ca.com.melvono.celero.pbc.multiUserContract.MultiUserContractSelectorFragment target, moxy.MvpPresenter presenter) {
            // Writes straight into the fragment's field, which works because that field is
            // package-visible and this class is in the same package.
            target.selectProfilePresenter = (com.obledor.android.core.features.presenters.login.SelectProfilePresenter) presenter;
        }

        @Override
        public moxy.MvpPresenter<?> providePresenter(ca.com.melvono.celero.pbc.multiUserContract.MultiUserContractSelectorFragment delegated) {
            // Builds a new presenter on every call; the fragment argument is not used.
            return new com.obledor.android.core.features.presenters.login.SelectProfilePresenter<>();
        }
    }

    @Override
    public java.util.List<moxy.presenter.PresenterField<? super ca.com.melvono.celero.pbc.multiUserContract.MultiUserContractSelectorFragment>> getPresenterFields() {
        // Sized for its single entry.
        java.util.List<moxy.presenter.PresenterField<? super ca.com.melvono.celero.pbc.multiUserContract.MultiUserContractSelectorFragment>> result = new java.util.ArrayList<>(1);
        result.add(new SelectProfilePresenterBinder());
        return result;
    }
}
