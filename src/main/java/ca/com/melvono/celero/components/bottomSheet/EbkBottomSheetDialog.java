/*
 * Shows a modal bottom sheet whose rows come from a list of BottomSheetItemObject entries, each
 * pairing a label with an optional tap callback. The list is set through the constructor or
 * setSheetItemObjects. onCreateView hands it unchanged to a new EbkBottomSheetAdapter inside a
 * vertically laid out RecyclerView. On dismissal the framework's own handling runs first, then an
 * optional listener. The nested interfaces let callers react to a tapped row index or to the sheet
 * closing.
 */
package ca.com.melvono.celero.components.bottomSheet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class EbkBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Starts empty, so a sheet built with the no-argument constructor shows no rows rather than
     * handing the adapter nothing.
     */
    private List<BottomSheetItemObject> sheetItemObjects = new ArrayList<>();
    private BottomSheetOnDismissInterface bottomSheetOnDismissInterface;

    /**
     * Used when the framework recreates the fragment, in which case no items are restored and the
     * adapter gets an empty list.
     */
    public EbkBottomSheetDialog() {
    }

    public EbkBottomSheetDialog(List<BottomSheetItemObject> sheetItemObjects) {
        this.sheetItemObjects = sheetItemObjects;
    }

    public BottomSheetOnDismissInterface getBottomSheetOnDismissInterface() {
        return bottomSheetOnDismissInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bottom_sheet_dialog, container, false);
        RecyclerView rv = v.findViewById(R.id.bottom_sheet_rv);
        // The adapter takes the list the field holds at the moment the view is built.
        // setSheetItemObjects must therefore be called before the sheet is shown; a later call
        // replaces the field but not the adapter's reference.
        EbkBottomSheetAdapter adapter = new EbkBottomSheetAdapter(sheetItemObjects);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);

        return v;
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // super runs first so the fragment completes its own dismissal before the caller is told.
        // The callback is optional and is skipped when unset.
        super.onDismiss(dialog);
        if (bottomSheetOnDismissInterface != null) {
            bottomSheetOnDismissInterface.onDismiss();
        }
    }

    public void setBottomSheetOnDismissInterface(BottomSheetOnDismissInterface bottomSheetOnDismissInterface) {
        this.bottomSheetOnDismissInterface = bottomSheetOnDismissInterface;
    }

    public void setSheetItemObjects(List<BottomSheetItemObject> sheetItemObjects) {
        this.sheetItemObjects = sheetItemObjects;
    }

    /**
     * Describes one row: its label and the callback that receives the row's position when tapped.
     * The setters change what later binds display.
     */
    public static class BottomSheetItemObject {

        private String itemText;
        private BottomSheetClickInterface sheetClickInterface;

        public BottomSheetItemObject(String itemText, BottomSheetClickInterface sheetClickInterface) {
            this.itemText = itemText;
            this.sheetClickInterface = sheetClickInterface;
        }

        public String getItemText() {
            return itemText;
        }

        public BottomSheetClickInterface getSheetClickInterface() {
            return sheetClickInterface;
        }

        public void setItemText(String itemText) {
            this.itemText = itemText;
        }

        public void setSheetClickInterface(BottomSheetClickInterface sheetClickInterface) {
            this.sheetClickInterface = sheetClickInterface;
        }
    }

    public interface BottomSheetClickInterface {
        void onItemClick(int position);
    }

    public interface BottomSheetOnDismissInterface {
        void onDismiss();
    }

}
