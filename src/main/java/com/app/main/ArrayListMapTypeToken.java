package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import types.TypeHolder;

/**
 * The empty subclass fixes its type argument where reflection can read it. This is the same type
 * as ListOfMapTypeToken.
 */
public final class ArrayListMapTypeToken extends TypeHolder<ArrayList<HashMap<String, Object>>> {
}
