/*
 * Supplies Moxy with the single presenter field of AppInfoFragment. getPresenterFields returns one
 * TimezonePresenterBinder, which creates a TimezonePresenter when asked and writes it into the
 * fragment's timezonePresenter field.
 */
package ca.com.melvono.celero.pvt.info;

import ca.com.melvono.celero.pvt.info.service.TimezonePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class AppInfoFragment$$PresentersBinder extends PresenterBinder<AppInfoFragment> {
    @Override
    public List<PresenterField<? super AppInfoFragment>> getPresenterFields() {
        List<PresenterField<? super AppInfoFragment>> presenters = new ArrayList<>(1);


        presenters.add(new TimezonePresenterBinder());
        return presenters;
    }

    /**
     * The tag "timezonePresenter" identifies the presenter for this fragment. bind casts the raw
     * presenter because the target field is typed TimezonePresenter.
     */
    public class TimezonePresenterBinder extends PresenterField<AppInfoFragment> {
        public TimezonePresenterBinder() {
            super("timezonePresenter", null, TimezonePresenter.class);
        }

        @Override
        public void bind(AppInfoFragment target, MvpPresenter presenter) {
            target.timezonePresenter = (TimezonePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AppInfoFragment delegated) {
            return new TimezonePresenter();
        }

    }

}
