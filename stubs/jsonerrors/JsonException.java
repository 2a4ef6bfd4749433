// Stand-in for Gson's JsonParseException under the name jsonerrors.JsonException (unchecked).
package jsonerrors;

public class JsonException extends json.JsonException {
    public JsonException(Throwable cause) {
        super(cause);
    }
}
