/*
 * Draws a 9 by 9 grid for an AdapterView. The top row holds column numbers and the left column
 * holds row letters. Other cells stay blank unless they are listed in matrixPositions. Listed
 * cells show a "- - -" mask with slots marked "?" according to the parallel specificPositions
 * list, and they turn green once their position is in filledPositions, which is set separately and
 * may be null. getStringForPosition and getPositionForString convert between a cell position and a
 * code such as "B2".
 */
package ca.com.melvono.celero.adapters.transactions.credentials;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ca.com.melvono.celero.R;

import java.util.List;

public class CardMatrixGridViewAdapter extends BaseAdapter {

    /**
     * The grid is square, so getCount is 81, and a position splits into row = position / 9 and
     * column = position % 9.
     */
    private static final int COLUMNS = 9;

    private Context context;
    private int layout;
    private List<Integer> matrixPositions;
    private List<Integer> filledPositions;
    private List<String> specificPositions;

    public CardMatrixGridViewAdapter(Context context, int layout, List<Integer> matrixPositions,
                                     List<String> specificPositions) {
        this.context = context;
        this.layout = layout;
        this.matrixPositions = matrixPositions;
        this.specificPositions = specificPositions;
    }

    @Override
    public int getCount() {
        return COLUMNS * COLUMNS;
    }

    @Override
    public Object getItem(int position) {
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, parent);
    }

    public void setFilledPositions(List<Integer> filledPositions) {
        this.filledPositions = filledPositions;
    }

    /**
     * Inflates a new row for each call and styles it from its row and column.
     */
    private View getCustomView(int position, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(layout, parent, false);
        TextView tv = (TextView) row.findViewById(R.id.position);

        int index = position / COLUMNS;

        // Row 0 is the header: position 0 stays blank, and positions 1 to 8 show their column
        // number.
        if (index == 0) {
            if (position > 0) {
                tv.setText(String.valueOf(position));
            }
            row.setBackground(context.getResources().getDrawable(R.color.secondary_background));
        } else {
            // Even rows get the main background, and odd rows keep the layout's own background.
            if (index % 2 == 0) {
                row.setBackground(context.getResources().getDrawable(R.color.main_background));
            }
            int mod = position % COLUMNS;
            if (mod != 0) {
                // Entry i of specificPositions picks which slot of the mask for matrixPositions
                // entry i gets a '?'. Code "1" marks the first slot, "2" the middle slot, and any
                // other value the last slot. A position listed twice marks two slots.
                if (matrixPositions.contains(position)) {

                    StringBuilder sb = new StringBuilder("- - -");

                    for (int i = 0; i < matrixPositions.size(); i++) {
                        if (matrixPositions.get(i) == position) {
                            String completeString = specificPositions.get(i);
                            switch (completeString) {
                                case "1": {
                                    sb.setCharAt(0, '?');
                                    break;
                                }
                                case "2": {
                                    sb.setCharAt(2, '?');
                                    break;
                                }
                                default: {
                                    sb.setCharAt(4, '?');
                                    break;
                                }
                            }

                        }
                    }
                    tv.setText(sb.toString());
                    tv.setTextColor(context.getResources().getColor(R.color.white));
                    row.setBackgroundResource(R.color.matrix_grid_background);

                    // A filled cell keeps its mask text, but its background switches to green.
                    if (filledPositions != null && !filledPositions.isEmpty()) {
                        for (int j = 0; j < filledPositions.size(); j++) {
                            if (filledPositions.get(j).equals(position))
                                row.setBackgroundResource(R.color.go_green);
                        }
                    }

                }
            } else {
                // Column 0 shows the row letter: row 1 gives character 65, 'A', row 2 gives 'B',
                // and so on up to 'H' for row 8.
                char character = (char) (index + 65 - 1);
                tv.setText(String.valueOf(character));
                row.setBackground(context.getResources().getDrawable(R.color.secondary_background));
            }
        }
        return row;
    }

    public String getStringForPosition(int position) {
        int mod = position % COLUMNS;
        // Position 20 has column 2 and row 2, which gives "B2". A header-row position gives '@' as
        // its letter.
        char character = (char) (position / COLUMNS + 65 - 1);
        return String.valueOf(character) + String.valueOf(mod);
    }

    /**
     * Reverses getStringForPosition: "B2" gives (66 - 65 + 1) * 9 + 2 = 20. Only the second
     * character is read as the column, so columns are single digits. Null or shorter strings
     * return -1.
     */
    public static int getPositionForString(String position) {
        if (position == null || position.length() < 2)
            return -1;
        return (((position.charAt(0) - 65) + 1) * COLUMNS) + Character.getNumericValue(position.charAt(1));
    }
}
