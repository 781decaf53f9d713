/*
 * Holds the app's content in SQLite: onCreate builds four tables and copies the seed asset into
 * them. Every read goes through query, which maps whatever columns a SELECT returns onto a
 * PageItem, and the named getters only choose the SQL and its arguments. A new PageItem column
 * therefore needs a line in query as well. The only write after creation is setDownloaded.
 */
package com.priririo.class10notes.activity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import data.PageItem;

/**
 * The app's database. It is created from the schema below and filled from the seed.json asset:
 * items holds note pages, subject lists and documents; pages holds facts and words; quizcategories
 * and questions hold the quiz.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String NAME = "class10notes.db";
    public static final String SEED = "seed.json";

    public final Context context;

    public DatabaseHelper(Context context) {
        // Version 1 with an empty onUpgrade: SQLiteOpenHelper calls onCreate only when the
        // database file does not yet exist, so a changed seed or schema is not applied to an
        // existing install.
        super(context, NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE items (id INTEGER PRIMARY KEY AUTOINCREMENT, category TEXT, subject TEXT, title TEXT,"
                + " topic TEXT, content TEXT, url TEXT, downloaded INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE pages (id INTEGER PRIMARY KEY AUTOINCREMENT, category TEXT, title TEXT, content TEXT)");
        db.execSQL("CREATE TABLE quizcategories (id INTEGER PRIMARY KEY, title TEXT, image TEXT)");
        db.execSQL("CREATE TABLE questions (id INTEGER PRIMARY KEY AUTOINCREMENT, categoryid INTEGER, question TEXT,"
                + " a TEXT, b TEXT, c TEXT, d TEXT, answer TEXT)");
        try {
            InputStream in = context.getAssets().open(SEED);
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            in.close();
            // The seed's top-level keys are table names and each row's keys are column names, so
            // the JSON must match the schema above. An unknown column makes insert return -1, and
            // that row is skipped without an exception.
            JSONObject seed = new JSONObject(new String(buffer, "UTF-8"));
            for (Iterator<String> tables = seed.keys(); tables.hasNext(); ) {
                String table = tables.next();
                JSONArray rows = seed.getJSONArray(table);
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    ContentValues values = new ContentValues();
                    for (Iterator<String> columns = row.keys(); columns.hasNext(); ) {
                        String column = columns.next();
                        // Every value is stored through toString: 12 becomes "12", which INTEGER
                        // columns such as categoryid turn back into a number through SQLite type
                        // affinity. A JSON null becomes the text "null".
                        values.put(column, row.get(column).toString());
                    }
                    db.insert(table, null, values);
                }
            }
        } catch (Exception e) {
            // Any read or parse failure leaves onCreate wrapped in this exception, so opening the
            // database fails instead of going on with missing rows.
            throw new IllegalStateException("Cannot load the " + SEED + " asset", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<PageItem> query(String sql, String... args) {
        List<PageItem> list = new ArrayList<>();
        Cursor c = getReadableDatabase().rawQuery(sql, args);
        while (c.moveToNext()) {
            PageItem item = new PageItem();
            // id is the only required column: a result without a column named id throws here,
            // which is why getQuestionCategories selects c.id.
            item.id = c.getInt(c.getColumnIndexOrThrow("id"));
            item.title = text(c, "title");
            item.content = text(c, "content");
            item.subject = text(c, "subject");
            item.topic = text(c, "topic");
            item.url = text(c, "url");
            item.imageName = text(c, "image");
            item.category = text(c, "category");
            item.question = text(c, "question");
            item.optionA = text(c, "a");
            item.optionB = text(c, "b");
            item.optionC = text(c, "c");
            item.optionD = text(c, "d");
            item.answer = text(c, "answer");
            // downloaded and itemcount are read only when the result has them; otherwise those
            // PageItem fields are left unset.
            int downloaded = c.getColumnIndex("downloaded");
            if (downloaded >= 0) item.downloaded = c.getInt(downloaded);
            int count = c.getColumnIndex("itemcount");
            if (count >= 0) item.itemCount = c.getInt(count);
            list.add(item);
        }
        c.close();
        return list;
    }

    public static String text(Cursor c, String column) {
        int index = c.getColumnIndex(column);
        // Returns null both for a column missing from the cursor and for an SQL NULL value.
        return index < 0 ? null : c.getString(index);
    }

    public List<PageItem> getQuestionCategories() {
        // The LEFT JOIN keeps categories that have no questions: COUNT(q.id) skips the null q.id,
        // so such a category gets itemcount 0, while one with three questions gets 3.
        return query("SELECT c.id, c.title, c.image, COUNT(q.id) AS itemcount FROM quizcategories c"
                + " LEFT JOIN questions q ON q.categoryid = c.id GROUP BY c.id ORDER BY c.id");
    }

    public List<PageItem> getItemsByCategory(String category) {
        return query("SELECT * FROM items WHERE category = ? ORDER BY id", category);
    }

    public List<PageItem> getItemsBySubjectAndCategory(String subject, String category) {
        return query("SELECT * FROM items WHERE subject = ? AND category = ? ORDER BY id", subject, category);
    }

    public List<PageItem> getNcertItems() {
        return getItemsByCategory("NCERT");
    }

    /**
     * Same query as getItemsByCategory; getNcertUrls below likewise matches
     * getItemsBySubjectAndCategory.
     */
    public List<PageItem> getNcertCategoryItems(String category) {
        return getItemsByCategory(category);
    }

    public List<PageItem> getNcertUrls(String subject, String category) {
        return getItemsBySubjectAndCategory(subject, category);
    }

    public List<PageItem> getNotes(String subject, String topic) {
        return query("SELECT * FROM items WHERE subject = ? AND topic = ? ORDER BY id", subject, topic);
    }

    public List<PageItem> getFacts() {
        return getPages("Facts");
    }

    public List<PageItem> getPages(String category) {
        return query("SELECT * FROM pages WHERE category = ? ORDER BY id", category);
    }

    public List<PageItem> getQuestions(String categoryId) {
        // categoryId is bound as text, but categoryid has INTEGER affinity, so SQLite compares
        // numerically and "3" matches rows stored as 3.
        return query("SELECT * FROM questions WHERE categoryid = ? ORDER BY id", categoryId);
    }

    /**
     * A word and its meaning, picked at random from the word pages.
     */
    public String[] fetchWordAndDefinition() {
        // Every pages row whose category is not "Facts" counts as a word. Rows with a NULL
        // category are excluded, because the comparison yields NULL. With no such rows, get(0)
        // throws IndexOutOfBoundsException.
        PageItem word = query("SELECT * FROM pages WHERE category <> ? ORDER BY RANDOM() LIMIT 1", "Facts").get(0);
        return new String[]{word.title, word.content};
    }

    public void setDownloaded(int id) {
        ContentValues values = new ContentValues();
        values.put("downloaded", 1);
        // An id with no row updates nothing and raises no error.
        getWritableDatabase().update("items", values, "id = ?", new String[]{String.valueOf(id)});
    }
}
