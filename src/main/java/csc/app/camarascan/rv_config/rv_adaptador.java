/*
 * Binds a list of history records to a RecyclerView. Each row inflates item_historial and decodes
 * the record's url as a file into its ImageView. Taps are reported to the rv_click listener. The
 * constructor keeps the given list by reference, so later changes to that list show up in
 * getItemCount once the adapter is notified.
 */
package csc.app.camarascan.rv_config;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import csc.app.bd_historial.foto_historial;
import csc.app.camarascan.R;

import java.util.List;

/**
 * Fills the history grid: each cell shows the picture stored at its url.
 */
public class rv_adaptador extends RecyclerView.Adapter<rv_adaptador.ViewHolder> {

    private List<foto_historial> lista;
    private rv_click listener;
    private Context context;

    public rv_adaptador(List<foto_historial> lista, rv_click listener, Context context) {
        this.lista = lista;
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_historial, parent, false);
        final ViewHolder holder = new ViewHolder(v);
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The position is read when the tap happens, so it follows moves and removals; it
                // can be RecyclerView.NO_POSITION (-1) while the row is being removed.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // decodeFile returns null for a missing or undecodable file, and a null bitmap leaves the
        // cell blank.
        holder.img_historial.setImageBitmap(BitmapFactory.decodeFile(lista.get(position).getUrl()));
    }

    @Override
    public int getItemCount() {
        return lista.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_historial;

        ViewHolder(View v) {
            super(v);
            img_historial = v.findViewById(R.id.img_historial);
        }
    }
}
