/*
 * Opens load_resultado with a texto extra and presses its menu items through the activity's
 * shadow. It then reads what lands on the clipboard or in the started intent. Copy and share must
 * both deliver the text followed by a blank line and the signature. Empty text must neither set a
 * clip nor start any activity.
 */
package csc.app.camarascan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class load_resultado_test {

    private static final String ESPERADO = "Hola\n\n- Converted by: CamaraScan";

    private static load_resultado abre(String texto) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), load_resultado.class).putExtra("texto", texto);
        return Robolectric.buildActivity(load_resultado.class, i).setup().get();
    }

    private static ClipboardManager portapapeles() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Test
    public void copiar() {
        shadowOf(abre("Hola")).clickMenuItem(R.id.action_copy);
        assertEquals(ESPERADO, portapapeles().getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void compartir() {
        load_resultado pantalla = abre("Hola");
        shadowOf(pantalla).clickMenuItem(R.id.action_share);

        // Share goes through a chooser titled CamaraScan, with the ACTION_SEND intent nested in
        // its EXTRA_INTENT.
        Intent selector = shadowOf(pantalla).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, selector.getAction());
        assertEquals("CamaraScan", selector.getStringExtra(Intent.EXTRA_TITLE));
        Intent envio = selector.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        assertEquals("text/plain", envio.getType());
        assertEquals(ESPERADO, envio.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("CamaraScan", envio.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void textoVacioNoHaceNada() {
        load_resultado pantalla = abre("");
        shadowOf(pantalla).clickMenuItem(R.id.action_copy);
        shadowOf(pantalla).clickMenuItem(R.id.action_share);

        // Robolectric gives each test a fresh application, so a clip here could only come from the
        // copy click above.
        assertFalse(portapapeles().hasPrimaryClip());
        assertNull(shadowOf(pantalla).getNextStartedActivity());
    }
}
