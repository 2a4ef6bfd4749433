// Stand-in for Gson's JsonParseException under the name json.JsonException (unchecked).
package json;

public class JsonException extends com.google.gson.JsonParseException {
    public JsonException(Throwable cause) {
        super(cause);
    }
}
