package best.translator.alllanguage.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import best.translator.alllanguage.R;
import best.translator.alllanguage.models.LanguageModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Lists language names for the picker; the search box narrows the shown rows while the full list
 * is kept to filter again from.
 */
public class LanguagesAdapter extends RecyclerView.Adapter<LanguagesAdapter.ViewHolder> implements Filterable {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private List<LanguageModel> languages;
    /**
     * The rows currently shown; positions from clicks refer to this list, not the full one.
     */
    private List<LanguageModel> filteredLanguages;
    private HashMap<String, Integer> mapIndex;
    private OnItemClickListener listener;

    public LanguagesAdapter(List<LanguageModel> languages, HashMap<String, Integer> mapIndex) {
        this.languages = languages;
        this.filteredLanguages = languages;
        this.mapIndex = mapIndex;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public LanguageModel getLang(int position) {
        return filteredLanguages.get(position);
    }

    /**
     * Letter to first position in the full sorted list, read by the index decoration.
     */
    public HashMap<String, Integer> getMapIndex() {
        return mapIndex;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The position is read at click time, so it stays right after the list is filtered.
        view.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mTvLanguageName.setText(filteredLanguages.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return filteredLanguages.size();
    }

    /**
     * Filtering runs off the main thread; an empty text brings back the whole list.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String text = constraint.toString().trim().toLowerCase(Locale.ROOT);
                List<LanguageModel> result = new ArrayList<>();
                for (LanguageModel language : languages) {
                    if (language.getName().toLowerCase(Locale.ROOT).contains(text)) {
                        result.add(language);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = result;
                results.count = result.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filteredLanguages = (List<LanguageModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvLanguageName;

        ViewHolder(View itemView) {
            super(itemView);
            mTvLanguageName = itemView.findViewById(R.id.tvLanguageName);
        }
    }
}
