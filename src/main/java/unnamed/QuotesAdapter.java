package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/** Shows each quote in a framework list row. */
public class QuotesAdapter extends ArrayAdapter<Quote> {
    public QuotesAdapter(Context context, ArrayList<Quote> quotes) {
        // The framework row shows each quote's toString().
        super(context, android.R.layout.simple_list_item_1, quotes);
    }
}
