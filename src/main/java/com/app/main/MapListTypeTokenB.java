package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import types.TypeHolder;

/**
 * A subclass keeps the list-of-maps type available to the JSON parser.
 */
public final class MapListTypeTokenB extends TypeHolder<ArrayList<HashMap<String, Object>>> {
}
