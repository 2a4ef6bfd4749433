package sniffer;

import parse.ItemInfo;

/** A sniffed video: the media URL and a summary (page title and URL). */
public class VideoInfo extends ItemInfo {
    public VideoInfo(String playUrl, String summary) {
        super(playUrl, summary);
    }

    public String getPlayUrl() {
        return getUrl();
    }

    public String getSummary() {
        return getText();
    }
}
