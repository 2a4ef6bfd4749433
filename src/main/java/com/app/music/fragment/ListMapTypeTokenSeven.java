package com.app.music.fragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A concrete subclass keeps the list-of-maps type argument available after erasure.
 */
public final class ListMapTypeTokenSeven
        extends u639u643ufeedufed9.ufeddu628u640u642_2<ArrayList<HashMap<String, Object>>> {}
