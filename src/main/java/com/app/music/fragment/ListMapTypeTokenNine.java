package com.app.music.fragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The subclass declaration keeps the list-of-maps type argument available to reflection at
 * runtime.
 */
public final class ListMapTypeTokenNine
        extends u639u643ufeedufed9.ufeddu628u640u642_2<ArrayList<HashMap<String, Object>>> {}
