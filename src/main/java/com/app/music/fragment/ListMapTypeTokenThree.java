package com.app.music.fragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The list-of-maps type argument survives erasure because it is fixed in this subclass
 * declaration.
 */
public final class ListMapTypeTokenThree
        extends u639u643ufeedufed9.ufeddu628u640u642_2<ArrayList<HashMap<String, Object>>> {}
