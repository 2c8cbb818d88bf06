/*
 * Lets the user pick a gallery image or take a camera photo, stores each new file path once in a
 * Sugar ORM table, shows the stored paths in a three-column grid, and hands the chosen path to
 * busca_texto_imagen under the extra "path_img". Button clicks first go through runtime permission
 * checks, which open the picker or camera at once or after onRequestPermissionsResult approves.
 * Both sources return through onActivityResult, which records the path and opens the next screen.
 * The grid's list historial is shared with the adapter and refilled in place by mostrarHistorial
 * on create and on every resume.
 */
package csc.app.camarascan;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarContext;

import csc.app.bd_historial.foto_historial;
import csc.app.camarascan.rv_config.rv_adaptador;
import csc.app.camarascan.rv_config.rv_click;
import csc.app.mlkit.busca_texto_imagen;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class load_home extends AppCompatActivity {


    Button select_img, select_from_camera, btn_rate;

    //Permisos
    private static final int MY_CAMERA_PERMISSION_CODE = 100;
    /**
     * Request codes for requestPermissions; onRequestPermissionsResult matches them to resume the
     * action that asked.
     */
    private static final int MY_WRITE_PERMISSION_CODE = 200;


    ImageView image, imageView;
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them to tell a
     * gallery result from a camera result.
     */
    public static final int PICK_IMAGE = 1;
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Set by IniciarCamara before the camera starts and read back when the camera returns, also
     * when the screen was recreated meanwhile. It stays empty until the first capture.
     */
    private String pictureImagePath = "";
    // Storage permission is asked for once per screen, so a refusal is not asked again on resume.
    private boolean permisoSolicitado = false;


    //RecyclerView (RV)
    private RecyclerView rv;
    /**
     * Built once in AdaptadorRV around historial, so that list object must only be cleared and
     * refilled, never replaced, for the grid to see changes.
     */
    rv_adaptador adapter_rv;
    private List<foto_historial> historial;


    //region Hoja de Vida
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.load_home);
        // The database context is set up before mostrarHistorial reads the table a few lines
        // below.
        SugarContext.init(this);
        // Created before AdaptadorRV, which hands this same list to the adapter.
        historial = new ArrayList<>();
        // After recreation, for example while the camera app was in front, the saved camera path
        // is restored so onActivityResult can still find the photo.
        if (savedInstanceState != null) {
            pictureImagePath = savedInstanceState.getString("pictureImagePath", "");
        }

        //FindViewById
        select_img = findViewById(R.id.select_img);
        select_from_camera = findViewById(R.id.select_from_camera);
        btn_rate = findViewById(R.id.btn_rate);
        imageView = findViewById(R.id.image);
        rv = findViewById(R.id.rv);

        // RecyclerView
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.setHasFixedSize(true);
        // The adapter must exist before mostrarHistorial, which calls notifyDataSetChanged on it.
        AdaptadorRV();
        mostrarHistorial();

        select_from_camera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                solicitaPermisos_CAMARA();
            }
        });

        select_img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                solicitaPermisos_GALERIA();
            }
        });

        btn_rate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                RateApp().show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the grid so paths saved in onActivityResult, or history held back while
        // storage permission was missing, show up when the screen returns.
        mostrarHistorial();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pictureImagePath", pictureImagePath);
    }

    /**
     * With an empty table nothing happens and the grid keeps what it had. Otherwise the list is
     * rebuilt in reverse of listAll's order: rows A, B, C become C, B, A in the grid, each as a
     * fresh foto_historial holding only the url.
     */
    void mostrarHistorial() {
        List<foto_historial> fotoHistorials = listaCompleta();
        if (fotoHistorials.size() > 0) {
            // If permission is missing, this call also asks for it once, so the history is only
            // shown on a later refresh.
            if (isStoragePermissionGranted()) {
                historial.clear();
                for (int i = fotoHistorials.size() - 1; i >= 0; i--) {
                    historial.add(new foto_historial(fotoHistorials.get(i).getUrl()));
                }

                adapter_rv.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns true only when write access is held. Otherwise it asks at most once per screen
     * instance, with request code 1, which no case in onRequestPermissionsResult handles, so the
     * answer itself starts nothing.
     */
    public boolean isStoragePermissionGranted() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            if (!permisoSolicitado) {
                permisoSolicitado = true;
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }
            return false;
        } else {
            return true;
        }
    }

    private void AdaptadorRV() {
        adapter_rv = new rv_adaptador(historial, new rv_click() {
            @Override
            public void onItemClick(View v, int position) {
            }
        }, this);

        rv.setAdapter(adapter_rv);
    }


    /**
     * Metodos camara y galeria
     */


    //Funcion para obtener imagenes desde la galeria
    public void seleccionarImgGaleria() {
        // The chosen image comes back to onActivityResult under PICK_IMAGE.
        Intent i = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        i.setType("image/*");
        startActivityForResult(i, PICK_IMAGE);
    }

    //Funcion para recibir imagenes de la galeria y la camara
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            String imagen_path = "";
            switch (requestCode) {
                case PICK_IMAGE:
                    if (intent.getData() != null) {
                        Uri contentUri = intent.getData();


                        // The content Uri is turned into a file path so the history and the next
                        // screen both work with plain paths.
                        imagen_path = getRealPathFromURI(contentUri);
                        registrarBD(imagen_path);

                        Intent k = new Intent(this, busca_texto_imagen.class);
                        k.putExtra("path_img", imagen_path);
                        startActivity(k);
                    }
                    break;

                case CAMERA_REQUEST:
                    // The camera wrote to the file chosen in IniciarCamara, so the result intent
                    // is not read; if that file does not exist, nothing is saved or opened.
                    File imgFile = new File(pictureImagePath);
                    if (imgFile.exists()) {
                        registrarBD(pictureImagePath);
                        // Lets the media store index the new photo so it also appears in gallery
                        // apps.
                        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{pictureImagePath},
                                new String[]{"image/*"}, null);
                        Intent i = new Intent(this, busca_texto_imagen.class);
                        i.putExtra("path_img", pictureImagePath);
                        startActivity(i);
                    }
                    break;

                default:

                    break;
            }
        }
    }

    /**
     * Saves the path only if no row has the same url, so picking one image twice keeps a single
     * history entry.
     */
    void registrarBD(String path) {
        if (get_DatosFotoHistorial(path).size() == 0) {
            new foto_historial(path).save();
        }
    }

    public List<foto_historial> listaCompleta() {
        return foto_historial.listAll(foto_historial.class);
    }

    public List<foto_historial> get_DatosFotoHistorial(String url) {
        return foto_historial.find(foto_historial.class, "url = ?", url);
    }

    private String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        int idx;
        String cursorString = null;
        if (cursor != null) {
            try {
                // getColumnIndex gives -1 when the provider has no DATA column; the idx check then
                // leaves cursorString null.
                idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (cursor.moveToFirst() && idx >= 0) {
                    cursorString = cursor.getString(idx);
                }
            } finally {
                cursor.close();
            }
        }
        // With no cursor, no row or no DATA value, this falls back to the URI's own path.
        if (cursorString == null) {
            cursorString = contentUri.getPath();
        }
        return cursorString;
    }

    /**
     * Only builds the dialog; the caller shows it. Yes opens the store listing for
     * csc.app.camarascan in a new task, while No just lets the dialog close.
     */
    public Dialog RateApp() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.rate_title)
                .setMessage(R.string.rate_description)
                .setPositiveButton(R.string.rate_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse("market://details?id=csc.app.camarascan"));
                        startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.rate_no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        return alertDialogBuilder.create();
    }


    //Esta es la Funcion que inicia la camara
    private void IniciarCamara() {
        // Politica de VM vacia para poder pasar un file:// Uri a la camara
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // The file is named after the current time to the second, fourteen digits plus ".jpg",
        // inside a folder named after the app name string at the root of external storage.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss",
                Locale.getDefault()).format(new Date());
        String imageFileName = timeStamp + ".jpg";
        String NombreApp = getResources().getString(R.string.app_name);
        String folder = File.separator + NombreApp + File.separator;

        File newfile;
        File directory;

        directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + folder);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        newfile = new File(directory, imageFileName);
        // Stored before the camera starts because onActivityResult reads it back to locate the
        // photo.
        pictureImagePath = newfile.getAbsolutePath();
        Uri outputFileUri = Uri.fromFile(newfile);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full image to this file instead of returning it
        // in the result intent.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        startActivityForResult(cameraIntent, CAMERA_REQUEST);
    }


    //region Permisos

    void solicitaPermisos_CAMARA() {

        // Camera needs both storage write and camera permission; if either is missing, both are
        // requested together and onRequestPermissionsResult continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int w_external_sd = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int camara = checkSelfPermission(Manifest.permission.CAMERA);
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

            if (w_external_sd == PackageManager.PERMISSION_GRANTED &&
                    camara == PackageManager.PERMISSION_GRANTED) {
                IniciarCamara();
            } else {
                requestPermissions(permissions, MY_CAMERA_PERMISSION_CODE);
            }
        }
    }

    void solicitaPermisos_GALERIA() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int w_external_sd = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

            if (w_external_sd == PackageManager.PERMISSION_GRANTED) {
                seleccionarImgGaleria();
            } else {
                requestPermissions(permissions, MY_WRITE_PERMISSION_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_CAMERA_PERMISSION_CODE:
                // The camera starts only if both results exist and both are granted, matching the
                // two-entry array from solicitaPermisos_CAMARA; any denial, or an empty result
                // from a cancelled request, shows the error toast.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    IniciarCamara();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.error_permisos), Toast.LENGTH_LONG).show();
                }
                break;

            case MY_WRITE_PERMISSION_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    seleccionarImgGaleria();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.error_permisos), Toast.LENGTH_LONG).show();
                }
                break;
        }

    }

    //endregion
    //endregion


    //region Test App (Botón)
    public void testAPP(View view) {
        // Opens the text search screen with the fixed value "img_ejemplo_app" under the same extra
        // key instead of a file path, leaving the history untouched.
        Intent i = new Intent(this, busca_texto_imagen.class);
        i.putExtra("path_img", "img_ejemplo_app");
        startActivity(i);
    }
    //endregion
}
