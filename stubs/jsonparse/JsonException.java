// Stand-in for Gson's JsonParseException under the name jsonparse.JsonException (unchecked).
package jsonparse;

public class JsonException extends jsonerrors.JsonException {
    public JsonException(Throwable cause) {
        super(cause);
    }
}
