package com.app.main;

import java.util.HashMap;

import types.TypeHolder;

/**
 * Subclassing keeps the map's generic type readable at runtime despite erasure.
 */
public final class MapTypeTokenA extends TypeHolder<HashMap<String, Object>> {
}
