/*
 * Shows text received under the extra "texto" in a scrollable edit box and offers copy and share
 * actions from the options menu. Both actions read the box's current content through getTexto, so
 * user edits are included, and add a credit line.
 */
package csc.app.camarascan;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

public class load_resultado extends AppCompatActivity {


    EditText contenedor_texto;
    String texto_enviado;
    String app_name;


    //region Hoja de Vida
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.load_text);
        app_name = getResources().getString(R.string.app_name);

        // Null when the extra is missing, which leaves the box empty.
        texto_enviado = getIntent().getStringExtra("texto");
        contenedor_texto = findViewById(R.id.contenedor_texto);

        contenedor_texto.setMovementMethod(new ScrollingMovementMethod());

        contenedor_texto.setText(texto_enviado);
    }
    //endregion


    //region Eventos | KeyDown
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press event finishes the screen; held-key repeats fall through to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    //endregion


    //region Menú de opciones
    //region Método | SharedText && Copy
    String getTexto() {
        String texto_final = contenedor_texto.getText().toString();
        String NombreApp = getResources().getString(R.string.app_name);

        // An empty box yields null, so neither action runs; otherwise a blank line and "-
        // Converted by: " with the app name are appended, so "Hello" becomes "Hello", an empty
        // line, then the credit.
        if (!texto_final.isEmpty()) {
            texto_final += "\n\n- Converted by: " + NombreApp;
            return texto_final;
        } else {
            return null;
        }
    }

    public void ShareText() {
        String shareBody = getTexto();

        // A non-null result always ends with the credit line, so the shared text is never empty.
        if (shareBody != null) {
            if (!shareBody.isEmpty()) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                // The app name serves as both the message subject and the chooser title.
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, app_name);
                startActivity(Intent.createChooser(sharingIntent, app_name));
            }
        }
    }

    public void CopyText() {
        String texto = getTexto();
        if (texto != null) {
            if (!texto.isEmpty()) {
                // The Snackbar confirming the copy is anchored to this container view.
                View view = findViewById(R.id.contenedor_resultado);
                ClipboardManager clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text" , texto);
                // If the clipboard service is unavailable, nothing is copied and no message
                // appears.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    Snackbar.make(view, getResources().getString(R.string.alert_copy), Snackbar.LENGTH_SHORT).show();
                }
            }
        }
    }
    //endregion


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Both checks fall through to the superclass call, so the returned value comes from the
        // default handling even after an action ran.
        if (id == R.id.action_copy) { CopyText(); }

        if (id == R.id.action_share) { ShareText(); }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.menu_inicio, menu);
        return true;
    }
    //endregion

}
