/*
 * Gson type token that parses JSON into ArrayList of HashMap<String, Object>.
 */
package com.app.music.fragment;

import java.util.ArrayList;
import java.util.HashMap;

public final class ListMapTypeTwelve extends com.google.gson.reflect.TypeToken<ArrayList<HashMap<String, Object>>> {}
