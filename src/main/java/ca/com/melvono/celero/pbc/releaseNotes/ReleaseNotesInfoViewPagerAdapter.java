/*
 * Gives a FragmentPagerAdapter one ReleaseNotesInfoFragment page per note in a ReleaseNotesOutput.
 * The page count is the list size. getItem builds a new page fragment from the note's title, its
 * description and its phone image URL.
 */
package ca.com.melvono.celero.pbc.releaseNotes;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obledor.android.core.model.network.objects.releaseNotes.ReleaseNote;
import com.obledor.android.core.model.output.releaseNotes.ReleaseNotesOutput;

import java.util.List;

public class ReleaseNotesInfoViewPagerAdapter extends FragmentPagerAdapter {

    private List<ReleaseNote> releaseNotes;

    public ReleaseNotesInfoViewPagerAdapter(FragmentManager fm, ReleaseNotesOutput releaseNotesOutput) {
        super(fm);
        // The list is read from the output only once, here, and must not be null, because getCount
        // calls size on it.
        releaseNotes = releaseNotesOutput.getReleaseNotes();
    }
    @Override
    public int getCount() {
        return releaseNotes.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only for positions below getCount, so get(position)
        // stays in range.
        ReleaseNote releaseNote = releaseNotes.get(position);
        return ReleaseNotesInfoFragment.newInstance(releaseNote.getTitle(), releaseNote.getDescription(), releaseNote.getImagePhone());
    }
}
