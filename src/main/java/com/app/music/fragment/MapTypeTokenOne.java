package com.app.music.fragment;

import java.util.HashMap;

/**
 * Subclassing with a fixed type argument keeps HashMap<String, Object> readable through reflection
 * despite erasure.
 */
public final class MapTypeTokenOne extends u639u643ufeedufed9.ufeddu628u640u642_2<HashMap<String, Object>> {}
