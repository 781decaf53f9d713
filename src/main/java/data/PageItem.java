/*
 * A plain holder with public fields and no logic; screens and loaders read and write its fields
 * directly.
 */
package data;

/**
 * One row of any list or page: a category, a topic, a note page, a document or a quiz question.
 * Each screen fills only the fields that it shows.
 */
public class PageItem {
    public int id;
    public int categoryId;
    public int itemCount;
    public int downloaded;
    public String title;
    public String content;
    public String subject;
    public String topic;
    public String url;
    public String imageName;
    public String parentCategory;
    public String symbol;
    public String category;
    public String question;
    public String optionA;
    public String optionB;
    public String optionC;
    public String optionD;
    public String answer;
}
