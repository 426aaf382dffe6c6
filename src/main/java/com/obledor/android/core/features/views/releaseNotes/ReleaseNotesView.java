/*
 * Declares the two outcomes a release notes screen receives: a failure with a message and an
 * ErrorObj, or a success with a ReleaseNotesOutput.
 */
package com.obledor.android.core.features.views.releaseNotes;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.releaseNotes.ReleaseNotesOutput;

/**
 * Screen contract of the ReleaseNotes requests; loading calls come from BaseView.
 */
public interface ReleaseNotesView extends BaseView {

    void onGetReleaseNotesFailed(String message, ErrorObj error);

    void onGetReleaseNotesSuccess(ReleaseNotesOutput response);
}
