// Stand-in for a media player library's media period id (renamed).
package source;

public class PeriodKey {
    public Object key;
    public int adGroupIndex = -1;

    public boolean isAd() {
        return adGroupIndex != -1;
    }
}
