/*
 * A RecyclerView adapter that lists plain strings in a row layout the caller supplies. Each row's
 * TextView reports taps to a callback with the row's position and text. The supplied layout must
 * contain a TextView with id login_options_adapter_tv. Otherwise the ViewHolder's findViewById
 * returns null and setting its listener throws.
 */
package ca.com.melvono.celero.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;

import java.util.ArrayList;

public class SpinnerOptionsAdapter extends  RecyclerView.Adapter<SpinnerOptionsAdapter.ViewHolder> {

    private ArrayList<String> loginOptionsList;
    private SpinnerOptionsPopUpAdapterInterface spinnerOptionsPopUpAdapterInterface;
    /**
     * Layout resource id inflated for every row.
     */
    private int layout;

    public SpinnerOptionsAdapter(int layout, ArrayList<String> loginOptionsList, SpinnerOptionsPopUpAdapterInterface spinnerOptionsPopUpAdapterInterface) {
        this.layout = layout;
        this.loginOptionsList = loginOptionsList;
        this.spinnerOptionsPopUpAdapterInterface = spinnerOptionsPopUpAdapterInterface;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return loginOptionsList == null ? 0 : loginOptionsList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String loginOption = loginOptionsList.get(position);
        holder.loginOptionAdapterTv.setText(loginOption);
    }

    @Override
    public SpinnerOptionsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * A non-static inner class, so the click listener can reach the adapter's list and callback.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView loginOptionAdapterTv;

        public ViewHolder(View view) {
            super(view);
            loginOptionAdapterTv = (TextView) view.findViewById(R.id.login_options_adapter_tv);
            loginOptionAdapterTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time rather than captured at bind, so a recycled
                    // row reports the option it currently shows.
                    spinnerOptionsPopUpAdapterInterface.getSelection(getAdapterPosition(), loginOptionsList.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Callback that receives the tapped row's position and its string.
     */
    public interface SpinnerOptionsPopUpAdapterInterface {
        public void getSelection(int position, String selectedItem);

    }
}
