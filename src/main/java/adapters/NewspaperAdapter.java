/*
 * Shows newspaper results as NewspaperItem rows, each pairing a remote NewspaperDto with an
 * optional stored Diario. Binding takes the name and URL from the remote entry. It takes the logo
 * from the stored entry when there is one, and otherwise from the remote image. A tap goes to the
 * optional click listener first. Without a listener, a stored newspaper opens through
 * DiarioListAdapter.openDiario and a remote one opens the add screen. DiarioListAdapter reuses the
 * nested ViewHolder for the same layout.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nordetra.DiariosApplication;
import com.nordetra.dtos.NewspaperDto;
import com.nordetra.setting.newspaper.AddNewspaperActivity;
import com.tachanfil.diariosuruguayos.R;

import app.helpers.NewspaperImages;
import repositories.DiarioRepository;

import java.util.List;

/**
 * Lists newspaper results. With a click listener a tap goes to it; without one, a stored
 * newspaper opens in the viewer and a remote one opens the add screen with it preset.
 */
public class NewspaperAdapter extends RecyclerView.Adapter<NewspaperAdapter.ViewHolder> {

    /**
     * Lets a screen receive the chosen remote entry itself instead of the default navigation.
     */
    public interface NewspaperClickListener {
        void onItemClick(NewspaperDto newspaper);
    }

    public DiarioRepository diarioService;

    private final List<NewspaperItem> items;
    private final NewspaperClickListener listener;

    /**
     * With no listener, every tap takes the default navigation in onItemClick.
     */
    public NewspaperAdapter(List<NewspaperItem> items) {
        this(items, null);
    }

    public NewspaperAdapter(List<NewspaperItem> items, NewspaperClickListener listener) {
        DiariosApplication.getInstance().getAppComponent().inject(this);
        this.items = items;
        this.listener = listener;
    }

    public List<NewspaperItem> getItems() {
        return items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newspaper_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final NewspaperItem item = items.get(position);
        holder.name.setText(item.newspaper.getName());
        holder.url.setText(item.newspaper.getUrl());
        // A stored newspaper's logo comes from the same helper DiarioListAdapter uses, so both
        // lists show it alike. A remote one is loaded by Glide with a loading placeholder until
        // the image arrives.
        if (item.diario != null) {
            NewspaperImages.loadDiaryImage(item.diario, holder.logo);
        } else {
            Glide.with(holder.logo.getContext()).load(item.newspaper.getImage()).placeholder(R.drawable.newspaper_loading).into(holder.logo);
        }
        holder.itemView.setOnClickListener(v -> onItemClick(v.getContext(), item));
    }

    /**
     * Order matters: when a listener is set it receives every tap, stored or not, so the stored
     * check applies only to adapters built without one.
     */
    private void onItemClick(Context context, NewspaperItem item) {
        if (listener != null) {
            listener.onItemClick(item.newspaper);
        } else if (item.diario != null) {
            DiarioListAdapter.openDiario(context, item.diario);
        } else {
            // The add screen receives the remote entry under "newspaper" plus a true finish flag,
            // so it is opened already preset with this newspaper.
            Intent intent = new Intent(context, AddNewspaperActivity.class);
            intent.putExtra("newspaper", item.newspaper);
            intent.putExtra("INTENT_ON_SUCCESS_FINISH", true);
            context.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Package-private so DiarioListAdapter can share it; both adapters inflate
     * item_newspaper_result, which supplies the three ids looked up here.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView logo;
        final TextView name;
        final TextView url;

        ViewHolder(View view) {
            super(view);
            logo = view.findViewById(R.id.iv_newspaper_logo);
            name = view.findViewById(R.id.tv_newspaper_name);
            url = view.findViewById(R.id.tv_newspaper_url);
        }
    }
}
