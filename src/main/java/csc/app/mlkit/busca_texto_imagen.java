/*
 * Turns the path_img extra into a Uri: an android.resource Uri for the bundled sample, or a file
 * Uri otherwise. It shows the picture and passes the Uri to the text recognizer. Recognition runs
 * asynchronously, and its listeners either start load_resultado or show the sin_texto toast. Empty
 * text, a failed task and an unreadable Uri all end in that same toast. The activity is never
 * finished here, so it stays under load_resultado.
 */
package csc.app.mlkit;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import csc.app.camarascan.R;
import csc.app.camarascan.load_resultado;

import java.io.File;
import java.io.IOException;

/**
 * Shows the picture named in the "path_img" extra while ML Kit reads its text, then opens
 * load_resultado with that text in the "texto" extra. The fixed name img_ejemplo_app stands for
 * the app's sample picture.
 */
public class busca_texto_imagen extends AppCompatActivity {

    ImageView imagen_busqueda;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.busca_texto_imagen);
        imagen_busqueda = findViewById(R.id.imagen_busqueda);

        String path_img = getIntent().getStringExtra("path_img");
        Uri uri;
        // Calling equals on the constant gives false for a null extra instead of throwing on this
        // line.
        if ("img_ejemplo_app".equals(path_img)) {
            uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/" + R.drawable.img_ejemplo_app);
            imagen_busqueda.setImageResource(R.drawable.img_ejemplo_app);
        } else {
            uri = Uri.fromFile(new File(path_img));
            imagen_busqueda.setImageBitmap(BitmapFactory.decodeFile(path_img));
        }

        try {
            // fromFilePath reads through the content resolver and throws IOException when the Uri
            // cannot be opened, which the catch below turns into the toast.
            InputImage image = InputImage.fromFilePath(this, uri);
            TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).process(image)
                    .addOnSuccessListener(this, new OnSuccessListener<Text>() {
                        @Override
                        public void onSuccess(Text text) {
                            if (text.getText().isEmpty()) {
                                sinTexto();
                            } else {
                                Intent i = new Intent(busca_texto_imagen.this, load_resultado.class);
                                i.putExtra("texto", text.getText());
                                startActivity(i);
                            }
                        }
                    })
                    .addOnFailureListener(this, new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            sinTexto();
                        }
                    });
        } catch (IOException e) {
            sinTexto();
        }
    }

    void sinTexto() {
        Toast.makeText(this, getResources().getString(R.string.sin_texto), Toast.LENGTH_LONG).show();
    }
}
