/*
 * Gson type token for HashMap<String, Object>, so a parsed JSON object keeps its generic map type.
 */
package com.app.main;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class HashMapTypeTokenAlt extends TypeToken<HashMap<String, Object>> {
}
