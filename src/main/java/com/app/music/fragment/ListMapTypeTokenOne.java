/*
 * Captures ArrayList<HashMap<String, Object>> for Gson, since generic types erase at runtime.
 */
package com.app.music.fragment;

import java.util.ArrayList;
import java.util.HashMap;

public final class ListMapTypeTokenOne
        extends com.google.gson.reflect.TypeToken<ArrayList<HashMap<String, Object>>> {}
