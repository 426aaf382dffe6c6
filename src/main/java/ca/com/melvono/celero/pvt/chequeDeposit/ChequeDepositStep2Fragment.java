/*
 * Reuses the shared confirmation page and, after that page has filled its image field, puts the
 * captured cheque front in its place. The manager is read once in onCreate from the parent
 * fragment. With no parent the cast yields null and the default image stays. A parent of any other
 * type makes the cast throw.
 */
package ca.com.melvono.celero.pvt.chequeDeposit;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep2Fragment;
import ca.com.melvono.celero.utils.ImagerClassUtils;

import textutils.StringUtils2;

/**
 * Review page of ChequeDepositManager: the shared confirmation page, with the captured front of
 * the cheque in place of the transaction icon. Tapping it opens the captured sides.
 */
public class ChequeDepositStep2Fragment extends NewBaseTransactionStep2Fragment {

    private ChequeDepositManager manager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manager = (ChequeDepositManager) getParentFragment();
    }

    @Override
    public void setImageTransactionField() {
        super.setImageTransactionField();
        // With no manager or an empty front photo path, the image set by the super call is left in
        // place and no tap action is added.
        if (manager == null || StringUtils2.isEmpty(manager.getChequeFrontPhotoPath())) {
            return;
        }
        ImageView chequeImage = rootView.findViewById(R.id.transaction_detail_description_image);
        Bitmap chequeFront = ImagerClassUtils.getImageBitmapFromPath(manager.getChequeFrontPhotoPath());
        // If the file cannot be decoded, the default image stays, but the tap below still opens
        // the captured sides.
        if (chequeFront != null) {
            chequeImage.setImageBitmap(chequeFront);
        }
        chequeImage.setOnClickListener(manager.showCaptureOnClick("EXTRA_CHEQUE_FRONT"));
    }
}
