/*
 * Callback for a tap on a history row, with its position.
 */
package csc.app.camarascan.rv_config;

import android.view.View;

public interface rv_click {
    void onItemClick(View v, int position);
}
