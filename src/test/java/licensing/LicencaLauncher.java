/*
 * The start command's host part: Robolectric stands in for the Android device, starts
 * LicencaActivity as the launcher would and prints the dialog it shows. Run it with
 * `mvn -q -B test -Dtest=LicencaLauncher`; the plain test run leaves it out.
 */
package licensing;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LicencaLauncher {

    @Test
    public void launch() {
        Robolectric.buildActivity(LicencaActivity.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        System.out.println(shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
        System.out.println("[" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "]");
    }
}
