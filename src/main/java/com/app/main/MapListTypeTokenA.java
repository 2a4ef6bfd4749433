/*
 * A Gson TypeToken for ArrayList<HashMap<String, Object>> deserialization.
 */
package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapListTypeTokenA extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
