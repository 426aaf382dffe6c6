/*
 * Lists one year's statements. Each statement's to-date text becomes an underlined, colored link
 * that passes the statement to the click listener when tapped.
 */
package ca.com.melvono.celero.pvt.eStatements.eStatementsAdapters;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.pvt.eStatements.viewEStatements.EStatement;

import java.util.List;

public class EStatementsExpandableChildAdapter extends RecyclerView.Adapter<EStatementsExpandableChildAdapter.ViewHolder> {

    /**
     * Static, so each constructor call replaces the listener used by every instance of this
     * adapter.
     */
    private static EStatementsExpandableAdapter.OnEStatementClickListener onEStatementClickListener;

    private List<EStatement> eStatements;


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView statementMonth;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Find the views
            statementMonth = itemView.findViewById(R.id.e_statement_month);
        }
    }


    public EStatementsExpandableChildAdapter(List<EStatement> eStatements, EStatementsExpandableAdapter.OnEStatementClickListener onEStatementClickListener) {

        this.eStatements = eStatements;
        this.onEStatementClickListener = onEStatementClickListener;
    }


    private void setupEStatementClick(ViewHolder viewHolder, EStatement eStatementItem) {

        // The span runs from index 0 to the text's length, so the whole label is the link.
        SpannableString spannableString = new SpannableString(eStatementItem.getToDate());

        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {

                onEStatementClickListener.onEStatementClicked(eStatementItem);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {

                // Overriding updateDrawState replaces the default link styling with the tertiary
                // color plus an underline.
                ds.setColor(viewHolder.statementMonth.getResources().getColor(R.color.colorTertiary));
                ds.setUnderlineText(true);
            }
        };
        spannableString.setSpan(clickableSpan, 0, eStatementItem.getToDate().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        viewHolder.statementMonth.setText(spannableString);
        // Without LinkMovementMethod, the TextView would not route touches to the ClickableSpan
        // and onClick would never fire.
        viewHolder.statementMonth.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    public int getItemCount() {

        // A null list renders no rows.
        return eStatements == null ? 0 : eStatements.size();
    }


    @Override
    public void onBindViewHolder(@NonNull EStatementsExpandableChildAdapter.ViewHolder holder, int position) {

        // Each bind rebuilds the span, so a recycled holder gets the click target of the statement
        // it now shows.
        setupEStatementClick(holder, eStatements.get(position));
    }


    @Override
    public EStatementsExpandableChildAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.expandable_recycler_view_e_statements_item, parent, false));
    }
}
