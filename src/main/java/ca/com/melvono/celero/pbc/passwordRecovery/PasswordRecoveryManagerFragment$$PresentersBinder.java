/*
 * Supplies the presenter fields for PasswordRecoveryManagerFragment to the Moxy library.
 * getPresenterFields returns one binder for each of the fragment's three @InjectPresenter fields.
 * Each binder is tied to one field by its tag string, builds a fresh presenter in
 * providePresenter, and writes the presenter it is given in bind into the fragment's
 * package-private field. Renaming or retyping one of those fields in the fragment means changing
 * the matching binder here.
 */
package ca.com.melvono.celero.pbc.passwordRecovery;

import com.obledor.android.core.features.presenters.passwordRecovery.recovery.PasswordRecoveryPresenter;

public class PasswordRecoveryManagerFragment$$PresentersBinder
        extends moxy.PresenterBinder<PasswordRecoveryManagerFragment>
{
    public PasswordRecoveryManagerFragment$$PresentersBinder()
    {
    }
    
    public java.util.List<moxy.presenter.PresenterField<? super PasswordRecoveryManagerFragment>> getPresenterFields()
    {
        // The initial capacity of 3 matches the three binders added; they are added in this order,
        // which is the order the list returns them.
        java.util.ArrayList arraylist1 = new java.util.ArrayList(3);
        arraylist1.add(new RecoveryPresenterBinder());
        arraylist1.add(new CustomPasswordRecoveryPresenterBinder());
        arraylist1.add(new LoginQuestionsPresenterBinder());
        return arraylist1;
    }
    
    public class CustomPasswordRecoveryPresenterBinder
            extends moxy.presenter.PresenterField<PasswordRecoveryManagerFragment>
    {
        public CustomPasswordRecoveryPresenterBinder()
        {
            // The tag string is the same as the fragment field name, which keeps this binder tied
            // to the customPasswordRecoveryPresenter field.
            super("customPasswordRecoveryPresenter", null, CustomPasswordRecoveryPresenter.class);
        }
        
        public void bind(PasswordRecoveryManagerFragment arg1, moxy.MvpPresenter arg2)
        {
            // The cast expects the presenter this binder's providePresenter built; a presenter of
            // any other type throws ClassCastException.
            arg1.customPasswordRecoveryPresenter = (CustomPasswordRecoveryPresenter) arg2;
        }
        
        public moxy.MvpPresenter<?> providePresenter(PasswordRecoveryManagerFragment arg1)
        {
            // The fragment argument is not used, and each call builds a new presenter with its
            // no-argument constructor.
            return new CustomPasswordRecoveryPresenter();
        }
    }
    
    
    public class LoginQuestionsPresenterBinder
            extends moxy.presenter.PresenterField<PasswordRecoveryManagerFragment>
    {
        public LoginQuestionsPresenterBinder()
        {
            super("loginQuestionsPresenter", null, com.obledor.android.core.features.presenters.login.UserLoginQuestionsPresenter.class);
        }
        
        public void bind(PasswordRecoveryManagerFragment arg1, moxy.MvpPresenter arg2)
        {
            // Writes directly to the package-private field, so that field must stay visible to
            // this package and keep this exact type.
            arg1.loginQuestionsPresenter = (com.obledor.android.core.features.presenters.login.UserLoginQuestionsPresenter) arg2;
        }
        
        public moxy.MvpPresenter<?> providePresenter(PasswordRecoveryManagerFragment arg1)
        {
            return new com.obledor.android.core.features.presenters.login.UserLoginQuestionsPresenter();
        }
    }
    
    
    public class RecoveryPresenterBinder
            extends moxy.presenter.PresenterField<PasswordRecoveryManagerFragment>
    {
        public RecoveryPresenterBinder()
        {
            super("recoveryPresenter", null, PasswordRecoveryPresenter.class);
        }
        
        public void bind(PasswordRecoveryManagerFragment arg1, moxy.MvpPresenter arg2)
        {
            // Same pattern as the other binders: the field name in the tag and the cast type must
            // match the fragment's declaration.
            arg1.recoveryPresenter = (PasswordRecoveryPresenter) arg2;
        }
        
        public moxy.MvpPresenter<?> providePresenter(PasswordRecoveryManagerFragment arg1)
        {
            return new PasswordRecoveryPresenter();
        }
    }
    
    
}
