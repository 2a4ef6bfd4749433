package com.app.main;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

/**
 * The empty subclass fixes its type argument where reflection can read it. This is the same type
 * as HashMapTypeToken2.
 */
public final class MapTypeToken extends TypeToken<HashMap<String, Object>> {
}
