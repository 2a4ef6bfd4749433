package com.app.music.fragment;

import java.util.HashMap;

/**
 * Subclassing records HashMap<String, Object> as the superclass type argument, readable by
 * reflection.
 */
public final class MapTypeTokenThree extends u639u643ufeedufed9.ufeddu628u640u642_2<HashMap<String, Object>> {}
