package com.app.main;

import util.AppUtils;

/**
 * Packaged as a Runnable so the dismissal can be posted to run later.
 */
public final class DismissDialogTask implements Runnable {
    @Override
    public final void run() {
        // AppUtils.loadingDialog must be non-null by the time this runs.
        AppUtils.loadingDialog.dismiss();
    }
}
