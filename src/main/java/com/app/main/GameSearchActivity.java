/*
 * Searches for games: the query typed in the text field is appended, URL-encoded, to a fixed
 * prefix and loaded into a web.HtmlWebView. That view's HTML callback passes the page text into
 * handleSearchSubmit, which parses it on a new background executor. Parsing cuts out the result
 * block, splits it into entries and stores three extracted fields per entry as a map. The main
 * thread then replaces listmap and rebuilds the three-column grid. Tapping an entry opens
 * GameBrowserActivity with a URL made from a prefix plus one field of that entry.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.ayrjk.adapter.GameAdapter;
import com.app.ayrjk.base.BaseActivity;
import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.databinding.ActivityGameSearchBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

public class GameSearchActivity extends BaseActivity<ActivityGameSearchBinding> {
	
	/**
	 * Created in initActivity; its HTML callback is what starts parsing after a search.
	 */
	private web.HtmlWebView webView;
	/**
	 * Only changed inside runOnUiThread, so the adapter built on it and position lookups in
	 * handleResultClick always see it on the main thread.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	
	@Override
	@SuppressLint("ResourceAsColor")
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar _immersionBar = ImmersionBar.with(this);
		_immersionBar.transparentBar();
		_immersionBar.titleBar(binding.toolbar);
		_immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		_immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		_immersionBar.init();
		ViewCompat.setOnApplyWindowInsetsListener(binding.rv, new OnApplyWindowInsetsListener() {
		    @NonNull
		    @Override
		    public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
		        Insets _systemBars= insets.getInsets(WindowInsetsCompat.Type.systemBars());
		        // Fixed padding of 15, 41 and 15 dp plus 15 dp at the bottom, with the bottom
		        // system-bar inset added so the last grid row clears the navigation bar; for
		        // example, if dp2px(15) gives 45 and the inset is 63, the bottom padding is 108.
		        view.setPadding(common.AppUtils.dp2px(context, 15), 
		            common.AppUtils.dp2px(context, 41), 
		            common.AppUtils.dp2px(context, 15), 
		                    common.AppUtils.dp2px(context, 15) + _systemBars.bottom);
		        // Returning CONSUMED stops the insets from reaching the RecyclerView's children.
		        return WindowInsetsCompat.CONSUMED;
		    }
		});
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(GameSearchActivity.stringDecrypt("", 0));
		binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						GameSearchActivity.onSearchBackClicked(GameSearchActivity.this, view);
					}
				});
		webView = new web.HtmlWebView(this);
		// Keeps up to 9999 off-screen item views instead of rebinding them when scrolling back.
		binding.rv.setItemViewCacheSize(9999);
		binding.textInputEditText1.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
			
			}
			
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				// Any edit clears the error that handleSearch shows for an empty field.
				binding.textInputLayout1.setErrorEnabled(false);
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
			
			}
		});
		binding.fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GameSearchActivity.onSearchButtonClicked(GameSearchActivity.this, v);
			}
			});
		// The callback's argument is the loaded page's HTML; it reaches handleSearchResult through
		// onQuerySubmitted, handleSearchSubmit and the background executor.
		webView.setHtmlCallback(html -> GameSearchActivity.onQuerySubmitted(this, html));
	}
	private void handleSearch(View view) {
		// An empty field shows an error instead of loading; the loading dialog is shown only on
		// the branch that starts a load.
		if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText1.getText()))) {
		    common.AppUtils.showLoadingDialog(context);
		    // Uri.encode escapes the query, so "a b" is appended as "a%20b".
		    webView.loadUrl(GameSearchActivity.stringDecrypt("", 0) + Uri.encode(String.valueOf(binding.textInputEditText1.getText())));
		} else {
		    binding.textInputLayout1.setErrorEnabled(true);
		    binding.textInputLayout1.setError(GameSearchActivity.stringDecrypt("", 0));
		}
	}
	// Decodes an encoded string constant
	public static String stringDecrypt(String enc,int k){try{byte[] d=new byte[enc.length()/2];char[] c=enc.toCharArray();for(int i=0;i<d.length;i++)d[i]=(byte)("".indexOf(c[i*2])<<4|"".indexOf(c[i*2+1]));byte K=(byte)(k^45);d[0]^=24;for(int i=1;i<d.length;i++){d[i]^=d[i-1]^K;}return new String(d,"");}catch(Exception e){e.printStackTrace();}return"";}
	/**
	 * The entry is looked up in listmap by _position rather than taken from _data, so the position
	 * must index the current listmap contents.
	 */
	private void handleResultClick(View _view, HashMap<String, Object> _data, int _position) {
		Intent intent = new Intent();
		intent.putExtra(GameSearchActivity.stringDecrypt("", 0),
		        GameSearchActivity.stringDecrypt("", 0)
		            + listmap.get((int) _position).get(GameSearchActivity.stringDecrypt("", 0)));
		        intent.setClass(context, GameBrowserActivity.class);
		        startActivity(intent);
	}
	
	private void refreshList() {
		// A new adapter and layout manager are made on every refresh instead of notifying the old
		// adapter.
		BaseAdapter adapter = new GameAdapter(listmap);
		adapter.setOnItemClickListener((_param1, _param2, _param3) ->
				GameSearchActivity.onResultItemClicked(GameSearchActivity.this, _param1, (HashMap<String, Object>) _param2, _param3));
		// The delayed transition animates the grid change that the following adapter swap causes.
		TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
		// Three columns in a vertical staggered grid.
		binding.rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
		binding.rv.setAdapter(adapter);
	}
	private void handleSearchResult(String result) {
		// Closes the dialog opened in handleSearch before parsing, so it closes even when parsing
		// throws.
		common.AppUtils.loadingDialog.dismiss();
		
		// Any exception while parsing is printed and the shown list is left as it was.
		try {
		    // Filled off the main thread; the shown list takes the entries on the main thread
		    final ArrayList<HashMap<String, Object>> found = new ArrayList<>();
		    // Cut the result block out of the page and split it into entries
		    String html = common.AppUtils.getTextBetween(common.AppUtils.getTextBetween(result, GameSearchActivity.stringDecrypt("", 0), GameSearchActivity.stringDecrypt("", 0)), GameSearchActivity.stringDecrypt("", 0), GameSearchActivity.stringDecrypt("", 0));
		    // Every piece of the split becomes an entry, including any text before the first
		    // separator; trailing empty pieces are dropped by split.
		    for (final String item : html.split(GameSearchActivity.stringDecrypt("", 0))) {
		        {
		            HashMap<String, Object> _item = new HashMap<>();
		            // Each entry map holds three fields, each cut from the entry text between
		            // marker pairs, the second also having one substring replaced.
		            _item.put(GameSearchActivity.stringDecrypt("", 0), common.AppUtils.getTextBetween(item, GameSearchActivity.stringDecrypt("", 0), GameSearchActivity.stringDecrypt("", 0)));
		            _item.put(GameSearchActivity.stringDecrypt("", 0), common.AppUtils.getTextBetween(common.AppUtils.getTextBetween(item, GameSearchActivity.stringDecrypt("", 0), GameSearchActivity.stringDecrypt("", 0)), GameSearchActivity.stringDecrypt("", 0), GameSearchActivity.stringDecrypt("", 0)).replace(GameSearchActivity.stringDecrypt("", 0), GameSearchActivity.stringDecrypt("", 0)));
		            _item.put(GameSearchActivity.stringDecrypt("", 0), common.AppUtils.getTextBetween(common.AppUtils.getTextBetween(item, GameSearchActivity.stringDecrypt("", 0), GameSearchActivity.stringDecrypt("", 0)), GameSearchActivity.stringDecrypt("", 0), GameSearchActivity.stringDecrypt("", 0)));
		            found.add(_item);
		        }
		    }
		    // Parsing runs on the executor thread, so listmap and the RecyclerView are updated
		    // only inside this main-thread Runnable.
		    runOnUiThread(new Runnable() {
		        @Override
		        public void run() {
		            listmap.clear();
		            listmap.addAll(found);
		            GameSearchActivity.updateResultList(GameSearchActivity.this);
		        }
		    });
		} catch (Exception exception) {
		    exception.printStackTrace();
		}
	}
	
	private boolean handleSearchSubmit(String query) {
		// A new single-thread executor is made for each loaded page; true is returned at once
		// while parsing runs later.
		Executors.newSingleThreadExecutor().execute(new Runnable() {
			@Override
			public void run() {
				GameSearchActivity.onSearchResultLoaded(GameSearchActivity.this, query);
			}
		});
		return true;
	}
	public static void onSearchButtonClicked(GameSearchActivity activity, View view) {
		activity.handleSearch(view);
	}
	public static void onResultItemClicked(GameSearchActivity activity, View _view, HashMap<String, Object> _data, int _position) {
		activity.handleResultClick(_view, _data, _position);
	}
	public static void updateResultList(GameSearchActivity activity) {
		activity.refreshList();
	}
	public static void onSearchBackClicked(GameSearchActivity activity, View view) {
		activity.handleBack(view);
	}
	public static boolean onQuerySubmitted(GameSearchActivity activity, String query) {
		return activity.handleSearchSubmit(query);
	}
	public static void onSearchResultLoaded(GameSearchActivity activity, String result) {
		activity.handleSearchResult(result);
	}
	private void handleBack(View view) {
		onBackPressed();
	}
}
