package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

/** Type-token: ArrayList of HashMaps. */
public final class HashMapListTypeToken2
        extends com.google.gson.reflect.TypeToken<ArrayList<HashMap<String, Object>>> {
}
