/*
 * A Gson TypeToken for HashMap<String, Object> deserialization.
 */
package com.app.main;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapTypeTokenB extends TypeToken<HashMap<String, Object>> {
}
