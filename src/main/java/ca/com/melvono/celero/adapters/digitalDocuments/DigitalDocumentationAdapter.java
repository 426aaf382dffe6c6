/*
 * Lists digital documents, showing each one's type label, name and medium-format date. The type
 * label comes from a linear search that matches the document's type id against the supplied types
 * list. It falls back to "-" when that list is null or no entry matches. Tapping a row's image
 * reports only the row position to PdfDocumentInterface, so the caller has to map that position
 * back onto its own document list.
 */
package ca.com.melvono.celero.adapters.digitalDocuments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.interfaces.PdfDocumentInterface;

import com.obledor.android.core.model.network.objects.digitalDocuments.DigitalDocumentTypes;
import com.obledor.android.core.model.network.objects.digitalDocuments.DocumentsDetail;
import com.obledor.android.core.utils.DateDisplayType;
import com.obledor.android.core.utils.DateType;
import com.obledor.android.core.utils.GlobalizationDateUtils;

import java.util.List;

public class DigitalDocumentationAdapter extends RecyclerView.Adapter<DigitalDocumentationAdapter.ViewHolder> {

    private PdfDocumentInterface pdfDocumentInterface;
    private List<DocumentsDetail> documentsDetailList;
    private List<DigitalDocumentTypes> digitalDocumentTypesList;
    private int layout;

    public DigitalDocumentationAdapter(int layout, List<DigitalDocumentTypes> digitalDocumentTypes, List<DocumentsDetail> documentsDetailList, PdfDocumentInterface pdfDocumentInterface) {
        this.layout = layout;
        this.digitalDocumentTypesList = digitalDocumentTypes;
        this.documentsDetailList = documentsDetailList;
        this.pdfDocumentInterface = pdfDocumentInterface;
    }

    /**
     * Returns the label of the first type whose id equals the document's type id. For example, if
     * the types have ids 1 and 2 and the document's type is 2, it returns the second entry's
     * label; for type 5 it returns "-". equals() is called on each entry's id, so those ids must
     * be non-null.
     */
    private String getDocumentType(DocumentsDetail documentsDetail) {
        if(digitalDocumentTypesList != null){
            for(int i = 0; i < digitalDocumentTypesList.size(); i++){
                if (digitalDocumentTypesList.get(i).getDigitalDocumentTypeId().equals(documentsDetail.getDigitalDocumentType())){
                    return digitalDocumentTypesList.get(i).getDigitalDocumentType();
                }
            }
        }

        return "-";
    }


    @Override
    public DigitalDocumentationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        DigitalDocumentationAdapter.ViewHolder viewHolder = new DigitalDocumentationAdapter.ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DigitalDocumentationAdapter.ViewHolder holder, int position) {
        DocumentsDetail documentsDetail = documentsDetailList.get(position);
        // The view held in clientNumber receives the document type label.
        holder.clientNumber.setText(getDocumentType(documentsDetail));
        holder.documentName.setText(documentsDetail.getDigitalDocumentName());
        // The date is formatted as a medium-length date with no time part.
        holder.documentDate.setText(GlobalizationDateUtils.getStringFromDateWithCustomFormat(documentsDetail.getDigitalDocumentDate(), DateType.Medium, DateDisplayType.Date));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getItemCount() {
        // A null document list counts as zero rows.
        return documentsDetailList == null ? 0 : documentsDetailList.size();
    }

    /**
     * Unlike getItemCount(), this method reads documentsDetailList.size() directly, so it needs a
     * non-null list. It empties the caller's own list, because the adapter holds it by reference.
     */
    public void clear() {
        int elementsCount = documentsDetailList.size();
        documentsDetailList.clear();
        notifyItemRangeRemoved(0, elementsCount);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView documentName;

        TextView clientNumber;

        TextView documentDate;

        View documentImg;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            clientNumber =  itemView.findViewById(R.id.digital_documentation_adapter_client_number_tv);
            documentName = itemView.findViewById(R.id.digital_documentation_adapter_document_name_tv);
            documentDate = itemView.findViewById(R.id.digital_documentation_adapter_document_date_tv);
            documentImg = itemView.findViewById(R.id.digital_documentation_adapter_img);
            // Only the image view takes clicks. Taps elsewhere in the row do nothing.
            documentImg.setOnClickListener(this);
        }


        @Override
        public void onClick( View  v) {
            // The callback receives a position rather than a document. getAdapterPosition()
            // returns RecyclerView.NO_POSITION (-1) while the holder is not bound to a position.
            pdfDocumentInterface.setDocument(getAdapterPosition());
        }
    }
}
