/*
 * Connects the fragment's six presenter fields to Moxy. getPresenterFields returns one descriptor
 * per presenter. Each descriptor creates a fresh presenter with its no-argument constructor in
 * providePresenter, and bind stores the presenter Moxy hands back into the matching
 * package-private field of the fragment.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock;

import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardSettings.mvp.GetCardSettingsPresenter;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardLimit.mvp.SetCardLimitPresenter;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardLock.mvp.SetCardLockPresenter;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardNickname.mvp.SetCardNicknamePresenter;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setFullCardLock.mvp.SetFullCardLockPresenter;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;

import java.util.List;

// Generated code. Do not modify!
public class LockNBlockFragment$$PresentersBinder extends moxy.PresenterBinder<LockNBlockFragment> {
    @Override
    public List<moxy.presenter.PresenterField<? super LockNBlockFragment>> getPresenterFields() {
        // The capacity of 6 matches the six descriptors added below. Adding a presenter means
        // adding a descriptor class, an add call here and an @InjectPresenter field on the
        // fragment.
        List<moxy.presenter.PresenterField<? super LockNBlockFragment>> presenters = new java.util.ArrayList<>(6);
        // Each add pairs with exactly one @InjectPresenter field declared on the fragment.
        presenters.add(new GetCardSettingsPresenterBinder());
        presenters.add(new SetCardNicknamePresenterBinder());
        presenters.add(new SetCardLockPresenterBinder());
        presenters.add(new SetFullCardLockPresenterBinder());
        presenters.add(new SetCardLimitPresenterBinder());
        presenters.add(new ContentGroupPresenterBinder());
        return presenters;
    }

    /**
     * Descriptor for getCardSettingsPresenter. Each nested class below follows the same pattern
     * and differs only in the tag string, the presenter class and the target field.
     */
    public class GetCardSettingsPresenterBinder extends moxy.presenter.PresenterField<LockNBlockFragment> {
        public GetCardSettingsPresenterBinder() {
            // The arguments are a tag equal to the fragment's field name, null for the second
            // argument, and the presenter class whose type the cast in bind relies on.
            super(
                    "getCardSettingsPresenter",
                    null,
                    GetCardSettingsPresenter.class
            );
        }

        @Override
        public void bind(LockNBlockFragment target, moxy.MvpPresenter presenter) {
            // The direct assignment works because the field is package-private and this class
            // shares the fragment's package. The cast assumes the presenter is the instance of the
            // class named in the constructor.
            target.getCardSettingsPresenter = (GetCardSettingsPresenter) presenter;
        }

        @Override
        public moxy.MvpPresenter<?> providePresenter(LockNBlockFragment target) {
            // The target is ignored: the presenter takes nothing from the fragment when it is
            // created.
            return new GetCardSettingsPresenter();
        }
    }

    public class SetCardNicknamePresenterBinder extends moxy.presenter.PresenterField<LockNBlockFragment> {
        public SetCardNicknamePresenterBinder() {
            super(
                    "setCardNicknamePresenter",
                    null,
                    SetCardNicknamePresenter.class
            );
        }

        @Override
        public void bind(LockNBlockFragment target, moxy.MvpPresenter presenter) {
            target.setCardNicknamePresenter = (SetCardNicknamePresenter) presenter;
        }

        @Override
        public moxy.MvpPresenter<?> providePresenter(LockNBlockFragment target) {
            return new SetCardNicknamePresenter();
        }
    }

    public class SetCardLockPresenterBinder extends moxy.presenter.PresenterField<LockNBlockFragment> {
        public SetCardLockPresenterBinder() {
            super(
                    "setCardLockPresenter",
                    null,
                    SetCardLockPresenter.class
            );
        }

        @Override
        public void bind(LockNBlockFragment target, moxy.MvpPresenter presenter) {
            target.setCardLockPresenter = (SetCardLockPresenter) presenter;
        }

        @Override
        public moxy.MvpPresenter<?> providePresenter(LockNBlockFragment target) {
            return new SetCardLockPresenter();
        }
    }

    public class SetFullCardLockPresenterBinder extends moxy.presenter.PresenterField<LockNBlockFragment> {
        public SetFullCardLockPresenterBinder() {
            super(
                    "setFullCardLockPresenter",
                    null,
                    SetFullCardLockPresenter.class
            );
        }

        @Override
        public void bind(LockNBlockFragment target, moxy.MvpPresenter presenter) {
            target.setFullCardLockPresenter = (SetFullCardLockPresenter) presenter;
        }

        @Override
        public moxy.MvpPresenter<?> providePresenter(LockNBlockFragment target) {
            return new SetFullCardLockPresenter();
        }
    }

    public class SetCardLimitPresenterBinder extends moxy.presenter.PresenterField<LockNBlockFragment> {
        public SetCardLimitPresenterBinder() {
            super(
                    "setCardLimitPresenter",
                    null,
                    SetCardLimitPresenter.class
            );
        }

        @Override
        public void bind(LockNBlockFragment target, moxy.MvpPresenter presenter) {
            target.setCardLimitPresenter = (SetCardLimitPresenter) presenter;
        }

        @Override
        public moxy.MvpPresenter<?> providePresenter(LockNBlockFragment target) {
            return new SetCardLimitPresenter();
        }
    }

    public class ContentGroupPresenterBinder extends moxy.presenter.PresenterField<LockNBlockFragment> {
        public ContentGroupPresenterBinder() {
            super(
                    "contentGroupPresenter",
                    null,
                    ContentGroupPresenter.class
            );
        }

        @Override
        public void bind(LockNBlockFragment target, moxy.MvpPresenter presenter) {
            target.contentGroupPresenter = (ContentGroupPresenter) presenter;
        }

        @Override
        public moxy.MvpPresenter<?> providePresenter(LockNBlockFragment target) {
            // Uses the diamond because the presenter class is generic, while the fragment field is
            // declared raw, so bind assigns it without type arguments.
            return new ContentGroupPresenter<>();
        }
    }
}
