/*
 * Binds a list of promoted apps into RecyclerView rows. Each row shows the app's name and an icon
 * loaded by Picasso from the icon address. Tapping a row opens the store details page for that
 * app's package through Library. The list is kept as the reference passed in, so the owner must
 * notify the adapter after changing it.
 */
package com.eltavel.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavel.android.Library;
import com.eltavel.android.R;
import com.photo.sharekit.AppsList;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FirstScreenCrossPromoAdapter extends RecyclerView.Adapter<FirstScreenCrossPromoAdapter.ViewHolder> {
    private Context context;
    private List<AppsList> appsLists;

    public FirstScreenCrossPromoAdapter(Context context, List<AppsList> appsLists) {
        this.context = context;
        this.appsLists = appsLists;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_crosspromo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final AppsList app = appsLists.get(position);
        holder.name.setText(app.getAppName());
        // While the icon loads, Picasso shows the progress drawable; if the load fails, it shows
        // the error drawable in its place.
        Picasso.with(context).load(app.getAppIcon()).placeholder(R.drawable.progress_animation).error(R.drawable.error).into(holder.icon);
        // A fresh listener is set on every bind, so a recycled row always opens the app it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured app gives the package, which is appended to the market details
                // scheme and handed to Library.actionView.
                new Library(context).actionView("market://details?id=" + app.getAppPackage());
            }
        });
    }

    @Override
    public int getItemCount() {
        return appsLists.size();
    }

    /**
     * Looks up the icon and name views once per inflated row, so binding never searches the view
     * tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.crosspromo_icon);
            name = itemView.findViewById(R.id.crosspromo_name);
        }
    }
}
