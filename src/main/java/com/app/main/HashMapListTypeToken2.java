package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

/** Type-token: ArrayList of HashMaps. */
public final class HashMapListTypeToken2
        extends types.TypeRef<ArrayList<HashMap<String, Object>>> {
}
