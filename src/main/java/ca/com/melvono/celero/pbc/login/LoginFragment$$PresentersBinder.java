/*
 * Hands LoginFragment its five presenters through Moxy's PresenterBinder. getPresenterFields
 * returns one PresenterField per presenter. Each field names the fragment field it fills and the
 * presenter class. providePresenter creates a fresh presenter when one is needed, and bind casts
 * the presenter it is given and stores it in the matching package-private field. These fields are
 * reachable only because this class is in the same package as LoginFragment.
 */
package ca.com.melvono.celero.pbc.login;

import ca.com.melvono.celero.pbc.preLogin.loginType.LoginTypePresenter;

import com.obledor.android.core.features.presenters.biometric.fingerprint.FingerprintAuthenticationPresenter;
import com.obledor.android.core.features.presenters.contents.ContentPresenter;
import com.obledor.android.core.features.presenters.login.LoginPresenter;
import com.obledor.android.core.features.presenters.login.SelectProfilePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class LoginFragment$$PresentersBinder extends PresenterBinder<LoginFragment> {
	@Override
	public List<PresenterField<? super LoginFragment>> getPresenterFields() {
		// The capacity of 5 equals the number of binders added below. The list follows the order
		// of the adds.
		List<PresenterField<? super LoginFragment>> presenters = new ArrayList<>(5);

		presenters.add(new LoginPresenterBinder());
		presenters.add(new FingerprintAuthenticationPresenterBinder());
		presenters.add(new ContentPresenterBinder());
		presenters.add(new SelectProfilePresenterBinder());
		presenters.add(new LoginTypePresenterBinder());

		return presenters;
	}

	public class LoginPresenterBinder extends PresenterField<LoginFragment> {
		public LoginPresenterBinder() {

			// The first argument equals the LoginFragment field name; the second argument is null
			// and the third is the presenter class to create.
			super("loginPresenter", null, LoginPresenter.class);
		}

		@Override
		public void bind(LoginFragment target, MvpPresenter presenter) {

			// The cast holds only while the presenter passed in is of the class given to super.
			// The write goes straight into the fragment's field, with no setter involved.
			target.loginPresenter = (LoginPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(LoginFragment delegate) {

			// Each call builds a new presenter with no arguments; the delegate fragment passed in
			// is not used.
			return new LoginPresenter<>();
		}
	}

	public class FingerprintAuthenticationPresenterBinder extends PresenterField<LoginFragment> {
		public FingerprintAuthenticationPresenterBinder() {

			super("fingerprintAuthenticationPresenter", null, FingerprintAuthenticationPresenter.class);
		}

		@Override
		public void bind(LoginFragment target, MvpPresenter presenter) {

			target.fingerprintAuthenticationPresenter = (FingerprintAuthenticationPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(LoginFragment delegate) {

			return new FingerprintAuthenticationPresenter<>();
		}
	}

	public class ContentPresenterBinder extends PresenterField<LoginFragment> {
		public ContentPresenterBinder() {

			super("contentPresenter", null, ContentPresenter.class);
		}

		@Override
		public void bind(LoginFragment target, MvpPresenter presenter) {

			target.contentPresenter = (ContentPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(LoginFragment delegate) {

			return new ContentPresenter<>();
		}
	}

	public class SelectProfilePresenterBinder extends PresenterField<LoginFragment> {
		public SelectProfilePresenterBinder() {

			super("selectProfilePresenter", null, SelectProfilePresenter.class);
		}

		@Override
		public void bind(LoginFragment target, MvpPresenter presenter) {

			target.selectProfilePresenter = (SelectProfilePresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(LoginFragment delegate) {

			return new SelectProfilePresenter<>();
		}
	}

	public class LoginTypePresenterBinder extends PresenterField<LoginFragment> {
		public LoginTypePresenterBinder() {

			super("loginTypePresenter", null, LoginTypePresenter.class);
		}

		@Override
		public void bind(LoginFragment target, MvpPresenter presenter) {

			target.loginTypePresenter = (LoginTypePresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(LoginFragment delegate) {

			// Unlike the other four binders, this presenter is created without a type argument.
			return new LoginTypePresenter();
		}
	}
}
