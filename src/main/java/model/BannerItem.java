/*
 * Plain holder for one banner: image address, title, link and type.
 */
package model;

public class BannerItem {
    public String imageUrl;
    public String title;
    public String link;
    public String type;
}
