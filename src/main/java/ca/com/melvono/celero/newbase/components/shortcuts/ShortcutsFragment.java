/*
 * Hosts the shortcuts menu. When its view is built, it reads the base fragment's page arguments as
 * ShortcutsPageArgs, sets the toolbar title, and places either the share list or the favourites
 * list in the menu frame as a child fragment. For favourites it passes itself as the
 * FavouriteDetailInterface, so a use click returns here, opens the favourite through
 * FavouriteOperationsUtils and closes the base dialog. ShortcutsPageArgs is the Serializable
 * carrier of what the share list needs: which PDF or email to produce and the objects to build it
 * from.
 */
package ca.com.melvono.celero.newbase.components.shortcuts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.bottomMenu.objects.EmailAttachmentObject;
import ca.com.melvono.celero.components.bottomMenu.objects.EmailOperationObject;
import ca.com.melvono.celero.components.bottomMenu.objects.PDFAccountDetailsObject;
import ca.com.melvono.celero.components.bottomMenu.objects.PDFAccountTransactionObject;
import ca.com.melvono.celero.interfaces.FavouriteDetailInterface;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.utils.FavouriteOperationsUtils;

import com.obledor.android.core.model.network.objects.favourites.Favourite;

import java.io.Serializable;
import java.util.ArrayList;

public class ShortcutsFragment extends NewBaseFragment implements FavouriteDetailInterface {

    //region Constants

    public static final String TAG = "ShortcutsFragment";

    //endregion Constants

    //region Enums

    public enum MenuType {

        Share(1),
        Favourite(2);

        private int mValue;

        MenuType(int value) {
            mValue = value;
        }

        /**
         * Linear scan over the constants, with Share as the fallback for an unmatched id:
         * fromId(2) gives Favourite, while fromId(0) or fromId(9) gives Share.
         */
        public static MenuType fromId(int value) {
            for (MenuType genderType : MenuType.values()) {
                if (genderType.id() == value) {
                    return genderType;
                }
            }
            return MenuType.Share;
        }

        public int id() {
            return mValue;
        }

    }

    //endregion Enums

    //region Fields

    private ShortcutsPageArgs shortcutsPageArgs;

    //endregion Fields

    //region Methods

    public static boolean transactionHasAuthorization(Integer id) {
        // True only for ids 4, 5 and 6. The Integer is unboxed for each comparison, so a null id
        // throws NullPointerException.
        return id == 4 || id == 5 || id == 6;
    }

    public static ShortcutsFragment newInstance() {
        return new ShortcutsFragment();
    }


    //region Private Methods

    private void setMenuUI() {

        // The child manager ties the inner page to this fragment's lifecycle.
        FragmentManager supportFragmentManager = getChildFragmentManager();
        NewBaseFragment fragment = null;
        // A switch on a null enum throws NullPointerException, so the page arguments must carry a
        // menu type.
        switch (shortcutsPageArgs.getMenuType()) {
            case Share: {
                applicationPage.getToolbarPageConfigs().setCustomTitle(getResources().getString(R.string.general_share));
                fragment = ShortcutsShareFragment.newInstance(shortcutsPageArgs);
                break;
            }
            case Favourite: {
                applicationPage.getToolbarPageConfigs().setCustomTitle(getResources().getString(R.string.bottom_menu_favorite_title_select));
                // Passes this fragment as the listener, so the list's use, edit and delete clicks
                // arrive in the methods at the end of this class.
                fragment = ShortcutsFavouriteFragment.newInstance(this);
                break;
            }
            // Both constants are handled above, so no current value reaches this branch. Returning
            // here keeps a null fragment from ever being committed.
            default:
                return;
        }

        // replace removes any child already in the frame, so running setMenuUI again swaps the
        // page instead of stacking another on top.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.menu_generic_frame, fragment)
                .commit();

    }

    private void favouriteGoTo(Favourite favourite) {
        // The host activity must be a NewBaseActivity, or the cast throws ClassCastException.
        FavouriteOperationsUtils.useFavourite(favourite, (NewBaseActivity) getActivity());
    }
    //endregion Private Methods

