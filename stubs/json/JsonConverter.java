// Stand-in for Gson under the name json.JsonConverter.
package json;

public class JsonConverter extends JsonParser {
}
