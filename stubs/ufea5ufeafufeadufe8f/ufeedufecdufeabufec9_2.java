// Stand-in for Gson under an obfuscated name: ﺯﺵتﻝ is fromJson, ﺙلﺩج is toJson.
package ufea5ufeafufeadufe8f;

import java.lang.reflect.Type;

public class ufeedufecdufeabufec9_2 extends json.JsonParser {
    public <T> T ﺯﺵتﻝ(String json, Type type) {
        return fromJson(json, type);
    }

    public String ﺙلﺩج(Object src) {
        return toJson(src);
    }
}
