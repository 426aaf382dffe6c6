/*
 * Tests rules of the SessionInformation singleton directly. It covers whether a survey may be
 * requested under a given engagement hub configuration and which language region is returned. It
 * also checks that writeToBundle and loadFromBundle carry the session across a parceled Bundle.
 * Each test reads and changes the one shared instance, so the calls that reset state come first.
 */
package com.obledor.android.core.model.database;

import android.os.Bundle;
import android.os.Parcel;

import com.obledor.android.core.model.database.objects.SurveyRequestedInfo;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.model.network.objects.userEngagementHub.BasedOnEnum;
import com.obledor.android.core.model.network.objects.userEngagementHub.UEHConfiguration;
import com.obledor.android.core.testsupport.TestCoreApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The session rules the screens rely on: which surveys may be asked, the language region in use,
 * and the state kept across an activity recreation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestCoreApplication.class)
public class SessionInformationTest {

    /**
     * Two surveys of different kinds, so the test can show one of them blocking the other.
     */
    private final SurveyRequestedInfo dashboardSurvey = new SurveyRequestedInfo(BasedOnEnum.DASHBOARD, null, null);
    private final SurveyRequestedInfo transferSurvey = new SurveyRequestedInfo(BasedOnEnum.TRANSACTION, 5, 1);

    @Test
    public void surveysFollowTheEngagementHubConfiguration() {
        SessionInformation session = SessionInformation.getSingleton();
        session.resetDashboardPopUpInfo();

        // With no configuration, no survey may be requested.
        session.setUehConfiguration(null);
        assertFalse(session.canRequestSurvey(dashboardSurvey));

        session.setUehConfiguration(new UEHConfiguration(true, false, false, null, null));
        assertTrue(session.canRequestSurvey(dashboardSurvey));
        // Once the dashboard survey is recorded, it cannot be asked again in the same session.
        session.saveRequestedSurvey(dashboardSurvey);
        assertFalse(session.canRequestSurvey(dashboardSurvey));
        // Without multiple surveys, one survey per session.
        assertFalse(session.canRequestSurvey(transferSurvey));

        // With the second flag set to true, the transaction survey is allowed even though the
        // dashboard survey was already recorded.
        session.setUehConfiguration(new UEHConfiguration(true, true, false, null, null));
        assertTrue(session.canRequestSurvey(transferSurvey));

        session.resetDashboardPopUpInfo();
        assertTrue(session.canRequestSurvey(dashboardSurvey));
    }

    @Test
    public void languageRegionFallsBackToTheDefault() {
        SessionInformation session = SessionInformation.getSingleton();
        LanguageRegionDefinition english = new LanguageRegionDefinition("en", "CA");
        LanguageRegionDefinition french = new LanguageRegionDefinition("fr", "CA");

        // With no region set, the getter falls back to the default; once a region is set, it takes
        // precedence over the default.
        session.setLanguageRegionDefinition(null);
        session.setDefaultLanguageRegionDefinition(english);
        assertEquals("en", session.getLanguageRegionDefinition().getLanguage());

        session.setLanguageRegionDefinition(french);
        assertEquals("fr", session.getLanguageRegionDefinition().getLanguage());
    }

    @Test
    public void sessionSurvivesActivityRecreation() {
        SessionInformation before = SessionInformation.getSingleton();
        before.setUsername("jdoe");
        before.setIsUserLogged(true);

        Bundle state = new Bundle();
        // loadFromBundle is expected to replace the singleton with a new instance that holds the
        // saved values.
        SessionInformation.writeToBundle(state);
        // Through a parcel, as the system keeps the state, so the session is really serialized.
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // The read position must go back to 0 before readBundle, or the read would start past the
        // written data.
        parcel.setDataPosition(0);
        // The test's class loader lets the bundle unpack the session's own classes.
        Bundle restored = parcel.readBundle(getClass().getClassLoader());
        // The Parcel was obtained from a pool, so it is recycled once it has been read.
        parcel.recycle();
        SessionInformation.loadFromBundle(restored);

        SessionInformation after = SessionInformation.getSingleton();
        assertEquals("jdoe", after.getUsername());
        assertTrue(after.isUserLogged());

        // Restoring from a bundle without a saved session keeps the running one.
        SessionInformation.loadFromBundle(new Bundle());
        // The empty bundle leaves the restored singleton in place, and that instance is a
        // different object from the one held before the restore.
        assertEquals(after, SessionInformation.getSingleton());
        assertFalse(after == before);
    }
}
