package tasks;

import android.graphics.Bitmap;

import com.app.ayrjk.databinding.ItemVideoSniffBinding;

/** Shows a video frame loaded off the main thread in its sniffed-video row. */
public final class BitmapUiRunnable implements Runnable {
    public final int kind;
    public final ItemVideoSniffBinding binding;
    public final Bitmap bitmap;

    public BitmapUiRunnable(int kind, ItemVideoSniffBinding binding, Bitmap bitmap) {
        this.kind = kind;
        this.binding = binding;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        binding.image.setImageBitmap(bitmap);
    }
}
