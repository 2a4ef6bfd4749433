/*
 * Response callback for a search in one source. It parses the JSON into the activity's map and
 * list, copies the list into the activity's listMap in place, and binds a new AppListAdapter over
 * listMap. Item clicks go to ItemClickAction, which receives the source position.
 */
package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import com.app.ayrjk.adapter.AppListAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import app.ui.actions.ItemClickAction;
import util.AppUtils;
import util.ResponseCallback;

/** Shows the results of a search in one chosen source; position is that source's index. */
public final class SearchResultHandler extends ResponseCallback {
    public final SearchAppActivity activity;
    public final int position;

    public SearchResultHandler(SearchAppActivity activity, int position) {
        super(1);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onResult(int code, Object o) {
        // The loading dialog closes before parsing, whatever the outcome.
        AppUtils.loadingDialog.dismiss();
        try {
            SearchAppActivity.setMap(activity, (HashMap) new Gson().fromJson((String) o, new SearchMapTypeToken().getType()));
            // Round-trips one entry through JSON so Gson yields typed list elements.
            SearchAppActivity.setList(activity, (ArrayList) new Gson().fromJson(new Gson().toJson(SearchAppActivity.getMap(activity).get(text(""))), new SearchListTypeToken().getType()));
            // listMap is cleared and refilled rather than replaced, so the same list object the
            // activity holds is updated.
            SearchAppActivity.getListMap(activity).clear();
            SearchAppActivity.getListMap(activity).addAll(SearchAppActivity.getList(activity));
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
        // The adapter is built even after a failed parse. If either fromJson throws, listMap keeps
        // its old rows; if the list is null, clear has already run, so the list shows empty.
        AppListAdapter adapter = new AppListAdapter(SearchAppActivity.getListMap(activity));
        adapter.setOnItemClickListener(new ItemClickAction(position, 0, this));
        activity.binding.rv.setAdapter(adapter);
    }

    @Override
    public final void onError(Exception exception) {
        AppUtils.loadingDialog.dismiss();
    }

    // Its text was taken out with the class: like the screen's other decoders it returns "".
    public static String text(String s) {
        return "";
    }
}
