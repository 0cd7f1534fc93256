/*
 * Stand-in for dmax.dialog.SpotsDialog: the only version served (0.7) has no Builder. A plain
 * dialog with an indeterminate spinner, built with the Builder calls the app makes.
 */
package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

public class SpotsDialog extends AlertDialog {
    private SpotsDialog(Context context) {
        super(context);
        setView(new ProgressBar(context));
        setCancelable(false);
    }

    public static class Builder {
        private Context context;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public AlertDialog build() {
            return new SpotsDialog(context);
        }
    }
}
