package com.app.music.fragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Subclassing fixes ArrayList<HashMap<String, Object>> in metadata, where reflection can still
 * read it.
 */
public final class ListMapTypeTokenSix
        extends u639u643ufeedufed9.ufeddu628u640u642_2<ArrayList<HashMap<String, Object>>> {}
