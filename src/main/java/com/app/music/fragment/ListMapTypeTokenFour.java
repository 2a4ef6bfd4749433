package com.app.music.fragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps ArrayList<HashMap<String, Object>> in the superclass signature so reflection can recover
 * it.
 */
public final class ListMapTypeTokenFour
        extends u639u643ufeedufed9.ufeddu628u640u642_2<ArrayList<HashMap<String, Object>>> {}
