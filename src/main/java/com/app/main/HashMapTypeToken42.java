/*
 * Captures HashMap<String, Object> as a Gson type for JSON parsing.
 */
package com.app.main;

import java.util.HashMap;

public final class HashMapTypeToken42 extends com.google.gson.reflect.TypeToken<HashMap<String, Object>> {
}
