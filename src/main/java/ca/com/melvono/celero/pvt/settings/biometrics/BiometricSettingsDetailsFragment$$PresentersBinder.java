package ca.com.melvono.celero.pvt.settings.biometrics;

import com.obledor.android.core.features.presenters.biometric.BiometricSettingsDetailsPresenter;
import com.obledor.android.core.features.presenters.biometric.fingerprint.FingerprintAuthenticationPresenter;
import com.obledor.android.core.features.presenters.contents.ContentPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Presenters binder class for BiometricSettingsDetailsFragment performs binding
 * and provide presenter instances to the target
 * BiometricSettingsDetailsFragment delegates presenters bind to their parent.
 */

public class BiometricSettingsDetailsFragment$$PresentersBinder extends PresenterBinder<BiometricSettingsDetailsFragment> {

		/**
		* Presenter Binding class for field biometricSettingsDetailsPresenter of BiometricSettingsDetailsFragment.
		* Presenter will be bound to field biometricSettingsDetailsPresenter 
		*/
		public class BiometricSettingsDetailsPresenterBinder extends PresenterField<BiometricSettingsDetailsFragment> {
		

			/**
			 * The null tag argument is left to the framework to handle.
			 */
			public BiometricSettingsDetailsPresenterBinder() {
				super("biometricSettingsDetailsPresenter", null, BiometricSettingsDetailsPresenter.class);
			}

			@Override
			public void bind(BiometricSettingsDetailsFragment target, MvpPresenter presenter) {
				target.biometricSettingsDetailsPresenter = (BiometricSettingsDetailsPresenter) presenter;
			}

			@Override
			public MvpPresenter<?> providePresenter(BiometricSettingsDetailsFragment target) {
				// A new presenter is created only when the framework asks for one. bind then
				// assigns it to the package-private field.
				return new BiometricSettingsDetailsPresenter();
			}
		}
		
		/**
		* Presenter Binding class for field contentPresenter of BiometricSettingsDetailsFragment.
		* Presenter will be bound to field contentPresenter 
		*/
		public class ContentPresenterBinder extends PresenterField<BiometricSettingsDetailsFragment> {
		

			public ContentPresenterBinder() {
				super("contentPresenter", null, ContentPresenter.class);
			}

			@Override
			public void bind(BiometricSettingsDetailsFragment target, MvpPresenter presenter) {
				target.contentPresenter = (ContentPresenter) presenter;
			}

			@Override
			public MvpPresenter<?> providePresenter(BiometricSettingsDetailsFragment target) {
				return new ContentPresenter();
			}
		}
		
		/**
		* Presenter Binding class for field fingerprintAuthenticationPresenter of BiometricSettingsDetailsFragment.
		* Presenter will be bound to field fingerprintAuthenticationPresenter 
		*/
		public class FingerprintAuthenticationPresenterBinder extends PresenterField<BiometricSettingsDetailsFragment> {
		

			public FingerprintAuthenticationPresenterBinder() {
				super("fingerprintAuthenticationPresenter", null, FingerprintAuthenticationPresenter.class);
			}

			@Override
			public void bind(BiometricSettingsDetailsFragment target, MvpPresenter presenter) {
				target.fingerprintAuthenticationPresenter = (FingerprintAuthenticationPresenter) presenter;
			}

			@Override
			public MvpPresenter<?> providePresenter(BiometricSettingsDetailsFragment target) {
				return new FingerprintAuthenticationPresenter();
			}
		}
		

    /**
    * @return list holding all presenter fields in binder
    */
    @Override
    public List<PresenterField<? super BiometricSettingsDetailsFragment>> getPresenterFields() {
    	// The capacity matches the three binders added below.
    	int initialPresentersCount = 3;
        List<PresenterField<? super BiometricSettingsDetailsFragment>> presenterBinders = new ArrayList<>(initialPresentersCount);
        
		// Binds the three presenter fields marked @InjectPresenter on the fragment, each through
		// its own nested binder class. A new @InjectPresenter field in the fragment needs its own
		// binder added here.
		presenterBinders.add(new ContentPresenterBinder());
		presenterBinders.add(new BiometricSettingsDetailsPresenterBinder());
		presenterBinders.add(new FingerprintAuthenticationPresenterBinder());
        
        return presenterBinders;
    }
}
