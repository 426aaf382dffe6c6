/*
 * Supplies Moxy with the three presenters that NewDashboardFragment declares with
 * @InjectPresenter, through one PresenterField per field, returned by getPresenterFields. For each
 * field, providePresenter builds the instance and bind writes it into the fragment's
 * package-private field. The fragment relies on these fields being filled before it uses them in
 * onCreateView.
 */
package ca.com.melvono.celero.newbase.pvt.dashboard;

import com.obledor.android.core.features.presenters.customerImage.CustomerImagePresenter;
import com.obledor.android.core.features.presenters.dashboard.DashboardSetupPresenter;
import com.obledor.android.core.features.presenters.messagesCounter.MessagesCounterPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class NewDashboardFragment$$PresentersBinder extends PresenterBinder<NewDashboardFragment> {
    @Override
    public List<PresenterField<? super NewDashboardFragment>> getPresenterFields() {
        // The capacity of 3 matches the three adds below. The list order (messages counter,
        // dashboard, customer image) is the order in which the fields are handed to Moxy.
        List<PresenterField<? super NewDashboardFragment>> presenterFields = new ArrayList(3);
        presenterFields.add(new MessagesCounterPresenterBinder());
        presenterFields.add(new DashboardPresenterBinder());
        presenterFields.add(new CustomerImagePresenterBinder());
        return presenterFields;
    }

    /**
     * Fills the dashboardPresenter field. Its tag string is the name of the field that bind
     * assigns.
     */
    public class DashboardPresenterBinder extends PresenterField<NewDashboardFragment> {
        public DashboardPresenterBinder() {
            super("dashboardPresenter", null, DashboardSetupPresenter.class);
        }

        @Override
        public void bind(NewDashboardFragment target, MvpPresenter presenter) {
            // The cast holds when the presenter comes from this binder's providePresenter, which
            // only ever creates a DashboardSetupPresenter.
            target.dashboardPresenter = (DashboardSetupPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NewDashboardFragment delegate) {
            // Builds a fresh presenter with no arguments and ignores the delegate. The other two
            // binders follow the same pattern for their own presenter class.
            return new DashboardSetupPresenter();
        }
    }

    public class CustomerImagePresenterBinder extends PresenterField<NewDashboardFragment> {
        public CustomerImagePresenterBinder() {
            super("customerImagePresenter", null, CustomerImagePresenter.class);
        }

        @Override
        public void bind(NewDashboardFragment target, MvpPresenter presenter) {
            target.customerImagePresenter = (CustomerImagePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NewDashboardFragment delegate) {
            return new CustomerImagePresenter();
        }
    }

    public class MessagesCounterPresenterBinder extends PresenterField<NewDashboardFragment> {
        public MessagesCounterPresenterBinder() {
            super("messagesCounterPresenter", null, MessagesCounterPresenter.class);
        }

        @Override
        public void bind(NewDashboardFragment target, MvpPresenter presenter) {
            target.messagesCounterPresenter = (MessagesCounterPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NewDashboardFragment delegate) {
            return new MessagesCounterPresenter();
        }
    }
}
