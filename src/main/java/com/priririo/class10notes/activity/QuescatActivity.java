/*
 * Shows a grid list whose layout, column count and data source all depend on intent extras, mainly
 * the pagename string. The element category page parses the bundled element.json asset and adds a
 * search box. The questions page builds numbered sets from the question count. Other pages query
 * the database on a background AsyncTask and then refresh the shared items list through the
 * adapter. The basic, longnotes and ncertclass pages load in onResume instead of onCreate, so
 * their list is rebuilt each time the screen comes back to the foreground.
 */
package com.priririo.class10notes.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import com.priririo.class10notes.R;

import app.elements.CategoryAdapter;
import app.listeners.QuescatExitListener;
import app.listeners.QuescatSearchListener;

import data.PageItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuescatActivity extends BaseActivity {

    /**
     * Sets the number of grid columns. It stays 1 unless pageName is NCERT or Hindi (2) or Mock
     * (3), and it must be final before the layout manager is created.
     */
    public int spanCount = 1;
    public int categoryId;
    public int count;
    public RecyclerView recyclerView;
    public ProgressDialog progressDialog;
    public ArrayList<PageItem> items;
    public CategoryAdapter adapter;
    public String pageName, subjects, category, assetFileName;
    public ImageView backButton;
    public TextView titleView;

    public Animation animation;
    public LinearLayout rootLayout;


    @Override
    public void onBackPressed() {
        playSound("click.mp3");
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_questioncategory);

        AdView adView = findViewById(R.id.adView4);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        animation = AnimationUtils.loadAnimation(this, R.anim.item_animation_fall_down);
        rootLayout = findViewById(R.id.rootLayout);

        titleView = findViewById(R.id.toolbarTitle);

        // All five values come from the launching intent's extras, which must be present. pageName
        // is then compared with equals throughout, so it must not be null.
        categoryId = getIntent().getExtras().getInt("categoryid");
        count = getIntent().getExtras().getInt("count");
        subjects = getIntent().getExtras().getString("subjects");
        pageName = getIntent().getExtras().getString("pagename");
        category = getIntent().getExtras().getString("category");

        titleView.setText(category);

        // A second setContentView replaces the layout for NCERT and elementcategory. The back
        // button, recycler and search view are looked up after this point, so they are found in
        // the replacing layout.
        if (pageName.equals("NCERT")) {
            setContentView(R.layout.activity_ncertcategory);
            spanCount = 2;
        } else if (pageName.equals("Hindi")) {
            spanCount = 2;
        } else if (pageName.equals("Mock")) {
            spanCount = 3;
        } else if (pageName.equals("elementcategory")) {
            setContentView(R.layout.activity_element);
        }
        backButton = findViewById(R.id.backbutton);
        backButton.setOnClickListener(new QuescatExitListener(this));

        items = new ArrayList<>();
        recyclerView = findViewById(R.id.recycler);
        // The grid uses spanCount columns. For example, a Mock page shows three items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), spanCount));
        // The adapter receives the list, the screen width in pixels and pageName. Every loading
        // path fills this same items list and then calls notifyDataSetChanged.
        adapter = new CategoryAdapter(this, items, getScreenSize().x, pageName);
        recyclerView.setAdapter(adapter);


        if (pageName.equals("oneliner")) {
            rootLayout.setBackgroundColor(Color.parseColor("#0e1b33"));
        }


        if (pageName.equals("elementcategory")) {
            try {
                assetFileName = "element.json";
                items.clear();
                String json = null;
                try {
                    InputStream inputStream = getAssets().open(assetFileName);
                    int size = inputStream.available();
                    byte[] buffer = new byte[size];
                    inputStream.read(buffer);
                    inputStream.close();
                    json = new String(buffer, "UTF-8");

                } catch (IOException ex) {
                    ex.printStackTrace();
                }

                JSONArray jsonArray = new JSONArray(json);

                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each array entry must be an object with symbol, name and category keys. A
                    // missing key throws JSONException, which ends the loop and skips
                    // notifyDataSetChanged, but any items already added stay in the list.
                    JSONObject obj = (JSONObject) jsonArray.get(i);

                    PageItem item = new PageItem();
                    item.symbol = obj.get("symbol").toString();
                    item.title = obj.get("name").toString();
                    item.category = obj.get("category").toString();
                    // The id is the item's index in the asset array, so it matches its position in
                    // the unfiltered list.
                    item.id = i;

                    items.add(item);
                }

                adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SearchView searchView = findViewById(R.id.m_searchview);
            searchView.setActivated(true);
            searchView.setQueryHint("Search");
            // The search view is opened with the field shown (expanded, not iconified), and then
            // clearFocus removes input focus from it.
            searchView.onActionViewExpanded();
            searchView.setIconified(false);
            searchView.clearFocus();

            searchView.setOnQueryTextListener(new QuescatSearchListener(this));

        } else if (pageName.equals("questions")) {
            items.clear();

            // Questions are grouped into sets of 20
            count = (int) Math.ceil(Math.ceil(count) / 20);

            for (int i = 0; i < count; i++) {
                PageItem item = new PageItem();
                item.parentCategory = category;
                // Set titles are numbered from 1 for display, while the id stays zero-based.
                item.title = category + " Set " + (i + 1);
                item.categoryId = categoryId;
                item.id = i;
                items.add(item);
            }
        } else if (!pageName.equals("basic") && !pageName.equals("longnotes") && !pageName.equals("ncertclass")) {
            loadItems();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (pageName.equals("basic") || pageName.equals("longnotes") || pageName.equals("ncertclass"))
            loadItems();
    }

    public void loadItems() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading Please Wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... none) {
                // Clearing at the start of each run keeps repeated onResume loads from adding the
                // same items twice.
                items.clear();
                try {
                    // pageName chooses the database query. A page name that matches no branch
                    // leaves the list empty. Any exception is swallowed, so the list may end up
                    // empty or partly filled.
                    if (pageName.equals("questioncategory")) {
                        items.addAll(database.getQuestionCategories());
                    } else if (pageName.equals("Mock") || pageName.equals("Social Science") || pageName.equals("English")
                            || pageName.equals("Hindi")) {
                        items.addAll(database.getItemsByCategory(category));
                    } else if (pageName.equals("Practicals") || pageName.equals("Mockcategory") || pageName.equals("Science")) {
                        items.addAll(database.getItemsBySubjectAndCategory(subjects, category));
                    } else if (pageName.equals("NCERT")) {
                        items.addAll(database.getNcertItems());
                    } else if (pageName.equals("shortnotes") || pageName.equals("questionsets")) {
                        items.addAll(database.getItemsByCategory(category));
                    } else if (pageName.equals("shortnotescategory") || pageName.equals("htmlcategory")) {
                        items.addAll(database.getItemsBySubjectAndCategory(subjects, category));
                    } else if (pageName.equals("NCERTcategory")) {
                        items.addAll(database.getNcertCategoryItems(category));

                    } else if (pageName.equals("NCERTUrl")) {
                        items.addAll(database.getNcertUrls(subjects, category));

                    }
                } catch (Exception e) {

                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // onPostExecute runs on the main thread, so the dialog is dismissed and the
                // adapter notified only after the background fill has finished.
                progressDialog.dismiss();
                super.onPostExecute(result);

                adapter.notifyDataSetChanged();
            }
        }.execute();
    }


}
