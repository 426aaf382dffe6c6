/*
 * Tells Moxy which presenters PrivateActivityWithNavigation holds and how to create and attach
 * each one. getPresenterFields hands Moxy one PresenterField per presenter. For each field Moxy
 * calls providePresenter when it needs a new instance, then passes the presenter to bind, which
 * writes it into the matching activity field. Those fields are package-private so that these
 * nested classes, in the same package, can assign them.
 */
package ca.com.melvono.celero.newbase;

import ca.com.melvono.celero.pbc.ralderel.mvp.RalderelPresenter;
import ca.com.melvono.celero.pvt.coreDate.CoreDatePresenter;
import ca.com.melvono.celero.pvt.messages.marketingMessages.MarketingMessagesPresenter;
import ca.com.melvono.celero.pvt.transactionRules.TransactionRulesPresenter;

import com.obledor.android.core.features.presenters.logout.LogoutPresenter;
import com.obledor.android.core.features.presenters.messages.MessageDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PrivateActivityWithNavigation$$PresentersBinder extends PresenterBinder<PrivateActivityWithNavigation> {
    public PrivateActivityWithNavigation$$PresentersBinder() {
    }

    @Override
    public List<PresenterField<? super PrivateActivityWithNavigation>> getPresenterFields() {
        // Exactly six entries are added, one per @InjectPresenter field of the activity. A
        // presenter field added to the activity without an entry here is never assigned and stays
        // null.
        List<PresenterField<? super PrivateActivityWithNavigation>> presenters = new ArrayList(6);
        presenters.add(new LogoutPresenterBinder());
        presenters.add(new TransactionRulesPresenterBinder());
        presenters.add(new CoreDatePresenterBinder());
        presenters.add(new MarketingMessagesPresenterBinder());
        presenters.add(new MessageDetailsPresenterBinder());
        presenters.add(new RalderelPresenterBinder());
        return presenters;
    }

    /**
     * The other five nested binders follow this same pattern for their own presenter type and
     * field.
     */
    public class LogoutPresenterBinder extends PresenterField<PrivateActivityWithNavigation> {

        public LogoutPresenterBinder() {
            // The string matches the activity field that bind assigns. The class argument must
            // match the type bind casts to, or the cast fails at runtime.
            super("logoutPresenter", null, LogoutPresenter.class);
        }

        @Override
        public void bind(PrivateActivityWithNavigation target, MvpPresenter presenter) {
            // The cast is unchecked at compile time and relies on Moxy pairing this field with the
            // presenter that providePresenter created.
            target.logoutPresenter = (LogoutPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PrivateActivityWithNavigation delegate) {
            // The delegate argument is ignored. Each instance is built with the no-argument
            // constructor, so the presenter gets nothing from the activity at creation.
            return new LogoutPresenter();
        }
    }

    public class TransactionRulesPresenterBinder extends PresenterField<PrivateActivityWithNavigation> {

        public TransactionRulesPresenterBinder() {
            super("transactionRulesPresenter", null, TransactionRulesPresenter.class);
        }

        @Override
        public void bind(PrivateActivityWithNavigation target, MvpPresenter presenter) {
            target.transactionRulesPresenter = (TransactionRulesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PrivateActivityWithNavigation delegate) {
            return new TransactionRulesPresenter();
        }
    }

    public class CoreDatePresenterBinder extends PresenterField<PrivateActivityWithNavigation> {

        public CoreDatePresenterBinder() {
            super("coreDatePresenter", null, CoreDatePresenter.class);
        }

        @Override
        public void bind(PrivateActivityWithNavigation target, MvpPresenter presenter) {
            target.coreDatePresenter = (CoreDatePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PrivateActivityWithNavigation delegate) {
            return new CoreDatePresenter();
        }
    }

    public class MarketingMessagesPresenterBinder extends PresenterField<PrivateActivityWithNavigation> {

        public MarketingMessagesPresenterBinder() {
            super("marketingMessagesPresenter", null, MarketingMessagesPresenter.class);
        }

        @Override
        public void bind(PrivateActivityWithNavigation target, MvpPresenter presenter) {
            target.marketingMessagesPresenter = (MarketingMessagesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PrivateActivityWithNavigation delegate) {
            return new MarketingMessagesPresenter();
        }
    }

    public class MessageDetailsPresenterBinder extends PresenterField<PrivateActivityWithNavigation> {

        public MessageDetailsPresenterBinder() {
            super("messageDetailsPresenter", null, MessageDetailsPresenter.class);
        }

        @Override
        public void bind(PrivateActivityWithNavigation target, MvpPresenter presenter) {
            target.messageDetailsPresenter = (MessageDetailsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PrivateActivityWithNavigation delegate) {
            return new MessageDetailsPresenter();
        }
    }

    public class RalderelPresenterBinder extends PresenterField<PrivateActivityWithNavigation> {

        public RalderelPresenterBinder() {
            super("ralderelPresenter", null, RalderelPresenter.class);
        }

        @Override
        public void bind(PrivateActivityWithNavigation target, MvpPresenter presenter) {
            target.ralderelPresenter = (RalderelPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PrivateActivityWithNavigation delegate) {
            return new RalderelPresenter();
        }
    }
}
