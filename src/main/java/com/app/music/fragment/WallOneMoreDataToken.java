/*
 * Gson type token for a map from string keys to JSON values.
 */
package com.app.music.fragment;

import java.util.HashMap;

public final class WallOneMoreDataToken extends com.google.gson.reflect.TypeToken<HashMap<String, Object>> {}
