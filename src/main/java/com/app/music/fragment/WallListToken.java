/*
 * Gson type token describing a list of string-keyed maps.
 */
package com.app.music.fragment;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class WallListToken extends TypeToken<ArrayList<HashMap<String, Object>>> {}
