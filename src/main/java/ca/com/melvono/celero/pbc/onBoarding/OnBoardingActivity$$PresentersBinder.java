/*
 * Tells Moxy which presenter fields to fill on OnBoardingActivity. Its own loginPresenter comes
 * first, followed by every field that PublicActivity$$PresentersBinder reports for the parent
 * class, so one binder covers the whole class chain.
 */
package ca.com.melvono.celero.pbc.onBoarding;

import ca.com.melvono.celero.pbc.PublicActivity$$PresentersBinder;

import com.obledor.android.core.features.presenters.login.LoginPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class OnBoardingActivity$$PresentersBinder extends PresenterBinder<OnBoardingActivity>
{


    public class LoginPresenterBinder extends PresenterField<OnBoardingActivity>
    {
        public LoginPresenterBinder()
        {
            // Passes the target field name, a null tag and the presenter class that this field
            // binder handles.
            super("loginPresenter", null, LoginPresenter.class);
        }

        @Override
        public void bind(OnBoardingActivity target, MvpPresenter presenter)
        {
            // The cast is sound only because providePresenter below always creates a
            // LoginPresenter.
            target.loginPresenter = (LoginPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OnBoardingActivity clazz)
        {
            // Each call builds a fresh LoginPresenter and ignores the activity argument.
            return new LoginPresenter();
        }
    }

    @Override
    public List<PresenterField<? super OnBoardingActivity>> getPresenterFields()
    {
        List<PresenterField<? super OnBoardingActivity>> presenterFieldList = new ArrayList<>(1);
        presenterFieldList.add(new LoginPresenterBinder());
        // The parent's fields are appended after loginPresenter, so the subclass field comes first
        // in the list.
        presenterFieldList.addAll(new PublicActivity$$PresentersBinder().getPresenterFields());
        return presenterFieldList;
    }
}