    //region Lifecycle Methods

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_shortcuts, container, false);

        // pageArgs, inherited from the base fragment, must hold a ShortcutsPageArgs by the time
        // the view is built, or this cast throws.
        shortcutsPageArgs = (ShortcutsPageArgs) this.pageArgs;
        setMenuUI();
        // Runs after setMenuUI, so the custom title chosen there is already in the toolbar
        // configuration.
        updateToolbarMenuForExistingFragment();

        return view;
    }

    //endregion Lifecycle Methods

    //region Class ShortcutsPageArgs

    public static class ShortcutsPageArgs implements Serializable {
        /**
         * Decides which child page ShortcutsFragment shows. The remaining fields are read only by
         * the share page.
         */
        private MenuType menuType;
        //pdf
        private FloatingActionShortcutsManager.BottomBarPDFType pdfType;

        /**
         * pdfType decides which source is read: DetailsPDF uses the details object,
         * TransactionsPDF the transaction object, and OperationPDF the operation ID.
         */
        private PDFAccountDetailsObject detailsPDFObject;
        private PDFAccountTransactionObject transactionPDFObject;

        //email
        private FloatingActionShortcutsManager.BottomBarEmailType emailType;

        /**
         * emailType likewise picks one: AttachmentEmail reads the attachment object and
         * OperationEmail the operation object. The share page writes the typed address into the
         * chosen one.
         */
        private EmailOperationObject operationEmailObject;
        private EmailAttachmentObject attachmentEmailObject;

        private String operationID;
        /**
         * Rows in the share page follow this list's order; a null or empty list shows no rows.
         */
        private ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> listShareOptions;

        /**
         * No field is checked. A Favourite page needs only menuType, while a Share page needs the
         * option list plus whatever the chosen PDF and email types read.
         */
        public ShortcutsPageArgs(MenuType menuType, FloatingActionShortcutsManager.BottomBarPDFType pdfType, FloatingActionShortcutsManager.BottomBarEmailType emailType, String operationID, PDFAccountDetailsObject detailsPDFObject, PDFAccountTransactionObject transactionPDFObject, EmailOperationObject operationEmailObject, EmailAttachmentObject attachmentEmailObject, ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> listShareOptions) {
            this.menuType = menuType;
            this.pdfType = pdfType;
            this.emailType = emailType;
            this.operationID = operationID;
            this.detailsPDFObject = detailsPDFObject;
            this.transactionPDFObject = transactionPDFObject;
            this.operationEmailObject = operationEmailObject;
            this.attachmentEmailObject = attachmentEmailObject;
            this.listShareOptions = listShareOptions;
        }

        public EmailAttachmentObject getAttachmentEmailObject() {
            return attachmentEmailObject;
        }

        public PDFAccountDetailsObject getDetailsPDFObject() {
            return detailsPDFObject;
        }

        public FloatingActionShortcutsManager.BottomBarEmailType getEmailType() {
            return emailType;
        }

        public ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> getListShareOptions() {
            return listShareOptions;
        }

        public MenuType getMenuType() {
            return menuType;
        }

        public EmailOperationObject getOperationEmailObject() {
            return operationEmailObject;
        }

        public String getOperationID() {
            return operationID;
        }

        public FloatingActionShortcutsManager.BottomBarPDFType getPdfType() {
            return pdfType;
        }

        public PDFAccountTransactionObject getTransactionPDFObject() {
            return transactionPDFObject;
        }

        public void setAttachmentEmailObject(EmailAttachmentObject attachmentEmailObject) {
            this.attachmentEmailObject = attachmentEmailObject;
        }

        public void setDetailsPDFObject(PDFAccountDetailsObject detailsPDFObject) {
            this.detailsPDFObject = detailsPDFObject;
        }

        public void setEmailType(FloatingActionShortcutsManager.BottomBarEmailType emailType) {
            this.emailType = emailType;
        }

        public void setListShareOptions(ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> listShareOptions) {
            this.listShareOptions = listShareOptions;
        }

        public void setMenuType(MenuType menuType) {
            this.menuType = menuType;
        }

        public void setOperationEmailObject(EmailOperationObject operationEmailObject) {
            this.operationEmailObject = operationEmailObject;
        }

        public void setOperationID(String operationID) {
            this.operationID = operationID;
        }

        public void setPdfType(FloatingActionShortcutsManager.BottomBarPDFType pdfType) {
            this.pdfType = pdfType;
        }

        public void setTransactionPDFObject(PDFAccountTransactionObject transactionPDFObject) {
            this.transactionPDFObject = transactionPDFObject;
        }
    }

    //endregion Class ShortcutsPageArgs

    //region FavouritesListener Methods

    @Override
    public void onDeleteButtonClick(Favourite favourite) {
    }

    /**
     * Edit clicks, like the delete clicks just above, have no effect here; only use does.
     */
    @Override
    public void onEditButtonClick(Favourite favourite) {
    }

    @Override
    public void onUseButtonClick(Favourite favourite) {
        // A null favourite skips navigation, but the base dialog is closed in either case.
        if (favourite != null)
            favouriteGoTo(favourite);
        closeBaseDialog();
    }

    //endregion FavouritesListener Methods
}
