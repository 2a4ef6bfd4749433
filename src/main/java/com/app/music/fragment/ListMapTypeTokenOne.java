package com.app.music.fragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fixing the type argument here keeps ArrayList<HashMap<String, Object>> visible to reflection at
 * runtime.
 */
public final class ListMapTypeTokenOne
        extends u639u643ufeedufed9.ufeddu628u640u642_2<ArrayList<HashMap<String, Object>>> {}
