package parse;

/** A resolved media link: its URL and a line of text describing it. */
public class ItemInfo {
    private final String url;
    private final String text;

    public ItemInfo(String url, String text) {
        this.url = url;
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public String getText() {
        return text;
    }
}
