package csc.app.camarascan;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does, from the manifest's launcher activity, on Robolectric (the
 * Android host here), and prints what its screen shows. Not part of the test run: the README
 * gives the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class inicia_app {

    @Test
    public void inicia() throws Exception {
        // Finds the launcher activity the way the system does, so changing which activity starts
        // needs no edit here.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> clase = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup() runs create, start, resume and visible, so the layout exists before it is read.
        Activity activity = Robolectric.buildActivity(clase, launcher).setup().get();

        System.out.println("Screen: " + activity.getTitle());
        muestra(activity.findViewById(android.R.id.content));
    }

    /**
     * Walks the view tree depth first. A RecyclerView is reported by its item count, not by its
     * children.
     */
    private static void muestra(View view) {
        if (view instanceof Button) {
            System.out.println("Button: " + ((Button) view).getText());
        } else if (view instanceof RecyclerView) {
            System.out.println("Pictures in the history: " + ((RecyclerView) view).getAdapter().getItemCount());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                muestra(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
