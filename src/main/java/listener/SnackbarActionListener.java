package listener;

import android.view.View;

/** The snackbar's action only closes it, which the snackbar does itself after a click. */
public final class SnackbarActionListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
