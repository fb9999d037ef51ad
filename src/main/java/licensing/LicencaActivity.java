/*
 * The program's start: runs the licence check and shows its outcome with the device id. A blocked
 * result gets a dialog that cannot be dismissed and whose one button closes the app.
 */
package licensing;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

public class LicencaActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Licenca.context = getApplicationContext();
        LicencaResult result;
        try {
            result = Licenca.checkLicense();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("Licenca")
                .setMessage(result.message + "\n\nID do dispositivo: " + result.code)
                .setCancelable(!result.blocked);
        if (result.blocked) {
            builder.setPositiveButton("Sair", new ExitClickListener(this));
        } else {
            builder.setPositiveButton("OK", null);
        }
        builder.show();
    }
}
