/*
 * Gson TypeToken for parsing JSON into an ArrayList of string-keyed maps.
 */
package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

public final class MapListTypeToken5 extends com.google.gson.reflect.TypeToken<ArrayList<HashMap<String, Object>>> {}
