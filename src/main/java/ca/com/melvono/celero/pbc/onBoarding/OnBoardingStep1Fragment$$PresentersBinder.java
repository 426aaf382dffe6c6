/*
 * Connects the onboarding step-one fragment to its six Moxy presenters. getPresenterFields hands
 * the library one PresenterField per presenter. Each field passes super a tag equal to the
 * fragment field's name, a null second argument and the presenter class. providePresenter builds a
 * new presenter, and bind casts a presenter and writes it into the matching package-visible field
 * of the fragment. The tags and assignments here must stay in step with the fragment's
 * @InjectPresenter fields. Renaming or adding one there needs the same change here.
 */
package ca.com.melvono.celero.pbc.onBoarding;

import ca.com.melvono.celero.pbc.genericTable.GenericTablePresenter;
import ca.com.melvono.celero.pbc.onBoarding.onBoardingLegacyLogin.OnBoardingLegacyLoginPresenter;
import ca.com.melvono.celero.pbc.validateContact.ValidateContactPresenter;
import ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailPresenter;
import ca.com.melvono.celero.pbc.validateContact.validateMobile.ValidateMobilePresenter;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class OnBoardingStep1Fragment$$PresentersBinder extends PresenterBinder<OnBoardingStep1Fragment> {
	@Override
	public List<PresenterField<? super OnBoardingStep1Fragment>> getPresenterFields() {
		// The capacity of 6 matches the six binders added below, and the list order is the order
		// they are handed to the library.
		List<PresenterField<? super OnBoardingStep1Fragment>> list = new ArrayList<>(6);

		list.add(new GenericTablePresenterBinder());
		list.add(new ValidateContactPresenterBinder());
		list.add(new ValidateEmailPresenterBinder());
		list.add(new ValidateMobilePresenterBinder());
		list.add(new LegacyLoginPresenterBinder());
		list.add(new ContentGroupPresenterBinder());

		return list;
	}

	/**
	 * Fills genericTablePresenter. The tag string and the assigned field must name the same
	 * fragment field.
	 */
	public class GenericTablePresenterBinder extends PresenterField<OnBoardingStep1Fragment> {
		public GenericTablePresenterBinder() {
			super("genericTablePresenter", null, GenericTablePresenter.class);
		}

		@Override
		public void bind(OnBoardingStep1Fragment target, MvpPresenter presenter) {
			// The cast relies on the presenter being a GenericTablePresenter; any other type
			// throws ClassCastException here.
			target.genericTablePresenter = (GenericTablePresenter)presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(OnBoardingStep1Fragment target) {
			// The target is not read; each call returns a new presenter with no state taken from
			// the fragment.
			return new GenericTablePresenter();
		}
	}

	/**
	 * Fills validateContactPresenter, which the fragment uses for both contact requests and code
	 * checks.
	 */
	public class ValidateContactPresenterBinder extends PresenterField<OnBoardingStep1Fragment> {
		public ValidateContactPresenterBinder() {
			super("validateContactPresenter", null, ValidateContactPresenter.class);
		}

		@Override
		public void bind(OnBoardingStep1Fragment target, MvpPresenter presenter) {
			target.validateContactPresenter = (ValidateContactPresenter)presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(OnBoardingStep1Fragment target) {
			return new ValidateContactPresenter();
		}
	}

	public class ValidateEmailPresenterBinder extends PresenterField<OnBoardingStep1Fragment> {
		public ValidateEmailPresenterBinder() {
			super("validateEmailPresenter", null, ValidateEmailPresenter.class);
		}

		@Override
		public void bind(OnBoardingStep1Fragment target, MvpPresenter presenter) {
			target.validateEmailPresenter = (ValidateEmailPresenter)presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(OnBoardingStep1Fragment target) {
			return new ValidateEmailPresenter();
		}
	}

	public class ValidateMobilePresenterBinder extends PresenterField<OnBoardingStep1Fragment> {
		public ValidateMobilePresenterBinder() {
			super("validateMobilePresenter", null, ValidateMobilePresenter.class);
		}

		@Override
		public void bind(OnBoardingStep1Fragment target, MvpPresenter presenter) {
			target.validateMobilePresenter = (ValidateMobilePresenter)presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(OnBoardingStep1Fragment target) {
			return new ValidateMobilePresenter();
		}
	}

	/**
	 * The tag follows the field name legacyLoginPresenter, not the class name
	 * OnBoardingLegacyLoginPresenter, so it must not be derived from the type.
	 */
	public class LegacyLoginPresenterBinder extends PresenterField<OnBoardingStep1Fragment> {
		public LegacyLoginPresenterBinder() {
			super("legacyLoginPresenter", null, OnBoardingLegacyLoginPresenter.class);
		}

		@Override
		public void bind(OnBoardingStep1Fragment target, MvpPresenter presenter) {
			target.legacyLoginPresenter = (OnBoardingLegacyLoginPresenter)presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(OnBoardingStep1Fragment target) {
			return new OnBoardingLegacyLoginPresenter();
		}
	}

	/**
	 * Fills contentGroupPresenter, used by the fragment to request the onboarding content group.
	 */
	public class ContentGroupPresenterBinder extends PresenterField<OnBoardingStep1Fragment> {
		public ContentGroupPresenterBinder() {
			super("contentGroupPresenter", null, ContentGroupPresenter.class);
		}

		@Override
		public void bind(OnBoardingStep1Fragment target, MvpPresenter presenter) {
			target.contentGroupPresenter = (ContentGroupPresenter)presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(OnBoardingStep1Fragment target) {
			return new ContentGroupPresenter();
		}
	}
}
