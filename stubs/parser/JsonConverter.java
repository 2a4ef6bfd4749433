// Stand-in for Gson under the name parser.JsonConverter.
package parser;

public class JsonConverter extends json.JsonParser {
    private static final JsonConverter INSTANCE = new JsonConverter();

    public static JsonConverter getInstance() {
        return INSTANCE;
    }
}
