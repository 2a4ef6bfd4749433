package com.app.music.fragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A named subclass records ArrayList<HashMap<String, Object>> in class metadata, which erasure
 * would otherwise drop.
 */
public final class ListMapTypeTokenTwo
        extends u639u643ufeedufed9.ufeddu628u640u642_2<ArrayList<HashMap<String, Object>>> {}
