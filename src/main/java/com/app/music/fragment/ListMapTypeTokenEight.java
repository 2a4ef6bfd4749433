package com.app.music.fragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * ArrayList<HashMap<String, Object>> stays readable at runtime through this subclass's generic
 * superclass.
 */
public final class ListMapTypeTokenEight
        extends u639u643ufeedufed9.ufeddu628u640u642_2<ArrayList<HashMap<String, Object>>> {}
