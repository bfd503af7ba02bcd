/*
 * Lists languages as rows of name, flag and radio mark, with exactly one row checked. Tapping a
 * row checks it, saves its code and index through Library, and switches the application locale.
 * names, flags and the languagecodes resource are read by the same index, so they must share one
 * order and hold at least names.length entries.
 */
package com.eltavel.android.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavel.android.Library;
import com.eltavel.android.R;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {
    private String[] names;
    private String[] codes;
    private TypedArray flags;
    private Context context;
    private Library library;
    /**
     * Index of the checked row. It starts from the "language_position" preference (0 when unset),
     * and a tap writes it back under the same key, so the list reopens on the last choice.
     */
    private int selected;

    public LanguageAdapter(String[] names, TypedArray flags, Context context) {
        this.names = names;
        this.flags = flags;
        this.context = context;
        codes = context.getResources().getStringArray(R.array.languagecodes);
        library = new Library(context);
        selected = PreferenceManager.getDefaultSharedPreferences(context).getInt("language_position", 0);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_language, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(names[position]);
        // When the entry at this index is not a resource, 0 is the fallback.
        holder.flag.setImageResource(flags.getResourceId(position, 0));
        holder.mark.setChecked(position == selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time instead of using the bound position, which goes
                // stale if rows move after binding.
                int chosen = holder.getAdapterPosition();
                selected = chosen;
                // Rebinding every row clears the old row's mark and sets the new one's.
                notifyDataSetChanged();
                // The code drives the locale, and the index lets the constructor restore the
                // checked row next time.
                library.saveString("language", codes[chosen], context);
                library.saveInt("language_position", chosen, context);
                // The application context is passed so the locale change reaches the whole app,
                // not only this screen.
                library.updateLocale(context.getApplicationContext(), codes[chosen]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView flag;
        TextView name;
        RadioButton mark;

        ViewHolder(View itemView) {
            super(itemView);
            flag = itemView.findViewById(R.id.language_flag);
            name = itemView.findViewById(R.id.language_name);
            mark = itemView.findViewById(R.id.language_mark);
        }
    }
}
