/*
 * Gson type token for reading a JSON array into ArrayList<String>.
 */
package com.app.music.fragment;

import java.util.ArrayList;

public final class ListStringTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<String>> {}
