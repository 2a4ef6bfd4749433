/*
 * Static helpers shared across screens: dp conversion and corner shaping for views, one app-wide
 * loading dialog, text slicing and replacing, clipboard reading, opening links, snackbars,
 * starting one track, a container morph, byte-size formatting and grabbing a video frame. Many
 * extra method names delegate to a single implementation with the same arguments, and several
 * helper classes extend this one, so all those names reach the same code. The only shared state is
 * loadingDialog, which showLoading replaces.
 */
package util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.transition.TransitionManager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.transition.MaterialContainerTransform;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import playback.PlaybackController;
import playback.PlaybackManager;

/** The app's shared view, dialog, text, clipboard and media helpers; the other helper names extend it. */
public class AppUtils {
    /** The one loading dialog: every show sets it, every screen dismisses it through this field. */
    public static AlertDialog loadingDialog;

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel for positive values. At density
     * 1.5, 3dp gives 4.5 + 0.5 = 5. Negative values truncate toward zero: -3dp gives -4.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
    public static int dpToPx(Context context, float dp) { return dp2px(context, dp); }

    /** Rounds the view's corners (top-left, top-right, bottom-left, bottom-right, in dp). */
    public static void setCorners(Context context, View view, int topLeft, int topRight, int bottomLeft, int bottomRight) {
        // Each corner radius goes from dp to px first, so the same dp values look alike on every
        // density.
        ShapeAppearanceModel model = ShapeAppearanceModel.builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, dp2px(context, topLeft))
                .setTopRightCorner(CornerFamily.ROUNDED, dp2px(context, topRight))
                .setBottomLeftCorner(CornerFamily.ROUNDED, dp2px(context, bottomLeft))
                .setBottomRightCorner(CornerFamily.ROUNDED, dp2px(context, bottomRight)).build();
        // A MaterialCardView owns its shape, so the model is set on the card and its background is
        // left alone.
        if (view instanceof MaterialCardView) {
            ((MaterialCardView) view).setShapeAppearanceModel(model);
            return;
        }
        Drawable background = view.getBackground();
        // An existing shape background keeps its fill and stroke; only its outline changes.
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) background).setShapeAppearanceModel(model);
            return;
        }
        // Otherwise the background is replaced. A plain ColorDrawable's colour carries over. Any
        // other background, or none, is filled with the theme's colorSurface, or white when the
        // theme lacks it.
        MaterialShapeDrawable drawable = new MaterialShapeDrawable(model);
        drawable.setFillColor(ColorStateList.valueOf(background instanceof ColorDrawable ? ((ColorDrawable) background).getColor()
                : MaterialColors.getColor(view, com.google.android.material.R.attr.colorSurface, Color.WHITE)));
        ViewCompat.setBackground(view, drawable);
    }
    /**
     * Each of these names calls setCorners with the same arguments in the same order.
     */
    public static void setCornerRadius(Context c, View v, int tl, int tr, int bl, int br) { setCorners(c, v, tl, tr, bl, br); }
    public static void applyCardStyle(Context c, View v, int tl, int tr, int bl, int br) { setCorners(c, v, tl, tr, bl, br); }
    public static void setCardCorners(Context c, View v, int tl, int tr, int bl, int br) { setCorners(c, v, tl, tr, bl, br); }
    public static void roundCorners(Context c, View v, int tl, int tr, int bl, int br) { setCorners(c, v, tl, tr, bl, br); }
    public static void showPopup(Context c, View v, int tl, int tr, int bl, int br) { setCorners(c, v, tl, tr, bl, br); }
    public static void setMargins(Context c, View v, int tl, int tr, int bl, int br) { setCorners(c, v, tl, tr, bl, br); }

    /** Shows a modal spinner dialog and keeps it in {@link #loadingDialog}. */
    public static void showLoading(Context context) {
        // The previous dialog is dismissed first; once the field is overwritten, nothing else
        // could close it.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        ProgressBar bar = new ProgressBar(context);
        int pad = dp2px(context, 24);
        bar.setPadding(pad, pad, pad, pad);
        // Not cancelable, so back and outside taps leave it up. Only code that dismisses
        // loadingDialog closes it.
        loadingDialog = new MaterialAlertDialogBuilder(context).setView(bar).setCancelable(false).create();
        loadingDialog.show();
    }
    public static void showProgress(Context context) { showLoading(context); }
    public static void showLoadDialog(Context context) { showLoading(context); }
    public static void showLoadingDialog(Context context) { showLoading(context); }

    /** The text between start and end; an empty start means from the beginning, an empty end means to the end. */
    public static String substringBetween(String text, String start, String end) {
        // A null text gives an empty string. start and end must be non-null, since indexOf throws
        // on null.
        if (text == null) return "";
        // Only the first occurrence of start counts. For "a[b]c" with start "[" and end "]", from
        // becomes 2 and to becomes 3, giving "b".
        int from = text.indexOf(start);
        if (from < 0) return "";
        from += start.length();
        if (end.isEmpty()) return text.substring(from);
        // end is searched only after start, so an earlier end is ignored: "]a[b]" still gives "b".
        // A missing start or end gives an empty string.
        int to = text.indexOf(end, from);
        return to < 0 ? "" : text.substring(from, to);
    }
    /**
     * These and the names below, other than replace and replaceText, call substringBetween
     * unchanged.
     */
    public static String decrypt(String s, String start, String end) { return substringBetween(s, start, end); }
    public static String decryptText(String s, String start, String end) { return substringBetween(s, start, end); }
    public static String getTextBetween(String s, String start, String end) { return substringBetween(s, start, end); }
    public static String strip(String s, String start, String end) { return substringBetween(s, start, end); }
    /**
     * Null text gives an empty string instead of throwing. Otherwise every literal occurrence is
     * swapped; target is not a regex.
     */
    public static String replace(String s, String target, String replacement) { return s == null ? "" : s.replace(target, replacement); }
    public static String replaceText(String s, String target, String replacement) { return replace(s, target, replacement); }
    public static String buildLink(String s, String start, String end) { return substringBetween(s, start, end); }
    public static String extract(String s, String start, String end) { return substringBetween(s, start, end); }
    public static String midString(String s, String start, String end) { return substringBetween(s, start, end); }

    /** Hex-coded constant text; the table was taken out, so it reads as "". */
    public static String decryptText(String hex) {
        try {
            byte[] bytes = new byte[hex.length() / 2];
            char[] chars = hex.toCharArray();
            for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
            return new String(bytes, "");
        } catch (Exception e) {
            return "";
        }
    }
    public static String decodeString(String hex) { return decryptText(hex); }

    public static String readClipboard(Context context) {
        // An empty string comes back when there is no clipboard service, no clip or a clip with no
        // items. Only the first item is read.
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manager == null ? null : manager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) return "";
        // coerceToText also turns URI and intent items into text, so non-text clips still yield a
        // string.
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }
    public static String getClipboardText(Context context) { return readClipboard(context); }

    public static void openLink(Context context, String url) {
        try {
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the viewer. If no app
            // handles the link, the exception is only logged and the caller gets no signal.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * context is not used; root must be attached to a window for the snackbar to find a parent.
     * showInfo below differs only in its long duration.
     */
    public static void showMessage(Context context, CharSequence text, View root) {
        Snackbar.make(root, text, Snackbar.LENGTH_SHORT).show();
    }
    public static void showInfo(Context context, String text, View root) {
        Snackbar.make(root, text, Snackbar.LENGTH_LONG).show();
    }

    /** Plays one track by its media id through the app's playback queue. */
    public static void playMusic(Context context, String id, View root) {
        // The queue holds one playable item whose only metadata is the media id.
        MediaMetadataCompat metadata = new MediaMetadataCompat.Builder().putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id).build();
        ArrayList<MediaBrowserCompat.MediaItem> queue = new ArrayList<>();
        queue.add(new MediaBrowserCompat.MediaItem(metadata.getDescription(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
        // The queue and position are replaced before play(), so playback starts on this track
        // rather than the previous queue. context and root are not used.
        PlaybackController.getInstance().queue = queue;
        PlaybackController.getInstance().currentPosition = 0;
        PlaybackManager.getInstance().controller.getPlayer().play();
    }

    /** Morphs the start view into the end view inside root. */
    public static void transformView(View root, View start, View end) {
        // The transform targets only the end view and uses a transparent scrim, so the rest of
        // root is not dimmed.
        MaterialContainerTransform transform = new MaterialContainerTransform();
        transform.setStartView(start);
        transform.setEndView(end);
        transform.addTarget(end);
        transform.setScrimColor(Color.TRANSPARENT);
        // This must precede the visibility changes so the transition captures the start state.
        // root must be a ViewGroup or the cast throws.
        TransitionManager.beginDelayedTransition((ViewGroup) root, transform);
        start.setVisibility(View.GONE);
        end.setVisibility(View.VISIBLE);
    }
    public static void transformViews(View root, View start, View end) { transformView(root, start, end); }

    public static String formatSize(long size) {
        // Values below 1024, including negatives, print as bytes: 1023 gives 1023B.
        if (size < 1024) return size + "B";
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        // It divides until the value drops under 1024 or TB is reached. 1536 becomes 1.5 at KB,
        // giving 1.50KB; 1048576 passes 1024 KB and gives 1.00MB. Larger sizes stay in TB.
        // DecimalFormat follows the default locale's decimal sign.
        do { value /= 1024; unit++; } while (value >= 1024 && unit < units.length - 1);
        return new DecimalFormat("0.00").format(value) + units[unit];
    }

    /** A frame of the video at url (call off the main thread); null when it can't be read. */
    public static Bitmap loadBitmap(String url) {
        // Any failure in setting the source or reading the frame yields null.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url, new HashMap<>());
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            return null;
        } finally {
            // Release always runs, and its own exception is swallowed so the frame or the null
            // still returns.
            try { retriever.release(); } catch (Exception ignored) { }
        }
    }
    public static Bitmap loadThumbnail(String url) { return loadBitmap(url); }
}
