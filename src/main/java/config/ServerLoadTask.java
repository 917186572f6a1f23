/*
 * Runnable that dismisses the shared loading dialog held in AppConfig.progressDialog; the dialog
 * must exist when it runs.
 */
package config;

/**
 * Closes the "Loading servers..." dialog.
 */
public final class ServerLoadTask implements Runnable {
    public static final ServerLoadTask INSTANCE = new ServerLoadTask();

    @Override
    public void run() {
        AppConfig.progressDialog.dismiss();
    }
}
