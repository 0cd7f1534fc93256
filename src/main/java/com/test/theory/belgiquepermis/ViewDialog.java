/*
 * Builds and shows an alert titled with the app name, showing the given message and one positive
 * button. The button opens the store page for packageName. It tries the market: scheme first,
 * falls back to the https store page when no activity handles that, and then dismisses the dialog.
 */
package com.test.theory.belgiquepermis;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** The dialog a locked exam shows: its message and a button to the app's store page. */
public class ViewDialog {

    public void showDialog(final Activity activity, String msg, final String packageName) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(msg)
                .setPositiveButton(R.string.noter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + packageName)));
                        } catch (ActivityNotFoundException e) {
                            // Reached only when no installed app handles market: links.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                        }
                        // Runs after either branch. If the web fallback also finds no handler, its
                        // exception escapes before this line.
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
