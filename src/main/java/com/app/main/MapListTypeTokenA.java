package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import types.TypeHolder;

/**
 * Subclassing keeps the full generic type readable at runtime despite erasure.
 */
public final class MapListTypeTokenA extends TypeHolder<ArrayList<HashMap<String, Object>>> {
}
