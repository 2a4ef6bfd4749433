package com.app.main;

import java.util.HashMap;

import types.TypeHolder;

/**
 * Subclassing keeps the map's generic type readable at runtime.
 */
public final class MapTypeTokenB extends TypeHolder<HashMap<String, Object>> {
}
