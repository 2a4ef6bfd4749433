/*
 * Gson type token whose subclass keeps HashMap<String,Object> at runtime, so a JSON object can be
 * read into a plain map.
 */
package com.app.main;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class HashMapTypeToken extends TypeToken<HashMap<String,Object>>{}
