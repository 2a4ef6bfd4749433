// Stand-in for Gson under the name json.JsonHelper.
package json;

public class JsonHelper extends json.JsonParser {
    private static final JsonHelper INSTANCE = new JsonHelper();

    public static JsonHelper getInstance() {
        return INSTANCE;
    }
}
