/*
 * Runs busca_texto_imagen end to end on Robolectric with three inputs: the bundled sample, a copy
 * of it on disk, and a blank picture. Recognition finishes on another thread, so busca polls the
 * main looper until a started activity or a toast appears. The sample must read as TEXTO_EJEMPLO
 * both from the resource and from the file copy. The blank picture must end in the sin_texto toast
 * with nothing started.
 */
package csc.app.mlkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import csc.app.camarascan.R;
import csc.app.camarascan.load_home;
import csc.app.camarascan.load_resultado;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class busca_texto_imagen_test {

    private static final String TEXTO_EJEMPLO = "Hello from the camera";

    /** Runs the search screen on path_img until it opens a result or shows a message. */
    private static Intent busca(String path_img) throws InterruptedException {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), busca_texto_imagen.class).putExtra("path_img", path_img);
        busca_texto_imagen busqueda = Robolectric.buildActivity(busca_texto_imagen.class, i).setup().get();
        // At most 600 rounds of 50 ms, about 30 seconds; the loop also stops as soon as any toast
        // exists, since a toast means no result will follow.
        for (int n = 0; n < 600 && ShadowToast.getLatestToast() == null; n++) {
            // Idling runs the success or failure listener, which is posted to the main thread once
            // the recognizer's task completes.
            shadowOf(Looper.getMainLooper()).idle();
            Intent resultado = shadowOf(busqueda).getNextStartedActivity();
            if (resultado != null) {
                return resultado;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void ejemploTerminaEnResultado() throws Exception {
        load_home home = Robolectric.buildActivity(load_home.class).setup().get();
        // testAPP is called directly with no View, and the path_img it puts in the next started
        // intent is reused as the search input.
        home.testAPP(null);
        Intent resultado = busca(shadowOf(home).getNextStartedActivity().getStringExtra("path_img"));

        assertEquals(load_resultado.class.getName(), resultado.getComponent().getClassName());
        load_resultado pantalla = Robolectric.buildActivity(load_resultado.class, resultado).setup().get();
        assertEquals(TEXTO_EJEMPLO, ((EditText) pantalla.findViewById(R.id.contenedor_texto)).getText().toString());
    }

    @Test
    public void fotoEnDisco() throws Exception {
        File foto = File.createTempFile("foto", ".png");
        // The source path is relative, so the test must run with the module folder as its working
        // directory.
        Files.copy(Paths.get("src/main/res/drawable-nodpi/img_ejemplo_app.png"), foto.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        assertEquals(TEXTO_EJEMPLO, busca(foto.getPath()).getStringExtra("texto"));
    }

    @Test
    public void fotoSinTextoAvisaSinResultado() throws Exception {
        File foto = File.createTempFile("blanca", ".png");
        BufferedImage blanca = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
        blanca.getGraphics().fillRect(0, 0, 200, 100);
        ImageIO.write(blanca, "png", foto);

        assertNull(busca(foto.getPath()));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sin_texto), ShadowToast.getTextOfLatestToast());
    }
}
