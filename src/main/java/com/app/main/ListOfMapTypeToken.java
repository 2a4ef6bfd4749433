package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

/**
 * The empty subclass fixes its type argument where reflection can read it. This is the same type
 * as ArrayListMapTypeToken.
 */
public final class ListOfMapTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
