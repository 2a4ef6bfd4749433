/*
 * Film search entry screen. The search key in the text field, or the button's IconClickListener,
 * opens MovieSearchActivity with the trimmed title. The second button shows a bottom sheet listing
 * the name of every source in FirstActivity.movies_api, one per line. The static methods let
 * same-package listeners reach the private handlers.
 */
package com.app.movie.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.app.ayrjk.base.BaseActivity;
import com.app.ayrjk.databinding.ActivityMovieBinding;
import com.app.ayrjk.databinding.DialogTextBinding;
import com.app.main.FirstActivity;
import com.app.main.IconClickListener;
import com.app.main.MultiClickListener;
import com.app.main.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;

/** The films entry from the tools tab: a title to look for in every film source, and the list of those sources. */
public class MovieActivity extends BaseActivity<ActivityMovieBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.button1.setOnClickListener(new IconClickListener(6, this));
        binding.button2.setOnClickListener(this::showSources);
        // Only the IME search action is consumed. Other actions return false and keep their
        // default handling.
        binding.textInputEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            openSearch(v);
            return true;
        });
    }

    private void openSearch(View view) {
        // Trimming makes a whitespace-only title count as empty.
        String key = String.valueOf(binding.textInputEditText.getText()).trim();
        if (TextUtils.isEmpty(key)) {
            binding.textInputLayout1.setError(getString(R.string.movie_title_empty));
            return;
        }
        binding.textInputLayout1.setError(null);
        // The title travels under the "key" extra.
        startActivity(new Intent(context, MovieSearchActivity.class).putExtra("key", key));
    }

    private void showSources(View view) {
        DialogTextBinding sheetBinding = DialogTextBinding.inflate(getLayoutInflater());
        BottomSheetDialog sheet = new BottomSheetDialog(context, R.style.BaseBottomSheetDialog);
        sheet.setContentView(sheetBinding.getRoot());
        StringBuilder names = new StringBuilder();
        // Each source gets its own line. The trim on the next line drops the trailing newline, and
        // with no sources the sheet text is empty.
        for (HashMap<String, Object> source : FirstActivity.movies_api) names.append(MovieSearchActivity.sourceName(source)).append('\n');
        sheetBinding.subTitle.setText(names.toString().trim());
        sheetBinding.button1.setOnClickListener(new MultiClickListener(4, sheet));
        // This sheet keeps only its first button.
        sheetBinding.button2.setVisibility(View.GONE);
        sheet.show();
        sheet.getWindow().setWindowAnimations(R.style.BottomSheetAnimationStyle);
    }

    /**
     * Static entry point that lets an outside listener trigger the search with the same
     * empty-title check.
     */
    public static void handleClick(MovieActivity activity, View view) {
        activity.openSearch(view);
    }

    /**
     * Static entry point that closes the given sheet.
     */
    public static void onDismissClick(BottomSheetDialog sheet, View view) {
        sheet.dismiss();
    }
}
