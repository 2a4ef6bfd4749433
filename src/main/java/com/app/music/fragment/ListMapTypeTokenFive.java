package com.app.music.fragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The fixed type argument lets reflection read ArrayList<HashMap<String, Object>> at runtime.
 */
public final class ListMapTypeTokenFive
        extends u639u643ufeedufed9.ufeddu628u640u642_2<ArrayList<HashMap<String, Object>>> {}
