/*
 * Tells the Moxy library which presenters CustomizePicturesFragment holds and how to create and
 * attach them. getPresenterFields returns one PresenterField for each of the three presenters. For
 * each one, Moxy calls providePresenter to build an instance and bind to write it into the
 * fragment field named by the tag string passed to the constructor.
 */
package ca.com.melvono.celero.pvt.settings.customizePictures;

import com.obledor.android.core.features.presenters.backgroundImageManagement.BackgroundImageManagementPresenter;
import com.obledor.android.core.features.presenters.configurations.SettingsConfigurationsPresenter;
import com.obledor.android.core.features.presenters.customerImageManagement.CustomerImageManagementPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CustomizePicturesFragment$$PresentersBinder extends PresenterBinder<CustomizePicturesFragment> {
    @Override
    public List<PresenterField<? super CustomizePicturesFragment>> getPresenterFields() {
        // The capacity of 3 matches the three binders added below. Each binder assigns a fragment
        // field directly, so those fields must stay visible to this class and cannot be made
        // private.
        List<PresenterField<? super CustomizePicturesFragment>> list = new ArrayList<>(3);
        list.add(new CustomizePicturesFragment$$PresentersBinder.SettingsConfigurationsPresenterBinder());
        list.add(new CustomizePicturesFragment$$PresentersBinder.BackgroundImageManagementPresenterBinder());
        list.add(new CustomizePicturesFragment$$PresentersBinder.CustomerImageManagementPresenterBinder());
        return list;
    }

    public class SettingsConfigurationsPresenterBinder extends PresenterField<CustomizePicturesFragment> {
        public SettingsConfigurationsPresenterBinder() {
            // The tag is the fragment's field name. The null second argument leaves the presenter
            // id unset. The class tells Moxy which presenter type this field holds.
            super("settingsConfigurationsPresenter", null, SettingsConfigurationsPresenter.class);
        }

        @Override
        public void bind(CustomizePicturesFragment delegated, MvpPresenter nothing) {
            // The cast must match the field's declared type. A presenter of another type would
            // throw ClassCastException here.
            delegated.settingsConfigurationsPresenter = (SettingsConfigurationsPresenter) nothing;
        }

        /**
         * Create instance of presenter
         *
         * @target Delegated
         */
        @Override
        public MvpPresenter<?> providePresenter(CustomizePicturesFragment delegated) {
            // A fresh instance is built with no arguments, and the fragment passed in is not read.
            return new SettingsConfigurationsPresenter();
        }
    }

    public class BackgroundImageManagementPresenterBinder extends PresenterField<CustomizePicturesFragment> {
        public BackgroundImageManagementPresenterBinder() {
            // This binder follows the same pattern as the settings binder, for the background
            // image presenter.
            super("backgroundImageManagementPresenter", null, BackgroundImageManagementPresenter.class);
        }

        @Override
        public void bind(CustomizePicturesFragment delegated, MvpPresenter nothing) {
            delegated.backgroundImageManagementPresenter = (BackgroundImageManagementPresenter) nothing;
        }

        /**
         * Create instance of presenter
         *
         * @target Delegated
         */
        @Override
        public MvpPresenter<?> providePresenter(CustomizePicturesFragment delegated) {
            return new BackgroundImageManagementPresenter();
        }
    }

    public class CustomerImageManagementPresenterBinder extends PresenterField<CustomizePicturesFragment> {
        public CustomerImageManagementPresenterBinder() {
            // This binder follows the same pattern again, for the customer image presenter.
            super("customerImageManagementPresenter", null, CustomerImageManagementPresenter.class);
        }

        @Override
        public void bind(CustomizePicturesFragment delegated, MvpPresenter nothing) {
            delegated.customerImageManagementPresenter = (CustomerImageManagementPresenter) nothing;
        }

        /**
         * Create instance of presenter
         *
         * @target Delegated
         */
        @Override
        public MvpPresenter<?> providePresenter(CustomizePicturesFragment delegated) {
            return new CustomerImageManagementPresenter();
        }
    }
}
