// Stand-in for a Gson holder under the name jsonutil.JsonProvider.
package jsonutil;

import json.JsonParser;

public final class JsonProvider {
    private static final JsonParser INSTANCE = new JsonParser();

    public static JsonParser get() {
        return INSTANCE;
    }
}
