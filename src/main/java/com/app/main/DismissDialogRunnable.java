/*
 * Dismisses the shared static loading dialog in FileSizeFormatter when run.
 */
package com.app.main;

import common.FileSizeFormatter;

public final class DismissDialogRunnable implements Runnable {
    @Override
    public final void run() {
        FileSizeFormatter.loadingDialog.dismiss();
    }
}
