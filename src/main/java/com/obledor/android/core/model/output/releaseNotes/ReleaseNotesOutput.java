/*
 * Flattens the latest-update response into plain fields. BaseOutput takes the error, status,
 * headers and the result's extended properties, and this class copies the version number, the
 * mandatory flag, the notes and the download link from that same result.
 */
package com.obledor.android.core.model.output.releaseNotes;

import com.obledor.android.core.model.network.objects.releaseNotes.ReleaseNote;
import com.obledor.android.core.model.network.response.releaseNotes.ResponseLatestUpdateNotes;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.List;

/**
 * The notes of the latest app release, its number and where to download it.
 */
public class ReleaseNotesOutput extends BaseOutput {

    private String number;
    private Boolean mandatory;
    private List<ReleaseNote> releaseNotes;
    private String androidDownloadLink;

    public ReleaseNotesOutput(ResponseLatestUpdateNotes response) {
        // The result may be absent; the extended properties then become null instead of throwing.
        super(response.getError(), response.getStatus(), response.getResult() != null ? response.getResult().getExtendedProperties() : null, response.getHeaders());
        // Without a result every field stays null, so callers must null-check getMandatory before
        // unboxing it.
        if (response.getResult() != null) {
            this.number = response.getResult().getNumber();
            this.mandatory = response.getResult().getMandatory();
            this.releaseNotes = response.getResult().getReleaseNotes();
            this.androidDownloadLink = response.getResult().getAndroidDownloadLink();
        }
    }

    public String getNumber() {
        return number;
    }

    public Boolean getMandatory() {
        return mandatory;
    }

    public List<ReleaseNote> getReleaseNotes() {
        return releaseNotes;
    }

    public void setReleaseNotes(List<ReleaseNote> releaseNotes) {
        this.releaseNotes = releaseNotes;
    }

    public String getAndroidDownloadLink() {
        return androidDownloadLink;
    }
}
