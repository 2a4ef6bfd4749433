// Stand-in for a Gson holder under the name parser.GsonHolder.
package parser;

import json.JsonParser;

public final class GsonHolder {
    private static final JsonParser INSTANCE = new JsonParser();

    public static JsonParser gson() {
        return INSTANCE;
    }
}
