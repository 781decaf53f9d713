/*
 * Binds RecyclerView rows either to element records (atomic number, weight, symbol, block,
 * category) held in a JSONArray or to PageItem entries, choosing between them by the mode string
 * fixed at construction. onCreateViewHolder picks the row layout, onBindViewHolder fills one
 * ElementViewHolder per position, and getItemCount sizes the list from whichever source the mode
 * selects. In "elements" mode a row gets its text from the JSON object, two drawables found by
 * name from the position, a computed neutron count and a name color from applyGroupColor. "Facts"
 * mode shows only content, and any other mode shows a capitalised title plus content.
 */
package app.elements;

import android.content.Context;
import android.graphics.Color;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import com.priririo.class10notes.R;

import data.PageItem;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ElementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Data for "elements" mode; only the first constructor sets it, so it stays null when the List
     * constructor is used.
     */
    public JSONArray elementsData;
    /**
     * Data for every other mode; only the second constructor sets it.
     */
    public List<PageItem> items;
    /**
     * Width in pixels from which both tile squares are derived by integer division during binding.
     */
    public int width;
    public Context context;
    /**
     * Compared with "elements" and "Facts" through equals in each callback, so it must be
     * non-null.
     */
    public String mode;
    public TextToSpeech tts;

    public ElementAdapter(Context context, JSONArray elementsData, int width, String mode) {
        this.context = context;
        this.elementsData = elementsData;
        this.width = width;
        this.mode = mode;

        // Each adapter starts its own TextToSpeech engine; the locale is applied in onInit only
        // when the status is not ERROR, so a failed start keeps the engine's default language.
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                if (i != TextToSpeech.ERROR) {
                    tts.setLanguage(new Locale("hin", "IND"));
                }
            }
        });
    }

    public ElementAdapter(Context context, List<PageItem> items, int width, String mode) {
        this.context = context;
        this.items = items;
        this.width = width;
        this.mode = mode;

        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                if (i != TextToSpeech.ERROR) {
                    tts.setLanguage(new Locale("hin", "IND"));
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the element layout first and swaps to the page layout for any other mode; both
        // go into the same holder, whose lookups of ids that the inflated layout lacks return
        // null.
        View v = ViewInflater.inflate(parent, R.layout.item_element, parent, false);

        if (!mode.equals("elements")) {
            v = ViewInflater.inflate(parent, R.layout.item_page, parent, false);
        }

        return new ElementViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ElementViewHolder elementViewHolder = (ElementViewHolder) holder;

        if (mode.equals("elements")) {
            try {
                // The JSON index equals the adapter position, so the array order sets both the row
                // order and the drawable numbering below.
                JSONObject element = (JSONObject) elementsData.get(position);

                // Drawable names come from the 1-based position, e.g. position 0 looks up "el_1"
                // here and "el1" below; getIdentifier returns 0 when no such drawable exists, and
                // a background resource of 0 clears the background.
                int el = context.getResources().getIdentifier("el_" + (position + 1), "drawable", context.getPackageName());
                elementViewHolder.tileImage.setBackgroundResource(el);

                int el_m = context.getResources().getIdentifier("el" + (position + 1), "drawable", context.getPackageName());
                elementViewHolder.miniTileImage.setBackgroundResource(el_m);

                elementViewHolder.blockView.setText(element.get("block").toString() + " block");
                elementViewHolder.nameView.setText(element.get("name").toString());

                // Upper-cases only the first character, so "metal" becomes "Metal"; an empty
                // category throws StringIndexOutOfBoundsException, which the JSONException catch
                // does not handle.
                String cat = element.get("category").toString().substring(0, 1).toUpperCase() + element.get("category").toString().substring(1);
                elementViewHolder.categoryView.setText(cat);

                elementViewHolder.detailView.setText("Atomic Number :- " + element.get("number").toString());
                elementViewHolder.atomicWeightView.setText("Atomic Weight :- " + element.get("weight").toString());

                elementViewHolder.numberView.setText(element.get("number").toString());
                elementViewHolder.symbolView.setText(element.get("symbol").toString());

                // The weight may be stored as a decimal or as a whole number
                try {
                    // The double cast succeeds only when the JSON value is a Double; an Integer
                    // weight throws ClassCastException and the catch subtracts as ints. Example:
                    // weight 12.011 and number 6 give 6.011, shown as "6" after truncation.
                    double extrablock = ((double) element.get("weight") - (int) element.get("number"));
                    elementViewHolder.neutronView.setText(String.valueOf((int) extrablock));
                } catch (Exception e) {
                    int extrablock = ((int) element.get("weight") - (int) element.get("number"));
                    elementViewHolder.neutronView.setText(String.valueOf(extrablock));
                }

                // The large tile is four thirds of the mini tile, both in integer steps: width
                // 1000 gives 1000/3 = 333 for the mini tile and 333*4/3 = 444 here.
                elementViewHolder.tileImage.getLayoutParams().height = (width / 3) * 4 / 3;
                elementViewHolder.tileImage.getLayoutParams().width = (width / 3) * 4 / 3;
                elementViewHolder.tileImage.requestLayout();


                elementViewHolder.miniTileImage.getLayoutParams().height = width / 3;
                elementViewHolder.miniTileImage.getLayoutParams().width = width / 3;
                elementViewHolder.miniTileImage.requestLayout();

                // Passes the 1-based position rather than the JSON "number" field, so the color
                // follows the array order.
                applyGroupColor(position + 1, elementViewHolder.nameView);
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        } else if (mode.equals("Facts")) {
            PageItem item = items.get(position);

            // Facts rows hide the title view and show only the content.
            elementViewHolder.categoryView.setVisibility(View.GONE);
            elementViewHolder.detailView.setText(item.content);
        } else {
            PageItem item = items.get(position);

            // Capitalises the first letter and lower-cases the rest, so "OXYGEN CYCLE" becomes
            // "Oxygen cycle"; an empty title throws StringIndexOutOfBoundsException.
            String name = item.title.substring(0, 1).toUpperCase() + item.title.substring(1).toLowerCase();
            elementViewHolder.categoryView.setText(name);

            elementViewHolder.detailView.setText(item.content);
        }

    }

    @Override
    public int getItemCount() {
        // The count must come from the same source that onBindViewHolder reads, so the mode has to
        // match the constructor that supplied the data.
        return mode.equals("elements") ? elementsData.length() : items.size();
    }

    /**
     * Holds the views of either layout; fields whose ids the inflated layout lacks stay null, and
     * each bind branch touches only the views its mode uses.
     */
    public class ElementViewHolder extends RecyclerView.ViewHolder {

        public TextView categoryView, detailView, blockView, nameView, atomicWeightView, neutronView, numberView, symbolView;
        public ImageView tileImage, miniTileImage;

        public ElementViewHolder(View itemView) {
            super(itemView);

            blockView = itemView.findViewById(R.id.blockView);
            nameView = itemView.findViewById(R.id.nameText);
            tileImage = itemView.findViewById(R.id.tileImage);
            categoryView = itemView.findViewById(R.id.categoryView);
            detailView = itemView.findViewById(R.id.factsView);
            atomicWeightView = itemView.findViewById(R.id.atomicWeightView);
            numberView = itemView.findViewById(R.id.numberView);
            neutronView = itemView.findViewById(R.id.neutronText);
            symbolView = itemView.findViewById(R.id.symbolText);
            miniTileImage = itemView.findViewById(R.id.mini_tile_image);


        }
    }

    /**
     * Branches are tested in order and the first match sets the color; example: 26 is in none of
     * the first four lists and falls in the 21 to 30 range of the fifth. Every value from 1 to 118
     * matches some branch; any other value leaves the text color untouched, keeping whatever a
     * recycled view last had.
     */
    public void applyGroupColor(int el_no, TextView tv) {
        if (el_no == 1 || el_no == 6 || el_no == 7 || el_no == 8 || el_no == 15 || el_no == 16 || el_no == 34) {
            tv.setTextColor(Color.parseColor("#00b6bc"));
        } else if (el_no == 2 || el_no == 10 || el_no == 18 || el_no == 36 || el_no == 54 || el_no == 86) {
            tv.setTextColor(Color.parseColor("#329090"));
        } else if (el_no == 3 || el_no == 11 || el_no == 19 || el_no == 37 || el_no == 55 || el_no == 87) {
            tv.setTextColor(Color.parseColor("#1b67c9"));
        } else if (el_no == 4 || el_no == 12 || el_no == 20 || el_no == 38 || el_no == 56 || el_no == 88) {
            tv.setTextColor(Color.parseColor("#a166a0"));
        } else if ((el_no > 20 && el_no < 31) || (el_no > 38 && el_no < 49) || (el_no > 71 && el_no < 81) || (el_no > 103 && el_no < 113)) {
            tv.setTextColor(Color.parseColor("#ff4f64"));
        } else if (el_no == 5 || el_no == 14 || el_no == 32 || el_no == 33 || el_no == 51 || el_no == 52 || el_no == 84) {
            tv.setTextColor(Color.parseColor("#f5b659"));
        } else if (el_no == 13 || el_no == 31 || el_no == 49 || el_no == 50 || el_no == 81 || el_no == 82 || el_no == 83) {
            tv.setTextColor(Color.parseColor("#f36d4a"));
        } else if (el_no > 112 && el_no <= 118) {
            tv.setTextColor(Color.parseColor("#859998"));
        } else if (el_no == 9 || el_no == 17 || el_no == 35 || el_no == 53 || el_no == 85) {
            tv.setTextColor(Color.parseColor("#59cf6e"));
        } else if ((el_no > 56 && el_no < 72)) {
            tv.setTextColor(Color.parseColor("#004e75"));
        } else if ((el_no > 88 && el_no < 104)) {
            tv.setTextColor(Color.parseColor("#572e56"));
        }
    }
}
