package com.app.main;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

/**
 * The empty subclass fixes its type argument in the generic superclass, where reflection can read
 * it despite erasure.
 */
public final class HashMapTypeToken2 extends TypeToken<HashMap<String, Object>> {
}
