package com.app.main;

import java.util.HashMap;

import types.TypeHolder;

/**
 * The empty subclass fixes its type argument where reflection can read it. This is the same type
 * as HashMapTypeToken2.
 */
public final class MapTypeToken extends TypeHolder<HashMap<String, Object>> {
}
