package app.news.related;

/** A related search word of the article page: its text and the address it searches. */
public class SearchItem {
    public String title;
    public String url;
}
