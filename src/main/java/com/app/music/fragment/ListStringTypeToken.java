package com.app.music.fragment;

import java.util.ArrayList;

public final class ListStringTypeToken extends u639u643ufeedufed9.ufeddu628u640u642_2<ArrayList<String>> {}
