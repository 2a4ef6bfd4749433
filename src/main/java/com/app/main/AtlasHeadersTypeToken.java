/*
 * Captures the generic type HashMap<String, String> so Gson can deserialize JSON into a string
 * map.
 */
package com.app.main;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class AtlasHeadersTypeToken extends TypeToken<HashMap<String, String>> {
}
