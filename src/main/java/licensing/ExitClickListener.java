/*
 * Dialog button handler that closes every activity in the given activity's task, then ends the
 * process with exit status zero.
 */
package licensing;

import android.app.Activity;
import android.content.DialogInterface;

public final class ExitClickListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public ExitClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        this.activity.finishAffinity();
        System.exit(0);
    }
}
