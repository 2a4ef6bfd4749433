// Stand-in for Gson under the name json.JsonParser: fromJson/toJson hand on to com.google.gson.Gson.
package json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import ufea5ufeafufeadufe8f.ufecdu63au62cufea1_2;

public class JsonParser {
    static final Gson GSON = new Gson();

    public <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            throw new ufecdu63au62cufea1_2(e);
        }
    }

    public String toJson(Object src) {
        return GSON.toJson(src);
    }

    public <T> T parse(String json, Type type) {
        return fromJson(json, type);
    }

    public String parse(Object src) {
        return toJson(src);
    }
}
