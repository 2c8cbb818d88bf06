/*
 * Drives load_home on Robolectric. Permissions are granted on the shadow application before setup,
 * started intents are read back from the activity's shadow, and results are delivered with
 * receiveResult. Both picture paths, camera and gallery, must end in busca_texto_imagen with the
 * picture's path and exactly one history record for it. Members of load_home are called directly,
 * and its private historial field is read through reflection.
 */
package csc.app.camarascan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;

import csc.app.bd_historial.foto_historial;
import csc.app.mlkit.busca_texto_imagen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class load_home_test {

    /**
     * Grants before buildActivity().setup(), so load_home already holds these permissions in
     * onCreate and onResume; with no arguments it starts without any.
     */
    private static load_home inicia(String... permisos) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permisos);
        return Robolectric.buildActivity(load_home.class).setup().get();
    }

    /**
     * Shared ending of both picture paths: the next started activity is the search screen with
     * path in path_img, and exactly one record has that url.
     */
    private static void abreBusqueda(load_home home, String path) {
        Intent busqueda = shadowOf(home).getNextStartedActivity();
        assertEquals(busca_texto_imagen.class.getName(), busqueda.getComponent().getClassName());
        assertEquals(path, busqueda.getStringExtra("path_img"));
        assertEquals(1, home.get_DatosFotoHistorial(path).size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void historialMasRecientePrimeroSinRepetidos() throws Exception {
        load_home home = inicia(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The second /A adds no record and does not move /A forward: three records are expected,
        // newest first as /C, /B, /A.
        for (String path : new String[]{"/A", "/B", "/C", "/A"}) {
            home.registrarBD(path);
        }
        home.mostrarHistorial();

        // historial is private in load_home, so reflection reads the list that mostrarHistorial
        // just built.
        Field campo = load_home.class.getDeclaredField("historial");
        campo.setAccessible(true);
        List<foto_historial> historial = (List<foto_historial>) campo.get(home);
        assertEquals(3, home.listaCompleta().size());
        assertEquals(Arrays.asList("/C", "/B", "/A"), Arrays.asList(historial.get(0).getUrl(),
                historial.get(1).getUrl(), historial.get(2).getUrl()));
        assertEquals(3, home.adapter_rv.getItemCount());
    }

    @Test
    public void historialNoPidePermisoOtraVezTrasNegarlo() {
        // Nothing is granted here, so a permission request is expected by the time of the second
        // resume.
        ActivityController<load_home> control = Robolectric.buildActivity(load_home.class).setup();
        control.get().registrarBD("/A");
        control.pause().resume();
        ShadowActivity.PermissionsRequest pedido = shadowOf(control.get()).getLastRequestedPermission();
        // The denial must stick: after another pause and resume, the last request is still the
        // same object, so no new request was made.
        control.get().onRequestPermissionsResult(pedido.requestCode, pedido.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        control.pause().resume();
        assertSame(pedido, shadowOf(control.get()).getLastRequestedPermission());
    }

    @Test
    public void calificarAbreLaTienda() {
        load_home home = inicia();
        home.findViewById(R.id.btn_rate).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's button click is delivered through a handler message, so the main looper is
        // idled before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent tienda = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tienda.getAction());
        assertEquals("market://details?id=csc.app.camarascan", tienda.getDataString());
    }

    @Test
    public void camara() throws Exception {
        ActivityController<load_home> control = Robolectric.buildActivity(load_home.class).setup();
        load_home home = control.get();
        home.findViewById(R.id.select_from_camera).performClick();
        ShadowActivity.PermissionsRequest pedido = shadowOf(home).getLastRequestedPermission();
        // One denied result for each permission asked for; any denial must produce the
        // error_permisos toast.
        home.onRequestPermissionsResult(pedido.requestCode, pedido.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(home.getString(R.string.error_permisos), ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        home.findViewById(R.id.select_from_camera).performClick();
        Intent camara = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camara.getAction());
        // The camera writes to EXTRA_OUTPUT, so this path is the one load_home must later pass to
        // the search screen.
        File foto = new File(((Uri) camara.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), home.getString(R.string.app_name)),
                foto.getParentFile());
        assertTrue(foto.getName().endsWith(".jpg"));

        // Writes a single byte so the output file exists when the result comes back.
        Files.write(foto.toPath(), new byte[]{1});
        // The screen may be recreated while the camera app is open.
        home = control.recreate().get();
        // The result goes to the recreated activity, so load_home must keep the photo path across
        // recreation for this to pass. The data intent is null, as camera apps may return when
        // EXTRA_OUTPUT is set.
        shadowOf(home).receiveResult(camara, Activity.RESULT_OK, null);
        abreBusqueda(home, foto.getAbsolutePath());
    }

    @Test
    public void galeria() {
        load_home home = inicia(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.findViewById(R.id.select_img).performClick();
        Intent galeria = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, galeria.getAction());
        assertEquals("image/*", galeria.getType());

        ContentValues foto = new ContentValues();
        foto.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, "foto.jpg");
        Uri elegida = home.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, foto);
        shadowOf(home).receiveResult(galeria, Activity.RESULT_OK, new Intent().setData(elegida));
        Cursor cursor = home.getContentResolver().query(elegida, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        cursor.moveToFirst();
        abreBusqueda(home, cursor.getString(0));
        cursor.close();

        // A picture the provider has no row for.
        home.findViewById(R.id.select_img).performClick();
        galeria = shadowOf(home).getNextStartedActivityForResult().intent;
        // Id 999 was never inserted, so the provider has no row for it, and the expected path is
        // the Uri's own path.
        Uri sinFila = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 999);
        shadowOf(home).receiveResult(galeria, Activity.RESULT_OK, new Intent().setData(sinFila));
        abreBusqueda(home, sinFila.getPath());
    }
}
