/*
 * Gson type token that keeps the generic type HashMap<String, Object> for parsing JSON objects.
 */
package com.app.main;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class HashMapTypeToken4 extends TypeToken<HashMap<String, Object>> {
}
