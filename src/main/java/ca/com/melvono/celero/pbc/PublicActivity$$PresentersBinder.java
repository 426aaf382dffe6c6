/*
 * Tells Moxy which presenters PublicActivity holds and how to create and attach them.
 * getPresenterFields returns one PresenterField per presenter. For each one, providePresenter
 * makes a fresh instance and bind writes it into the matching activity field. The three inner
 * binders differ only in their tag, presenter class and target field.
 */
package ca.com.melvono.celero.pbc;

import com.obledor.android.core.features.presenters.configurations.ConfigurationsPresenter;
import com.obledor.android.core.features.presenters.configurations.SettingsConfigurationsPresenter;
import com.obledor.android.core.features.presenters.logout.LogoutPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PublicActivity$$PresentersBinder extends PresenterBinder<ca.com.melvono.celero.pbc.PublicActivity> {

  @Override
  public List<PresenterField<? super ca.com.melvono.celero.pbc.PublicActivity>> getPresenterFields() {
    // The capacity of three matches the three binders added below.
    List<PresenterField<? super ca.com.melvono.celero.pbc.PublicActivity>> presenters = new ArrayList<>(3);
    presenters.add(new ConfigurationsPresenterBinder());
    presenters.add(new SettingsConfigurationsPresenterBinder());
    presenters.add(new LogoutPresenterBinder());
    return presenters;
  }

  public class ConfigurationsPresenterBinder extends PresenterField<ca.com.melvono.celero.pbc.PublicActivity> {
    public ConfigurationsPresenterBinder() {
      super(
        "configurationsPresenter",
        null,
        ConfigurationsPresenter.class
      );
      
    }

    @Override
    public void bind(ca.com.melvono.celero.pbc.PublicActivity target, MvpPresenter presenter) {
      // Assigns straight into the package-private field of PublicActivity, so that field must stay
      // visible within this package; the cast relies on Moxy passing back the presenter type given
      // in the constructor.
      target.configurationsPresenter = (ConfigurationsPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ca.com.melvono.celero.pbc.PublicActivity delegated) {
      // Makes a new presenter on each call; the activity argument is not used, so the presenter
      // gets no constructor input.
      return new ConfigurationsPresenter();
    }
  }

  public class SettingsConfigurationsPresenterBinder extends PresenterField<ca.com.melvono.celero.pbc.PublicActivity> {
    public SettingsConfigurationsPresenterBinder() {
      super(
        "settingsConfigurationsPresenter",
        null,
        SettingsConfigurationsPresenter.class
      );
      
    }

    @Override
    public void bind(ca.com.melvono.celero.pbc.PublicActivity target, MvpPresenter presenter) {
      // Same pattern as above, writing the settings presenter into its package-private activity
      // field.
      target.settingsConfigurationsPresenter = (SettingsConfigurationsPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ca.com.melvono.celero.pbc.PublicActivity delegated) {
      return new SettingsConfigurationsPresenter();
    }
  }

  public class LogoutPresenterBinder extends PresenterField<ca.com.melvono.celero.pbc.PublicActivity> {
    public LogoutPresenterBinder() {
      super(
        "logoutPresenter",
        null,
        LogoutPresenter.class
      );
      
    }

    @Override
    public void bind(ca.com.melvono.celero.pbc.PublicActivity target, MvpPresenter presenter) {
      // Same pattern, writing the logout presenter that the activity's logout callbacks depend on.
      target.logoutPresenter = (LogoutPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ca.com.melvono.celero.pbc.PublicActivity delegated) {
      return new LogoutPresenter();
    }
  }
}
